/*
 * A screen that toggles one on/off flag (logged as the daylight-saving switch) for the device
 * whose serial number comes in the launch Intent, and sends it over the shared TCP connection. The
 * flag is read from shared preferences under the serial, flipped by taps on the layout and drawn
 * by setViewEvent. The send button encodes it into a frame and hands it to TcpClientUtil. The
 * reply arrives later as an EventBus BusSendBean, and only a "00" reply stores the flag. The TCP
 * thread and EventBus registration begun in onCreate are released by finish() or onDestroy.
 */
package com.jalmedex.cross.socketlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.R;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.netty.ArMyProtocol;
import com.jalmedex.cross.socketlib.utils.CodecUtil_KeepAlive;
import com.jalmedex.cross.socketlib.utils.SharedPreferUtil;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.jalmedex.cross.socketlib.utils.ToolUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummerActivity extends BaseActivity {
    String TAG = "SummerActivity";
    LinearLayout layout_cfg_summer;
    ImageView iv_cfg_summer;
    TextView tv_cfg_summer;
    Toolbar tool_barMain;
    Button summer_send_info, send_back_home;

    Activity mContext;

    private String mSN;//设备序列号
    SharedPreferUtil mShareUtil;
    ImageView mImgWifi, mImgWifiDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summer);
        // mSN stays null when the extra is missing, so every later use of it as a preference key
        // is guarded.
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        mContext = this;
        // Registration must happen before the TCP thread starts, so that the first
        // connection-status event is not missed.
        EventBus.getDefault().register(this);
        mShareUtil = SharedPreferUtil.getInstance(mContext);
        initView();
        // Started here and stopped in finish(), or in onDestroy when the screen is destroyed
        // without finish() (a rotation, the system).
        TcpClientUtil.setThreadStart(mContext, mSN, 5000);
    }

    /**
     * Holds 0 or 1, and is 0 when there is no serial or nothing has been stored yet.
     */
    int mSumType = 0;

    private void initView() {
        layout_cfg_summer = findViewById(R.id.layout_cfg_summer);
        iv_cfg_summer = findViewById(R.id.iv_cfg_summer);
        tv_cfg_summer = findViewById(R.id.tv_cfg_summer);
        tool_barMain = findViewById(R.id.tool_barMain);
        send_back_home = findViewById(R.id.send_back_home);
        summer_send_info = findViewById(R.id.summer_send_info);
        mImgWifi = findViewById(R.id.img_wifi);
        mImgWifiDot = findViewById(R.id.img_wifi_dot);
        mImgWifi.setImageResource(R.drawable.wifi_1);
        mImgWifiDot.setImageResource(R.drawable.red_dot);
        // The cast needs the toolbar background to be a ColorDrawable; any other drawable throws
        // ClassCastException here.
        StatusBarUtils.setColor(this, ((ColorDrawable) tool_barMain.getBackground()).getColor(), 0);
        if (mSN != null && !"".equals(mSN)) {
            // Restores the value last confirmed by a successful send for this serial.
            mSumType = (int) mShareUtil.getSharedPreference(mSN, 0);
        }
        setViewEvent(mSumType);
        layout_cfg_summer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap only changes the local flag and the icon; nothing is sent or saved until
                // the send button and a "00" reply.
                if (mSumType == 0) {
                    mSumType = 1;
                    setViewEvent(mSumType);
                } else {
                    mSumType = 0;
                    setViewEvent(mSumType);
                }
            }
        });

        summer_send_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" + 0 or 1 gives "01" or "00"; sendSummerSN prefixes "00", so the data field
                // becomes "0000" or "0001".
                sendSummerSN(mContext, mSN, "0" + mSumType);
            }
        });

        tool_barMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        send_back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP returns to an existing DeviceDetailActivity in the task and drops the
                // screens above it, passing the serial again.
                Intent mIntentBack = new Intent(mContext, DeviceDetailActivity.class);
                mIntentBack.putExtra(getString(R.string.app_Cross_SN), mSN);
                mIntentBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//顶层单例
                startActivity(mIntentBack);
                finish();
            }
        });

    }

    private void setViewEvent(int flag) {
        if (flag == 0) {
            iv_cfg_summer.setImageResource(R.mipmap.ico_config_program_non2);
            tv_cfg_summer.setTextColor(getResources().getColor(R.color.gray_outside));
        } else {
            iv_cfg_summer.setImageResource(R.mipmap.ico_config_program_non1);
            tv_cfg_summer.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish() unregisters, the isRegistered check in onDestroy tells whether this
        // cleanup has already run.
        TcpClientUtil.setThreadStop();
        if (EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Still registered: finish() did not run, so release here what it releases.
        if (EventBus.getDefault().isRegistered(this)) {
            TcpClientUtil.setThreadStop();
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    private void sendSummerSN(Context mContext, String mSN, String mSumType) {
        // A null channel means no connection, so the user is told and no frame is built.
        if (TcpClientUtil.channel == null) {
            ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_connect_fail));
            return;
        }
        // Frame fields in order: direction "01", device address from the serial, command "E1", the
        // data field, end byte "7F"; the parameters here shadow the fields of the same name.
        String strData = CodecUtil_KeepAlive.getInstance()
                .setContext(mContext)
                .setSendDirection2("01") //方向
                .setSendAddress3(mSN) //设备地址
                .setSendCmd4("E1")  //指令
                .setSendDataHex("00" + mSumType)
                .setSendEnd6("7F");
        byte[] bytes = CodecUtil_KeepAlive.hexStringToByteArray(strData);
        // The protocol object carries the byte count alongside the bytes.
        ArMyProtocol arMyProtocol = new ArMyProtocol(bytes.length, bytes);
        try {
            // A send that throws shows the failure toast, but the log line below still runs.
            TcpClientUtil.sendMsg(arMyProtocol);
        } catch (Exception e) {
            e.printStackTrace();
            ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_loading_fail));
        }
        ToolUtil.loge(TAG, "夏令时开关：" + bytes.length + "---" + CodecUtil_KeepAlive.toHexStringNull(bytes));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusSendBean busSendBean) {
        // Code 11 is the result of a send; "00" means accepted. The flag saved is mSumType as it
        // stands when the reply arrives.
        if (busSendBean.getCode() == 11) {//发送返回结果处理
            ToolUtil.loge(TAG, "getPackageNum: " + busSendBean.getPackageNum() + "--code:" + busSendBean.getCode() + "--msg:" + busSendBean.getMsg() + "--status:" + busSendBean.getStatus());
            if ("00".equals(busSendBean.getMsg())) {
                //发送成功
                ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_complete));
                if (mSN != null && !"".equals(mSN)) {
                    mShareUtil.put(mSN, mSumType);
                }
            } else {
                ToolUtil.toastShow(mContext, getResources().getString(R.string.i18n_send_loading_fail));
            }
        } else if (busSendBean.getCode() == 3) {//连接状态
            if (busSendBean.getStatus() == 1) {
                mImgWifiDot.setImageResource(R.drawable.green_dot);
                // The full-signal icon is set only while mImgWifi carries no tag.
                if (mImgWifi.getTag() == null) {
                    mImgWifi.setImageResource(R.drawable.wifi_4);
                }
            } else {
                mImgWifiDot.setImageResource(R.drawable.red_dot);
                mImgWifi.setImageResource(R.drawable.wifi_1);
            }
        }

    }
}
