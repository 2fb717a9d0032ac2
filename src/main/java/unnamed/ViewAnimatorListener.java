/*
 * Cleans up after one view animation of an item change run by a ChangeTrackingItemAnimator. When
 * the animation ends, the listener detaches itself from the ViewPropertyAnimator and restores the
 * view's alpha and translation. It then tells the owner the item has finished, removes that item
 * from runningChangeAnimations and finally asks the owner to report completion if it is idle.
 * onAnimationStart does no work beyond dereferencing the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Kind 0 finishes holder.oldHolder and any other kind finishes holder.newHolder. The two branches are otherwise
 * identical.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ChangeTrackingItemAnimator owner;
    public final ItemChangeInfo holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewAnimatorListener(ChangeTrackingItemAnimator owner, ItemChangeInfo holder, ViewPropertyAnimator propertyAnimator, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.animator = propertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int currentKind = this.kind;
        ItemChangeInfo changeHolder = this.holder;
        ChangeTrackingItemAnimator itemAnimator = this.owner;
        View targetView = this.view;
        ViewPropertyAnimator propertyAnimator = this.animator;
        switch (currentKind) {
            case 0:
                // Clearing the listener first keeps this end callback from firing again if the
                // same ViewPropertyAnimator runs another animation.
                propertyAnimator.setListener(null);
                // Alpha 1 and zero translation put the view back in its resting state, so a reused
                // view doesn't keep a faded or shifted look.
                targetView.setAlpha(1.0f);
                targetView.setTranslationX(0.0f);
                targetView.setTranslationY(0.0f);
                // finishItemAnimation is called, then the item is removed from runningChangeAnimations,
                // then dispatchFinishedIfIdle runs last so it sees runningChangeAnimations
                // without this item.
                itemAnimator.finishItemAnimation(changeHolder.oldHolder);
                itemAnimator.runningChangeAnimations.remove(changeHolder.oldHolder);
                itemAnimator.dispatchFinishedIfIdle();
                return;
            default:
                propertyAnimator.setListener(null);
                targetView.setAlpha(1.0f);
                targetView.setTranslationX(0.0f);
                targetView.setTranslationY(0.0f);
                itemAnimator.finishItemAnimation(changeHolder.newHolder);
                itemAnimator.runningChangeAnimations.remove(changeHolder.newHolder);
                itemAnimator.dispatchFinishedIfIdle();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // getClass() only throws NullPointerException when owner is null. Neither kind
                // does any start work.
                this.owner.getClass();
                return;
            default:
                this.owner.getClass();
                return;
        }
    }
}
