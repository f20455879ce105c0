/*
 * Serves one of two RecyclerView lists, chosen by which constructor ran: a level list built from
 * LevelData and a numbered timetable built from CalendarRow. For each row, onCreateViewHolder
 * inflates the layout for the current type and wraps its views in a holder. onBindViewHolder then
 * reads the item at that position and fills those views. Binding the current level also writes its
 * number, count and time to shared preferences. A tap on a level row goes to LevelClickListener,
 * which reads context and extra back from this adapter.
 */
package app.ui.levels;

import views.ViewFinder;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.content.SharedPreferences;
import android.widget.ImageView;
import app.lansalor.async.DispatchingFunction1;
import app.ui.binding.LevelItemBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty;
import model.LevelData;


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
    /**
     * Holds 0 for the level list and 1 for the timetable. It is set once by the constructors and
     * read by every switch below, and any value other than 0 takes the timetable branches.
     */
    public final int type;

    /**
     * Used to inflate level rows and open shared preferences, and LevelClickListener uses it to
     * build its dialog; timetable rows inflate from the parent's context instead.
     */
    public final Context context;
    /**
     * Rows indexed by adapter position. The caller's list is stored as given, so later changes to
     * it appear only after the adapter is notified.
     */
    public final List items;
    /**
     * LevelClickListener casts this to Function1 when a current level is tapped, so in type 0 it
     * must be one.
     */
    public final Object extra;

    /**
     * Builds the level list. levels must hold LevelData, because each bind casts its item to that
     * type.
     */
    public LevelAdapter(AchievementsActivty context, ArrayList levels, DispatchingFunction1 onItemClick) {
        super();
        this.type = 0;
        this.context = context;
        this.items = levels;
        this.extra= onItemClick;
    }

    /**
     * Shrinks the characters at indices 5, 6 and 7 to 70% of normal size; the span end of 8 is
     * exclusive. The text must be at least 8 characters long, or setSpan throws
     * IndexOutOfBoundsException. From index 8 on, characters stay full size. For "12:34 pm", the
     * shrunk part is " pm".
     */
    public static SpannableStringBuilder formatTimeSuffix(String time) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(time);

        time.indexOf("am");

        // Set the RelativeSizeSpan on characters 5 to 8
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), 5, 8, 0);

        return spannableStringBuilder;
    }


    /**
     * Both branches return the size of items. The timetable branch casts items to ArrayList first,
     * which the type-1 constructor guarantees.
     */
    @Override
    public final int getItemCount() {
         int count;
        switch (this.type) {
            case 0:
                count=this.items.size();

                break;
            default:
                count=((ArrayList) this.items).size();

                break;
        }
        return count;
    }




    /**
     * Builds the timetable. list must hold CalendarRow objects, because each bind casts its item
     * to that type.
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
            case 0:
                 {
                    LevelViewHolder levelViewHolder = (LevelViewHolder) viewHolder;
                     {
                         // A LevelData is required here; any other item type throws
                         // ClassCastException.
                         LevelData levelData = (LevelData) list.get(i)    ;
                         Context context = this.context;
                        // Mode 0 is MODE_PRIVATE. Both preference reads in this bind use the same
                        // "lansalor_prefs" file.
                        SharedPreferences sP = context.getSharedPreferences("lansalor_prefs", 0);
                        LevelItemBinding appGuidLayout = levelViewHolder.binding;
                        // The selected and unselected title views get the same text, so level
                        // number 3 shows "Level 3" in both.
                        StringBuilder sb = new StringBuilder("Level ");
                       int levelNumber = levelData.number;
                        sb.append(levelNumber);
                         String sbAmount = sb.toString();
                        appGuidLayout.tvTarget.setText(sbAmount);
                        appGuidLayout.tvTargetUn.setText(sbAmount);
                         // requiredCount feeds both count labels and, for the current level, the
                         // saved currentCounts.
                         int countbkposition =levelData.requiredCount;
                         String intValue=formatCount(countbkposition)    ;
                        // formatCount truncates, so any requiredCount from 51,000,000 to
                        // 51,999,999 gives "51M" and is shown as "50M". Counts of 52,000,000 and
                        // above keep their own value, such as "52M".
                        if ("51M".equals(intValue)    ) {
                            intValue = "50M";
                        }
                        appGuidLayout.tvDailyTarget.setText(intValue);
                        // Recomputes the label for the unselected view with the same rule, so it
                        // always matches tvDailyTarget.
                        String formatBL = formatCount(countbkposition);
                        if (!"51M".equals(formatBL    )   ) {
                            intValue = formatBL    ;
                        } else {
                             intValue = "50M";
                        }
                        appGuidLayout.tvDailyTargetUn.setText(intValue);
                        SharedPreferences sP2 = context.getSharedPreferences("lansalor_prefs", 0);
                        // Read as a whole percentage, with 0 when the key is missing. A stored 42
                        // shows "42%" and sets the indicator's progress to 42.
                        int blCT = sP2.getInt("combinedProgress", 0);
                        // Only the current level writes currentLevel, currentCounts and totaltime,
                        // and it does so on every bind of that row. The saved values therefore
                        // follow whichever current row was bound last. apply() saves them in the
                        // background without blocking the bind.
                        if (levelData.current  ) {
                            String sF =blCT + "%"    ;
                            appGuidLayout.textprogress.setText(sF);
                            CircularProgressIndicator circularProgressIndicator = appGuidLayout.progreeBar;
                            circularProgressIndicator.setProgress(blCT);
                            SharedPreferences.Editor edit = sP.edit();
                            edit.putInt("currentLevel", levelNumber);
                            edit.putInt("currentCounts", countbkposition);
                            edit.putLong("totaltime", levelData.requiredTime);
                            edit.apply();
                            // 0 is View.VISIBLE and 8 is View.GONE, so the selected layout shows
                            // and the unselected one takes no space.
                            appGuidLayout.clMain.setVisibility(0);
                            appGuidLayout.clUnselected.setVisibility(8);
                        } else if (levelData.achieved) {
                            appGuidLayout.clMain.setVisibility(0);
                            appGuidLayout.clUnselected.setVisibility(8);
                        } else {
                            // A level that is neither current nor achieved shows only the
                            // unselected layout.
                            appGuidLayout.clMain.setVisibility(8);
                            appGuidLayout.clUnselected.setVisibility(0);
                        }
                        // A new listener replaces the old one on every bind. A recycled holder
                        // therefore always acts on the LevelData and position it was last bound
                        // to.
                        levelViewHolder.itemView.setOnClickListener(new LevelClickListener(levelData,this,i,levelViewHolder));
                    }
                    return;
                }
            default:
                {
                    // This holder comes from the timetable branch of onCreateViewHolder, which
                    // fills its five text fields.
                    StatsViewHolder timetableViewHolder = (StatsViewHolder) viewHolder;
                    TextView txtDay = timetableViewHolder.txtDay;
                    TextView txtDate = timetableViewHolder.txtDate;
                    TextView txtSahri = timetableViewHolder.txtSahri;
                    TextView txtAftari = timetableViewHolder.txtAftari;
                    TextView txtNO = timetableViewHolder.txtNO;
                    // Numbers are 1-based, so position 0 shows "1".
                    txtNO.setText(   "" + (i + 1));
                    try {
                        // Lets the catch below compile: the formatter can throw ParseException without declaring it
                        if (false) {
                            throw (ParseException) null;
                        }
                        // The rows hold the instants of the prayer-time function, which formatTime
                        // reads; it throws (unchecked) on any other text.
                        txtAftari.setText(formatTimeSuffix(PrayerTimesUtils.formatTime(((CalendarRow) ((ArrayList) list).get(i)).aftariTime, (String) extra)));
                        // Sahri is formatted the same way. Both results go through
                        // formatTimeSuffix, so each string from formatTime must be at least 8
                        // characters long.
                        txtSahri.setText(formatTimeSuffix(PrayerTimesUtils.formatTime(((CalendarRow) ((ArrayList) list).get(i)).sahriTime, (String) extra)));
                        // Date and day are shown exactly as stored in the row.
                        txtDate.setText(((CalendarRow) ((ArrayList) list).get(i)).date);
                        txtDay.setText(((CalendarRow) ((ArrayList) list).get(i)).day);
                        // Even positions, numbered 1, 3, 5 on screen, get the first color and odd
                        // positions get the second, striping all five cells. Every bind sets a
                        // color because holders are recycled between positions.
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
                        // If the formatter throws, cells after the failing call keep whatever a
                        // recycled holder last showed, and only the stack trace is printed.
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; the adapter's type alone decides which layout is
        // inflated.
        switch (this.type) {
            case 0:
                {
                    LayoutInflater from = LayoutInflater.from(this.context);
                    // Passing the parent with attachToRoot false applies the parent's layout
                    // params while leaving the attaching to RecyclerView.
                    View inflate = from.inflate(R.layout.level_selection_layhout, viewGroup, false);
                    // i2 is set to each id just before that view is looked up. When a lookup
                    // returns null, the exception below therefore names that id.
                    int i2 = R.id.clMain;
                    // Every listed view must exist in the layout, and the lookups stop at the
                    // first one that is missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clMain, inflate);
                    if (constraintLayout != null) {
                        i2 = R.id.clTop;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clTop, inflate);
                        if (constraintLayout2 != null) {
                            i2 = R.id.clTopUnSelected;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clTopUnSelected, inflate);
                            if (constraintLayout3 != null) {
                                i2 = R.id.clUnselected;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.clUnselected, inflate);
                                if (constraintLayout4 != null) {
                                    i2 = R.id.imgCrown;
                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.imgCrown, inflate);
                                    if (imageView != null) {
                                        i2 = R.id.imgCrownUn;
                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.imgCrownUn, inflate);
                                        if (imageView2 != null) {
                                            i2 = R.id.imgStars;
                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.imgStars, inflate);
                                            if (imageView3 != null) {
                                                i2 = R.id.imgStarsSecond;
                                                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsSecond, inflate);
                                                if (imageView4 != null) {
                                                    i2 = R.id.imgStarsSecondUn;
                                                    ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsSecondUn, inflate);
                                                    if (imageView5 != null) {
                                                        i2 = R.id.imgStarsThird;
                                                        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsThird, inflate);
                                                        if (imageView6 != null) {
                                                            i2 = R.id.imgStarsThirdUn;
                                                            ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsThirdUn, inflate);
                                                            if (imageView7 != null) {
                                                                i2 = R.id.imgStarsUn;
                                                                ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(R.id.imgStarsUn, inflate);
                                                                if (imageView8 != null) {
                                                                    i2 = R.id.progreeBar;
                                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progreeBar, inflate);
                                                                    if (circularProgressIndicator != null) {
                                                                        i2 = R.id.progreeBarUnSeelcted;
                                                                        CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progreeBarUnSeelcted, inflate);
                                                                        if (circularProgressIndicator2 != null) {
                                                                            i2 = R.id.textprogress;
                                                                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.textprogress, inflate);
                                                                            if (textView != null) {
                                                                                i2 = R.id.textprogressUnSelected;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.textprogressUnSelected, inflate);
                                                                                if (textView2 != null) {
                                                                                    i2 = R.id.tvDailyTarget;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvDailyTarget, inflate);
                                                                                    if (textView3 != null) {
                                                                                        i2 = R.id.tvDailyTargetUn;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.tvDailyTargetUn, inflate);
                                                                                        if (textView4 != null) {
                                                                                            i2 = R.id.tvTarget;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.tvTarget, inflate);
                                                                                            if (textView5 != null) {
                                                                                                i2 = R.id.tvTargetUn;
                                                                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.tvTargetUn, inflate);
                                                                                                if (textView6 != null) {
                                                                                                    // The root is cast to CardView, so the layout's root
                                                                                                    // must be a CardView. The binding receives the root
                                                                                                    // plus eight of the found views; the rest only have
                                                                                                    // to exist.
                                                                                                    LevelItemBinding levelItemBinding = new LevelItemBinding( (CardView) inflate,  constraintLayout, constraintLayout4, circularProgressIndicator, textView, textView3, textView4, textView5, textView6);
                                                                                                    LevelViewHolder levelViewHolder = new LevelViewHolder(levelItemBinding);
                                                                                                    return levelViewHolder;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the numeric id into its resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }
            default:
                {
                    // Timetable rows inflate from the parent's context rather than the adapter's
                    // stored context.
                    View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ramzan_time_calender, viewGroup, false);
                    StatsViewHolder timetableViewHolder = new StatsViewHolder(inflate2);
                    // These lookups are not checked here, so the five ids must all exist in
                    // item_ramzan_time_calender for binding to succeed.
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


    /**
     * Abbreviates with integer division, so values are truncated: 999 stays "999", 1,500 becomes
     * "1K" and 2,750,000 becomes "2M". Both thresholds use >=, so exactly 1,000 gives "1K" and
     * exactly 1,000,000 gives "1M". Zero and negative values stay as plain digits.
     */
    public static String formatCount(int countbkposition) {
        String stringJoinToString=String.valueOf(countbkposition)    ;
        if (countbkposition >= 1000000) {
            stringJoinToString = countbkposition / 1000000 + "M";
        } else if (countbkposition >= 1000) {
            stringJoinToString = countbkposition / 1000 + "K";
        }
        return stringJoinToString;
    }
}
