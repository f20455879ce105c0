package app.model

/** A page of the app's own onboarding; an ad page shows a native ad instead of the texts. */
class OnboardingItem(val title: String, val subtitle: String, val imageRes: Int, val isAd: Boolean = false)
