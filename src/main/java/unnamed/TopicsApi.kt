package unnamed

import android.adservices.topics.GetTopicsRequest

object TopicsApi {
    @JvmStatic
    fun newRequestBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** Names the calling SDK and says whether the call is recorded as an observation of it. */
    @JvmStatic
    fun configureRequest(builder: GetTopicsRequest.Builder, params: TopicsParams): GetTopicsRequest.Builder =
        builder.setAdsSdkName(params.adsSdkName).setShouldRecordObservation(params.shouldRecordObservation)
}
