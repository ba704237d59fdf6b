/*
 * Robolectric tests that drive the device settings screen and the screens it starts (summer time,
 * firmware upgrade, support link, manual and delete) against a device started by DeviceLink over
 * the app's TCP link. Each test builds activities through open(), which records their controllers
 * in opened so tearDown can finish and destroy them newest first, then close the shared
 * TcpClientUtil channel and stop the device. Steps that wait on the network are polled with
 * DeviceLink.waitFor, while UI steps run the paused main looper with idle(). Results are checked
 * in the views, in the frames the device recorded (read through sent), and in what the app stored
 * in SharedPreferences or the greenDAO session.
 */
package com.jalmedex.cross.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.DeviceLink;
import com.jalmedex.cross.StoredDevices;
import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.Activity.DeviceSettingActivity;
import com.jalmedex.cross.Activity.PDFActivity;
import com.jalmedex.cross.Activity.SAVActivity;
import com.jalmedex.cross.Fragment.DeviceList.Adapter.DeviceListAdapter;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.MainActivity;
import com.jalmedex.cross.R;
import com.jalmedex.cross.RealSleepSystemClock;
import com.jalmedex.cross.devicestandin.CrossDeviceStandIn;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.socketlib.InfoSendActivity;
import com.jalmedex.cross.socketlib.SummerActivity;
import com.jalmedex.cross.socketlib.UpgradeActivity;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.utils.SharedPreferUtil;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;

import org.greenrobot.eventbus.EventBus;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J20: the device settings screen and what it opens, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public class DeviceSettingsTest {

    /**
     * The device every test works on; setUp stores it as type "LD", and its LD012 prefix is what
     * picks Manual.pdf in the manual test.
     */
    private static final String SN = "LD012-3456";
    /**
     * A second device, used to show that the summer value and the programs stay apart per SN.
     */
    private static final String OTHER_SN = "LD012-7777";

    /**
     * Controllers of every activity opened through open(), kept in opening order so tearDown can
     * close them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private CrossDeviceStandIn device;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These statics carry over from one test to the next, so they are reset first; clearing
        // WIFI_WORK_STATUS makes linked() wait for this test's own heartbeat answer rather than an
        // earlier test's.
        JalmeDexApplication.APP_STATUS = 1;
        Constant.WIFI_WORK_STATUS = false;
        // Started before any screen opens; tearDown stops it only after the screens and the
        // channel are gone.
        device = DeviceLink.startDevice();
        // Lets the settings, summer and upgrade screens load SN from the database through the SN
        // extra.
        StoredDevices.store(SN, "LD", "Church");
    }

    @After
    public void tearDown() {
        idle(); // ButterKnife's static click guard comes back on through the looper
        // Newest first, so a screen started from another is closed before the one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            try {
                c.get().finish(); // Summer and Upgrade leave EventBus and stop the heartbeat here
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // Stopping the heartbeat thread and dropping the static channel means the next test starts
        // with no link, and its linked() wait has to see a new one.
        TcpClientUtil.setThreadStop();
        if (TcpClientUtil.channel != null) {
            TcpClientUtil.channel.close();
            TcpClientUtil.channel = null;
        }
        device.stop();
    }

    @Test
    public void summerTimeIsSentKeptUnderTheSnAndReadBack() throws Exception {
        // The SN travels under the key held in the app_Cross_SN string; every screen in this chain
        // reads and passes on that same extra.
        Intent toDetail = new Intent(app, DeviceDetailActivity.class).putExtra(app.getString(R.string.app_Cross_SN), SN);
        DeviceDetailActivity detail = open(DeviceDetailActivity.class, toDetail);
        // The settings button is pressed only after the detail screen has added a fragment,
        // polling for up to 8 s.
        DeviceLink.waitFor("device screen built", 8, () -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        DeviceSettingActivity settings = open(DeviceSettingActivity.class, click(detail, R.id.setting));
        Intent toSummer = click(settings, R.id.btn_summer);
        SummerActivity summer = open(SummerActivity.class, toSummer);
        // With nothing stored under SN the switch shows ico_config_program_non2; once 1 is stored
        // it shows non1, as the reopened screen checks at the end.
        assertEquals(R.mipmap.ico_config_program_non2, resId(summer, R.id.iv_cfg_summer));
        // Sending needs the heartbeat's link, so the test waits for it before touching the switch.
        DeviceLink.waitFor("link to the device", 8, DeviceSettingsTest::linked);

        summer.findViewById(R.id.layout_cfg_summer).performClick();
        summer.findViewById(R.id.summer_send_info).performClick();
        DeviceLink.waitFor("the device's ok", 8, () -> ShadowToast.showedToast(app.getString(R.string.i18n_send_complete)));
        // The single E1 frame carries 00 01, matching the value 1 that the device's ok then leaves
        // stored under SN.
        assertEquals("00 01", hex(sent(0xE1).get(0).data));
        assertEquals(1, SharedPreferUtil.getInstance(app).getSharedPreference(SN, 0));

        summer.finish();
        // Reopening with the same intent reads the stored 1 back into the icon.
        SummerActivity again = open(SummerActivity.class, toSummer);
        assertEquals(R.mipmap.ico_config_program_non1, resId(again, R.id.iv_cfg_summer));
    }

    @Test
    public void summerValueIsKeptPerSnAndNotOnRefusal() throws Exception {
        StoredDevices.store(OTHER_SN, "LD", "Chapel");
        // A 1 stored only under OTHER_SN must not show on SN's screen: the screen reads its own
        // SN's key alone.
        SharedPreferUtil.getInstance(app).put(OTHER_SN, 1);
        SummerActivity summer = open(SummerActivity.class, click(settings(SN), R.id.btn_summer));
        assertEquals("another SN's value is not read", R.mipmap.ico_config_program_non2, resId(summer, R.id.iv_cfg_summer));
        DeviceLink.waitFor("link to the device", 8, DeviceSettingsTest::linked);

        // The device now answers E1 with status 1; the app shows the fail toast and stores
        // nothing.
        device.setE1Status(1);
        summer.findViewById(R.id.layout_cfg_summer).performClick();
        summer.findViewById(R.id.summer_send_info).performClick();
        DeviceLink.waitFor("the fail toast", 8, () -> ShadowToast.showedToast(app.getString(R.string.i18n_send_loading_fail)));
        assertEquals("00 01", hex(sent(0xE1).get(0).data));
        // After the refusal SN still reads the default 0, while OTHER_SN's earlier 1 is untouched.
        assertEquals(0, SharedPreferUtil.getInstance(app).getSharedPreference(SN, 0));
        assertEquals(1, SharedPreferUtil.getInstance(app).getSharedPreference(OTHER_SN, 0));

        summer.finish();
        // Opened for OTHER_SN, the screen does pick up that device's own 1.
        SummerActivity other = open(SummerActivity.class, click(settings(OTHER_SN), R.id.btn_summer));
        assertEquals(R.mipmap.ico_config_program_non1, resId(other, R.id.iv_cfg_summer));
    }

    @Test
    public void upgradePageOpensOnTheFirstGrant() {
        DeviceSettingActivity settings = settings(SN);
        // READ_EXTERNAL_STORAGE is not granted yet, so the click starts only the permission
        // request, not the upgrade screen.
        settings.findViewById(R.id.btn_upgrade).performClick();
        idle();
        ShadowActivity shadow = shadowOf(settings);
        assertEquals("only the permission request opens", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadow.getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // The grant is replayed with the request's own code; only then does the settings screen
        // start UpgradeActivity, passing the SN along.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadow.getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SN, next.getStringExtra(app.getString(R.string.app_Cross_SN)));
    }

    @Test
    public void upgradeQueriesVersionPicksFileAndSendsItInChunks() throws Exception {
        // The device will answer the version query with 2001010106, which queryVersion waits to
        // see in tv_up_detail2.
        device.setVersion("2001010106");
        UpgradeActivity upgrade = openUpgrade();
        // tv_up_detail1 shows the SN taken from the intent.
        assertEquals(SN, text(upgrade, R.id.tv_up_detail1));
        queryVersion(upgrade, "2001010106");

        // The picker is started for result code 807; receiveResult later answers that same intent.
        Intent pick = click(upgrade, R.id.btn_up_query_file, 807);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] firmware = firmware(0x5D, 2500); // 93: 09h + 3 tenths = 0918
        File file = write(new File(app.getFilesDir(), "firmware.m105"), firmware);
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/firmware.m105");
        // Registering the stream on the shadow resolver lets the activity read the firmware
        // through a content Uri, as from a document provider.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(upgrade).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Header bytes 20 01 02 are read as the digits 200102; 0x5D then adds 0918, giving
        // 2001020918.
        assertEquals("2001020918", text(upgrade, R.id.tv_up_detail3));
        // 2001020918 is newer than the device's 2001010106, so the file is marked compatible.
        assertEquals(app.getString(R.string.i18n_update_compatible), text(upgrade, R.id.tv_up_detail4));
        // For a content Uri the path shown lies in the cache dir under the Uri's last segment;
        // pickFile's file: Uris are shown at their own path instead.
        assertEquals(app.getString(R.string.i18n_update_file_path) + new File(app.getCacheDir(), "firmware.m105").getPath(),
                text(upgrade, R.id.tv_up_query_file_path));

        upgrade.findViewById(R.id.btn_up_send_file).performClick();
        // The end of the send is read from the send button, whose text turns to send complete.
        DeviceLink.waitFor("upgrade sent", 8, () -> text(upgrade, R.id.btn_up_send_file).equals(app.getString(R.string.i18n_send_complete)));
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.send_progressbar)).getProgress());
        assertEquals(app.getString(R.string.i18n_progress_colon) + "100%", text(upgrade, R.id.tv_progress));
        List<CrossDeviceStandIn.Frame> chunks = sent(0xD4);
        // 2500 bytes go out as 1019 + 1019 + 462, so there are three D4 frames.
        assertEquals(3, chunks.size());
        byte[] joined = new byte[0];
        for (int i = 0; i < chunks.size(); i++) {
            byte[] d = chunks.get(i).data;
            // Bytes 2 to 5 of each D4 hold the file offset, big-endian: 0, 1019 and 2038. The file
            // data starts at byte 6.
            assertEquals("offset", i * 1019, ((d[2] & 0xFF) << 24) | ((d[3] & 0xFF) << 16) | ((d[4] & 0xFF) << 8) | (d[5] & 0xFF));
            joined = concat(joined, Arrays.copyOfRange(d, 6, d.length));
        }
        // Joining the data parts in frame order must rebuild the file byte for byte.
        assertArrayEquals(firmware, joined);
        assertEquals(1, sent(0xD5).size());
        // Exactly one D5 is sent, and it is the last frame the device took, after every chunk.
        assertEquals(0xD5, device.received().get(device.received().size() - 1).cmd);
    }

    @Test
    public void upgradeRefusesFilesWithoutHeaderOrTooLarge() throws Exception {
        UpgradeActivity upgrade = openUpgrade();
        // Before a version is known the picker is refused with a toast, and no screen is started.
        upgrade.findViewById(R.id.btn_up_query_file).performClick();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.i18n_update_check_version)));
        assertNull("no picker before the version is known", shadowOf(upgrade).getNextStartedActivity());
        queryVersion(upgrade, "2001010106");
        Thread.sleep(1300); // past the picker button's 1.2 s click guard
        // the picker is answered once per file below, as if the user picked again
        Intent pick = click(upgrade, R.id.btn_up_query_file, 807);
        // A refused file resets the path line to the label followed by --.
        String refused = app.getString(R.string.i18n_update_file_path) + "--";

        byte[] noHeader = firmware(0x5D, 2000);
        // Only the first byte changes, which breaks the M105 header while the size stays within
        // the limit.
        noHeader[0] = 'X';
        pickFile(upgrade, pick, "noheader.bin", noHeader);
        assertEquals(refused, text(upgrade, R.id.tv_up_query_file_path));
        // 786432 is 768 × 1024 bytes; one byte more is refused here, and exactly that size is
        // accepted below.
        pickFile(upgrade, pick, "big.m105", firmware(0x5D, 786432 + 1));
        assertEquals(refused, text(upgrade, R.id.tv_up_query_file_path));
        // With no accepted file, send shows the select-file toast instead of sending.
        upgrade.findViewById(R.id.btn_up_send_file).performClick();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.i18n_update_selcet_update_file)));

        File largest = pickFile(upgrade, pick, "largest.m105", firmware(0x5D, 786432));
        assertEquals(app.getString(R.string.i18n_update_file_path) + largest.getPath(), text(upgrade, R.id.tv_up_query_file_path));
        // Picking files, even the accepted one, sends no D4; chunks go out only when send is
        // pressed.
        assertEquals(0, sent(0xD4).size());
    }

    @Test
    public void upgradeDoesNotSendAnOlderOrSameFile() throws Exception {
        // The device reports the same version that 0x5D gives the file, 2001020918.
        device.setVersion("2001020918");
        UpgradeActivity upgrade = openUpgrade();
        queryVersion(upgrade, "2001020918");
        Intent pick = click(upgrade, R.id.btn_up_query_file, 807);
        for (int tenths : new int[]{0x5C, 0x5D}) { // 0912 older, 0918 the same
            pickFile(upgrade, pick, "old.m105", firmware(tenths, 1500));
            assertEquals(app.getString(R.string.i18n_update_incompatible), text(upgrade, R.id.tv_up_detail4));
            upgrade.findViewById(R.id.btn_up_send_file).performClick();
            // The same toast text repeats each round, so the latest toast is checked rather than
            // showedToast, which would already be true from the first round.
            assertEquals(app.getString(R.string.i18n_update_version_low_no_update), ShadowToast.getTextOfLatestToast());
        }
        // A short real wait and a looper run give any frame sent in the background time to reach
        // the device before no D4 and no D5 are asserted.
        Thread.sleep(300);
        idle();
        assertEquals(0, sent(0xD4).size());
        assertEquals(0, sent(0xD5).size());
    }

    @Test
    public void upgradeShowsWhatD5Reports() throws Exception {
        UpgradeActivity upgrade = openUpgrade();
        queryVersion(upgrade, "2001010106");
        // An 800-byte file fits in one 1019-byte chunk.
        pickFile(upgrade, click(upgrade, R.id.btn_up_query_file, 807), "new.m105", firmware(0x5D, 800));
        Button send = upgrade.findViewById(R.id.btn_up_send_file);
        String[] toasts = {app.getString(R.string.i18n_update_file_fail), app.getString(R.string.i18n_update_file_incomplete)};
        // Device status 1 gives the file_fail toast and status 2 the incomplete toast. Each round
        // waits for the button to read send complete again before the next send.
        for (int status = 1; status <= 2; status++) {
            device.setD5Status(status);
            send.performClick();
            String toast = toasts[status - 1];
            DeviceLink.waitFor("the D5 status " + status + " toast", 8, () -> ShadowToast.showedToast(toast));
            DeviceLink.waitFor("send ended", 8, () -> send.getText().toString().equals(app.getString(R.string.i18n_send_complete)));
        }
        assertEquals(2, sent(0xD4).size()); // one chunk per send
        assertEquals(2, sent(0xD5).size());
    }

    @Test
    public void linkScreensLetGoOfLinkAndEventsWhenRecreated() {
        for (Class<? extends Activity> type : Arrays.asList(SummerActivity.class, UpgradeActivity.class, InfoSendActivity.class)) {
            // Built directly rather than through open(), because the controller itself is needed
            // for recreate().
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent(app, type)
                    .putExtra(app.getString(R.string.app_Cross_SN), SN) // and, for InfoSend, the base configuration
                    .putExtra(app.getString(R.string.app_cross_program_guid), "-1")
                    .putExtra(app.getString(R.string.app_cross_send_Mode), "2")).setup();
            opened.add(c);
            DeviceLink.waitFor("link to the device", 8, DeviceSettingsTest::linked);
            Activity old = c.get();
            c.recreate(); // a rotation: destroyed without finish()
            // The destroyed instance has left EventBus, although finish() was never called.
            assertFalse(EventBus.getDefault().isRegistered(old));
            // After the recreate only the new instance's SCAN_RESULTS receiver remains for
            // UpgradeActivity and InfoSendActivity; SummerActivity registers none.
            assertEquals(type == SummerActivity.class ? 0 : 1,
                    shadowOf(app).getReceiversForIntent(new Intent("android.net.wifi.SCAN_RESULTS")).size());
            Activity now = c.get();
            // the new screen's own heartbeat brings its dot back to green
            DeviceLink.waitFor("the new screen's link", 15, () -> resId(now, R.id.img_wifi_dot) == R.drawable.green_dot);
            // Only finished here; the controller stays in opened, so tearDown still destroys it.
            c.get().finish();
        }
    }

    @Test
    public void supportLinkIsCopiedAndOpened() {
        SAVActivity sav = open(SAVActivity.class, click(settings(SN), R.id.btn_sav));
        sav.findViewById(R.id.btn_qb_pour).performClick();
        Intent view = shadowOf(sav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link is put on the clipboard and also opened with ACTION_VIEW; the test checks that
        // both are the same Uri.
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("https://"));
        assertEquals(Uri.parse(copied), view.getData());
    }

    @Test
    public void manualIsChosenByDeviceAndShowsPageCounter() {
        // The SN picks the manual passed in the FileName extra: LD012 gives Manual.pdf, SD012
        // Manual-SD.pdf, LD512 Manual-LD5.pdf.
        String[][] cases = {{SN, "Manual.pdf"}, {"SD012-3456", "Manual-SD.pdf"}, {"LD512-3456", "Manual-LD5.pdf"}};
        for (String[] c : cases) {
            Intent toPdf = click(settings(c[0]), R.id.btn_manual);
            assertEquals(c[1], toPdf.getStringExtra("FileName"));
            PDFActivity pdf = open(PDFActivity.class, toPdf);
            // The PDF screen's page counter reads 1/1 for each of the three manuals.
            assertEquals("1/1", text(pdf, R.id.pdf_page));
        }
    }

    @Test
    public void deleteRemovesTheDeviceAndItsProgramsAndReturnsToMain() {
        StoredDevices.store(OTHER_SN, "LD", "Chapel");
        // One program with one item for each device, so the delete can be seen to leave the other
        // device's rows alone.
        long mine = program(SN);
        long kept = program(OTHER_SN);
        DaoSession db = ((JalmeDexApplication) app).getDaoSession();

        DeviceSettingActivity settings = settings(SN);
        settings.findViewById(R.id.btn_delete).performClick();
        idle();
        // The delete asks first; nothing is removed until the dialog's OK is pressed.
        clickDialogButton(app.getString(R.string.i18n_ok));
        // The rows keyed by SN go from the QR code and property tables, and the program goes
        // together with its items.
        assertNull(db.getCross_QRCodeDao().load(SN));
        assertNull(db.getCross_PropertyDao().load(SN));
        assertNull(db.getCross_ProgramDao().load(mine));
        assertEquals(0, items(mine));
        assertNotNull(db.getCross_QRCodeDao().load(OTHER_SN));
        assertNotNull(db.getCross_ProgramDao().load(kept));
        assertEquals(1, items(kept));

        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP returns to the existing main screen rather than stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity main = open(MainActivity.class, back);
        // Fragment 1 of the main screen holds the device list; its adapter now starts with
        // OTHER_SN, followed by a tile whose SN reads ----------.
        Fragment devices = main.getSupportFragmentManager().getFragments().get(1);
        DeviceListAdapter tiles = (DeviceListAdapter) ((RecyclerView) devices.getView().findViewById(R.id.id_gridView)).getAdapter();
        assertEquals(OTHER_SN, tiles.GetIndex(0).getSN());
        assertEquals("----------", tiles.GetIndex(1).getSN());
    }

    // --- helpers

    private long program(String sn) {
        DaoSession db = ((JalmeDexApplication) app).getDaoSession();
        // The insert returns the new row key, which is used as the program GUID that the item
        // below refers to.
        long guid = db.getCross_ProgramDao().insert(new Cross_Program(null, sn, 0, "2026-01-01 10:00:00", "", 1, 0, 0, 4,
                "{\"ProgramName\":\"P\",\"NickName\":\"P\"}"));
        db.getCross_Program_ItemDao().insert(new Cross_Program_Item(null, guid, 0, 0, 0, 0, 0, 0, 2, 2, 0, 0, 241, 0, 0, "1", "{}"));
        return guid;
    }

    private long items(long guid) {
        // Counts the items with this GUID: 0 once their program has been deleted.
        return ((JalmeDexApplication) app).getDaoSession().getCross_Program_ItemDao().queryBuilder()
                .where(com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao.Properties.GUID.eq(guid)).count();
    }

    private DeviceSettingActivity settings(String sn) {
        // as DeviceDetailActivity's setting button starts it
        return open(DeviceSettingActivity.class,
                new Intent(app, DeviceSettingActivity.class).putExtra(app.getString(R.string.app_Cross_SN), sn));
    }

    private UpgradeActivity openUpgrade() throws Exception {
        // Granting first makes the upgrade button open UpgradeActivity directly, without the
        // permission round of upgradePageOpensOnTheFirstGrant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UpgradeActivity upgrade = open(UpgradeActivity.class, click(settings(SN), R.id.btn_upgrade));
        DeviceLink.waitFor("link to the device", 8, DeviceSettingsTest::linked);
        return upgrade;
    }

    private void queryVersion(UpgradeActivity upgrade, String version) throws Exception {
        upgrade.findViewById(R.id.btn_query_version).performClick();
        // Polls until tv_up_detail2 shows the version the device answered with.
        DeviceLink.waitFor("device version " + version, 8, () -> text(upgrade, R.id.tv_up_detail2).equals(version));
    }

    /** The file picker's answer: a file under the app's files dir, handed back as a file: Uri. */
    private File pickFile(UpgradeActivity upgrade, Intent pick, String name, byte[] content) throws IOException {
        File file = write(new File(app.getFilesDir(), name), content);
        // The same pick intent is answered on every call, so each call counts as a new choice in
        // onActivityResult.
        shadowOf(upgrade).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** "M105", the version (3 bytes read as digits, then hours*10 + tenths), then filler. */
    private static byte[] firmware(int hourTenths, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            // The filler differs from byte to byte (i * 7 + 3, wrapped to a byte), so a lost or
            // misplaced chunk changes the joined bytes.
            b[i] = (byte) (i * 7 + 3);
        }
        byte[] head = {'M', '1', '0', '5', 0x20, 0x01, 0x02, (byte) hourTenths};
        // The 8 header bytes overwrite the start of the filler, so size is the whole file length,
        // header included.
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    private static File write(File file, byte[] content) throws IOException {
        // try-with-resources closes the stream before the activity reads the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; idle() then runs the work those steps posted.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(); // ButterKnife's clicks re-enable themselves through the main looper
        // Robolectric records started intents instead of launching them; this reads and removes
        // the next one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a click on " + activity.getResources().getResourceEntryName(id) + " opens a screen", next);
        return next;
    }

    private static Intent click(Activity activity, int id, int requestCode) {
        activity.findViewById(id).performClick();
        idle();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is launched for result, so it is checked on its request code.
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    private static void clickDialogButton(String label) {
        // Searches the most recently shown dialog's whole view tree.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Button button = findButton(root, label);
        assertNotNull("dialog button " + label, button);
        button.performClick();
        idle();
    }

    private static Button findButton(View view, String label) {
        // Depth first; returns the first Button whose text equals label exactly, or null when none
        // does.
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<CrossDeviceStandIn.Frame> sent(int cmd) {
        List<CrossDeviceStandIn.Frame> frames = new ArrayList<>();
        // Kept in the order the device received them, so index 0 is the first frame with that
        // command.
        for (CrossDeviceStandIn.Frame f : device.received()) {
            if (f.cmd == cmd) {
                frames.add(f);
            }
        }
        return frames;
    }

    /** The heartbeat has the channel up and has seen the device answer. */
    private static boolean linked() {
        return TcpClientUtil.channel != null && TcpClientUtil.channel.isActive() && Constant.WIFI_WORK_STATUS;
    }

    private static int resId(Activity activity, int imageViewId) {
        // Reads, through Robolectric's shadow, the resource the ImageView's drawable was created
        // from; this works only for drawables built from a resource.
        return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two uppercase hex digits, space separated: {0x00, 0x01} gives "00
            // 01".
            sb.append(sb.length() > 0 ? " " : "").append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf keeps a and pads with zeros; arraycopy then fills that padding with b.
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static void idle() {
        // Runs every task now due on the paused main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's netty and heartbeat threads are real: poll up to 8 s. */}
