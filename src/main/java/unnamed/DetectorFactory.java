package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import com.briverix.jellyvpn.view.ImageTouchView;

/**
 * Makes the gesture detectors of an ImageTouchView: kind 0 pinch-zooms between minScale and
 * maxScale, kind 1 pans and flings a zoomed image, drags an unzoomed one vertically, double tap
 * toggles the zoom and a single tap clicks the view.
 */
public final class DetectorFactory implements ActionSupplier {
    public final Context context;
    public final ImageTouchView view;
    public final int kind;

    public DetectorFactory(Context context, ImageTouchView view, int kind) {
        this.context = context;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomTo(view.getCurrentScale() * detector.getScaleFactor());
                    return true;
                }
            });
        }
        return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return view.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(view.canPan ? view.minScale : view.maxScale);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (view.canPan) {
                    view.translateX -= distanceX;
                    view.translateY -= distanceY;
                    ImageTouchView.clampTranslation(view);
                    view.invalidate();
                } else if (view.getTranslationY() != 0.0f || Math.abs(distanceY) > Math.abs(distanceX)) {
                    view.setTranslationY(view.getTranslationY() - distanceY);
                    view.getOnExitingWithPercent().invoke(Math.abs(view.getTranslationY()) / Math.max(1, view.getHeight()));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!view.canPan) {
                    return false;
                }
                int xBound = (int) Math.max(0.0f, (view.bitmap.getWidth() * view.maxScale - view.getWidth()) / 2.0f);
                int yBound = (int) Math.max(0.0f, (view.bitmap.getHeight() * view.maxScale - view.getHeight()) / 2.0f);
                OverScroller scroller = ImageTouchView.scrollerOf(view);
                scroller.fling((int) view.translateX, (int) view.translateY, (int) velocityX, (int) velocityY, -xBound, xBound, -yBound, yBound);
                view.postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        if (scroller.computeScrollOffset()) {
                            view.translateX = scroller.getCurrX();
                            view.translateY = scroller.getCurrY();
                            ImageTouchView.clampTranslation(view);
                            view.invalidate();
                            view.postOnAnimation(this);
                        }
                    }
                });
                return true;
            }
        });
    }

    /** Sets the scale within bounds; back at minScale the image is centred again. */
    private void zoomTo(float scale) {
        float clamped = Math.max(view.minScale, Math.min(scale, view.maxScale));
        view.canPan = clamped > view.minScale;
        if (!view.canPan) {
            view.translateX = 0.0f;
            view.translateY = 0.0f;
        }
        view.setCurrentScale(clamped);
    }
}
