package com.jalmedex.cross;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Guards MainActivity.StartCamera with the camera permission. If the permission is held, the
 * camera starts at once. If the system advises explaining it, showRationaleForCamera receives a
 * request object whose proceed asks again and whose cancel reports a denial. Otherwise the
 * permission is requested with code 2. The result handler starts the camera on a grant. On a
 * refusal it calls showNeverAskForCamera or showDeniedForCamera, depending on whether the system
 * still advises showing a rationale.
 */
final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_STARTCAMERA = 2;

    private static final String[] PERMISSION_STARTCAMERA = new String[]{"android.permission.CAMERA"};

    private MainActivityPermissionsDispatcher() {
    }

    static void StartCameraWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
            target.StartCamera();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
                target.showRationaleForCamera(new MainActivityStartCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
            }
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.StartCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
                    target.showNeverAskForCamera();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 申请权限不成功的回调
     */
    private static final class MainActivityStartCameraPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale dialog does not keep a finished MainActivity in
         * memory; both callbacks do nothing once it is gone.
         */
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityStartCameraPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();//本质调用自身的函数：再次进入弹窗
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
        }

        @Override
        public void cancel() {
            MainActivity target = this.weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
