package unnamed;

import android.view.View;

/**
 * Kind 7 fades a view in over 300 ms.
 */
public final class AnimationFactory {
    public AnimationFactory(int kind) {
    }

    public void animate(View view) {
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(300L).start();
    }
}
