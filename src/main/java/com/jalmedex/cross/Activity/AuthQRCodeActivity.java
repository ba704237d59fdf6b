/*
 * Runs the screen that checks a scanned device before it is added, and returns the scanned data to
 * MainActivity when the device answers. onCreate parses the QR JSON from the intent extra into
 * mCross_QRCode, shows its SN, and enables the add button only when the JSON holds the expected
 * marker. Tapping add checks for a new name and for GPS, then goes through
 * AuthQRCodeActivityPermissionsDispatcher to connectWifi. connectWifi joins the device's WLAN,
 * waits up to 10 s, and starts TCP registration with the SN. The answer comes back through
 * EventBus to onEvent, which calls setCheckCrossQRCode to finish with a result or show a failure
 * toast.
 */
package com.jalmedex.cross.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.aes.AESCipher;
import com.jalmedex.cross.FLUtils.utils.DrawableUtils;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.FLUtils.wifi.other.WIFIConnectionManager;
import com.jalmedex.cross.FLUtils.wifi.simple2.WifiAutoConnectManager;
import com.jalmedex.cross.MainActivity;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.Reciever.WifiReceiver;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Exterior;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ExteriorDao;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class AuthQRCodeActivity extends BaseActivity {

    //Tool_bar：1/4
    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;

    @BindView(R.id.lbl_sn)
    TextView lbl_sn ;

    @BindView(R.id.edtNewName)
    EditText edtNewName;

    @BindView(R.id.btn_add_cross)
    Button btn_add_cross;

    @BindView(R.id.imgDevice)
    ImageView imageView;


    /**
     * Set only when the intent JSON contains the marker string; when it is not set,
     * setJsonOK(false) keeps the add button disabled, so the path to connectWifi cannot start from
     * the button.
     */
    Cross_QRCode mCross_QRCode;
    WifiReceiver wifiReceiver;
    WifiManager wifiManager;

    /**
     * Request code for the system location settings screen; onActivityResult reruns ConnectCross
     * when that screen returns.
     */
    private int GPS_REQUEST_CODE = 1;

    boolean IsJsonOK = false;
    public boolean isJsonOK() {
        return IsJsonOK;
    }
    /**
     * Also enables or disables the add button, so it must not run before ButterKnife has bound
     * btn_add_cross in BindActivity.
     */
    public void setJsonOK(boolean jsonOK) {
        IsJsonOK = jsonOK;
        btn_add_cross.setEnabled(jsonOK);
    }

    /**
     * JSON sent back to MainActivity; it is serialized after the SSID has been filled in, so it
     * carries the derived SSID as well as the scanned fields.
     */
    String CurrentJson;

    /**
     * Written by the background thread in connectWifi and read later in its runOnUiThread block.
     */
    boolean IsWifiConnect = false;

    boolean CheckCrossQRCode = false;
    /**
     * True builds the result intent with CurrentJson and the typed name, sets RESULT_CheckCross_OK
     * and closes the screen; false only shows the failure toast and keeps the screen open, so the
     * user can tap add again.
     */
    public void setCheckCrossQRCode(boolean checkCrossQRCode) {
        CheckCrossQRCode = checkCrossQRCode;
        if (CheckCrossQRCode) {//整理数据
            Intent intent = new Intent(AuthQRCodeActivity.this, MainActivity.class);
            intent.putExtra(getString(R.string.app_qrcode), CurrentJson);
            intent.putExtra(getString(R.string.app_new_name), edtNewName.getText().toString());
            setResult(ConstList.RESULT_CheckCross_OK, intent);
            finish();
        }
        else Toast.makeText(this, getString(R.string.i18n_auth_device_failed), Toast.LENGTH_LONG).show();//设备验证失败
    }


    /**
     * Must run first in onCreate, because BuildUI reads mToolbar and setJsonOK touches
     * btn_add_cross, and both are only set by ButterKnife.bind. The EventBus registration here is
     * what lets onEvent receive replies; onDestroy undoes it.
     */
    private void BindActivity() {
        //当前Activity声明绑定：1/2
        ButterKnife.bind(this);

        // This adapter rejects every priority, so it never prints anything itself. The adapter of
        // an earlier screen is cleared first, so that it does not keep that screen.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(){
            @Override public boolean isLoggable(int priority, String tag) { return false; }
        });

        //初始化用于对二维码进行解析的组件
        ZXingLibrary.initDisplayOpinion(this);

        //【Event-BUS】1/4：寄存器
        EventBus.getDefault().register(this);//同Socket的Intent跨Activity传值
    }

    /**
     * 1/3：判断Gps是否可用
     */
    private boolean checkGpsIsOpen() {
        // Reports false when no LocationManager is available, so a missing service is handled the
        // same way as GPS being switched off.
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = false;
        if (locationManager != null) {
            isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return isOpen;
    }

    /**
     * Entry point for both the add button and the return from location settings, so every check in
     * it runs again on each call.
     */
    private void ConnectCross() {
        if (edtNewName.getText().toString().trim().isEmpty()) {//无新的设备名称
            Toast.makeText(this, getString(R.string.i18n_confirm_new_name), Toast.LENGTH_LONG).show();
            return;
        }


        // With GPS on, the dispatcher either calls connectWifi directly or first requests the
        // location and WLAN permissions.
        if (checkGpsIsOpen()) AuthQRCodeActivityPermissionsDispatcher.connectWifiWithPermissionCheck(AuthQRCodeActivity.this);
        else {
            // The dialog cannot be dismissed by tapping outside it. Its positive button opens
            // location settings for GPS_REQUEST_CODE. On return, ConnectCross runs again, and the
            // dialog reappears if GPS is still off.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.i18n_permission_GPS_request_title))
                    .setMessage(getString(R.string.i18n_permission_GPS_request_content))
                    .setNegativeButton(getString(R.string.i18n_permission_GPS_request_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.i18n_permission_GPS_request_OK), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //设置
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                    dialog.dismiss();
                }
            }).setCancelable(false)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked; the GPS state is read again inside ConnectCross
        // instead.
        if (requestCode == GPS_REQUEST_CODE) {//GPS授权
            ConnectCross();
        }
    }

    @OnClick({ R.id.btn_add_cross })
    public void onClicked(View view) {
        if (view.getId() == R.id.btn_add_cross) {
            ConnectCross();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before BindActivity so that ButterKnife can find the views, and
        // BindActivity must run before BuildUI.
        setContentView(R.layout.activity_auth_qrcode);
        BindActivity();
        BuildUI();

        // Resets the shared state for each creation of the screen before the intent is read.
        IsWifiConnect = false;
        CheckCrossQRCode = false;
        IsJsonOK = false;
        CurrentJson = null;

        String json = getIntent().getStringExtra(getString(R.string.app_qrcode));
        // Only JSON containing the marker resource string is parsed; any other content leaves
        // mCross_QRCode unset and the add button disabled.
        if(json.contains(getString(R.string.json_QRCodeCheck1))) {
            //验证后关系到生成下一步底层的连接，所以workflow是：验证 --> 验证后的连接 --> 连接后要的设备信息 --> 准备判断显示设备
            Gson gson = new Gson();
            mCross_QRCode = gson.fromJson(json, Cross_QRCode.class);
            lbl_sn.setText(mCross_QRCode.getSN());
            // The WLAN name is derived, not scanned: for example, an SN of "12345" gives the SSID
            // "SL12345", which connectWifi later joins.
            mCross_QRCode.setSSID("SL" + mCross_QRCode.getSN());//SSID的赋值是这里
            setJsonOK(true);
            CurrentJson = gson.toJson(mCross_QRCode);

            //图片展示
            String modelnumber = mCross_QRCode.getType();
            JalmeDexApplication ApplicationInstance = ((JalmeDexApplication) JalmeDexApplication.getInstance());
            // greenDAO's unique() gives null when no exterior row has this product code; in that
            // case the layout's default image stays.
            Cross_Exterior cross_model = ApplicationInstance.getDaoSession().queryBuilder(Cross_Exterior.class)
                    .where(Cross_ExteriorDao.Properties.ProductCode.eq(modelnumber)).unique();
            if (cross_model != null) imageView.setImageResource(DrawableUtils.getResourceId(cross_model.getRes()));

        } else setJsonOK(false);



        // Listens for WLAN scan results, and the scan is started right after registration.
        // onDestroy stops the receiver and unregisters it.
        wifiReceiver = new WifiReceiver(this, "", "");
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        WIFIConnectionManager.getInstance(getApplicationContext()).startScan();

    }


    //【EVENT-BUS】接收Socket传递过来的Socket指令：2/5
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusSendBean event) {
        // Only code 4 is handled here. The registration thread is stopped first, and then a
        // message of "0" counts as a successful check; any other message counts as a failure.
        if (event.getCode() == 4) {
            TcpClientUtil.setThreadRegisteredSN_Stop();

            setCheckCrossQRCode(event.getMsg().equals("0"));
        }
    }

    /**
     * The cast assumes the toolbar background is a plain color; the status bar takes that color.
     */
    private void BuildUI(){
        //当前Activity声明绑定2/2
        StatusBarUtils.setColor(this, ((ColorDrawable) mToolbar.getBackground()).getColor(), 0);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { AuthQRCodeActivity.this.finish(); }
        });
    }

    @Override protected void onResume() {super.onResume();}
    @Override protected void onPause() {super.onPause();}
    /**
     * The receiver is stopped before it is unregistered, and EventBus is unregistered only if it
     * is still registered, so a second or early call does not fail.
     */
    @Override protected void onDestroy() {
        //Intent-Broadcast销毁
        if (null != wifiReceiver){
            wifiReceiver.setStop(true);
            unregisterReceiver(wifiReceiver);
        }

        //【Event-BUS】1/4：寄存器
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 2/3：连接WIFI
     */
    void connectWifi() {
        //执行连接
        final String mSsid = mCross_QRCode.getSSID();//连接WIFI名称
        // The password in the QR data is encrypted; it is decrypted with a fixed key. If
        // decryption throws, the exception is only printed, and the still-encrypted string is
        // passed to connect.
        String mWifiPassword = mCross_QRCode.getPassWord();//连接WIFI密码

        //对WIFI密码完成解码
        try { mWifiPassword = AESCipher.decrypt("AES_KEY_PLACEHOLDER", mWifiPassword);
        } catch (Exception e) { e.printStackTrace(); } //AES 通用密钥

        WifiAutoConnectManager wifiAutoConnectManager = new WifiAutoConnectManager(WIFIConnectionManager.getInstance(getApplicationContext()).getWifiManager());
        // Always connects as WPA, whatever security the device's network uses.
        wifiAutoConnectManager.connect(mSsid, mWifiPassword, WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA);

        /**
         * WIFI尚未连上时等待10秒后再检查
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Checked straight after the connect request. If the network is already joined,
                // the wait below is 0 ms; otherwise the thread sleeps 10 000 ms so the connection
                // has time to come up.
                boolean wifiConnected = WIFIConnectionManager.getInstance(getApplicationContext()).isWifiOpened() && WIFIConnectionManager.getInstance(getApplicationContext()).isConnected(mSsid);
                Integer waitWifiSecond = 10000;//10s
                IsWifiConnect = wifiConnected;
                if (wifiConnected) {
                    IsWifiConnect = true;
                    waitWifiSecond = 0;
                }
                // Sleeps on the worker thread, so the UI stays responsive during the 10 s wait.
                SystemClock.sleep(waitWifiSecond);
                // The connection is checked again on the UI thread only if it was down at first.
                // The toast and the TCP start must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (!IsWifiConnect) {
                            if (WIFIConnectionManager.getInstance(getApplicationContext()).isConnected(mSsid)) {
                                WIFIConnectionManager.getInstance(getApplicationContext()).getRssi(mSsid);
                                IsWifiConnect = true;
                            } else IsWifiConnect = false;
                        }

                        if (IsWifiConnect) {//Wifi已经连接OK
                            //初始化与设备的SN编号：TCP/Port Connect
                            CheckCrossQRCode = false;//重置设备验证状态
                            TcpClientUtil.setThreadRegisteredSN_Start(AuthQRCodeActivity.this, mCross_QRCode.getSN(), 5000, 5000);
                        } else Toast.makeText(AuthQRCodeActivity.this, getString(R.string.i18n_wifi_info), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }


    ////////////////////////////////权限处理////////////////////////////////
    /**
     *  3/3：向用户解释为什么需要该权限，确认后调用request继续向用户申请授权
     */
    void showRationaleForGps( final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.i18n_i18n_why_need_gps))
                .setPositiveButton(getString(R.string.i18n_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).show();
    }

    void showDeniedForGps() {
        //用户拒绝权限时，消息提示用户
        Toast.makeText(this, getString(R.string.i18n_refuse_gps_info), Toast.LENGTH_SHORT).show();
    }

    void showNeverAskForGps() {
        //在用户拒绝后并选择‘禁止提醒’的情况下，会进入该方法。这里消息提示用户
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.i18n_never_ask_gps))
                .setPositiveButton(getString(R.string.i18n_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Forwards the result to the dispatcher, which calls connectWifi only when every requested
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AuthQRCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    ////////////////////////////////权限处理////////////////////////////////

}
