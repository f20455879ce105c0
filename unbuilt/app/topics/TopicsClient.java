/*
 * Picks a Topics API fetcher that matches the device's AdServices extension level and exposes
 * fetches as a future. create uses TopicsFetcherApi5 at extension 5 or higher, TopicsFetcherApi4
 * at exactly 4 on SDK 30 or later, and returns null otherwise. fetchTopics runs the fetch as an
 * async coroutine and wraps it with ViewFinder.toFuture.
 */
package app.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adservices.AdServicesInfo;

import app.topics2.TopicsFetcher;
import app.topics2.TopicsFetcherApi4;
import app.topics2.TopicsFetcherApi5;
import app.topics2.TopicsRequest;

import concurrent.ViewFinder;

import coroutinecontext.CoroutineContexts;

import coroutines.CoroutineScopeKt;
import coroutines.Dispatchers;

import dispatching.CoroutineDispatcher;

import futures.TopicsFuture;

import intrinsics.Assertions;

/**
 * Public wrapper around the platform Topics API (via [TopicsFetcher]).
 */
public final class TopicsClient {

    public final TopicsFetcher delegate;

    public TopicsClient(TopicsFetcher delegate) {
        this.delegate = delegate;
    }

    public static @Nullable TopicsClient create(@NonNull Context context) {
        Assertions.checkNotNullParameter(context, "context");
        int sdkInt = Build.VERSION.SDK_INT;

        AdServicesInfo ext = AdServicesInfo.INSTANCE;
        // The extension version is only read on SDK 30 or later. Earlier devices count as 0, fall
        // through both branches, and get a null client.
        int extVersion = (sdkInt >= 30) ? ext.getVersion() : 0;

        @Nullable
        TopicsFetcher fetcher;
        if (extVersion >= 5) {
            Object serviceSSE = context.getSystemService(TopicsManager.class);
            // Throws if the system service lookup returns null, so a fetcher is never built around
            // a null TopicsManager.
            Assertions.checkNotNullExpressionValue(serviceSSE,
                    "context.getSystemService\u2026opicsManager::class.java)");
            TopicsManager topicsManager = (TopicsManager) serviceSSE;
            fetcher = new TopicsFetcherApi5(topicsManager);
        } else if (sdkInt >= 30 && ext.getVersion() == 4) {
            Object serviceSSE = context.getSystemService(TopicsManager.class);
            Assertions.checkNotNullExpressionValue(serviceSSE,
                    "context.getSystemService\u2026opicsManager::class.java)");
            TopicsManager topicsManager = (TopicsManager) serviceSSE;
            fetcher = new TopicsFetcherApi4(topicsManager);
        } else {
            fetcher = null;
        }

        // Callers must check for null before calling fetchTopics, since null means neither fetcher
        // applies on this device.
        return fetcher != null ? new TopicsClient(fetcher) : null;
    }

    @NonNull
    public TopicsFuture fetchTopics(@NonNull TopicsRequest request) {
        Assertions.checkNotNullParameter(request, "request");
        // Touches the dispatchers holder so it is initialized.
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // Each call builds a new scope from CoroutineContexts.context and hands this client and
        // the request to FetchTopicsAction. The returned future comes from that async coroutine.
        return ViewFinder.toFuture(CoroutineScopeKt.async(
                CoroutineScopeKt.CoroutineScope(CoroutineContexts.context),
                null, new FetchTopicsAction(this, request, null), 3));
    }

}
