// Stand-in for SignSeekBar (com.zhouyou, not served by any registry): a SeekBar with integer steps min..max, set up through getConfigBuilder(), that reports to an OnProgressChangedListener.
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SignSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The finger left the bar. */
        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        /** A change by the user is over (after a drag, or at once for a key press). */
        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private SignConfigBuilder mConfig;
    private OnProgressChangedListener mListener;
    private int mMin;
    private boolean mTracking;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnSeekBarChangeListener(this);
    }

    /** The settings now in use; change some and call build(). */
    public SignConfigBuilder getConfigBuilder() {
        if (mConfig == null) mConfig = new SignConfigBuilder(this);
        mConfig.min = mMin;
        mConfig.max = mMin + getMax();
        mConfig.progress = mMin + getProgress();
        return mConfig;
    }

    void config(SignConfigBuilder c) {
        mMin = Math.round(c.min);
        setMax(Math.round(c.max) - mMin);
        setProgress(Math.round(c.progress) - mMin);
        if (c.thumbColor != 0 && getThumb() != null) getThumb().setColorFilter(c.thumbColor, PorterDuff.Mode.SRC_IN);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mListener == null) return;
        int value = mMin + progress;
        mListener.onProgressChanged(this, value, value, fromUser);
        if (fromUser && !mTracking) mListener.getProgressOnFinally(this, value, value, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTracking = false;
        if (mListener == null) return;
        int value = mMin + getProgress();
        mListener.getProgressOnActionUp(this, value, value);
        mListener.getProgressOnFinally(this, value, value, true);
    }
}
