/*
 * Shows the settings screen for one device and routes each button to another screen or action. The
 * device's serial comes from the launching Intent. onCreate reads the serial into mSN, binds the
 * views, then gives the status bar the toolbar's color. The config, upgrade and summer screens
 * receive mSN as an Intent extra. Every click first passes a time check on mStartTime. The upgrade
 * button goes through the generated permission dispatcher, which calls back into showUpgradePage.
 * The delete button removes the device's stored records from inside a confirmation dialog
 * callback.
 */
package com.jalmedex.cross.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.MainActivity;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.socketlib.ConfigActivity;
import com.jalmedex.cross.socketlib.SummerActivity;
import com.jalmedex.cross.socketlib.UpgradeActivity;

import java.util.List;

public class DeviceSettingActivity extends BaseActivity {

    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;

    /**
     * One handler serves all the bound buttons and tells them apart by view id. mStartTime is
     * updated before the switch, so even a click that matches no case starts a new quiet period.
     */
    @OnClick({R.id.btn_manual, R.id.btn_base_config, R.id.btn_summer, R.id.btn_upgrade, R.id.btn_sav, R.id.btn_delete, R.id.btn_advance_config})
    public void onClicked(View view) {
        // ignore repeated clicks within 1.2 seconds
        if (System.currentTimeMillis() - mStartTime < ConstList.MIN_CLICK_DELAY_TIME) {
            return;
        }
        mStartTime = System.currentTimeMillis();
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_base_config:

                intent = new Intent(DeviceSettingActivity.this, ConfigActivity.class);
                intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                // No program is selected on this path, so the GUID extra is the fixed value -1,
                // sent as the string "-1", with send mode 2.
                long guidNumber = -1;
                intent.putExtra(getString(R.string.app_cross_program_guid), String.valueOf(guidNumber));
                intent.putExtra(getString(R.string.app_cross_send_Mode), getString(R.string.app_cross_send_Mode2Value));
                startActivityForResult(intent, ConstList.REQUEST_SendProgram);
                break;
            case R.id.btn_upgrade:
                // The upgrade screen is not opened here. The dispatcher either calls
                // showUpgradePage at once or asks for the storage permission and calls it later
                // from onRequestPermissionsResult.
                DeviceSettingActivityPermissionsDispatcher.showUpgradePageWithPermissionCheck(this);
                break;
            case R.id.btn_sav:
                Intent savIntent = new Intent(this, SAVActivity.class);
                startActivity(savIntent);
                break;
            case R.id.btn_delete:

                // The dialog is shown first and its listeners are attached afterwards. The first
                // listener goes with the OK text and the second with Cancel, in the order given to
                // btnText.
                final NormalDialog normalDialog = new NormalDialog(this);
                normalDialog.content(getString(R.string.i18n_confirm_delete_cross_content))
                        .title(getString(R.string.i18n_confirm_title))
                        .btnText(getString(R.string.i18n_ok), getString(R.string.i18n_cancel))
                        .show();
                normalDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // The demo serial is never deleted. For it, OK only closes the
                                // dialog.
                                if (mSN.equals(ConstList.DefaultDemoSN) == false) {
                                    DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();

                                    //删除当前二维码
                                    daoSession.getCross_QRCodeDao().deleteByKey(mSN);

                                    //删除当前属性
                                    daoSession.getCross_PropertyDao().deleteByKey(mSN);

                                    //删除所有当前SN的program
                                    List<Cross_Program> crossPrograms = daoSession.queryBuilder(Cross_Program.class).where(Cross_ProgramDao.Properties.SN.eq(mSN)).list();
                                    // Each program's items are deleted before the program row.
                                    // resetCross_program_items drops the cached list so the getter
                                    // reloads the items from the database. deleteInTx then removes
                                    // that loaded list in one transaction.
                                    for (int i = 0; i < crossPrograms.size(); i++) {
                                        Cross_Program crossProgram = crossPrograms.get(i);
                                        crossProgram.resetCross_program_items();
                                        crossProgram.getCross_program_items();
                                        daoSession.getCross_Program_ItemDao().deleteInTx(crossProgram.getCross_program_items());
                                        daoSession.getCross_ProgramDao().deleteByKey(crossProgram.getGUID());
                                    }
                                    // After deletion the user goes back to MainActivity.
                                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
                                    // existing MainActivity in the task, this one included.
                                    Intent intent = new Intent(DeviceSettingActivity.this, MainActivity.class);
                                    //清除所有之前的Activity
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                normalDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                normalDialog.dismiss();
                            }
                        });
                break;
            case R.id.btn_manual:
                intent = new Intent(this, PDFActivity.class);
                JalmeDexApplication application = (JalmeDexApplication) getApplication();
                DaoSession daoSession = application.getDaoSession();
                // The serial prefix wins over the display type. A serial starting with "LD5" gets
                // Manual-LD5.pdf. Otherwise display type 5 gives Manual-SD.pdf and any other type
                // gives Manual.pdf. For example, an "LD5" serial with type 5 still opens
                // Manual-LD5.pdf.
                Cross mCrossDAO = new Cross(mSN, 0);
                String fileName = "Manual.pdf";
                if (mCrossDAO.getCrossDotMatrixDisplay().getTypeID() == 5) {
                    fileName = "Manual-SD.pdf";
                }

                String mSNManualName = "Manual.pdf";

                if (mSN.startsWith("LD5")) {
                    mSNManualName = "Manual-LD5.pdf";
                } else {
                    mSNManualName = fileName;
                }


                // PDFActivity reads this "FileName" extra as the name of an asset file.
                intent.putExtra("FileName", mSNManualName);
                startActivity(intent);
                break;

            case R.id.btn_summer:
                intent = new Intent(this, SummerActivity.class);
                intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                startActivity(intent);
                break;
        }
    }

    /**
     * Package-private so the dispatcher in the same package can call it. It is reached only while
     * READ_EXTERNAL_STORAGE is held.
     */
    void showUpgradePage() {
        Intent intent = new Intent(DeviceSettingActivity.this, UpgradeActivity.class);
        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
        startActivity(intent);
    }

    /**
     * Device serial, read from the launching Intent in onCreate. The demo-serial comparison in the
     * delete path and the extras passed on depend on it.
     */
    private String mSN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before BindActivity, because ButterKnife looks the views up in
        // it.
        setContentView(R.layout.activity_device_setting);

        Intent intent = getIntent();
        mSN = intent.getStringExtra(getString(R.string.app_Cross_SN));

        BindActivity();

        DBConfigInit();

        BuildUI();
    }

    private void BuildUI() {
        // The cast needs the toolbar background to be a ColorDrawable. Its color is reused so the
        // status bar matches the toolbar.
        int color_actionBar = ((ColorDrawable) mToolbar.getBackground()).getColor();
        int color_statusBar = color_actionBar;
        StatusBarUtils.setColor(this, color_statusBar, 0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Time of the last accepted click in milliseconds. It starts at 0, so the first click always
     * passes the delay check.
     */
    private long mStartTime = 0;

    private void BindActivity() {
        ButterKnife.bind(this);
    }

    private void DBConfigInit() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher finish a pending upgrade request.
        DeviceSettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
