// Stand-in for android-gif-drawable's GifDrawable (its native decoder does not load on the JVM): decodes with GifDecoder, plays on the main looper, and adds setmStopIndex/setmStopTime (hold one frame for a given time each loop).
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable, Runnable {

    private final GifDecoder mDecoder;
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> mListeners = new CopyOnWriteArrayList<>();
    private int mFrame;
    private int mLoopCount;
    private int mLoops;
    private float mSpeed = 1f;
    private boolean mRunning;
    private int mStopIndex = -1;
    private int mStopTime;

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(readAll(assets.open(assetName)));
    }

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        this(readAll(res.openRawResource(id)));
    }

    private GifDrawable(byte[] data) throws IOException {
        mDecoder = new GifDecoder(data);
        // The library's GifDrawable draws with bitmap filtering on, while this stub turns it off.
        mPaint.setFilterBitmap(false); // dots stay sharp when scaled
        mLoopCount = mDecoder.loopCount;
        mBitmap = Bitmap.createBitmap(Math.max(1, mDecoder.width), Math.max(1, mDecoder.height), Bitmap.Config.ARGB_8888);
        showFrame(0);
        start(); // like the library, a new drawable plays at once
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    @Override
    public void start() {
        if (mRunning) return;
        if (mLoopCount != 0 && mLoops >= mLoopCount) { // finished: play again from the start
            mLoops = 0;
            showFrame(0);
        }
        mRunning = true;
        schedule();
    }

    @Override
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    /** Shows the frame at the given time (ms) of one loop. */
    public void seekTo(int position) {
        int frame = 0, t = 0;
        for (int i = 0; i < mDecoder.frames.size(); i++) {
            if (t > position) break;
            frame = i;
            t += delay(i);
        }
        showFrame(frame);
        schedule();
    }

    /** 0 plays forever. */
    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        mListeners.add(listener);
    }

    /** Frame delays are divided by factor. */
    public void setSpeed(float factor) {
        // This stub accepts any factor, unlike the library, which throws IllegalArgumentException
        // for a factor of zero or less.
        mSpeed = factor;
    }

    public int getNumberOfFrames() {
        return mDecoder.frames.size();
    }

    /** Frame index that is held for the stop time (see setmStopTime) each loop. */
    public void setmStopIndex(int index) {
        mStopIndex = index;
    }

    /** How long (ms) the frame set by setmStopIndex stays. */
    public void setmStopTime(int time) {
        mStopTime = time;
    }

    @Override
    public void run() {
        int next = mFrame + 1;
        if (next >= mDecoder.frames.size()) {
            mLoops++;
            boolean done = mLoopCount != 0 && mLoops >= mLoopCount;
            if (done) mRunning = false; // stays on the last frame
            for (AnimationListener l : mListeners) l.onAnimationCompleted(mLoops - 1);
            if (!mRunning) return; // done, or a listener stopped it
            next = 0;
        }
        showFrame(next);
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(this);
        if (mRunning && isVisible() && mDecoder.frames.size() > 1)
            mHandler.postDelayed(this, mFrame == mStopIndex && mStopTime > 0 ? mStopTime : (long) (delay(mFrame) / mSpeed));
    }

    private int delay(int i) {
        int d = mDecoder.frames.get(i).delay;
        return d < 20 ? 100 : d; // as browsers play 0/10 ms delays
    }

    private void showFrame(int i) {
        mFrame = i;
        int w = mBitmap.getWidth(), h = mBitmap.getHeight();
        if (w * h == mDecoder.width * mDecoder.height)
            mBitmap.setPixels(mDecoder.render(i), 0, w, 0, 0, w, h);
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) mHandler.removeCallbacks(this);
        else if (changed) schedule();
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // This stub always reports TRANSLUCENT, whereas the library reports OPAQUE for a fully
        // opaque GIF drawn at full alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.height;
    }
}
