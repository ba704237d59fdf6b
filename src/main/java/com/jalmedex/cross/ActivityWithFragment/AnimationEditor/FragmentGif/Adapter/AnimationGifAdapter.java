/*
 * Lists animation records from the greenDAO database in a grid and lets the user pick one for a
 * program item. LoadData filters the animations by the display type of the device built from the
 * serial, by the saved language and by serial prefix, and gives each row a Gif_Status whose
 * preference is parsed from an asset JSON. When mEditNumber > 0 the grid is in edit mode: the
 * stored program item's animation is highlighted, checked and scrolled to, and every other row is
 * drawn in grayscale. Otherwise taps focus and then check one row at a time. Each change of
 * selection or preference is posted on the default EventBus as a JSON string, and ReturnSelectList
 * turns the checked rows back into Cross_Program_Item records.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif.Adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_AnimationDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Gif_Status;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Position i of mCrossAnimationList and position i of mGifStatusList always describe the same row,
 * so both lists must be rebuilt together.
 */
public class AnimationGifAdapter extends RecyclerView.Adapter<AnimationGif_Item_ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "AnimationGifAdapter";
    private Fragment mFragment;
    private Context mContext;
    /**
     * Random-enable value given at construction, kept so it can be restored once no row is checked
     * any more.
     */
    private int firstRandomEnableValue;
    private AppCompatActivity mActivity;
    /**
     * Position of the stored animation in edit mode, set by LoadData; it stays -1 when there is
     * nothing to edit or the stored ID is not in the filtered list.
     */
    private int mEditNumber_Index = -1;
    /**
     * Add mode only: -1 until the first tap, then the position of the focused (red) row.
     */
    int mCurrentIndex = -1;//当前选择的动画
    /**
     * Add mode only: position of the single checked row, or -1 when none is checked.
     */
    int mLastCheckedIndex = -1;//上次已选中的动画
    /**
     * Language index read from the "config" preferences; 0 to 3 each select a language-specific
     * filter and name, and any other value adds no language filter and leaves names unchanged.
     */
    private int mLanID = -1;
    /**
     * Makes the edit-mode scroll to the stored row happen once, not on every bind.
     */
    private boolean IsSrollToEditPosition = false;
   private DaoSession daoSession;
    /**
     * Values seen here are 0 (the usual starting value), 2 after OK in the random dialog and 1
     * after No; every change goes through setmRandomEnable so it is broadcast.
     */
    int mRandomEnable;
    /**
     * A value above 0 puts the adapter in edit mode and is the Number of the program item to load;
     * 0 or less means add mode.
     */
    private int mEditNumber;
    String mSN;
    ConstList.DeviceListFragmentType mFragmentType;
    ConstList.emProgramItemType mProgramItemType;
    //表
    private List<Cross_Animation> mCrossAnimationList = new ArrayList<>();
    /**
     * One entry per animation, each holding focus and checked flags and its own preference object.
     */
    private List<Gif_Status> mGifStatusList = new ArrayList<>();

    /**
     * Builds an adapter hosted by a fragment; the fragment must already be attached, because the
     * DAO session comes from its activity's application. Both constructors post the random-enable
     * value and load all data before returning.
     */
    public AnimationGifAdapter(int EditNumber, int RamdomEnable, String sn, Context context, Fragment fragment, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType programItemType) {
        mContext = context;
        mFragment = fragment;
        this.mFragmentType = fragmentType;
        mProgramItemType = programItemType;
        mEditNumber = EditNumber;
        firstRandomEnableValue = RamdomEnable;
        setmRandomEnable(RamdomEnable);
        mSN = sn;
        daoSession = ((JalmeDexApplication)mFragment.getActivity().getApplication()).getDaoSession();
        IsSrollToEditPosition = false;
        LoadData();
    }
    public AnimationGifAdapter(int EditNumber, int RamdomEnable, String sn, Context context, AppCompatActivity activity, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType programItemType) {
        mContext = context;
        mActivity = activity;
        this.mFragmentType = fragmentType;
        mProgramItemType = programItemType;
        mEditNumber = EditNumber;
        firstRandomEnableValue = RamdomEnable;
        setmRandomEnable(RamdomEnable);
        mSN = sn;
        // The activity's application context must be a JalmeDexApplication for this cast to
        // succeed.
        daoSession = ((JalmeDexApplication)mActivity.getApplicationContext()).getDaoSession();
        IsSrollToEditPosition = false;
        LoadData();
    }

    /**
     * Stores the value and posts it as a string to AnimationEditorActivity, so the host screen
     * stays in step with every change, including the one made in the constructor.
     */
    public void setmRandomEnable(int mRandomEnable) {
        this.mRandomEnable = mRandomEnable;
        EventBus.getDefault().post(new MessageEvent("AnimationGifAdapter", "AnimationEditorActivity", mRandomEnable + ""));
    }

    /**
     * Leaves every field at its default and loads nothing, so this adapter reports zero items and
     * has no DAO session.
     */
    public AnimationGifAdapter() {
    }

    /**
     * Builds one new Cross_Program_Item for each checked row, copying the row's twelve preference
     * settings. In edit mode the stored row is marked checked only when it is bound, so a call
     * made before that row has been shown returns an empty list.
     */
    public List<Cross_Program_Item> ReturnSelectList() {
        List<Cross_Program_Item> tablist = new ArrayList<>();
        for (int i = 0; i < mGifStatusList.size(); i++) {
            if (mGifStatusList.get(i).isChecked()) {
                Cross_Program_Item program = new Cross_Program_Item();
                Preference_Animation_Item itemPreference = mGifStatusList.get(i).getItemPreference();
                program.setWork_time_type(itemPreference.getWork_time_type());
                program.setMove_in_type(itemPreference.getMove_in_type());
                program.setMove_out_type(itemPreference.getMove_out_type());
                program.setDiaplay_type(itemPreference.getDiaplay_type());
                program.setReverse_type(itemPreference.getReverse_type());
                program.setMove_speed(itemPreference.getMove_speed());
                program.setStay_time(itemPreference.getStay_time());
                program.setFont_size(itemPreference.getFont_size());
                program.setMini_cross_type(itemPreference.getMini_cross_type());
                program.setPtogram_type(itemPreference.getPtogram_type());
                program.setText_color(itemPreference.getText_color());
                program.setAnimation_color(itemPreference.getAnimation_color());
                // Content holds the animation ID as text, for example "17" for the animation with
                // ID 17.
                program.setContent(mCrossAnimationList.get(i).getID() + "");
                //json
                Cross_Program_Item_ConfigJson configJson = new Cross_Program_Item_ConfigJson();
                Gson jsoncmd = new Gson();
                String animationjson = jsoncmd.toJson(mCrossAnimationList.get(i));
                // The nested JSON (item type plus the whole serialized Cross_Animation) is the
                // form LoadData parses back in edit mode to find the row by ID.
                configJson.setItemType(ConstList.emProgramItemType.Animation);
                configJson.setmCrossItemJson(animationjson);
                program.setConfig_json(jsoncmd.toJson(configJson, Cross_Program_Item_ConfigJson.class));
                tablist.add(program);
            }
        }
        return tablist;
    }

    /**
     * Runs once from each constructor: it builds the row list, then in edit mode applies the
     * stored settings to the matching row. Only the Animation item type fills the lists; every
     * other type leaves them empty, so the grid shows nothing.
     */
    private void LoadData() {
        int currentCrossTypeIndex;
        Cross mCross = new Cross(mSN);
        // The device's display type index, created from the serial, chooses the capability filter
        // below.
        currentCrossTypeIndex = mCross.getCrossDotMatrixDisplay().getTypeID();

        mLanID = mContext.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("Language", 0);

        Gson gson = new Gson();
        switch (mProgramItemType) {
            case Animation:
                QueryBuilder<Cross_Animation> animationQueryBuilder = daoSession.queryBuilder(Cross_Animation.class);
                QueryBuilder<Cross_Animation> queryBuilder = null;
                // The display type picks which capability flag an animation must have. Types 4 and
                // 5 both use IsLD; type 0 has no flag and lists every animation.
                switch (currentCrossTypeIndex) {
                    case 0:
                        queryBuilder = animationQueryBuilder;
                        break;
                    case 1:
                        queryBuilder = animationQueryBuilder.where(Cross_AnimationDao.Properties.IsFP.eq(1));
                        break;
                    case 2:
                        queryBuilder = animationQueryBuilder.where(Cross_AnimationDao.Properties.IsGB.eq(1));
                        break;
                    case 3:
                        queryBuilder = animationQueryBuilder.where(Cross_AnimationDao.Properties.IsHD.eq(1));
                        break;
                    case 4:
                    case 5:
                        queryBuilder = animationQueryBuilder.where(Cross_AnimationDao.Properties.IsLD.eq(1));
                        break;
                }
                // whereOr adds one condition, which greenDAO ANDs with the display filter:
                // shared-language animations OR those flagged for the chosen language, so language
                // 2 returns IsBaseLan or IsEnglish rows that also pass the display filter.
                switch (mLanID) {
                    case 0:
                        queryBuilder = queryBuilder.whereOr(Cross_AnimationDao.Properties.IsBaseLan.eq(1), Cross_AnimationDao.Properties.IsFrance.eq(1));
                        break;
                    case 1:
                        queryBuilder = queryBuilder.whereOr(Cross_AnimationDao.Properties.IsBaseLan.eq(1), Cross_AnimationDao.Properties.IsItaliano.eq(1));
                        break;
                    case 2:
                        queryBuilder = queryBuilder.whereOr(Cross_AnimationDao.Properties.IsBaseLan.eq(1), Cross_AnimationDao.Properties.IsEnglish.eq(1));
                        break;
                    case 3:
                        queryBuilder = queryBuilder.whereOr(Cross_AnimationDao.Properties.IsBaseLan.eq(1), Cross_AnimationDao.Properties.IsNederlands.eq(1));
                        break;
                }
                mCrossAnimationList.clear();
                // Serials starting with "LD5" see only animations whose ShowOrder_LD is at most
                // 52.
                if (mSN.startsWith("LD5")) {
                    queryBuilder = queryBuilder.where(Cross_AnimationDao.Properties.ShowOrder_LD.le(52));
                }
                // Ascending ShowOrder_LD sets the grid order, and so every position index used by
                // the adapter.
                mCrossAnimationList = queryBuilder.orderAsc(Cross_AnimationDao.Properties.ShowOrder_LD).list();
                //初始化gif参数bean
                mGifStatusList.clear();
                // The preference JSON file name comes from a string resource, so it can differ by
                // locale.
                String json = AssetsUtils.getJson("Json/" + mContext.getString(R.string.json_preference_animation_filename), mContext.getApplicationContext());
                for (int i = 0; i < mCrossAnimationList.size(); i++) {
                    // Parsing inside the loop gives each row a separate preference object, so
                    // editing one row's settings never changes another's.
                    Preference_Animation_Item itemPreference = gson.fromJson(json, Preference_Animation_Item.class);//转为实体类
                    mGifStatusList.add(new Gif_Status(false, false, itemPreference));
                }
                break;
            case Time:
                break;
            case Date:
                break;
            case Temperature:
                break;
            case NormalText:
                break;
            case SpecilText:
                break;
        }
        //初始化设置参数
        if (mEditNumber > 0) {
            // Finds the program item being edited by the application's EditGUID and the given
            // Number, taking at most one record.
            Cross_Program_Item ProgramItem = daoSession.queryBuilder(Cross_Program_Item.class)
                    .where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID),
                            Cross_Program_ItemDao.Properties.Number.eq(mEditNumber)).limit(1).unique();
            if (ProgramItem != null) {
                Gson Callgson = new Gson();
                Cross_Program_Item_ConfigJson ConfigJsons = Callgson.fromJson(ProgramItem.getConfig_json(), Cross_Program_Item_ConfigJson.class);
                // The animation is serialized inside the config JSON, and only its ID is used to
                // locate the row.
                Cross_Animation animation= Callgson.fromJson(ConfigJsons.getmCrossItemJson(), Cross_Animation.class);
                int index = animation.getID();
                mEditNumber_Index = -1;
                // Linear search by ID; if the stored animation was filtered out for this device,
                // language or serial, no row matches and the index stays -1.
                for (int i = 0; i < mCrossAnimationList.size(); i++) {
                    if (index == mCrossAnimationList.get(i).getID()) {
                        mEditNumber_Index = i;
                        break;
                    }
                }
                if (mEditNumber_Index > -1) {
                    // Copies the same twelve settings ReturnSelectList writes, so the stored item
                    // reopens with its saved values.
                    Preference_Animation_Item item = mGifStatusList.get(mEditNumber_Index).getItemPreference();
                    item.setWork_time_type(ProgramItem.getWork_time_type());
                    item.setMove_in_type(ProgramItem.getMove_in_type());
                    item.setMove_out_type(ProgramItem.getMove_out_type());
                    item.setDiaplay_type(ProgramItem.getDiaplay_type());
                    item.setReverse_type(ProgramItem.getReverse_type());
                    item.setMove_speed(ProgramItem.getMove_speed());
                    item.setStay_time(ProgramItem.getStay_time());
                    item.setFont_size(ProgramItem.getFont_size());
                    item.setMini_cross_type(ProgramItem.getMini_cross_type());
                    item.setPtogram_type(ProgramItem.getPtogram_type());
                    item.setText_color(ProgramItem.getText_color());
                    item.setAnimation_color(ProgramItem.getAnimation_color());
                }
            }
        }
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public AnimationGif_Item_ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The adapter is set as the click and long-click listener of each row, but its handlers do
        // nothing and onLongClick does not consume the event; taps are handled on gifMain in add
        // mode.
        View view = LayoutInflater.from(mContext).inflate(R.layout.animation_gif_adapter_item, viewGroup, false);
        AnimationGif_Item_ViewHolder vh = new AnimationGif_Item_ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return vh;
    }
    // 将数据与界面进行绑定的操作

    @Override
    public void onBindViewHolder(AnimationGif_Item_ViewHolder holder, int position) {
        // The tag holds the bound position for this row's view.
        holder.itemView.setTag(position);
        // The mode is fixed for the adapter's lifetime, so every bind takes the same branch.
        if (mEditNumber <= 0) {
            OnBindHolder_Add(holder, position);
        } else {
            if (position == 0)
                Log.d(TAG, position + "");
            OnBindHolder_Edit(holder, position);
        }
    }

    /**
     * Binds a row in edit mode, where no tap listener is attached, so the selection stays on the
     * stored animation. Focus and checked flags are rewritten on every bind from
     * mEditNumber_Index.
     */
    private void OnBindHolder_Edit(AnimationGif_Item_ViewHolder holder, final int position) {
        Preference_Animation_Item itemPreference = mGifStatusList.get(position).getItemPreference();
        if (itemPreference != null) {
            int displayType = itemPreference.getDiaplay_type();
            String resultInAssets;
            boolean IsGif = false;
            // Display type 0 shows the animated asset; any other type shows the still asset.
            if (displayType == 0) {
                IsGif = true;
                resultInAssets = mCrossAnimationList.get(position).getRes();
            } else {
                IsGif = false;
                resultInAssets = mCrossAnimationList.get(position).getStaticRes();
            }
            GifDrawable gifFromAssets = null;
            try {
                gifFromAssets = new GifDrawable(mContext.getAssets(), resultInAssets);
                if (IsGif) {
                    int speed = itemPreference.getMove_speed();
                    // The stored move speed is turned into a playback rate by the application's
                    // getSpeed; still images play at rate 1.
                    gifFromAssets.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(speed));
                } else
                    gifFromAssets.setSpeed(1);

                // Every row except the stored one is grayed by a color matrix with saturation 0.
                if (mEditNumber_Index != position) {
                    //改变图片的饱和度
                    gifFromAssets.mutate();
                    final ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    gifFromAssets.setColorFilter(new ColorMatrixColorFilter(matrix));
                    //提升保证其再显示
                    if (!IsSrollToEditPosition) {
                        IsSrollToEditPosition = true;
                        // The grid is looked up in the host fragment's activity or, without a
                        // fragment, the host activity. The first bind of a non-stored row scrolls
                        // the stored row to the top with offset 0; after the flag is set no later
                        // bind scrolls again.
                        RecyclerView mRecyclerView = (mFragment != null ? mFragment.getActivity() : mActivity).findViewById(R.id.id_gridView);
                        mRecyclerView.scrollToPosition(mEditNumber_Index);
                        ((GridLayoutManager) (mRecyclerView.getLayoutManager())).scrollToPositionWithOffset(mEditNumber_Index, 0);
                    }
                }
                holder.gifMain.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Both flag values show the type icon; only the drawable differs between random-capable
        // and other animations.
        boolean IsAllowRandomEnable = mCrossAnimationList.get(position).getIsRandom();

        if (IsAllowRandomEnable) {
            holder.img_animation_type.setVisibility(View.VISIBLE);
            holder.img_animation_type.setImageResource(R.drawable.class_animation_enable);
        } else {
            holder.img_animation_type.setVisibility(View.VISIBLE);
            holder.img_animation_type.setImageResource(R.drawable.spacil_animation_enable);
        }
        // Only the stored row ends up focused and checked, so in edit mode the red background and
        // check mark appear on exactly that row.
        mGifStatusList.get(position).setFocus(mEditNumber_Index == position ? true : false);
        mGifStatusList.get(position).setChecked(mEditNumber_Index == position ? true : false);
        if (mGifStatusList.get(position).isFocus()) {
            //设置背景色
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        //是否选择
        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // This branch runs only when position equals mEditNumber_Index. Each rebind of that row
            // posts its preference, with the name in the current language, to the preference
            // screen.
            Preference_Animation_Item editedPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();
            switch (mLanID) {
                case 0:
                    editedPreference.setName(mCrossAnimationList.get(mEditNumber_Index).getFranceName());
                    break;
                case 1:
                    editedPreference.setName(mCrossAnimationList.get(mEditNumber_Index).getItalianoName());
                    break;
                case 2:
                    editedPreference.setName(mCrossAnimationList.get(mEditNumber_Index).getEnglishName());
                    break;
                case 3:
                    editedPreference.setName(mCrossAnimationList.get(mEditNumber_Index).getNederlandsName());
                    break;
            }
            String result = gson.toJson(editedPreference);
            EventBus.getDefault().post(new MessageEvent("AnimationGifAdapter", "ProgramItemPreferenceFr", result));
        } else {
            holder.img_checked.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a row in add mode from the flags kept in mGifStatusList, then attaches the tap handler
     * that changes focus and selection.
     */
    private void OnBindHolder_Add(final AnimationGif_Item_ViewHolder holder, final int position) {
        Preference_Animation_Item itemPreference = mGifStatusList.get(position).getItemPreference();
        if (itemPreference != null) {
            int displayType = itemPreference.getDiaplay_type();
            String resultInAssets;
            boolean IsGif = false;
            if (displayType == 0) {
                IsGif = true;
                resultInAssets = mCrossAnimationList.get(position).getRes();
            } else {
                IsGif = false;
                resultInAssets = mCrossAnimationList.get(position).getStaticRes();
            }
            GifDrawable gifFromAssets = null;
            try {
                gifFromAssets = new GifDrawable(mContext.getAssets(), resultInAssets);
                if (IsGif) {
                    int speed = itemPreference.getMove_speed();
                    gifFromAssets.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(speed));
                } else
                    gifFromAssets.setSpeed(1);
                holder.gifMain.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        boolean IsAllowRandomEnable = mCrossAnimationList.get(position).getIsRandom();
        if (IsAllowRandomEnable) {
            holder.img_animation_type.setVisibility(View.VISIBLE);
            holder.img_animation_type.setImageResource(R.drawable.class_animation_enable);
        } else {
            holder.img_animation_type.setVisibility(View.VISIBLE);
            holder.img_animation_type.setImageResource(R.drawable.spacil_animation_enable);
        }

        if (mGifStatusList.get(position).isFocus()) {
            //设置背景色
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        //是否选择
        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);
        } else {
            holder.img_checked.setVisibility(View.INVISIBLE);
        }

        //点击点击
        holder.gifMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before focusing the tapped row, the previously focused row loses focus and is
                // redrawn with a white background.
                if (mCurrentIndex != -1 && mCurrentIndex != position) {
                    notifyItemChanged(mCurrentIndex);
                    mGifStatusList.get(mCurrentIndex).setFocus(false);
                }
                // Only a tap on a row that is already focused toggles its check, so one tap
                // focuses and a second checks. For example, tapping 3 twice checks 3; tapping 5
                // twice then unchecks 3 and checks 5.
                if (mGifStatusList.get(position).isFocus()) {
                    /*
                    将上次选中到达恢复
                     */
                    if (mLastCheckedIndex != -1 && mLastCheckedIndex != position) {
                        // Keeps the selection to one row by clearing the earlier check before the
                        // tapped row is toggled.
                        mGifStatusList.get(mLastCheckedIndex).setChecked(false);
                        notifyItemChanged(mLastCheckedIndex);
                    }
                    mGifStatusList.get(position).setChecked(!mGifStatusList.get(position).isChecked());//状态翻转
                    if (mGifStatusList.get(position).isChecked()) {//选中时，判断是否随机
                        mLastCheckedIndex = position;
                        // The dialog is shown only while the value is still 0 and the animation is
                        // random-capable; either button sets 1 or 2, so it does not appear again
                        // unless the value is reset to 0.
                        if (mRandomEnable == 0) {
                            if (mCrossAnimationList.get(position).getIsRandom()) {
                                final NormalDialog normalDialog = new NormalDialog(mContext);
                                normalDialog.content(mContext.getString(R.string.i18n_random_attention_content_1) + "\n"
                                        + mContext.getString(R.string.i18n_random_attention_content_2))
                                        .title(mContext.getString(R.string.i18n_random_attention_title))
                                        .btnText(mContext.getString(R.string.i18n_ok),
                                                mContext.getString(R.string.i18n_No)
                                        ).show();
                                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        setmRandomEnable(2);
                                        normalDialog.dismiss();
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        setmRandomEnable(1);
                                        normalDialog.dismiss();
                                    }
                                });
                            }
                        }
                    } else {
                        mLastCheckedIndex = -1;
                        // When the starting value was 0 and the last check was removed, the value
                        // goes back to 0 so the dialog can show again on the next random-capable
                        // pick.
                        if (firstRandomEnableValue == 0) {
                            int checkedSum = 0;
                            for (int i = 0; i < mGifStatusList.size(); i++) {
                                if (mGifStatusList.get(i).isChecked()) {
                                    checkedSum++;
                                }
                            }
                            if (checkedSum == 0) {//当前没有选中图片
                                setmRandomEnable(firstRandomEnableValue);
                            }
                        }
                    }
                }
                // The tapped row always ends up focused, whether its check was toggled or not.
                mCurrentIndex = position;
                mGifStatusList.get(mCurrentIndex).setFocus(true);
                notifyItemChanged(mCurrentIndex);
                RecyclerView mRecyclerView = (mFragment != null ? mFragment.getActivity() : mActivity).findViewById(R.id.id_gridView);
                // Scrolls just far enough to bring the tapped row into view.
                mRecyclerView.scrollToPosition(position);
                Gson gson = new Gson();
                Preference_Animation_Item itemPreference = mGifStatusList.get(mCurrentIndex).getItemPreference();
                // Language index 0 to 3 picks the localized name; any other index leaves the
                // stored name unchanged.
                switch (mLanID) {
                    case 0:
                        itemPreference.setName(mCrossAnimationList.get(mCurrentIndex).getFranceName());
                        break;
                    case 1:
                        itemPreference.setName(mCrossAnimationList.get(mCurrentIndex).getItalianoName());
                        break;
                    case 2:
                        itemPreference.setName(mCrossAnimationList.get(mCurrentIndex).getEnglishName());
                        break;
                    case 3:
                        itemPreference.setName(mCrossAnimationList.get(mCurrentIndex).getNederlandsName());
                        break;
                }
                String result = gson.toJson(itemPreference);
                // Sends the focused row's preference to the preference screen, which can send an
                // edited version back through NotifyDateChanged.
                EventBus.getDefault().post(new MessageEvent("AnimationGifAdapter", "ProgramItemPreferenceFr", result));
            }
        });
    }


    /**
     * @return 总共的item数量
     */
    @Override
    public int getItemCount() {
        // Row count comes from the animation list; mGifStatusList always holds the same number of
        // entries.
        return mCrossAnimationList.size();
    }


    /**
     * Replaces one row's preference with one parsed from the given JSON and redraws it, so changes
     * such as display type or speed show in the preview. In edit mode it targets the stored row,
     * in add mode the focused row, so it needs that index set; at -1 the list lookup throws.
     */
    public void NotifyDateChanged(String animationSetting) {
        if (mEditNumber > 0) {//编辑界面的更新
            Gson gson = new Gson();
            Preference_Animation_Item itemPreference = gson.fromJson(animationSetting, Preference_Animation_Item.class);
            mGifStatusList.get(mEditNumber_Index).setItemPreference(itemPreference);
            this.notifyItemChanged(mEditNumber_Index);
        } else {
            Gson gson = new Gson();
            Preference_Animation_Item itemPreference = gson.fromJson(animationSetting, Preference_Animation_Item.class);
            // The new object replaces the old one, so ReturnSelectList later copies the updated
            // settings for this row.
            mGifStatusList.get(mCurrentIndex).setItemPreference(itemPreference);
            this.notifyItemChanged(mCurrentIndex);
        }
    }

    /**
     * 获取条目的id
     */
    @Override
    public long getItemId(int position) {
        // The ID is simply the position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Callback for row taps and long presses; setOnItemClickListener stores one in
     * mOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
