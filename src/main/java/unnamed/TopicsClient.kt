/*
 * Wraps the platform Topics manager in one suspend call. requestTopics builds a GetTopicsRequest
 * through buildRequest, suspends until TopicsCallback resumes the coroutine with the manager's
 * response, then maps that response through toTopicsResult. Both steps are open, so a subclass can
 * change how requests are built or how results are shaped.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsClient(
    private val manager: TopicsManager,
) {
    open fun buildRequest(params: TopicsParams): GetTopicsRequest {
        val request = TopicsApi.configureRequest(TopicsApi.newRequestBuilder(), params).build()
        return request
    }

    open fun toTopicsResult(response: android.adservices.topics.GetTopicsResponse): TopicsResult {
        val topics = ArrayList<TopicInfo>()
        // Each returned topic becomes one TopicInfo in response order, so an empty response gives
        // an empty list.
        for (topic in response.topics) {
            topics.add(
                TopicInfo(
                    id = topic.topicId,
                    version = topic.taxonomyVersion,
                    model = topic.modelVersion,
                ),
            )
        }
        return TopicsResult(topics = topics, seed = ExtraData)
    }

    open suspend fun requestTopics(params: TopicsParams): TopicsResult {
        val request = buildRequest(params)
        // Cancelling the caller abandons this wait, because suspendCancellableCoroutine resumes
        // with cancellation.
        return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            manager.getTopics(request, ImmediateExecutor.INSTANCE, TopicsCallback(continuation))
        }.let(::toTopicsResult)
    }
}
