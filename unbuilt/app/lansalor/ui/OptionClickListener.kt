// Lines of src/main/java/app/lansalor/ui/OptionClickListener.kt that need classes not built yet; each block goes back where its comment says.

// imports (needs SalahTimeAdapter's alarm code):
import android.util.Log
import android.widget.ImageView
import androidx.core.content.edit
import app.util.PrayerAlarmUtils
import com.google.gson.Gson
import com.elrorex.tasbeehhcounter.ui.activities.MainActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R

// onClick, mode 1, before holder.notifyDataSetChanged() (needs the prayer alarms (NotificationReciever, NotifyWork, MultiTaskRunnable)):
                        // All alarms are cancelled first, then notifications are rebuilt from the
                        // updated states.
                        PrayerAlarmUtils.cancelAlarms(holder.context)
                        PrayerAlarmUtils.refreshNotifications(holder.context)
