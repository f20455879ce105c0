/*
 * Adapts a dialog button click to a DismissCallback, calling onDismiss when a callback was
 * supplied and doing nothing otherwise.
 */
package app.lansalor.support;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final DismissCallback callback;

    public DismissListener(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DismissCallback callback = this.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
