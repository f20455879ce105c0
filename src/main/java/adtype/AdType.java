package adtype;

/**
 * The kind of a banner; NormalStyle is the one this app uses.
 */
public abstract class AdType {
}
