/*
 * A test screen whose button opens a horizontal progress dialog, fed by a background thread. The
 * thread counts `index` up every 150 ms and posts what=1 messages with progress 0 to 100 to
 * MyHandler on the main thread, then a what=2 message that dismisses the dialog. The `index` and
 * `flay` fields are shared between that thread and the UI. Another click creates a new dialog and
 * resets both fields while the earlier thread may still run.
 */
package com.jalmedex.cross.socketlib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import com.jalmedex.cross.R;
import com.jalmedex.cross.socketlib.utils.ToolUtil;

import java.lang.ref.WeakReference;

public class WaitActivity extends Activity {
    static String TAG = "WaitActivity";
    ProgressDialog progressDialog;
    Button mButlog;
    int index = 0;
    boolean flay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait);
        mButlog = findViewById(R.id.log);
        // Created on the main thread in onCreate, so the handler runs on the main looper and
        // exists before any click starts a worker.
        myHandler = new MyHandler(this);
        mButlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDialog();
            }
        });
    }

    /**
     * 加载框
     */
    public void setDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示");
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setMessage("数据传输中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置ProgressDialog样式为水平进度条
        progressDialog.setMax(100);//ProgressDialog的总进度
        progressDialog.setCancelable(true);//蒙层可以取消
        progressDialog.setIndeterminate(false);
        progressDialog.show();//显示
        // Resetting here restarts the count from 0 for each new dialog.
        index = 0;
        flay = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flay) {
                    SystemClock.sleep(150);
                    // At 150 ms a step, reaching 100 takes about 15 s (101 steps), and the dismiss
                    // message follows on the next step.
                    if (index <= 100) {
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = index;
                        myHandler.sendMessage(message);
                    } else if (index >= 101) { // a second click's thread also counts: 101 can be skipped
                        myHandler.sendEmptyMessage(2);
                        flay = false;
                    }
                    index++;
                }
            }
        }).start();

    }

    MyHandler myHandler;

    /**
     * Static and holding the screen only weakly, so queued messages do not keep a closed activity
     * in memory.
     */
    private static final class MyHandler extends Handler {
        WeakReference<WaitActivity> mMainActivityWeakReference;

        public MyHandler(WaitActivity activity) {
            mMainActivityWeakReference = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WaitActivity activity = mMainActivityWeakReference.get();
            if (activity == null) {
                return; // the screen is gone: nothing to show the step on
            }
            switch (msg.what){
                case 1:
                    // Always updates the most recently created dialog, even when an older thread
                    // sent the message.
                    activity.progressDialog.setProgress(msg.arg1);
                    ToolUtil.loge(TAG, "handleMessage: " + msg.arg1);
                    break;
                case 2:
                    activity.progressDialog.dismiss();
                    ToolUtil.loge(TAG, "handleMessage: " + "进度条完毕");
                    break;
            }

        }
    }
}
