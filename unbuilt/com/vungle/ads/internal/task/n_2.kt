/*
 * A zero-argument lambda whose invoke fetches the y_2 service from the ServiceLocator instance for
 * the stored context.
 */
package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator
import com.vungle.ads.internal.network.y_2
import kotlin.jvm.internal.Lambda

class n_2(private val context: Context) : Lambda<y_2>(0), Function0<y_2> {
    override fun invoke(): y_2 {
        return ServiceLocator.getInstance(context).getService<y_2>(y_2::class.java)
    }
}
