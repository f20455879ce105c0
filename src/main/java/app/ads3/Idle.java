/*
 * AdState subtype with one shared INSTANCE and no fields of its own.
 */
package app.ads3;

public final class Idle extends AdState {

    public static final Idle INSTANCE = new Idle();
}
