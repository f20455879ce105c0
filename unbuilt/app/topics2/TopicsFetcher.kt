/*
 * Fetches ad topics through the platform TopicsManager, turning its executor-and-callback call
 * into a suspending one and copying each returned topic into a TopicEntry.
 */
package app.topics2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.concurrent.TaskExecutor
import app.os.ContinuationCallback
import com.applovin.impl.sdk.b0_2
import com.facebook.appevents.g_2
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val manager: TopicsManager) : g_2() {

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        b0_2.d()
            .setAdsSdkName(request.adsSdkName)
            .build()

    override suspend fun j(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)
        // Suspends until the callback built around this continuation resumes it; a fresh
        // TaskExecutor(8) is created for every request.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            val executor = TaskExecutor(8)
            val callback = ContinuationCallback(continuation)
            manager.getTopics(topicsRequest, executor, callback)
        }
        // Keeps the response's topic order; an empty topic list gives an empty TopicsResult.
        val topics = response.topics.map { topic ->
            TopicEntry(
                topic.taxonomyVersion,
                topic.modelVersion,
                topic.topicId,
            )
        }
        return TopicsResult(topics)
    }
}
