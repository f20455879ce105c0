package app.lansalor.ui

import io.supercharge.shimmerlayout.ShimmerLayout

/** Starts the placeholder's shimmer, under the name the app onboarding's ad slots call. */
fun ShimmerLayout.c() = startShimmerAnimation()
