/*
 * A marker binder interface that HsdpServiceProxy implements for the bound service.
 */
package unnamed;

import android.os.IInterface;

public interface HsdpService extends IInterface {
}
