/*
 * Hosts ProgramsForLoadFragment for one device, identified by the serial from the launching
 * Intent. onCreate reads the serial, binds the toolbar and sets up the ZXing library's display
 * options. It then gives the status bar the toolbar's color, wires the back arrow to finish, and
 * adds the fragment with that serial.
 */
package com.jalmedex.cross.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.Fragment.LoadProgram.ProgramsForLoadFragment;
import com.jalmedex.cross.R;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class LoadProgramActivity extends BaseActivity {

    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;


    /**
     * Must be read before BuildUI, which passes it to the fragment's constructor.
     */
    private String mSN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_program);

        Intent intent = getIntent();
        mSN = intent.getStringExtra(getString(R.string.app_Cross_SN));

        // Binding must come before BuildUI, which reads mToolbar.
        BindActivity();

        DBConfigInit();


        BuildUI();
    }


    private void BuildUI() {
        int color_actionBar = ((ColorDrawable) mToolbar.getBackground()).getColor();
        int color_statusBar = color_actionBar;
        StatusBarUtils.setColor(this, color_statusBar, 0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The fragment receives the serial through its constructor and is placed in
        // grid_container, unless a recreated activity already has it back.
        if (getSupportFragmentManager().findFragmentById(R.id.grid_container) == null) {
            ProgramsForLoadFragment programsForLoadFragment = new ProgramsForLoadFragment(mSN);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.grid_container, programsForLoadFragment).commit();
        }
    }


    /**
     * Besides the view binding, initializes the ZXing library's display options with this activity
     * as context.
     */
    private void BindActivity() {
        //绑定Activity ButterKnife
        ButterKnife.bind(this);
        //绑定扫描二维码Activity
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void DBConfigInit() {

    }

}
