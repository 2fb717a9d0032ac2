package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Kind 0 finishes holder.a and any other kind finishes holder.b. The two branches are otherwise
 * identical.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final y20 owner;
    public final w20 holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorListener(y20 owner, w20 holder, ViewPropertyAnimator propertyAnimator, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.animator = propertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int currentKind = this.kind;
        w20 changeHolder = this.holder;
        y20 itemAnimator = this.owner;
        View targetView = this.view;
        ViewPropertyAnimator propertyAnimator = this.animator;
        switch (currentKind) {
            case 0:
                // The listener is cleared first because a view's property animator is reused, and
                // a stale listener would fire on later animations.
                propertyAnimator.setListener(null);
                // Alpha and translation are reset so the view is left at rest for reuse.
                targetView.setAlpha(1.0f);
                targetView.setTranslationX(0.0f);
                targetView.setTranslationY(0.0f);
                // c is called, then the item is removed from r, then i runs last so it sees r
                // without this item.
                itemAnimator.c(changeHolder.a);
                itemAnimator.r.remove(changeHolder.a);
                itemAnimator.i();
                return;
            default:
                propertyAnimator.setListener(null);
                targetView.setAlpha(1.0f);
                targetView.setTranslationX(0.0f);
                targetView.setTranslationY(0.0f);
                itemAnimator.c(changeHolder.b);
                itemAnimator.r.remove(changeHolder.b);
                itemAnimator.i();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // This only throws NullPointerException if owner is null, and otherwise does
                // nothing.
                this.owner.getClass();
                return;
            default:
                this.owner.getClass();
                return;
        }
    }
}
