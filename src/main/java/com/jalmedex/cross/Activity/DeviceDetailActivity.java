/*
 * Shows one cross device, identified by the SN extra, and routes program creation, copying and
 * editing. onCreate reads the stored Wi‑Fi SSID and password for that SN. It then posts work to
 * the UI thread that builds a Cross, adds the info and program-list fragments, trims old programs
 * and registers a Wi‑Fi scan receiver whose connection updates go to the info fragment. New or
 * copied programs are inserted through the greenDAO session, and their GUID is read back into
 * JalmeDexApplication.EditGUID with IsEditing set before ProgramDetailActivity starts for result.
 * onActivityResult then closes that program by stamping its save time and item count, and reloads
 * it into the Cross and the list.
 */
package com.jalmedex.cross.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import br.com.alnefen.heinsinputdialogs.HeinsInputDialog;
import br.com.alnefen.heinsinputdialogs.interfaces.OnInputStringListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.aes.AESCipher;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.Fragment.DeviceInfo.DeviceInfoFragment;
import com.jalmedex.cross.Fragment.ProgramList.ProgramListFragment;
import com.jalmedex.cross.Interface.UpdateWifiListenner;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.Reciever.WifiReceiver;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_QRCodeDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Cross_Program_Name;

import java.util.Date;
import java.util.List;

/**
 * Shows one cross device (SN passed as an extra) with its info and program list. It creates,
 * copies and edits programs through ProgramDetailActivity. JalmeDexApplication.EditGUID/IsEditing
 * mark the program being edited, so onActivityResult can close it on return.
 */
public class DeviceDetailActivity extends BaseActivity {

    /**
     * Enabled only while the Cross has a current program; this is checked again after BuildUI and
     * after each load or edit result.
     */
    @BindView(R.id.btn_edit_program)
    Button  btn_edit_program;

    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;

    /**
     * Serial number from the launching intent; it keys the QR-code lookup, the Cross and every
     * program query here.
     */
    private String mSN;
    /**
     * SSID and password from the stored QR code for this SN, or empty strings when no record
     * exists.
     */
    private String mSSID;
    private String mPsw;
    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private long mStartTime = 0;

    /**
     * Assigned inside the Runnable posted from onCreate, not in onCreate itself.
     */
    private Cross mCross;
    private DeviceInfoFragment  mDeviceInfoFragment;
    private ProgramListFragment mProgramListFragment;

    /**
     * Created and registered in the Runnable posted from onCreate; onDestroy releases it only if
     * it exists.
     */
    private WifiReceiver wifiReceiver;

    /**
     * Single handler for the setting, new-program and edit-program buttons, dispatched on the
     * clicked view's id.
     */
    @OnClick({R.id.setting, R.id.btn_new_program, R.id.btn_edit_program})
    public void onClicked(View view) {
        // ignore repeated clicks within 1.2 seconds
        if (System.currentTimeMillis() - mStartTime < ConstList.MIN_CLICK_DELAY_TIME) {
            return;
        } else {
            // Only accepted clicks reset the timer, so a run of rejected taps is measured from the
            // last accepted one.
            mStartTime = System.currentTimeMillis();
        }
        switch (view.getId()) {
            case R.id.setting: {
                // Settings open only for a real device; with the demo SN this button does nothing.
                if (!mCross.getSN().equals(ConstList.DefaultDemoSN)) {
                    Intent it = new Intent(DeviceDetailActivity.this, DeviceSettingActivity.class);
                    String SN = mCross.getSN();
                    it.putExtra(getString(R.string.app_Cross_SN), SN);
                    startActivity(it);
                }
                break;
            }
            case R.id.btn_new_program: {
                // Sheet positions map to actions: 0 and 1 ask for a name and create a program,
                // while 2 opens LoadProgramActivity to choose one to copy.
                String[] mItems = {getString(R.string.i18n_new_normal_program), getString(R.string.i18n_new_specil_program),
                        getString(R.string.i18n_import_program)
                };
                ActionSheetDialog dialog = new ActionSheetDialog(DeviceDetailActivity.this, mItems, null);
                dialog.isTitleShow(false)
                        .cancelText(getString(R.string.i18n_cancel))
                        .titleTextSize_SP(14.5f)
                        .show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is both the Type stored on the new Cross_Program and the
                        // program-type extra, so the sheet order must match those type values.
                        if (position == 0 || position == 1) {
                            HeinsInputDialog dialog = new HeinsInputDialog(DeviceDetailActivity.this);
                            dialog.setPositiveButton(new OnInputStringListener() {
                                @Override
                                public boolean onInputString(AlertDialog alertDialog, String input) {
                                    // A blank or whitespace-only name creates nothing; any other
                                    // name is stored as typed, untrimmed.
                                    if (!input.trim().isEmpty()) {
                                        Intent it = new Intent(DeviceDetailActivity.this, ProgramDetailActivity.class);
                                        it.putExtra(getString(R.string.app_Cross_SN), mCross.getSN());
                                        it.putExtra(getString(R.string.app_cross_program_type), position);

                                        // The row is inserted before the editor starts so that
                                        // GetLastAddProgramGUID can read its GUID back as the
                                        // newest for this SN.
                                        NewProgram(
                                                mCross.getSN(),
                                                position,
                                                mCross.getCrossDotMatrixDisplay().getProgramType(),
                                                mCross.getCross_Property().getName(),
                                                input
                                        );
                                        // These flags tell onActivityResult which program to close
                                        // when ProgramDetailActivity returns.
                                        JalmeDexApplication.EditGUID = GetLastAddProgramGUID();
                                        JalmeDexApplication.IsEditing = true;
                                        startActivityForResult(it, ConstList.REQUEST_EditProgram);
                                    }
                                    return false;
                                }
                            });
                            dialog.setTitle(getString(R.string.i18n_program_name));
                            dialog.setHint(getString(R.string.i18n_program_name_hint));
                            dialog.show();
                        } else if (position == 2) {
                            Intent it = new Intent(DeviceDetailActivity.this, LoadProgramActivity.class);
                            it.putExtra(getString(R.string.app_Cross_SN), mCross.getSN());
                            startActivityForResult(it, ConstList.REQUEST_LoadProgram);
                        }
                        // The input dialog's variable is scoped to the if block, so this dismisses
                        // the action sheet, whichever position was chosen.
                        dialog.dismiss();
                    }
                });
                break;
            }
            case R.id.btn_edit_program: {
                Intent it = new Intent(DeviceDetailActivity.this, ProgramDetailActivity.class);
                String SN = mCross.getSN();
                it.putExtra(getString(R.string.app_Cross_SN), SN);
                // With no current program the guid extra stays null and the edit flags keep their
                // earlier values.
                String guid = null;
                if (mCross.getCross_Program() != null) {
                    guid = mCross.getCross_Program().getGUID().toString();
                    JalmeDexApplication.EditGUID = mCross.getCross_Program().getGUID();
                    JalmeDexApplication.IsEditing = true;
                }
                it.putExtra(getString(R.string.app_cross_program_guid), guid);
                // Passes the EditCurrent ordinal as the type, whereas new programs pass sheet
                // position 0 or 1.
                it.putExtra(getString(R.string.app_cross_program_type), ConstList.emDoActionProgramType.EditCurrent.ordinal());
                startActivityForResult(it, ConstList.REQUEST_EditProgram);
                break;
            }
        }
    }

    /**
     * Inserts an empty program for the SN with random off, reset items and send_result -1. The
     * device nickname and the typed program name go into config_json as JSON. The GUID is left to
     * the database, and save time and count are left unset until CloseProgramBy fills them.
     */
    private void NewProgram(String SN, int type, int programType, String nickName, String programName) {
        Gson gson = new Gson();
        Cross_Program_Name programName_obj = new Cross_Program_Name();
        programName_obj.setNickName(nickName);
        programName_obj.setProgramName(programName);

        String projectName_json = gson.toJson(programName_obj);
        Cross_Program cross_program = new Cross_Program();
        cross_program.setSN(SN);
        cross_program.setType(type);
        cross_program.setRandom_enable(0);
        cross_program.setProgramType(programType);
        cross_program.resetCross_program_items();
        cross_program.setConfig_json(projectName_json);
        cross_program.setSend_result(-1);

        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
        daoSession.insert(cross_program);
    }

    /**
     * Returns the highest GUID among this SN's Normal or Specil programs, or -1 when there is
     * none; callers rely on the row they just inserted having that highest GUID.
     */
    private Long GetLastAddProgramGUID() {
        Cross_Program cross_program = new Cross_Program();
        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
        // Clearing the session makes the query read current rows instead of cached entities.
        daoSession.clear();
        cross_program = daoSession.queryBuilder(Cross_Program.class)
                .where(Cross_ProgramDao.Properties.GUID.isNotNull(),
                        Cross_ProgramDao.Properties.SN.eq(mCross.getSN()),
                        Cross_ProgramDao.Properties.Type.in(ConstList.emProgramType.Normal.ordinal(), ConstList.emProgramType.Specil.ordinal()))
                .orderDesc(Cross_ProgramDao.Properties.GUID)
                .limit(1).unique();
        if (cross_program != null)
            return cross_program.getGUID();
        return -1L;
    }

    /**
     * Duplicates a stored program and its items under a new GUID for this device. The copy keeps
     * the type, random flag and program type, takes the current time as save time and takes the
     * source's item count. It takes its nickname from this device and keeps the source's program
     * name when that name can be read.
     */
    private void NewProgramCopyFrom(Long guid) {
        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
        daoSession.clear();
        Cross_Program cross_program = daoSession.queryBuilder(Cross_Program.class)
                .where(Cross_ProgramDao.Properties.GUID.isNotNull(),
                        Cross_ProgramDao.Properties.GUID.eq(guid))
                .unique();
        List<Cross_Program_Item> cross_program_items = daoSession.queryBuilder(Cross_Program_Item.class)
                .where(Cross_Program_ItemDao.Properties.GUID.eq(guid))
                .list();
        // Same text format that CloseProgramBy writes, so both kinds of row sort alike by
        // Save_time.
        String dateString = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
        Cross_Program cp_new = new Cross_Program();
        cp_new.setSN(mCross.getSN());
        cp_new.setType(cross_program.getType());
        cp_new.setSave_time(dateString);
        cp_new.setCount(cross_program_items.size());
        cp_new.setRandom_enable(cross_program.getRandom_enable());
        Gson gson = new Gson();
        Cross_Program_Name name_old = null;
        Cross_Program_Name name_new = new Cross_Program_Name();
        // source becomes 1 only when config_json parses to a non-null object; null, empty or
        // malformed JSON leaves it 0 and the copy gets an empty program name.
        int source = 0;
        try {
            name_old = gson.fromJson(cross_program.getConfig_json(), Cross_Program_Name.class);
            if (name_old != null)
                source = 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        switch (source) {
            case 0: {
                name_new.setProgramName("");
                name_new.setNickName(mCross.getCross_Property().getName());
                break;
            }
            case 1: {
                name_new.setProgramName(name_old.getProgramName());
                name_new.setNickName(mCross.getCross_Property().getName());
                break;
            }
            default:
                break;
        }

        String projectName_json = gson.toJson(name_new, Cross_Program_Name.class);
        cp_new.setConfig_json(projectName_json);
        cp_new.setSend_result(-1);
        cp_new.setProgramType(cross_program.getProgramType());
        cp_new.resetCross_program_items();
        daoSession.insert(cp_new);

        // Reads back the copy's GUID so that each copied item points to the new program, not to
        // the source.
        long last_guid = GetLastAddProgramGUID();
        for (int i = 0; i < cross_program_items.size(); i++) {
            Cross_Program_Item cp = new Cross_Program_Item();
            cp.setGUID(last_guid);
            cp.setNumber(cross_program_items.get(i).getNumber());
            cp.setWork_time_type(cross_program_items.get(i).getWork_time_type());
            cp.setMove_in_type(cross_program_items.get(i).getMove_in_type());
            cp.setMove_out_type(cross_program_items.get(i).getMove_out_type());
            cp.setDiaplay_type(cross_program_items.get(i).getDiaplay_type());
            cp.setReverse_type(cross_program_items.get(i).getReverse_type());
            cp.setMove_speed(cross_program_items.get(i).getMove_speed());
            cp.setStay_time(cross_program_items.get(i).getStay_time());
            cp.setFont_size(cross_program_items.get(i).getFont_size());
            cp.setMini_cross_type(cross_program_items.get(i).getMini_cross_type());
            cp.setPtogram_type(cross_program_items.get(i).getPtogram_type());
            cp.setText_color(cross_program_items.get(i).getText_color());
            cp.setAnimation_color(cross_program_items.get(i).getAnimation_color());
            cp.setContent(cross_program_items.get(i).getContent());
            cp.setConfig_json(cross_program_items.get(i).getConfig_json());
            daoSession.insert(cp);
        }
    }

    /**
     * Ends the edit session by clearing the global flags. It then reloads the program fresh,
     * stamps a save time if none is set, records its current item count and writes it back.
     * insertOrReplace updates the existing row because the entity keeps its GUID.
     */
    private void CloseProgramBy(Long guid) {
        JalmeDexApplication.IsEditing = false;
        JalmeDexApplication.EditGUID = -1L;
        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
        daoSession.clear();
        Cross_Program cross_program = daoSession.queryBuilder(Cross_Program.class)
                .where(
                        Cross_ProgramDao.Properties.GUID.isNotNull(),
                        Cross_ProgramDao.Properties.GUID.eq(guid)
                ).unique();
        List<Cross_Program_Item> cross_program_items = daoSession.queryBuilder(Cross_Program_Item.class)
                .where(Cross_Program_ItemDao.Properties.GUID.eq(guid))
                .list();
        // Only the first close stamps a time, so a program that is edited again keeps its place in
        // the save-time order that OptimizeProgramListCount uses.
        if (cross_program.getSave_time() == null || cross_program.getSave_time().isEmpty()) {
            String dateString = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
            cross_program.setSave_time(dateString);
        }
        cross_program.setCount(cross_program_items.size());
        daoSession.insertOrReplace(cross_program);
    }

    /**
     * Loads the program with this GUID into the Cross, then hands the same GUID to the list
     * fragment's refresh.
     */
    private void LoadProgramBy(Long guid) {
        mCross.LoadProgramBy(guid + "");
        mProgramListFragment.notifyDataSetChanged(guid.longValue());
    }

    /**
     * String form; onActivityResult passes an empty string when the load screen returns without a
     * selection.
     */
    private void LoadProgramBy(String guid) {
        mCross.LoadProgramBy(guid + "");
        mProgramListFragment.notifyDataSetChanged(guid);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The receiver is null if the activity is destroyed before the posted Runnable ran; it is
        // stopped before it is unregistered.
        if (wifiReceiver != null) {
            wifiReceiver.setStop(true);
            unregisterReceiver(wifiReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A load result with a positive GUID copies that program and opens the copy for editing;
        // any other result code reloads with an empty GUID and refreshes the edit button.
        if (requestCode == ConstList.REQUEST_LoadProgram) {
            if (resultCode == ConstList.RESULT_LoadProgram) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null)
                        return;
                    // getLong yields 0 when the key is absent, and the check below treats that as
                    // no selection.
                    Long guid = bundle.getLong(getString(R.string.app_cross_program_guid));
                    if (guid > 0) {
                        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                        // The source row is read here only for its type, which becomes the
                        // editor's type extra.
                        Cross_Program cross_program = daoSession.queryBuilder(Cross_Program.class)
                                .where(Cross_ProgramDao.Properties.GUID.isNotNull(),
                                        Cross_ProgramDao.Properties.GUID.eq(guid)
                                ).unique();

                        Intent it = new Intent(DeviceDetailActivity.this, ProgramDetailActivity.class);
                        it.putExtra(getString(R.string.app_Cross_SN), mCross.getSN());
                        it.putExtra(getString(R.string.app_cross_program_type), cross_program.getType());

                        // The copy is inserted and its GUID recorded before the editor starts, so
                        // the later REQUEST_EditProgram result closes the copy rather than the
                        // source.
                        NewProgramCopyFrom(guid);
                        JalmeDexApplication.EditGUID = GetLastAddProgramGUID();
                        JalmeDexApplication.IsEditing = true;

                        startActivityForResult(it, ConstList.REQUEST_EditProgram);
                    }
                }
            } else {
                LoadProgramBy("");
                btn_edit_program.setEnabled(mCross.getCross_Program() != null);
            }
        }
        // Whatever the editor's result code, a pending edit is closed and reloaded.
        if (requestCode == ConstList.REQUEST_EditProgram) {
            if (JalmeDexApplication.IsEditing) {
                // Read before CloseProgramBy, which resets EditGUID to -1.
                long guid = JalmeDexApplication.EditGUID;
                CloseProgramBy(guid);
                LoadProgramBy(Long.valueOf(guid));
                btn_edit_program.setEnabled(mCross.getCross_Program() != null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*控制总节目量，删除多余的*/
    private void OptimizeProgramListCount() {
        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
        List<Cross_Program> optimize_program_items = daoSession.queryBuilder(Cross_Program.class)
                .where(Cross_ProgramDao.Properties.SN.eq(mCross.getSN()))
                .orderDesc(Cross_ProgramDao.Properties.Save_time)
                .list();
        if (optimize_program_items.size() > ConstList.MaxHistoryProgramsCount) {
            for (int i = ConstList.MaxHistoryProgramsCount; i < optimize_program_items.size(); i++) {
                Cross_Program cp = optimize_program_items.get(i);
                // Resetting drops any cached item list, so the getter loads the items fresh from
                // the database before they are deleted.
                cp.resetCross_program_items();
                cp.getCross_program_items();
                daoSession.getCross_Program_ItemDao().deleteInTx(cp.getCross_program_items());
                daoSession.getCross_ProgramDao().deleteByKey(cp.getGUID());

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        String SN = mSN;
        BindActivity();
        // The status bar takes the toolbar's color; the cast requires the toolbar background to be
        // a ColorDrawable.
        ColorDrawable colorDrawable = (ColorDrawable) mToolbar.getBackground();
        int mColor = colorDrawable.getColor();
        StatusBarUtils.setColor(this, mColor, 0);
        // unique() returns null when no QR code is stored for this SN and throws if more than one
        // matches.
        DaoSession daoSession = (((JalmeDexApplication) JalmeDexApplication.getInstance()).getDaoSession());
        Cross_QRCode cross_qrCode = daoSession.queryBuilder(Cross_QRCode.class)
                .where(Cross_QRCodeDao.Properties.SN.eq(SN))
                .unique();
        mSSID = "";
        mPsw = "";
        if (cross_qrCode != null) {
            mSSID = cross_qrCode.getSSID();
            mPsw = cross_qrCode.getPassWord();
            // If decryption throws, mPsw keeps the stored encrypted value.
            try {
                mPsw = AESCipher.decrypt("PLACEHOLDER_KEY_", mPsw);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The thread only posts back to the UI thread, so the Cross, UI, trimming and receiver
        // setup all run on the main thread after onCreate has returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCross = new Cross(SN);
                        BuildUI();
                        OptimizeProgramListCount();
                        //wifi更新接收器
                        wifiReceiver = new WifiReceiver(DeviceDetailActivity.this, mSSID, mPsw);
                        registerReceiver(wifiReceiver,
                                new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                        // Scan lists are ignored; only connection state is forwarded, to the info
                        // fragment.
                        wifiReceiver.setUpdateWifiListenner(new UpdateWifiListenner() {
                            @Override
                            public void UpdateWifi(List<ScanResult> listScanResult) {

                            }

                            @Override
                            public void UpdateConnectWifi(String wifiInfo, boolean isConnect, int wifiLevel) {
                                mDeviceInfoFragment.UpdateConnectWifi(wifiInfo, isConnect, wifiLevel);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Adds the two fragments, or takes the ones a recreated activity got back. The edit button
     * starts enabled only when a current program exists.
     */
    private void BuildUI() {
        // The toolbar's navigation icon just finishes this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDeviceInfoFragment = (DeviceInfoFragment) getSupportFragmentManager().findFragmentById(R.id.device_detail_info_container);
        if (mDeviceInfoFragment == null) {
            mDeviceInfoFragment = new DeviceInfoFragment(mCross);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.device_detail_info_container, mDeviceInfoFragment)
                    .commit();
        }

        mProgramListFragment = (ProgramListFragment) getSupportFragmentManager().findFragmentById(R.id.device_detail_program_container);
        if (mProgramListFragment == null) {
            mProgramListFragment = new ProgramListFragment(mCross.getSN());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.device_detail_program_container, mProgramListFragment)
                    .commit();
        }

        btn_edit_program.setEnabled(mCross.getCross_Program() != null);
    }

    /**
     * Must run after setContentView so the bound views exist, and before onCreate reads the
     * toolbar's background.
     */
    private void BindActivity() {
        ButterKnife.bind(this);
    }
}
