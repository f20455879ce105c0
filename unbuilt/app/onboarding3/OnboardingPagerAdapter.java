// Parked from src/main/java/app/onboarding3/OnboardingPagerAdapter.java (constructor): androidx.lifecycle.e_2
// kind 4 is an obfuscated lifecycle observer whose handling the first commit does not show.
        lifecycleOwner.getLifecycle().addObserver(new e_2(this, 4));
