/*
 * Runs a script in an off-screen WebView for an ad session and publishes the session result.
 * initWebView builds and attaches the WebView, runs the script and records the start time in
 * startNanos. onStop uses that start time to schedule a delayed task that receives this instance.
 * handleResult publishes an empty JSON object through publishSession.
 */
package ad;

import adsession.AdSessionPublisher;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import appcontext.AppContextHolder;

import com.facebook.internal.m0_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import session.DismissClickListener;
import session.SessionContext;

import vibration.VibrationUtils;

public final class ScriptWebViewTask extends AdSessionPublisher {

    public WebView webView;
    public final Map params;
    public final String script;
    /**
     * Set at the end of initWebView; it stays null if initWebView never ran, and onStop then
     * treats the load as a full 4 seconds.
     */
    public Long startNanos = null;

    public ScriptWebViewTask(String sdkPlacementId, Map params, String script) {
        super(sdkPlacementId, 1);
        this.params = params;
        this.script = script;
    }

    @Override
    public final void onStop() {
        // The WebView is not destroyed: the delayed task gets this instance at least
        // 2 seconds later (about 4 seconds after start), and the reference is dropped here.
        super.onStop();
        // Elapsed milliseconds since initWebView finished; without a start time this counts as
        // 4000, so the wait falls to the 2-second floor.
        long loadTime = startNanos == null ? 4_000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS);
        // The wait tops up to 4 seconds after start but never drops under 2 seconds: a start 1500
        // ms ago gives 2500 ms, and a start 3500 ms ago gives 2000 ms.
        long waitTime = Math.max(4_000L - loadTime, 2_000L);
        (new Handler()).postDelayed(new VibrationUtils(this), waitTime);

        this.webView = null;
    }

    @Override
    public final void initWebView() {
        super.initWebView();
        webView = new WebView(AppContextHolder.instance.context);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only JavaScript is enabled; content and file access are turned off before any script
        // runs.
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new m0_2(this, 2));
        attachWebView(webView);
        if (webView != null) {
            String script = this.script;
            if (!TextUtils.isEmpty(script)) {
                try {
                    webView.evaluateJavascript(script, null);
                } catch (IllegalStateException e) {
                    // Falls back to a javascript: URL when evaluateJavascript throws
                    // IllegalStateException.
                    webView.loadUrl("javascript: " + script);
                }
            }
        }
        Iterator iterator = this.params.keySet().iterator();
        if (iterator.hasNext()) {
            String key = (String) iterator.next();
            // a non-empty parameter map is not handled and fails here
            com.mbridge.msdk.activity.a_2.t(this.params.get(key));
            throw null;
        }
        // Taken only after the script step, so onStop measures elapsed time from this point.
        startNanos = System.nanoTime();
    }

    @Override
    public final void handleResult(DismissClickListener userLookupSpec, SessionContext executionResult) {

        JSONObject jsonResult = new JSONObject();

        // Reads the result's parameters through an unmodifiable view.
        Map<String, Object> inputParameters = Collections.unmodifiableMap(executionResult.parameters);

        Iterator<String> iterator = inputParameters.keySet().iterator();
        if (iterator.hasNext()) {
            Object paramValue = inputParameters.get(iterator.next());
            // a non-empty parameter map is not handled and fails here
            com.mbridge.msdk.activity.a_2.t(paramValue);
            throw null;
        }

        // The JSON result reaches publishSession with no entries added.
        publishSession(userLookupSpec, executionResult, jsonResult);
    }
}
