package app.ui.levels;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.lansalor.ui.StatsViewHolder;


import app.prayer.PrayerTimesUtils;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;


import calendar.CalendarRow;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;



/**
 * The constructor fixes the mode. Type 0 binds LevelData rows to LevelViewHolder, with extra as
 * the click callback. Type 1 binds CalendarRow rows to StatsViewHolder, with extra as a String
 * passed to PrayerTimesUtils.formatTime for each time.
 */
public final class LevelAdapter extends RecyclerView.Adapter {
    public final int type;

    public final Context context;
    public final List items;
    public final Object extra;

    // needs AchievementsActivty: lines parked in unbuilt/app/ui/levels/LevelAdapter.java

    /**
     * The text must be at least 8 characters long, or setSpan throws IndexOutOfBoundsException.
     * For example, in "05:30 am" the span covers the space and "am", drawn at 70% size.
     */
    public static SpannableStringBuilder formatTimeSuffix(String time) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(time);

        time.indexOf("am");

        // Set the RelativeSizeSpan on characters 5 to 8
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), 5, 8, 0);

        return spannableStringBuilder;
    }


    @Override
    public final int getItemCount() {
         int count;
        switch (this.type) {
            case 0:
                count=this.items.size();

                break;
            default:
                // Type 1 always stores an ArrayList, so this cast holds for lists passed through
                // that constructor.
                count=((ArrayList) this.items).size();

                break;
        }
        return count;
    }




    /**
     * Type 1 constructor. str is stored in extra and must be a String, since binding casts it
     * back.
     */
    public LevelAdapter(  Activity  context, String str,ArrayList list) {
        super();
        this.type = 1;

        this.context = context;
        items=list;
        extra=str;

    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        List list  = items;
        switch (this.type) {
            // needs the achievement levels (type 0): lines parked in unbuilt/app/ui/levels/LevelAdapter.java
            default:
                {
                    StatsViewHolder timetableViewHolder = (StatsViewHolder) viewHolder;
                    TextView txtDay = timetableViewHolder.txtDay;
                    TextView txtDate = timetableViewHolder.txtDate;
                    TextView txtSahri = timetableViewHolder.txtSahri;
                    TextView txtAftari = timetableViewHolder.txtAftari;
                    TextView txtNO = timetableViewHolder.txtNO;
                    // Row numbers are 1-based: index 0 shows "1".
                    txtNO.setText(   "" + (i + 1));
                    try {
                        // Lets the catch below compile: the formatter can throw ParseException without declaring it
                        if (false) {
                            throw (ParseException) null;
                        }
                        // The rows hold the instants of the prayer-time function, which formatTime
                        // reads; it throws (unchecked) on any other text.
                        txtAftari.setText(formatTimeSuffix(PrayerTimesUtils.formatTime(((CalendarRow) ((ArrayList) list).get(i)).aftariTime, (String) extra)));
                        txtSahri.setText(formatTimeSuffix(PrayerTimesUtils.formatTime(((CalendarRow) ((ArrayList) list).get(i)).sahriTime, (String) extra)));
                        txtDate.setText(((CalendarRow) ((ArrayList) list).get(i)).date);
                        txtDay.setText(((CalendarRow) ((ArrayList) list).get(i)).day);
                        // Rows alternate colors by 0-based index: even rows #EAEAEA, odd rows
                        // #C2CCD2.
                        if (i % 2 == 0    ) {
                            txtNO.setBackgroundColor(Color.parseColor("#EAEAEA")   );
                            txtDate.setBackgroundColor(Color.parseColor("#EAEAEA")   );
                            txtDay.setBackgroundColor(Color.parseColor("#EAEAEA")   );
                            txtAftari.setBackgroundColor(Color.parseColor("#EAEAEA")   );
                            txtSahri.setBackgroundColor(Color.parseColor("#EAEAEA")   );
                        } else {
                            txtNO.setBackgroundColor(Color.parseColor("#C2CCD2")    );
                            txtDate.setBackgroundColor(Color.parseColor("#C2CCD2")  );
                            txtDay.setBackgroundColor(Color.parseColor("#C2CCD2")  );
                            txtAftari.setBackgroundColor(Color.parseColor("#C2CCD2")  );
                            txtSahri.setBackgroundColor(Color.parseColor("#C2CCD2")  );
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            // needs the achievement levels (type 0): lines parked in unbuilt/app/ui/levels/LevelAdapter.java
            default:
                {
                    // Unlike type 0, these lookups are unchecked. A missing id leaves the field
                    // null, and the failure then surfaces at bind time in setText.
                    View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ramzan_time_calender, viewGroup, false);
                    StatsViewHolder timetableViewHolder = new StatsViewHolder(inflate2);
                    View findViewById = inflate2.findViewById(R.id.txtNO);
                    timetableViewHolder.txtNO = (TextView) findViewById;
                    View findViewById2 = inflate2.findViewById(R.id.txtDate);
                    timetableViewHolder.txtDate = (TextView) findViewById2;
                    View findViewById3 = inflate2.findViewById(R.id.txtDay);
                    timetableViewHolder.txtDay = (TextView) findViewById3;
                    View findViewById4 = inflate2.findViewById(R.id.txtAftari);
                    timetableViewHolder.txtAftari = (TextView) findViewById4;
                    View findViewById5 = inflate2.findViewById(R.id.txtSahri);
                    timetableViewHolder.txtSahri = (TextView) findViewById5;
                    return timetableViewHolder;
                }
        }
    }


    // needs the achievement levels (type 0): lines parked in unbuilt/app/ui/levels/LevelAdapter.java
}
