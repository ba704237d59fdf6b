/*
 * Screen for adding or replacing a plain-text program item. onCreate reads the serial and edit
 * number from the intent, loads the program and builds the UI, which hosts the GIF grid fragment
 * and a preference fragment. On confirm it takes the grid's selection and either overwrites the
 * item at mEditNumber or appends the selection after the existing items. In both cases it updates
 * the program's save time in the database, then sets a result and finishes. Cancel finishes with a
 * no-change result. Touches outside a focused EditText hide the soft keyboard.
 */
package com.jalmedex.cross.ActivityWithFragment.NormalTextEditor;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.FragmentGif.NormalTextGifFragment;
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

public class NormalTextEditorActivity extends BaseActivity {
    private final static String TAG = "NormalTextEditorActivi";
    @BindView(R.id.img_program_random)
    ImageView img_program_random;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.gif_container)
    LinearLayout gif_container;

    private String mSN;
    private Cross mCross;
    private int mEditNumber;
    /**
     * Kept so that the confirm handler can read the grid's selected items.
     */
    private NormalTextGifFragment gridFragment;

    @OnClick({R.id.btn_new_program_item,R.id.btn_cancel_program_item})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_program_item: {
                //add new item
                if (mEditNumber > 0) {
                    List<Cross_Program_Item> cross_program_items = gridFragment.ReturnSelectList();

                    // With no program or no selection nothing is written, but the branch still
                    // returns Edit_Change and closes.
                    if (mCross.getCross_Program() != null && cross_program_items.size() > 0) {
                        // The save time is stored as text in the form "yyyy-MM-dd HH:mm:ss".
                        CharSequence saveTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                        long itemId = mCross.getCross_Program().getCross_program_items().get(mEditNumber - 1).getId();
                        for (int i = 0; i < cross_program_items.size(); i++) {
                            cross_program_items.get(i).setGUID(mCross.getCross_Program().getGUID());
                            cross_program_items.get(i).setNumber(mEditNumber);
                            cross_program_items.get(i).setId(itemId);
                            // insertOrReplace with the old id overwrites that row, keeping its
                            // GUID and number.
                            daoSession.insertOrReplace(cross_program_items.get(i));
                        }
                        mCross.getCross_Program().setSave_time(saveTime.toString());
                        daoSession.insertOrReplace(mCross.getCross_Program());
                    }
                    setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                    finish();
                } else {
                    //try to add program
                    if (!mCross.IsProgramCanAdd()) {
                        final MaterialDialog dialog = new MaterialDialog(this);
                        dialog
                                .btnNum(1)
                                .title(getString(R.string.i18n_confirm_title))//
                                .content(getString(R.string.i18n_overflow_max_program))//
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
                        List<Cross_Program_Item> cross_program_items = gridFragment.ReturnSelectList();

                        if (mCross.getCross_Program() != null && cross_program_items.size() > 0) {
                            CharSequence saveTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
                            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                            // New items are numbered after the current ones, e.g. 4 existing and 2
                            // selected become numbers 5 and 6 and the count becomes 6.
                            int number = mCross.getCross_Program().getCross_program_items().size();
                            for (int i = 0; i < cross_program_items.size(); i++) {
                                cross_program_items.get(i).setGUID(mCross.getCross_Program().getGUID());
                                cross_program_items.get(i).setNumber(number + i + 1);
                                // A plain insert is used because these are new rows; unlike the
                                // edit branch, no id is set here.
                                daoSession.insert(cross_program_items.get(i));
                            }
                            mCross.getCross_Program().setSave_time(saveTime.toString());
                            mCross.getCross_Program().setCount(number + cross_program_items.size());
                            daoSession.insertOrReplace(mCross.getCross_Program());
                            setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                            // The add path only closes when something was inserted; with an empty
                            // selection the screen stays open.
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
        setContentView(R.layout.activity_animation_editor);
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        // A missing extra gives -1, which sends both this activity and the grid fragment down the
        // new-item path.
        mEditNumber = getIntent().getIntExtra(getString(R.string.app_Cross_Program_Item_Nomber),-1);
        mCross = new Cross(mSN);
        if (JalmeDexApplication.IsEditing){
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        }else{
            mCross.LoadProgramBy("");
        }
        BindActivity();
        BuildUI();
        // Registered after the UI is built and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //普通接收消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getTarget().equals(TAG)) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 点击空白位置 隐藏软键盘
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so the keyboard hides once per touch gesture rather
            // than on every move event.
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // For non-down events this repeats Activity's usual dispatch: first the window, then
        // onTouchEvent if nothing handled the event.
        return onTouchEvent(ev);
    }

    /**
     * @param v
     * @param event
     * @see 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Non-EditText focus, or no focus, returns false. Otherwise the result is true only when
        // the touch is outside the field's on-screen rectangle, e.g. left 100 and width 400 hides
        // the keyboard at x 50 or x 520 but not at x 300.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1];
            Log.d(TAG, "getLocationOnScreen(): left = " + l[0] + "  top=" + l[1]);
            return event.getX() < left || event.getX() > left + v.getWidth() ||
                    event.getY() < top || event.getY() > top + v.getHeight();
        }
        return false;
    }

    private void BuildUI() {
        //set program name
        String[] itemList = getResources().getStringArray(R.array.i18n_fun_button_list_align_enum);
        // The title is picked from a string array by the NormalText ordinal, so the array order
        // must follow emProgramItemType.
        tv_Name.setText(itemList[ConstList.emProgramItemType.NormalText.ordinal()]);

        //gridView
        // After a recreation (rotation) the restored fragments are taken, not added again.
        gridFragment = (NormalTextGifFragment) getSupportFragmentManager().findFragmentById(R.id.gif_container);
        if (gridFragment == null) {
            gridFragment = new NormalTextGifFragment(mSN,mEditNumber);
            // The fragment is added to the same container id that findFragmentById searches above.
            getSupportFragmentManager().beginTransaction().add(R.id.gif_container, gridFragment).commit();
        }

        //preference list
        ProgramItemPreferenceFragment preferencefragment = (ProgramItemPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.preference_container);
        if (preferencefragment == null) {
            preferencefragment = new ProgramItemPreferenceFragment(ConstList.emProgramItemType.NormalText,mSN);
            getSupportFragmentManager().beginTransaction().add(R.id.preference_container, preferencefragment).commit();
        }

        //hide program icon
        img_program_random.setVisibility(View.INVISIBLE);
        //set gridfragment height
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Log.e("ltx", "density:" + dm.density);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Log.e("ltx", "widthPixels:" + screenWidth + ",heightPixels:" + screenHeight);
        ViewGroup.LayoutParams para;
        para = gif_container.getLayoutParams();
        // The grid container takes 30% of the screen height, e.g. 2000 px gives 600 px.
        para.height = (int) (0.3f * screenHeight);
        gif_container.setLayoutParams(para);

        // Converts the program's stored type ordinal into emProgramType; a program must be loaded
        // at this point.
        preferencefragment.setProgramListType(ConstList.emProgramType.values()[mCross.getCross_Program().getType()]);
    }

    private void BindActivity(){
        ButterKnife.bind(this);
    }
}
