/*
 * Reports the outcome of an intent-open attempt once. The first onResult dismisses the host on
 * success when asked, stores the boolean in the results map under the params' event_id, and sends
 * the whole map as an openIntentAsync event. Later calls and status updates are ignored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class OpenIntentCallback implements OpenIntentListener
{
	public final boolean dismissOnSuccess;
	
	public final WebHost host;
	
	public final HashMap results;
	
	public final Map params;
	
	public boolean completed;
	
	public OpenIntentCallback(IntentOpener opener, boolean dismissOnSuccess, WebHost host, HashMap results, Map params)
	{
		this.dismissOnSuccess = dismissOnSuccess;
		this.host = host;
		this.results = results;
		this.params = params;
		Objects.requireNonNull(opener);
		this.completed = false;
	}
	
	@Override
	public final void onResult(boolean result)
	{
		if(this.completed)
		{
			return;
		}
		WebHost currentHost = this.host;
		// host must be an EventTarget, and a WebHostView when this branch runs.
		if((result) && (this.dismissOnSuccess))
		{
			((WebHostView)currentHost).dismiss();
		}
		this.completed = true;
		HashMap resultMap = this.results;
		resultMap.put((String)this.params.get("event_id"), Boolean.valueOf(result));
		((EventTarget)currentHost).sendEvent("openIntentAsync", resultMap);
	}
	
	@Override
	public final void onStatus(int status)
	{}
}
