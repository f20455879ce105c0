package onboardingcore;

/** An activity that hosts onboarding pages; the pages find their pager through it. */
public interface OnboardingHost {
}
