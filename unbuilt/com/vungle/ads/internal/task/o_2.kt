/*
 * A zero-argument lambda whose invoke fetches the a_2 service from the ServiceLocator instance for
 * the stored context, once per call.
 */
package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator
import com.vungle.ads.internal.executor.a_2
import kotlin.jvm.internal.Lambda

class o_2(private val context: Context) : Lambda<a_2>(0), Function0<a_2> {
    override fun invoke(): a_2 {
        return ServiceLocator.getInstance(context).getService<a_2>(
            a_2::class.java
        )
    }
}
