package app.startup2

import app.loader.ResourceAwaiter
import app.lansalor.async.ResourceTask
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity

suspend fun resourceLoadCoroutine(activity: VslTemplate2Language1Activity) {
    // Suspends until the ResourceTask built from the activity's m and 5 completes.
    ResourceAwaiter.awaitResource(
        ResourceTask(
            activity.m,
            5
        )
    )
}
