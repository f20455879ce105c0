package model;

/** The current level with its counts and time targets, as the profile shows them. */
public final class ProgressData {
    public final int currentLevel;
    public final int currentCounts;
    public final long totalTime;
    /** The name ProfileProgressCoroutine reads for currentLevel. */
    public final int level;

    public ProgressData(int currentLevel, int currentCounts, long totalTime) {
        this.currentLevel = currentLevel;
        this.currentCounts = currentCounts;
        this.totalTime = totalTime;
        this.level = currentLevel;
    }
}
