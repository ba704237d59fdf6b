package com.jalmedex.cross;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of JalmeDexApplication for every test, as a new process would
 * start the app: with a new EventBus. Robolectric keeps library statics from test to test but
 * empties the main looper; a post to a main-thread subscriber still queued there at a test's end
 * would leave the old bus's main poster waiting for it, and no later post from a worker thread
 * would reach the main thread.
 */
public class TestJalmeDexApplication extends JalmeDexApplication {

    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
