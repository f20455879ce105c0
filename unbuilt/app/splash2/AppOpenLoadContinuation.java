/*
 * Holds the suspended state of BaseSplashAdActivity.loadAd; on resumption invokeSuspend keeps the
 * incoming value in result, sets the top bit of labelBits and calls loadAd again with this frame.
 */
package app.splash2;

import app.suspend.SuspendContinuation;
import app.suspendimpl.ContinuationFrame;

public final class AppOpenLoadContinuation extends ContinuationFrame {
    public Object result;
    
    public long loadTime;
    
    public int labelBits;
    
    public final BaseSplashAdActivity owner;
    
    public AppOpenLoadContinuation(BaseSplashAdActivity baseSplashAdActivity, SuspendContinuation continuation) {
        super(continuation);
        this.owner = baseSplashAdActivity;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return BaseSplashAdActivity.loadAd(this.owner, this);
    }
}
