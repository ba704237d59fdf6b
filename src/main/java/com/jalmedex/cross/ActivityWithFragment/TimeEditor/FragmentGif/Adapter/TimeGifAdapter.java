/*
 * Shows a grid of time animations, one per visible Cross_Time row of the current font size, and
 * lets the user pick one to become a program item. LoadData fills two parallel lists, Cross_Time
 * rows and Gif_Status entries carrying focus, check and a Preference_Animation_Item, which every
 * bind and click index by the same position. When mEditNumber is 0 or less, a first tap on an
 * animation focuses it and a second tap toggles its check. When mEditNumber is positive, only the
 * saved item's row is focused and checked, and the others are drawn grey. Preferences of the
 * chosen row are posted over EventBus, NotifyDateChanged takes edited preferences back, and
 * ReturnSelectList turns checked rows into Cross_Program_Item objects.
 */
package com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif.Adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Time;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_TimeDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Gif_Status;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class TimeGifAdapter extends RecyclerView.Adapter<TimeGif_Item_ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener{

    private static final String TAG = "TimeGifAdapter";

    /**
     * Session from the application object, used by LoadData for the Cross_Time query and the
     * saved-item lookup.
     */
    private DaoSession daoSession;

    /**
     * Each constructor sets only one of mActivity and mFragment; code that needs the hosting
     * activity to find the grid view tests mFragment first and falls back to mActivity.
     */
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    private Context mContext;
    ConstList.DeviceListFragmentType mFragmentType;
    ConstList.emProgramItemType mProgramItemType;

    /**
     * A value above 0 selects edit mode for binding and for NotifyDateChanged, and is the Number
     * of the saved Cross_Program_Item that LoadData looks up.
     */
    private int mEditNumber;
    /**
     * Position in mCrossTimeList of the saved item's Cross_Time in edit mode, or -1 when it was
     * not found.
     */
    private int mEditNumber_Index = -1;

    /**
     * Add mode only: the focused row, or -1 before the first tap or after a font-size reload.
     */
    int mCurrentIndex = -1;
    /**
     * Add mode only: the single checked row, or -1; the click handler unchecks it before another
     * row is checked, so at most one row is checked at a time.
     */
    int mLastCheckedIndex = -1;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Language index read from preferences in LoadData; 0 to 3 choose which localized name is
     * copied into the posted preferences.
     */
    private int mLanID = -1;
    /**
     * -1 means no size was chosen, in which case LoadData takes the size from the JSON asset's
     * defaults.
     */
    private int mFontSize = -1;
    /**
     * Set after the first scroll to the edited row and reset only by the constructors, so a
     * font-size reload does not scroll again.
     */
    private boolean IsSrollToEditPosition = false;

    String mSN;

    /**
     * Parallel to mGifStatusList: index i in both lists describes the same grid row, and LoadData
     * rebuilds both so their sizes match.
     */
    private List<Cross_Time> mCrossTimeList = new ArrayList<>();
    private List<Gif_Status> mGifStatusList = new ArrayList<>();

    /**
     * Leaves the context and session null and skips LoadData, so the lists stay empty and
     * getItemCount returns 0.
     */
    public TimeGifAdapter(){
    }


    /**
     * Activity-hosted variant: the session comes from the activity's application context, and the
     * grid is loaded at once so the adapter is ready before the first bind.
     */
    public TimeGifAdapter(int mEditNumber, int mFontSize, String mSN, Context context, AppCompatActivity activity, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType programItemType){
        this.mContext = context;
        this.mActivity = activity ;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = programItemType;

        this.mEditNumber = mEditNumber;
        this.mSN = mSN;
        this.mFontSize = mFontSize;

        daoSession = ((JalmeDexApplication) activity.getApplicationContext()).getDaoSession();
        IsSrollToEditPosition = false;

        LoadData();
    }

    /**
     * Fragment-hosted variant; the fragment must already be attached, because getActivity() is
     * dereferenced here to reach the application.
     */
    public TimeGifAdapter(int mEditNumber, int mFontSize, String mSN, Context context, Fragment fragment, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType programItemType){
        this.mContext = context;
        this.mFragment = fragment;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = programItemType;

        this.mEditNumber = mEditNumber;
        this.mFontSize = mFontSize;
        this.mSN = mSN;


        daoSession = ((JalmeDexApplication) fragment.getActivity().getApplication()).getDaoSession();
        IsSrollToEditPosition = false;

        LoadData();
    }


    /**
     * Builds one new program item per checked row, in grid order; with nothing checked the result
     * is empty. Display settings come from the row's preference, while the Cross_Time ID is
     * written into both move_in_type and move_out_type.
     */
    public List<Cross_Program_Item> ReturnSelectList(){
        List<Cross_Program_Item> items = new ArrayList<>();

        for(int i = 0; i< mGifStatusList.size(); i++){
            if(mGifStatusList.get(i).isChecked()) {

                Cross_Program_Item item = new Cross_Program_Item();
                Preference_Animation_Item tempPreferenceItem = mGifStatusList.get(i).getItemPreference();

                item.setWork_time_type(tempPreferenceItem.getWork_time_type());
                item.setMove_in_type(mCrossTimeList.get(i).getID());
                item.setMove_out_type(mCrossTimeList.get(i).getID());

                item.setDiaplay_type(tempPreferenceItem.getDiaplay_type());
                item.setReverse_type(tempPreferenceItem.getReverse_type());
                item.setMove_speed(tempPreferenceItem.getMove_speed());
                item.setStay_time(tempPreferenceItem.getStay_time());
                item.setFont_size(tempPreferenceItem.getFont_size());

                item.setMini_cross_type(tempPreferenceItem.getMini_cross_type());
                item.setPtogram_type(tempPreferenceItem.getPtogram_type());
                item.setText_color(tempPreferenceItem.getText_color());
                item.setAnimation_color(tempPreferenceItem.getAnimation_color());
                item.setContent("TIME");

                // The config JSON wraps the whole Cross_Time serialized by Gson with the item type
                // Time; LoadData reads it back in edit mode and matches rows by its ID only.
                Cross_Program_Item_ConfigJson _mJsonBean = new Cross_Program_Item_ConfigJson();
                Gson gson = new Gson();
                String cross_item_temp_json = gson.toJson(mCrossTimeList.get(i));

                _mJsonBean.setItemType(ConstList.emProgramItemType.Time);
                _mJsonBean.setmCrossItemJson(cross_item_temp_json);

                item.setConfig_json(gson.toJson(_mJsonBean, Cross_Program_Item_ConfigJson.class));

                items.add(item);
            }
        }

        return items;
    }


    /**
     * Nothing happens when the size is unchanged. Otherwise the focus, check and language indexes
     * are cleared first, because the re-query can return a different list and old positions would
     * point at the wrong rows.
     */
    public void NotifyFontSizeChange(int size){
        if(mFontSize != size) {
            mFontSize = size;
            mCurrentIndex = -1;
            mLastCheckedIndex = -1;
            mLanID = -1;
            LoadData();

            // A full refresh is needed because the row count itself can change with the new size.
            notifyDataSetChanged();
        }
    }

    /**
     * Re-queries the rows and rebuilds every Gif_Status from the preference asset, which drops any
     * earlier focus, check or edited settings, then in edit mode locates and restores the saved
     * item.
     */
    private void LoadData(){
        new Cross(mSN).getCrossDotMatrixDisplay().getTypeID();

        // Missing key falls back to 0, the first language case in the bind code.
        mLanID= mContext.getSharedPreferences("config",Context.MODE_PRIVATE).getInt("Language",0);

        Gson gson = new Gson();

        switch(mProgramItemType){
            case Time:{
                mCrossTimeList.clear();

                // The same asset JSON seeds the default size here and every row's preference in
                // the loop below.
                String json = AssetsUtils.getJson("Json/" + mContext.getString(R.string.json_preference_time_filename), mContext.getApplicationContext());
                Preference_Animation_Item _mAnimationBean = gson.fromJson(json, Preference_Animation_Item.class);
                if (mFontSize == -1) mFontSize = _mAnimationBean.getFont_size();

                // For serial numbers starting with LD5 the query adds ID le 3, so only IDs of 3 or
                // less are offered; otherwise all visible rows of this size show, ordered by
                // ShowOrder.
                if (!mSN.startsWith("LD5")) {
                    mCrossTimeList = daoSession.queryBuilder(Cross_Time.class)
                            .where(Cross_TimeDao.Properties.Size.eq(mFontSize), Cross_TimeDao.Properties.Visiable.eq(true))
                            .orderAsc(Cross_TimeDao.Properties.ShowOrder)
                            .list();
                } else {
                    mCrossTimeList = daoSession.queryBuilder(Cross_Time.class)
                            .where(Cross_TimeDao.Properties.Size.eq(mFontSize), Cross_TimeDao.Properties.Visiable.eq(true), Cross_TimeDao.Properties.ID.le(3))
                            .orderAsc(Cross_TimeDao.Properties.ShowOrder)
                            .list();
                }

                mGifStatusList.clear();
                // Each row parses the JSON again, so every row holds its own preference object and
                // later edits to one row do not leak into another.
                for (int i = 0; i < mCrossTimeList.size(); i++) {
                    Preference_Animation_Item _tempBean = gson.fromJson(json, Preference_Animation_Item.class);
                    _tempBean.setFont_size(mFontSize);
                    mGifStatusList.add(new Gif_Status(false, false, _tempBean));
                }
            }
            break;
        }

        if(mEditNumber>0){
            // Finds the saved item by the application's EditGUID and this Number; if none exists,
            // the grid behaves like add mode but still binds through the edit path.
            Cross_Program_Item edit_item = daoSession.queryBuilder(Cross_Program_Item.class)
                    .where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID), Cross_Program_ItemDao.Properties.Number.eq(mEditNumber))
                    .limit(1).unique();

            if(edit_item!=null) {
                Cross_Program_Item_ConfigJson tempJson = gson.fromJson(edit_item.getConfig_json(), Cross_Program_Item_ConfigJson.class);
                String cross_item_json = tempJson.getmCrossItemJson();

                Cross_Time editTime = gson.fromJson(cross_item_json, Cross_Time.class);

                int edit_ID = editTime.getID();

                // Reset before the search so an ID missing from the list leaves -1 and no row is
                // highlighted or checked.
                mEditNumber_Index = -1;

                for (int i = 0; i < mCrossTimeList.size(); i++) {
                    if (edit_ID == mCrossTimeList.get(i).getID()) {
                        mEditNumber_Index = i;
                        break;
                    }
                }

                // Copies the saved settings onto the matching row so its first bind shows the
                // saved speed, direction, mini cross and colours instead of the asset defaults.
                if (mEditNumber_Index > -1) {
                    Preference_Animation_Item _mCardBean = mGifStatusList.get(mEditNumber_Index).getItemPreference();
                    _mCardBean.setWork_time_type(edit_item.getWork_time_type());
                    _mCardBean.setMove_in_type(edit_item.getMove_in_type());
                    _mCardBean.setMove_out_type(edit_item.getMove_out_type());
                    _mCardBean.setDiaplay_type(edit_item.getDiaplay_type());
                    _mCardBean.setReverse_type(edit_item.getReverse_type());
                    _mCardBean.setMove_speed(edit_item.getMove_speed());
                    _mCardBean.setStay_time(edit_item.getStay_time());
                    _mCardBean.setFont_size(edit_item.getFont_size());
                    _mCardBean.setMini_cross_type(edit_item.getMini_cross_type());
                    _mCardBean.setPtogram_type(edit_item.getPtogram_type());
                    _mCardBean.setText_color(edit_item.getText_color());
                    _mCardBean.setAnimation_color(edit_item.getAnimation_color());

                }
            }
       }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public TimeGif_Item_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root view routes clicks to this adapter's empty onClick and onLongClick; add-mode
        // selection is handled by the listener set on gifMain during binding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.animation_gif_adapter_item, parent, false);
        TimeGif_Item_ViewHolder viewHolder = new TimeGif_Item_ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeGif_Item_ViewHolder holder, int position) {
        // Stores the bound position on the root view.
        holder.itemView.setTag(position);

        if(mEditNumber<=0)
            OnBindHolder_Add(holder, position);
        else
            OnBindHolder_Edit(holder, position);
    }

    /**
     * Draws a row in edit mode. The saved row keeps its colours, every other row gets a
     * zero-saturation colour filter, and the checked state is forced from mEditNumber_Index on
     * each bind instead of from user taps.
     */
    private void OnBindHolder_Edit(TimeGif_Item_ViewHolder holder,final int position){
        Preference_Animation_Item _mPreference = mGifStatusList.get(position).getItemPreference();
        if (_mPreference != null) {
            // A non-zero reverse_type switches to the reversed asset; for example reverse_type 1
            // loads getReversedRes() instead of getRes().
            String path = mCrossTimeList.get(position).getRes();
            if(_mPreference.getReverse_type()!=0)
                path = mCrossTimeList.get(position).getReversedRes();

            // Mini-cross type 0 hides both small crosses; any other value shows them with the
            // plain or reversed drawable chosen by reverse_type.
            if (_mPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            }
            else {
                if(_mPreference.getReverse_type() == 0 )
                {
                    try {
                        GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifFromResourceDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // Rows other than the saved one are greyed; the same filter object is
                        // applied to both mini-cross drawables.
                        if (mEditNumber_Index != position) {
                            gifFromResource.mutate();
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0.0f);
                            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                            gifFromResource.setColorFilter(grayColorFilter);
                            gifFromResourceDown.setColorFilter(grayColorFilter);
                        }
                        holder.gifMiniUp.setImageDrawable(gifFromResource);
                        holder.gifMiniDown.setImageDrawable(gifFromResourceDown);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                else{
                    try {
                        GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifFromResourceDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        if (mEditNumber_Index != position) {
                            gifFromResource.mutate();
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0.0f);
                            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                            gifFromResource.setColorFilter(grayColorFilter);
                            gifFromResourceDown.setColorFilter(grayColorFilter);
                        }
                        holder.gifMiniUp.setImageDrawable(gifFromResource);
                        holder.gifMiniDown.setImageDrawable(gifFromResourceDown);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }

            holder.img_animation_type.setVisibility(View.INVISIBLE);

            try {
                GifDrawable gifFromResource = new GifDrawable( mContext.getAssets(), path);
                int speed = _mPreference.getMove_speed();

                // The row with ID 2 maps its move_speed through getflashSpeed, all others through
                // getSpeed.
                if(mCrossTimeList.get(position).getID() == 2)
                    gifFromResource.setSpeed( (((JalmeDexApplication)JalmeDexApplication.getInstance()).getflashSpeed(speed)) );
                else
                    gifFromResource.setSpeed( (((JalmeDexApplication)JalmeDexApplication.getInstance()).getSpeed(speed)) );

                if(mEditNumber_Index!=position) {
                    gifFromResource.mutate();
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0.0f);
                    ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                    gifFromResource.setColorFilter(grayColorFilter);

                    // The first bind of a row other than the saved one scrolls once to the saved
                    // row; the offset call aligns that row with the top of the grid.
                    if (!IsSrollToEditPosition) {
                        IsSrollToEditPosition = true;
                        RecyclerView recyclerView = (mFragment != null ? mFragment.getActivity() : mActivity).findViewById(R.id.id_gridView);
                        recyclerView.scrollToPosition(mEditNumber_Index);


                        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        gridLayoutManager.scrollToPositionWithOffset(mEditNumber_Index, 0);
                    }
                }

                // At font size 3 no stop frame or stay time is set; at other sizes the animation
                // pauses on the row's static frame for the mapped stay time.
                if (mFontSize != 3) {
                    gifFromResource.setmStopIndex(mCrossTimeList.get(position).getStaticFrameID());

                    int stay_time = _mPreference.getStay_time();

                    gifFromResource.setmStopTime(((JalmeDexApplication)JalmeDexApplication.getInstance()).getStayTime(stay_time));
                }

                holder.gifMain.setImageDrawable(gifFromResource);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // Focus and check are overwritten on every bind, so in edit mode only the saved row is
        // ever red and ticked.
        mGifStatusList.get(position).setFocus(mEditNumber_Index == position);

        mGifStatusList.get(position).setChecked(mEditNumber_Index == position);

        if(mGifStatusList.get(position).isFocus())
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        else
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        if(mGifStatusList.get(position).isChecked())
        {
            holder.img_checked.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            // Reached only when position equals mEditNumber_Index, so this is the bound row's own
            // preference.
            Preference_Animation_Item itemPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();

            // A language index outside 0 to 3 leaves the name unchanged.
            switch(mLanID){
                case 0:
                {
                    itemPreference.setName(mCrossTimeList.get(mEditNumber_Index).getFranceName());
                }
                break;

                case 1:
                {
                    itemPreference.setName(mCrossTimeList.get(mEditNumber_Index).getItalianoName());
                }
                break;

                case 2:
                {
                    itemPreference.setName(mCrossTimeList.get(mEditNumber_Index).getEnglishName());
                }
                break;

                case 3:
                {
                    itemPreference.setName(mCrossTimeList.get(mEditNumber_Index).getNederlandsName());
                }
                break;
            }

            // The speed card is hidden only when the row is position 0 and the font size is not 3.
            if(position==0 && mFontSize!=3)
                itemPreference.setCard_speed(false);
            else
                itemPreference.setCard_speed(true);

            // The stay-time card is hidden at font size 3, matching the bind logic that sets no
            // stay time at that size.
            if(mFontSize==3)
                itemPreference.setCard_stay_time(false);
            else
                itemPreference.setCard_stay_time(true);


            String tempPreferenceItem = gson.toJson(itemPreference);
            // Runs on every bind of the checked row, so scrolling it back into view posts the same
            // preferences again.
            EventBus.getDefault().post(new MessageEvent("TimeGifAdapter", "ProgramItemPreferenceFr", tempPreferenceItem));
        }
        else
            holder.img_checked.setVisibility(View.INVISIBLE);
    }


    /**
     * Draws a row in add mode: nothing is greyed, mini crosses use plain resources, and focus and
     * check come from the Gif_Status flags that the click listener below changes.
     */
    private void OnBindHolder_Add(TimeGif_Item_ViewHolder holder, final int _Holder_Index){
        Preference_Animation_Item _mPreference = mGifStatusList.get(_Holder_Index).getItemPreference();

        if (_mPreference != null) {
            String path = mCrossTimeList.get(_Holder_Index).getRes();
            if(_mPreference.getReverse_type()!=0)
                path = mCrossTimeList.get(_Holder_Index).getReversedRes();

            if (_mPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            }
            else {
                if(_mPreference.getReverse_type() == 0 ) {
                    holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                    holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                }
                else {
                    holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                    holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                }
                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }

            holder.img_animation_type.setVisibility(View.INVISIBLE);

            try {
                GifDrawable gifFromResource = new GifDrawable( mContext.getAssets(), path);

                int speed = _mPreference.getMove_speed();

                if(mCrossTimeList.get(_Holder_Index).getID() == 2)
                    gifFromResource.setSpeed( (((JalmeDexApplication)JalmeDexApplication.getInstance()).getflashSpeed(speed)) );
                else
                    gifFromResource.setSpeed( (((JalmeDexApplication)JalmeDexApplication.getInstance()).getSpeed(speed)) );

                if(mFontSize!=3) {

                    gifFromResource.setmStopIndex(mCrossTimeList.get(_Holder_Index).getStaticFrameID());

                    int stay_time = _mPreference.getStay_time();

                    gifFromResource.setmStopTime(((JalmeDexApplication)JalmeDexApplication.getInstance()).getStayTime(stay_time));
                }

                holder.gifMain.setImageDrawable(gifFromResource);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // Red background marks the focused row and the tick marks the checked one; a row can be
        // checked without being focused after another row is tapped.
        if(mGifStatusList.get(_Holder_Index).isFocus())
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        else
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        if(mGifStatusList.get(_Holder_Index).isChecked())
        {
            holder.img_checked.setVisibility(View.VISIBLE);
        }
        else
            holder.img_checked.setVisibility(View.INVISIBLE);

        // Two-step selection traced: tap row 4, it gains focus only; tap row 4 again, it becomes
        // checked and mLastCheckedIndex is 4; tap row 7, row 4 loses focus but stays checked; tap
        // row 7 again, row 4 is unchecked and row 7 checked.
        holder.gifMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The previously focused row is redrawn white; RecyclerView rebinds on a later
                // layout pass, so clearing the flag after the call still takes effect.
                if((mCurrentIndex!=-1) && (mCurrentIndex!=_Holder_Index)) {
                    notifyItemChanged(mCurrentIndex);
                    mGifStatusList.get(mCurrentIndex).setFocus(false);
                }

                // The check toggles only when the row was already focused before this tap, so the
                // first tap on a row never checks it.
                if(mGifStatusList.get(_Holder_Index).isFocus())
                {
                    if((mLastCheckedIndex!=-1) && (mLastCheckedIndex!=_Holder_Index))
                    {
                        mGifStatusList.get(mLastCheckedIndex).setChecked(false);
                        notifyItemChanged(mLastCheckedIndex);
                    }

                    // Toggling means a second tap on a checked, focused row unchecks it and
                    // mLastCheckedIndex returns to -1.
                    mGifStatusList.get(_Holder_Index).setChecked(!mGifStatusList.get(_Holder_Index).isChecked());

                    if(mGifStatusList.get(_Holder_Index).isChecked())
                        mLastCheckedIndex = _Holder_Index;
                    else
                        mLastCheckedIndex = -1;
                }

                mCurrentIndex = _Holder_Index;

                mGifStatusList.get(mCurrentIndex).setFocus(true);
                notifyItemChanged(mCurrentIndex);

                RecyclerView recyclerView = (mFragment != null ? mFragment.getActivity() : mActivity).findViewById(R.id.id_gridView);
                recyclerView.scrollToPosition(_Holder_Index);


                // The focused row's preferences are posted on every tap, including a tap that only
                // focuses or that unchecks the row.
                Gson gson = new Gson();
                Preference_Animation_Item itemPreference = mGifStatusList.get(mCurrentIndex).getItemPreference();

                switch(mLanID) {
                    case 0:
                        itemPreference.setName(mCrossTimeList.get(mCurrentIndex).getFranceName());
                        break;

                    case 1:
                        itemPreference.setName(mCrossTimeList.get(mCurrentIndex).getItalianoName());
                        break;

                    case 2:
                        itemPreference.setName(mCrossTimeList.get(mCurrentIndex).getEnglishName());
                        break;

                    case 3:
                        itemPreference.setName(mCrossTimeList.get(mCurrentIndex).getNederlandsName());
                        break;
                }

                // The speed card is hidden only for row 0 when the font size is not 3.
                if(mCurrentIndex==0&&mFontSize!=3) itemPreference.setCard_speed(false);
                else itemPreference.setCard_speed(true);

                // The stay-time card is hidden at font size 3, where no stay time is set on the
                // animation.
                if(mFontSize==3) itemPreference.setCard_stay_time(false);
                else itemPreference.setCard_stay_time(true);

                String tempPreferenceItem = gson.toJson(itemPreference);

                EventBus.getDefault().post(new MessageEvent("TimeGifAdapter", "ProgramItemPreferenceFr", tempPreferenceItem));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the Cross_Time list; mGifStatusList is built to the same size.
        return mCrossTimeList.size();
    }


    /**
     * Replaces the settings of the row being edited, or in add mode the focused row, and redraws
     * it. With no such row (index -1: saved item not in the list, or nothing tapped since the
     * last load) no row takes them.
     */
    public void NotifyDateChanged(String Itemjson) {
        // Edit mode writes to the saved row, add mode to the focused row, even if that row is not
        // checked.
        if (mEditNumber > 0) {
            if (mEditNumber_Index == -1)
                return;
            Gson gson = new Gson();
            // The parsed object replaces the row's preference entirely, and the redraw picks up
            // its reverse, speed, mini-cross and stay-time values; in edit mode that bind also
            // posts it back over EventBus.
            Preference_Animation_Item _mCardBean = gson.fromJson(Itemjson, Preference_Animation_Item.class);
            mGifStatusList.get(mEditNumber_Index).setItemPreference(_mCardBean);
            notifyItemChanged(mEditNumber_Index);
        } else {
            if (mCurrentIndex == -1)
                return;
            Gson gson = new Gson();

            Preference_Animation_Item _mCardBean = gson.fromJson(Itemjson, Preference_Animation_Item.class);
            mGifStatusList.get(mCurrentIndex).setItemPreference(_mCardBean);
            notifyItemChanged(mCurrentIndex);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
