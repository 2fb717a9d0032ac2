package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;

/** Turns an input into a future result. */
public interface ya5 {
    ListenableFuture p(Object input) throws IOException;
}
