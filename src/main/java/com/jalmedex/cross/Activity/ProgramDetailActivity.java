/*
 * Shows one device's programs, for the serial in the launching Intent, using a function-button
 * fragment and a program list fragment. It sends the current program to the device through
 * ConfigActivity. The send button is enabled only for a non-demo serial with at least one program.
 * That rule is applied in onCreate, again before each send click, and after ConfigActivity returns
 * an edit result. The list fragment supplies both the program count and the GUID that is sent.
 */
package com.jalmedex.cross.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.Fragment.ProgramDetailFragment.FunButtonFragment.FunBtnsFragment;
import com.jalmedex.cross.Fragment.ProgramList.ProgramListFragment;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.socketlib.ConfigActivity;

import java.util.List;

public class ProgramDetailActivity extends BaseActivity {
    private static final String TAG = "ProgramDetailActivity";

    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;

    @BindView(R.id.btn_send_program)
    Button btn_send_program;

    //新建 或 编辑模式时候用到的GUID
    private String mGUID = null;
    private Cross_Program mEditCrossProgram;
    private List<Cross_Program_Item> mEditCrossProgramItems;


    //记录对Program和ProgramItem的操作动作
    private ConstList.emDoActionProgramType mDoActionProgramType;


    /**
     * Set in BuildUI and used by every enable check and by the send path for the count and the
     * current GUID.
     */
    private ProgramListFragment programListFragment;

    private DaoSession daoSession;

    private Cross mCross;

    /**
     * The enable rule is checked again before acting. A click launches ConfigActivity only when
     * the list is not empty and the serial is not the demo one.
     */
    @OnClick({R.id.btn_send_program})
    public void onClicked(View view) {

        // ignore repeated clicks within 1.2 seconds
        if (System.currentTimeMillis() - mStartTime < ConstList.MIN_CLICK_DELAY_TIME) {
            return;
        }
        mStartTime = System.currentTimeMillis();
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_send_program:

                if (mSN.equals(ConstList.DefaultDemoSN) == false) {
                    btn_send_program.setVisibility(View.VISIBLE);
                    btn_send_program.setEnabled(true);
                    // The true just set is replaced at once by the count test. For example, 0
                    // programs leaves the button disabled, while 3 enables it.
                    btn_send_program.setEnabled(programListFragment.GetCurrentProgramCount() > 0);
                } else {
                    btn_send_program.setVisibility(View.VISIBLE);
                    btn_send_program.setEnabled(false);
                }

                if (btn_send_program.isEnabled()) {
                    intent = new Intent(this, ConfigActivity.class);
                    intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                    //获取当前Programe的GUID
                    long guidNumber = programListFragment.GetCurrentGUID();
                    intent.putExtra(getString(R.string.app_cross_program_guid), String.valueOf(guidNumber));
                    intent.putExtra(getString(R.string.app_cross_send_Mode), getString(R.string.app_cross_send_Mode1Value));
                    startActivityForResult(intent, ConstList.REQUEST_SendProgram);
                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two edit result codes refresh the list and check the button again. The request
        // code is not examined.
        if (resultCode == ConstList.RESULT_EditProgram_Edit_NoChange || resultCode == ConstList.RESULT_EditProgram_Edit_Change) {
            programListFragment.notifyDataSetChanged();
            // For the demo serial the button keeps the disabled state set in onCreate.
            if (mSN.equals(ConstList.DefaultDemoSN) == false) {
                btn_send_program.setEnabled(programListFragment.GetCurrentProgramCount() > 0);
            }
        }
    }

    private String mSN;

    /**
     * Time of the last accepted click. It starts at 0, so the first click passes the delay check.
     */
    private long mStartTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);


        Intent intent = getIntent();
        mSN = intent.getStringExtra(getString(R.string.app_Cross_SN));

        BindActivity();

        // The cast needs a ColorDrawable background, and the status bar takes the toolbar's color.
        int color_actionBar = ((ColorDrawable) mToolbar.getBackground()).getColor();
        int color_statusBar = color_actionBar;
        StatusBarUtils.setColor(this, color_statusBar, 0);

        // BuildUI must run before the enable check below, because that check reads
        // programListFragment.
        BuildUI();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (mSN.equals(ConstList.DefaultDemoSN) == false) {
            btn_send_program.setVisibility(View.VISIBLE);
            btn_send_program.setEnabled(true);
            btn_send_program.setEnabled(programListFragment.GetCurrentProgramCount() > 0);
        } else {
            btn_send_program.setVisibility(View.VISIBLE);
            btn_send_program.setEnabled(false);
        }

    }

    private void BuildUI() {
        // Both fragments take the serial through their constructors. The list fragment is kept for
        // its program count and current GUID. A recreated activity keeps the restored fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.fun_btns_container) == null) {
            FunBtnsFragment funButtonFragment = new FunBtnsFragment(mSN);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fun_btns_container, funButtonFragment).commit();
        }

        // Looking the fragment up by container first reuses a restored instance, so
        // programListFragment refers to the fragment actually in the layout.
        programListFragment = (ProgramListFragment) getSupportFragmentManager().findFragmentById(R.id.program_container);
        if (programListFragment == null) {
            programListFragment = new ProgramListFragment(mSN);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.program_container, programListFragment).commit();
        }
    }

    private void BindActivity() {
        //绑定Activity ButterKnife
        ButterKnife.bind(this);
    }
}
