/*
 * Shows a screen with a toolbar and one button that copies a fixed link to the clipboard and then
 * asks the system to open the same link with an ACTION_VIEW intent. onCreate sets the layout,
 * binds the toolbar, tints the status bar with the toolbar's color and makes the back arrow finish
 * the screen. It then looks up the button by hand and attaches the click listener.
 */
package com.jalmedex.cross.Activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.R;

public class SAVActivity extends BaseActivity {
    Activity mContext;
    Button btn_qb_pour;
    /**
     * Link that the button both copies and opens.
     */
    String urlStr = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=com.teamviewer.quicksupport.market";

    private void DBConfigInit() {

    }

    private void BuildUI() {
        // The cast needs the toolbar background to be a plain ColorDrawable, and the status bar
        // gets that same color. This line needs mToolbar to be bound already.
        StatusBarUtils.setColor(this, ((ColorDrawable) mToolbar.getBackground()).getColor(), 0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sav);
        mContext = this;
        // Binding must come before BuildUI, because BuildUI reads mToolbar, which is null until
        // bound.
        BindActivity();
        DBConfigInit();
        BuildUI();
        btn_qb_pour = findViewById(R.id.btn_qb_pour);
        btn_qb_pour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is copied before the intent starts, so it is on the clipboard whether
                // or not a viewer opens.
                copyContentToClipboard(urlStr, mContext);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStr));
                startActivity(intent);
            }
        });
    }


    private void BindActivity() {
        ButterKnife.bind(this);
    }

    public void copyContentToClipboard(String content,
                                                 Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is the description of the clip. The content is stored as plain text and replaces
        // the current primary clip.
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
    }

}
