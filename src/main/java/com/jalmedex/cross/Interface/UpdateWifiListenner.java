package com.jalmedex.cross.Interface;

import android.net.wifi.ScanResult;

import java.util.List;

public interface UpdateWifiListenner {

    /**
     * 更新wifi列表
     * @param scanlist
     */
     void UpdateWifi(List<ScanResult> scanlist);
     /**
      * wifiLevel receives a 0..3 signal level from WifiReceiver, not dBm.
      */
     void UpdateConnectWifi(String wifiName,boolean isConnect,int wifiLevel);

}
