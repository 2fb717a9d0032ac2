package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/** The reward flow's scope (the activity's lifecycle) and its reward-intent calls to the control server. */
class Scope(activity: ComponentActivity) : CoroutineScope {
    override val coroutineContext: CoroutineContext = activity.lifecycleScope.coroutineContext
    private val client: ControlClient = AppComponent.INSTANCE.get(activity).topicsBackend

    /** The open intent to watch an ad for, made on the server when there is none. */
    fun prepareReward(): ConsentResponse = synchronized(client) {
        val current = client.currentRewardIntent
        if (current != null && (current.state == "CREATED" || current.isPending)) return ConsentResponse.of(current)
        val state = client.state
        val requestId = state.optString("reward_request_id").ifEmpty { UUID.randomUUID().toString() }
        state.put("reward_request_id", requestId)
        client.tokenStore.save(state)
        val response = ControlClient.requestWithDefaults(client, "POST", "/v1/rewards/intents", JSONObject().put("request_id", requestId), requestId, 40)
        val intent = ControlClient.parseRewardIntent(response.optJSONObject("intent") ?: response)
        state.put("reward_intent_id", intent.id)
        state.remove("reward_request_id")
        client.tokenStore.save(state)
        ConsentResponse.of(intent)
    }

    /** Gives up an intent no ad will be shown for, so the next request makes a fresh one. */
    fun tryLoadNext(intentId: String) {
        try {
            synchronized(client) {
                client.dismissReward(intentId)
                client.state.remove("reward_intent_id")
                client.tokenStore.save(client.state)
            }
        } catch (ignored: Exception) {
            // the server expires it on its own
        }
    }

    /** The intent the server still holds for this installation, if any. */
    fun fetchPendingReward(): ConsentResponse? = ConsentResponse.of(client.currentRewardIntent)
}
