/*
 * An instance provider that also hands out an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider extends InstanceProvider {
    Context getContext();
}
