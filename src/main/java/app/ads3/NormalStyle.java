/*
 * AdType with one shared INSTANCE whose text form is the word Normal.
 */
package app.ads3;

import adtype.AdType;

public final class NormalStyle extends AdType {

    public static final NormalStyle INSTANCE = new NormalStyle();

    @Override
    public final String toString() {
        return "Normal";
    }
}
