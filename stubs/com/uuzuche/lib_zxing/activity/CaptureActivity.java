// Stand-in for lib_zxing's CaptureActivity (not served by any registry): instead of the camera, the code's text is typed in (or pre-filled from extra "result_string").
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike lib_zxing, which decodes the code from the camera preview, this returns whatever text is
 * in the box when OK is pressed, and Cancel returns RESULT_CANCELED with an empty string.
 */
public class CaptureActivity extends Activity {

    /** Extras of the result bundle, as the real scanner returns them. */
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private EditText mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mText = new EditText(this);
        String given = getIntent().getStringExtra(RESULT_STRING);
        if (given != null) mText.setText(given);
        root.addView(mText);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(RESULT_OK, RESULT_SUCCESS, mText.getText().toString());
            }
        });
        root.addView(ok);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(RESULT_CANCELED, RESULT_FAILED, "");
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private void finishWith(int resultCode, int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, type);
        bundle.putString(RESULT_STRING, text);
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(resultCode, data);
        finish();
    }
}
