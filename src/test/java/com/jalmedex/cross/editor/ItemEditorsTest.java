/*
 * Robolectric tests that each of the six item editors, started from the program screen through
 * EditorSupport, stores one Cross_Program_Item with the panel's settings, and that the program
 * list then shows its type name. A grid row is tapped twice, first to focus it and then to check
 * it. Panel controls are changed between the two taps, and the new-item button saves. Further
 * tests rebuild a grid fragment's view, recreate editors in edit mode, set adapters built outside
 * the grid fragment, and send panel JSON to grids that have no focused row.
 */
package com.jalmedex.cross.editor;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.AnimationEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.DateEditor.DateEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif.Adapter.DateGifAdapter;
import com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.NormalTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.SpecilTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.FragmentGif.Adapter.TemperatureGifAdapter;
import com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.TemperatureEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif.Adapter.TimeGifAdapter;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.TimeEditorActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;
import com.jalmedex.cross.R;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.zhouyou.view.seekbar.SignSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.jalmedex.cross.editor.EditorSupport.save;
import static com.jalmedex.cross.editor.EditorSupport.tapGrid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8-J13: each item editor, opened from the program screen, stores its item with the panel's setting. */
@RunWith(RobolectricTestRunner.class)
public class ItemEditorsTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list of opened
     * screens.
     */
    private final EditorSupport s = new EditorSupport();

    @After
    public void closeScreens() {
        s.close();
    }

    /** Moves a SignSeekBar one step right, as a key press by the user does. */
    static void stepRight(SignSeekBar bar) {
        // This calls the bar's key handler directly; the idle then runs whatever the change posted
        // to the main looper.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        EditorSupport.idle();
    }

    @Test
    public void animationItemIsStoredWithPanelSettingsAndListed() {
        s.openProgram(0);
        // commit writes the language index synchronously, before the editor is opened, so the grid
        // is built with it already set.
        s.detail.getSharedPreferences("config", 0).edit().putInt("Language", 0).commit(); // French
        AnimationEditorActivity ed = s.openFromFunButton(AnimationEditorActivity.class, 0);
        tapGrid(ed, 2); // focus: the panel shows this animation (LD rows of the base language and French)
        // Row 2 holds animation 4, and the stored content below is "4", the animation's number,
        // not the row position.
        assertEquals("Animation 4 (FR)", ((TextView) ed.findViewById(R.id.tv_name)).getText().toString());
        ((Switch) ed.findViewById(R.id.sw_static)).setChecked(true);
        // One step right from the bar's starting position ends at the move_speed of 3 asserted
        // below.
        stepRight(ed.findViewById(R.id.seek_bar_speed));
        tapGrid(ed, 2); // check
        save(ed);
        assertEquals(902, shadowOf(ed).getResultCode());
        assertTrue(ed.isFinishing());

        List<Cross_Program_Item> items = s.items();
        assertEquals(1, items.size());
        Cross_Program_Item it = items.get(0);
        assertEquals(241, it.getPtogram_type());
        assertEquals("4", it.getContent());
        assertEquals(1, it.getDiaplay_type());
        assertEquals(3, it.getMove_speed());
        assertEquals(1, it.getNumber());
        // The config JSON carries the item's own JSON under this key.
        assertTrue(it.getConfig_json().contains("mCrossItemJson"));
        assertEquals(1, s.program().getCount());

        // Once the result is returned, the list shows exactly one row, named with the animation
        // type.
        s.returnResult(ed);
        assertArrayEquals(new String[]{ed.getString(R.string.i18n_program_type_animation)}, s.listedTypes());
    }

    /**
     * This fails unless the program holds exactly one item, and returns that item.
     */
    private Cross_Program_Item single() {
        List<Cross_Program_Item> items = s.items();
        assertEquals(1, items.size());
        return items.get(0);
    }

    /**
     * This returns the editor's result to the detail screen and checks that the list shows one
     * row, named with this type.
     */
    private void listedAs(android.app.Activity ed, int typeName) {
        s.returnResult(ed);
        assertArrayEquals(new String[]{ed.getString(typeName)}, s.listedTypes());
    }

    @Test
    public void timeItemTakesFontSizeAndMiniCross() {
        s.openProgram(0);
        TimeEditorActivity ed = s.openFromFunButton(TimeEditorActivity.class, 1);
        ed.findViewById(R.id.choice_big).performClick(); // reloads the grid with the big time
        EditorSupport.idle();
        tapGrid(ed, 0);
        ((Switch) ed.findViewById(R.id.sw_mini_cross)).setChecked(true);
        tapGrid(ed, 0);
        save(ed);
        Cross_Program_Item it = single();
        assertEquals(243, it.getPtogram_type());
        // The big time choice stores font size 3.
        assertEquals(3, it.getFont_size());
        assertEquals(1, it.getMini_cross_type());
        // The config JSON names the GIF of the chosen time form.
        assertTrue(it.getConfig_json().contains("time-d.gif"));
        listedAs(ed, R.string.i18n_program_type_time);
    }

    @Test
    public void dateItemTakesStaticFormAndStayTime() {
        s.openProgram(0);
        DateEditorActivity ed = s.openFromFunButton(DateEditorActivity.class, 2);
        ed.findViewById(R.id.choice_small).performClick();
        EditorSupport.idle();
        tapGrid(ed, 0);
        ((Switch) ed.findViewById(R.id.sw_static)).setChecked(true); // stay time replaces speed
        SignSeekBar stay = ed.findViewById(R.id.seek_bar_delay_time);
        stepRight(stay);
        tapGrid(ed, 0);
        save(ed);
        Cross_Program_Item it = single();
        assertEquals(242, it.getPtogram_type());
        // The small date choice stores font size 1.
        assertEquals(1, it.getFont_size());
        assertEquals(1, it.getDiaplay_type());
        assertEquals(stay.getProgress(), it.getStay_time()); // the step the user made
        assertTrue(it.getConfig_json().contains("date-x-s.gif"));
        listedAs(ed, R.string.i18n_program_type_date);
    }

    @Test
    public void temperatureItemTakesOutsideWorkTime() {
        s.openProgram(0);
        TemperatureEditorActivity ed = s.openFromFunButton(TemperatureEditorActivity.class, 3);
        tapGrid(ed, 1);
        ((Switch) ed.findViewById(R.id.sw_in_out)).setChecked(false); // outside
        tapGrid(ed, 1);
        save(ed);
        Cross_Program_Item it = single();
        assertEquals(244, it.getPtogram_type());
        // Outside temperature stores work_time_type 1.
        assertEquals(1, it.getWork_time_type());
        assertTrue(it.getConfig_json().contains("temp-z-2.gif"));
        listedAs(ed, R.string.i18n_program_type_temperature);
    }

    @Test
    public void normalTextItemKeepsBoldAndTypedText() {
        s.openProgram(0);
        NormalTextEditorActivity ed = s.openFromFunButton(NormalTextEditorActivity.class, 4);
        // Bold is set before any row is focused, and it still ends up in the stored content.
        ed.findViewById(R.id.imageBold).performClick();
        EditorSupport.idle();
        tapGrid(ed, 0);
        ((EditText) ed.findViewById(R.id.editText1)).setText("Hello");
        EditorSupport.idle();
        tapGrid(ed, 0);
        save(ed);
        Cross_Program_Item it = single();
        assertEquals(245, it.getPtogram_type());
        Preference_Text_Item_Content c = new Gson().fromJson(it.getContent(), Preference_Text_Item_Content.class);
        assertEquals("Hello", c.getText());
        assertTrue(c.getBold());
        assertEquals(1, it.getMove_in_type()); // the text style's ID
        listedAs(ed, R.string.i18n_program_type_normal_text);
    }

    @Test
    public void specilTextItemKeepsBothLines() {
        // Special text is opened from a program of type 1, as in the rule tests.
        s.openProgram(1);
        SpecilTextEditorActivity ed = s.openFromFunButton(SpecilTextEditorActivity.class, 5);
        tapGrid(ed, 1);
        ((EditText) ed.findViewById(R.id.editText2_Up)).setText("AB");
        ((EditText) ed.findViewById(R.id.editText2_Down)).setText("CD");
        ((Switch) ed.findViewById(R.id.sw_reversed)).setChecked(true);
        EditorSupport.idle();
        tapGrid(ed, 1);
        save(ed);
        Cross_Program_Item it = single();
        assertEquals(246, it.getPtogram_type());
        assertEquals(1, it.getReverse_type());
        // Special text stores move_in_type 2, while normal text stored 1.
        assertEquals(2, it.getMove_in_type());
        Preference_Text_Item_Content c = new Gson().fromJson(it.getContent(), Preference_Text_Item_Content.class);
        assertEquals("AB", c.getText2_Up());
        assertEquals("CD", c.getText2_Down());
        listedAs(ed, R.string.i18n_program_type_specil_text);
    }

    /**
     * The order is time, date, temperature, matching function buttons 1, 2 and 3 and item types
     * 243, 242 and 244.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends AppCompatActivity>[] TDT = new Class[]{
            TimeEditorActivity.class, DateEditorActivity.class, TemperatureEditorActivity.class};

    /** In a new program, adds an item with FunBtns button pos after the grid got a new view (back stack return). */
    private void addAfterNewGridView(Class<? extends AppCompatActivity> editor, int pos) {
        s.openProgram(0); // a new program screen: its FunBtns take one click per 1200 ms
        AppCompatActivity ed = s.openFromFunButton(editor, pos);
        FragmentManager fm = ed.getSupportFragmentManager();
        // The grid fragment in gif_container is detached and reattached so it gets a new view, as
        // when the screen returns from the back stack.
        Fragment grid = fm.findFragmentById(R.id.gif_container);
        fm.beginTransaction().detach(grid).commitNow();
        fm.beginTransaction().attach(grid).commitNow();
        EditorSupport.idle();
        tapGrid(ed, 0);
        tapGrid(ed, 0);
        save(ed);
        s.returnResult(ed);
    }

    @Test
    public void timeDateAndTemperatureEditorsSurviveNewViewsAndRecreation() {
        // For each editor this adds an item after the rebuild, opens that item from the list,
        // recreates the edit screen, and saves it.
        for (int i = 0; i < 3; i++) {
            addAfterNewGridView(TDT[i], i + 1);
            s.openFromList(TDT[i], 1);
            // lastOpened is the edit screen openFromList has just started; recreate restores it
            // from its saved state.
            AppCompatActivity ed = (AppCompatActivity) s.lastOpened().recreate().get();
            EditorSupport.idle();
            assertEquals(2, ed.getSupportFragmentManager().getFragments().size()); // one grid, one panel
            assertFalse(ed.findViewById(R.id.choice_small).isEnabled()); // still the edit: size locked
            save(ed);
            // 902 is the code a stored save returns, here after recreation.
            assertEquals(902, shadowOf(ed).getResultCode());
            List<Cross_Program_Item> items = s.items(); // the edit replaced the item
            assertEquals(1, items.size());
            assertEquals(new int[]{243, 242, 244}[i], items.get(0).getPtogram_type());
        }
    }

    /**
     * Setting the adapter and then laying the grid out at 1080 by 4000 binds its rows, so
     * findViewHolderForAdapterPosition finds them instead of returning null.
     */
    private static void showWith(AppCompatActivity ed, RecyclerView.Adapter<?> adapter) {
        RecyclerView grid = ed.findViewById(R.id.id_gridView);
        grid.setAdapter(adapter);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
    }

    @Test
    public void timeAndTemperatureAdaptersBuiltForAnActivityBindAndTakeTaps() {
        ConstList.DeviceListFragmentType tdf = ConstList.DeviceListFragmentType.TDFDeviceList;
        addAfterNewGridView(TimeEditorActivity.class, 1);
        AppCompatActivity ed = s.openFromList(TimeEditorActivity.class, 1);
        // An adapter with 1 as its first argument edits item 1; the next one, with -1, adds, and
        // row 1 is tapped on it.
        showWith(ed, new TimeGifAdapter(1, -1, EditorSupport.SN, ed, ed, tdf, ConstList.emProgramItemType.Time)); // edit: scrolls to item 1
        showWith(ed, new TimeGifAdapter(-1, -1, EditorSupport.SN, ed, ed, tdf, ConstList.emProgramItemType.Time));
        tapGrid(ed, 1);
        // The temperature editor gets its own new program, so its edit opens item 1 of that
        // program.
        addAfterNewGridView(TemperatureEditorActivity.class, 3);
        ed = s.openFromList(TemperatureEditorActivity.class, 1);
        showWith(ed, new TemperatureGifAdapter(1, -1, EditorSupport.SN, ed, ed, tdf, ConstList.emProgramItemType.Temperature));
        showWith(ed, new TemperatureGifAdapter(-1, -1, EditorSupport.SN, ed, ed, tdf, ConstList.emProgramItemType.Temperature));
        tapGrid(ed, 1);
        assertTrue(((Switch) ed.findViewById(R.id.sw_in_out)).isShown()); // the panel shows the tapped row
    }

    @Test
    public void gridsIgnorePanelChangesWithoutARowAndDateGridFollowsItsNewList() {
        String json = "{\"font_size\":3,\"diaplay_type\":1}"; // size 3 has no static date form
        RecyclerView grid = null;
        // Each of the three grids receives panel JSON before any row is focused, and only the date
        // grid is kept for the checks that follow.
        for (int i = 0; i < 3; i++) { // no row focused yet: no row takes the settings
            s.openProgram(0);
            RecyclerView g = s.openFromFunButton(TDT[i], i + 1).findViewById(R.id.id_gridView);
            if (g.getAdapter() instanceof TimeGifAdapter) ((TimeGifAdapter) g.getAdapter()).NotifyDateChanged(json);
            if (g.getAdapter() instanceof TemperatureGifAdapter) ((TemperatureGifAdapter) g.getAdapter()).NotifyDateChanged(json);
            // The assignment inside the cast keeps the date grid in grid, since it is the only one
            // checked after the loop.
            if (g.getAdapter() instanceof DateGifAdapter) ((DateGifAdapter) (grid = g).getAdapter()).NotifyDateChanged(json);
        }
        DateGifAdapter a = (DateGifAdapter) grid.getAdapter();
        // These clicks go straight to the date grid's row, focusing it and then checking it,
        // because tapGrid needs the editor activity.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gifMain).performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gifMain).performClick(); // checked
        EditorSupport.idle();
        // Size 3 combined with display type 1 has no date form, so the list empties and the
        // checked row has nothing left to pair with.
        a.NotifyDateChanged(json);
        EditorSupport.idle();
        assertEquals(0, a.getItemCount());
        assertTrue(a.ReturnSelectList().isEmpty()); // no date form left to pair with the checked row
    }
}
