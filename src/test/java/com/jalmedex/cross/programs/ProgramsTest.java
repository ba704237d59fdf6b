/*
 * Robolectric tests that drive the device screen, the program editor and the import list against
 * the app's own greenDAO session, then check the stored Cross_Program rows and their numbered
 * Cross_Program_Item rows. Each test seeds rows through addProgram and addItems. It opens
 * activities with an Intent carrying a serial under app_Cross_SN and steps the main looper with
 * idle() so posted work runs before the asserts. The static JalmeDexApplication flags IsEditing
 * and EditGUID are shared state: setUp resets them, and some tests set them by hand to open the
 * editor without the device screen. The dialog helpers act on the newest dialog, so each must
 * follow the click that shows it.
 */
package com.jalmedex.cross.programs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.Activity.LoadProgramActivity;
import com.jalmedex.cross.Activity.ProgramDetailActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.DeviceLink;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.RealSleepSystemClock;
import com.jalmedex.cross.devicestandin.CrossDeviceStandIn;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_AnimationDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Cross_Program_Name;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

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

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 new program, J6 import, J7 edit of a device's programs, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class) // the heartbeat thread sleeps for real
public class ProgramsTest {

    /**
     * Serial of the device under test; the tests expect programs created or imported for it to
     * carry the nickname "Demo", whatever nickname the source had.
     */
    private static final String DEMO = "LD088-8888";

    /**
     * Started in setUp and stopped in tearDown, so each test gets a device of its own.
     */
    private CrossDeviceStandIn device;
    private Context app;
    /**
     * The application's own session, shared with the activities, so its entity cache can hold
     * stale objects; programsOf, itemsOf and the explicit clear() calls drop that cache before
     * reading back.
     */
    private DaoSession db;
    /**
     * Writes config_json in the shape the app stores and reads Cross_Program_Name back out of it.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws Exception {
        JalmeDexApplication.APP_STATUS = 1;
        JalmeDexApplication.IsEditing = false;
        JalmeDexApplication.EditGUID = -1L;
        device = DeviceLink.startDevice(); // the device screen's heartbeat talks to it
        app = RuntimeEnvironment.getApplication();
        // Under Robolectric the application object is the app's own class, so this is the session
        // the activities write through.
        db = ((JalmeDexApplication) app).getDaoSession();
    }

    @After
    public void tearDown() {
        TcpClientUtil.setThreadStop();
        if (TcpClientUtil.channel != null) TcpClientUtil.channel.close();
        TcpClientUtil.channel = null;
        device.stop();
    }

    @Test
    public void newNormalProgramIsStoredOpenedAndClosed() {
        DeviceDetailActivity detail = openDevice(DEMO);
        detail.findViewById(R.id.btn_new_program).performClick();
        pickAction(0); // new normal program
        answerNameDialog("Morning");

        // Only the program just created exists, because setUp leaves the DEMO serial with no
        // programs.
        List<Cross_Program> programs = programsOf(DEMO);
        assertEquals(1, programs.size());
        Cross_Program p = programs.get(0);
        assertEquals(0, p.getType());
        assertEquals(4, p.getProgramType()); // the LD display's program type
        Cross_Program_Name name = gson.fromJson(p.getConfig_json(), Cross_Program_Name.class);
        assertEquals("Morning", name.getProgramName());
        assertEquals("Demo", name.getNickName());
        // A null save time marks the program as not yet closed; it is filled only when the editor
        // returns at the receiveResult step below.
        assertNull(p.getSave_time());
        assertEquals(p.getGUID(), JalmeDexApplication.EditGUID);
        assertTrue(JalmeDexApplication.IsEditing);

        // Pops the start the device screen made; a null here would mean no editor was opened.
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(802, open.requestCode);
        assertEquals(ProgramDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        // The -1 default makes a missing type extra fail, since a normal program is expected to
        // pass 0.
        assertEquals(0, open.intent.getIntExtra(app.getString(R.string.app_cross_program_type), -1));
        // The intent carries no program GUID extra, so the editor is expected to find the program
        // through EditGUID.
        ProgramDetailActivity editor = Robolectric.buildActivity(ProgramDetailActivity.class, open.intent).setup().get();
        idle();
        assertEquals("Morning", ((TextView) editor.findViewById(R.id.textView_ProgramName)).getText().toString());

        // an editor saves two items meanwhile; back on the device screen the program is closed
        addItems(p.getGUID(), 1, 2);
        // Even a cancelled editor result closes the program: the device screen is expected to set
        // the save time, store the item count (2, from the two items just added) and clear the
        // editing flags.
        shadowOf(detail).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        // Without clearing, load would return the cached entity p, whose save time is still null.
        db.clear();
        p = db.getCross_ProgramDao().load(p.getGUID());
        assertNotNull(p.getSave_time());
        assertEquals(2, p.getCount());
        assertFalse(JalmeDexApplication.IsEditing);
        assertEquals(-1L, (long) JalmeDexApplication.EditGUID);
        // The edit button is expected to be enabled once a program exists for the device.
        assertTrue(detail.findViewById(R.id.btn_edit_program).isEnabled());
    }

    @Test
    public void programOfAnotherDeviceIsImportedWithItems() {
        // Animation IDs 2, 1, 2 give three items numbered 1 to 3; a repeated ID still yields its
        // own item.
        long source = addProgram("LD012-3456", 1, 4, "2026-01-02 10:00:00", "Evening", "Other cross", 2, 1, 2);
        DeviceDetailActivity detail = openDevice(DEMO);
        detail.findViewById(R.id.btn_new_program).performClick();
        pickAction(2); // import
        ShadowActivity.IntentForResult toLoad = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(805, toLoad.requestCode);
        assertEquals(LoadProgramActivity.class.getName(), toLoad.intent.getComponent().getClassName());

        LoadProgramActivity load = Robolectric.buildActivity(LoadProgramActivity.class, toLoad.intent).setup().get();
        idle();
        RecyclerView list = load.findViewById(R.id.id_gridView);
        // DEMO has no programs yet, so the single row is the source program, which has program
        // type 4 like DEMO's display.
        assertEquals(1, list.getAdapter().getItemCount());
        ((ViewGroup) row(list, 0).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        // The row click only asks for confirmation; the result is set after the OK button.
        clickDialogButton(app.getString(R.string.i18n_ok)); // confirm the load
        assertTrue(load.isFinishing());
        assertEquals(905, shadowOf(load).getResultCode());
        Intent picked = shadowOf(load).getResultIntent();
        // The load screen returns the GUID as a long extra, unlike the edit path, which passes it
        // as a String.
        assertEquals(source, picked.getLongExtra(app.getString(R.string.app_cross_program_guid), -1));

        // Feeding the load screen's result back is what makes the device screen copy the program.
        shadowOf(detail).receiveResult(toLoad.intent, 905, picked);
        List<Cross_Program> mine = programsOf(DEMO);
        assertEquals(1, mine.size());
        Cross_Program copy = mine.get(0);
        // Type 1 and the name "Evening" come from the source; the nickname becomes DEMO's, and
        // count 3 matches the copied items.
        assertEquals(1, copy.getType());
        assertEquals(4, copy.getProgramType());
        assertEquals(3, copy.getCount());
        assertNotNull(copy.getSave_time());
        Cross_Program_Name name = gson.fromJson(copy.getConfig_json(), Cross_Program_Name.class);
        assertEquals("Evening", name.getProgramName());
        assertEquals("Demo", name.getNickName());
        List<Cross_Program_Item> items = itemsOf(copy.getGUID());
        List<Cross_Program_Item> original = itemsOf(source);
        assertEquals(3, items.size());
        // Both lists come from itemsOf ordered by Number, so index i pairs items with the same
        // position; move speeds 0, 1, 2 differ per item, so a shuffled copy would fail.
        for (int i = 0; i < 3; i++) {
            assertEquals(original.get(i).getNumber(), items.get(i).getNumber());
            assertEquals(original.get(i).getContent(), items.get(i).getContent());
            assertEquals(original.get(i).getConfig_json(), items.get(i).getConfig_json());
            assertEquals(original.get(i).getMove_speed(), items.get(i).getMove_speed());
        }
        assertEquals(3, itemsOf(source).size()); // the source stays

        // After the copy, the device screen opens the editor on it with the copied type, 1, and
        // marks it as being edited.
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(802, open.requestCode);
        assertEquals(ProgramDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(1, open.intent.getIntExtra(app.getString(R.string.app_cross_program_type), -1));
        assertEquals(copy.getGUID(), JalmeDexApplication.EditGUID);
        assertTrue(JalmeDexApplication.IsEditing);
    }

    @Test
    @Config(qualifiers = "h891dp") // room for three rows and a drag over them
    public void currentProgramItemsAreDeletedRenumberedAndSwapped() throws Exception {
        // Animation IDs 2, 1, 1 give three items numbered 1, 2, 3 in before.
        long guid = addProgram(DEMO, 0, 4, "2026-01-01 08:00:00", "Day", "Demo", 1, 2, 1);
        List<Cross_Program_Item> before = itemsOf(guid);
        DeviceDetailActivity detail = openDevice(DEMO);
        View edit = detail.findViewById(R.id.btn_edit_program);
        assertTrue(edit.isEnabled());
        edit.performClick();
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(802, open.requestCode);
        // The edit path passes the GUID as a String extra.
        assertEquals("" + guid, open.intent.getStringExtra(app.getString(R.string.app_cross_program_guid)));
        assertTrue(JalmeDexApplication.IsEditing);

        ProgramDetailActivity editor = Robolectric.buildActivity(ProgramDetailActivity.class, open.intent).setup().get();
        idle();
        RecyclerView funs = editor.findViewById(R.id.recyclerViewFun);
        assertEquals(6, funs.getAdapter().getItemCount()); // LD display: all six item buttons
        RecyclerView list = editor.findViewById(R.id.program_container).findViewById(R.id.id_gridView);
        // One row per stored item.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.i18n_program_type_animation),
                ((TextView) row(list, 0).findViewById(R.id.tvItemTypeName)).getText().toString());
        // The first row previews its animation as a GIF drawable.
        assertTrue(((ImageView) row(list, 0).findViewById(R.id.gifMain)).getDrawable() instanceof GifDrawable);

        // long-press the first row and drag it below the second
        drag(list, 0, 1);
        // After the drag the first two items have swapped places and their Number fields were
        // rewritten to 1 and 2; the third stays at 3.
        List<Cross_Program_Item> swapped = itemsOf(guid);
        assertEquals(before.get(1).getId(), swapped.get(0).getId());
        assertEquals(1, swapped.get(0).getNumber());
        assertEquals(before.get(0).getId(), swapped.get(1).getId());
        assertEquals(2, swapped.get(1).getNumber());
        assertEquals(3, swapped.get(2).getNumber());

        // swipe the second row open and tap its remove item: the third becomes number 2
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(list, 1);
        // The menu opens with an animation; idle lets it settle before the remove button is
        // tapped.
        swiped.smoothOpenLeftMenu();
        idle();
        ((ViewGroup) swiped.findViewById(R.id.swipe_left)).getChildAt(0).performClick();
        idle();
        // Order before removal is before[1], before[0], before[2]; removing row 1 drops before[0],
        // and before[2] moves from number 3 to 2, so numbering stays gapless.
        List<Cross_Program_Item> left = itemsOf(guid);
        assertEquals(2, left.size());
        assertEquals(before.get(1).getId(), left.get(0).getId());
        assertEquals(1, left.get(0).getNumber());
        assertEquals(before.get(2).getId(), left.get(1).getId());
        assertEquals(2, left.get(1).getNumber());
        // The program's stored count follows the removal as well as the items.
        assertEquals(2, db.getCross_ProgramDao().load(guid).getCount());
        assertEquals(2, list.getAdapter().getItemCount());

        // the rename icon stores the new name in config_json
        editor.findViewById(R.id.img_program_rename).performClick();
        answerNameDialog("Night");
        // Clears the cache so the rename is read from the stored row.
        db.clear();
        Cross_Program_Name name = gson.fromJson(db.getCross_ProgramDao().load(guid).getConfig_json(), Cross_Program_Name.class);
        assertEquals("Night", name.getProgramName());
        // Renaming changes only the program name; the nickname in the same JSON is kept.
        assertEquals("Demo", name.getNickName());
        assertEquals("Night", ((TextView) editor.findViewById(R.id.textView_ProgramName)).getText().toString());
    }

    @Test
    public void openingTheDeviceKeepsOnlyItsFifteenNewestPrograms() {
        List<Long> guids = new ArrayList<>();
        for (int i = 0; i < 17; i++) { // inserted newest first, so GUID order is not time order
            // Day of month is 20 minus i: i = 0 gets day 20 and i = 16 gets day 4, so the two
            // oldest, i = 15 and 16, carry the largest GUIDs.
            guids.add(addProgram(DEMO, 0, 4, String.format("2026-01-%02d 09:00:00", 20 - i), "P" + i, "Demo", 1));
        }
        // Older than all of DEMO's programs, yet it belongs to another serial, so pruning must
        // leave it.
        long other = addProgram("LD012-3456", 0, 4, "2020-01-01 09:00:00", "Old", "Other", 1);
        openDevice(DEMO);
        List<Cross_Program> kept = programsOf(DEMO);
        assertEquals(15, kept.size());
        for (int i = 0; i < 17; i++) {
            // Indexes 0 to 14 are the fifteen newest and must survive; 15 and 16 must be gone.
            boolean newest = i < 15;
            assertEquals("program " + i, newest, db.getCross_ProgramDao().load(guids.get(i)) != null);
            // A pruned program's items go with it.
            assertEquals("items of " + i, newest ? 1 : 0, itemsOf(guids.get(i)).size());
        }
        assertNotNull(db.getCross_ProgramDao().load(other)); // another device's programs stay
        assertEquals(1, itemsOf(other).size());
    }

    @Test
    public void importListShowsSameProgramTypeNewestFirstAndSwipeDeletes() {
        // Two program-type-4 programs from different serials; the rows of types 5 and 6 that
        // follow must be filtered out.
        long older = addProgram("LD012-3456", 0, 4, "2026-01-01 09:00:00", "Old", "Other cross", 1, 1);
        long newer = addProgram(DEMO, 1, 4, "2026-01-03 09:00:00", "New", "Demo", 2, 2);
        addProgram("SD011-1111", 0, 5, "2026-01-04 09:00:00", "SD", "SD cross", 1);
        addProgram("LD512-0000", 0, 6, "2026-01-05 09:00:00", "LD5", "LD5 cross", 1);
        // Opened directly with only the serial, as the device screen's import action does.
        Intent it = new Intent(app, LoadProgramActivity.class).putExtra(app.getString(R.string.app_Cross_SN), DEMO);
        LoadProgramActivity load = Robolectric.buildActivity(LoadProgramActivity.class, it).setup().get();
        idle();
        RecyclerView list = load.findViewById(R.id.id_gridView);
        // Two rows: only type 4 matches DEMO's display, from any serial; the newer save time comes
        // first.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals(DEMO, text(first, R.id.SN_title_value));
        assertEquals("Demo", text(first, R.id.Cross_Name_value));
        assertEquals("New", text(first, R.id.program_name_value));
        // Type 1 is shown as the special type and type 0 as the normal type.
        assertEquals(app.getString(R.string.i18n_program_type_special), text(first, R.id.Program_Type_value));
        assertEquals("2026-01-03 09:00:00", text(first, R.id.save_time_value));
        // A send result of -1 shows as not sent; the count shows as text.
        assertEquals(app.getString(R.string.i18n_NoSend), text(first, R.id.send_result_value));
        assertEquals("2", text(first, R.id.program_count_value));
        assertEquals("LD012-3456", text(row(list, 1), R.id.SN_title_value));
        assertEquals(app.getString(R.string.i18n_program_type_normal), text(row(list, 1), R.id.Program_Type_value));

        // the swipe menu removes the program with its items
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(list, 0);
        // Opening the menu with an animation; idle lets it settle before the remove button is
        // tapped.
        swiped.smoothOpenLeftMenu();
        idle();
        ((ViewGroup) swiped.findViewById(R.id.swipe_left)).getChildAt(0).performClick();
        idle();
        // The program and all its items are gone, the list shrinks, and the older program moves up
        // to row 0.
        assertNull(db.getCross_ProgramDao().load(newer));
        assertEquals(0, itemsOf(newer).size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("LD012-3456", text(row(list, 0), R.id.SN_title_value));
        assertNotNull(db.getCross_ProgramDao().load(older));
    }

    @Test
    public void blankNameCreatesOrRenamesNothing() {
        DeviceDetailActivity detail = openDevice(DEMO);
        detail.findViewById(R.id.btn_new_program).performClick();
        // Position 1 is the special-program action.
        pickAction(1); // new special program
        // Only spaces count as blank too.
        Dialog nameDialog = answerNameDialog("   ");
        assertFalse(nameDialog.isShowing()); // OK closes the dialog all the same
        assertEquals(0, programsOf(DEMO).size());
        // No editor is started for a program that was never made.
        assertNull(shadowOf(detail).getNextStartedActivityForResult());
        assertFalse(JalmeDexApplication.IsEditing);

        long guid = addProgram(DEMO, 1, 4, "2026-01-01 08:00:00", "Kept", "Demo", 1);
        // Sets the editing state as the device screen would, so the editor can be opened with only
        // the serial extra.
        JalmeDexApplication.EditGUID = guid;
        JalmeDexApplication.IsEditing = true;
        Intent it = new Intent(app, ProgramDetailActivity.class).putExtra(app.getString(R.string.app_Cross_SN), DEMO);
        ProgramDetailActivity editor = Robolectric.buildActivity(ProgramDetailActivity.class, it).setup().get();
        idle();
        editor.findViewById(R.id.img_program_rename).performClick();
        // The empty string is refused like blanks: the stored name and the title both stay "Kept".
        answerNameDialog("");
        db.clear();
        assertEquals("Kept", gson.fromJson(db.getCross_ProgramDao().load(guid).getConfig_json(), Cross_Program_Name.class).getProgramName());
        assertEquals("Kept", ((TextView) editor.findViewById(R.id.textView_ProgramName)).getText().toString());
    }

    @Test
    public void recreatedProgramScreensKeepTheirDeviceAndShowEachFragmentOnce() {
        long guid = addProgram(DEMO, 0, 4, "2026-01-02 08:00:00", "Day", "Demo", 1, 2);
        JalmeDexApplication.EditGUID = guid;
        JalmeDexApplication.IsEditing = true;
        Intent it = new Intent(app, ProgramDetailActivity.class).putExtra(app.getString(R.string.app_Cross_SN), DEMO);
        ActivityController<ProgramDetailActivity> detail = Robolectric.buildActivity(ProgramDetailActivity.class, it).setup();
        idle();
        detail.recreate(); // a rotation: the system restores both fragments through their no-arg constructors
        idle();
        ProgramDetailActivity editor = detail.get();
        // After recreation the editor holds exactly its two fragments, not a restored pair plus a
        // fresh pair.
        assertEquals(2, editor.getSupportFragmentManager().getFragments().size());
        RecyclerView list = editor.findViewById(R.id.program_container).findViewById(R.id.id_gridView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first item button starts an item editor; its intent must still carry DEMO's serial
        // after recreation.
        row(editor.findViewById(R.id.recyclerViewFun), 0).performClick();
        Intent toEditor = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(DEMO, toEditor.getStringExtra(app.getString(R.string.app_Cross_SN)));
        editor.findViewById(R.id.img_program_rename).performClick();
        answerNameDialog("Night");
        db.clear();
        assertEquals("Night", gson.fromJson(db.getCross_ProgramDao().load(guid).getConfig_json(), Cross_Program_Name.class).getProgramName());
        // Destroys the editor before the load screen is built.
        detail.pause().stop().destroy();

        // the import list, with a program whose device has no property row left and no config JSON
        Cross_Program orphan = new Cross_Program();
        orphan.setSN("LD077-7777");
        orphan.setType(0);
        orphan.setProgramType(4);
        orphan.setSend_result(-1);
        orphan.setSave_time("2026-01-01 08:00:00");
        // No items and no count are stored for it; only what the list needs to show a row.
        db.insert(orphan);
        Intent toLoad = new Intent(app, LoadProgramActivity.class).putExtra(app.getString(R.string.app_Cross_SN), DEMO);
        ActivityController<LoadProgramActivity> load = Robolectric.buildActivity(LoadProgramActivity.class, toLoad).setup();
        idle();
        load.recreate();
        idle();
        // One fragment after recreation, not two.
        assertEquals(1, load.get().getSupportFragmentManager().getFragments().size());
        RecyclerView programs = load.get().findViewById(R.id.id_gridView);
        // Both rows appear; "Night" comes first because its save time is a day later than the
        // orphan's.
        assertEquals(2, programs.getAdapter().getItemCount());
        assertEquals("Night", text(row(programs, 0), R.id.program_name_value));
        assertEquals("LD077-7777", text(row(programs, 1), R.id.SN_title_value));
        // With no config JSON the nickname cell is empty rather than the row failing to show.
        assertEquals("", text(row(programs, 1), R.id.Cross_Name_value));
        load.pause().stop().destroy();
    }

    @Test
    public void crossOfASerialWithoutQrCodeOrKnownPrefixStillLoadsItsProgram() {
        long kept = addProgram("LD077-7777", 0, 4, "2026-01-01 08:00:00", "Kept", "Gone", 1);
        Cross noQrCode = new Cross("LD077-7777");
        assertNull(noQrCode.getCross_QRCode());
        // The display type comes from the "LD" prefix even without a QR code.
        assertEquals("LD", noQrCode.getCrossDotMatrixDisplay().getTypeName());
        assertEquals(kept, (long) noQrCode.getCross_Program().getGUID());

        long other = addProgram("ZZ077-7777", 0, 4, "2026-01-01 08:00:00", "Other", "Unknown", 1);
        Cross unknownPrefix = new Cross("ZZ077-7777");
        // An unknown prefix gives no display, yet the program is still looked up by serial.
        assertNull(unknownPrefix.getCrossDotMatrixDisplay());
        assertEquals(other, (long) unknownPrefix.getCross_Program().getGUID());
    }

    // ---- helpers

    /** Opens the device screen as a tile tap does and waits for its posted UI to be built. */
    private DeviceDetailActivity openDevice(String sn) {
        Intent it = new Intent(app, DeviceDetailActivity.class).putExtra(app.getString(R.string.app_Cross_SN), sn);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, it).setup().get();
        // Building alone is not enough because the screen posts its UI; this polls until the two
        // fragments are attached.
        DeviceLink.waitFor("the device screen", 5, () -> detail.getSupportFragmentManager().getFragments().size() == 2);
        return detail;
    }

    /**
     * Acts on the newest dialog, so it must follow the click that opens the action list.
     */
    private void pickAction(int position) {
        idle();
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // getView builds a fresh row for the position, so the click works even if the dialog's
        // list has not laid out its children; the position doubles as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    /**
     * Expects the newest dialog to be an AlertDialog with an EditText; the first one found gets
     * the name, then OK is pressed. The dialog is returned so callers can check that it closed.
     */
    private Dialog answerNameDialog(String name) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Matches buttons by their visible text, so it needs the label as shown, not a resource id.
     */
    private void clickDialogButton(String label) {
        idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> buttons = new ArrayList<>();
        collect(root, android.widget.Button.class, buttons);
        for (View b : buttons) {
            if (label.equals(((TextView) b).getText().toString())) {
                b.performClick();
                idle();
                return;
            }
        }
        // Fails the test with the missing label rather than clicking nothing.
        throw new AssertionError("no button " + label);
    }

    /** A long press on one row, a move past the next one, and the release, as a finger does them. */
    private void drag(RecyclerView list, int from, int to) {
        View src = row(list, from), dst = row(list, to);
        // Centre of the source row, where the finger goes down.
        float x = src.getLeft() + src.getWidth() / 2f;
        float y = src.getTop() + src.getHeight() / 2f;
        // Moves 1.2 times the row offset: with rows 200 px high starting at 0, y is 100 and ty is
        // 100 + 240 = 340, past the next row's centre at 300, so the drop lands beyond it.
        float ty = y + (dst.getTop() - src.getTop()) * 1.2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the clock past the long-press timeout so the drag starts before any move.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // long press
        // Ten equal steps, 20 ms apart; in the example each step moves 24 px.
        for (int i = 1; i <= 10; i++) {
            long now = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, now, android.view.MotionEvent.ACTION_MOVE, x, y + (ty - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, now, android.view.MotionEvent.ACTION_UP, x, ty, 0));
        // Gives the drop animation and the reorder save time to finish before the items are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Stores a program and its animation items as the device screen and the editors write them. */
    private long addProgram(String sn, int type, int programType, String saveTime, String programName, String nickName, int... animationIds) {
        Cross_Program_Name name = new Cross_Program_Name();
        name.setNickName(nickName);
        name.setProgramName(programName);
        Cross_Program p = new Cross_Program();
        p.setSN(sn);
        p.setType(type);
        // Random play is off for every seeded program.
        p.setRandom_enable(0);
        p.setProgramType(programType);
        p.setConfig_json(gson.toJson(name));
        // -1 is the send result the import list shows as not sent.
        p.setSend_result(-1);
        p.setSave_time(saveTime);
        // The count is the number of IDs given, repeats included.
        p.setCount(animationIds.length);
        // The insert assigns the GUID that the items and the return value use.
        db.insert(p);
        addItems(p.getGUID(), animationIds);
        return p.getGUID();
    }

    /** Animation items numbered after the stored ones, as AnimationEditorActivity saves new items. */
    private void addItems(long guid, int... animationIds) {
        // New numbers continue after the stored items: with two stored, the next two are numbered
        // 3 and 4.
        int count = itemsOf(guid).size();
        for (int i = 0; i < animationIds.length; i++) {
            // Each ID must match a stored animation row; otherwise animation is null when its ID
            // is read.
            Cross_Animation animation = db.queryBuilder(Cross_Animation.class)
                    .where(Cross_AnimationDao.Properties.ID.eq(animationIds[i])).unique();
            Cross_Program_Item item = new Cross_Program_Item();
            item.setGUID(guid);
            item.setNumber(count + i + 1);
            // Speeds cycle 0 to 4, so neighbouring items differ and copies can be told apart.
            item.setMove_speed(i % 5);
            item.setStay_time(1);
            item.setPtogram_type(241);
            item.setContent(animation.getID() + "");
            Cross_Program_Item_ConfigJson json = new Cross_Program_Item_ConfigJson();
            json.setItemType(ConstList.emProgramItemType.Animation);
            // The whole animation is serialized inside the item's JSON, which is then serialized
            // again into config_json.
            json.setmCrossItemJson(gson.toJson(animation));
            item.setConfig_json(gson.toJson(json, Cross_Program_Item_ConfigJson.class));
            db.insert(item);
        }
    }

    private List<Cross_Program> programsOf(String sn) {
        // Clears the cache first so rows written or deleted by activities are seen as stored.
        db.clear();
        return db.queryBuilder(Cross_Program.class).where(Cross_ProgramDao.Properties.SN.eq(sn)).list();
    }

    private List<Cross_Program_Item> itemsOf(long guid) {
        db.clear();
        // Ordered by Number, so with gapless numbering index i holds item number i + 1.
        return db.queryBuilder(Cross_Program_Item.class).where(Cross_Program_ItemDao.Properties.GUID.eq(guid))
                .orderAsc(Cross_Program_ItemDao.Properties.Number).list();
    }

    private static View row(RecyclerView list, int position) {
        // The position must be laid out on screen, or the holder is null; the drag test asks for a
        // tall screen for this.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first match in depth-first order and throws if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        List<View> found = new ArrayList<>();
        collect(root, type, found);
        return type.cast(found.get(0));
    }

    /**
     * Parents are checked before their children, and the root itself can match.
     */
    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static void idle() {
        // Runs tasks already due without advancing the clock, which is why the long press and the
        // drag use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
