// Parked from src/main/java/app/firstopen/language/LanguageActivityBase.java: the providers, prefs and
// Next-button wiring of variants 0 to 2 (first-open templates 1 to 3), not built yet.
        if (type == 1) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(SharedInstanceProvider.instance);
        } else if (type == 2) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(AdLoaderProvider.INSTANCE);
        } else if (type == 3) {
            viewModel = PrayerAlarmUtils.lazyUnsafe(ExtraProvider.INSTANCE);
        } else {
            viewModel = PrayerAlarmUtils.lazyUnsafe(ConfigProvider.INSTANCE);
        }

    public final LanguagePrefs getLanguagePrefs() {
        // Each variant reads its prefs from its own provider, and unknown variants use
        // PrefsProviderThree.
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

            case 0:
                // All four ids are checked before any listener or collection is set up. A layout
                // that lacks one fails at once with IllegalArgumentException naming that id.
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
                // Each variant passes its own tag to OnboardingClickListener (0, 3, 7 or 11).
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 0));
                k_2 sourceFlow0 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 4)
                );
                // Each emitted Boolean runs LanguageNextButtonState, inside the scope returned by
                // ViewFinder.scopeOf(this).
                FlowUtils.launchIn(FlowUtils.onEach(
                    new LanguageNextButtonState(this, null), 
                    sourceFlow0
                ), 
                    ViewFinder.scopeOf(this));
                break;
            case 1:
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
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 3));
                k_2 sourceFlow1 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 6)
                );
                // Variant 1 handles emissions with StartupCollector instead of
                // LanguageNextButtonState.
                FlowUtils.launchIn(FlowUtils.onEach(
                    new StartupCollector(this, null), 
                    sourceFlow1
                ), 
                    ViewFinder.scopeOf(this));
                break;
            case 2:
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
                findViewById(R.id.buttonLanguageNext).setOnClickListener(new OnboardingClickListener(this, 7));
                k_2 sourceFlow2 = FlowUtils.createFlow(
                    new LanguageFlowSource(flowCallback, 8)
                );
                // Variant 2 handles emissions with LanguageButtonCollector.
                FlowUtils.launchIn(FlowUtils.onEach(
                    new LanguageButtonCollector(this, null), 
                    sourceFlow2
                ), 
                    ViewFinder.scopeOf(this));
                break;
