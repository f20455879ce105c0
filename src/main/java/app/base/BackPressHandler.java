package app.base;

import androidx.activity.OnBackPressedCallback;

/** Back is swallowed on the first-open screens: the flow only moves forward. */
public final class BackPressHandler extends OnBackPressedCallback {
    public BackPressHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
