/*
 * Another language1 screen: it gives LfoBaseActivity the value 0 and names itself by class in
 * screenName.
 */
package com.elrino.firstopen.vsltemplate4.language.language1;

import app.lfo.LfoBaseActivity;

public final class VslTemplate4Language14Activity extends LfoBaseActivity {
    public VslTemplate4Language14Activity() {
        super(0);
    }

    @Override
    public final String screenName() {
        return "VslTemplate4Language14Activity";
    }
}
