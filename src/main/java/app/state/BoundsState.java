package app.state;

/**
 * Mutable state for bounding box coordinates.
 */
public final class BoundsState {

    /**
     * All five fields start at 0.0 and have no setters or checks.
     */
    public double minX;    // Double

    public double minY;    // Double

    public double maxX;    // Double

    public double maxY;    // Double

    public double scale;   // Double
}
