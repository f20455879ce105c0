package app.ads3;

/**
 * What one banner load gives: a LoadedBanner, or an AdLoadException.
 */
public interface CounterViewModel {
}
