/*
 * A RecyclerView adapter that shows a grid of animated temperature GIF previews, one for each
 * visible Cross_Temperature row of the current font size. Each row is paired with a Gif_Status
 * that holds focus and checked flags and its own Preference_Animation_Item. When mEditNumber is
 * above 0 the adapter runs in edit mode: it restores a saved Cross_Program_Item, checks its row
 * and greys out the others. Otherwise taps on a preview first focus the row and then toggle its
 * checked state. Each selection posts the row's preference JSON on EventBus, and NotifyDateChanged
 * feeds edits back into that row. ReturnSelectList turns the checked rows into new program items.
 */
package com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.FragmentGif.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Temperature;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_TemperatureDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Gif_Status;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class TemperatureGifAdapter extends RecyclerView.Adapter<TemperatureGif_Item_ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Sent as the sender tag of every MessageEvent this adapter posts.
     */
    private static final String TAG = "TemperatureGifAdapter";

    private DaoSession daoSession;
    private Context mContext;
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    /**
     * Number of the program item being edited; a value above 0 switches LoadData, binding and
     * NotifyDateChanged into edit mode, while 0 or less means add mode.
     */
    private int mEditNumber;
    /**
     * Position in mCrossTemperatureList of the saved item's temperature; stays -1 in add mode or
     * when that temperature is not among the loaded rows.
     */
    private int mEditNumber_Index = -1;
    String mSN;
    ConstList.DeviceListFragmentType mFragmentType;
    ConstList.emProgramItemType mProgramItemType;

    /**
     * Add-mode position of the focused row, or -1 when nothing has been tapped since the last
     * load.
     */
    int mCurrentIndex = -1;
    /**
     * Add-mode position of the one checked row, kept so that checking another row can uncheck it;
     * -1 when no row is checked.
     */
    int mLastCheckedIndex = -1;
    /**
     * Language key read from the "config" preferences; values 0 to 3 pick the French, Italian,
     * English or Dutch name, and any other value leaves the preference name untouched.
     */
    private int mLanID = -1;
    /**
     * -1 means no size was given, so LoadData takes the default size from the asset preference.
     */
    private int mFontSize = -1;

    /**
     * Makes the edit-mode bind scroll the grid to the edited row only once; nothing in this
     * adapter sets it back to false after the first scroll.
     */
    private boolean IsSrollToEditPosition = false;


    /**
     * Parallel to mGifStatusList: the same index in both lists is the same adapter position, and
     * both are rebuilt together in LoadData.
     */
    private List<Cross_Temperature> mCrossTemperatureList = new ArrayList<>();
    private List<Gif_Status> mGifStatusList = new ArrayList<>();


    /**
     * Leaves every field unset and never calls LoadData, so the grid has no rows.
     */
    public TemperatureGifAdapter() {
    }


    /**
     * Activity variant; mFragment stays unset, so the edit-mode scroll and add-mode tap handler
     * find the grid through mActivity.
     */
    public TemperatureGifAdapter(int mNumber, int fontsize, String mSN, Context mContext, AppCompatActivity mActivity, ConstList.DeviceListFragmentType mFragmentType, ConstList.emProgramItemType mProgramItemType) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mFragmentType = mFragmentType;
        this.mProgramItemType = mProgramItemType;
        this.mEditNumber = mNumber;
        this.mSN = mSN;
        this.mFontSize = fontsize;
        // The DAO session must be set before LoadData, which queries through it.
        daoSession = ((JalmeDexApplication) mActivity.getApplicationContext()).getDaoSession();
        IsSrollToEditPosition = false;
        // LoadData needs mContext, mSN, mProgramItemType, mFontSize and daoSession, so it has to
        // run after all of them are assigned.
        LoadData();
    }


    /**
     * Fragment variant; the fragment must already be attached, because the DAO session is reached
     * through getActivity().
     */
    public TemperatureGifAdapter(int mNumber, int fontsize, String mSN, Context mContext, Fragment mFragment, ConstList.DeviceListFragmentType mFragmentType, ConstList.emProgramItemType mProgramItemType) {
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.mFragmentType = mFragmentType;
        this.mProgramItemType = mProgramItemType;

        this.mEditNumber = mNumber;
        this.mFontSize = fontsize;
        this.mSN = mSN;

        daoSession = ((JalmeDexApplication) mFragment.getActivity().getApplication()).getDaoSession();
        IsSrollToEditPosition = false;
        LoadData();
    }

    /**
     * Builds a new, unsaved Cross_Program_Item for each checked row, copying that row's preference
     * settings. In edit mode the checked flag is set only while a row is being bound, so the
     * result holds the edited row once it has been shown.
     */
    public List<Cross_Program_Item> ReturnSelectList() {
        List<Cross_Program_Item> SelectedItemList = new ArrayList<>();

        for (int i = 0; i < mGifStatusList.size(); i++) {
            if (mGifStatusList.get(i).isChecked()) {
                Cross_Program_Item program_Item = new Cross_Program_Item();
                Preference_Animation_Item preference_animation_item = mGifStatusList.get(i).getItemPreference();

                program_Item.setWork_time_type(preference_animation_item.getWork_time_type());
                // Both the move-in and the move-out field carry the temperature row's ID, not the
                // preference's move types.
                program_Item.setMove_in_type(mCrossTemperatureList.get(i).getID());
                program_Item.setMove_out_type(mCrossTemperatureList.get(i).getID());
                program_Item.setDiaplay_type(preference_animation_item.getDiaplay_type());
                program_Item.setReverse_type(preference_animation_item.getReverse_type());
                program_Item.setMove_speed(preference_animation_item.getMove_speed());
                program_Item.setStay_time(preference_animation_item.getStay_time());
                program_Item.setFont_size(preference_animation_item.getFont_size());
                program_Item.setMini_cross_type(preference_animation_item.getMini_cross_type());
                program_Item.setPtogram_type(preference_animation_item.getPtogram_type());
                program_Item.setText_color(preference_animation_item.getText_color());
                program_Item.setAnimation_color(preference_animation_item.getAnimation_color());
                program_Item.setContent("Temperature");

                Cross_Program_Item_ConfigJson cross_program_item_configJson = new Cross_Program_Item_ConfigJson();
                Gson gson = new Gson();
                Cross_Temperature cross_temperature = mCrossTemperatureList.get(i);
                // The config is JSON nested in JSON: the Cross_Temperature row is serialized and
                // stored as a string inside Cross_Program_Item_ConfigJson, which is serialized
                // again. LoadData unwraps it in the same two steps.
                String configjson = gson.toJson(cross_temperature);
                cross_program_item_configJson.setItemType(ConstList.emProgramItemType.Temperature);
                cross_program_item_configJson.setmCrossItemJson(configjson);
                program_Item.setConfig_json(gson.toJson(cross_program_item_configJson, Cross_Program_Item_ConfigJson.class));

                SelectedItemList.add(program_Item);
            }
        }
        return SelectedItemList;
    }


    /**
     * Does nothing if the size is unchanged. Otherwise it drops the focus and checked positions
     * and reloads, which rebuilds every Gif_Status, so all checks are lost.
     */
    public void NotifyFontSizeChange(int FontSize) {
        if (this.mFontSize != FontSize) {
            this.mFontSize = FontSize;
            mCurrentIndex = -1;
            mLastCheckedIndex = -1;
            mLanID = -1;
            LoadData();
            notifyDataSetChanged();
        }
    }

    /**
     * Fills the two parallel lists for the current font size and serial, then in edit mode finds
     * and restores the saved item's row.
     */
    private void LoadData() {
        Cross cross = new Cross(this.mSN);
        int DeviceTypeId = cross.getCrossDotMatrixDisplay().getTypeID();

        SharedPreferences sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to 0 (the French name) when no language has been saved.
        mLanID = sp.getInt("Language", 0);

        Gson gson = new Gson();
        Preference_Animation_Item mPreference;

        switch (this.mProgramItemType) {
            case Temperature: {
                mCrossTemperatureList.clear();
                // The asset path is "Json/" followed by the file name held in a string resource.
                String mPreferenceJson = AssetsUtils.getJson("Json/" + mContext.getString(R.string.json_preference_temperature_filename), mContext.getApplicationContext());
                mPreference = gson.fromJson(mPreferenceJson, Preference_Animation_Item.class);
                if(mFontSize == -1){
                    this.mFontSize = mPreference.getFont_size();//预设的字体大小
                }

                // For serials starting with "LD5", only rows with an ID of 3 or less are offered.
                if(!mSN.startsWith("LD5")) {
                    // Only visible rows of the exact font size are loaded, and they are sorted by
                    // ShowOrder, so adapter positions follow ShowOrder.
                    mCrossTemperatureList = daoSession.queryBuilder(Cross_Temperature.class)
                            .where(Cross_TemperatureDao.Properties.Size.eq(this.mFontSize), Cross_TemperatureDao.Properties.Visiable.eq(true))
                            .orderAsc(Cross_TemperatureDao.Properties.ShowOrder)
                            .list();
                }
                else{
                    mCrossTemperatureList = daoSession.queryBuilder(Cross_Temperature.class)
                            .where(Cross_TemperatureDao.Properties.Size.eq(this.mFontSize), Cross_TemperatureDao.Properties.Visiable.eq(true), Cross_TemperatureDao.Properties.ID.le(3))
                            .orderAsc(Cross_TemperatureDao.Properties.ShowOrder)
                            .list();
                }

                // The JSON is parsed again for each row so that every row owns its own preference
                // object; editing one row's settings then leaves the others unchanged.
                mGifStatusList.clear();
                for (int i = 0; i < mCrossTemperatureList.size(); i++) {
                    mPreference = gson.fromJson(mPreferenceJson, Preference_Animation_Item.class);
                    mPreference.setFont_size(this.mFontSize);
                    mGifStatusList.add(new Gif_Status(false, false, mPreference));
                }
                break;
            }
            // For any other item type both lists keep their previous contents, which are empty on
            // first load.
            default:
                break;
        }


        if (this.mEditNumber > 0) {

            // Looks up the item by the application-wide EditGUID and the edited number; unique()
            // after limit(1) returns at most that one match, or null.
            Cross_Program_Item cross_program_item = daoSession.queryBuilder(Cross_Program_Item.class)
                    .where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID), Cross_Program_ItemDao.Properties.Number.eq(mEditNumber))
                    .limit(1)
                    .unique();
            if (cross_program_item != null) {
                // The same two-step JSON unwrap that ReturnSelectList writes: first the wrapper,
                // then the Cross_Temperature inside it.
                Cross_Program_Item_ConfigJson cross_program_item_configJson = gson.fromJson(cross_program_item.getConfig_json(), Cross_Program_Item_ConfigJson.class);
                String mCrossItemJson = cross_program_item_configJson.getmCrossItemJson();

                Cross_Temperature cross_temperature = gson.fromJson(mCrossItemJson, Cross_Temperature.class);
                int currentTemperatureId = cross_temperature.getID();
                mEditNumber_Index = -1;
                // The row is matched by temperature ID. If the saved ID is not in the current list
                // (for example ID 5 with an "LD5" serial, whose list holds only IDs up to 3), the
                // index stays -1 and no row is highlighted.
                for (int k = 0; k < mCrossTemperatureList.size(); k++) {
                    if (currentTemperatureId == mCrossTemperatureList.get(k).getID()) {
                        this.mEditNumber_Index = k;
                        break;
                    }
                }

                if (mEditNumber_Index > -1) {
                    // restore the saved settings of the item being edited
                    Preference_Animation_Item itemPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();
                    itemPreference.setWork_time_type(cross_program_item.getWork_time_type());
                    itemPreference.setMove_in_type(cross_program_item.getMove_in_type());
                    itemPreference.setMove_out_type(cross_program_item.getMove_out_type());
                    itemPreference.setDiaplay_type(cross_program_item.getDiaplay_type());
                    itemPreference.setReverse_type(cross_program_item.getReverse_type());
                    itemPreference.setMove_speed(cross_program_item.getMove_speed());
                    itemPreference.setStay_time(cross_program_item.getStay_time());
                    // The saved font size overwrites the one LoadData just put into this row's
                    // preference.
                    itemPreference.setFont_size(cross_program_item.getFont_size());
                    itemPreference.setMini_cross_type(cross_program_item.getMini_cross_type());
                    itemPreference.setPtogram_type(cross_program_item.getPtogram_type());
                    itemPreference.setText_color(cross_program_item.getText_color());
                    itemPreference.setAnimation_color(cross_program_item.getAnimation_color());
                }
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public TemperatureGif_Item_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view gets this adapter as its click and long-click listener, but those handlers
        // do nothing; add-mode taps are handled by the listener set on gifMain during binding.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.animation_gif_adapter_item, parent, false);
        TemperatureGif_Item_ViewHolder mViewHolder = new TemperatureGif_Item_ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(final TemperatureGif_Item_ViewHolder holder, final int position) {
        // The position tag lets a handler read which row a view belongs to.
        holder.itemView.setTag(position);

        if (mEditNumber <= 0)
            OnBindHolder_Add(holder, position);
        else
            OnBindHolder_Edit(holder, position);
    }


    private void OnBindHolder_Edit(final TemperatureGif_Item_ViewHolder holder, final int position) {
        Preference_Animation_Item itemPreference = mGifStatusList.get(position).getItemPreference();

        if (itemPreference != null) {
            String mResString = "";
            // Reverse type 0 uses the normal asset path; any other value uses the reversed one.
            if (itemPreference.getReverse_type() == 0) {
                mResString = mCrossTemperatureList.get(position).getRes();
            } else {
                mResString = mCrossTemperatureList.get(position).getReversedRes();
            }
            // Mini cross type 0 hides both small crosses, and any other value shows them using the
            // matching normal or reversed GIF.
            if (itemPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            } else {
                if (itemPreference.getReverse_type() == 0) {

                    try {
                        GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifDrawableDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);

                        // grey out every item except the one being edited
                        if (mEditNumber_Index != position) {
                            gifDrawable.mutate();
                            // Setting saturation to 0 removes all colour, so the filtered
                            // drawables render in grey.
                            ColorMatrix colorMatrix = new ColorMatrix();
                            colorMatrix.setSaturation(0);
                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            gifDrawable.setColorFilter(colorFilter);
                            gifDrawableDown.setColorFilter(colorFilter);
                        }
                        holder.gifMiniUp.setImageDrawable(gifDrawable);
                        holder.gifMiniDown.setImageDrawable(gifDrawableDown);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifDrawableDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        if (mEditNumber_Index != position) {
                            gifDrawable.mutate();
                            ColorMatrix colorMatrix = new ColorMatrix();
                            colorMatrix.setSaturation(0);
                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                            gifDrawable.setColorFilter(colorFilter);
                            gifDrawableDown.setColorFilter(colorFilter);
                        }
                        holder.gifMiniUp.setImageDrawable(gifDrawable);
                        holder.gifMiniDown.setImageDrawable(gifDrawableDown);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }
            // The animation-type icon is always hidden for temperature items.
            holder.img_animation_type.setVisibility(View.INVISIBLE);

            try {
                // If the asset can't be opened, the IOException is only printed and the main image
                // is left as it was.
                GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), mResString);
                int mSpeedInt = itemPreference.getMove_speed();

                // The row with ID 2 maps the speed setting through getflashSpeed; every other row
                // uses getSpeed.
                if (mCrossTemperatureList.get(position).getID() == 2) {
                    gifDrawable.setSpeed(((JalmeDexApplication) (JalmeDexApplication.getInstance())).getflashSpeed(mSpeedInt));
                } else {
                    gifDrawable.setSpeed(((JalmeDexApplication) (JalmeDexApplication.getInstance())).getSpeed(mSpeedInt));
                }

                if (mEditNumber_Index != position) {
                    gifDrawable.mutate();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0);
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

                    gifDrawable.setColorFilter(colorFilter);

                    // The first non-edited row to be bound triggers a single scroll that puts the
                    // edited row at the top of the grid. The grid is looked up by its view ID in
                    // the host activity.
                    if (IsSrollToEditPosition == false) {
                        IsSrollToEditPosition = true;
                        RecyclerView recyclerView = (mFragment != null ? mFragment.getActivity() : mActivity).findViewById(R.id.id_gridView);
                        recyclerView.scrollToPosition(mEditNumber_Index);
                        GridLayoutManager gridLayoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
                        gridLayoutManager.scrollToPositionWithOffset(mEditNumber_Index, 0);
                    }
                }

                // At font size 3 the animation gets no stop frame or stay time. At other sizes it
                // stops on the row's static frame and holds for the mapped stay time.
                if (mFontSize != 3) {
                    gifDrawable.setmStopIndex(mCrossTemperatureList.get(position).getStaticFrameID());


                    int mStayTimeInt = itemPreference.getStay_time();
                    gifDrawable.setmStopTime(((JalmeDexApplication) (JalmeDexApplication.getInstance())).getStayTime(mStayTimeInt));
                }
                holder.gifMain.setImageDrawable(gifDrawable);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // Focus and checked state are recomputed on every bind, so in edit mode the edited row is
        // always the only red, checked row, whatever the user tapped.
        mGifStatusList.get(position).setFocus((mEditNumber_Index == position));
        mGifStatusList.get(position).setChecked((mEditNumber_Index == position));

        if (mGifStatusList.get(position).isFocus())
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        else
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // This block runs each time the edited row is rebound, including after NotifyDateChanged,
        // so the settings event is posted again on every rebind.
        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);


            Gson gson = new Gson();
            // Here mEditNumber_Index equals position, because only the edited row is checked.
            Preference_Animation_Item selectedPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();
            switch (mLanID) {
                case 0: {
                    selectedPreference.setName(mCrossTemperatureList.get(mEditNumber_Index).getFranceName());
                    break;
                }
                case 1: {
                    selectedPreference.setName(mCrossTemperatureList.get(mEditNumber_Index).getItalianoName());
                    break;
                }
                case 2: {
                    selectedPreference.setName(mCrossTemperatureList.get(mEditNumber_Index).getEnglishName());
                    break;
                }
                case 3: {
                    selectedPreference.setName(mCrossTemperatureList.get(mEditNumber_Index).getNederlandsName());
                    break;
                }
            }

            // The speed card is hidden only for the first position when the font size is not 3;
            // the stay-time card is hidden at font size 3, matching the skipped stop time. For
            // example, position 0 at size 2 gives card_speed false and card_stay_time true.
            if (position == 0 && mFontSize != 3) {
                selectedPreference.setCard_speed(false);
            } else {
                selectedPreference.setCard_speed(true);
            }
            if (mFontSize == 3) {
                selectedPreference.setCard_stay_time(false);
            } else {
                selectedPreference.setCard_stay_time(true);
            }


            String mSettingStrJson = gson.toJson(selectedPreference);
            // The preference, now carrying its display name and card flags, is posted as JSON
            // under the key "ProgramItemPreferenceFr".
            EventBus.getDefault().post(new MessageEvent(TAG, "ProgramItemPreferenceFr", mSettingStrJson));

        } else {
            holder.img_checked.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Add-mode binding draws the row from its current flags and installs the tap handler that
     * changes focus and checked state.
     */
    private void OnBindHolder_Add(final TemperatureGif_Item_ViewHolder holder, final int position) {
        Preference_Animation_Item itemPreference = mGifStatusList.get(position).getItemPreference();

        if (itemPreference != null) {
            String mResString = "";
            if (itemPreference.getReverse_type() == 0) {
                mResString = mCrossTemperatureList.get(position).getRes();
            } else {
                mResString = mCrossTemperatureList.get(position).getReversedRes();
            }

            if (itemPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);

            } else {
                if (itemPreference.getReverse_type() == 0) {
                    // The mini crosses are plain resources here; only the edit-mode binding builds
                    // GifDrawables so that it can grey them out.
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
                GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), mResString);
                int mSpeedInt = itemPreference.getMove_speed();

                if (mCrossTemperatureList.get(position).getID() == 2) {
                    gifDrawable.setSpeed(((JalmeDexApplication) (JalmeDexApplication.getInstance())).getflashSpeed(mSpeedInt));
                } else {
                    gifDrawable.setSpeed(((JalmeDexApplication) (JalmeDexApplication.getInstance())).getSpeed(mSpeedInt));
                }

                if (mFontSize != 3) {
                    gifDrawable.setmStopIndex(mCrossTemperatureList.get(position).getStaticFrameID());


                    int mStayTimeInt = itemPreference.getStay_time();
                    gifDrawable.setmStopTime(((JalmeDexApplication) (JalmeDexApplication.getInstance())).getStayTime(mStayTimeInt));
                }

                holder.gifMain.setImageDrawable(gifDrawable);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // In add mode these flags come only from the tap handler below, so they survive rebinding.
        if (mGifStatusList.get(position).isFocus())
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        else
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        if (mGifStatusList.get(position).isChecked())
            holder.img_checked.setVisibility(View.VISIBLE);
        else
            holder.img_checked.setVisibility(View.INVISIBLE);

        // A new listener is set on each bind and keeps the position of that bind.
        holder.gifMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previously focused row is unfocused and queued for redraw; the redraw
                // happens later, so it already sees the cleared flag.
                if (mCurrentIndex != -1 && mCurrentIndex != position) {

                    notifyItemChanged(mCurrentIndex);
                    mGifStatusList.get(mCurrentIndex).setFocus(false);
                }
                // a second tap on the focused item toggles its checked state
                if (mGifStatusList.get(position).isFocus()) {
                    // Unchecking the earlier row keeps at most one row checked. Trace: tap row 3
                    // to focus it, tap it again to check it (mLastCheckedIndex 3), tap row 5 to
                    // focus it, then tap row 5 again: row 3 is unchecked and row 5 is checked.
                    if (mLastCheckedIndex != -1 && mLastCheckedIndex != position) {
                        mGifStatusList.get(mLastCheckedIndex).setChecked(false);
                        notifyItemChanged(mLastCheckedIndex);//刷新显示状态
                    }
                    mGifStatusList.get(position).setChecked(!mGifStatusList.get(position).isChecked());

                    if (mGifStatusList.get(position).isChecked())
                        mLastCheckedIndex = position;
                    else
                        mLastCheckedIndex = -1;
                }

                mCurrentIndex = position;
                mGifStatusList.get(mCurrentIndex).setFocus(true);

                notifyItemChanged(mCurrentIndex);//刷新显示状态


                // The grid is found through the fragment's activity if there is one, otherwise
                // through mActivity.
                RecyclerView recyclerView = (mFragment != null ? mFragment.getActivity() : mActivity).findViewById(R.id.id_gridView);
                recyclerView.scrollToPosition(position);


                Gson gson = new Gson();
                Preference_Animation_Item itemPreference = mGifStatusList.get(mCurrentIndex).getItemPreference();
                // Sets the display name of the tapped row in the saved language before the
                // preference is sent.
                switch (mLanID) {
                    case 0: {
                        itemPreference.setName(mCrossTemperatureList.get(mCurrentIndex).getFranceName());
                        break;
                    }
                    case 1: {
                        itemPreference.setName(mCrossTemperatureList.get(mCurrentIndex).getItalianoName());
                        break;
                    }
                    case 2: {
                        itemPreference.setName(mCrossTemperatureList.get(mCurrentIndex).getEnglishName());
                        break;
                    }
                    case 3: {
                        itemPreference.setName(mCrossTemperatureList.get(mCurrentIndex).getNederlandsName());
                    }
                }

                // Same card rule as in edit mode, using the tapped row's position.
                if (mCurrentIndex == 0 && mFontSize != 3) {
                    itemPreference.setCard_speed(false);
                } else
                    itemPreference.setCard_speed(true);
                if (mFontSize == 3) {
                    itemPreference.setCard_stay_time(false);
                } else
                    itemPreference.setCard_stay_time(true);

                String mSettingStrJson = gson.toJson(itemPreference);
                // Posted on every tap, including a first tap that only moves focus.
                EventBus.getDefault().post(new MessageEvent(TAG, "ProgramItemPreferenceFr", mSettingStrJson));
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the size of the temperature list, which the status list is built to
        // match.
        return mCrossTemperatureList.size();
    }


    /**
     * Replaces the whole preference object of the edited row, or in add mode of the focused row.
     * With no such row (index -1: saved item not in the list, or nothing tapped since the last
     * load) no row takes it.
     */
    public void NotifyDateChanged(String mJson) {
        if (mEditNumber > 0) {
            if (mEditNumber_Index == -1)
                return;
            Gson gson = new Gson();
            // The parsed object replaces the whole preference of the row. The rebind that follows
            // reads its reverse type, mini cross, speed and stay time again.
            Preference_Animation_Item mPreference = gson.fromJson(mJson, Preference_Animation_Item.class);
            mGifStatusList.get(mEditNumber_Index).setItemPreference(mPreference);
            notifyItemChanged(mEditNumber_Index);
        } else {
            if (mCurrentIndex == -1)
                return;
            Gson gson = new Gson();
            Preference_Animation_Item mPreference = gson.fromJson(mJson, Preference_Animation_Item.class);
            mGifStatusList.get(mCurrentIndex).setItemPreference(mPreference);
            notifyItemChanged(mCurrentIndex);
        }
    }


    /**
     * Does nothing; row taps are handled by the listener on gifMain.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
