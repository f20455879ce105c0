/*
 * Click handler for the graph detail screen, with behaviour chosen by the mode given at
 * construction: mode 0 performs back navigation, mode 1 opens PremiumActivity, and any other mode
 * inflates and shows a date range picker dialog. The dialog path binds four required views by id
 * and throws if any is missing. It limits the calendar to a fixed start through today, and wires
 * the OK button to DialogDismissListener, the reset button to OnboardingClickListener and date
 * selections to the activity's rangeListener.
 */
package app.profile;

import views.ViewFinder;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.firstopen.language.OnboardingClickListener;
import app.ui.binding.ContinueTimeDialogBinding;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.GraphDetailActivityNew;
import com.elrorex.tasbeehhcounter.ui.activities.PremiumActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import androidx.viewpager.widget.PagerAdapter;


public final class GraphDetailClickListener implements View.OnClickListener {
    /**
     * 0 means back, 1 means premium, and anything else opens the picker.
     */
    public final int mode;

    public final GraphDetailActivityNew activity;

    public GraphDetailClickListener(GraphDetailActivityNew graphDetailActivityNew, int i2) {
        this.mode = i2;
        this.activity = graphDetailActivityNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GraphDetailActivityNew graphDetailActivityNew = this.activity;
                int i2 = GraphDetailActivityNew.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(graphDetailActivityNew, "this$0");
                // Routed through the dispatcher, so any registered back callbacks run instead of
                // the activity being finished directly.
                graphDetailActivityNew.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                GraphDetailActivityNew graphDetailActivityNew2 = this.activity;
                int i3 = GraphDetailActivityNew.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(graphDetailActivityNew2, "this$0");
                // Opens PremiumActivity on top; this screen is not finished and stays underneath.
                graphDetailActivityNew2.startActivity(new Intent(graphDetailActivityNew2, (Class<?>) PremiumActivity.class));
                return;
            default:
                GraphDetailActivityNew graphDetailActivityNew3 = this.activity;
                int i4 = GraphDetailActivityNew.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(graphDetailActivityNew3, "this$0");
                // Inflated with a null parent and not attached; setContentView below attaches it
                // to the dialog.
                View inflate = LayoutInflater.from(graphDetailActivityNew3).inflate(R.layout.range_picker_dialogue, null, false);
                // missingId always holds the id about to be looked up, so the exception below
                // names the first view not found; e.g. a missing btnReset reports btnReset's
                // resource name.
                int missingId = R.id.btnOkay;
                Button button = (Button) ViewFinder.findChildViewById(R.id.btnOkay, inflate);
                if (button != null) {
                    missingId = R.id.btnReset;
                    Button button2 = (Button) ViewFinder.findChildViewById(R.id.btnReset, inflate);
                    if (button2 != null) {
                        missingId = R.id.cvCalendar;
                        CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.cvCalendar, inflate);
                        if (cardView != null) {
                            missingId = R.id.cvSelectionCalender;
                            DateRangeCalendarView dateRangeCalendarView = (DateRangeCalendarView) ViewFinder.findChildViewById(R.id.cvSelectionCalender, inflate);
                            if (dateRangeCalendarView != null) {
                                // The root is cast to ConstraintLayout, so the layout's root view
                                // must be one.
                                ContinueTimeDialogBinding binding = new ContinueTimeDialogBinding((ConstraintLayout) inflate, button, button2, cardView, dateRangeCalendarView);
                                Dialog dialog = new Dialog(graphDetailActivityNew3);
                                if (dialog.getWindow() != null) {
                                    Window window = dialog.getWindow();
                                    Intrinsics.checkNotNull(window);
                                    // Colour 0 is fully transparent, so the window draws no
                                    // background of its own behind the layout.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested
                                // before setContentView, which Android otherwise rejects.
                                dialog.requestWindowFeature(1);
                                dialog.setContentView(binding.getRoot());
                                dialog.create();
                                dialog.show();
                                // Range start: 20 August 2023 (months are zero-based)
                                Calendar start = Calendar.getInstance();
                                start.set(2023, 7, 20);
                                // end is now, so the range runs from the fixed start to today, and
                                // start keeps the current time of day because set changes only
                                // year, month and day.
                                Calendar end = Calendar.getInstance();
                                Intrinsics.checkNotNull(end);
                                // The calendar shows and accepts the days of that range, and draws the
                                // new selection itself.
                                dateRangeCalendarView.setVisibleMonthRange(start, end);
                                dateRangeCalendarView.setSelectableDateRange(start, end);
                                dateRangeCalendarView.setSelectedDateRange(start, end);
                                Calendar currentMonth = Calendar.getInstance();
                                // Field 2 is Calendar.MONTH; adding 0 keeps today's month, so the
                                // view opens on the current month.
                                currentMonth.add(2, 0);
                                dateRangeCalendarView.setCurrentMonth(currentMonth);
                                // OK only closes the dialog; the chosen range reaches the activity
                                // through rangeListener, set below.
                                button.setOnClickListener(new DialogDismissListener(dialog, 0));
                                button2.setOnClickListener(new OnboardingClickListener(binding, 23));
                                dateRangeCalendarView.setCalendarListener(graphDetailActivityNew3.rangeListener);
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the resource name of missingId goes
                // into the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
