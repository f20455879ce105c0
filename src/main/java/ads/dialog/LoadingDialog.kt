package ads.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** Covers the screen while a full-screen ad is about to show. */
class LoadingDialog(context: Context, theme: Int) : Dialog(context, theme) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
