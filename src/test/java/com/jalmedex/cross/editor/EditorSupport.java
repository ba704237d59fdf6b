package com.jalmedex.cross.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.Activity.ProgramDetailActivity;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Cross_Program_Name;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the item editors as ProgramDetailActivity opens them, for the Demo device. */
class EditorSupport {
    static final String SN = "LD088-8888";

    ProgramDetailActivity detail;
    long guid;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The controller of the screen opened last, e.g. to recreate it. */
    ActivityController<?> lastOpened() {
        return opened.get(opened.size() - 1);
    }

    /** Destroys what the test opened, so that none of it stays on the EventBus for later tests. */
    void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    private <T extends Activity> T open(Class<T> cls, Intent it) {
        ActivityController<T> c = Robolectric.buildActivity(cls, it).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    static DaoSession db() {
        return ((JalmeDexApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Inserts the program as DeviceDetailActivity.NewProgram does, marks it edited and opens its detail screen. */
    void openProgram(int type) {
        JalmeDexApplication.APP_STATUS = 1;
        Cross_Program_Name name = new Cross_Program_Name();
        name.setNickName("Demo");
        name.setProgramName("P1");
        Cross_Program p = new Cross_Program();
        p.setSN(SN);
        p.setType(type);
        p.setRandom_enable(0);
        p.setProgramType(4);
        p.setConfig_json(new Gson().toJson(name));
        p.setSend_result(-1);
        guid = db().insert(p);
        JalmeDexApplication.EditGUID = guid;
        JalmeDexApplication.IsEditing = true;
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ProgramDetailActivity.class);
        it.putExtra(RuntimeEnvironment.getApplication().getString(R.string.app_Cross_SN), SN);
        it.putExtra(RuntimeEnvironment.getApplication().getString(R.string.app_cross_program_type), type);
        detail = open(ProgramDetailActivity.class, it);
    }

    /** Taps function button pos (FunBtnsFragment) and starts the editor it asks for. */
    <T extends Activity> T openFromFunButton(Class<T> editor, int pos) {
        RecyclerView funs = detail.findViewById(R.id.recyclerViewFun);
        funs.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return startRequested(editor, -1);
    }

    /** Taps the row of item number in the program list (edit mode) and starts the editor it asks for. */
    <T extends Activity> T openFromList(Class<T> editor, int number) {
        RecyclerView list = detail.findViewById(R.id.id_gridView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(number - 1).itemView.findViewById(R.id.gifMain).performClick();
        return startRequested(editor, number);
    }

    private Intent editorIntent;

    private <T extends Activity> T startRequested(Class<T> editor, int number) {
        ShadowActivity.IntentForResult started = shadowOf(detail).peekNextStartedActivityForResult();
        assertNotNull(started);
        editorIntent = started.intent;
        assertEquals(editor.getName(), editorIntent.getComponent().getClassName());
        assertEquals(number, editorIntent.getIntExtra(detail.getString(R.string.app_Cross_Program_Item_Nomber), 0));
        return open(editor, editorIntent);
    }

    /** Hands the editor's result back to the detail screen, as Android does when it finishes. */
    void returnResult(Activity editor) {
        ShadowActivity se = shadowOf(editor);
        shadowOf(detail).receiveResult(editorIntent, se.getResultCode(), se.getResultIntent());
        idle();
    }

    static void tapGrid(Activity editor, int pos) {
        RecyclerView grid = editor.findViewById(R.id.id_gridView);
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.gifMain).performClick();
        idle();
    }

    static void save(Activity editor) {
        editor.findViewById(R.id.btn_new_program_item).performClick();
        idle();
    }

    List<Cross_Program_Item> items() {
        db().clear();
        return db().queryBuilder(Cross_Program_Item.class)
                .where(Cross_Program_ItemDao.Properties.GUID.eq(guid))
                .orderAsc(Cross_Program_ItemDao.Properties.Number).list();
    }

    Cross_Program program() {
        db().clear();
        return db().load(Cross_Program.class, guid);
    }

    /** Item type names shown by the program list, in order. */
    String[] listedTypes() {
        RecyclerView list = detail.findViewById(R.id.id_gridView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tvItemTypeName)).getText().toString();
        }
        return names;
    }

    /** Whether the latest dialog is showing and holds this text. */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text);
    }

    private static boolean findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Stores an item directly, as an editor would have saved it, and counts it in the program. */
    void storeItem(int type, int number) {
        Cross_Program_Item it = new Cross_Program_Item();
        it.setGUID(guid);
        it.setNumber(number);
        it.setPtogram_type(type);
        it.setContent("1");
        db().insert(it);
        Cross_Program p = program();
        p.setCount(number);
        db().update(p);
    }

    /** Clicks the button with this text in the latest dialog. */
    static void clickDialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        Button b = findButton(d.getWindow().getDecorView(), text);
        assertNotNull("button " + text, b);
        b.performClick();
        idle();
    }

    static Button findButton(View v, String text) {
        if (v instanceof Button && v.getVisibility() == View.VISIBLE && text.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Recreates an editor this test opened, with its saved state, as a rotation does; returns the new one. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T recreate(T editor) {
        for (ActivityController<?> c : opened) {
            if (c.get() == editor) {
                c.recreate();
                idle();
                return (T) c.get();
            }
        }
        throw new AssertionError("not opened by this test");
    }
}
