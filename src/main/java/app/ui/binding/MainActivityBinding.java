/*
 * Holds the drawer root, one backdrop view and the nested binding for the included content.
 * Callers reach the bottom menu, the fragment host and the banner slot through includeLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * activity_main: the dark backdrop clMainLightOn behind the content.
 */
public final class MainActivityBinding {
    public final DrawerLayout root;
    public final View clMainLightOn;
    public final ContentMainBinding includeLayout;

    public MainActivityBinding(DrawerLayout root, View clMainLightOn, ContentMainBinding includeLayout) {
        this.root = root;
        this.clMainLightOn = clMainLightOn;
        this.includeLayout = includeLayout;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
