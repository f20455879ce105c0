/*
 * A zero-argument lambda whose invoke fetches TaskService from the ServiceLocator instance for the
 * stored context, once per call.
 */
package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator
import kotlin.jvm.internal.Lambda
import service.TaskService

class b_2(private val context: Context) : Lambda<TaskService>(0), Function0<TaskService> {
    override fun invoke(): TaskService {
        return ServiceLocator.getInstance(context).getService<TaskService>(TaskService::class.java)
    }
}
