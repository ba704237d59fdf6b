// Stand-in for GifView (com.cunoraz.gifview, not served by any registry): a View that plays the GIF given as android:src or by setGifResource, through the GifDrawable stand-in.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class GifView extends View {

    private GifDrawable mGif;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The GIF is read from android:src here; the GifView library reads its own gif attribute
        // instead, so a layout that uses only that attribute shows nothing in this stub.
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) setGifResource(src);
    }

    /** A GIF in res/drawable or res/raw; plays at once. */
    public void setGifResource(int resId) {
        if (mGif != null) {
            mGif.stop();
            mGif.setCallback(null);
        }
        try {
            mGif = new GifDrawable(getResources(), resId);
            mGif.setCallback(this);
        } catch (IOException e) {
            mGif = null;
        }
        requestLayout();
        invalidate();
    }

    public void play() {
        if (mGif != null) mGif.start();
    }

    public void pause() {
        if (mGif != null) mGif.stop();
    }

    public boolean isPlaying() {
        return mGif != null && mGif.isRunning();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mGif == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(
                resolveSize(mGif.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mGif.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mGif == null || mGif.getIntrinsicWidth() <= 0 || mGif.getIntrinsicHeight() <= 0) return;
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min((float) w / mGif.getIntrinsicWidth(), (float) h / mGif.getIntrinsicHeight());
        int gw = Math.round(mGif.getIntrinsicWidth() * scale), gh = Math.round(mGif.getIntrinsicHeight() * scale);
        int left = getPaddingLeft() + (w - gw) / 2, top = getPaddingTop() + (h - gh) / 2;
        mGif.setBounds(left, top, left + gw, top + gh);
        mGif.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mGif || super.verifyDrawable(who);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (mGif != null) mGif.setVisible(isVisible, false);
    }
}
