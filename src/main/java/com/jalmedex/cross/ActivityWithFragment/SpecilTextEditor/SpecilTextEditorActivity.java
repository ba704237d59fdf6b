/*
 * Hosts a grid of special-text previews beside a preference panel, then writes the selected items
 * into the loaded program. onCreate loads the program, using the application's edit GUID while
 * editing and an empty GUID otherwise, before binding views. This order matters because BuildUI
 * adds both fragments and reads the program type. The save button takes the grid's selection,
 * stores it through the application's DaoSession and stamps the program's save time. Cancel only
 * finishes. dispatchTouchEvent hides the soft keyboard when a press lands outside the focused
 * EditText.
 */
package com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentPreference.ProgramItemPreferenceFragment;
import com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.FragmentGif.SpecilTextGifFragment;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import java.util.Date;
import java.util.List;

/**
 * Editor for a special-text program item (type 246, two text lines). mEditNumber > 0 edits that
 * existing item; any other value appends the selected item to the loaded program.
 */
public class SpecilTextEditorActivity extends BaseActivity {
    /**
     * Set INVISIBLE in BuildUI, so it keeps its space in the layout but is not shown.
     */
    @BindView(R.id.img_program_random)
    ImageView img_program_random;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    /**
     * Container of the grid fragment; BuildUI overrides its height.
     */
    @BindView(R.id.gif_container)
    LinearLayout gif_container;

    private String mSN;
    /**
     * Program state for the device with serial mSN; the save handler reads and writes its loaded
     * program.
     */
    private Cross mCross;
    private int mEditNumber;
    /**
     * Source of the selection on save; after recreation it is the restored instance found by
     * container id, not a new one.
     */
    private SpecilTextGifFragment gridFragment;

    /**
     * The activity finishes with result 902 after a save and 903 on cancel.
     */
    @OnClick({R.id.btn_new_program_item, R.id.btn_cancel_program_item})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_program_item: {
                if (mEditNumber > 0) {
                    // ReturnSelectList goes through the fragment's adapter, so this needs the
                    // fragment's view to have been created.
                    List<Cross_Program_Item> cross_program_items = gridFragment.ReturnSelectList();

                    // Edit mode always finishes with 902, even with nothing selected.
                    if (mCross.getCross_Program() != null && cross_program_items.size() > 0) {
                        CharSequence saveTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                        // mEditNumber is 1-based; reusing that row's id makes insertOrReplace
                        // overwrite the stored item.
                        long itemId = mCross.getCross_Program().getCross_program_items().get(mEditNumber - 1).getId();
                        // Each selected item takes the program's GUID and the edited slot's number
                        // and id, so it lands in the same position of the same program.
                        for (int i = 0; i < cross_program_items.size(); i++) {
                            cross_program_items.get(i).setGUID(mCross.getCross_Program().getGUID());
                            cross_program_items.get(i).setNumber(mEditNumber);
                            cross_program_items.get(i).setId(itemId);
                            daoSession.insertOrReplace(cross_program_items.get(i));
                        }
                        mCross.getCross_Program().setSave_time(saveTime.toString());
                        // Rewrites the program row so the new save time is stored.
                        daoSession.insertOrReplace(mCross.getCross_Program());
                    }
                    setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                    finish();
                } else {
                    // The capacity check runs before the selection is read: when IsProgramCanAdd
                    // is false, a one-button dialog shows the limit and the activity stays open.
                    if (!mCross.IsProgramCanAdd()) {
                        final MaterialDialog dialog = new MaterialDialog(this);
                        dialog
                                .btnNum(1)
                                .title(getString(R.string.i18n_confirm_title))
                                .content(getString(R.string.i18n_overflow_max_program))
                                .btnText(getString(R.string.i18n_ok))
                                .show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
                        // Returns without setting a result, so the user can still cancel.
                        return;
                    }
                    // Without a loaded program nothing is saved and the activity stays open.
                    if (mCross.getCross_Program() != null) {
                        List<Cross_Program_Item> cross_program_items = gridFragment.ReturnSelectList();

                        // Add mode finishes only when something was saved.
                        if (cross_program_items.size() > 0) {
                            CharSequence saveTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                            // New items are numbered after the existing ones.
                            int number = mCross.getCross_Program().getCross_program_items().size();
                            for (int i = 0; i < cross_program_items.size(); i++) {
                                cross_program_items.get(i).setGUID(mCross.getCross_Program().getGUID());
                                // Example: with 3 existing items and 2 selected, the new items get
                                // numbers 4 and 5.
                                cross_program_items.get(i).setNumber(number + i + 1);
                                // insert rather than insertOrReplace, since these are new rows,
                                // not replacements of existing ones.
                                daoSession.insert(cross_program_items.get(i));
                            }
                            mCross.getCross_Program().setSave_time(saveTime.toString());
                            // Continuing the example, the stored count becomes 3 + 2 = 5.
                            mCross.getCross_Program().setCount(number + cross_program_items.size());
                            daoSession.insertOrReplace(mCross.getCross_Program());
                            setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                            finish();
                        }
                    }
                }
            }
            break;
            case R.id.btn_cancel_program_item: {
                setResult(ConstList.RESULT_EditProgram_Edit_NoChange, null);
                finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the animation editor layout, which must contain every id bound below; otherwise
        // the required lookups throw.
        setContentView(R.layout.activity_animation_editor);
        // The extra keys are string resources, so the caller must build its intent with the same
        // resources.
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        // -1 when the extra is absent, which selects the add path.
        mEditNumber = getIntent().getIntExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
        // The program has to be loaded before BuildUI, which reads its type.
        mCross = new Cross(mSN);
        if (JalmeDexApplication.IsEditing) {
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            mCross.LoadProgramBy("");
        }
        // Bound after setContentView and before BuildUI, which uses tv_Name, img_program_random
        // and gif_container.
        ButterKnife.bind(this);
        BuildUI();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the focused EditText (the text lines of the panel) hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus may return null; isShouldHideInput then returns false because null
            // is not an EditText.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The press is still passed on, so the touched view receives it after the keyboard is
            // hidden.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window, falling back to the activity's onTouchEvent
        // when no view consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the press lies outside its rectangle. Example: for an
     * EditText at left 100, top 400, sized 300 by 80, a press at (250, 440) keeps the keyboard,
     * while one at (250, 500) is below 480 and hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1];
            return event.getX() < left || event.getX() > left + v.getWidth() ||
                    event.getY() < top || event.getY() > top + v.getHeight();
        }
        return false;
    }

    private void BuildUI() {
        // The title is indexed by the SpecilText ordinal, so the string array must follow the
        // order of emProgramItemType.
        String[] itemList = getResources().getStringArray(R.array.i18n_fun_button_list_align_enum);
        tv_Name.setText(itemList[ConstList.emProgramItemType.SpecilText.ordinal()]);

        // After a recreation (rotation) the restored fragments are taken, not added again.
        gridFragment = (SpecilTextGifFragment) getSupportFragmentManager().findFragmentById(R.id.gif_container);
        if (gridFragment == null) {
            // The fragment keeps the serial and edit number in its arguments, so a restored copy
            // still knows which item it edits.
            gridFragment = new SpecilTextGifFragment(mSN, mEditNumber);
            getSupportFragmentManager().beginTransaction().add(R.id.gif_container, gridFragment).commit();
        }

        ProgramItemPreferenceFragment preferencefragment = (ProgramItemPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.preference_container);
        if (preferencefragment == null) {
            // The panel is given the same special-text type and serial as the grid.
            preferencefragment = new ProgramItemPreferenceFragment(ConstList.emProgramItemType.SpecilText, mSN);
            getSupportFragmentManager().beginTransaction().add(R.id.preference_container, preferencefragment).commit();
        }

        img_program_random.setVisibility(View.INVISIBLE);
        // The grid gets 30% of the screen height.
        ViewGroup.LayoutParams para = gif_container.getLayoutParams();
        // Example: on a screen 1920 pixels high the grid gets 576 pixels.
        para.height = (int) (0.3f * getResources().getDisplayMetrics().heightPixels);
        gif_container.setLayoutParams(para);

        // The stored program type is used as an index into emProgramType, so it must be within
        // that enum's range, and a program must be loaded.
        preferencefragment.setProgramListType(ConstList.emProgramType.values()[mCross.getCross_Program().getType()]);
    }
}
