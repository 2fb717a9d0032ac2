package unnamed;

import android.content.Context;

public interface jv3 extends pw5 {
    Context a();
}
