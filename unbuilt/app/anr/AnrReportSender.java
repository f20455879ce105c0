/*
 * Uploads saved ANR reports. sendAnrReports lists the files in the report directory, loads each
 * one as an AnrReport and keeps the valid ones. It sorts them with ReportComparator(1) and uploads
 * the first few under "anr_reports". The sorted list goes to ReportUploadCallback with type 0,
 * which handles the server's reply.
 */
package app.anr;

import com.facebook.internal.i0_2;
import com.facebook.internal.k0_2;

import collections.ListSorter;

import common.Assertions;

import reports.AnrReport;

import utils.AppUtils;

import comparators.ReportComparator;

import crashshield.CrashShield;

import ranges.IntIterator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReportSender {
    public static final AtomicBoolean isSending = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        if (CrashShield.isObjectCrashing(AnrReportSender.class)) {
            return;
        }
        try {
            if (k0_2.y()) {
                return;
            }
            File reportDir = AppUtils.getAnrReportDir();
            File[] anrs;
            // A missing directory or a failed listing becomes an empty array, so the steps below
            // run on zero files and upload an empty array.
            if (reportDir == null) {
                anrs = new File[0];
            } else {
                anrs = reportDir.listFiles(new i0_2(3));
                if (anrs == null) {
                    anrs = new File[0];
                }
            }
            ArrayList invoke = new ArrayList<>(anrs.length);
            for (File anr : anrs) {
                invoke.add(Assertions.loadReport(anr));
            }
            ArrayList out = new ArrayList<>();
            for (Object report : invoke) {
                if (((AnrReport) report).isValid()) {
                    out.add(report);
                }
            }
            List sortedReports = ListSorter.sortedWith(new ReportComparator(1), out);
            JSONArray allFiles = new JSONArray();
            // Upload at most the first five reports
            IntIterator iterator = Assertions.range(0, Math.min(sortedReports.size(), 5)).iterator();
            // With 3 reports the range runs from 0 to 3 and all of them are put; with 8 reports
            // only indices 0 to 4 are sent.
            while (iterator.hasNext) {
                allFiles.put(sortedReports.get(iterator.nextInt()));
            }
            AppUtils.uploadReports("anr_reports", allFiles, new ReportUploadCallback(sortedReports, 0));
        } catch (Throwable th) {
            // Any throwable, including one from the upload call, goes to CrashShield.
            CrashShield.handleThrowable(AnrReportSender.class, th);
        }
    }
}
