package com.jalmedex.cross;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.Activity.SplashGifActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as a launcher tap does it, with Robolectric as the host: splash, main screen, then a
 * tap on the Demo tile opens the device screen (its link dot is green while a device, or the
 * stand-in named by -Dcross.device.host/-Dcross.device.port, answers). Writes a PNG of each screen
 * under target/screens and prints its path. Run by the README's start command alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi", shadows = RealSleepSystemClock.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashGifActivity.class).setup().get();
        shoot(splash, "1-splash");
        idle(3);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle(1);
        shoot(main, "2-main");

        Fragment demo = ((MainActivity) main).getSupportFragmentManager().getFragments().get(2);
        RecyclerView tiles = demo.getView().findViewById(R.id.id_gridView);
        tiles.getChildAt(0).performClick();
        Intent toDevice = shadowOf(main).getNextStartedActivity();
        Activity device = Robolectric.buildActivity(DeviceDetailActivity.class, toDevice).setup().get();
        for (int i = 0; i < 14; i++) { // the heartbeat runs every 5 s on its own thread
            Thread.sleep(500);
            idle(1);
        }
        shoot(device, "3-device");
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
