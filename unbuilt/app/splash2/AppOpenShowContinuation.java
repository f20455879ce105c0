/*
 * Suspension frame for owner.showAd; invokeSuspend stores the resumed value, sets the top bit of
 * labelBits and re-enters showAd, passing null for its four other arguments along with this frame.
 */
package app.splash2;

import app.suspend.SuspendContinuation;
import app.suspendimpl.ContinuationFrame;

public final class AppOpenShowContinuation extends ContinuationFrame {
    
    public Object result;
    
    public int labelBits;
    public final BaseSplashAdActivity owner;
    public AppOpenShowContinuation(BaseSplashAdActivity baseSplashAdActivity, SuspendContinuation continuation) {
        super(continuation);
        this.owner = baseSplashAdActivity;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.showAd(null, null, null, null, this);
    }
}
