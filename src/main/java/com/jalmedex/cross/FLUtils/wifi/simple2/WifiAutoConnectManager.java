/*
 * Joins a WiFi network by SSID, password and cipher type through the pre-Android-10 WifiManager
 * calls. connect is the only entry point: it hands the work to a new thread, which waits for WiFi
 * to come on, asks isExsits for a saved network of the same SSID and removes it, then has
 * createWifiInfo build the replacement WifiConfiguration. That configuration is added, enabled and
 * reconnected in that order. The WifiManager given to the constructor is the only shared state.
 */
package com.jalmedex.cross.FLUtils.wifi.simple2;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

/**
 * Joins a WiFi network with the pre-Android-10 calls (WifiConfiguration, addNetwork,
 * enableNetwork, reconnect). From API 29 the platform ignores these for ordinary apps.
 */
public class WifiAutoConnectManager {
    private static final String TAG = "WifiAutoConnectManager";

    /**
     * WIFICIPHER_INVALID has no case in createWifiInfo, so it reaches the default branch, gets
     * null, and connect logs and stops without touching the saved networks list beyond the
     * removal.
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * Set once in the constructor and used from the worker thread that connect starts.
     */
    private WifiManager wifiManager;

    public WifiAutoConnectManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /**
     * Runs on a new thread: turns WiFi on if needed (waiting up to 10 s), replaces any saved
     * network of the same SSID, then adds, enables and reconnects to it.
     */
    public void connect(final String ssid, final String password, final WifiCipherType type) {
        // Each call runs on its own thread and returns at once, so the caller is never held by the
        // up to 10 s enable wait.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                    // 100 polls of 100 ms give the 10 s bound; the loop ends early once WiFi
                    // reports enabled, and after a timeout the steps below still run.
                    for (int i = 0; i < 100 && !wifiManager.isWifiEnabled(); i++) {
                        SystemClock.sleep(100);
                    }
                }

                // Removing first keeps a single saved entry for the SSID; only the first match
                // that isExsits returns is removed.
                WifiConfiguration existing = isExsits(ssid);
                if (existing != null) {
                    wifiManager.removeNetwork(existing.networkId);
                }

                WifiConfiguration config = createWifiInfo(ssid, password, type);
                if (config == null) {
                    Log.d(TAG, "wifiConfig is null");
                    return;
                }
                // addNetwork returns -1 when the platform refuses the configuration;
                // enableNetwork's result is only logged, and reconnect runs either way.
                int netID = wifiManager.addNetwork(config);
                boolean enabled = wifiManager.enableNetwork(netID, true);
                Log.d(TAG, "enableNetwork status enable=" + enabled);
                wifiManager.reconnect();
            }
        }).start();
    }

    // 已保存的同名网络
    private WifiConfiguration isExsits(String SSID) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        // A null list is treated as no saved network.
        if (configs == null) return null;
        for (WifiConfiguration config : configs) {
            // Saved text SSIDs are kept in quotes, so "Home" is compared as "\"Home\"".
            if (("\"" + SSID + "\"").equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    private WifiConfiguration createWifiInfo(String SSID, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // The quotes mark the SSID as text rather than hex.
        config.SSID = "\"" + SSID + "\"";
        switch (type) {
            case WIFICIPHER_NOPASS:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case WIFICIPHER_WEP:
                // A quoted WEP key is read as ASCII; slot 0 is the one used for sending
                // (wepTxKeyIndex).
                config.wepKeys[0] = "\"" + password + "\"";
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.wepTxKeyIndex = 0;
                break;
            case WIFICIPHER_WPA:
                // A quoted preSharedKey is a passphrase; allowing both TKIP and CCMP lets access
                // points using either cipher accept the configuration.
                config.preSharedKey = "\"" + password + "\"";
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                config.status = WifiConfiguration.Status.ENABLED;
                break;
            default:
                return null;
        }
        return config;
    }
}
