package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/** An item animator that tracks its running change animations in r. */
public class y20 extends DefaultItemAnimator {
    public final ArrayList r = new ArrayList();

    /** Reports one item's animation as finished. */
    public final void c(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Reports all animations finished once none is left running. */
    public final void i() {
        if (r.isEmpty() && !isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
