/*
 * A stateless function object that builds a new AdRequest2 on each call.
 */
package ads.loader

import app.ads.callback.AdRequest2

object AdRequestFactory : () -> AdRequest2 {
    override fun invoke(): AdRequest2 {
        return AdRequest2()
    }
}
