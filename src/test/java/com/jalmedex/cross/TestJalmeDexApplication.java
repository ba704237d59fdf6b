package com.jalmedex.cross;

import com.jalmedex.cross.FLUtils.wifi.other.WIFIConnectionManager;
import com.jalmedex.cross.socketlib.utils.SharedPreferUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of JalmeDexApplication for every test, as a new process would
 * start the app: without the singletons of the test before. Robolectric keeps those from test to
 * test, each holding what the previous test's app gave it:
 * - EventBus: Robolectric empties the main looper between tests; a post to a main-thread
 *   subscriber still queued there at a test's end would leave the old bus's main poster waiting
 *   for it, and no later post from a worker thread would reach the main thread;
 * - SharedPreferUtil: the previous app's preferences;
 * - WIFIConnectionManager: the previous app's WifiManager.
 */
public class TestJalmeDexApplication extends JalmeDexApplication {

    @Override
    public void onCreate() {
        clear(EventBus.class, "defaultInstance");
        clear(SharedPreferUtil.class, "mInstance");
        clear(WIFIConnectionManager.class, "sInstance");
        super.onCreate();
    }

    private static void clear(Class<?> owner, String singleton) {
        try {
            Field field = owner.getDeclaredField(singleton);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
