package app.network

/** How an ad frame hides while it has nothing to show. */
enum class VisibilityState { GONE, INVISIBLE }
