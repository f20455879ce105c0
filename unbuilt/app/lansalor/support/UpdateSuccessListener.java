/*
 * Success listener for an app-update info query: it casts the result to AppUpdateInfo and passes
 * it to one of two static InAppUpdate callbacks, chosen by updateType.
 */
package app.lansalor.support;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.elrorex.tasbeehhcounter.common.utils.InAppUpdate;

public final class UpdateSuccessListener implements OnSuccessListener {

    public final int updateType;

    public final InAppUpdate inAppUpdate;

    public UpdateSuccessListener(InAppUpdate inAppUpdate, int updateType) {
        this.updateType = updateType;
        this.inAppUpdate = inAppUpdate;
    }

    @Override
    public void onSuccess(Object result) {
        int updateType = this.updateType;
        InAppUpdate inAppUpdate = this.inAppUpdate;
        AppUpdateInfo info = (AppUpdateInfo) result;
        // updateType 0 routes to the resume callback; any other value, such as 1, routes to the
        // init callback.
        if (updateType == 0) {
            InAppUpdate.invokeResumeCallback(inAppUpdate, info);
        } else {
            InAppUpdate.invokeInitCallback(inAppUpdate, info);
        }
    }
}
