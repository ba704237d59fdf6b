package com.jalmedex.cross;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.Fragment.DeviceInfo.DeviceInfoFragment;
import com.jalmedex.cross.devicestandin.CrossDeviceStandIn;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: a device tile opens the device screen, whose link dot follows the E8 heartbeat. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public class DeviceScreenTest {

    private static final String SN = "LD001-0001";

    private CrossDeviceStandIn device;
    private ActivityController<DeviceDetailActivity> screen;
    private final List<Integer> linkStatus = new ArrayList<>();

    @Before
    public void setUp() {
        // These static values outlive a single test, so they are reset here; the device stored
        // under SN is the one the screens show.
        JalmeDexApplication.APP_STATUS = 1;
        JalmeDexApplication.IsEditing = false;
        // Drops any static channel a previous test left, so it is not carried into this test.
        TcpClientUtil.channel = null;
        EventBus.getDefault().register(this);
        StoredDevices.store(SN, "LD", "Church");
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy(); // the fragment stops the heartbeat
        }
        if (device != null) {
            device.stop();
        }
        if (TcpClientUtil.channel != null) {
            TcpClientUtil.channel.close();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLink(BusSendBean bean) {
        if (bean.getCode() == 3) {
            // Events can arrive on the heartbeat's thread while the test thread reads the list, so
            // both sides lock it.
            synchronized (linkStatus) {
                linkStatus.add(bean.getStatus());
            }
        }
    }

    @Test
    public void tileOpensDeviceScreenAndDotTurnsGreenWhileDeviceAnswers() throws Exception {
        device = DeviceLink.startDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Fragment 1 of the main screen holds the stored-device tiles; tile 0 is the device stored
        // in setUp.
        RecyclerView tiles = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.id_gridView);
        tiles.getChildAt(0).performClick();
        Intent toDevice = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), toDevice.getComponent().getClassName());

        DeviceInfoFragment info = open(toDevice);
        assertEquals("Church", text(info, R.id.tv_Name));
        assertEquals(SN, text(info, R.id.tv_SN));
        assertEquals("LD", text(info, R.id.tv_TypeName));
        // The SSID shown is the serial with SL in front of it.
        assertEquals("SL" + SN, text(info, R.id.tv_SSID));
        assertEquals(R.drawable.cross_exterior_ld, drawableId(info, R.id.imgExterior));

        DeviceLink.waitFor("the green dot", 8, () -> drawableId(info, R.id.img_wifi_dot) == R.drawable.green_dot);
        // The E8 heartbeat's data is a zero byte followed by the ten ASCII serial bytes, 11 bytes
        // in all.
        byte[] beat = ("\0" + SN).getBytes(StandardCharsets.US_ASCII);
        assertTrue(device.received().stream().anyMatch(f -> f.cmd == 0xE8 && Arrays.equals(beat, f.data)));
    }

    @Test
    public void dotTurnsRedWhileNoDeviceAnswers() throws Exception {
        // silent device: the heartbeat reaches it, no answer, the dot stays red
        device = DeviceLink.startDevice();
        device.setSilent(true);
        DeviceInfoFragment info = open(deviceIntent());
        DeviceLink.waitFor("the heartbeat", 8, () -> !device.received().isEmpty());
        // Runs any dot update posted after the heartbeat arrived, before the dot is read.
        idle();
        assertEquals(R.drawable.red_dot, drawableId(info, R.id.img_wifi_dot));
        synchronized (linkStatus) {
            // While nothing answered, only -1 statuses were posted.
            assertFalse(linkStatus.contains(1));
            assertTrue(linkStatus.contains(-1));
        }
        screen.pause().stop().destroy();
        device.stop();

        // a device that answers and then goes away: green, then red once nothing listens
        device = DeviceLink.startDevice();
        // Cleared so that if open fails before it assigns screen, tearDown does not destroy the
        // first controller a second time.
        screen = null;
        info = open(deviceIntent());
        // A final copy for the lambdas, since info was reassigned.
        DeviceInfoFragment shown = info;
        DeviceLink.waitFor("the green dot", 8, () -> drawableId(shown, R.id.img_wifi_dot) == R.drawable.green_dot);
        device.stop();
        DeviceLink.waitFor("the red dot", 8, () -> drawableId(shown, R.id.img_wifi_dot) == R.drawable.red_dot);
    }

    @Test
    public void recreatedDeviceScreenShowsItsDeviceOnceAndItsViewCanBeRebuilt() throws Exception {
        device = DeviceLink.startDevice();
        open(deviceIntent());
        screen.recreate(); // a rotation: the system restores the fragments through their no-arg constructors
        // Waits because the rebuilt activity adds its fragments from a runnable its worker posts,
        // as open also waits.
        DeviceLink.waitFor("the rebuilt device screen", 8, () -> screen.get().getSupportFragmentManager().getFragments().size() >= 2);
        idle();
        // Exactly two after the recreate: restored and newly built fragments do not pile up, so
        // the device shows once.
        assertEquals(2, screen.get().getSupportFragmentManager().getFragments().size());
        DeviceInfoFragment info = (DeviceInfoFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Church", text(info, R.id.tv_Name));
        assertEquals(SN, text(info, R.id.tv_SN));

        // its view destroyed and made again while the fragment stays (detach, attach)
        screen.get().getSupportFragmentManager().beginTransaction().detach(info).commitNow();
        screen.get().getSupportFragmentManager().beginTransaction().attach(info).commitNow();
        assertEquals(SN, text(info, R.id.tv_SN));
        DeviceLink.waitFor("the green dot", 8, () -> drawableId(info, R.id.img_wifi_dot) == R.drawable.green_dot);
    }

    private Intent deviceIntent() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class);
        // The serial is passed under the key read from the app's string resource app_Cross_SN.
        it.putExtra(RuntimeEnvironment.getApplication().getString(R.string.app_Cross_SN), SN);
        return it;
    }

    /** The activity builds its fragments in a runnable its worker thread posts. */
    private DeviceInfoFragment open(Intent intent) throws Exception {
        // setup runs create through resume, but the fragments appear only after the worker's
        // runnable runs on the main looper, which waitFor keeps idling.
        screen = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup();
        DeviceLink.waitFor("the device screen", 8, () -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
        // On the device screen, fragment 0 is the info fragment.
        return (DeviceInfoFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static String text(DeviceInfoFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static int drawableId(DeviceInfoFragment f, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) f.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without moving the fake clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
