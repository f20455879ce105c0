/*
 * AdState subtype with one shared INSTANCE and no fields of its own.
 */
package app.ads3;

public final class Loading extends AdState {

    public static final Loading INSTANCE = new Loading();
}
