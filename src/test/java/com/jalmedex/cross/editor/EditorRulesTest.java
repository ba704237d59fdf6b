/*
 * Robolectric tests of the rules the program item editors enforce, all on the Demo device through
 * EditorSupport. EditorSupport inserts a program, opens its detail screen, starts an editor from a
 * function button or a listed item, and reads the program and its items back from the database.
 * save presses the editor's new-item button. returnResult passes the editor's result to the detail
 * screen so its list reloads. After each test, closeScreens destroys every screen the test opened,
 * so none of them stays subscribed to the EventBus into the next test.
 */
package com.jalmedex.cross.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.AnimationEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif.Adapter.AnimationGifAdapter;
import com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.NormalTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.SpecilTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.TimeEditorActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.R;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;
import com.jalmedex.cross.socketlib.utils.BitmapUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.jalmedex.cross.editor.EditorSupport.clickDialogButton;
import static com.jalmedex.cross.editor.EditorSupport.dialogShows;
import static com.jalmedex.cross.editor.EditorSupport.idle;
import static com.jalmedex.cross.editor.EditorSupport.save;
import static com.jalmedex.cross.editor.EditorSupport.tapGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the item editors keep: item replaced on edit, limits, random play, text width, cancel. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with its own empty list of
     * opened screens.
     */
    private final EditorSupport s = new EditorSupport();

    @After
    public void closeScreens() {
        s.close();
    }

    /**
     * The first tap on grid row 0 focuses it and the second checks it. Saving then stores
     * animation 1, and returning the result puts it in the detail list, where openFromList can
     * find it as item 1.
     */
    private void addFirstAnimation() {
        AnimationEditorActivity ed = s.openFromFunButton(AnimationEditorActivity.class, 0);
        tapGrid(ed, 0);
        tapGrid(ed, 0);
        save(ed);
        s.returnResult(ed);
    }

    @Test
    public void editingAnItemFromTheListReplacesIt() {
        s.openProgram(0);
        addFirstAnimation();
        // The row id is kept so the test can show that the edit updated this row instead of
        // storing a new one.
        long id = s.items().get(0).getId();

        AnimationEditorActivity ed = s.openFromList(AnimationEditorActivity.class, 1);
        Switch reversed = ed.findViewById(R.id.sw_reversed);
        assertFalse(reversed.isChecked()); // the panel shows the stored item
        reversed.setChecked(true);
        save(ed);
        // 902 is the same result code a successful add returns.
        assertEquals(902, shadowOf(ed).getResultCode());

        List<Cross_Program_Item> items = s.items();
        assertEquals(1, items.size());
        assertEquals(id, (long) items.get(0).getId());
        assertEquals(1, items.get(0).getReverse_type());
        // The content stays "1", the animation chosen from grid row 0 when the item was added.
        assertEquals("1", items.get(0).getContent());
        // The count stays 1 because an edit does not count as a new item.
        assertEquals(1, s.program().getCount());
    }

    @Test
    public void fullProgramAndFullAnimationGroupAreRefusedWithDialogs() {
        s.openProgram(0); // normal: at most 5 animations
        // storeItem writes five animation items (type 241) straight to the database and sets the
        // program's count to 5, so the editor sees a full program without five saves.
        for (int n = 1; n <= 5; n++) s.storeItem(241, n);
        AnimationEditorActivity anim = s.openFromFunButton(AnimationEditorActivity.class, 0);
        tapGrid(anim, 0);
        tapGrid(anim, 0);
        save(anim);
        assertTrue(dialogShows(anim.getString(R.string.i18n_overflow_max_animation)));
        assertFalse(anim.isFinishing());
        clickDialogButton(anim.getString(R.string.i18n_ok));
        // After OK the editor returns 903, the same code a cancel returns, and no sixth item is
        // stored.
        assertEquals(903, shadowOf(anim).getResultCode());
        assertEquals(5, s.items().size());

        // openProgram inserts a new program and replaces guid and detail, so items() now reads
        // only this program.
        s.openProgram(1); // special: at most 5 items
        for (int n = 1; n <= 5; n++) s.storeItem(243, n);
        TimeEditorActivity time = s.openFromFunButton(TimeEditorActivity.class, 1);
        tapGrid(time, 0);
        tapGrid(time, 0);
        save(time);
        // This program is full by item count rather than by animation count, so the dialog shows
        // the full-program message.
        assertTrue(dialogShows(time.getString(R.string.i18n_overflow_max_program)));
        clickDialogButton(time.getString(R.string.i18n_ok));
        assertFalse(time.isFinishing()); // the editor stays open
        assertEquals(5, s.items().size());
    }

    @Test
    public void randomPlayDialogSetsTheProgramsRandomEnable() {
        s.openProgram(0);
        AnimationEditorActivity ed = s.openFromFunButton(AnimationEditorActivity.class, 0);
        View icon = ed.findViewById(R.id.img_program_random);
        tapGrid(ed, 1); // animation 2 may play at random
        tapGrid(ed, 1);
        // Checking row 1 opens the random-play dialog before anything is stored.
        assertTrue(dialogShows(ed.getString(R.string.i18n_random_attention_title)));
        clickDialogButton(ed.getString(R.string.i18n_ok));
        // After OK, random_enable is 2 and the program's random icon is shown.
        assertEquals(2, (int) s.program().getRandom_enable());
        assertEquals(View.VISIBLE, icon.getVisibility());

        tapGrid(ed, 1); // unchecked again: the first value comes back
        // 0 is the value openProgram stored, so unchecking the row restores the program's starting
        // value.
        assertEquals(0, (int) s.program().getRandom_enable());
        assertEquals(View.INVISIBLE, icon.getVisibility());

        tapGrid(ed, 1);
        clickDialogButton(ed.getString(R.string.i18n_No));
        // Answering No gives 1, a third value distinct from both the starting 0 and the 2 that OK
        // gives.
        assertEquals(1, (int) s.program().getRandom_enable());
        save(ed);
        assertEquals(1, s.items().size());
    }

    @Test
    public void typedTextIsCutToTheDisplayWidth() {
        s.openProgram(0);
        NormalTextEditorActivity ed = s.openFromFunButton(NormalTextEditorActivity.class, 4);
        tapGrid(ed, 0);
        EditText text = ed.findViewById(R.id.editText1);
        String typed = "WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW"; // far wider than 256 dots
        for (char c : typed.toCharArray()) {
            // Each character is inserted at the cursor and followed by an idle, so the field's
            // text listeners handle one change at a time as they would during typing; a single
            // setText would give them only one change.
            text.getText().insert(text.getSelectionEnd(), String.valueOf(c));
            idle();
        }
        tapGrid(ed, 0);
        save(ed);

        String stored = new Gson().fromJson(s.items().get(0).getContent(), Preference_Text_Item_Content.class).getText();
        // The stored text equals what the field shows, so the editor cut the field itself and not
        // only the stored copy.
        assertEquals(text.getText().toString(), stored);
        assertTrue(stored.length() > 5 && stored.length() < typed.length());
        assertTrue(typed.startsWith(stored));
        // BitmapUtil keeps its style in static fields, which the editor may have changed, so they
        // are reset before measuring.
        BitmapUtil.setIsBold(false);
        BitmapUtil.setIsItalic(false);
        BitmapUtil.setFont_size(13); // the middle font of the Demo's display
        // The stored text fits in 256 dots and one more W does not, so the text was cut to the
        // longest prefix that fits.
        assertTrue(BitmapUtil.writeImageWidth(stored, ed) <= 256);
        assertTrue(BitmapUtil.writeImageWidth(stored + "W", ed) > 256);
    }

    @Test
    public void cancelStoresNothing() {
        s.openProgram(0);
        AnimationEditorActivity ed = s.openFromFunButton(AnimationEditorActivity.class, 0);
        tapGrid(ed, 0);
        tapGrid(ed, 0);
        // Cancel is pressed after the row has been checked, so a chosen item exists but must not
        // be stored.
        ed.findViewById(R.id.btn_cancel_program_item).performClick();
        assertEquals(903, shadowOf(ed).getResultCode());
        assertTrue(ed.isFinishing());
        // Passing the 903 result back lets the detail list reload, and it shows no rows.
        s.returnResult(ed);
        assertEquals(0, s.items().size());
        assertEquals(0, s.listedTypes().length);
    }

    @Test
    public void editorsWorkAfterTheirFragmentViewsAreRebuilt() {
        s.openProgram(0);
        AnimationEditorActivity anim = s.openFromFunButton(AnimationEditorActivity.class, 0);
        // Each editor is opened from its own new detail screen; special text needs program type 1,
        // as in the other tests.
        s.openProgram(0);
        NormalTextEditorActivity normal = s.openFromFunButton(NormalTextEditorActivity.class, 4);
        s.openProgram(1);
        SpecilTextEditorActivity specil = s.openFromFunButton(SpecilTextEditorActivity.class, 5);
        for (FragmentActivity ed : new FragmentActivity[]{anim, normal, specil}) {
            FragmentManager fm = ed.getSupportFragmentManager(); // as when they come back from the back stack
            for (Fragment f : fm.getFragments()) {
                // Detaching and then attaching destroys each fragment's view and builds a new one
                // while keeping the fragment instance; commitNow applies each step at once.
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
            }
            idle();
        }
        tapGrid(specil, 0);
        tapGrid(specil, 0);
        save(specil);
        // items() reads the last program opened, the special one, so this counts the special text
        // item saved after the rebuild.
        assertEquals(1, s.items().size());
    }
    @Test
    public void animationsAreListedForADisplayOfTypeZero() {
        // This changes the LD display's type id to 0 directly in the database before the editor
        // reads it.
        EditorSupport.db().getDatabase().execSQL("UPDATE CROSS__DOT_MATRIX_DISPLAY SET TYPE_ID = 0 WHERE TYPE_NAME = 'LD'");
        s.openProgram(0);
        AnimationEditorActivity ed = s.openFromFunButton(AnimationEditorActivity.class, 0);
        assertEquals(3, ((RecyclerView) ed.findViewById(R.id.id_gridView)).getAdapter().getItemCount()); // base and French
    }
    @Test
    public void previewTapWorksInAnAdapterBuiltForAnActivity() {
        s.openProgram(0);
        AnimationEditorActivity ed = s.openFromFunButton(AnimationEditorActivity.class, 0);
        ((RecyclerView) ed.findViewById(R.id.id_gridView)).setAdapter(new AnimationGifAdapter(-1, 0, EditorSupport.SN, ed, ed,
                ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.Animation));
        // The idle lets the replacement adapter bind its rows before a row is tapped.
        idle();
        tapGrid(ed, 0);
        // The tap reaches the panel even though the adapter was built outside the grid fragment,
        // with the activity passed in.
        assertEquals("Animation 1", ((android.widget.TextView) ed.findViewById(R.id.tv_name)).getText().toString());
    }
    /**
     * This parses an item's content JSON as a text item and returns its single-line text.
     */
    private static String text(Cross_Program_Item it) {
        return new Gson().fromJson(it.getContent(), Preference_Text_Item_Content.class).getText();
    }
    @Test
    public void editorsKeepTheirItemWhenRecreated() {
        s.openProgram(0);
        NormalTextEditorActivity add = s.openFromFunButton(NormalTextEditorActivity.class, 4);
        tapGrid(add, 0);
        ((EditText) add.findViewById(R.id.editText1)).setText("Hi");
        idle();
        tapGrid(add, 0);
        save(add);
        s.returnResult(add);

        NormalTextEditorActivity ed = s.recreate(s.openFromList(NormalTextEditorActivity.class, 1)); // a rotation
        // After recreation there are still two fragments, so restoring did not add a second grid
        // or panel.
        assertEquals(2, ed.getSupportFragmentManager().getFragments().size());
        EditText typed = ed.findViewById(R.id.editText1);
        // The text is appended in the recreated screen, so the field must still be bound to the
        // item being edited.
        typed.getText().append("!");
        idle();
        save(ed);
        assertEquals(1, s.items().size());
        // "Hi!" replaces "Hi" in the single row, so the edit was not stored as a new item.
        assertEquals("Hi!", text(s.items().get(0)));

        s.openProgram(0);
        // The add-mode editor is recreated before any row is tapped, and it must still save a new
        // item afterwards.
        AnimationEditorActivity anim = s.recreate(s.openFromFunButton(AnimationEditorActivity.class, 0));
        assertEquals(2, anim.getSupportFragmentManager().getFragments().size());
        tapGrid(anim, 0);
        tapGrid(anim, 0);
        save(anim);
        assertEquals(1, s.items().size());
    }
    @Test
    @Config(qualifiers = "w200dp-h300dp") // one column, and the grid shows only its first row
    public void editedTextOutOfSightIsShownAndKept() {
        s.openProgram(1);
        SpecilTextEditorActivity add = s.openFromFunButton(SpecilTextEditorActivity.class, 5);
        RecyclerView grid = add.findViewById(R.id.id_gridView);
        // With a one-row grid, row 1 has no view holder until it is scrolled into view, and
        // tapGrid would fail.
        grid.scrollToPosition(1);
        idle();
        tapGrid(add, 1);
        ((EditText) add.findViewById(R.id.editText2_Up)).setText("AB");
        idle();
        tapGrid(add, 1);
        save(add);
        s.returnResult(add);

        // The edit screen shows the stored "AB" even though its row lies outside the first visible
        // row.
        SpecilTextEditorActivity ed = s.openFromList(SpecilTextEditorActivity.class, 1);
        assertEquals("AB", ((EditText) ed.findViewById(R.id.editText2_Up)).getText().toString());
        ((Switch) ed.findViewById(R.id.sw_reversed)).setChecked(true);
        save(ed);
        // The reversed switch changed in the edit is what gets stored.
        assertEquals(1, s.items().get(0).getReverse_type());

        s.openProgram(0); // the same for normal text
        NormalTextEditorActivity normal = s.openFromFunButton(NormalTextEditorActivity.class, 4);
        ((RecyclerView) normal.findViewById(R.id.id_gridView)).scrollToPosition(2);
        idle();
        tapGrid(normal, 2);
        ((EditText) normal.findViewById(R.id.editText1)).setText("Hi");
        idle();
        tapGrid(normal, 2);
        save(normal);
        s.returnResult(normal);
        normal = s.openFromList(NormalTextEditorActivity.class, 1);
        assertEquals("Hi", ((EditText) normal.findViewById(R.id.editText1)).getText().toString());
    }
}
