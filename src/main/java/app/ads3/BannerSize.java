/*
 * Enum of five banner sizes, with ADAPTIVE first at ordinal 0.
 */
package app.ads3;

public enum BannerSize {

    ADAPTIVE,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    FULL_BANNER,
    LEADERBOARD;

    private BannerSize() {}
}
