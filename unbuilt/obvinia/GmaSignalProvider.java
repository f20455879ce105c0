/*
 * Produces ad signals with the Google Mobile Ads query-info API. generateSignal maps the requested
 * ad format, builds a default AdRequest and starts QueryInfo.generate. The SignalCallback it
 * passes later reports through a SignalCollector that bundles the completer, the lifecycleOwner
 * field and the signal response. Requests without a placement id get an error message right away.
 */
package obvinia;

import adformat.AdFormatType;

import android.content.Context;

import androidx.lifecycle.j0_2;
import androidx.recyclerview.widget.p0_2;

import collector.SignalCollector;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import response.SignalResponse;

import signalbase.AdType;

public final class GmaSignalProvider extends AdType {

    public j0_2 lifecycleOwner;

    @Override
    public final void generateSignal(final Context context,
                                     final String placementId,
                                     final AdFormatType adFormat,
                                     final p0_2 completer,
                                     final SignalResponse signalResponse) {

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        SignalCollector holder = new SignalCollector(completer, lifecycleOwner, signalResponse);

        AdFormat format;
        // Ordinal 0 maps to interstitial, 1 to rewarded, and 2 or any other ordinal to banner, so
        // reordering AdFormatType changes this mapping.
        switch (adFormat.ordinal()) {
            case 0:
                format = AdFormat.INTERSTITIAL;
                break;
            case 1:
                format = AdFormat.REWARDED;
                break;
            case 2:
                format = AdFormat.BANNER;
                break;
            default:
                format = AdFormat.BANNER;
                break;
        }
        // The result arrives asynchronously in SignalCallback with kind 0, not when this call
        // returns.
        QueryInfo.generate(context,
                format,
                adRequest,
                new SignalCallback(placementId, holder, 0));
    }

    @Override
    public final void generateSignalWithoutPlacementId(Context context, final AdFormatType adFormat, p0_2 completer, SignalResponse signalResponse) {

        final String errorMessage = "Operation Not supported: %s.";
        String msg = String.format(
                errorMessage, "GMA v2000 - SCAR signal retrieval without a placementId not relevant");

        // The error text is stored before the completer is called, so it is already in place when
        // the completer runs.
        signalResponse.errorMessage = msg;
        completer.g();
    }

    public GmaSignalProvider(int type) {
        super(type);
    }
}
