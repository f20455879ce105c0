/*
 * Receives the outcome of QueryInfo.generate and routes it into a SignalCollector. A failure
 * stores the message in the collector's signal response and then calls g on its completer. A
 * success hands the placement id, the query string and the QueryInfo to onSignalGenerated.
 */
package obvinia;

import androidx.recyclerview.widget.p0_2;

import collector.SignalCollector;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import response.SignalResponse;

public final class SignalCallback extends QueryInfoGenerationCallback {

    public final String placementId;
    public final SignalCollector holder;
    /**
     * Selects a branch in both callbacks, yet every branch does the same thing, so any value
     * behaves like 0.
     */
    public final int kind;

    public SignalCallback(String placementId, SignalCollector holder, int kind) {
        this.kind = kind;
        this.placementId = placementId;
        this.holder = holder;
    }

    @Override
    public final void onFailure(String s) {
        SignalResponse signalResponse;
        p0_2 p0;
        switch (this.kind) {
            case 0:
                signalResponse = (SignalResponse) holder.signalResponse;
                signalResponse.errorMessage = s;
                p0 = (p0_2) holder.completer;
                break;
            case 1:
                signalResponse = (SignalResponse) holder.signalResponse;
                signalResponse.errorMessage = s;
                p0 = (p0_2) holder.completer;
                break;
            default:
                signalResponse = (SignalResponse) holder.signalResponse;
                signalResponse.errorMessage = s;
                p0 = (p0_2) holder.completer;
                break;
        }
        // Called once after the switch, after the error message has been set.
        p0.g();
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        switch (this.kind) {
            case 0:
                // The query string is read from queryInfo here, so the collector receives it
                // together with the full object.
                holder.onSignalGenerated(placementId, queryInfo.getQuery(), queryInfo);
                break;
            case 1:
                holder.onSignalGenerated(placementId, queryInfo.getQuery(), queryInfo);
                break;
            default:
                holder.onSignalGenerated(placementId, queryInfo.getQuery(), queryInfo);
                break;
        }
    }
}
