/*
 * Lets the user choose date display items in a grid fragment and set their options in a preference
 * fragment, then saves the chosen items into the current cross's program through greenDAO.
 * onCreate reads the cross serial and an item number from the intent, loads the program (by the
 * application's EditGUID when editing, otherwise with an empty GUID), binds views, and builds both
 * fragments. A positive item number puts the confirm button into replace mode for that item;
 * otherwise it appends the selection after the existing items, once Cross allows another program.
 * Confirm reports RESULT_EditProgram_Edit_Change and cancel reports
 * RESULT_EditProgram_Edit_NoChange.
 */
package com.jalmedex.cross.ActivityWithFragment.DateEditor;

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
import com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif.DateGifFragment;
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

public class DateEditorActivity extends BaseActivity {
    /**
     * Also used as the target filter for EventBus messages in onMessageEvent.
     */
    private final static String TAG = "DateEditorActivity";
    //region UI Bind
    @BindView(R.id.img_program_random)
    ImageView img_program_random;
    //endregion

    @BindView(R.id.tv_Name)
    TextView tv_Name;

    /**
     * Its height is set by hand in BuildUI from measured layout heights.
     */
    @BindView(R.id.gif_container)
    LinearLayout gif_container;

    private Cross mCross;
    private DateGifFragment gridFragment;

    private String mSN;

    /**
     * 1-based number of the program item being edited; the intent default of -1, or any value up
     * to 0, means add mode.
     */
    private int mEditNumber;

    /**
     * Both buttons arrive here; the view id selects the branch.
     */
    @OnClick({R.id.btn_new_program_item, R.id.btn_cancel_program_item})
    public void onClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_new_program_item:
                // Edit mode: the number is 1-based, so the existing item is read at index
                // mEditNumber-1.
                if (mEditNumber>0)
                {
                    //更新编辑program item
                    List<Cross_Program_Item> selectedItems = gridFragment.ReturnSelectList();
                    // With nothing selected nothing is written, but the change result is still
                    // returned and the activity closes.
                    if(mCross.getCross_Program() !=null&&selectedItems.size()>0)
                    {
                        // The program's save time is stamped as local "yyyy-MM-dd HH:mm:ss" text.
                        String dt = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                        // Each selected item takes over the existing row's id and number, so
                        // insertOrReplace overwrites that row; with several selected items the
                        // same row is written several times, and the last write remains.
                        long id = mCross.getCross_Program().getCross_program_items().get(mEditNumber-1).getId();
                        for(int   i   =   0;   i<selectedItems.size();   i++)
                        {
                            selectedItems.get(i).setGUID(mCross.getCross_Program().getGUID());
                            selectedItems.get(i).setNumber(mEditNumber);
                            selectedItems.get(i).setId(id);
                            daoSession.insertOrReplace(selectedItems.get(i));
                        }
                        mCross.getCross_Program().setSave_time(dt);
                        // Rewrites the program row so that its new save time is stored.
                        daoSession.insertOrReplace(mCross.getCross_Program());
                    }
                    setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                    finish();
                }
                else {
                    // Add mode: if Cross says no further program can be added, a one-button dialog
                    // is shown and the activity stays open.
                    boolean canAdd = mCross.IsProgramCanAdd();
                    if (!canAdd) {
                        final MaterialDialog dialog = new MaterialDialog(this);
                        dialog.btnNum(1).title(getString(R.string.i18n_confirm_title)).content(getString(R.string.i18n_overflow_max_program)).
                                btnText(getString(R.string.i18n_ok)).show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        });
                        // Returns without setting a result, so the user can still cancel.
                        return;
                    }
                    if (mCross.getCross_Program() != null) {
                        List<Cross_Program_Item> selectedItems = gridFragment.ReturnSelectList();
                        if(mCross.getCross_Program() !=null&&selectedItems.size()>0)
                        {
                            String dt = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                            // New items are numbered after the existing ones; for example, with 3
                            // existing items and 2 selected, they get numbers 4 and 5 and the
                            // program count becomes 5.
                            int count = mCross.getCross_Program().getCross_program_items().size();

                            for(int   i   =   0;   i<selectedItems.size();   i++)
                            {
                                selectedItems.get(i).setGUID(mCross.getCross_Program().getGUID());
                                selectedItems.get(i).setNumber(count+i+1);
                                // Plain insert, unlike edit mode, so each selected item becomes a
                                // new row.
                                daoSession.insert(selectedItems.get(i));
                            }
                            mCross.getCross_Program().setSave_time(dt);
                            int allcount = count+selectedItems.size();
                            mCross.getCross_Program().setCount(allcount);
                            daoSession.insertOrReplace(mCross.getCross_Program());
                            // Reached only when something was saved; with an empty selection the
                            // add branch leaves the activity open.
                            setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                            finish();
                        }
                    }
                }
                break;
            // Cancel closes the activity without writing anything.
            case R.id.btn_cancel_program_item:
                setResult(ConstList.RESULT_EditProgram_Edit_NoChange, null);
                finish();
                return;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_editor);

        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        // The intent keys are taken from string resources, so the caller must use the same
        // resource names.
        mEditNumber = getIntent().getIntExtra(getString(R.string.app_Cross_Program_Item_Nomber),-1);
        mCross = new Cross(mSN);
        // A static application flag selects between loading the program under edit by its GUID and
        // loading with an empty GUID.
        if(JalmeDexApplication.IsEditing)
        {
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        }
        else {
            mCross.LoadProgramBy("");
        }
        // Views must be bound before BuildUI, which writes to tv_Name, img_program_random and
        // gif_container.
        BindActivity();
        BuildUI();

        // Registered after the UI is built and unregistered in onDestroy, so events reach only a
        // fully built activity.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String target = event.getTarget();
        // Events for other targets are dropped; an event for this TAG currently causes no further
        // action either.
        if(!target.equals(TAG))
            return;
    }
    private void BuildUI()
    {
        String[] programNames = getResources().getStringArray(R.array.i18n_fun_button_list_align_enum);
        // The title comes from a string array indexed by the ordinal of the Date item type, so the
        // array order must match the enum order.
        tv_Name.setText(programNames[ConstList.emProgramItemType.Date.ordinal()]);

        // A recreated activity gets its fragments back from the saved state; only missing ones
        // are created and added.
        gridFragment = (DateGifFragment) getSupportFragmentManager().findFragmentById(R.id.gif_container);
        if (gridFragment == null) {
            gridFragment = new DateGifFragment(mSN,mEditNumber);
            getSupportFragmentManager().beginTransaction().add(R.id.gif_container,gridFragment).commit();
        }

        ProgramItemPreferenceFragment fragment = (ProgramItemPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.preference_container);
        if (fragment == null) {
            fragment = new ProgramItemPreferenceFragment(ConstList.emProgramItemType.Date, mSN);
            getSupportFragmentManager().beginTransaction().add(R.id.preference_container, fragment).commit();
        }


        // INVISIBLE rather than GONE, so the image keeps its space in the layout.
        img_program_random.setVisibility(View.INVISIBLE);

        View itemView = View.inflate(this, R.layout.animation_gif_adapter_item, null);
        // measure(0,0) passes an UNSPECIFIED spec of size 0, which gives the layout's natural
        // height without a parent.
        itemView.measure(0,0);
        int height = itemView.getMeasuredHeight();

        View fragmentView = View.inflate(this, R.layout.fragment_time_date_temperature_gif, null);
        fragmentView.measure(0,0);
        int fragmentHeight = fragmentView.getMeasuredHeight();

        {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            Log.e("ltx", "density:" + dm.density);
            Log.e("ltx", "widthPixels:" + dm.widthPixels + ",heightPixels:" + dm.heightPixels);
            {
                ViewGroup.LayoutParams ll = gif_container.getLayoutParams();
                // The container gets one item height plus 1.2 fragment heights; for example, a 100
                // px item and a 300 px fragment give 100 + 360 = 460 px.
                height = height + (int)(1.2f * fragmentHeight);
                ll.height = height;
                gif_container.setLayoutParams(ll);
            }
        }

        // The stored int type is used as an index into emProgramType.values(), which requires a
        // loaded program and a type within the enum's range.
        fragment.setProgramListType(ConstList.emProgramType.values()[mCross.getCross_Program().getType()]);
    }
    private void BindActivity()
    {
        // Binds this activity through its window decor view.
        ButterKnife.bind(this);
    }

}
