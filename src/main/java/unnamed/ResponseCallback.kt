package unnamed

import android.util.CloseGuard
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Kind 17 resumes a speed tester's suspended call: a successful response is handed to the callback
 * as an Exchange and its result resumes the caller; an error status or a failure resumes it with
 * the exception. The response is closed either way.
 */
class ResponseCallback(
    private val kind: Int,
    private val continuation: CancellableContinuation<Any?>,
    private val tester: SpeedTester,
    private val callback: FunctionOne,
) {
    fun onResponse(call: HttpCall, response: HttpCall.HttpResponse) {
        try {
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            continuation.resume(callback.invoke(Exchange(call)))
        } catch (error: Throwable) {
            continuation.resumeWithException(error)
        } finally {
            response.close()
            (call.callbackHolder as? CloseGuard)?.close()
        }
    }

    fun onFailure(call: HttpCall, error: IOException) {
        (call.callbackHolder as? CloseGuard)?.close()
        continuation.resumeWithException(error)
    }
}
