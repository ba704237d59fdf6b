/*
 * Plays the splash GIF once from its first frame, and when that single pass ends it opens
 * MainActivity and closes itself. onCreate marks the app status as normal, binds the GIF view and
 * mutes Logger output. It then resets and restarts the drawable with this activity as its
 * animation listener.
 */
package com.jalmedex.cross.Activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.MainActivity;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashGifActivity extends BaseActivity implements AnimationListener {


    private void BindActivity() {
        ButterKnife.bind(this);
        // The adapter reports nothing as loggable, so all Logger output is dropped. The adapter of
        // an earlier screen is cleared first, so that it does not keep that screen.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }


    @BindView(R.id.gifLogo)
    GifImageView gifImageView;
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status is set before super.onCreate, so it is already in place while the base
        // onCreate runs.
        JalmeDexApplication.APP_STATUS = JalmeDexApplication.APP_STATUS_NORMAL;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_gif);
        BindActivity();
        // The cast needs the layout's GIF view to hold a GifDrawable.
        GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
        // Stopping and seeking to frame 0 starts the pass from the beginning, whatever state the
        // drawable was in. A loop count of 1 means one pass, so onAnimationCompleted fires once.
        gifDrawable.stop();
        gifDrawable.seekTo(0);
        gifDrawable.setLoopCount(1);
        gifDrawable.addAnimationListener(this);
        gifDrawable.setSpeed(1.0f);
        gifDrawable.start();


    }


    @Override
    public void onAnimationCompleted(int loopNumber) {
        // Calling finish after starting MainActivity takes the splash off the back stack, so
        // pressing back there does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
