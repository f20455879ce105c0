/*
 * Switches the main screen's bottom menu between three fragments. Each click resets the menu items
 * and marks one item by its container, icon and text ids. It then shows a new fragment under a
 * tag: 0 gives CounterFragment tagged "lansalor", 1 gives SalahFragment tagged "home", and any
 * other value gives SettingsFragment tagged "settings".
 */
package app.lansalor.ui2;

import android.view.View;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import app.salah.CounterFragment;
import app.salah.SalahFragment;
import app.salah.SettingsFragment;

public final class MainNavClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all select the settings item.
     */
    public final int action;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0: {
                int initValue = MainActivity.INIT_VALUE;
                mainActivity.resetMenuItems();
                mainActivity.selectMenuItem(R.id.menuLansalor, R.id.iconLansalor, R.id.textLansalor);
                // A new fragment instance is passed on every click, even when the same item is
                // tapped again.
                mainActivity.showFragment(new CounterFragment(), "lansalor");
                return;
            }
            case 1: {
                int initValue = MainActivity.INIT_VALUE;
                mainActivity.resetMenuItems();
                mainActivity.selectMenuItem(R.id.menuHome, R.id.iconHome, R.id.textHome);
                mainActivity.showFragment(new SalahFragment(), "home");
                return;
            }
            default: {
                int initValue = MainActivity.INIT_VALUE;
                mainActivity.resetMenuItems();
                mainActivity.selectMenuItem(R.id.menuSettings, R.id.iconSettings, R.id.textSettings);
                mainActivity.showFragment(new SettingsFragment(), "settings");
                return;
            }
        }
    }
}
