/*
 * Reads from a tunnel file descriptor through a one-byte pushback buffer; close first releases the
 * holder's backend, cast to TunnelBackend, then closes the underlying stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class TunnelInputStream extends PushbackInputStream {
    public final TunnelHolder holder;

    public TunnelInputStream(TunnelHolder tunnelHolder, ParcelFileDescriptor.AutoCloseInputStream inputStream) {
        super(inputStream, 1);
        this.holder = tunnelHolder;
    }

    @Override
    public final synchronized void close() throws IOException {
        ((TunnelBackend) this.holder.backend).release();
        super.close();
    }
}
