/*
 * Enum of four anchor constants; their declaration order fixes each ordinal().
 */
package app.ads3;

public enum AnchorPosition {

    NONCE,
    BOTTOM,
    TOP,
    BOTH;

    private AnchorPosition() {}
}
