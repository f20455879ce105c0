// Lines of src/main/java/app/lansalor/ui/OptionClickListener.kt that need classes not built yet; each block goes back where its comment says.

// imports (needs PremiumActivity, SalahTimeAdapter's alarm code):
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.core.content.edit
import app.lansalor.support.AppPrefs
import app.util.PrayerAlarmUtils
import com.google.gson.Gson
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

// onClick, branch 0 (needs PremiumActivity, LansalorAdapter):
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
