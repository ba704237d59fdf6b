/*
 * Wraps connectWifi in a runtime permission check for location, network and WLAN state
 * permissions. connectWifiWithPermissionCheck calls connectWifi right away if all five permissions
 * are already held; otherwise it requests them with code 0. onRequestPermissionsResult then calls
 * connectWifi only when every one was granted; a denial, or any other request code, does nothing.
 */
package com.jalmedex.cross.Activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AuthQRCodeActivityPermissionsDispatcher {
  private static final int REQUEST_CONNECTWIFI = 0;

  private static final String[] PERMISSION_CONNECTWIFI = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CHANGE_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};

  private AuthQRCodeActivityPermissionsDispatcher() {
  }

  static void connectWifiWithPermissionCheck(AuthQRCodeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CONNECTWIFI)) {
      target.connectWifi();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CONNECTWIFI, REQUEST_CONNECTWIFI);
    }
  }

  static void onRequestPermissionsResult(AuthQRCodeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CONNECTWIFI:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.connectWifi();
        }
        break;
      default:
        break;
    }
  }
}
