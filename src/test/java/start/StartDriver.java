package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a start, for a person to walk the app (not a test: surefire runs it only when
 * named). It starts the launcher as Android would, or the activity that -Dstart.activity names,
 * follows every activity started while the main looper's clock runs through the delays, and for
 * each screen prints its class and visible texts and saves a PNG under target/screens. -Dtaps lists,
 * comma-separated, view-id names or texts to tap in turn; each tap is followed the same way. A
 * dialog the screen shows is printed, saved and tapped in its place; an entry viewId=text types the
 * text into that field, and the entry back presses Back. A screen that another starts is paused and
 * stopped as Android does, and resumed when the one above it finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartDriver {
    private static final File DIR = new File("target/screens");
    private Activity current;
    private final Deque<ActivityController<? extends Activity>> started = new ArrayDeque<>();
    private int shot;

    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host plays each of the app's sounds as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        open(intent);
        follow();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            String[] typed = tap.trim().split("=", 2);
            System.out.println("tap " + tap);
            if (typed[0].equals("back")) {
                if (dialog() != null) dialog().onBackPressed();
                else current.onBackPressed();
            } else {
                View view = find(root(), typed[0]);
                if (view == null) throw new AssertionError("nothing to tap named " + tap + " on " + current.getClass().getSimpleName());
                if (typed.length == 2) ((TextView) view).setText(typed[1]);
                else view.performClick();
            }
            follow();
        }
    }

    /** The last dialog the current screen shows, if any. */
    private Dialog dialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == current) top = dialog;
        }
        return top;
    }

    private View root() {
        return (dialog() != null ? dialog().getWindow() : current.getWindow()).getDecorView();
    }

    private void open(Intent intent) throws Exception {
        started.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        current = started.peek().get();
    }

    /** Runs the clock (ten seconds at most per screen) and opens each activity the current one starts. */
    private void follow() throws Exception {
        while (true) {
            Intent next = null;
            for (int ms = 0; ms < 10_000 && next == null; ms += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                draw(); // a frame: scrolls and animations move on only when the window draws
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            show();
            if (next == null && current.isFinishing() && started.size() > 1) {
                started.pop().pause().stop().destroy();
                current = started.peek().restart().resume().get();
                continue;
            }
            if (next == null) return;
            if (next.getComponent() == null) {
                System.out.println("   started outside the app: " + next);
                continue;
            }
            if (current.isFinishing()) started.pop().pause().stop().destroy();
            else started.peek().pause().stop();
            open(next);
        }
    }

    private void show() throws Exception {
        View root = root();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = current.getClass().getSimpleName() + (dialog() != null ? "-dialog" : "");
        System.out.println("== " + current.getClass().getName() + (dialog() != null ? " dialog" : "") + (current.isFinishing() ? " (finishing)" : "") + ": " + texts);
        Bitmap bitmap = draw();
        DIR.mkdirs();
        File file = new File(DIR, (shot++) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private Bitmap draw() {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The on-screen view with this id name or text; a text inside a row taps the row. */
    private View find(View view, String tap) {
        if (!onScreen(view)) return null;
        int id = view.getId();
        if (id != View.NO_ID && view.getResources().getResourceEntryName(id).equals(tap)) return view;
        if (view instanceof TextView && tap.contentEquals(((TextView) view).getText())) return clickable(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tap);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v;
        }
        return view;
    }
}
