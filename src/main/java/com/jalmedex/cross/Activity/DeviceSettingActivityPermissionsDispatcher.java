/*
 * Gates DeviceSettingActivity's upgrade page behind the READ_EXTERNAL_STORAGE permission. If the
 * permission is held, the page opens at once. Otherwise it is requested with code 1, and the
 * activity must forward its permission result here. The page then opens only when
 * verifyPermissions accepts the grant results. A denial does nothing.
 */
package com.jalmedex.cross.Activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DeviceSettingActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWUPGRADEPAGE = 1;

  private static final String[] PERMISSION_SHOWUPGRADEPAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private DeviceSettingActivityPermissionsDispatcher() {
  }

  static void showUpgradePageWithPermissionCheck(DeviceSettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWUPGRADEPAGE)) {
      target.showUpgradePage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWUPGRADEPAGE, REQUEST_SHOWUPGRADEPAGE);
    }
  }

  static void onRequestPermissionsResult(DeviceSettingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
    case REQUEST_SHOWUPGRADEPAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showUpgradePage();
      }
      break;
    // Other request codes are ignored here.
    default:
      break;
    }
  }
}
