/*
 * Shows the date animations stored in the database as a list of GIF rows and lets the user pick
 * one for a program item, either adding a new item or editing a saved one. LoadData fills two
 * parallel lists: mCrossDateList holds the date rows and mGifStatusList holds each row's focus and
 * check flags and settings, so row i of one pairs with row i of the other. Binding draws each row.
 * In add mode a tap focuses a row and a second tap checks it; in edit mode the saved row is marked
 * and the rest are greyed. The chosen row's settings go out on EventBus, and edits come back
 * through NotifyDateChanged, which re-queries via LoadGifData. ReturnSelectList turns the checked
 * rows into program items.
 */
package com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif.Adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Date;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_DateDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Gif_Status;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Registers itself as the click and long-click listener on each inflated row, but both handlers do
 * nothing. Row taps in add mode come only from the listener set on gifMain during binding.
 */
public class DateGifAdapter extends RecyclerView.Adapter<DateGif_Item_ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "DateGifAdapter";
    /**
     * In add mode mCurrentIndex is the focused row and mLastCheckedIndex the one checked row, with
     * -1 meaning none. A font size change resets both, and so does a length change in LoadGifData.
     */
    int mCurrentIndex = -1, mLastCheckedIndex = -1;//动画列表需要选中的条目
    /**
     * Reset to -1 on a font size change; LoadData then reads the saved language setting into it,
     * with 0 as the default.
     */
    private int mLanID = -1;//-1,为初始状态
    /**
     * mFontSize -1 means the font size is taken from the settings template at load. mEditNumber
     * above 0 selects edit mode and is the saved item's number. mEditNumber_Index is the row
     * matching that saved item, or -1.
     */
    private int mFontSize = -1, mEditNumber = 0, mEditNumber_Index = -1;
    ConstList.DeviceListFragmentType mFragmentType;
    /**
     * The date list and the status list are rebuilt together, so row i of each refers to the same
     * entry.
     */
    private List<Cross_Date> mCrossDateList = new ArrayList<>();
    private List<Gif_Status> mGifStatusList = new ArrayList<>();

    private Context mContext;
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    private DaoSession daoSession;

    //    滚动图片的类型 传递过来
    ConstList.emProgramItemType mProgramItemType;
    /**
     * Serial number used to build the Cross object in LoadData.
     */
    String mSN;

    /**
     * Loads nothing: the lists stay empty, and the context and database session stay null.
     */
    public DateGifAdapter() {
    }

    /**
     * The fields are set before LoadData runs because the load reads the context, serial, item
     * type, edit number and font size.
     */
    public DateGifAdapter(int mEditNumber, int mFontSize, String SN, Context context, AppCompatActivity activity, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType ProgramItemType) {
        this.mContext = context;
        this.mActivity = activity;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = ProgramItemType;
        this.mEditNumber = mEditNumber;
        mSN = SN;
        this.mFontSize = mFontSize;
        // The application context must be a JalmeDexApplication, or this cast throws.
        daoSession = ((JalmeDexApplication) activity.getApplicationContext()).getDaoSession();
        LoadData();
    }
    /**
     * Works like the activity form, but the session comes from the fragment's activity, so the
     * fragment must already be attached to one.
     */
    public DateGifAdapter(int mEditNumber, int mFontSize, String SN, Context context, Fragment fragment, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType ProgramItemType) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = ProgramItemType;
        this.mEditNumber = mEditNumber;
        this.mFontSize = mFontSize;
        mSN=SN;
        daoSession = ((JalmeDexApplication) fragment.getActivity().getApplication()).getDaoSession();
        LoadData();
    }
    //返回所有选中的效果，转换成节目条目
    public List<Cross_Program_Item> ReturnSelectList() {
        List<Cross_Program_Item> array = new ArrayList<>();
        for (int i = 0; i < mGifStatusList.size(); i++) {
            if (mGifStatusList.get(i).isChecked()) {
                Cross_Program_Item crossItem = new Cross_Program_Item();
                Preference_Animation_Item pfp = mGifStatusList.get(i).getItemPreference();
                crossItem.setWork_time_type(pfp.getWork_time_type());
                crossItem.setMove_in_type(pfp.getMove_in_type());
                crossItem.setMove_out_type(pfp.getMove_out_type());
                crossItem.setDiaplay_type(pfp.getDiaplay_type());
                crossItem.setReverse_type(pfp.getReverse_type());
                crossItem.setMove_speed(pfp.getMove_speed());
                crossItem.setStay_time(pfp.getStay_time());
                crossItem.setFont_size(pfp.getFont_size());
                crossItem.setMini_cross_type(pfp.getMini_cross_type());
                crossItem.setPtogram_type(pfp.getPtogram_type());
                crossItem.setText_color(pfp.getText_color());
                crossItem.setAnimation_color(pfp.getAnimation_color());
                //后面需要的参数
                crossItem.setContent("Date");

                Cross_Program_Item_ConfigJson ConfigJson = new Cross_Program_Item_ConfigJson();

                Gson gson = new Gson();
                // Reads index i of the date list, which relies on the two lists pairing row for
                // row.
                String json = gson.toJson(mCrossDateList.get(i));
                ConfigJson.setItemType(ConstList.emProgramItemType.Date);
                ConfigJson.setmCrossItemJson(json);
                crossItem.setConfig_json(gson.toJson(ConfigJson, Cross_Program_Item_ConfigJson.class));

                array.add(crossItem);
            }
        }
        return array;
    }
    //字体大小发生变化时 清除选中状态并重新加载数据
    public void NotifyFontSizeChange(int FontSize) {
        if (mFontSize != FontSize) {
            mFontSize = FontSize;
            mCurrentIndex = -1;
            mLastCheckedIndex = -1;
            mLanID = -1;
            LoadData();
            notifyDataSetChanged();
        }

    }
    /**
     * Builds both lists for Date items from a settings template. In add mode the template is the
     * default settings file; in edit mode it is that file overlaid with the saved item's fields.
     * The font size (mFontSize, or the template's when it is -1), the display type and the reverse
     * type filter the date table, and each returned row gets its own copy of the template. Other
     * item types leave the lists as they were.
     */
    private void LoadData() {
        Cross cross = new Cross(mSN);
        cross.getCrossDotMatrixDisplay().getTypeID();

        //获取国家语言数据
        mLanID = mContext.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("Language", 0);

        Gson gson = new Gson();
        String AnimationDataJson;
        Preference_Animation_Item defaultprefe;
//        判断是否是编辑模式 不是的话就查询默认的格式
        switch (mProgramItemType) {
            case Date:
                if (mEditNumber <= 0) {
                    //如果是你是非编辑模式将数据渲染到列表中
                    AnimationDataJson = AssetsUtils.getJson("Json/" + mContext.getString(R.string.json_preference_date_filename), mContext.getApplicationContext());
                    defaultprefe = gson.fromJson(AnimationDataJson, Preference_Animation_Item.class);
                    // A size given by the caller wins over the template; only the -1 start value
                    // takes the default.
                    if (mFontSize == -1) {
                        mFontSize = defaultprefe.getFont_size();
                    }
                    mCrossDateList.clear();

                    // Example: with font size 2, display type 0 and reverse type 0, only date rows
                    // with Size 2, Static 0 and Reversed 0 are listed.
                    mCrossDateList = daoSession.queryBuilder(Cross_Date.class).where(Cross_DateDao.Properties.Size.eq(mFontSize), Cross_DateDao.Properties.Static.eq(defaultprefe.getDiaplay_type()), Cross_DateDao.Properties.Reversed.eq(defaultprefe.getReverse_type())).list();
                    mGifStatusList.clear();
                    for (int i = 0; i < mCrossDateList.size(); i++) {
                        // The JSON is parsed anew for each row, so every row owns a separate
                        // settings object that later edits can change on its own.
                        Preference_Animation_Item animation = gson.fromJson(AnimationDataJson, Preference_Animation_Item.class);
                        animation.setFont_size(mFontSize);
                        mGifStatusList.add(new Gif_Status(false, false, animation));
                    }
                } else {
                    //编辑模式 以数据库中保存的条目覆盖默认格式 再查询列表
                    Cross_Program_Item editItem = daoSession.queryBuilder(Cross_Program_Item.class).where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID), Cross_Program_ItemDao.Properties.Number.eq(mEditNumber)).limit(1).unique();
                    if (editItem != null) {
                        defaultprefe = gson.fromJson(AssetsUtils.getJson("Json/" + mContext.getString(R.string.json_preference_date_filename), mContext.getApplicationContext()), Preference_Animation_Item.class);
                        defaultprefe.setWork_time_type(editItem.getWork_time_type());
                        defaultprefe.setMove_in_type(editItem.getMove_in_type());
                        defaultprefe.setMove_out_type(editItem.getMove_out_type());
                        defaultprefe.setDiaplay_type(editItem.getDiaplay_type());
                        defaultprefe.setReverse_type(editItem.getReverse_type());
                        defaultprefe.setMove_speed(editItem.getMove_speed());
                        defaultprefe.setStay_time(editItem.getStay_time());
                        defaultprefe.setFont_size(editItem.getFont_size());
                        defaultprefe.setMini_cross_type(editItem.getMini_cross_type());
                        defaultprefe.setPtogram_type(editItem.getPtogram_type());
                        defaultprefe.setText_color(editItem.getText_color());
                        defaultprefe.setAnimation_color(editItem.getAnimation_color());
                        if (mFontSize == -1) {
                            mFontSize = defaultprefe.getFont_size();
                        }
                        mCrossDateList.clear();

                        mCrossDateList = daoSession.queryBuilder(Cross_Date.class).where(Cross_DateDao.Properties.Size.eq(mFontSize), Cross_DateDao.Properties.Static.eq(defaultprefe.getDiaplay_type()), Cross_DateDao.Properties.Reversed.eq(defaultprefe.getReverse_type())).list();
                        // Serialized once and parsed back for each row, so each row gets its own
                        // copy of the overlaid settings.
                        String json = gson.toJson(defaultprefe);
                        mGifStatusList.clear();
                        for (int i = 0; i < mCrossDateList.size(); i++) {
                            Preference_Animation_Item animation = gson.fromJson(json, Preference_Animation_Item.class);
                            animation.setFont_size(mFontSize);
                            mGifStatusList.add(new Gif_Status(false, false, animation));
                        }
                    }
                }
                break;
            default:
                break;
        }

        //如果是编辑模式 需要先查询出数据然后解析数据 找到匹配的条目 再用保存的属性赋值
        if (mEditNumber > 0) {
            Cross_Program_Item programItem = daoSession.queryBuilder(Cross_Program_Item.class).where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID), Cross_Program_ItemDao.Properties.Number.eq(mEditNumber)).limit(1).unique();
            if (programItem != null) {
                // Unpacks the two-level JSON written by ReturnSelectList: first the wrapper, then
                // the date record nested inside it.
                Cross_Program_Item_ConfigJson EntityConfig = gson.fromJson(programItem.getConfig_json(), Cross_Program_Item_ConfigJson.class);

                Cross_Date data = gson.fromJson(EntityConfig.getmCrossItemJson(), Cross_Date.class);
                // Reset before the search, so a failed match leaves -1. That -1 makes
                // NotifyDateChanged return early and leaves every row unmarked when bound.
                mEditNumber_Index = -1;
                for (int i = 0; i < mCrossDateList.size(); i++) {

                    // The first row whose size, static and reversed values all equal the saved
                    // record's is taken, so among rows sharing those values the earliest wins.
                    if (data.getSize() == mCrossDateList.get(i).getSize()) {
                        if (data.getStatic() == mCrossDateList.get(i).getStatic()) {
                            if (data.getReversed() == mCrossDateList.get(i).getReversed()) {
                                mEditNumber_Index = i;
                                break;
                            }
                        }
                    }
                }
                if (mEditNumber_Index > -1) {
                    // Only the matched row's settings are replaced by the saved ones; the other
                    // rows keep the template copy.
                    Preference_Animation_Item preference = mGifStatusList.get(mEditNumber_Index).getItemPreference();
                    preference.setWork_time_type(programItem.getWork_time_type());
                    preference.setMove_in_type(programItem.getMove_in_type());
                    preference.setMove_out_type(programItem.getMove_out_type());

                    preference.setDiaplay_type(programItem.getDiaplay_type());
                    preference.setReverse_type(programItem.getReverse_type());
                    preference.setMove_speed(programItem.getMove_speed());
                    preference.setStay_time(programItem.getStay_time());
                    preference.setFont_size(programItem.getFont_size());

                    preference.setMini_cross_type(programItem.getMini_cross_type());
                    preference.setPtogram_type(programItem.getPtogram_type());
                    preference.setText_color(programItem.getText_color());
                    preference.setAnimation_color(programItem.getAnimation_color());
                }
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    //holder map
    @Override
    public DateGif_Item_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.animation_gif_adapter_item, parent, false);
        DateGif_Item_ViewHolder gifHolder = new DateGif_Item_ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return gifHolder;
    }

    //bind Holder
    @Override
    public void onBindViewHolder(@NonNull DateGif_Item_ViewHolder holder, int position) {
        // Binding uses the same mode test as LoadData: mEditNumber above 0 means edit mode.
        holder.itemView.setTag(position);
        //编辑情况下
        if (mEditNumber <= 0)
            OnBindHolder_Add(holder, position);
        else OnBindHolder_Edit(holder, position);
    }

    /**
     * Draws a row in edit mode. The row at mEditNumber_Index keeps its colours and is focused and
     * checked; every other row is drawn in grey and unmarked. No tap handler is set here, so the
     * marked row stays the one matched to the saved item. Each bind of the marked row posts its
     * settings on EventBus, so a full refresh sends them again.
     */
    private void OnBindHolder_Edit(@NonNull DateGif_Item_ViewHolder holder, int position) {
        Preference_Animation_Item animation = mGifStatusList.get(position).getItemPreference();
        if (animation != null) {
            String name = mCrossDateList.get(position).getRes();
            // Mini cross type 0 hides both small cross views. Any other value shows them, using
            // the reversed GIF when the reverse type is not 0.
            if (animation.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            } else {
                if (animation.getReverse_type() == 0) {
                    try {
                        // New drawables are made on every bind, so the grey filter set for one row
                        // does not reach the saved row's mini crosses.
                        GifDrawable gifFromAssets = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifFromAssetsDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // Rows other than the saved item's row are desaturated to grey; the saved
                        // row keeps its colours.
                        if (mEditNumber_Index != position) {
                            gifFromAssets.mutate();//防止Drawable改动时发生镜像
                            ColorMatrix matrix = new ColorMatrix();
                            matrix.setSaturation(0);//饱和度
                            gifFromAssets.setColorFilter(new ColorMatrixColorFilter(matrix));
                            gifFromAssetsDown.setColorFilter(new ColorMatrixColorFilter(matrix));
                        }
                        holder.gifMiniUp.setImageDrawable(gifFromAssets);
                        holder.gifMiniDown.setImageDrawable(gifFromAssetsDown);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        GifDrawable gifFromAssets = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifFromAssetsDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        if (mEditNumber_Index != position) {
                            gifFromAssets.mutate();//防止Drawable改动时发生镜像
                            ColorMatrix matrix = new ColorMatrix();
                            matrix.setSaturation(0);//饱和度
                            gifFromAssets.setColorFilter(new ColorMatrixColorFilter(matrix));
                            gifFromAssetsDown.setColorFilter(new ColorMatrixColorFilter(matrix));
                        }
                        holder.gifMiniUp.setImageDrawable(gifFromAssets);
                        holder.gifMiniDown.setImageDrawable(gifFromAssetsDown);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }
            holder.img_animation_type.setVisibility(View.INVISIBLE);
            try {
                // The date GIF is opened from assets by the file name stored on the date row. Its
                // playback speed comes from the application's mapping of the row's move speed. A
                // file that fails to open is only logged.
                GifDrawable gifFromAssets = new GifDrawable(mContext.getAssets(), name);
                int speed = animation.getMove_speed();
                gifFromAssets.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(speed));

                if (mEditNumber_Index != position) {
                    gifFromAssets.mutate();//防止Drawable改动时发生镜像
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);//饱和度
                    gifFromAssets.setColorFilter(new ColorMatrixColorFilter(matrix));
                }
                holder.gifMain.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Focus and check are set from mEditNumber_Index on every bind, overwriting any earlier
        // flags.
        mGifStatusList.get(position).setFocus(mEditNumber_Index == position);
        mGifStatusList.get(position).setChecked(mEditNumber_Index == position);
        if (mGifStatusList.get(position).isFocus()) {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            //更改过后的设置文字字段
            Preference_Animation_Item PreFr_Item = mGifStatusList.get(mEditNumber_Index).getItemPreference();

            //显示文字模式 而且在更换文字字体大小的时候限制文字名字停留显示
            PreFr_Item.setCard_name(false);
//            大中小字体不同的细节问题
            if (mFontSize == 1 || mFontSize == 2) {
                // Sizes 1 and 2 show the display-type option; the stay-time card shows for a
                // non-zero display type and the speed card for type 0. Size 3 shows only the speed
                // card, and any other size leaves the flags as they were.
                PreFr_Item.setLl_display_type(true);
                PreFr_Item.setCard_stay_time(PreFr_Item.getDiaplay_type() != 0);
                PreFr_Item.setCard_speed(PreFr_Item.getDiaplay_type() == 0);
            } else if (mFontSize == 3) {
                // This writes into the row's stored settings, so a checked size-3 row is later
                // saved with display type 0.
                PreFr_Item.setDiaplay_type(0);
                PreFr_Item.setLl_display_type(false);
                PreFr_Item.setCard_speed(true);
                PreFr_Item.setCard_stay_time(false);
            }
            String json = gson.toJson(PreFr_Item);
            EventBus.getDefault().post(new MessageEvent("DateGifAdapter", "ProgramItemPreferenceFr", json));
        } else {
            holder.img_checked.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Draws a row in add mode from its stored flags: a red background when focused, a check mark
     * when checked, and full-colour mini crosses and GIF. Unlike edit mode, binding changes no
     * flags; only the tap handler below does.
     */
    private void OnBindHolder_Add(@NonNull DateGif_Item_ViewHolder holder, int position) {
        Preference_Animation_Item animation = mGifStatusList.get(position).getItemPreference();

        if (animation != null) {
            String name = mCrossDateList.get(position).getRes();
            if (animation.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            } else {
                if (animation.getReverse_type() == 0) {
                    holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                    holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                } else {
                    holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                    holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                }
                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }
            holder.img_animation_type.setVisibility(View.INVISIBLE);
            try {
                GifDrawable gifFromAssets = new GifDrawable(mContext.getAssets(), name);
                int speed = animation.getMove_speed();
                gifFromAssets.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(speed));
                holder.gifMain.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mGifStatusList.get(position).isFocus()) {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);
        } else {
            holder.img_checked.setVisibility(View.INVISIBLE);
        }

        // Captures position from this bind. This holds because rows change only in place or by a
        // full reload.
        holder.gifMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap focuses a row, and a second tap on the focused row toggles its
                // check. Example: tap 3 focuses 3; tapping 3 again checks it; tapping 5 moves
                // focus to 5 while 3 stays checked; tapping 5 again unchecks 3 and checks 5.
                if (mCurrentIndex != -1 && mCurrentIndex != position) {
                    // notifyItemChanged only schedules a rebind, so the focus cleared just after
                    // it still shows when the row is redrawn.
                    notifyItemChanged(mCurrentIndex);
                    mGifStatusList.get(mCurrentIndex).setFocus(false);
                }
                if (mGifStatusList.get(position).isFocus()) {
                    if (mLastCheckedIndex != -1 && mLastCheckedIndex != position) {
                        mGifStatusList.get(mLastCheckedIndex).setChecked(false);
                        notifyItemChanged(mLastCheckedIndex);
                    }
                    mGifStatusList.get(position).setChecked(!mGifStatusList.get(position).isChecked());
                    if (mGifStatusList.get(position).isChecked()) {
                        mLastCheckedIndex = position;
                    } else {
                        mLastCheckedIndex = -1;
                    }
                }
                mCurrentIndex = position;

                // Every tap posts the tapped row's settings, whether the tap focused the row or
                // toggled its check.
                mGifStatusList.get(mCurrentIndex).setFocus(true);
                notifyItemChanged(mCurrentIndex);

                Gson gson = new Gson();
                Preference_Animation_Item PreFr_Item = mGifStatusList.get(mCurrentIndex).getItemPreference();
                //显示文字模式 而且在更换文字字体大小的时候限制文字名字停留显示
                PreFr_Item.setCard_name(false);
//            大中小字体不同的细节问题
                if (mFontSize == 1 || mFontSize == 2) {
                    // Applies the same font-size rules as edit binding, writing them into the
                    // focused row's stored settings before posting.
                    PreFr_Item.setLl_display_type(true);
                    PreFr_Item.setCard_stay_time(PreFr_Item.getDiaplay_type() != 0);
                    PreFr_Item.setCard_speed(PreFr_Item.getDiaplay_type() == 0);
                } else if (mFontSize == 3) {
                    PreFr_Item.setDiaplay_type(0);
                    PreFr_Item.setLl_display_type(false);
                    PreFr_Item.setCard_speed(true);
                    PreFr_Item.setCard_stay_time(false);
                }
                String json = gson.toJson(PreFr_Item);
                EventBus.getDefault().post(new MessageEvent("DateGifAdapter", "ProgramItemPreferenceFr", json));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the date rows. Binding reads status i for each row, so the status list is kept
        // the same length.
        return mCrossDateList.size();
    }

    /**
     * Replaces mCrossDateList. mGifStatusList keeps its entries and flags while the length stays;
     * a list of another length gets new statuses with these settings and loses its selection, so
     * row i of both lists still pairs.
     */
    public void LoadGifData(Preference_Animation_Item animation_item) {
        mCrossDateList.clear();
        // Filters by the incoming settings, so a changed font size, display type or reverse type
        // can give a different set of rows.
        mCrossDateList = daoSession.queryBuilder(Cross_Date.class).where(Cross_DateDao.Properties.Size.eq(animation_item.getFont_size()), Cross_DateDao.Properties.Static.eq(animation_item.getDiaplay_type()), Cross_DateDao.Properties.Reversed.eq(animation_item.getReverse_type())).list();
        if (mGifStatusList.size() != mCrossDateList.size()) {
            Gson gson = new Gson();
            String json = gson.toJson(animation_item);
            mGifStatusList.clear();
            for (int i = 0; i < mCrossDateList.size(); i++) {
                mGifStatusList.add(new Gif_Status(false, false, gson.fromJson(json, Preference_Animation_Item.class)));
            }
            mCurrentIndex = -1;
            mLastCheckedIndex = -1;
            // A saved-row position that still fits inside the new list is kept as it is; only a
            // position past the end is dropped.
            if (mEditNumber_Index >= mCrossDateList.size()) {
                mEditNumber_Index = -1;
            }
        }
    }

    //接收来自Fragment的偏好设置json数据，刷新对应条目
    public void NotifyDateChanged(String json) {
        // Edit mode applies the settings to the saved row and add mode to the focused row; in both
        // cases the date list is then re-queried with them.
        if (mEditNumber > 0) {
            // No row matches the saved item, so no row takes the settings.
            if (mEditNumber_Index == -1) {
                return;
            }
            Gson gson = new Gson();
            Preference_Animation_Item data = gson.fromJson(json, Preference_Animation_Item.class);
            // The row's settings are replaced first. If LoadGifData keeps the statuses because the
            // length is unchanged, the new settings survive; if the length changes, every status
            // is rebuilt from this same data.
            mGifStatusList.get(mEditNumber_Index).setItemPreference(data);
            LoadGifData(data);
            // The whole date list was reloaded, so every row is redrawn.
            notifyDataSetChanged();
        } else {
            // No row is focused yet (or since a font size change), so no row takes the settings.
            if (mCurrentIndex == -1) {
                return;
            }

            Gson gson = new Gson();
            Preference_Animation_Item data = gson.fromJson(json, Preference_Animation_Item.class);
            mGifStatusList.get(mCurrentIndex).setItemPreference(data);
            LoadGifData(data);
            notifyDataSetChanged();
        }
    }
}
