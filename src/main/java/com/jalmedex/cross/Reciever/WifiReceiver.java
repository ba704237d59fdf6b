/*
 * Keeps a Wi-Fi scan list current and, on a repeating timer, tries to keep the device joined to
 * one configured network. The public constructor starts a Handler loop that first runs after
 * ConstList.WifiScanTime_First_Time and then every ConstList.WifiScanTime. Each tick runs
 * checkWifi only when location permissions are granted. Both checkWifi and onReceive rescan and
 * push the results to the listener. Only checkWifi compares the current connection with mSSID,
 * starts an auto-connect when that network is in the scan, and reports the name, the connected
 * flag and a 0..3 level. setStop(true) ends the loop and drops the listener.
 */
package com.jalmedex.cross.Reciever;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.wifi.other.WIFIConnectionManager;
import com.jalmedex.cross.FLUtils.wifi.simple2.WifiAutoConnectManager;
import com.jalmedex.cross.Interface.UpdateWifiListenner;
import com.jalmedex.cross.socketlib.utils.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

//WIFI状态变化时更新扫描列表，并定时检查与指定WIFI的连接，未连接时尝试自动连接

public class WifiReceiver extends BroadcastReceiver {
    private static final String TAG = "WifiReceiver";
    private boolean isStop;//本类是否已经停止了更新,在setStop中设置

    private Context mContext;

    private long mStartTime = 0;
   /**
    * Target network name; an empty string turns off the connection check and the connection report
    * in checkWifi, while scans still run.
    */
   private String mSSID;
   private String mPwd;

    /**
     * Checked on every tick; unless all are granted, the tick skips checkWifi but still
     * reschedules itself.
     */
    private String[] mPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the receiver, and
     * every tick runs on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            if (PermissionUtils.hasSelfPermissions(mContext, mPermissions)) {
                checkWifi();


            }
            // Reschedules on every tick, so the loop runs until setStop removes it, and
            // permissions are checked again each time.
            mHandler.postDelayed(this, ConstList.WifiScanTime);
        }
    };
    /**
     * Latest scan results, replaced by both checkWifi and onReceive; getWifiList hands out this
     * same reference.
     */
    private List<ScanResult> wifiList=new ArrayList<>();
    UpdateWifiListenner updateWifiListenner;

    private WifiReceiver() {

    }



    public WifiReceiver(Context context,String ssid,String pwd) {
        isStop = false;
        mContext=context;
        mSSID=ssid;
        mPwd=pwd;
        // Only the first check waits WifiScanTime_First_Time; the runnable schedules every later
        // one with WifiScanTime.
        mHandler.postDelayed(mRunnable, ConstList.WifiScanTime_First_Time);

    }



    /**
     * True when the permission is denied, the inverse of a grant check.
     */
    private static boolean lacksPermission(Context mContexts, String permission) {
        //获取权限是否可用
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    private void checkWifi() {


        if(mContext!=null){
            // Get an instance of WifiManager
            WifiManager wifiManager =
                    (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // startScan only requests a scan; getScanResults returns whatever results the system
            // holds, which may come from an earlier scan.
            wifiManager.startScan();
            wifiList = wifiManager.getScanResults();
            if(updateWifiListenner!=null){
                updateWifiListenner.UpdateWifi(wifiList);  //首先更新用于wifi显示里面的Adapter数据显示,先传递过去
            }
            if(!mSSID.isEmpty()){

                WifiInfo wifi = wifiManager.getConnectionInfo();
                String wifiSSID = wifi.getSSID();  //获取连接wifi的名称
                boolean isOK = false;

                //连接状态的操作
                switch (wifi.getSupplicantState()) {
                    case COMPLETED:  //链接认证 ok
                        // getSSID wraps a valid UTF-8 name in double quotes, so the quotes are
                        // stripped before comparing; for example "Office" becomes Office and
                        // matches an mSSID of Office.
                        isOK = wifiSSID.replace("\"", "").equals(mSSID);
                        break;
                    // Any state other than COMPLETED, such as scanning or authenticating, counts
                    // as not connected to the target.
                    default://wifi 未认证
                        isOK = false;
                         break;
                }

                //wifi未连接
                if (!isOK) {
                    // A connection is attempted only when the target shows up in the latest scan;
                    // ScanResult.SSID carries no quotes, so it is compared as is.
                    boolean have = false;  //有wifi设备,尝试去连接
                    for(int i = 0; i < wifiList.size(); i++){
                        String ssid = (wifiList.get(i)).SSID;
                        if(mSSID.equals(ssid)){   //列表里面有这个wifi
                            have = true;
                            break;
                        }
                    }
                    // Always connects as WPA, whatever the scan reports for the network, and
                    // builds a new WifiAutoConnectManager for each attempt.
                    if(have) new WifiAutoConnectManager(WIFIConnectionManager.getInstance(mContext.getApplicationContext()).getWifiManager()).connect(mSSID, mPwd,WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA);

                }

                // Reports the network currently associated, so when isOK is false the reported
                // name may differ from mSSID.
                String wifiName = wifi.getSSID().replace("\"", "");
                int rssi = wifi.getRssi();
                // With 4 levels the RSSI maps to 0..3; for example -50 dBm gives 3 and -95 dBm
                // gives 0.
                int level = WifiManager.calculateSignalLevel(rssi, 4);
                if(updateWifiListenner!=null){
                    updateWifiListenner.UpdateConnectWifi(wifiName,isOK,level);

                    // The log line is written only while a listener is attached.
                    ToolUtil.loge(TAG,System.currentTimeMillis()+","+wifiName+" "+isOK+" "+level);
                }
            }
        }

    }

    public void setUpdateWifiListenner(UpdateWifiListenner updateWifiListenner){
        this.updateWifiListenner=updateWifiListenner;}

    public List<ScanResult> getWifiList() {
        return wifiList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        // Refreshes the scan list on state changes and new scan results; connecting is left to the poll.
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)||intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)||(intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))){

            Log.d(TAG, "onReceive1");
            // Get an instance of WifiManager
            WifiManager wifiManager =
                    (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A finished scan broadcasts SCAN_RESULTS_AVAILABLE_ACTION, which again reaches this
            // branch when the receiver is registered for that action and requests another scan.
            wifiManager.startScan();

            StringBuilder result = new StringBuilder();
            wifiList = wifiManager.getScanResults();
            if(updateWifiListenner!=null){
                updateWifiListenner.UpdateWifi(wifiList);}
        }


    }

    /**
     * Passing false only clears the flag; it neither restarts the loop nor restores the listener,
     * so a stopped receiver stays stopped.
     */
    public void setStop(boolean stop) {
        isStop = stop;
        if(isStop){
        mHandler.removeCallbacks(mRunnable);   //结束轮询
        updateWifiListenner=null;}
    }
}
