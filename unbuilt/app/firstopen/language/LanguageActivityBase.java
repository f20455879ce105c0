// Parked from src/main/java/app/firstopen/language/LanguageActivityBase.java: the provider, prefs and
// Next-button wiring of variant 0 (first-open template 1, whose language screen VslFOLanguage1Activity
// the first commit does not hold), and the per-variant prefs providers that the first commit lacks
// (every variant reads language.LanguagePrefs).
            viewModel = PrayerAlarmUtils.lazyUnsafe(ConfigProvider.INSTANCE);

    /**
     * This version picks a prefs provider per variant and returns whatever that provider's create
     * call yields, so each lookup goes through create rather than a shared instance; values
     * outside 0..2 use PrefsProviderThree.
     */
    public final LanguagePrefs getLanguagePrefs() {
        switch (this.variant) {
            case 0:
                return PrefsProviderZero.INSTANCE.create();
            case 1:
                return PrefsProviderOne.INSTANCE.create();
            case 2:
                return PrefsProviderTwo.INSTANCE.create();
            default:
                return PrefsProviderThree.INSTANCE.create();
        }
    }

            /**
             * Variant 0 runs the same four view checks as the other variants first, so a layout
             * missing any required id fails at once with that id named.
             */
            case 0:
                if (findViewById(R.id.recyclerViewLanguageList) == null) {
                    throw new IllegalArgumentException("Require id recyclerViewLanguageList as RecyclerView for activity_language.xml".toString());
                }
                if (findViewById(R.id.buttonLanguageNext) == null) {
                    throw new IllegalArgumentException("Require id buttonLanguageNext as View for activity_language.xml".toString());
                }
                if (findViewById(R.id.nativeAdView) == null) {
                    throw new IllegalArgumentException("Require id nativeAdView as FrameLayout for activity_language.xml".toString());
                }
                if (findViewById(R.id.shimmer_container_native) == null) {
                    throw new IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml".toString());
                }
                /**
                 * Listener argument 0 sets this variant apart from the 3, 7 and 11 used by the
                 * others.
                 */
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 0));
                /**
                 * Here the enabled-state flow comes from wrapping the state flow in a
                 * LanguageFlowSource with argument 4 and passing it to FlowUtils.createFlow.
                 */
                k_2 sourceFlow0 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 4)
                );
                /**
                 * FlowUtils.onEach takes the action first and the flow second, the reverse of
                 * FlowKt.onEach; collection runs in the scope that ViewFinder.scopeOf returns.
                 */
                FlowUtils.launchIn(FlowUtils.onEach(
                    new LanguageNextButtonState(this, null), 
                    sourceFlow0
                ), 
                    ViewFinder.scopeOf(this));
                break;
