/*
 * Hosts the temperature program item editor. It loads the device's current program into a Cross,
 * places a temperature gif grid fragment and a preference fragment into their containers, and on
 * confirm writes the grid's selection to the database. If the item number from the intent is above
 * zero, it replaces that item in place. Otherwise it appends the selected items after the existing
 * ones, unless the program cannot take more. The gif container's height depends on the mode and is
 * reset when a message aimed at the preference fragment's tag arrives; cancel finishes with a
 * no-change result.
 */
package com.jalmedex.cross.ActivityWithFragment.TemperatureEditor;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentPreference.ProgramItemPreferenceFragment;
import com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.FragmentGif.TemperatureGifFragment;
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

public class TemperatureEditorActivity extends BaseActivity {
    private static final String TAG = "TemperatureEditorActivi";
    private static final String TAG_Visiable = "ProgramItemPreferenceVi";
    private static final String TAG_Inside = "ProgramItemPreferIns";
    /**
     * A message whose target equals this tag shrinks the gif container to 30% of the screen
     * height, the same height that edit mode starts with.
     */
    private static final String PrefTAG = "ProgramItemPreferenceFr";

    /**
     * Set in BuildUI, either found again after recreation or created new; confirm reads its
     * selection.
     */
    private TemperatureGifFragment gridFragment;
    @BindView(R.id.gif_container)
    LinearLayout gif_container;
    @BindView(R.id.img_program_random)
    ImageView img_program_random;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    private Cross mCross;
    private String mSN;
    /**
     * Item number from the intent, or -1 when absent. Above zero means that item is being edited,
     * counted from 1.
     */
    private int mEditNumber;
    @OnClick({R.id.btn_new_program_item,  R.id.btn_cancel_program_item})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_program_item:
                setResult(ConstList.RESULT_EditProgram_Edit_NoChange, null);
                finish();
                break;
            case R.id.btn_new_program_item:
                if (mEditNumber > 0)//如果属于编辑部分
                {
                    List<Cross_Program_Item> temp_crossProgramItemList = gridFragment.ReturnSelectList();
                    if (mCross.getCross_Program() != null && temp_crossProgramItemList.size() > 0) {
                        // Local time as year-month-day and hours:minutes:seconds on a 24-hour
                        // clock.
                        String update_time = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());

                        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                        // Item numbers start at 1, so item mEditNumber sits at list index
                        // mEditNumber - 1, and reusing its id lets insertOrReplace overwrite that
                        // row. Editing item 3, for example, takes the id of list entry 2.
                        long id = mCross.getCross_Program().getCross_program_items().get(mEditNumber - 1).getId();
                        for (int i = 0; i < temp_crossProgramItemList.size(); i++) {
                            temp_crossProgramItemList.get(i).setGUID(mCross.getCross_Program().getGUID());
                            temp_crossProgramItemList.get(i).setNumber(mEditNumber);
                            temp_crossProgramItemList.get(i).setId(id);
                            daoSession.insertOrReplace(temp_crossProgramItemList.get(i));
                        }

                        // The program row is written after its items, with a new save time
                        // recording the change.
                        mCross.getCross_Program().setSave_time(update_time);
                        daoSession.insertOrReplace(mCross.getCross_Program());
                    }
                    // The change result is reported even when nothing was selected or no program
                    // was loaded; in those cases no rows are written.
                    setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                    finish();
                } else {
                    //如果属于添加部分
                    if (!mCross.IsProgramCanAdd()) {
                        MaterialDialog dialog = new MaterialDialog(this);

                        dialog.btnNum(1)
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
                        return;
                    }
                    if (mCross.getCross_Program() != null) {
                        List<Cross_Program_Item> temp_crossProgramItemList = gridFragment.ReturnSelectList();
                        // With no program or an empty selection, nothing is written and the
                        // activity stays open.
                        if (mCross.getCross_Program() != null && temp_crossProgramItemList.size() > 0) {
                            String update_time = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                            int ProgramItemNumberNow = mCross.getCross_Program().getCross_program_items().size();
                            for (int i = 0; i < temp_crossProgramItemList.size(); i++) {
                                temp_crossProgramItemList.get(i).setGUID(mCross.getCross_Program().getGUID());
                                // New items are numbered after the existing ones: with 4 items and
                                // 2 selected, they get 5 and 6, and the count becomes 6.
                                temp_crossProgramItemList.get(i).setNumber(ProgramItemNumberNow + i + 1);
                                daoSession.insert(temp_crossProgramItemList.get(i));
                            }
                            mCross.getCross_Program().setSave_time(update_time);
                            int temp_count = ProgramItemNumberNow + temp_crossProgramItemList.size();
                            mCross.getCross_Program().setCount(temp_count);
                            daoSession.insertOrReplace(mCross.getCross_Program());
                            setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                            finish();
                        }
                    }
                }
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_editor);
        mSN=getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        mEditNumber=getIntent().getIntExtra(getString(R.string.app_Cross_Program_Item_Nomber),-1);
        mCross=new Cross(mSN);
        // Edit mode loads the program under the application's EditGUID, and otherwise an empty
        // GUID is passed, matching the lookup the fragment makes.
        if(JalmeDexApplication.IsEditing)
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        else
            mCross.LoadProgramBy("");
        // Views must be bound before BuildUI reads them; EventBus registration comes last, after
        // the fragment transactions are queued.
        BindActivity();
        BuildUI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){

        if(event.getTarget().equals(TAG)){//receive
        }
        else if(event.getTarget().equals(PrefTAG))
        {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;
            Log.e("ltx","density:"+density);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            Log.e("ltx","widthPixels:"+widthPixels+",heightPixels:"+heightPixels);
            ViewGroup.LayoutParams llp = gif_container.getLayoutParams();
            // 30% of the screen height in pixels, truncated: a 2000-pixel-high screen gives 600.
            llp.height= (int) (heightPixels*0.3f);
            gif_container.setLayoutParams(llp);
        }
    }
    private void BuildUI() {
        String[] itemList = getResources().getStringArray(R.array.i18n_fun_button_list_align_enum);
        // The heading is the string-array entry at the Temperature enum's ordinal, so the array
        // order must follow emProgramItemType.
        tv_Name.setText(itemList[ConstList.emProgramItemType.Temperature.ordinal()]);
        // A recreated activity gets its fragments back from the saved state; only missing ones
        // are created and added.
        gridFragment = (TemperatureGifFragment) getSupportFragmentManager().findFragmentById(R.id.gif_container);
        if (gridFragment == null) {
            gridFragment = new TemperatureGifFragment(mSN,mEditNumber);

            // commit() schedules the addition, so the fragment's view and adapter do not exist yet
            // when BuildUI returns.
            getSupportFragmentManager().beginTransaction().add(R.id.gif_container,gridFragment).commit();
        }
        ProgramItemPreferenceFragment preferenceFragment = (ProgramItemPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.preference_container);
        if (preferenceFragment == null) {
            preferenceFragment = new ProgramItemPreferenceFragment(ConstList.emProgramItemType.Temperature, mSN);
            getSupportFragmentManager().beginTransaction().add(R.id.preference_container,preferenceFragment).commit();
        }

        img_program_random.setVisibility(View.INVISIBLE);
        // The program type is stored as an int and mapped to emProgramType by ordinal, which needs
        // the Cross to have loaded a program.
        preferenceFragment.setProgramListType(ConstList.emProgramType.values()[mCross.getCross_Program().getType()]);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        Log.e("ltx","density:"+density);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        Log.e("ltx","widthPixels:"+widthPixels+",heightPixels:"+heightPixels);
        // Edit mode gives the grid 30% of the screen height and add mode gives it 70%; on a
        // 2000-pixel-high screen that is 600 or 1400.
        if(mEditNumber>0)
        {
            ViewGroup.LayoutParams llp = gif_container.getLayoutParams();
            llp.height= (int) (heightPixels*0.3f);
            gif_container.setLayoutParams(llp);

        }
        else
        {
            ViewGroup.LayoutParams llp = gif_container.getLayoutParams();
            llp.height=(int) (heightPixels*0.7f);
            gif_container.setLayoutParams(llp);
        }

    }

    private void BindActivity() {
        // Fills the @BindView fields and wires the @OnClick handler through
        // TemperatureEditorActivity_ViewBinding.
        ButterKnife.bind(this);

    }
}
