/*
 * Checks the main screen's device grid with Robolectric. Stored devices fill the first tiles,
 * filler tiles pad the grid to six, and each tile's WiFi icon follows the scan results the host
 * broadcasts. ShadowSignalWifiManager replaces Robolectric's single fixed signal level, so each
 * RSSI can map to its own icon. scanFinds feeds one scan through the main looper in bounded steps.
 * A second test recreates the activity and then detaches and reattaches the list, to check that
 * neither fragments nor broadcast receivers are duplicated.
 */
package com.jalmedex.cross;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.Fragment.DeviceList.Adapter.DeviceListAdapter;
import com.jalmedex.cross.Fragment.DeviceList.DeviceListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J3: the device tiles, padded to six, and their WiFi icons from the scan results. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceTilesTest.ShadowSignalWifiManager.class)
public class DeviceTilesTest {

    /** The host's signal level for an RSSI, as Android computes it (Robolectric gives one fixed level to all). */
    @Implements(WifiManager.class)
    public static class ShadowSignalWifiManager extends ShadowWifiManager {
        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            // Clamps at both ends: -100 or weaker is level 0, and -55 or stronger is the top
            // level.
            if (rssi <= -100) return 0;
            if (rssi >= -55) return numLevels - 1;
            // Linear between the two ends and truncated: with 4 levels, -70 gives 30 * 3 / 45 = 2,
            // and -90 gives 10 * 3 / 45 = 0.67, so 0.
            return (int) ((rssi + 100) * (numLevels - 1) / 45f);
        }
    }

    @Test
    public void storedDevicesArePaddedToSixAndFollowTheScannedSignal() {
        // Static flags are reset before the activity starts, as in the other screen tests.
        JalmeDexApplication.APP_STATUS = 1;
        JalmeDexApplication.IsEditing = false;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StoredDevices.store("LD011-1111", "LD", "Porch");
        StoredDevices.store("SD022-2222", "SD", "Garden");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DeviceListFragment devices = (DeviceListFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = devices.getView().findViewById(R.id.id_gridView);
        DeviceListAdapter adapter = (DeviceListAdapter) list.getAdapter();
        // Two stored devices plus four fillers.
        assertEquals(6, adapter.getItemCount());
        assertEquals("LD011-1111", adapter.GetIndex(0).getSN());
        assertEquals("SD022-2222", adapter.GetIndex(1).getSN());
        for (int i = 2; i < 6; i++) {
            assertEquals(ConstList.DefaultNullSN, adapter.GetIndex(i).getSN());
            // Filler tiles keep their slot but hide their name.
            assertEquals(View.INVISIBLE, list.getChildAt(i).findViewById(R.id.tv_itemName).getVisibility());
        }
        assertEquals("Garden", ((TextView) list.getChildAt(1).findViewById(R.id.tv_itemName)).getText().toString());
        assertEquals("SD", ((TextView) list.getChildAt(1).findViewById(R.id.tv_itemType)).getText().toString());
        // Before any scan, the tile shows the disabled icon.
        assertEquals(R.drawable.wifi_disable, wifiIcon(list, 0));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Tiles match on the SSID made of SL plus the serial, so Other matches no tile; -40
        // reaches the top level and -90 falls near the bottom.
        scanFinds(app, wifi, result("SLLD011-1111", -40), result("SLSD022-2222", -90), result("Other", -30));
        assertEquals(R.drawable.wifi_4, wifiIcon(list, 0));
        assertEquals(R.drawable.wifi_1, wifiIcon(list, 1));

        // A non-empty scan without the Garden device turns its tile back to disabled, while the
        // Porch tile drops to the level for -70.
        scanFinds(app, wifi, result("SLLD011-1111", -70));
        assertEquals(R.drawable.wifi_3, wifiIcon(list, 0));
        assertEquals(R.drawable.wifi_disable, wifiIcon(list, 1));
    }

    @Test
    public void recreatedMainScreenKeepsOneBannerAndTwoListsWithOneReceiverEach() {
        JalmeDexApplication.APP_STATUS = 1;
        JalmeDexApplication.IsEditing = false;
        Application app = RuntimeEnvironment.getApplication();
        StoredDevices.store("LD011-1111", "LD", "Porch");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.recreate(); // a rotation: the system restores the fragments through their no-arg constructors
        idle();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // Three fragments after the recreate, so none is added twice when the system restores
        // them.
        assertEquals(3, fm.getFragments().size());
        DeviceListFragment devices = (DeviceListFragment) fm.getFragments().get(1);
        DeviceListAdapter adapter = (DeviceListAdapter) ((RecyclerView) devices.getView().findViewById(R.id.id_gridView)).getAdapter();
        assertEquals(6, adapter.getItemCount());
        assertEquals("LD011-1111", adapter.GetIndex(0).getSN());
        RecyclerView demo = fm.getFragments().get(2).getView().findViewById(R.id.id_gridView);
        // Fragment 2 is the demo list, whose first tile has the serial LD088-8888.
        assertEquals("LD088-8888", ((DeviceListAdapter) demo.getAdapter()).GetIndex(0).getSN());

        // the list's view destroyed and made again while the fragment stays: its receiver is replaced, not added
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        // The receiver count is taken before the detach and must be the same after the attach, so
        // rebuilding the view unregisters the old receiver rather than adding a second one.
        fm.beginTransaction().detach(devices).commitNow();
        fm.beginTransaction().attach(devices).commitNow();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        // This class has no @After, so the test tears the activity down itself to drop its
        // receivers.
        controller.pause().stop().destroy();
    }

    private static ScanResult result(String ssid, int rssi) {
        // Only the SSID and RSSI vary; the BSSID, capabilities and 2412 MHz frequency are fixed.
        return ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", rssi, 2412);
    }

    /**
     * The host finishes a scan and broadcasts SCAN_RESULTS_AVAILABLE_ACTION. Each receiver asks
     * for a new scan, which Robolectric answers at once with the same results: let a few rounds
     * through (no later task, so not the 12 s poll), then let the scans find nothing (an empty
     * list leaves the tiles as they are).
     */
    private static void scanFinds(Application app, WifiManager wifi, ScanResult... results) {
        List<ScanResult> found = Arrays.asList(results);
        shadowOf(wifi).setScanResults(found);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most four rounds, and only while the next task is due now, so tasks scheduled for
        // later, such as the periodic poll, are not run.
        for (int i = 0; i < 4 && main.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); i++) {
            main.runOneTask();
        }
        // From here on scans return nothing, so any further rescans leave the icons as they are.
        shadowOf(wifi).setScanResults(Collections.<ScanResult>emptyList());
        main.idleFor(Duration.ofMillis(50)); // and the next frame
    }

    private static int wifiIcon(RecyclerView list, int position) {
        ImageView icon = list.getChildAt(position).findViewById(R.id.img_wifi);
        // The resource id the icon's drawable was made from, compared with R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
