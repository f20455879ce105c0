/*
 * Passes 1 to LfoBaseActivity, as the rest of language2 does, and returns its own class name as
 * screenName.
 */
package com.elrino.firstopen.vsltemplate4.language.language2;

import app.lfo.LfoBaseActivity;

public final class VslTemplate4Language23Activity extends LfoBaseActivity {
    public VslTemplate4Language23Activity() {
        super(1);
    }

    @Override
    public final String screenName() {
        return "VslTemplate4Language23Activity";
    }
}
