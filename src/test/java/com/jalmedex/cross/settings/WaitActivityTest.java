package com.jalmedex.cross.settings;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.jalmedex.cross.R;
import com.jalmedex.cross.socketlib.WaitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21: the progress screen. Its thread steps every 150 ms of SystemClock.sleep, which Robolectric's
 * clock passes at once, so the whole run is queued on the main looper within moments.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitActivityTest {

    @Test
    public void logButtonShowsProgressAdvancedByItsThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WaitActivity.class);
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        WaitActivity wait = Robolectric.buildActivity(WaitActivity.class, intent).setup().get();

        wait.findViewById(R.id.log).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(100, dialog.getMax());
        assertFalse(dialog.isIndeterminate());
        assertEquals(0, dialog.getProgress());

        // one step of the thread at a time: half way the dialog is still up
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (dialog.getProgress() < 50 && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(20);
            } else {
                looper.runOneTask();
            }
        }
        assertEquals(50, dialog.getProgress());
        assertTrue(dialog.isShowing());

        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            looper.idle();
        }
        assertFalse("the thread's last step dismisses it", dialog.isShowing());
        assertEquals(100, dialog.getProgress());
    }

    @Test
    public void stepsQueuedForACollectedScreenAreDropped() throws Exception {
        WaitActivity wait = Robolectric.buildActivity(WaitActivity.class).setup().get();
        wait.findViewById(R.id.log).performClick();
        Thread.sleep(200); // the thread queues its steps
        // the user left and the screen was garbage collected: its handler's weak reference is empty
        Field handler = WaitActivity.class.getDeclaredField("myHandler");
        handler.setAccessible(true);
        Object myHandler = handler.get(wait);
        Field ref = myHandler.getClass().getDeclaredField("mMainActivityWeakReference");
        ref.setAccessible(true);
        ((WeakReference<?>) ref.get(myHandler)).clear();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
