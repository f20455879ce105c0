package model;

/**
 * One level of the achievements grid: its number and the counts, time (milliseconds) and active
 * days it asks for; achieved once its targets are met, current for the level in progress.
 */
public final class LevelData {
    public final int number;
    public final int requiredCount;
    public final long requiredTime;
    public final int requiredDays;
    public boolean achieved;
    public boolean current;

    /** flags is the first commit's last argument (256 everywhere); a new level is neither achieved nor current. */
    public LevelData(int number, int requiredCount, long requiredTime, int requiredDays, int flags) {
        this.number = number;
        this.requiredCount = requiredCount;
        this.requiredTime = requiredTime;
        this.requiredDays = requiredDays;
    }
}
