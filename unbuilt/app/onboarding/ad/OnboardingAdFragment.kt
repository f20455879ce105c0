// Parked from src/main/java/app/onboarding/ad/OnboardingAdFragment.kt (onViewCreated): the loading
// state of the full-screen page goes to DispatchingFunction1 kind 11, which needs
// template4.OnboardingFragment, the activity's fullScreenContainer() and FirstOpenSettings, none of
// which the first commit holds.
		// Bound to viewLifecycleOwner so the observer is removed with the view, not the fragment.
		stateLiveData.observe(viewLifecycleOwner, ObserverWrapper(3, DispatchingFunction1(this, 11)))
