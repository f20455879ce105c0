/*
 * Applies each AdResult to a NativeAdLoader's views. For every state it sets the ad frame and
 * shimmer visibility, and for AdResultLoaded it builds the ad view and puts it into the frame. How
 * the view is built depends on the SDK's mediationProvider: 0 inflates the ad's layout as a
 * NativeAdView and fills its asset views from the NativeAd, and 1 adds the ready-made adView.
 * After a loaded state it may show a tester toast, and when showOnLoad is set it passes
 * loadOptions to a DispatchingFunction1 on the loader. invoke creates an instance per state
 * through create and runs the body at once.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.model.LoadedNativeAd;
import app.ads.result.AdResult;
import app.ads.result.AdResultError;
import app.ads.result.AdResultHidden;
import app.ads.result.AdResultLoaded;
import app.ads.result.AdResultLoading;
import app.lansalor.async.DispatchingFunction1;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sdk.AdSdk;
import app.util.PrayerAlarmUtils;

public final class NativeAdPopulator extends SuspendLambda implements Function2<AdResult, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final NativeAdLoader this$0;

    public NativeAdPopulator(NativeAdLoader nativeAdLoader, Continuation continuation) {
        super(2, continuation);
        this.this$0 = nativeAdLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        NativeAdPopulator populator = new NativeAdPopulator(this.this$0, continuation);
        populator.L$0 = obj;
        return populator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(AdResult adResult, Continuation<? super Unit> continuation) {
        NativeAdPopulator populator = (NativeAdPopulator) create(adResult, continuation);
        Unit unit = Unit.INSTANCE;
        populator.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        PrayerAlarmUtils.throwOnFailure(obj);
        AdResult adState = (AdResult) this.L$0;
        NativeAdLoader nativeAdLoadera = this.this$0;
        // Visibility is updated for every state, not only loaded ones, so an error or hidden state
        // hides the frame even if an ad was shown earlier.
        FrameLayout frameLayout = nativeAdLoadera.frameLayout;
        if (frameLayout != null) {
            // The frame stays visible unless the state is the error or hidden singleton, or the
            // loader reports its ad as not visible. Identity comparison works here because both of
            // those states are single INSTANCE objects.
            boolean z2 = true;
            if (adState == AdResultError.INSTANCE || adState == AdResultHidden.INSTANCE || !nativeAdLoadera.isAdVisible()) {
                z2 = false;
            }
            nativeAdLoadera.updateVisibility(frameLayout, z2);
        }
        ShimmerFrameLayout shimmerFrameLayout = nativeAdLoadera.shimmerLayout;
        if (shimmerFrameLayout != null) {
            // The shimmer shows only for AdResultLoading while no ad has been shown yet.
            nativeAdLoadera.updateVisibility(shimmerFrameLayout, adState instanceof AdResultLoading && nativeAdLoadera.shownAd == null);
        }
        if (adState instanceof AdResultLoaded) {
            FrameLayout adFrameLayout = nativeAdLoadera.frameLayout;
            Context context2 = nativeAdLoadera.context2;
            // Building needs both the frame and the shimmer. If either one is null, no view is
            // built, yet the toast and showOnLoad steps below still run.
            if (adFrameLayout != null && nativeAdLoadera.shimmerLayout != null) {
                AdSdk adsSdk = AdSdk.getInstance();
                LoadedNativeAd loadedAd = ((AdResultLoaded) adState).ad;
                ShimmerFrameLayout shimmerLayout = nativeAdLoadera.shimmerLayout;
                NativeAd loadedNativeAd = loadedAd.nativeAd;
                View adView = loadedAd.adView;
                // With neither a NativeAd nor a prepared view there is nothing to show, so the
                // shimmer is hidden (8 is View.GONE) and the frame is left as it was.
                if (loadedNativeAd == null && adView == null) {
                    shimmerLayout.setVisibility(8);
                    Log.e("ElrinoAd", "populateNativeAdView failed : native is not loaded ");
                } else {
                    Log.d("ElrinoAd", "populateNativeAdView MediationProvider: " + adsSdk.config.mediationProvider);
                    int mediationProvider = adsSdk.config.mediationProvider;
                    // A provider value other than 0 or 1, or provider 1 without an adView, builds
                    // nothing and leaves the shimmer as the visibility step set it.
                    if (mediationProvider != 0) {
                        // Provider 1 shows loadedAd.adView as is, with no asset binding; the
                        // shimmer is stopped and the frame emptied before the view is added.
                        if (mediationProvider == 1 && adView != null) {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(8);
                            adFrameLayout.setVisibility(0);
                            adFrameLayout.removeAllViews();
                            // A view can have only one parent, and addView throws
                            // IllegalStateException otherwise; note that the old parent is emptied
                            // entirely, not only of adView.
                            if (adView.getParent() != null) {
                                ((ViewGroup) adView.getParent()).removeAllViews();
                            }
                            adFrameLayout.addView(adView);
                        }
                    } else {
                        // The layout's root must be a NativeAdView or this cast throws
                        // ClassCastException. Inflating with a null root means the root's layout
                        // params are not applied.
                        NativeAdView native_ad_view = (NativeAdView) LayoutInflater.from(context2).inflate(loadedAd.layoutRes, null);
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(8);
                        adFrameLayout.setVisibility(0);
                        NativeAd nativeAd = loadedAd.nativeAd;
                        // findViewById returns null when the layout lacks ad_media, in which case
                        // no media content is bound.
                        native_ad_view.setMediaView((MediaView) native_ad_view.findViewById(R.id.ad_media));
                        if (native_ad_view.getMediaView() != null && nativeAd != null) {
                            // The media content is bound one second later, and only if
                            // the layout contains ad_media and a native ad is present.
                            native_ad_view.getMediaView().postDelayed(() -> native_ad_view.getMediaView().setMediaContent(nativeAd.getMediaContent()), 1000L);
                        }
                        // Each asset view is registered with the NativeAdView so the SDK can tie
                        // clicks and impressions to it; a layout missing an id registers null for
                        // that asset.
                        native_ad_view.setHeadlineView(native_ad_view.findViewById(R.id.ad_headline));
                        native_ad_view.setBodyView(native_ad_view.findViewById(R.id.ad_body));
                        native_ad_view.setCallToActionView(native_ad_view.findViewById(R.id.ad_call_to_action));
                        native_ad_view.setIconView(native_ad_view.findViewById(R.id.ad_app_icon));
                        native_ad_view.setPriceView(native_ad_view.findViewById(R.id.ad_price));
                        native_ad_view.setStarRatingView(native_ad_view.findViewById(R.id.ad_stars));
                        native_ad_view.setAdvertiserView(native_ad_view.findViewById(R.id.ad_advertiser));
                        // Each asset is filled in its own try block, so a missing view, a wrong
                        // view type or a null NativeAd skips only that asset. With a null nativeAd
                        // every block fails and only stack traces are printed.
                        try {
                            ((TextView) native_ad_view.getHeadlineView()).setText(nativeAd.getHeadline());
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                        try {
                            if (nativeAd.getBody() == null) {
                                // A missing body makes the view INVISIBLE (4), which keeps its
                                // space so the layout does not shift; the call to action, price,
                                // rating and advertiser work the same way.
                                native_ad_view.getBodyView().setVisibility(4);
                            } else {
                                native_ad_view.getBodyView().setVisibility(0);
                                ((TextView) native_ad_view.getBodyView()).setText(nativeAd.getBody());
                            }
                        } catch (Exception exc2) {
                            exc2.printStackTrace();
                        }
                        try {
                            if (nativeAd.getCallToAction() == null) {
                                // Objects.requireNonNull turns a missing call-to-action view into
                                // a NullPointerException, which the catch absorbs.
                                View callToActionView = native_ad_view.getCallToActionView();
                                Objects.requireNonNull(callToActionView);
                                callToActionView.setVisibility(4);
                            } else {
                                View callToActionView = native_ad_view.getCallToActionView();
                                Objects.requireNonNull(callToActionView);
                                callToActionView.setVisibility(0);
                                ((TextView) native_ad_view.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }
                        } catch (Exception exc3) {
                            exc3.printStackTrace();
                        }
                        try {
                            if (nativeAd.getIcon() == null) {
                                View iconView = native_ad_view.getIconView();
                                Objects.requireNonNull(iconView);
                                // The icon alone uses GONE (8), so a missing icon frees its space.
                                iconView.setVisibility(8);
                            } else {
                                ((ImageView) native_ad_view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                native_ad_view.getIconView().setVisibility(0);
                            }
                        } catch (Exception exc4) {
                            exc4.printStackTrace();
                        }
                        try {
                            if (nativeAd.getPrice() == null) {
                                View priceView = native_ad_view.getPriceView();
                                Objects.requireNonNull(priceView);
                                priceView.setVisibility(4);
                            } else {
                                View priceView = native_ad_view.getPriceView();
                                Objects.requireNonNull(priceView);
                                priceView.setVisibility(0);
                                ((TextView) native_ad_view.getPriceView()).setText(nativeAd.getPrice());
                            }
                        } catch (Exception exc5) {
                            exc5.printStackTrace();
                        }
                        try {
                            if (nativeAd.getStarRating() == null) {
                                View starRatingView = native_ad_view.getStarRatingView();
                                Objects.requireNonNull(starRatingView);
                                starRatingView.setVisibility(4);
                            } else {
                                View starRatingView = native_ad_view.getStarRatingView();
                                Objects.requireNonNull(starRatingView);
                                ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                                native_ad_view.getStarRatingView().setVisibility(0);
                            }
                        } catch (Exception exc6) {
                            exc6.printStackTrace();
                        }
                        try {
                            if (nativeAd.getAdvertiser() == null) {
                                native_ad_view.getAdvertiserView().setVisibility(4);
                            } else {
                                ((TextView) native_ad_view.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                native_ad_view.getAdvertiserView().setVisibility(0);
                            }
                        } catch (Exception exc7) {
                            exc7.printStackTrace();
                        }
                        // The NativeAd is attached only after every asset view is registered and
                        // filled, so the SDK sees the finished view.
                        native_ad_view.setNativeAd(nativeAd);
                        // Clearing the frame first replaces any earlier ad view instead of
                        // stacking a second one.
                        adFrameLayout.removeAllViews();
                        adFrameLayout.addView(native_ad_view);
                    }
                }
            }
            if (AdSdk.getInstance().showMessageTester) {
                // Duration 0 is Toast.LENGTH_SHORT, and the text is the ad's source name followed
                // by (native).
                Toast.makeText(context2, ((AdResultLoaded) adState).ad.getSourceName() + "(native)", 0).show();
            }
            // The DispatchingFunction1 is built on every loaded state but invoked only when
            // showOnLoad is set.
            DispatchingFunction1 dispatchingFunction1 = new DispatchingFunction1(nativeAdLoadera, 2);
            if (nativeAdLoadera.showOnLoad) {
                dispatchingFunction1.invoke(nativeAdLoadera.loadOptions);
            }
        }
        return Unit.INSTANCE;
    }
}
