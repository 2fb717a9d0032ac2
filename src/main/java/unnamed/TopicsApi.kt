package unnamed

import android.adservices.topics.GetTopicsRequest

object TopicsApi {
    @JvmStatic
    fun newRequestBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** Asks that the call be recorded as an observation of the caller. */
    @JvmStatic
    fun configureRequest(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder =
        builder.setShouldRecordObservation(true)
}
