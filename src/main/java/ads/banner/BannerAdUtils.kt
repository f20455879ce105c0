package ads.banner

import android.content.Context
import android.content.SharedPreferences
import app.model.AlarmItem
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class BannerAdUtils {

    companion object {
        /** Set by the Application; null drops the events. */
        @JvmField
        var analytics: FirebaseAnalytics? = null
        var enabled = false
        var retryLimit = 2

        @JvmStatic
        fun getPrefs(mContext: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE.
            return mContext.getSharedPreferences("lansalor_counter_prefs", 0)
        }


        /**
         * Returns an empty string for a null context, a missing key or a failed read; a non-string
         * value under the key throws inside getString and is logged.
         */
        @JvmStatic
        fun getStringPref(context: Context?, s: String): String {
            var result = ""
            context?.run {
                try {
                    val preferences = getPrefs(context)
                    try {
                        if (preferences.contains(s)) {
                            result = preferences.getString(s, "").toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } catch (ignored: Exception) {
                }
            }

            return result
        }


        /** The string under [s]; null when none is stored (where getStringPref gives ""). */
        @JvmStatic
        fun getString(mContext: Context, s: String): String? = getPrefs(mContext).getString(s, null)

        /**
         * Doubles are kept as raw long bits so values round-trip exactly; 1.5 is stored as
         * 0x3FF8000000000000, and a missing key yields 0.0.
         */
        @JvmStatic
        fun getDoublePref(mContext: Context, s: String): Double {
            return java.lang.Double.longBitsToDouble(
                getPrefs(mContext).getLong(
                    s,
                    java.lang.Double.doubleToRawLongBits(0.0)
                )
            )
        }

        /**
         * With nothing stored, six default entries are created, saved and returned, so later calls
         * read the same list back.
         */
        @JvmStatic
        fun getAlarmNotificationList(mContext: Context): List<AlarmItem> {
            val json = getPrefs(mContext).getString("AlarmNotification", null)
            if (json != null) {
                return Gson().fromJson(
                    json,
                    TypeToken.get(object : TypeToken<List<AlarmItem?>?>() {
                    }.type)
                ) as List<AlarmItem>
            }
            val list: MutableList<AlarmItem> = ArrayList()
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            list.add(AlarmItem())
            val string = Gson().toJson(list)
            val edit = getPrefs(mContext).edit()
            edit.putString("AlarmNotification", string)
            edit.apply()
            return list
        }

        fun putDoublePref(mContext: MainActivity, s: String, d: Double?) {
            val edit = getPrefs(mContext).edit()
            // A null d throws NullPointerException here.
            edit.putLong(s, java.lang.Double.doubleToRawLongBits(d!!))
            edit.apply()
        }
    }
}
