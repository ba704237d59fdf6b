/*
 * Drives a firmware upgrade of one device over TCP, with the device picked by the serial number
 * passed in the launching intent. The screen first asks the device for its version with a single
 * D3 frame. The user then picks an image file whose header must match a hardware marker; it is cut
 * into D4 frames of up to 1019 payload bytes, followed by one D5 frame, and the frames are sent
 * one at a time. EventBus BusSendBean events carry a code (1 send, 2 query, 3 link status) and a
 * package number into onEvent, which sends that frame and starts a resend timer in mHandler. A
 * resend fires only while Constant.SEND_PACKAGE_NUM still equals the number that was sent.
 */
package com.jalmedex.cross.socketlib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.aes.AESCipher;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.Interface.UpdateWifiListenner;
import com.jalmedex.cross.R;
import com.jalmedex.cross.Reciever.WifiReceiver;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.netty.ArMyProtocol;
import com.jalmedex.cross.socketlib.utils.CodecUtil;
import com.jalmedex.cross.socketlib.utils.FileUtil;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.jalmedex.cross.socketlib.utils.ToolUtil;
import com.jalmedex.cross.socketlib.viewUtils.WaitDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeActivity extends BaseActivity implements View.OnClickListener {

    String TAG = "UpgradeActivity";

    Context mContext;
    Button mBtnQueryV, mBtnUpFile, mBtnUpSend;
    TextView mTUpPath;
    String path;
    private ProgressBar mProgressView;
    private TextView mTvProView;

    TextView mTUpDetail1, mTUpDetail2, mTUpDetail3, mTUpDetail4;

    private List<String> dataList;
    /**
     * mByteList holds the encoded D4 frames of the chosen file plus a trailing D5 frame, and
     * mByteQueryList holds only the D3 query built in initData. In both, the list index is the
     * package number carried by events and handler messages.
     */
    private List<byte[]> mByteList, mByteQueryList;

    private String mSN;
    private boolean isWork = true;
    private Thread mThread = null;
    private Dialog mProgressDialog;

    /**
     * Both versions are digit strings: the first six hex characters of a version field followed by
     * the four digits from setTimeHm. They stay empty until a query reply or a file sets them, and
     * the send button compares them as longs.
     */
    private String mOldVersion = "", mNewVersion = "";
    private boolean IsWifiReceivered = false;
    /**
     * Time of the last accepted file-picker click, used to drop clicks that come too soon after
     * it.
     */
    private long mStartTime = 0;
    private Toolbar mToolbar;

    private String mSSID, mPsw;
    private WifiReceiver wifiReceiver;
    private ImageView mImgWifi, mImgWifiDot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade);
        // The serial addresses every frame this screen builds and selects the Cross record that
        // supplies the Wi-Fi credentials.
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        mContext = this;
        EventBus.getDefault().register(this);
        mProgressDialog = WaitDialogView.waitDialogView(mContext);
        initView();
        initData();

        Cross cross = new Cross(mSN);
        mSSID = "";
        mPsw = "";
        if (cross.getCross_QRCode() != null) {
            mSSID = cross.getCross_QRCode().getSSID();
            mPsw = cross.getCross_QRCode().getPassWord();
            // If decryption throws, the stack trace is printed and mPsw keeps the stored, still
            // encrypted text.
            try {
                mPsw = AESCipher.decrypt("AES_KEY_16_BYTES", mPsw);
            } catch(Exception e){
                e.printStackTrace();
            }
        }

        IsWifiReceivered = false;
        wifiReceiver = new WifiReceiver(this, mSSID, mPsw);
        // This receiver must be unregistered in finish or onDestroy. IsWifiReceivered records that
        // it was registered.
        registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
        wifiReceiver.setUpdateWifiListenner(new UpdateWifiListenner() {
            @Override
            public void UpdateWifi(List<ScanResult> mWifiList) {

            }

            @Override
            public void UpdateConnectWifi(String wifiName, boolean isConnected, int level) {

                // Levels 0 to 3 map to wifi_1 to wifi_4, and any other level leaves the icon
                // unchanged. The tag records the drawable, so that a later code 3 event does not
                // overwrite a level that is already shown. The else branch resets the image but
                // leaves the tag as it was.
                if (wifiName.equals(mSSID) && isConnected) {
                    switch (level) {
                        case 0:
                            mImgWifi.setImageResource(R.drawable.wifi_1);
                            mImgWifi.setTag(R.drawable.wifi_1);
                            break;
                        case 1:
                            mImgWifi.setImageResource(R.drawable.wifi_2);
                            mImgWifi.setTag(R.drawable.wifi_2);
                            break;
                        case 2:
                            mImgWifi.setImageResource(R.drawable.wifi_3);
                            mImgWifi.setTag(R.drawable.wifi_3);
                            break;
                        case 3:
                            mImgWifi.setImageResource(R.drawable.wifi_4);
                            mImgWifi.setTag(R.drawable.wifi_4);
                            break;
                    }
                } else {
                    mImgWifi.setImageResource(R.drawable.wifi_1);
                }
            }
        });
        IsWifiReceivered = true;
        // Starts the TCP client work for mSN; finish and onDestroy stop it with setThreadStop.
        TcpClientUtil.setThreadStart(this, mSN, 5000);
    }


    private void initView() {
        mBtnQueryV = findViewById(R.id.btn_query_version);
        mBtnUpFile = findViewById(R.id.btn_up_query_file);
        mBtnUpSend = findViewById(R.id.btn_up_send_file);
        mTUpPath = findViewById(R.id.tv_up_query_file_path);
        mProgressView = findViewById(R.id.send_progressbar);
        mTvProView = findViewById(R.id.tv_progress);
        mTUpDetail1 = findViewById(R.id.tv_up_detail1);
        mTUpDetail2 = findViewById(R.id.tv_up_detail2);
        mTUpDetail3 = findViewById(R.id.tv_up_detail3);
        mTUpDetail4 = findViewById(R.id.tv_up_detail4);
        mBtnQueryV.setOnClickListener(this);
        mBtnUpFile.setOnClickListener(this);
        mBtnUpSend.setOnClickListener(this);
        mTUpDetail1.setText(mSN);

        mImgWifi = findViewById(R.id.img_wifi);
        mImgWifiDot = findViewById(R.id.img_wifi_dot);
        mToolbar = findViewById(R.id.tool_barMain);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast needs the toolbar background to be a ColorDrawable; any other drawable throws
        // ClassCastException here.
        StatusBarUtils.setColor(this,((ColorDrawable)mToolbar.getBackground()).getColor(),0);
    }

    private void initData() {
        dataList = new ArrayList<>();
        mByteList = new ArrayList<>();
        mByteQueryList = new ArrayList<>();

        // The query frame is built once, with direction 01, address mSN, data 0100 and end byte
        // 7F, so a version query always sends index 0.
        String sendD3 = CodecUtil.getInstance().setContext(mContext).setSendDirection2("01").setSendAddress3(mSN)
                .setSendCmd4("D3").setSendDataHex("0100").setSendEnd6("7F");
        byte[] sendBs = CodecUtil.hexStringToByteArray(sendD3);
        mByteQueryList.add(sendBs);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_query_version) {
            //查询版本
            if (Constant.WIFI_WORK_STATUS) {
                mProgressDialog.show();

                // Resetting the shared counter to 0 matches the package number 0 posted next.
                // onEvent then sends the single D3 frame on the main thread.
                Constant.SEND_PACKAGE_NUM = 0;
                BusSendBean busSendBean = new BusSendBean();
                busSendBean.setCode(2);
                busSendBean.setPackageNum(0);
                EventBus.getDefault().post(busSendBean);
            } else {
                ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_connect_fail));
            }

        } else if (v.getId() == R.id.btn_up_query_file) {
            //查询文件
            if (System.currentTimeMillis() - mStartTime < ConstList.MIN_CLICK_DELAY_TIME) {
                return;
            }
            mStartTime = System.currentTimeMillis();

            // A version must be known before a file is chosen, because setBackDataDeal compares
            // the file version with mOldVersion through Long.parseLong.
            if ("".equals(mOldVersion)) {
                ToolUtil.toastShow(mContext, getString(R.string.i18n_update_check_version));
                return;
            }

            // Opens the system picker for any binary stream; the chosen file comes back in
            // onActivityResult.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/octet-stream");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, ConstList.REQUEST_UpgradeLookForBinFile);

        } else if (v.getId() == R.id.btn_up_send_file) {
            if ("".equals(mOldVersion)) {
                ToolUtil.toastShow(mContext, getString(R.string.i18n_update_check_version));
                return;
            }
            if ("".equals(mNewVersion)) {
                ToolUtil.toastShow(mContext, getString(R.string.i18n_update_selcet_update_file));
                return;
            }
            // Example: old 1020300848 and new 1020300918 gives a newer file, so sending goes on;
            // an equal or lower value stops it here.
            if (Long.parseLong(mNewVersion) <= Long.parseLong(mOldVersion)) {
                ToolUtil.toastShow(mContext, getString(R.string.i18n_update_version_low_no_update));
                return;
            }

            if (Constant.WIFI_WORK_STATUS) {
                mProgressDialog.show();
                mBtnUpSend.setText(getResources().getString(R.string.i18n_send_loading));
                //开始启动发送程序
                Constant.SEND_PACKAGE_NUM = 0;
                // Posting code 1 with package 0 starts the chain: onEvent sends mByteList[0] and
                // arms its resend timer.
                BusSendBean busSendBean = new BusSendBean();
                busSendBean.setCode(1);
                busSendBean.setPackageNum(0);
                EventBus.getDefault().post(busSendBean);
            } else {
                ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_connect_fail));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusSendBean bsb) {
        // Each send event names the package to send next. Example: with 4 frames (3 D4 and the
        // D5), package 2 shows 2*100/4 = 50% and sends frame 2, while package 4 shows 100%, marks
        // the send complete and returns.
        if (bsb.getCode() == 1) {
            //发送
            ToolUtil.loge(TAG, "getPackageNum: " + bsb.getPackageNum() + "--code:" + bsb.getCode() + "--msg:" + bsb.getMsg());
            // No file has been loaded, or the last one was rejected, so nothing can be sent.
            if (mByteList == null || mByteList.size() == 0) {
                ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_update_select_file));
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
                mBtnUpSend.setText(getResources().getString(R.string.i18n_send_send));
                return;
            }

            if (mByteList.size() >= bsb.getPackageNum()) {
                int bfb = bsb.getPackageNum() * 100 / mByteList.size();
                mTvProView.setText(getString(R.string.i18n_progress_colon) + bfb + getString(R.string.percent));
                mProgressView.setProgress(bfb);
            }
            // D5_1 and D5_2 carry the device's verdict on the image; each shows a toast and forces
            // 100%, then falls through to the size check below.
            if ("D5_1".equals(bsb.getMsg())) {
                ToolUtil.toastShow(mContext, mContext.getString(R.string.i18n_update_file_fail));
                mTvProView.setText(getString(R.string.i18n_progress_colon) + "100" + getString(R.string.percent));
                mProgressView.setProgress(100);
            } else if ("D5_2".equals(bsb.getMsg())) {
                ToolUtil.toastShow(mContext, getString(R.string.i18n_update_file_incomplete));
                mTvProView.setText(getString(R.string.i18n_progress_colon) + "100" + getString(R.string.percent));
                mProgressView.setProgress(100);
            }

            if (mByteList.size() <= bsb.getPackageNum()) {
                //list全部发完
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
                mBtnUpSend.setText(getResources().getString(R.string.i18n_send_complete));
                return;
            }
            // After sending, the first resend check is queued 5 s later with what 2000, arg1 the
            // package and arg2 the list (1 for file frames).
            setSendMsg(bsb.getPackageNum(), 1);

            Message msg = new Message();
            msg.what = 2000;
            msg.arg1 = bsb.getPackageNum();
            msg.arg2 = 1;
            mHandler.sendMessageDelayed(msg, 5000);
        } else if (bsb.getCode() == 2) {
            // 查询版本
            ToolUtil.loge(TAG, "getPackageNum: " + bsb.getPackageNum() + "--code:" + bsb.getCode() + "--msg:" + bsb.getMsg());
            // The query list holds one frame, so package 0 sends it and any event with package 1
            // or more is taken as the reply.
            if (mByteQueryList == null || mByteQueryList.size() == 0
                    || mByteQueryList.size() <= bsb.getPackageNum()) {
                //list全部发完
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
                if (bsb.getMsg() != null && !bsb.getMsg().equals("")) {
                    // Hex characters 44 to 56 of the reply hold six bytes: the first three give
                    // the version digits, and the fourth a time value for setTimeHm. Example: a
                    // fourth byte of 0x58 gives hm 88, so "102030" becomes "1020300848". A reply
                    // shorter than 56 characters makes substring throw.
                    String versionHex = bsb.getMsg().substring(44, 56);
                    String ver = versionHex.substring(0, 6);
                    int hm = Integer.parseInt(versionHex.substring(6, 8), 16);
                    ToolUtil.loge(TAG, "0------:" + versionHex + "+++" + ver + "hm:" + hm + "time:" + setTimeHm(88));
                    mTUpDetail2.setText(ver + setTimeHm(hm));
                    mOldVersion = ver + setTimeHm(hm) ;
                }
                return;
            }

            setSendMsg(bsb.getPackageNum(), 2);

            Message msg = new Message();
            msg.what = 2000;
            msg.arg1 = bsb.getPackageNum();
            msg.arg2 = 2;
            mHandler.sendMessageDelayed(msg, 5000);
        } else if (bsb.getCode() == 3){
            // Status 1 shows the green dot, and a full-signal icon unless the Wi-Fi listener has
            // already tagged a level; any other status shows the red dot.
            if (bsb.getStatus() == 1){
                mImgWifiDot.setImageResource(R.drawable.green_dot);
                if (mImgWifi.getTag() == null){
                    mImgWifi.setImageResource(R.drawable.wifi_4);
                }
            }else{
                mImgWifiDot.setImageResource(R.drawable.red_dot);
            }
        }
    }

    /**
     * Sends frame num of the file list (list 1) or the query list (list 2), wrapped in an
     * ArMyProtocol together with its length. Callers check num against the list size first,
     * because get throws past the end. If the channel is null, only a toast appears; send
     * exceptions are printed and swallowed, and the pending resend timers still run.
     */
    private void setSendMsg(int num, int list) {
        if (TcpClientUtil.channel == null) {
            ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_connect_fail));
            return;
        }
        byte[] mByte = null;
        if (list == 1) {
            mByte = mByteList.get(num);
        } else if (list == 2) {
            mByte = mByteQueryList.get(num);
        }


        ArMyProtocol proto = new ArMyProtocol(mByte.length, mByte);
        try {
            TcpClientUtil.sendMsg(proto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToolUtil.loge(TAG, "发送包数： " + num + "---数据长度" + mByte.length + "数据：" + CodecUtil.toHexStringNull(mByte));
    }

    /**
     * Resend ladder bound to the looper of the thread that builds the activity. At 5 s (what 2000)
     * and 10 s (what 2001) the same frame is sent again; at 15 s (what 2002) the transfer is
     * abandoned. Each step acts only while Constant.SEND_PACKAGE_NUM still equals arg1, so any
     * advance of the counter silences the timers of the older frame.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    if (msg.arg1 == Constant.SEND_PACKAGE_NUM) {
                        setSendMsg(msg.arg1, msg.arg2);
                        Message next = new Message();
                        next.what = 2001;
                        next.arg1 = msg.arg1;
                        next.arg2 = msg.arg2;
                        mHandler.sendMessageDelayed(next, 5000);
                    }
                    break;
                case 2001:
                    if (msg.arg1 == Constant.SEND_PACKAGE_NUM) {
                        setSendMsg(msg.arg1, msg.arg2);
                        Message next = new Message();
                        next.what = 2002;
                        next.arg1 = msg.arg1;
                        next.arg2 = msg.arg2;
                        mHandler.sendMessageDelayed(next, 5000);
                    }
                    break;
                case 2002:
                    if (msg.arg1 == Constant.SEND_PACKAGE_NUM) {

                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.cancel();
                        }
                        // Giving up also drops the TCP connection; arg2 picks which failure the
                        // user sees.
                        TcpClientUtil.disconnectTcp();
                        if (msg.arg2 == 1) {
                            mBtnUpSend.setText(getResources().getString(R.string.i18n_send_reset));

                            ToolUtil.toastShow(mContext, mContext.getResources().getString(R.string.i18n_send_loading_fail));

                            mTvProView.setText(getString(R.string.i18n_progress_colon) + "100" + getString(R.string.percent));
                            mProgressView.setProgress(100);
                        } else if (msg.arg2 == 2) {
                            ToolUtil.toastShow(mContext, mContext.getResources().getString(R.string.i18n_send_connect_fail));
                            mTvProView.setText(getString(R.string.i18n_progress_colon) + "100" + getString(R.string.percent));
                            mProgressView.setProgress(100);
                        }
                    }
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Cleanup lives in finish, and in onDestroy for a screen destroyed without it. Back presses
     * reach it through onKeyDown and then super, which can call finish again. The receiver and
     * EventBus steps are guarded so a repeat call skips them; unregisterReceiver throws for a
     * receiver that is not registered.
     */
    @Override
    public void finish() {
        // The activity is finished first; the releases below run after it on the same call.
        super.finish();

        if (IsWifiReceivered){
            if (wifiReceiver != null){
                wifiReceiver.setStop(true);
                unregisterReceiver(wifiReceiver);
            }
            IsWifiReceivered = false;
        }

        TcpClientUtil.setThreadStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending resends would still send and disconnect after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Still registered: finish() did not run (a rotation, the system), so release here what
        // it releases.
        if (EventBus.getDefault().isRegistered(this)) {
            // The receiver is treated as registered here because onCreate registers it together
            // with EventBus.
            wifiReceiver.setStop(true);
            unregisterReceiver(wifiReceiver);
            IsWifiReceivered = false;
            TcpClientUtil.setThreadStop();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick is handled; a cancelled picker keeps the earlier selection. A
        // file: URI gives its path directly. On API 24 and above FileUtil.getFilePathFromURI
        // resolves the path, on 20 to 23 FileUtil.getPath, and on 19 and below getRealPathFromURI;
        // every branch ends in setBackDataDeal(String).
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
                ToolUtil.loge(TAG, "111--path-onActivityResult:" + path);
                setBackDataDeal(path);
                return;
            } else if (Build.VERSION.SDK_INT > 19) {
                if (Build.VERSION.SDK_INT >= 24) {
                    path = FileUtil.getFilePathFromURI(mContext, data.getData());
                } else {
                    path = FileUtil.getPath(mContext, uri);
                }


                ToolUtil.loge(TAG, "22222--path-onActivityResult:" + path);
                setBackDataDeal(path);
            } else {
                path = FileUtil.getRealPathFromURI(mContext, uri);
                ToolUtil.loge(TAG, "33333--path-onActivityResult:" + path);
                setBackDataDeal(path);
            }
        }
    }

    /**
     * Builds the frames from bytes already in memory, using the same steps as the path overload
     * but without its size and header checks.
     */
    private void setBackDataDeal(byte[] mData) {
        dataList.clear();
        mByteList.clear();
        int n = 0;
        String m = FileUtil.toHexString(mData);
        // Bytes 4 to 7 of the image (hex characters 8 to 16) hold the version: three bytes of
        // version digits, then the time value that setTimeHm turns into four digits.
        String bv = m.substring(8, 16);
        int hm = Integer.parseInt(bv.substring(6, 8), 16);

        mNewVersion = bv.substring(0, 6) + setTimeHm(hm);

        // A file that is not newer still gets its frames built but is marked incompatible; the
        // send button refuses it later.
        if (Long.parseLong(mNewVersion) > Long.parseLong(mOldVersion)) {
            mTUpDetail3.setText(mNewVersion);
            mTUpDetail4.setText(R.string.i18n_update_compatible);
        } else {
            mTUpDetail3.setText(mNewVersion);
            mTUpDetail4.setText(R.string.i18n_update_incompatible);
            ToolUtil.toastShow(mContext, getString(R.string.i18n_update_version_low));
        }

        // number of full 1019-byte packets (hex string: 2 chars per byte)
        n = m.length() / 1019 / 2;

        // A file under 1019 bytes becomes a single chunk whose 4-digit field is built from its
        // byte length rather than an offset.
        if (n < 1) {
            String j = "0000" + CodecUtil.intToHex4(m.length() / 2) + m;
            dataList.add(j);
        } else {
            for (int i = 0; i < n; i++) {
                String j = "0000" + CodecUtil.intToHex4(i * 1019) +
                        m.substring(i * 1019 * 2,
                                (i + 1) * 1019 * 2);
                dataList.add(j);
            }
            if ((m.length() % 2038) != 0) {
                String j = "0000" + CodecUtil.intToHex4(n * 1019) +
                        m.substring(n * 1019 * 2,
                                m.length());

                dataList.add(j);
            }
        }


        for (int j = 0; j < dataList.size(); j++) {
            ToolUtil.loge(TAG, j + "--dataList:" + dataList.get(j));
        }


        // Each chunk becomes a D4 frame addressed to mSN; the D5 frame appended last makes the
        // list one longer than the chunk count.
        for (int i = 0; i < dataList.size(); i++) {
            String sendD4 = CodecUtil.getInstance().setContext(mContext).setSendDirection2("01").setSendAddress3(mSN)
                    .setSendCmd4("D4").setSendDataHex(dataList.get(i)).setSendEnd6("7F");
            ToolUtil.loge(TAG, i + "------111111111--------initData: " + sendD4);
            byte[] sendB4 = CodecUtil.hexStringToByteArray(sendD4);
            mByteList.add(sendB4);
        }


        String sendD5 = CodecUtil.getInstance().setContext(mContext).setSendDirection2("01").setSendAddress3(mSN)
                .setSendCmd4("D5").setSendDataHex("0000").setSendEnd6("7F");
        byte[] sendB5 = CodecUtil.hexStringToByteArray(sendD5);
        mByteList.add(sendB5);
    }

    /**
     * Checks the chosen file, then fills dataList and mByteList. Files over 786432 bytes (768
     * KiB), files of four bytes or fewer, and files whose first four bytes do not match
     * ConstList.HardWare_105A are rejected with "--" as the path. Both lists were already cleared
     * by then, so a later send reports that no file is selected.
     */
    private void setBackDataDeal(String mPath) {
        dataList.clear();
        mByteList.clear();

        if (new File(mPath).length() > 786432L) {
            mTUpPath.setText(getResources().getString(R.string.i18n_update_file_path) + "--");
            return;
        }

        byte[] mData = FileUtil.fileToByteArray(mPath);
        if (mData.length <= 4) {
            mTUpPath.setText(getResources().getString(R.string.i18n_update_file_path) + "--");
            return;
        }
        String lowerPath = mPath.toLowerCase();
        // Files without a .bin ending are header-checked here, and the check below repeats it for
        // every file.
        if (!lowerPath.endsWith(".bin")) {
            if (!FileUtil.toHexString(mData).substring(0, 8).equals(ConstList.HardWare_105A)) {
                //验证文件格式
                mTUpPath.setText(getResources().getString(R.string.i18n_update_file_path) + "--");
                return;
            }
        }
        String fileHex = FileUtil.toHexString(mData);
        if (!fileHex.substring(0, 8).equals(ConstList.HardWare_105A)) {
            mTUpPath.setText(getResources().getString(R.string.i18n_update_file_path) + "--");
            return;
        }
        mTUpPath.setText(getResources().getString(R.string.i18n_update_file_path) + mPath);
        int n = 0;
        String m = FileUtil.toHexString(mData);
        String bv = m.substring(8, 16);
        int hm = Integer.parseInt(bv.substring(6, 8), 16);
        mNewVersion = bv.substring(0, 6) + setTimeHm(hm);
        // The version label and the compatibility text are set either way; only an older or equal
        // file adds a warning toast.
        if (Long.parseLong(mNewVersion) > Long.parseLong(mOldVersion)) {
            mTUpDetail3.setText(mNewVersion);
            mTUpDetail4.setText(R.string.i18n_update_compatible);
        } else {
            mTUpDetail3.setText(mNewVersion);
            mTUpDetail4.setText(R.string.i18n_update_incompatible);
            ToolUtil.toastShow(mContext, getString(R.string.i18n_update_version_low));
        }

        // number of full 1019-byte packets (hex string: 2 chars per byte)
        n = m.length() / 1019 / 2;

        // Example: a 2500-byte file gives 5000 hex characters and n = 5000 / 1019 / 2 = 2. Chunk 0
        // covers bytes 0 to 1018 and chunk 1 bytes 1019 to 2037, each with its start offset in the
        // 4-digit field after "0000". Since 5000 % 2038 = 924, a third chunk starts at offset 2038
        // and holds the last 462 bytes.
        if (n < 1) {
            String j = "0000" + CodecUtil.intToHex4(m.length() / 2) + m;
            dataList.add(j);
        } else {
            for (int i = 0; i < n; i++) {
                String j = "0000" + CodecUtil.intToHex4(i * 1019) +
                        m.substring(i * 1019 * 2,
                                (i + 1) * 1019 * 2);
                dataList.add(j);
            }
            // 2038 hex characters are one full 1019-byte chunk, so the tail chunk is added only
            // when the length is not an exact multiple of it.
            if ((m.length() % 2038) != 0) {
                String j = "0000" + CodecUtil.intToHex4(n * 1019) +
                        m.substring(n * 1019 * 2,
                                m.length());

                dataList.add(j);
            }
        }

        for (int j = 0; j < dataList.size(); j++) {
            ToolUtil.loge(TAG, j + "--dataList:" + dataList.get(j));
        }

        for (int i = 0; i < dataList.size(); i++) {
            String sendD4 = CodecUtil.getInstance().setContext(mContext).setSendDirection2("01").setSendAddress3(mSN)
                    .setSendCmd4("D4").setSendDataHex(dataList.get(i)).setSendEnd6("7F");
            ToolUtil.loge(TAG, i + "------111111111--------initData: " + sendD4);
            byte[] sendB4 = CodecUtil.hexStringToByteArray(sendD4);
            mByteList.add(sendB4);
        }

        // The closing D5 frame carries data 0000 and is always the last entry, so reaching package
        // index mByteList.size() means everything was sent.
        String sendD5 = CodecUtil.getInstance().setContext(mContext).setSendDirection2("01").setSendAddress3(mSN)
                .setSendCmd4("D5").setSendDataHex("0000").setSendEnd6("7F");
        byte[] sendB5 = CodecUtil.hexStringToByteArray(sendD5);
        mByteList.add(sendB5);
    }

    /**
     * Turns the byte value h (hours and tenths of an hour) into a digit suffix. h / 10 gives the
     * hours and six times h % 10 the minutes, each padded to two digits. For h = 88: 8 and 48,
     * giving "0848". For h = 93: 9 and 18, giving "0918".
     */
    private String setTimeHm(int h) {

        int n = 6 * (h % 10);
        if (h / 10 < 10) {
            if (n < 10) {
                return "0" + (h / 10) + "0" + (n);
            }
            return "0" + (h / 10) + (n);
        } else {
            if (n < 10) {
                return (h / 10) + "0" + (n);
            }
            return (h / 10) + "" + (n);
        }

    }
}
