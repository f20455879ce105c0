/*
 * Handles the server's reply to an ANR report upload. When the reply has no error and its JSON
 * says success is true, every report in the list has its file deleted; otherwise the files stay. A
 * callbackType of 0 runs this under CrashShield's guard for AnrReportSender, and any other value
 * runs the same steps without the guard.
 */
package app.anr;

import com.facebook.j0_2;
import com.facebook.s_2;
import com.facebook.z_2;

import common.Assertions;

import reports.AnrReport;

import utils.AppUtils;

import crashshield.CrashShield;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploadCallback implements z_2 {
    /**
     * 0 selects the guarded branch; AnrReportSender passes 0.
     */
    public final int callbackType;
    /**
     * Reports whose files are deleted after a successful upload.
     */
    public final List validReports;

    public ReportUploadCallback(List list, int i2) {
        this.callbackType = i2;
        this.validReports = list;
    }

    @Override
    public final void a(final j0_2 response) {
        JSONObject jsonObject = response.d;
        s_2 error = response.c;
        int i2 = this.callbackType;
        Boolean boolean2 = null;
        List list = this.validReports;
        switch (i2) {
            case 0:
                // While CrashShield marks AnrReportSender as crashing, the reply is ignored and
                // nothing is deleted.
                if (CrashShield.isObjectCrashing(AnrReportSender.class)) {
                    return;
                }
                try {
                    Assertions.checkNotNullParameter(list, "$validReports");
                    if (error == null) {
                        try {
                            // A null JSON body compares null with TRUE and deletes nothing; a
                            // missing or non-boolean success field makes getBoolean throw a
                            // JSONException, which is caught below.
                            if (Assertions.areEqual(jsonObject != null ? Boolean.valueOf(jsonObject.getBoolean("success")) : boolean2, Boolean.TRUE)) {
                                for (AnrReport next : (List<AnrReport>) list) {
                                    AppUtils.deleteReport(next.file);
                                }
                            }
                        } catch (JSONException e) {
                            // Unreadable response: the reports stay on disk.
                        }
                    }
                    return;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(AnrReportSender.class, th);
                    return;
                }
            default:
                Assertions.checkNotNullParameter(list, "$validReports");
                if (error == null) {
                    try {
                        if (Assertions.areEqual(jsonObject != null ? Boolean.valueOf(jsonObject.getBoolean("success")) : boolean2, Boolean.TRUE)) {
                            for (AnrReport next : (List<AnrReport>) list) {
                                AppUtils.deleteReport(next.file);
                            }
                        }
                    } catch (JSONException e) {
                        // Unreadable response: the reports stay on disk.
                    }
                }
                return;
        }
    }
}
