package app.lansalor.support;

/** Told when a dialog button that DismissListener serves is tapped. */
public interface DismissCallback {
    void onDismiss();
}
