// Lines of src/main/java/app/lansalor/ui/OptionClickListener.kt that need classes not built yet; each block goes back where its comment says.

// Imports of the parked lines:
import android.app.Dialog
import android.content.Intent
import ads.interstitial.AdManager
import app.lansalor.support.AppPrefs
import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity

// constructor, mode 3 (needs DhikarACtivity):
    /**
     * Mode 3: deletes the dhikr at [position] of [activity] and closes [dialog].
     */
    constructor(position: Int, dialog: Dialog, activity: DhikarACtivity) {
        this.mode = 3
        this.owner = activity
        this.position = position
        this.extra = dialog
    }

// onClick, mode 0 (needs LansalorAdapter, PremiumActivity):
                val theme = owner as AppPrefs
                val adapter = extra as LansalorAdapter

                // Non-premium users may pick only positions 0 to 3. Higher positions open
                // PremiumActivity instead.
                if (!theme.isUserPremium()!! && position > 3) {
                    adapter.context.startActivity(
                        Intent(adapter.context, PremiumActivity::class.java)
                    )
                } else {
                    val preferences = theme.prefs
                    if (adapter.isDigital) {
                        // Each edit applies separately. The digital branch writes position and
                        // digital_lansalor, and the other branch writes lansalor_theme and
                        // free_lansalor, both with false.
                        preferences.edit { putInt("position", position) }
                        preferences.edit { putBoolean("digital_lansalor", false) }
                        theme.setHomeCustomiseTheme(false)
                    } else {
                        preferences.edit { putInt("lansalor_theme", position) }
                        preferences.edit { putBoolean("free_lansalor", false) }
                        theme.setFreeCustomiseTheme(false)
                    }
                    adapter.callback.invoke(position)
                }

// onClick, mode 2 (needs ThemeAdapter2, PremiumActivity):
                val theme = owner as AppPrefs
                val adapter = extra as ThemeAdapter2

                // Free users may pick positions 0 to 5 here. The stored index is one less than the
                // adapter position, so tapping 3 stores 2.
                if (!theme.isUserPremium()!! && position > 5) {
                    adapter.activity.startActivity(
                        Intent(adapter.activity, PremiumActivity::class.java)
                    )
                } else {
                    val preferences = theme.prefs
                    if (adapter.isDigital) {
                        // Unlike mode 0, the flags written here are true.
                        theme.setHomeCustomiseTheme(false)
                        preferences.edit { putInt("position", position - 1) }
                        preferences.edit { putBoolean("digital_lansalor", true) }
                    } else {
                        theme.setFreeCustomiseTheme(false)
                        preferences.edit { putInt("lansalor_theme", position - 1) }
                        preferences.edit { putBoolean("free_lansalor", true) }
                    }
                    adapter.callback.invoke(position - 1)
                }

// onClick, mode else (needs DhikarACtivity):
                val activity = owner as DhikarACtivity
                val dialog = extra as Dialog

                // A stale or out-of-range position does nothing and leaves the dialog open.
                if (position >= 0 && position < activity.dhikrList.size) {
                    val removed = activity.dhikrList[position]
                    // The entry is removed from the in-memory list before the database delete.
                    activity.dhikrList.removeAt(position)

                    // Deletes the entry inside a database transaction
                    val dao = activity.lansalorDao
                    dao.database.b()
                    dao.database.c()
                    try {
                        dao.deletionAdapter.k(removed)
                        // m is reached only if k returns normally, while j runs in every case.
                        dao.database.m()
                    } finally {
                        dao.database.j()
                    }

                    dialog.dismiss()
                    // Uses the original position so only that row is animated out.
                    activity.zikarAdaapter.notifyItemRemoved(position)

                    // An ad is shown after every deletion.
                    AdManager.show(activity.adManagerLazy.value, activity)
                }
