/*
 * Handles the result of an address lookup for a location, reading its argument as a list of
 * addresses when kind is 0 and as a Throwable otherwise. From the first address it saves the
 * locality to the shared preferences file. From the same address it uses the country name to fetch
 * prayer times for the stored coordinates, cancel alarms and refresh notifications, replace the
 * activity's times and time zone, and save the country. Then the state's callback runs; an empty
 * list or an error is logged and reported to the activity's result listener as false.
 */
package app.lansalor.support

import android.location.Address
import android.util.Log
import androidx.core.content.edit
import app.lansalor.ui2.LocationArgs
import app.util.PrayerAlarmUtils
import app.prayer.PrayerTimesUtils
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity

/**
 * state supplies the activity, the coordinates and the completion callback; kind fixes how invoke
 * casts its argument, so the caller must pass a matching value or the cast throws
 * ClassCastException.
 */
class AddressLookupHandler(
    private val state: LocationArgs,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // expects List<Address>
                val list = result as List<Address>

                // Only the first address is used. An empty list stores nothing and reports a failed
                // update.
                if (list.isNotEmpty()) {
                    val address = list[0]
                    val cityName = address.locality
                    val locationData = state
                    val activity: MainActivity = locationData.activity

                    // A missing locality leaves any earlier CITY_NAME in place rather than
                    // clearing it.
                    if (cityName != null) {
                        activity.getSharedPreferences("lansalor_counter_prefs", 0)
                            .edit {
                                putString("CITY_NAME", cityName)
                            }
                    }

                    val countryName = address.countryName
                    // Without a country name no prayer data changes, yet the callback below still
                    // runs, so the lookup still ends as a success.
                    if (countryName != null) {
                        val fetchedPrayerTimes = PrayerTimesUtils.getPrayerTimes(
                            locationData.location.latitude,
                            locationData.location.longitude,
                            countryName
                        )

                        val context = activity.applicationContext
                        // Alarms are cancelled before notifications are refreshed, and both happen
                        // before the new times are assigned to the activity.
                        PrayerAlarmUtils.cancelAlarms(context)

                        val refreshContext = activity.applicationContext
                        PrayerAlarmUtils.refreshNotifications(refreshContext)

                        activity.prayerTimes = fetchedPrayerTimes

                        // The times are shown in the zone of the place found (the device's when it lies there).
                        activity.timeZone = PrayerTimesUtils.getCurrentTimezoneOffset(countryName)

                        activity.getSharedPreferences("lansalor_counter_prefs", 0)
                            .edit {
                                putString("COUNTRY_NAME", countryName)
                            }
                    }

                    // This is the only success path: resultListener is not called here, only the
                    // callback.
                    locationData.callback.invoke()
                } else {
                    // No address found: the error is logged and the screen told the update failed.
                    Log.w("AddressLookupHandler", "Address lookup returned no result", Throwable("Empty result"))
                    state.activity.resultListener?.onResult(false)
                }
            }

            else -> {
                // expects Throwable
                val throwable = result as Throwable
                Log.w("AddressLookupHandler", "Address lookup failed", throwable)
                state.activity.resultListener?.onResult(false)
            }
        }
    }
}
