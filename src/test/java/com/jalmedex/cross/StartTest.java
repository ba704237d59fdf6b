/*
 * Robolectric tests of how the app starts. The splash screen hands over to MainActivity within
 * three seconds and then finishes. The main screen lists the Demo device from the database file
 * that ships with the app. A later start leaves the existing database file alone. MainActivity
 * writes a language index to the "config" preferences based on the default locale. Robolectric
 * runs work posted to the main looper only when a test idles it, so each step is followed by an
 * idle before its effects are checked.
 */
package com.jalmedex.cross;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.Activity.SplashGifActivity;
import com.jalmedex.cross.Fragment.DeviceList.Adapter.DeviceListAdapter;
import com.jalmedex.cross.Fragment.DeviceList.DeviceListFragment;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher start, from the packaged database to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartShowsDemoTileFromPackagedDatabase() {
        SplashGifActivity splash = Robolectric.buildActivity(SplashGifActivity.class).setup().get();
        // This moves the main looper's clock three seconds forward so that posts delayed by up to
        // that long can run; only then has the splash started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This reads the intent the splash passed when it started its next activity; Robolectric
        // does not actually launch that activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash GIF played once and moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built with the splash's own intent, so it starts the way the launcher
        // flow would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<androidx.fragment.app.Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size()); // banner, devices, Demo
        // The cast depends on the fragment order checked above, with the Demo list third.
        DeviceListFragment demo = (DeviceListFragment) fragments.get(2);
        RecyclerView list = demo.getView().findViewById(R.id.id_gridView);
        DeviceListAdapter adapter = (DeviceListAdapter) list.getAdapter();
        assertEquals("LD088-8888", adapter.GetIndex(0).getSN());
        // The first child is the row for position 0 only while the list is scrolled to its top.
        TextView name = list.getChildAt(0).findViewById(R.id.tv_itemName);
        assertEquals("Demo", name.getText().toString());
        // the Demo's row came from the packaged database
        assertEquals(1, ((JalmeDexApplication) main.getApplication()).getDaoSession()
                .queryBuilder(Cross_QRCode.class).list().size());
    }

    @Test
    public void packagedDatabaseIsCopiedOnlyWhenMissing() {
        Context app = RuntimeEnvironment.getApplication();
        File db = app.getDatabasePath("cross_target.db");
        // The file already exists before this test touches anything, so the app's start created
        // it.
        assertTrue(db.exists());
        JalmeDexApplication application = (JalmeDexApplication) app;
        // Emptying the QR table makes a fresh copy of the shipped file detectable, because its
        // Demo row would come back.
        application.getDaoSession().getCross_QRCodeDao().deleteAll();
        // a second start keeps the database on disk instead of copying the packaged one again
        application.onCreate();
        // A count of 0 shows the file was kept; a fresh copy would give the single row seen in the
        // first test.
        assertEquals(0, application.getDaoSession().queryBuilder(Cross_QRCode.class).list().size());
    }

    @Test
    public void languageIndexIsWrittenFromTheLocale() {
        JalmeDexApplication.APP_STATUS = 1;
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        // The JVM-wide default locale is saved here and restored in finally, so later tests do not
        // run in German.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRENCH);
            Robolectric.buildActivity(MainActivity.class).setup();
            // Each new MainActivity overwrites the key: French gives 0, Dutch 3 and German 2. The
            // -1 default would show that the key is missing.
            assertEquals(0, config.getInt("Language", -1));
            Locale.setDefault(new Locale("nl"));
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(3, config.getInt("Language", -1));
            Locale.setDefault(new Locale("de"));
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(2, config.getInt("Language", -1));
        } finally {
            Locale.setDefault(before);
        }
    }
}
