/*
 * Hosts the time-item editor for one device, named by a serial number in the intent: a
 * TimeGifFragment grid in the upper container and a ProgramItemPreferenceFragment below it. The
 * intent's item number sets the mode. Above zero edits the existing item at that 1-based position,
 * and anything else, including the default -1, adds new items. The confirm button saves the
 * fragment's selected items and the program through the greenDAO session and finishes with a
 * change result, while cancel finishes with a no-change result. An EventBus event aimed at the
 * preference fragment's tag shrinks the grid container.
 */
package com.jalmedex.cross.ActivityWithFragment.TimeEditor;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentPreference.ProgramItemPreferenceFragment;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif.TimeGifFragment;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeEditorActivity extends BaseActivity {
    private static final String PrefTAG = "ProgramItemPreferenceFr";
    private static final String TAG = "TimeEditorActivity";
    private static final String TAG_Inside = "ProgramItemPreferIns";
    private static final String TAG_Visiable = "ProgramItemPreferenceVi";

    /**
     * Loaded in onCreate by the edit GUID while editing, otherwise by an empty string; BuildUI and
     * the confirm handler read its program.
     */
    private Cross mCross;
    private String mSN;
    private TimeGifFragment gridFragment;
    /**
     * 1-based position of the item being edited, or -1 when the intent carries no item number.
     */
    private int mEditNumber;

    @BindView(R.id.img_program_random)
    ImageView img_program_random;

    @BindView(R.id.tv_Name)
    TextView tv_Name;

    @BindView(R.id.gif_container)
    LinearLayout gif_container;

    @OnClick({R.id.btn_new_program_item, R.id.btn_cancel_program_item})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_new_program_item:
                // On the edit path the activity finishes with a change result even when nothing
                // was selected or no program is loaded.
                if (mEditNumber > 0) {
                    List<Cross_Program_Item> list = gridFragment.ReturnSelectList();
                    if (mCross.getCross_Program() != null && list.size() > 0) {
                        String saveTime = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());

                        JalmeDexApplication mFLApp = (JalmeDexApplication) getApplication();
                        DaoSession daoSession = mFLApp.getDaoSession();
                        // Number mEditNumber sits at index mEditNumber - 1, so number 3 is index
                        // 2. Its primary key is reused below so that insertOrReplace overwrites
                        // that row instead of adding one.
                        Cross_Program_Item cross_program_item = mCross.getCross_Program().getCross_program_items().get(mEditNumber - 1);
                        long id = cross_program_item.getId();
                        // Every selected item gets the same id, GUID and number, so with more than
                        // one selected, each replace hits the same row and the last item in the
                        // list is what remains.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setGUID(mCross.getCross_Program().getGUID());
                            list.get(i).setNumber(mEditNumber);
                            list.get(i).setId(id);
                            daoSession.insertOrReplace(list.get(i));
                        }
                        // The program row is saved again with the new save time after its items.
                        mCross.getCross_Program().setSave_time(saveTime);
                        daoSession.insertOrReplace(mCross.getCross_Program());
                    }
                    setResult(ConstList.RESULT_EditProgram_Edit_Change, null);   //将一个请求码传回去
                    finish();
                } else {
                    // On the add path a full program shows a one-button dialog and returns without
                    // setting a result, which leaves the editor open.
                    if (!mCross.IsProgramCanAdd()) {
                        final MaterialDialog dialog = new MaterialDialog(this);
                        dialog.btnNum(1).title(getString(R.string.i18n_confirm_title))
                                .content(getString(R.string.i18n_overflow_max_program))
                                .btnText(getString(R.string.i18n_ok))
                                .show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
                        return;
                    }

                    if (mCross.getCross_Program() != null) {
                        List<Cross_Program_Item> list = gridFragment.ReturnSelectList();
                        // With nothing selected the activity stays open and no result is set.
                        if (mCross.getCross_Program() != null && list.size() > 0) {
                            String saveTime = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());

                            JalmeDexApplication mFLApp = (JalmeDexApplication) getApplication();
                            DaoSession daoSession = mFLApp.getDaoSession();
                            // New items are numbered after the existing ones: with 3 items and 2
                            // selected, they get numbers 4 and 5, and the program count becomes 5.
                            int oldCount = mCross.getCross_Program().getCross_program_items().size();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setGUID(mCross.getCross_Program().getGUID());
                                list.get(i).setNumber( oldCount+i+1);
                                // insert adds new rows here, unlike the replace on the edit path.
                                daoSession.insert(list.get(i));
                            }
                            mCross.getCross_Program().setSave_time(saveTime);
                            int Count=oldCount+list.size();
                            mCross.getCross_Program().setCount(Count);
                            daoSession.insertOrReplace(mCross.getCross_Program());

                            setResult(ConstList.RESULT_EditProgram_Edit_Change, null);   //将一个请求码传回去
                            finish();
                        }
                    }
                }
                break;

            case R.id.btn_cancel_program_item:
                setResult(ConstList.RESULT_EditProgram_Edit_NoChange, null);   //将一个请求码传回去
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_editor);

        Intent intent = getIntent();
        // The extra keys come from string resources, and -1 is used when no item number is passed.
        mSN = intent.getStringExtra(getString(R.string.app_Cross_SN));
        mEditNumber = intent.getIntExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);

        mCross = new Cross(mSN);
        if (JalmeDexApplication.IsEditing) {
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            mCross.LoadProgramBy("");
        }

        // Views must be bound before BuildUI, which reads tv_Name, img_program_random and
        // gif_container.
        BindActivity();  //绑定
        BuildUI();

        // Registered after the fragments are set up, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getTarget().equals(TAG)) {

        }
        // An event aimed at the preference fragment's tag sets the grid container to 30% of the
        // screen height, for example 2000 px gives 600 px, the same height used in edit mode.
        if (event.getTarget().equals(PrefTAG)) {

            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;
            Log.e("ltx", "density:" + density);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            Log.e("ltx", "widthPixels:" + screenWidth + ",heightPixels:" + screenHeight);

            float max_height = screenHeight * 0.3f;
            ViewGroup.LayoutParams gif_container_layoutParams = gif_container.getLayoutParams();
            gif_container_layoutParams.height = (int) max_height;
            gif_container.setLayoutParams(gif_container_layoutParams);
        }
    }

    private void BuildUI() {
        String[] i18n_fun_button_list_align_enum = getResources().getStringArray(R.array.i18n_fun_button_list_align_enum);
        // The title is the entry of this string array at the Time constant's ordinal, so the
        // array's order must follow emProgramItemType.
        tv_Name.setText(i18n_fun_button_list_align_enum[ConstList.emProgramItemType.Time.ordinal()]);

        // A recreated activity gets its fragments back from the saved state; only missing ones
        // are created and added.
        gridFragment = (TimeGifFragment) getSupportFragmentManager().findFragmentById(R.id.gif_container);
        // The argument constructor loads the program and stores the serial and item number for
        // later recreation.
        if (gridFragment == null) {
            gridFragment = new TimeGifFragment(mSN, mEditNumber);

            FragmentManager fm_gif = this.getSupportFragmentManager();
            fm_gif.beginTransaction().add(R.id.gif_container, gridFragment).commit();
        }

        ProgramItemPreferenceFragment preferenceFragment = (ProgramItemPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.preference_container);
        if (preferenceFragment == null) {
            preferenceFragment = new ProgramItemPreferenceFragment(ConstList.emProgramItemType.Time, mSN);
            FragmentManager fm_pref = this.getSupportFragmentManager();
            fm_pref.beginTransaction().add(R.id.preference_container, preferenceFragment).commit();
        }

        img_program_random.setVisibility(View.INVISIBLE);
        // The program's stored type is used as an index into emProgramType, so it must be a valid
        // ordinal, and getCross_Program() must be non-null here.
        preferenceFragment.setProgramListType(ConstList.emProgramType.values()[mCross.getCross_Program().getType()]);

        float max_height;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        Log.e("ltx", "density:" + density);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Log.e("ltx", "widthPixels:" + screenWidth + ",heightPixels:" + screenHeight);
        // The grid gets 30% of the screen height when editing and 70% when adding, so a 2000 px
        // screen gives 600 px or 1400 px; the cast drops any fraction.
        if (mEditNumber > 0) {
            max_height = screenHeight * 0.3f;
        } else {
            max_height = screenHeight * 0.7f;
        }
        ViewGroup.LayoutParams gif_container_layoutParams = gif_container.getLayoutParams();
        gif_container_layoutParams.height = (int) max_height;
        gif_container.setLayoutParams(gif_container_layoutParams);

    }

    /**
     * Uses the activity's own window as the root for the view lookups and the click bindings.
     */
    private void BindActivity() { //ButterKnife
        ButterKnife.bind(this);
    }
}
