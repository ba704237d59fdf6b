// Stand-in for PhotoView (com.bm.library, not served by any registry): an ImageView that, once enable() is called, zooms by pinch and toggles 1x/2.5x on a double tap.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean mZoomEnabled;
    private float mScale = 1f;
    private GestureDetector mTaps;
    private ScaleGestureDetector mPinch;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns zooming on. */
    public void enable() {
        mZoomEnabled = true;
        mTaps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(mScale > 1f ? 1f : 2.5f, e.getX(), e.getY());
                return true;
            }
        });
        mPinch = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(mScale * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    /**
     * This stub scales the whole view about the touch point and gives no panning, unlike
     * PhotoView, which zooms the image inside the view and lets it be dragged.
     */
    private void zoom(float scale, float x, float y) {
        mScale = Math.max(1f, Math.min(scale, 4f));
        setPivotX(x);
        setPivotY(y);
        setScaleX(mScale);
        setScaleY(mScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) return super.onTouchEvent(event);
        mPinch.onTouchEvent(event);
        mTaps.onTouchEvent(event);
        return true;
    }
}
