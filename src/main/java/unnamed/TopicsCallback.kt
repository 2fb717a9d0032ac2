/*
 * Bridges the platform OutcomeReceiver callback to a suspended coroutine. A response resumes the
 * waiting caller with the value, and an error makes the caller throw that exception. A
 * continuation can be resumed only once, so each instance must receive just one outcome.
 */
package unnamed

import android.adservices.topics.GetTopicsResponse
import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes continuation with the topics response or the error. */
class TopicsCallback(private val continuation: Continuation<GetTopicsResponse>) :
    OutcomeReceiver<GetTopicsResponse, Exception> {
    override fun onResult(result: GetTopicsResponse) = continuation.resume(result)

    override fun onError(error: Exception) = continuation.resumeWithException(error)
}
