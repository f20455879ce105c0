package callback

/** The custom theme screen's colour row was tapped. */
interface ThemeCallback : () -> Unit
