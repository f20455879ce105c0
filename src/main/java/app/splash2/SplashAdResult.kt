package app.splash2

/** What the splash loaded to show: an interstitial or a native ad. */
interface SplashAdResult
