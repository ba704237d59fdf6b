/*
 * Drives the add-a-device flow end to end on Robolectric, from the toolbar scan button through the
 * QR check screen to the stored rows and the device tile. setUp resets the application's static
 * flags, grants permissions, enables GPS, starts the device and opens MainActivity. Each test then
 * chains the helpers in order: joined reports the WiFi, scan opens AuthQRCodeActivity and records
 * its intent in lastCheck, add types a name and taps add, and returnToMain relays the result back,
 * so returnToMain must follow the scan it belongs to. tearDown stops registration threads before
 * closing the channel, then destroys every activity open recorded, then stops the device.
 */
package com.jalmedex.cross;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.Activity.AuthQRCodeActivity;
import com.jalmedex.cross.FLUtils.aes.AESCipher;
import com.jalmedex.cross.Fragment.DeviceList.DeviceListFragment;
import com.jalmedex.cross.devicestandin.CrossDeviceStandIn;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_PropertyDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_QRCodeDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: add a device by its QR code, from the scanner's result to the new tile, with the device
 * stand-in answering the D6 registration. Robolectric is the host: the test grants the
 * permissions, turns GPS on and reports the device's WiFi as joined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class) // the registration thread paces its three D6 tries by SystemClock.sleep
public class AddDeviceTest {

    /** The key string at the call site (AuthQRCodeActivity.connectWifi). */
    private static final String KEY = "AES_KEY_PLACEHOLDER";

    private Context app;
    private WifiManager wifi;
    private CrossDeviceStandIn device;
    private MainActivity main;
    /**
     * Written by scan and read by returnToMain, so a result is always relayed against the most
     * recent check screen.
     */
    private Intent lastCheck;
    /**
     * Every activity opened through open is recorded here so tearDown can destroy it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // These are static fields, so they are reset before each test so that no state carries
        // over from an earlier one.
        JalmeDexApplication.APP_STATUS = 1;
        JalmeDexApplication.IsEditing = false;
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Granted before MainActivity is built so the activity starts with these permissions
        // already held.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        device = DeviceLink.startDevice();
        main = open(Robolectric.buildActivity(MainActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        // The stop flag is set before the join below so a woken registration thread ends instead
        // of sending another D6.
        TcpClientUtil.setThreadRegisteredSN_Stop();
        // a registration thread ends after its current 5 s sleep; let none run into the next test
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Registration threads are found by TcpClientUtil anywhere in their current stack;
            // 6000 ms is one second more than their 5 s sleep.
            if (Arrays.toString(t.getStackTrace()).contains(TcpClientUtil.class.getName())) t.join(6000);
        }
        // The static channel is closed and cleared so the next test cannot reuse this test's
        // connection.
        if (TcpClientUtil.channel != null) TcpClientUtil.channel.close().await(2000);
        TcpClientUtil.channel = null;
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        device.stop();
    }

    @Test
    public void scannedDeviceIsRegisteredStoredAndShownAsTile() throws Exception {
        // The QR code carries an empty SSID; the SSID the test reports as joined and asserts later
        // is "SL" plus the SN.
        AuthQRCodeActivity auth = scan(qr("LD012-3456", "LD", "pass-1234"));
        assertEquals("LD012-3456", ((TextView) auth.findViewById(R.id.lbl_sn)).getText().toString());
        assertTrue(auth.findViewById(R.id.btn_add_cross).isEnabled());

        joined("SLLD012-3456");
        add(auth, "Church door");

        // joined the device's network with the password the QR code carried encrypted
        DeviceLink.waitFor("the WiFi join", 5, () -> !wifi.getConfiguredNetworks().isEmpty());
        WifiConfiguration network = wifi.getConfiguredNetworks().get(0);
        assertEquals("\"SLLD012-3456\"", network.SSID);
        // The quoted passphrase is the decrypted QR password, which shows the encrypted field was
        // decrypted with KEY.
        assertEquals("\"pass-1234\"", network.preSharedKey);
        // the device was asked once to register the SN, and its answer closed the screen with 801
        assertEquals(1, device.received().size());
        // The data is 00 followed by the SN's ASCII codes, e.g. L is 4C, D is 44 and - is 2D.
        assertEquals("CMD D6 data 00 4C 44 30 31 32 2D 33 34 35 36", device.received().get(0).toString());
        // No toast at all means no failure message was shown while registering.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(ConstList.RESULT_CheckCross_OK, shadowOf(auth).getResultCode());
        returnToMain(auth);

        DaoSession db = ((JalmeDexApplication) app).getDaoSession();
        Cross_QRCode row = db.queryBuilder(Cross_QRCode.class).where(Cross_QRCodeDao.Properties.SN.eq("LD012-3456")).unique();
        assertEquals("SLLD012-3456", row.getSSID());
        assertEquals("LD", row.getType());
        Cross_Property property = db.queryBuilder(Cross_Property.class).where(Cross_PropertyDao.Properties.SN.eq("LD012-3456")).unique();
        assertEquals("Church door", property.getName());
        // A newly added device gets this configuration JSON.
        assertEquals("{\"bb\":{\"synchronise\":false,\"random\":false}}", property.getCfg_json());

        View tile = tiles().getChildAt(0);
        assertEquals("Church door", ((TextView) tile.findViewById(R.id.tv_itemName)).getText().toString());
        // The tile shows the property's name and the QR row's type.
        assertEquals("LD", ((TextView) tile.findViewById(R.id.tv_itemType)).getText().toString());
    }

    @Test
    public void scanIsRefusedOverTheDeviceLimitAndWithoutTheMarker() {
        // a text without "SSID" is not a device code: a toast, and no check screen
        assertNull(scan("{\"SN\":\"LD012-3456\",\"Type\":\"LD\"}"));
        assertEquals(main.getString(R.string.i18n_QRCodeRusultError1), ShadowToast.getTextOfLatestToast());

        // the Demo and 5 more rows make 6: the scanner still opens
        DaoSession db = ((JalmeDexApplication) app).getDaoSession();
        // Constructor arguments follow the QR fields: SN, SSID, PassWord, Type, Version, CommMode,
        // Port.
        for (int i = 1; i <= 5; i++) db.insert(new Cross_QRCode("LD00" + i + "-0000", "SLLD00" + i + "-0000", "", "LD", "1.0", 0, "40001"));
        tap(main.findViewById(R.id.toolbar_scan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a 7th row is over ConstList.MaxCrossCount: the dialog instead of the scanner
        db.insert(new Cross_QRCode("LD006-0000", "SLLD006-0000", "", "LD", "1.0", 0, "40001"));
        tap(main.findViewById(R.id.toolbar_scan));
        // Nothing was started, because the dialog replaces the scanner.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text and button are found by their exact strings in its view tree.
        assertNotNull(find(dialog.getWindow().getDecorView(), TextView.class, main.getString(R.string.i18n_overflow_max_devices)));
        find(dialog.getWindow().getDecorView(), Button.class, main.getString(R.string.i18n_ok)).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deviceIsNotAddedWithoutNameOrWithoutTheDevicesAnswer() throws Exception {
        AuthQRCodeActivity auth = scan(qr("LD012-3456", "LD", "pass-1234"));
        joined("SLLD012-3456");

        add(auth, "  ");
        // A name of only spaces counts as empty.
        assertEquals(auth.getString(R.string.i18n_confirm_new_name), ShadowToast.getTextOfLatestToast());
        // No saved network, so the name check runs before any WiFi join.
        assertTrue(wifi.getConfiguredNetworks().isEmpty());

        // the device takes the three D6 tries (5 s apart) and answers none
        device.setSilent(true);
        add(auth, "Church door");
        // add waits up to 30 s, which covers three tries 5 s apart before the failure toast.
        assertEquals(auth.getString(R.string.i18n_auth_device_failed), ShadowToast.getTextOfLatestToast());
        // After a failed registration the screen stays open, so the user can try again.
        assertFalse(auth.isFinishing());
        assertEquals(3, device.received().size());
    }

    @Test
    public void deviceAnsweringTheLastTryIsAddedWithoutALateFailure() throws Exception {
        AuthQRCodeActivity auth = scan(qr("LD012-3456", "LD", "pass-1234"));
        joined("SLLD012-3456");
        device.setSilent(true);
        ((EditText) auth.findViewById(R.id.edtNewName)).setText("Church door");
        ShadowToast.reset();
        tap(auth.findViewById(R.id.btn_add_cross));
        // Up to 15 s for two unanswered tries; the device then answers the third.
        DeviceLink.waitFor("two unanswered D6 tries", 15, () -> device.received().size() == 2);
        device.setSilent(false);
        DeviceLink.waitFor("the screen to close", 10, auth::isFinishing);
        // the registration thread wakes from its sleep after the third try
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(t.getStackTrace()).contains(TcpClientUtil.class.getName())) t.join(6000);
        }
        // Runs any main-thread work the woken thread queued, so a late failure toast would show
        // here.
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(ConstList.RESULT_CheckCross_OK, shadowOf(auth).getResultCode());
        // Exactly three D6 frames: no further try followed the answered one.
        assertEquals(3, device.received().size());
    }

    @Test
    public void knownDeviceIsRenamedAndUnknownProductRefused() throws Exception {
        joined("SLLD012-3456");
        AuthQRCodeActivity first = scan(qr("LD012-3456", "LD", "pass-1234"));
        add(first, "Church door");
        returnToMain(first);
        // Same SN, new password: the existing row is updated rather than a second one added.
        AuthQRCodeActivity again = scan(qr("LD012-3456", "LD", "pass-5678"));
        add(again, "Side door");
        returnToMain(again);

        DaoSession db = ((JalmeDexApplication) app).getDaoSession();
        Cross_QRCode row = db.queryBuilder(Cross_QRCode.class).where(Cross_QRCodeDao.Properties.SN.eq("LD012-3456")).unique();
        // ECB with the same key and plaintext always gives the same ciphertext, so the stored
        // value can be compared with a fresh encryption.
        assertEquals(encrypt(KEY, "pass-5678"), row.getPassWord());
        List<Cross_Property> properties = db.queryBuilder(Cross_Property.class).where(Cross_PropertyDao.Properties.SN.eq("LD012-3456")).list();
        // One property row, so the rename replaced the name instead of inserting another row.
        assertEquals(1, properties.size());
        assertEquals("Side door", properties.get(0).getName());
        assertEquals("Side door", ((TextView) tiles().getChildAt(0).findViewById(R.id.tv_itemName)).getText().toString());

        // an HD product has no Cross_Exterior row: refused after the device check
        joined("SLHD034-5678");
        AuthQRCodeActivity hd = scan(qr("HD034-5678", "HD", "pass-1234"));
        add(hd, "Tower");
        returnToMain(hd);
        // The refusal toast appears on Main only after the check screen's result is relayed.
        assertEquals(main.getString(R.string.i18n_QRCodeRusultError1), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.queryBuilder(Cross_QRCode.class).where(Cross_QRCodeDao.Properties.SN.eq("HD034-5678")).count());
        assertEquals(0, db.queryBuilder(Cross_Property.class).where(Cross_PropertyDao.Properties.SN.eq("HD034-5678")).count());
    }

    @Test
    public void aesCipherDecryptsWithItsKeyAndFailsWithAnother() throws Exception {
        String data = encrypt(KEY, "pass-1234");
        assertEquals("pass-1234", AESCipher.decrypt(KEY, data));
        try {
            AESCipher.decrypt("ANOTHER_KEY", data);
            fail("decrypted with a wrong key");
        } catch (javax.crypto.BadPaddingException expected) {
        }
    }

    /** Encrypts as the QR code's maker does: the key string's UTF-8, zero-padded or cut to 16 bytes, AES/ECB/PKCS5, Base64. */
    private static String encrypt(String key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // copyOf pads with zeros or cuts to 16 bytes, giving AES-128; "ANOTHER_KEY" is 11 bytes
        // plus 5 zero bytes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
        // Standard Base64 alphabet with padding.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static String qr(String sn, String type, String password) throws Exception {
        return "{\"SN\":\"" + sn + "\",\"SSID\":\"\",\"PassWord\":\"" + encrypt(KEY, password)
                + "\",\"Type\":\"" + type + "\",\"Version\":\"1.0\",\"CommMode\":0,\"Port\":\"40001\"}";
    }

    /** toolbar_scan, the scanner stand-in reads the text, its result goes back to Main: the check screen it opens, or null. */
    private AuthQRCodeActivity scan(String text) {
        tap(main.findViewById(R.id.toolbar_scan));
        // Reading the started intent consumes it, so the next call sees only later starts.
        ShadowActivity.IntentForResult toScanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), toScanner.intent.getComponent().getClassName());
        assertEquals(ConstList.REQUEST_CODE, toScanner.requestCode);
        // The scanner gets the text through the "result_string" extra; its OK button ends it with
        // a result that is relayed to Main below.
        CaptureActivity scanner = open(Robolectric.buildActivity(CaptureActivity.class,
                new Intent(toScanner.intent).putExtra("result_string", text)));
        find(scanner.getWindow().getDecorView(), Button.class, scanner.getString(android.R.string.ok)).performClick();
        shadowOf(main).receiveResult(toScanner.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Lets Main handle the scan result and start the check screen before it is looked up.
        idle();
        ShadowActivity.IntentForResult toCheck = shadowOf(main).getNextStartedActivityForResult();
        // null when Main refused the scanned text.
        if (toCheck == null) return null;
        assertEquals(ConstList.REQUEST_CheckQRCode, toCheck.requestCode);
        lastCheck = toCheck.intent;
        return open(Robolectric.buildActivity(AuthQRCodeActivity.class, toCheck.intent));
    }

    /** The host reports the WiFi network as joined. */
    private void joined(String ssid) {
        // The connection info the app reads now reports this SSID.
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Types the name and taps btn_add_cross; waits for the screen to close or to say why not. */
    private void add(AuthQRCodeActivity auth, String name) {
        ((EditText) auth.findViewById(R.id.edtNewName)).setText(name);
        // Cleared first so a toast from an earlier step cannot end the wait.
        ShadowToast.reset();
        tap(auth.findViewById(R.id.btn_add_cross));
        // Up to 30 s, enough for three registration tries 5 s apart.
        DeviceLink.waitFor("the screen to close or say why not", 30, () -> auth.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private void returnToMain(AuthQRCodeActivity auth) {
        assertTrue(auth.isFinishing());
        // The check screen's code and data are delivered to Main against the intent that started
        // it.
        shadowOf(main).receiveResult(lastCheck, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        idle();
    }

    private RecyclerView tiles() {
        // Assumes the device list is the second fragment in Main's fragment manager.
        DeviceListFragment devices = (DeviceListFragment) main.getSupportFragmentManager().getFragments().get(1);
        return devices.getView().findViewById(R.id.id_gridView);
    }

    private <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        // setup takes the activity through create, start, resume and visible before the main
        // looper is drained.
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** A tap, then the frame after it (ButterKnife takes one click per frame). */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including those posted by background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree; returns the first view of the given type whose text
     * matches exactly, or null.
     */
    private static <V extends TextView> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && text.equals(((TextView) view).getText().toString())) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
