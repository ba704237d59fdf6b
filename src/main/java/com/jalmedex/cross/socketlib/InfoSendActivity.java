/*
 * Builds a queue of binary packets for one device, addressed by its serial number, from a stored
 * program and its display properties, then sends them one at a time over TCP while showing
 * progress and Wi-Fi state. initData turns a list of command codes into encoded packets in
 * mDataList, and pressing send posts a BusSendBean with package number 0. onEvent sends the packet
 * at that number and arms a timer chain in mHandler. Later code-0 events carry higher numbers,
 * each updating progress and sending that packet, until the number reaches the list size.
 * Constant.SEND_PACKAGE_NUM is shared with the handler, whose timers act only while it still
 * equals the packet they were armed for.
 */
package com.jalmedex.cross.socketlib;

import static com.jalmedex.cross.socketlib.utils.CodecUtil.toHexStringNull;
import static com.jalmedex.cross.socketlib.utils.ToolUtil.loge;
import static com.jalmedex.cross.socketlib.utils.ToolUtil.toastShow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.Activity.ProgramDetailActivity;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.FLUtils.aes.AESCipher;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.Interface.UpdateWifiListenner;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.Reciever.WifiReceiver;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.entity.AnimSetBean;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.netty.ArMyProtocol;
import com.jalmedex.cross.socketlib.utils.CmdUtil;
import com.jalmedex.cross.socketlib.utils.CodecUtil;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.jalmedex.cross.socketlib.utils.ToolUtil;
import com.jalmedex.cross.socketlib.viewUtils.WaitDialogView;

import io.netty.channel.Channel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs one send session; it registers for EventBus, a Wi-Fi broadcast and a TCP thread in
 * onCreate, and finish() or onDestroy must release all three.
 */
public class InfoSendActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "InfoSendActivity";
    Toolbar mToolbar;

    private Button mBtnSend;
    private Button mBtnHome;

    //发送的相关参数
    private String mSN;
    /**
     * Program GUID passed to Cross.LoadProgramBy; mSendMode, read next to it, decides which
     * commands are queued and whether the result is saved.
     */
    private String mGUID;
    private String mSendMode;
    /**
     * Command codes in queue order, used only while building packets; what is actually sent is
     * mDataList.
     */
    private List<String> mCMDList;
    /**
     * Encoded packets in send order; the package number used by onEvent, setSendMsg and the
     * handler is an index into this list.
     */
    private List<byte[]> mDataList;

    private Context mContext;
    private TextView mTvProView;
    private ProgressBar mProgressView;
    private TextView mTContent;
    /**
     * Wait dialog shown from the send click until completion, an empty queue or the final timeout
     * cancels it.
     */
    private Dialog mProgressDialog;

    //wifi管理器
    private WifiReceiver wifiReceiver;
    /**
     * SSID and decrypted password from the program's QR code record, both empty when it has none;
     * passed to WifiReceiver and matched against the connected SSID.
     */
    private String mSSID;
    private String mPsw;
    private ImageView mImgWifi;
    private ImageView mImgWifiDot;

    /**
     * Device record for mSN with program mGUID loaded; source of every packet payload and of the
     * saved send result.
     */
    private Cross cross;

    private Channel mCh = null;
    /**
     * True only between registering the Wi-Fi receiver and unregistering it, so finish()
     * unregisters it at most once.
     */
    private boolean IsWifiReceivered = false;


    @Override
    protected void onStart() {
        super.onStart();
        Log.d("123", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("123", "onResume");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_send);

        // mSendMode must be present in the intent, since initData and the click handlers call
        // equals on it.
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        mGUID = getIntent().getStringExtra(getString(R.string.app_cross_program_guid));
        mSendMode = getIntent().getStringExtra(getString(R.string.app_cross_send_Mode));

        mContext = this;

        // Unregistered in finish() (or in onDestroy without it), together with the Wi-Fi
        // receiver and the TCP thread.
        EventBus.getDefault().register(this);
        mProgressDialog = WaitDialogView.waitDialogView(mContext);

        // initView runs first so the views exist; initData creates cross and all packets, which
        // the QR code read below depends on.
        initView();
        initData();


        // Empty defaults stay when the program has no QR code record.
        mSSID = "";
        mPsw = "";

        if (cross.getCross_QRCode() != null) {
            mSSID = cross.getCross_QRCode().getSSID();
            mPsw = cross.getCross_QRCode().getPassWord();


            //解密密码
            try {
                // If decryption throws, the trace is printed and mPsw keeps the stored value.
                mPsw = AESCipher.decrypt("AES_KEY_PLACEHOLDER", mPsw);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IsWifiReceivered = false;
        //注册接收WIFI改变数据监听器
        wifiReceiver = new WifiReceiver(this, mSSID, mPsw);
        // Only scan-result broadcasts reach the receiver.
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiReceiver.setUpdateWifiListenner(new UpdateWifiListenner() {
            @Override
            public void UpdateConnectWifi(String ssid, boolean isConnected, int level) {

                // Only the configured network counts; another SSID or a disconnect resets the icon
                // to the lowest level but leaves the tag as it was.
                if (ssid.equals(mSSID) && (isConnected)) {


                    // Levels 0 to 3 map to wifi_1 to wifi_4; the tag records that a level was
                    // drawn, so a code-3 event in onEvent does not replace it. Any other level
                    // leaves the icon unchanged.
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

            @Override
            public void UpdateWifi(List<ScanResult> results) {


            }

        });
        IsWifiReceivered = true;

        // Started last, once the packet queue and receiver exist; finish() or onDestroy stop it.
        TcpClientUtil.setThreadStart(this, mSN, 5000);

    }


    /**
     * Builds mCMDList from the send mode, program type and display type, then encodes each command
     * into one or more packets. Example: send mode 1, program type 0 and display TypeID 5 give C1
     * C2 C4 C6 C7 D8 E5 CE E6 C8 E9; any other mode gives C1 C2 C4 C6 C7 D8 E5, plus E9 for TypeID
     * 5.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {

        mTContent = findViewById(R.id.send_content);
        mTContent.setText(getResources().getString(R.string.i18n_send_wait_send));

        cross = new Cross(mSN);
        // LoadProgramBy must run before the getters below, which read the loaded program.
        cross.LoadProgramBy(mGUID);


        loge(TAG, "mLD:" + mSN + "--" + "initData: 节目：" + new Gson().toJson(cross.getCross_Program()));
        loge(TAG, "initData: getCross_Property节目：" + new Gson().toJson(cross.getCross_Property()));
        loge(TAG, "initData:getCrossDotMatrixDisplay 节目：" + new Gson().toJson(cross.getCrossDotMatrixDisplay()));
        loge(TAG, "initData:getCross_Exterior 节目：" + new Gson().toJson(cross.getCross_Exterior()));
        loge(TAG, "initData:getCross_QRCode 节目：" + new Gson().toJson(cross.getCross_QRCode()));
        loge(TAG, "initData:getCross_Status 节目：" + new Gson().toJson(cross.getCross_Status()));
        loge(TAG, "initData:getCross_UI_Property 节目：" + new Gson().toJson(cross.getCross_UI_Property()));


        mCMDList = new ArrayList<>();
        mDataList = new ArrayList<>();

        //拼接 cmd 命令
        mCMDList.add("C1");

        // Stays 0 outside send mode 1, so those modes always take the C2/C4/C6/C7 branch.
        int ProgramType = 0;
        if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) {
            ProgramType = cross.getCross_Program().getType();
        }

        if (ProgramType == 0) {
            mCMDList.add("C2");
            mCMDList.add("C4");
            mCMDList.add("C6");
            mCMDList.add("C7");
        } else {
            // A nonzero program type queues C3 and C5 instead, and later skips CE and E6.
            mCMDList.add("C3");
            mCMDList.add("C5");
        }

        mCMDList.add("D8");

        mCMDList.add("E5");

        // C8 is queued only in send mode 1, and CE and E6 only when the type is also 0.
        if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) {
            if (ProgramType == 0) {
                mCMDList.add("CE");
                mCMDList.add("E6");
            }
            mCMDList.add("C8");
        }
        // E9 is added for display TypeID 5 in every mode.
        if(cross.getCrossDotMatrixDisplay().getTypeID() == 5){
            mCMDList.add("E9");
        }

        //拼接16进制
        for (int i = 0; i < mCMDList.size(); i++) {

            // C8 expands into one packet per string from CmdUtil.getC8, all with code C8, followed
            // by one D7 packet; three strings give C8, C8, C8, D7. If getC8 returns no strings,
            // neither kind is added.
            if (mCMDList.get(i).equals("C8")) { //多包发送

                List<String> strings = CmdUtil.getC8(cross.getCross_Program(), cross.getCrossDotMatrixDisplay(), mContext);

                for (int j = 0; j < strings.size(); j++) {


                    //发送16进制
                    String sendMsg = CodecUtil.getInstance()
                            .setContext(mContext)
                            .setSendDirection2("01")
                            .setSendAddress3(mSN)
                            .setSendCmd4(mCMDList.get(i))
                            .setSendDataHex(strings.get(j))
                            .setSendEnd6("7F");

                    loge(TAG, j + "------111111111--------" + "initData: " + sendMsg);
                    byte[] bytes = CodecUtil.hexStringToByteArray(sendMsg);
                    mDataList.add(bytes);

                    // D7 follows directly after the last C8 packet; its data is 00 followed by the
                    // hex form of mSN.
                    if (j == (strings.size() - 1)) {   //多包发送结束标志

                        //发送16进制
                        String sendD7 = CodecUtil.getInstance()
                                .setContext(mContext)
                                .setSendDirection2("01")
                                .setSendAddress3(mSN)
                                .setSendCmd4("D7")
                                .setSendDataHex("00" + CodecUtil.toHexString(mSN))
                                .setSendEnd6("7F");

                        loge(TAG, j + "------111111111--------" + "initData: " + sendD7);
                        byte[] bytesD7 = CodecUtil.hexStringToByteArray(sendD7);
                        mDataList.add(bytesD7);
                    }
                }


            } else if (mCMDList.get(i).equals("CE")) {

                //发送16进制
                String sendMsg = CodecUtil.getInstance()
                        .setContext(mContext)
                        .setSendDirection2("01")
                        .setSendAddress3(mSN)
                        .setSendCmd4(mCMDList.get(i))
                        .setSendData5(new Gson().toJson(cross), 13)
                        .setSendEnd6("7F");
                loge(TAG, i + "--------333333------" + "initData: " + sendMsg);

                // CE carries the JSON of the whole Cross object, while the plain branch below
                // carries only the property record.
                byte[] bytes = CodecUtil.hexStringToByteArray(sendMsg);

                mDataList.add(bytes);
            }else if(mCMDList.get(i).equals("E9")){
                //开机动画同步非同步  随机非随机

                AnimSetBean animSetBean = new Gson().fromJson(cross.getCross_Property().getCfg_json(), AnimSetBean.class);

                // Two flags from the property record's cfg_json pick the data: the first byte is
                // 01 when synchronised and the second is 01 when random, so synchronised but not
                // random gives 0100.
                String content = "0000";  //非同步    非随机
                if (animSetBean.getBb().isSynchronise()) {
                    content = "0100";
                    if (animSetBean.getBb().isRandom()) {   //随机
                        content = "0101";
                    }
                } else {
                    if (animSetBean.getBb().isRandom()) {
                        content = "0001";
                    }

                }

                //发送16进制

                String sendMsg = CodecUtil.getInstance()
                        .setContext(mContext)
                        .setSendDirection2("01")
                        .setSendAddress3(mSN)
                        .setSendCmd4(mCMDList.get(i))
                        .setSendData5(content, 13)
                        .setSendEnd6("7F");
                loge(TAG, i + "--------333333------" + "initData: " + sendMsg);

                byte[] bytes = CodecUtil.hexStringToByteArray(sendMsg);

                mDataList.add(bytes);
            } else {    //普通发送

                //发送16进制
                String sendMsg = CodecUtil.getInstance()
                        .setContext(mContext)
                        .setSendDirection2("01")
                        .setSendAddress3(mSN)
                        .setSendCmd4(mCMDList.get(i))
                        .setSendData5(new Gson().toJson(cross.getCross_Property()), 13)
                        .setSendEnd6("7F");
                loge(TAG, i + "--------2222222222222------" + "initData: " + sendMsg);

                // Every other command (C1, C2 to C7, D8, E5, E6) sends the property record as
                // JSON; only the command code differs.
                byte[] bytes = CodecUtil.hexStringToByteArray(sendMsg);

                mDataList.add(bytes);
            }

        }

    }

    /**
     * Finds the views, sets the progress scale to 0 to 100 and starts the Wi-Fi icons at the
     * lowest level with a red dot until events change them.
     */
    private void initView() {
        mToolbar = findViewById(R.id.tool_barMain);
        mBtnSend = findViewById(R.id.send_info);
        mBtnHome = findViewById(R.id.send_back_home);
        mTvProView = findViewById(R.id.tv_progress);
        mProgressView = findViewById(R.id.send_progressbar);
        mProgressView.setMax(100);
        mImgWifi = findViewById(R.id.img_wifi);
        mImgWifiDot = findViewById(R.id.img_wifi_dot);
        mImgWifi.setImageResource(R.drawable.wifi_1);
        mImgWifiDot.setImageResource(R.drawable.red_dot);

        mToolbar.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mBtnHome.setOnClickListener(this);
        // The status bar takes the toolbar colour, which requires the toolbar background to be a
        // ColorDrawable because of the cast.
        StatusBarUtils.setColor(this, ((ColorDrawable) mToolbar.getBackground()).getColor(), 0);
    }

    /**
     * Toolbar closes the screen; send starts the queue; home opens the detail screen for the send
     * mode and closes this one.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tool_barMain) {
            this.finish();
        } else if (view.getId() == R.id.send_info) {

            // Sending starts only while Constant.WIFI_WORK_STATUS is true; otherwise the failure
            // is shown and nothing is queued.
            if (Constant.WIFI_WORK_STATUS) {

                if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) { //Cross

                    // The send time is set on the program object here and saved with the outcome
                    // in setSendCrossResult.
                    cross.getCross_Program().setSend_time(ToolUtil.getNorTimes());
                }
                mTContent.setText(getResources().getString(R.string.i18n_send_loading));
                mProgressDialog.show();
                // Resetting the shared counter before posting package 0 lets the handler's timers
                // match the first packet; onEvent receives the post on the main thread.
                Constant.SEND_PACKAGE_NUM = 0;
                BusSendBean busSendBean = new BusSendBean();
                busSendBean.setCode(0);
                busSendBean.setPackageNum(0);
                EventBus.getDefault().post(busSendBean);

            } else {
                mTContent.setText(getResources().getString(R.string.i18n_send_connect_fail));
                toastShow(mContext, getResources().getString(R.string.i18n_send_connect_fail));
            }


        } else if (view.getId() == R.id.send_back_home) {

            // Mode 1 returns to ProgramDetailActivity and mode 2 to DeviceDetailActivity, with
            // CLEAR_TOP removing screens above an existing one; any other mode opens nothing, but
            // the screen still finishes.
            if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) { //显示屏节目

                Intent intent = new Intent(mContext, ProgramDetailActivity.class);
                intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (mSendMode.equals(getString(R.string.app_cross_send_Mode2Value))) {

                Intent intent = new Intent(mContext, DeviceDetailActivity.class);

                intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
            }

            finish();
        }
    }

    /**
     * Code 0 is a packet step whose package number is both the index of the next packet and the
     * count already sent; code 3 reports Wi-Fi status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusSendBean busSendBean) {
        if (busSendBean.getCode() == 0) {

            loge(TAG, "getPackageNum: " + busSendBean.getPackageNum() + "--code:" + busSendBean.getCode()
                    + "--msg:" + busSendBean.getMsg() + "--status:" + busSendBean.getStatus());
            // An empty queue cannot be sent, so the result is stored as -1.
            if (mDataList == null || mDataList.size() == 0) {
                mTContent.setText(getResources().getString(R.string.i18n_send_send));

                if (mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }
                setSendCrossResult(-1);
                toastShow(mContext, getString(R.string.i18n_send_config_msg_fail));
            } else {

                loge(TAG, "onEvent---进度条数据当前包数: " + busSendBean.getPackageNum() + "总包数：" + mDataList.size()
                        + "进度：" + ((busSendBean.getPackageNum() * 100) / mDataList.size()));

                // Progress is packets sent over total with integer division, e.g. package 3 of 12
                // gives 300 / 12 = 25%; a number above the size leaves the bar as it is.
                if (mDataList.size() >= busSendBean.getPackageNum()) {
                    int progress = (busSendBean.getPackageNum() * 100) / mDataList.size();
                    mTvProView.setText(getResources().getString(R.string.i18n_progress_colon) + progress + getResources().getString(R.string.percent));
                    mProgressView.setProgress(progress);
                }
                // Reaching or passing the size ends the session with result 0; when the number
                // equals the size both blocks run, so the bar shows 100 as well.
                if (mDataList.size() <= busSendBean.getPackageNum()) {
                    mTContent.setText(getResources().getString(R.string.i18n_send_complete));
                    setSendCrossResult(0);
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.cancel();
                    }
                } else {
                    mTContent.setText(getResources().getString(R.string.i18n_send_loading));

                    // Sends the packet at this index and arms the first retry timer for the same
                    // index, 5 s later.
                    setSendMsg(busSendBean.getPackageNum());

                    Message message = new Message();
                    message.what = 1000;
                    message.arg1 = busSendBean.getPackageNum();
                    mHandler.sendMessageDelayed(message, 5000);
                }

            }

        } else if (busSendBean.getCode() == 3) {    //wifi 变化

            // Status 1 turns the dot green and raises the signal icon to full only if the Wi-Fi
            // listener has not tagged it with a level yet.
            if (busSendBean.getStatus() == 1) {
                mImgWifiDot.setImageResource(R.drawable.green_dot);
                if (null == mImgWifi.getTag()) {
                    mImgWifi.setImageResource(R.drawable.wifi_4);
                }
            } else {
                mImgWifiDot.setImageResource(R.drawable.red_dot);
            }
        }
    }

    /**
     * Retry chain for one packet: each stage acts only if Constant.SEND_PACKAGE_NUM still equals
     * the packet index, so it does nothing once the counter has changed. For packet n: sent at 0
     * s, resent at 5 s (1000), resent at 10 s (1001), and at 15 s (1002) the TCP link is dropped
     * and result 1 stored. Built on the main thread, so callbacks run there.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:

                    if (msg.arg1 == Constant.SEND_PACKAGE_NUM) {
                        setSendMsg(msg.arg1);
                        Message message = new Message();
                        message.what = 1001;
                        message.arg1 = msg.arg1;
                        mHandler.sendMessageDelayed(message, 5000);
                    }


                    break;

                case 1001:
                    if (msg.arg1 == Constant.SEND_PACKAGE_NUM) {

                        setSendMsg(msg.arg1);
                        Message message = new Message();
                        message.what = 1002;
                        message.arg1 = msg.arg1;
                        mHandler.sendMessageDelayed(message, 5000);
                    }
                    break;
                case 1002:

                    if (msg.arg1 == Constant.SEND_PACKAGE_NUM) {
                        TcpClientUtil.disconnectTcp();
                        mTContent.setText(getResources().getString(R.string.i18n_send_loading_fail));
                        setSendCrossResult(1);
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.cancel();
                        }
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Wraps the packet at this index with its length in an ArMyProtocol and sends it through
     * TcpClientUtil. Without a TCP channel it only shows a toast, and any pending retry timers
     * still run. The index must be below mDataList.size(), which onEvent checks before the first
     * call.
     */
    private void setSendMsg(int SendPackageNum) {

        if(null == TcpClientUtil.channel){
            toastShow(mContext, getResources().getString(R.string.i18n_send_connect_fail));
            return;
        }
        byte[] bytes = mDataList.get(SendPackageNum);
        ArMyProtocol protocol = new ArMyProtocol(bytes.length, bytes);
        try {
            // Send errors are printed and not passed on, so the retry timers decide the outcome.
            TcpClientUtil.sendMsg(protocol);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loge(TAG, "发送包数： " + SendPackageNum + ",包长" + bytes.length + "---" + toHexStringNull(bytes));
    }

    /**
     * Cleanup lives here, and in onDestroy for a screen destroyed without finish() (a rotation,
     * the system). The back key reaches finish() and may reach it again through the default key
     * handling. The flag and the isRegistered check make a second pass skip unregistering.
     */
    @Override
    public void finish() {
        super.finish();

        if (IsWifiReceivered) {

            //销毁注册
            if (wifiReceiver != null) {
                wifiReceiver.setStop(true);
                unregisterReceiver(wifiReceiver);
            }
            IsWifiReceivered = false;
        }
        // Runs on every call, unlike the guarded unregister steps.
        TcpClientUtil.setThreadStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending resends would still send, disconnect and record a failure after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Still registered: finish() did not run, so release here what it releases.
        if (EventBus.getDefault().isRegistered(this)) {
            wifiReceiver.setStop(true);
            unregisterReceiver(wifiReceiver);
            IsWifiReceivered = false;
            TcpClientUtil.setThreadStop();
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every key still reaches the base handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the outcome on the program only in send mode 1: -1 empty queue, 0 all packets sent, 1
     * retries exhausted. insertOrReplace writes the whole program, including the send time set on
     * the send click.
     */
    private void setSendCrossResult(int Result) {
        if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) { //显示屏节目

            cross.getCross_Program().setSend_result(Result);
            ((JalmeDexApplication) getApplication()).getDaoSession().insertOrReplace(cross.getCross_Program());  //更新节目
        }
    }
}
