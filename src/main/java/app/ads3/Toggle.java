/*
 * AdState subtype with two distinct shared instances, Off and On.
 */
package app.ads3;

public final class Toggle extends AdState {

    public static final Toggle Off = new Toggle();
    public static final Toggle On = new Toggle();
}
