package com.jalmedex.cross.FLUtils.wifi.other;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * WIFI 状态查询(单例, 持有 Application 的 WifiManager)
 */
public class WIFIConnectionManager {
    /**
     * getRssi's answer when the SSID is not in the scan results (the platform's own "invalid
     * RSSI", which calculateSignalLevel maps to level 0).
     */
    public static final int RSSI_NONE = -127;

    private static WIFIConnectionManager sInstance;
    private WifiManager mWifiManager;

    private WIFIConnectionManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WIFIConnectionManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WIFIConnectionManager(context);
        }
        return sInstance;
    }

    public WifiManager getWifiManager() {
        return mWifiManager;
    }

    // Only requests a scan; results arrive later through getScanResults.
    public boolean startScan() {
        return mWifiManager.startScan();
    }

    public boolean isWifiOpened() {
        return mWifiManager.isWifiEnabled();
    }

    /**
     * True when the current connection's SSID is ssid (getSSID quotes plain names, so both forms
     * are accepted).
     */
    public boolean isConnected(String ssid) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) return false;
        String current = info.getSSID();
        return current.equals("\"" + ssid + "\"") || current.equals(ssid);
    }

    /**
     * Signal level (dBm) of ssid in the last scan results, or RSSI_NONE when it is not listed.
     */
    public int getRssi(String ssid) {
        List<ScanResult> results = mWifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID)) return result.level;
            }
        }
        return RSSI_NONE;
    }
}
