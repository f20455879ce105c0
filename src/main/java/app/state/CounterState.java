package app.state;

/**
 * Mutable state for counter/spinner animations.
 */
public final class CounterState {

    public double positionX;  // Double

    public double positionY;  // Double

    public double rotation;   // Double

    public int index;         // Int

    public double speed;      // Double

    public double maxValue;

    public double step;

    // Primary constructor
    public CounterState( double currentValue, double targetValue) {
        this.positionX = targetValue;
        this.positionY = currentValue;
        this.rotation = 0.0;
        this.index = 0;
        this.speed = 0.0;
        this.maxValue = 1010.0;
        this.step = 10.0;
    }

    // No-arg constructor; leaves every field at its default value
    public CounterState() {}

}
