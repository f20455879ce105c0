/*
 * Routes four click actions from the profile screen, chosen by the action code. Code 0 inflates
 * the edit-name dialog, checks its three required child views, and wires cancel to
 * DialogDismissListener and save to ActionClickListener with the binding. Code 1 sums every daily
 * zikr count from the DAO and shows a locked toast while the total is 5000 or less. Code 2
 * forwards to the back-press dispatcher. Any other code renders the congratulation panel to a PNG
 * and opens a share chooser for it through a FileProvider URI. The activity's DAO and binding must
 * be set before codes 1 and 3 run.
 */
package app.profile;

import views.ViewFinder;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.ui.binding.AutoTikDialogBinding;

import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import dao.TasbeehDao;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import zikr.DailyZikrCount;
import app.onboarding.ViewClickWrapper;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Action codes: 0 edits the name, 1 checks the unlock total, 2 goes back, and anything else
     * shares the congratulation image.
     */
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = null;
        ProfileActivity profileActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ProfileActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "");
                // The layout is inflated without a parent; the dialog's content view and setLayout
                // below size it instead.
                View viewInflate = profileActivity.getLayoutInflater().inflate(R.layout.dialog_edit_name, null, false);
                // i2 always holds the id currently being looked up, so the exception below can
                // name the view that was missing.
                int i2 = R.id.Save;
                Button button = (Button) ViewFinder.findChildView(R.id.Save, viewInflate);
                if (button != null) {
                    i2 = R.id.cancel;
                    Button button2 = (Button) ViewFinder.findChildView(R.id.cancel, viewInflate);
                    if (button2 != null) {
                        i2 = R.id.etInputName;
                        // The EditText is held as a TextView because only setText is used here.
                        // ActionClickListener reaches the field through the binding.
                        TextView textView = (EditText) ViewFinder.findChildView(R.id.etInputName, viewInflate);
                        if (textView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            AutoTikDialogBinding autoTikDialogBinding = new AutoTikDialogBinding(constraintLayout, button, button2, textView, 1);
                            Dialog dialog = new Dialog(profileActivity);
                            Window window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            // A fully transparent ColorDrawable (color 0) replaces the default
                            // dialog frame so the layout's own background shows. getWindow must be
                            // non-null here.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            // Feature 1 is Window.FEATURE_NO_TITLE. Android requires this call
                            // before setContentView, otherwise it throws.
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(constraintLayout);
                            // Back presses and taps outside the dialog do not close it, so it only
                            // closes through the button handlers.
                            dialog.setCancelable(false);
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                // The width is 90% of the screen: for example, 1080 px becomes
                                // 972. The -2 height is WRAP_CONTENT.
                                window2.setLayout((int) (profileActivity.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                            }
                            dialog.show();
                            // Prefills the stored name, falling back to "Momin" when none is
                            // saved.
                            textView.setText(profileActivity.getSharePrefer().preferences.getString("savedText", "Momin"));
                            button2.setOnClickListener(new DialogDismissListener(dialog, 7));
                            button.setOnClickListener(new ActionClickListener(autoTikDialogBinding, profileActivity, dialog, 0));
                            return;
                        }
                    }
                }
                // Reached when any of the three views is absent; the message names the resource id
                // left in i2.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
            case 1:
                int i3 = ProfileActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "");
                TasbeehDao lansalorDao = profileActivity.lansalorDao;
                if (lansalorDao == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    throw null;
                }
                // Totals every stored count. For example, rows of 3000 and 2500 give 5500, which
                // is above the threshold, so no toast appears.
                ArrayList<DailyZikrCount> arrayListE = (ArrayList<DailyZikrCount>) lansalorDao.getAllCounts();
                int i4 = 0;
                for (DailyZikrCount dailyZikrCount : arrayListE) {
                    i4 += dailyZikrCount.count;
                }
                // A total of exactly 5000 still counts as locked. Above 5000 the click does
                // nothing.
                if (i4 <= 5000) {
                    Toast.makeText(profileActivity, "Complete Level 1 to Unlock !", 0).show();
                    return;
                }
                return;
            case 2:
                int i5 = ProfileActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "");
                // Going through the dispatcher lets any enabled registered back callbacks handle
                // the press before the default behaviour.
                profileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                int i6 = ProfileActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(profileActivity, "");
                View constraintLayout2 = profileActivity.getBinding().clCongratulation;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clCongratulation");
                // getDrawingCache only yields a bitmap while caching is on, so caching is enabled
                // just around the capture.
                constraintLayout2.setDrawingCacheEnabled(true);
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(constraintLayout2.getDrawingCache());
                Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                constraintLayout2.setDrawingCacheEnabled(false);
                // The timestamp gives each share its own file name instead of overwriting the
                // previous image.
                String strJ = "congratulations_" + System.currentTimeMillis() + ".png";
                File file = new File(profileActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), strJ);
                try {
                    OutputStream outputStreamNewOutputStream = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmapCreateBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStreamNewOutputStream);
                        outputStreamNewOutputStream.flush();
                    } catch (Throwable th) {
                        // Closes the stream and keeps the original failure.
                        CloseableKt.closeFinally(outputStreamNewOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(outputStreamNewOutputStream, null);
                    uri = FileProvider.getUriForFile(profileActivity, profileActivity.getPackageName() + ".fileprovider", file);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if (uri != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/png");
                    // The chooser lets the user pick the target app each time.
                    profileActivity.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
                return;
        }
    }
}
