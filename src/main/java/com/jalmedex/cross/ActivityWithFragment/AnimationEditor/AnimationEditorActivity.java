/*
 * Editor screen that either appends selected animation items to a program or replaces one existing
 * item. onCreate reads the serial and the edit number from the intent, loads the program into a
 * Cross object, adds a GIF grid fragment and a preference fragment, and registers on EventBus
 * until onDestroy. Messages aimed at TAG store the program's random flag, and messages aimed at
 * PrefTAG shrink the GIF area. The confirm button writes the grid's selection over item
 * mEditNumber in edit mode. In add mode it checks capacity first and then appends the selection
 * after the existing items. Each path that closes the screen sets a result code first.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor;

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
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif.AnimationGifFragment;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentPreference.ProgramItemPreferenceFragment;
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

public class AnimationEditorActivity extends BaseActivity {
    /**
     * Besides logging, TAG is the EventBus target name for random-flag messages.
     */
    private static final String TAG = "AnimationEditorActivity";
    /**
     * EventBus target name for messages that shrink the GIF area.
     */
    private static final String PrefTAG = "ProgramItemPreferenceFr";
    private static final String TAG_Visiable = "ProgramItemPreferenceVi";
    private static final String TAG_Inside = "ProgramItemPreferIns";
    private String mSN;
    private Cross mCross;
    @BindView(R.id.img_program_random)
    ImageView img_program_random;



    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.gif_container)
    LinearLayout gif_container;
    private AnimationGifFragment gridFragment;
    /**
     * 1-based number of the item being edited. It is -1 when the intent has no such extra, and any
     * value of 0 or less means add mode.
     */
    private int mEditNumber;

    private void BuildUI() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        Log.e("ltx", "density:" + density);

        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        Log.e("ltx", "widthPixels:" + widthPixels + ",heightPixels:" + heightPixels);

        int HeightInt;
        // Edit mode gives the grid 30% of the screen height and add mode gives it 70%. On a screen
        // 2000 pixels high, that is 600 or 1400 pixels.
        if (mEditNumber > 0) {
            HeightInt = (int) (heightPixels * 0.30f);
        } else {
            HeightInt = (int) (heightPixels * 0.70f);
        }
        ViewGroup.LayoutParams layoutParams = gif_container.getLayoutParams();
        layoutParams.height = HeightInt;
        gif_container.setLayoutParams(layoutParams);

        String[] mTextName = getResources().getStringArray(R.array.i18n_fun_button_list_align_enum);
        // The name comes from the string array at the Animation ordinal, so the array order must
        // follow the enum order.
        tv_Name.setText(mTextName[ConstList.emProgramItemType.Animation.ordinal()]);
        // After a recreation (rotation) the restored fragments are taken, not added again.
        gridFragment = (AnimationGifFragment) getSupportFragmentManager().findFragmentById(R.id.gif_container);
        if (gridFragment == null) {
            gridFragment = new AnimationGifFragment(mSN,mEditNumber);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.gif_container, gridFragment)
                    .commit();
        }
        ProgramItemPreferenceFragment programItemPreferenceFragment = (ProgramItemPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.preference_container);
        if (programItemPreferenceFragment == null) {
            programItemPreferenceFragment = new ProgramItemPreferenceFragment(ConstList.emProgramItemType.Animation, mSN);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.preference_container, programItemPreferenceFragment)
                    .commit();
        }

        // This reads mCross, so onCreate must load the program before BuildUI runs.
        int currentProgramRandomEanbel = mCross.GetCurrentProgramRandomEanbel();
        // 2 = random mode enabled
        if (currentProgramRandomEanbel == 2) {
            img_program_random.setVisibility(View.VISIBLE);
        } else {
            img_program_random.setVisibility(View.INVISIBLE);
        }


        // The stored program type is used as an index into emProgramType. A value outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        programItemPreferenceFragment.setProgramListType(ConstList.emProgramType.values()[mCross.getCross_Program().getType()]);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getTarget().equals(TAG)) {
            // The message must be a decimal integer, or parseInt throws NumberFormatException. The
            // value changes the in-memory program and is then saved.
            int nValue = Integer.parseInt(messageEvent.getMessage());
            //更新 数据库，
            mCross.getCross_Program().setRandom_enable(nValue);
            ((JalmeDexApplication) getApplication()).getDaoSession().insertOrReplace(mCross.getCross_Program());
            if (nValue == 2) {
                //显示随机标识
                img_program_random.setVisibility(View.VISIBLE);
            } else {
                //隐藏随机标识
                img_program_random.setVisibility(View.INVISIBLE);
            }
        }

        // This check is separate from the TAG check above. It always sets the 30% height, in
        // either mode.
        if (messageEvent.getTarget().equals(PrefTAG)) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float density = dm.density;
            Log.e("ltx", "density:" + density);

            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            Log.e("ltx", "widthPixels:" + widthPixels + ",heightPixels:" + heightPixels);
            int HeightInt = (int) (heightPixels * 0.3f);
            ViewGroup.LayoutParams layoutParams = gif_container.getLayoutParams();
            layoutParams.height = HeightInt;
            gif_container.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.btn_new_program_item, R.id.btn_cancel_program_item})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_program_item:
                // Edit mode: the grid's selection overwrites the existing item at position
                // mEditNumber.
                if (mEditNumber > 0) {
                    //进行编辑 复制
                    List<Cross_Program_Item> list = gridFragment.ReturnSelectList();//返回已选的 gif 列表

                    if (mCross.getCross_Program() != null) {
                        if (list.size() > 0) {
                            final String str_save_time = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());

                            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                            // mEditNumber is 1-based, so list index mEditNumber-1 supplies the row
                            // id. Every selected item gets that id, so insertOrReplace writes the
                            // same row each time and the last item written is the one that
                            // remains.
                            long itemId = mCross.getCross_Program().getCross_program_items().get(mEditNumber - 1).getId();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setGUID(mCross.getCross_Program().getGUID());
                                list.get(i).setNumber(mEditNumber);//从1 开始
                                list.get(i).setId(itemId);
                                daoSession.insertOrReplace(list.get(i));
                            }
                            mCross.getCross_Program().setSave_time(str_save_time);
                            daoSession.insertOrReplace(mCross.getCross_Program());
                        }
                    }
                    // The result is Edit_Change even when nothing was selected or no program is
                    // loaded.
                    setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                    finish();
                } else {
                    // Add mode first asks whether the cross can take another item. If it cannot, a
                    // one-button dialog is shown and the screen stays open.
                    if (!mCross.IsProgramCanAdd()) {
                        //提示满了
                        final MaterialDialog dialog = new MaterialDialog(AnimationEditorActivity.this);
                        dialog.btnNum(1)
                                .title(getString(R.string.i18n_confirm_title))
                                .content(getString(R.string.i18n_overflow_max_program))
                                .btnText(getString(R.string.i18n_ok))
                                .show();
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();

                                    }
                                });
                        return;
                    }
                    //检查 动画组 是否大于 限制。
                    if (mCross.getCross_Program() != null) {
                        // Counts the animation items already in the program.
                        int animationCount = 0;
                        for (int i = 0; i < mCross.getCross_Program().getCross_program_items().size(); i++) {
                            // 241 = animation item type
                            if (mCross.getCross_Program().getCross_program_items().get(i).getPtogram_type() == 241) {
                                animationCount++;
                            }
                        }
                        // For a type other than Normal or Specil the limit stays 0, so
                        // animationCount >= 0 always holds and adding is refused.
                        int maxAnimation = 0;
                        ConstList.emProgramType value = ConstList.emProgramType.values()[mCross.getCross_Program().getType()];
                        switch (value) {
                            case Normal:
                                maxAnimation = mCross.getCross_UI_Property().getNormal_program_animation_max_count();
                                break;
                            case Specil:
                                maxAnimation = mCross.getCross_UI_Property().getSpecil_program_animation_max_count();
                                break;
                            default:
                                break;
                        }
                        // For example, with a limit of 3 and 3 animation items present, the dialog
                        // is shown instead of saving.
                        if (animationCount >= maxAnimation) {
                            final MaterialDialog dialog = new MaterialDialog(AnimationEditorActivity.this);
                            dialog.btnNum(1)
                                    .title(getString(R.string.i18n_confirm_title))
                                    .content(getString(R.string.i18n_overflow_max_animation))
                                    .btnText(getString(R.string.i18n_ok))
                                    .show();
                            dialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                            setResult(ConstList.RESULT_EditProgram_Edit_NoChange, null);
                                            finish();
                                        }
                                    });
                            // The break leaves the switch and skips the save. The screen closes
                            // with NoChange only when the dialog button is pressed.
                            break;
                        }
                    }
                    List<Cross_Program_Item> list = gridFragment.ReturnSelectList();//返回已选的 gif 列表

                    if (mCross.getCross_Program() != null) {
                        if (list.size() > 0) {
                            final String str_save_time = (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());

                            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                            // New items are numbered after the existing ones. With 4 existing
                            // items and 2 selected, they get numbers 5 and 6 and the program count
                            // becomes 6.
                            int ExistitemsCount = mCross.getCross_Program().getCross_program_items().size();//currentProgramItemCount
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setGUID(mCross.getCross_Program().getGUID());
                                list.get(i).setNumber(ExistitemsCount + i + 1);
                                // A plain insert is used because these are new rows, unlike the
                                // replace in edit mode.
                                daoSession.insert(list.get(i));
                            }
                            mCross.getCross_Program().setSave_time(str_save_time);
                            mCross.getCross_Program().setCount(ExistitemsCount + list.size());
                            daoSession.insertOrReplace(mCross.getCross_Program());
                            // If nothing is selected here, no result is set and the screen stays
                            // open.
                            setResult(ConstList.RESULT_EditProgram_Edit_Change, null);
                            finish();

                        }
                    }
                }
                break;
            case R.id.btn_cancel_program_item:
                //取消
                setResult(ConstList.RESULT_EditProgram_Edit_NoChange, null);
                finish();
                break;
        }
    }

    private void BindActivity() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animation_editor);
        // get the intent extra
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        // The extra keys are string resources, so the caller must put the extras under the same
        // resource strings.
        mEditNumber = getIntent().getIntExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
        mCross = new Cross(mSN);
        // Which program is loaded depends on the app-wide editing flag and its GUID.
        if (JalmeDexApplication.IsEditing) {
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            mCross.LoadProgramBy("");
        }


        BindActivity();
        BuildUI();
        // Registration comes after BuildUI, so the handlers find their views bound. Unregistering
        // in onDestroy stops the bus from keeping the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
