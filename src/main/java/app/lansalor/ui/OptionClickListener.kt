/*
 * One click listener serves four actions chosen by `mode`. Mode 0 picks a theme from
 * LansalorAdapter, mode 2 picks one from ThemeAdapter2, and mode 1 toggles a prayer notification
 * in SalahTimeAdapter. Any other mode, including the first constructor's 3, deletes a dhikr from
 * DhikarACtivity. `owner` and `extra` are untyped and cast per mode, so each mode must be paired
 * with the matching types. Both theme modes send non-premium users to PremiumActivity above a
 * position limit; otherwise they store the choice in AppPrefs' preferences and report it through
 * the adapter's callback.
 */
package app.lansalor.ui

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.edit
import app.util.PrayerAlarmUtils
import app.lansalor.support.AppPrefs
import com.google.gson.Gson
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import android.app.Dialog
import ads.interstitial.AdManager
import com.elrorex.tasbeehhcounter.ui.activities.DhikarACtivity

class OptionClickListener : View.OnClickListener {

    /**
     * Fixed at construction; `onClick` casts `owner` and `extra` by this value.
     */
    val mode: Int
    val owner: Any
    val position: Int
    val extra: Any

    /**
     * Mode 3: deletes the dhikr at [position] of [activity] and closes [dialog].
     */
    constructor(position: Int, dialog: Dialog, activity: DhikarACtivity) {
        this.mode = 3
        this.owner = activity
        this.position = position
        this.extra = dialog
    }

    /**
     * Modes 0, 1 and 2: owner + position + extra object.
     */
    constructor(owner: Any, position: Int, extra: Any, mode: Int) {
        this.mode = mode
        this.owner = owner
        this.position = position
        this.extra = extra
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val theme = owner as AppPrefs
                val adapter = extra as LansalorAdapter

                // `isUserPremium()` must not return null. Free users may pick positions 0–3, and
                // position 4 or higher opens PremiumActivity instead.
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
                    // The callback gets the raw position here, while mode 2 passes one less.
                    adapter.callback.invoke(position)
                }
            }

            // ---------- Salah notification toggle ----------
            1 -> {
                val holder = owner as SalahTimeAdapter
                val bellView = extra as ImageView

                val list = holder.notificationStates
                if (list != null) {
                    // A position past the end of the list is ignored.
                    if (list.size > position) {
                        val item = list[position]
                        // The item is changed in place, and then the whole list is serialized, so
                        // the stored JSON mirrors the in-memory states.
                        item.isEnabled = !item.isEnabled

                        val json = Gson().toJson(list)
                        // Mode 0 is MODE_PRIVATE.
                        val prefs = holder
                            .context
                            .getSharedPreferences("lansalor_counter_prefs", 0)

                        prefs.edit { putString("AlarmNotification", json) }

                        val iconRes =
                            if (item.isEnabled)
                                R.drawable.ic_tc_salah_notification_onunsel
                            else
                                R.drawable.ic_tc_salah_notification_offunsel

                        bellView.setImageResource(iconRes)

                        // Alarms are cancelled before the refresh, so the schedule is rebuilt from
                        // the new states.
                        PrayerAlarmUtils.cancelAlarms(holder.context)
                        PrayerAlarmUtils.refreshNotifications(holder.context)

                        holder.notifyDataSetChanged()
                    }
                } else {
                    Log.e("SalahTimeAdapter", "Notification model list is null")
                }

                // Always refresh MainActivity
                // (refresh passes through navigate, and the interstitial if one is due).
                try {
                    // If the context is not a MainActivity, the failed cast is caught and no
                    // refresh happens.
                    val activity = holder.context as MainActivity
                    activity.refresh(null)
                } catch (e: Exception) {
                }
            }

            2 -> {
                val theme = owner as AppPrefs
                val adapter = extra as ThemeAdapter2

                // Free users may pick positions 0–5 here.
                if (!theme.isUserPremium()!! && position > 5) {
                    adapter.activity.startActivity(
                        Intent(adapter.activity, PremiumActivity::class.java)
                    )
                } else {
                    val preferences = theme.prefs
                    if (adapter.isDigital) {
                        theme.setHomeCustomiseTheme(false)
                        // The stored index is one less than the adapter position, so clicking
                        // position 3 stores 2. Unlike mode 0, this mode writes true and clears the
                        // customise flag before the edits.
                        preferences.edit { putInt("position", position - 1) }
                        preferences.edit { putBoolean("digital_lansalor", true) }
                    } else {
                        theme.setFreeCustomiseTheme(false)
                        preferences.edit { putInt("lansalor_theme", position - 1) }
                        preferences.edit { putBoolean("free_lansalor", true) }
                    }
                    adapter.callback.invoke(position - 1)
                }
            }

            else -> {
                val activity = owner as DhikarACtivity
                val dialog = extra as Dialog

                // Out-of-range positions do nothing, and the dialog stays open.
                if (position >= 0 && position < activity.dhikrList.size) {
                    val removed = activity.dhikrList[position]
                    // The entry is removed from the in-memory list before the database delete.
                    // The search's copy loses it too.
                    activity.dhikrList.removeAt(position)
                    // The same entry is removed by equality from the adapter's full list.
                    activity.zikarAdapter.allZikars.remove(removed)

                    // Deletes the entry inside a database transaction
                    val dao = activity.lansalorDao
                    dao.delete(removed)

                    dialog.dismiss()
                    // The adapter is notified with the same index that was removed from
                    // `dhikrList`.
                    activity.zikarAdapter.notifyItemRemoved(position)

                    // An ad may show after the delete; the empty lambda runs nothing afterward.
                    AdManager.showAd(activity) {}
                }
            }
        }
    }
}
