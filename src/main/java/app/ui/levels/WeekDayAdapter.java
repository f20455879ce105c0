/*
 * Shows one row per DailyZikrCount in week_day_name_layout. onCreateViewHolder checks that the
 * layout has its three text views and wraps them in an AutoTikDialogBinding held by a
 * WeekDayViewHolder. onBindViewHolder writes the entry's date, count and formatted total time into
 * those views. items is a public field and must be set before RecyclerView asks for the count, or
 * size() throws NullPointerException.
 */
package app.ui.levels;

import views.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lansalor.support.AppUiUtils;

import app.ui.binding.AutoTikDialogBinding;


import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zikr.DailyZikrCount;

public final class WeekDayAdapter extends RecyclerView.Adapter {

    public List items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        WeekDayViewHolder weekDayViewHolderVar= (WeekDayViewHolder) viewHolder;
        DailyZikrCount dailyZikrCount= (DailyZikrCount) items.get(i);
        AutoTikDialogBinding binding = weekDayViewHolderVar.binding;

        TextView textView= (TextView) binding.inputField;

        // The stored date is read as year-month-day and shown as day-month-year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            // A null or unparsable todayDate throws here, and the catch then shows today's date
            // instead.
            Date parse = simpleDateFormat.parse(dailyZikrCount.todayDate);

            str = simpleDateFormat2.format(parse);
        } catch (Exception unused) {
            String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            str = format;
        }

        textView.setText(  str);

        ((TextView) binding.saveButton).setText(String.valueOf(dailyZikrCount.count));
        TextView textView2= (TextView) binding.cancelButton;

        // totalTime is turned into display text by AppUiUtils.formatDuration.
        textView2.setText(AppUiUtils.formatDuration(dailyZikrCount.totalTime));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        WeekDayViewHolder weekDayViewHolderVar ;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.week_day_name_layout, viewGroup, false);
        // i2 is set before each lookup, so the exception below names the first missing id.
        int i2= R.id.time;
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.time, inflate);
        if (textView != null) {
            i2 = R.id.tvCount;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvCount, inflate);
            if (textView2 != null) {
                i2 = R.id.tvDayLabel;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvDayLabel, inflate);
                if (textView3 != null) {
                    // The root is cast to LinearLayout, so the layout's root must be a
                    // LinearLayout.
                    AutoTikDialogBinding dialogBinding = new AutoTikDialogBinding((LinearLayout) inflate, textView, textView2, textView3, 5);
                     weekDayViewHolderVar =new WeekDayViewHolder (this,    dialogBinding);
                    return weekDayViewHolderVar;
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
