/*
 * Displays one bitmap scaled around the view centre and panned by translateX and translateY. Pinch
 * and other gesture input go to lazily created detectors, and flings use a lazily created
 * scroller. fitImage, run on every resize, centres the bitmap and picks minScale as the fitting
 * scale and maxScale as the filling scale. onDraw applies the pan in proportion to where
 * currentScale sits between those two scales. dispatchTouchEvent decides whether the parent may
 * intercept moves. onTouchEvent stops a running fling, fires the exit callback after a large
 * downward drag, and routes events to a detector.
 */
package com.briverix.jellyvpn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import unnamed.ActionSupplier;
import unnamed.ByteStringBuilder;
import unnamed.DefaultActionSupplier;
import unnamed.DetectorFactory;
import unnamed.FunctionOne;
import unnamed.LazyValue;
import unnamed.OverScrollerFactory;

public final class ImageTouchView extends View {
    public final LazyValue scaleDetectorLazy;
    public final LazyValue gestureDetectorLazy;
    public final LazyValue overScrollerLazy;

    /**
     * A 1×1 ARGB bitmap shown until a real one is assigned, so the bitmap-size divisions in
     * fitImage never divide by zero.
     */
    public final Bitmap emptyBitmap;
    public Bitmap bitmap;
    public final Paint paint;

    public float currentScale;
    public float minScale;

    /**
     * Scale at which the bitmap covers the whole view; clampTranslation and the edge checks in
     * dispatchTouchEvent measure the pan range at this scale.
     */
    public float maxScale;
    public float offsetX;
    public float offsetY;

    /**
     * Pan at full zoom; onDraw multiplies it by the zoom fraction, so at minScale no pan is drawn.
     */
    public float translateX;
    public float translateY;

    /**
     * Raw screen coordinates of the previous event, used to compute move deltas.
     */
    public float lastTouchX;
    public float lastTouchY;
    public float dragX;
    public float dragY;
    /**
     * While false, moves are released to the parent instead of being kept for panning.
     */
    public boolean canPan;

    public ActionSupplier onExitListener;
    public FunctionOne onExitingListener;

    public ImageTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        this.emptyBitmap = createBitmap;
        this.bitmap = this.emptyBitmap;
        // The detectors and the scroller are built on first getValue rather than here in the
        // constructor.
        this.scaleDetectorLazy = new LazyValue(new DetectorFactory(context, this, 0));
        this.gestureDetectorLazy = new LazyValue(new DetectorFactory(context, this, 1));
        this.overScrollerLazy = new LazyValue(new OverScrollerFactory(context, 2));
        this.onExitListener = new DefaultActionSupplier(4);
        this.onExitingListener = new ByteStringBuilder(7);
        this.paint = new Paint(1);

    }

    public static OverScroller scrollerOf(ImageTouchView view) {
        return view.getOverScroller();
    }

    /**
     * Example: a 1000×2000 view and a 500×500 bitmap give offsets 250 and 750. The bitmap's aspect
     * ratio of 1 exceeds the view's 0.5, so minScale=1000/500=2 (fits the width) and
     * maxScale=2000/500=4 (fills the height). A taller bitmap swaps the roles.
     */
    public void fitImage() {
        this.offsetX = (float) (getWidth() - this.bitmap.getWidth()) / 2;
        this.offsetY = (float) (getHeight() - this.bitmap.getHeight()) / 2;
        if ((((float) this.bitmap.getWidth()) / ((float) this.bitmap.getHeight()))
                > ((float) getWidth()) / ((float) getHeight())) {
            this.minScale = ((float) getWidth()) / ((float) this.bitmap.getWidth());
            this.maxScale = ((float) getHeight()) / ((float) this.bitmap.getHeight());
        } else {
            this.minScale = ((float) getHeight()) / ((float) this.bitmap.getHeight());
            this.maxScale = ((float) getWidth()) / ((float) this.bitmap.getWidth());
        }
        setCurrentScale(this.minScale);
    }

    private GestureDetector getGestureDetector() {
        return (GestureDetector) gestureDetectorLazy.getValue();
    }

    private OverScroller getOverScroller() {
        return (OverScroller) overScrollerLazy.getValue();
    }

    private ScaleGestureDetector getScaleGestureDetector() {
        return (ScaleGestureDetector) scaleDetectorLazy.getValue();
    }

    /**
     * Only adjusts parent interception; every branch still passes the event to super, which leads
     * on to onTouchEvent.
     */
    @Override // android.view.View
    public boolean dispatchTouchEvent(MotionEvent event) {
        float newX = event.getRawX();
        float newY = event.getRawY();

        int action = event.getAction();
        // Barring the parent on ACTION_DOWN lets this view receive the whole gesture until a later
        // move releases it.
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dx = newX - this.lastTouchX;
            float dy = newY - this.lastTouchY;
            if (getTranslationY() != 0.0f) {
                // While the view is dragged vertically, keep the parent from intercepting
                getParent().requestDisallowInterceptTouchEvent(true);
                // The last touch position is not updated during the drag
                return super.dispatchTouchEvent(event);
            } else {
                if (!this.canPan) {
                    // Not zoomed in: let the parent take the gesture
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Only mostly horizontal moves are checked. When the pan already sits exactly
                    // at the bound on the side of the motion, the parent may intercept. Exact
                    // equality holds after clampTranslation pins translateX to that bound.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        float dxSign = Math.signum(dx);
                        float translateX = this.translateX;
                        // At the horizontal edge, hand the gesture over to the parent
                        if (dxSign < 0.0f) {
                            if (translateX == -(((float) this.bitmap.getWidth()) * this.maxScale - ((float) getWidth())) / 2.0f) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (translateX == (((float) this.bitmap.getWidth()) * this.maxScale - ((float) getWidth())) / 2.0f) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }

        }
        this.lastTouchX = newX;
        this.lastTouchY = newY;

        return super.dispatchTouchEvent(event);
    }

    // Keeps the translation within the bounds of the image at maximum scale
    public static void clampTranslation(ImageTouchView view) {
        float xBound = (((float) view.bitmap.getWidth()) * view.maxScale - ((float) view.getWidth())) / 2.0f;
        view.translateX = Math.min(view.translateX, xBound);
        view.translateX = Math.max(view.translateX, -xBound);
        float yBound = (((float) view.bitmap.getHeight()) * view.maxScale - ((float) view.getHeight())) / 2.0f;
        view.translateY = Math.min(view.translateY, yBound);
        view.translateY = Math.max(view.translateY, -yBound);
    }


    public float getCurrentScale() {
        return this.currentScale;
    }

    /**
     * Every scale change triggers a redraw.
     */
    public void setCurrentScale(float currentScale) {
        this.currentScale = currentScale;
        invalidate();
    }

    public ActionSupplier getOnExit() {
        return this.onExitListener;
    }

    /**
     * Passing null here makes onTouchEvent throw once a drag passes the exit threshold.
     */
    public void setOnExit(ActionSupplier onExit) {
        ActionSupplier onExit2 = onExit;
        this.onExitListener = onExit2;
    }

    public FunctionOne getOnExitingWithPercent() {
        return this.onExitingListener;
    }

    public void setOnExitingWithPercent(FunctionOne onExitingWithPercent) {
        FunctionOne onExitingWithPercent2 = onExitingWithPercent;
        this.onExitingListener = onExitingWithPercent2;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with minScale 2, maxScale 4 and currentScale 3 the fraction is 0.5, so a
        // translateX of 500 draws as 250. Equal scales use 1 so there is no division by zero.
        float percent = this.maxScale == this.minScale ? 1.0f : (this.currentScale - this.minScale) / (this.maxScale - this.minScale);
        canvas.translate(this.translateX * percent, this.translateY * percent);
        // Canvas operations compose, so the pan is applied on top of scaling about the view
        // centre. The bitmap is drawn at the centring offsets in unscaled coordinates.
        canvas.scale(this.currentScale, this.currentScale, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        canvas.drawBitmap(this.bitmap, this.offsetX, this.offsetY, this.paint);
    }

    // Refit the image whenever the view is resized
    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {

        MotionEvent motionEvent = event;
        // A new touch halts any fling still running on the scroller.
        if (!getOverScroller().isFinished()) {
            getOverScroller().forceFinished(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Example: for a height of 2000, a translationY of 250 gives 0.125 and exits, while
            // 150 does not. Upward drags give a negative ratio and never exit.
            if (((double) (getTranslationY() / ((float) getHeight()))) > 0.1d) {
                this.onExitListener.invoke();
            }
            // Whether or not exit fired, a released drag snaps back to minScale and zero
            // translation.
            if (getTranslationY() != 0.0f) {
                // Reset the scale and translation
                setCurrentScale(this.minScale);
                setTranslationY(0.0f);
                setTranslationX(0.0f);
            }
        }
        // The scale detector sees every event. While a pinch is in progress its result is returned
        // and the gesture detector is skipped. Otherwise the gesture detector's result is
        // returned.
        boolean scaleResult = getScaleGestureDetector().onTouchEvent(motionEvent);
        return getScaleGestureDetector().isInProgress() ? scaleResult : getGestureDetector().onTouchEvent(motionEvent);
    }
}
