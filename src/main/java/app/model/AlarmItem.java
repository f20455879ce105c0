package app.model;

/**
 * One prayer's entry in the "AlarmNotification" JSON list (six, in prayer order): whether its bell
 * is on, and the name and time its alarm was last set for.
 */
public final class AlarmItem {

    public String name;

    public String time;

    public boolean isEnabled;
}
