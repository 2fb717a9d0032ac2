package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/** An item animator that tracks its running change animations in runningChangeAnimations. */
public class ChangeTrackingItemAnimator extends DefaultItemAnimator {
    public final ArrayList runningChangeAnimations = new ArrayList();

    /** Reports one item's animation as finished. */
    public final void finishItemAnimation(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Reports all animations finished once none is left running. */
    public final void dispatchFinishedIfIdle() {
        if (runningChangeAnimations.isEmpty() && !isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
