/*
 * Base activity that checks the application's status flag on creation; when it is not the normal
 * value, it asks the application to reinitialise and finishes itself.
 */
package com.jalmedex.cross;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (JalmeDexApplication.APP_STATUS != JalmeDexApplication.APP_STATUS_NORMAL) {
            Log.i("liunianprint:", "reInitApp");
            JalmeDexApplication.reInitApp();
            finish();
            return;
        }
    }
}
