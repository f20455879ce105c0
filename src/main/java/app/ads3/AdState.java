package app.ads3;

/**
 * State of a banner place: Idle (nothing to show), Loading, or Loaded with its banner.
 */
public abstract class AdState {
}
