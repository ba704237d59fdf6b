/*
 * Shows a RecyclerView grid of animated GIF previews, one per visible normal-text row in the
 * greenDao Cross_Text_Normal table, and turns the user's choice into a Cross_Program_Item.
 * LoadData fills two parallel lists: the text rows, and one Gif_Status per row holding focus and
 * checked flags plus a preference parsed from a JSON asset. It runs at construction and again
 * after a font size or bold change. In edit mode it also finds the stored program item and copies
 * its settings into the matching row. Binding picks each row's GIF asset, sets its playback speed
 * and posts the selected row's preference as JSON on EventBus. NotifyDateChanged takes an edited
 * preference back, and ReturnSelectList builds records from the checked rows.
 */
package com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.FragmentGif.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Text_NormalDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Gif_Status;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class NormalTextGifAdapter extends RecyclerView.Adapter<NormalTextGif_Item_ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "NormalTextGifAdapter";

    /**
     * Used for inflation, resources, assets and the "config" shared preferences, so it must be set
     * before LoadData runs.
     */
    private Context mContext;
    private AppCompatActivity mActivity;
    private Fragment mFragment;
    /**
     * Only the serial number's "LD5" prefix is read here, in LoadData, where it limits which text
     * rows are listed.
     */
    ConstList.DeviceListFragmentType mFragmentType;
    /**
     * LoadData fills the lists only for NormalText. Any other type leaves both lists as they were,
     * which is empty on first load.
     */
    ConstList.emProgramItemType mProgramItemType;
    String mSN;
    private DaoSession daoSession;

    /**
     * Position of the row whose ID matches the stored program item in edit mode. It stays -1 when
     * no row matches, and edit-mode binding then greys every row and checks none.
     */
    private int mEditNumber_Index = -1;
    /**
     * A value above 0 selects edit mode and is the Number of the stored Cross_Program_Item under
     * JalmeDexApplication.EditGUID. A value of 0 or less selects add mode.
     */
    private int mEditNumber;

    /**
     * Add mode only: the row the user last tapped, which is shown with the red focus background.
     * It is -1 before any tap.
     */
    int mCurrentIndex = -1;
    /**
     * Add mode only: the single checked row, or -1. It lets a new check clear the previous one, so
     * at most one row is checked at a time.
     */
    int mLastCheckedIndex = -1;
    /**
     * Set from shared preferences on every LoadData call, so the -1 written by the Notify methods
     * is replaced at once.
     */
    private int mLanID = -1;//0,法语,1,意语,2,英语,3,荷兰语

    /**
     * A value of -1 means "take it from the asset default" in LoadData. Binding only maps 1, 2 and
     * 3, to the Small, Middle and Big GIFs.
     */
    private int mFontSize = -1;
    /**
     * Stored as 1 for bold and 0 for regular. A value of -1 means "take it from the asset
     * default".
     */
    private int mBold = -1;


    /**
     * Index i of this list and index i of mGifStatusList describe the same row. LoadData rebuilds
     * both together so their sizes match.
     */
    private List<Cross_Text_Normal> mCrossNormalTextList = new ArrayList<>();
    private List<Gif_Status> mGifStatusList = new ArrayList<>();

    public NormalTextGifAdapter() {
    }

    /**
     * The activity variant takes the DaoSession from the activity's application context. It calls
     * LoadData last because LoadData needs the context, serial, type and session set above.
     */
    public NormalTextGifAdapter(int editNumber, int fontSize, int bold, String SN, Context context, AppCompatActivity activity, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType programItemType) {
        this.mContext = context;
        this.mActivity = activity;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = programItemType;
        this.mEditNumber = editNumber;
        this.mSN = SN;

        this.mFontSize = fontSize;
        this.mBold = bold;

        daoSession = ((JalmeDexApplication) activity.getApplicationContext()).getDaoSession();
        LoadData();
    }

    /**
     * The fragment variant reaches the DaoSession through fragment.getActivity(), so the fragment
     * must already be attached to an activity when the adapter is built.
     */
    public NormalTextGifAdapter(int editNumber, int fontSize, int bold, String SN, Context context, Fragment fragment, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType programItemType) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = programItemType;
        this.mEditNumber = editNumber;

        this.mFontSize = fontSize;
        this.mBold = bold;

        this.mSN = SN;

        daoSession = ((JalmeDexApplication) fragment.getActivity().getApplication()).getDaoSession();

        LoadData();
    }

    /**
     * Builds one Cross_Program_Item per checked row and returns an empty list when none is
     * checked. In add mode at most one row is checked; in edit mode the checked row is the edited
     * row, set as it binds.
     */
    public List<Cross_Program_Item> ReturnSelectList() {

        List<Cross_Program_Item> tmpList = new ArrayList<>();
        for (int i = 0; i < mGifStatusList.size(); i++) {
            if (mGifStatusList.get(i).isChecked()) {
                Cross_Program_Item item = new Cross_Program_Item();
                Preference_Animation_Item selectedPreference = mGifStatusList.get(i).getItemPreference();

                item.setWork_time_type(selectedPreference.getWork_time_type());
                // Both move-in and move-out types carry the row's Cross_Text_Normal ID rather than
                // the values held in the preference.
                item.setMove_in_type(mCrossNormalTextList.get(i).getID());
                item.setMove_out_type(mCrossNormalTextList.get(i).getID());
                item.setDiaplay_type(selectedPreference.getDiaplay_type());
                item.setReverse_type(selectedPreference.getReverse_type());
                item.setMove_speed(selectedPreference.getMove_speed());
                item.setStay_time(selectedPreference.getStay_time());
                item.setFont_size(selectedPreference.getFont_size());
                item.setMini_cross_type(selectedPreference.getMini_cross_type());
                item.setPtogram_type(selectedPreference.getPtogram_type());
                item.setText_color(selectedPreference.getText_color());
                item.setAnimation_color(selectedPreference.getAnimation_color());

                Gson tmpGson = new Gson();
                // The text content (font size, bold and the rest) goes in as its own JSON string.
                // LoadData reads it back in edit mode and restores it onto the row.
                item.setContent(tmpGson.toJson(selectedPreference.getPreference_Text_Item_Content()));
                Cross_Program_Item_ConfigJson mConfigJson = new Cross_Program_Item_ConfigJson();
                // The config is JSON nested inside JSON: the whole text row is serialized to a
                // string, wrapped with the NormalText type, and the wrapper is serialized again.
                // LoadData's edit branch undoes both layers to recover the row ID.
                String ConfigJson = tmpGson.toJson(mCrossNormalTextList.get(i));
                mConfigJson.setItemType(ConstList.emProgramItemType.NormalText);
                mConfigJson.setmCrossItemJson(ConfigJson);
                item.setConfig_json(tmpGson.toJson(mConfigJson, Cross_Program_Item_ConfigJson.class));

                tmpList.add(item);
            }
        }

        return tmpList;
    }

    /**
     * Runs only when the size really changes. LoadData rebuilds every Gif_Status unchecked and
     * unfocused, so the selection indexes are reset to match before a full redraw. For example,
     * going from 2 to 3 reloads the rows, and each row's GIF then comes from its Big asset.
     */
    public void NotifyFontSizeChange(int fontSize) {
        if (mFontSize != fontSize) {
            this.mFontSize = fontSize;
            mCurrentIndex = -1;
            mLastCheckedIndex = -1;
            mLanID = -1;
            LoadData();
            notifyDataSetChanged();
        }
    }

    /**
     * Same flow as NotifyFontSizeChange. The new bold value is written into every rebuilt
     * preference's content, which is where binding reads bold from.
     */
    public void NotifyFontBoldChange(int bold) {
        if (mBold != bold) {
            this.mBold = bold;
            mCurrentIndex = -1;
            mLastCheckedIndex = -1;
            mLanID = -1;
            LoadData();
            notifyDataSetChanged();
        }
    }

    private void LoadData() {
        new Cross(mSN).getCrossDotMatrixDisplay().getTypeID();


        // Language index from the "config" preferences, defaulting to 0 when it was never stored.
        // Binding uses it to pick which name goes into the posted preference.
        SharedPreferences sharedPref = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        mLanID = sharedPref.getInt("Language", 0);//0,法语,1,意语,2,英语,3,荷兰语

        Gson tmpGson = new Gson();

        switch (mProgramItemType) {
            case NormalText:
                mCrossNormalTextList.clear();

                // The default preference JSON is read from the app's assets under Json/. The same
                // string is parsed again for each row further down.
                String NormalText_FileFullPath = "Json/" + mContext.getString(R.string.json_preference_text_normal_filename);
                String NormalText_json = AssetsUtils.getJson(NormalText_FileFullPath, mContext.getApplicationContext());
                Preference_Animation_Item defaultItem = tmpGson.fromJson(NormalText_json, Preference_Animation_Item.class);

                // Font size and bold are filled from the asset default only when the caller passed
                // -1. An explicit value from the constructor or a Notify method wins.
                if (mFontSize == -1)
                    mFontSize = defaultItem.getPreference_Text_Item_Content().getFontSize();

                if (mBold == -1) {
                    if (defaultItem.getPreference_Text_Item_Content().getBold())
                        mBold = 1;
                    else
                        mBold = 0;
                }

                // Serials starting with LD5 only list visible rows with ID 3 or lower. Other
                // serials list every visible row. Both lists are sorted by ShowOrder, which fixes
                // the row positions used everywhere else.
                if (mSN.startsWith("LD5"))
                    this.mCrossNormalTextList = daoSession.queryBuilder(Cross_Text_Normal.class).where(
                            Cross_Text_NormalDao.Properties.Visiable.eq(true),
                            Cross_Text_NormalDao.Properties.ID.le(3)
                    ).orderAsc(Cross_Text_NormalDao.Properties.ShowOrder).list();
                else
                    this.mCrossNormalTextList = daoSession.queryBuilder(Cross_Text_Normal.class).where(
                            Cross_Text_NormalDao.Properties.Visiable.eq(true)
                    ).orderAsc(Cross_Text_NormalDao.Properties.ShowOrder).list();

                mGifStatusList.clear();

                // Each row gets its own freshly parsed preference object, so changing one row's
                // settings never touches another's. Each gets the current font size and bold, and
                // starts unfocused and unchecked.
                for (int i = 0; i < this.mCrossNormalTextList.size(); i++) {
                    Preference_Animation_Item tmpItem = tmpGson.fromJson(NormalText_json, Preference_Animation_Item.class);
                    tmpItem.getPreference_Text_Item_Content().setFontSize(mFontSize);
                    tmpItem.getPreference_Text_Item_Content().setBold(mBold == 1);
                    mGifStatusList.add(new Gif_Status(false, false, tmpItem));
                }
                break;
            default:
                break;
        }

        // Edit mode looks up the stored item by the application-wide EditGUID and this Number. If
        // none is found it returns early, before the edit index is recomputed.
        if (mEditNumber > 0) {
            Cross_Program_Item mCross_Program_Item = daoSession.queryBuilder(Cross_Program_Item.class)
                    .where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID), Cross_Program_ItemDao.Properties.Number.eq(mEditNumber))
                    .limit(1)
                    .unique();

            if (mCross_Program_Item == null)
                return;

            Cross_Program_Item_ConfigJson editConfigJson = tmpGson.fromJson(mCross_Program_Item.getConfig_json(), Cross_Program_Item_ConfigJson.class);


            // Undoes the nesting written by ReturnSelectList: the wrapper's inner string is parsed
            // as a Cross_Text_Normal just to get its ID.
            String crossItemJson = editConfigJson.getmCrossItemJson();
            Cross_Text_Normal tmpCrossTextNormal = tmpGson.fromJson(crossItemJson, Cross_Text_Normal.class);
            int tmpID = tmpCrossTextNormal.getID();

            // The index is cleared before the search, so a stored ID no longer in the list
            // (hidden, or above 3 on an LD5 serial) leaves it at -1.
            mEditNumber_Index = -1;
            for (int i = 0; i < mCrossNormalTextList.size(); i++) {
                if (tmpID == mCrossNormalTextList.get(i).getID()) {
                    mEditNumber_Index = i;
                    break;
                }
            }

            // Copies the stored item's fields onto the matching row's preference, replacing the
            // asset defaults, so the panel and preview start from the saved settings.
            if (mEditNumber_Index > -1) {
                Preference_Animation_Item selectedPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();

                selectedPreference.setWork_time_type(mCross_Program_Item.getWork_time_type());
                selectedPreference.setMove_in_type(mCross_Program_Item.getMove_in_type());
                selectedPreference.setMove_out_type(mCross_Program_Item.getMove_out_type());
                selectedPreference.setDiaplay_type(mCross_Program_Item.getDiaplay_type());
                selectedPreference.setReverse_type(mCross_Program_Item.getReverse_type());
                selectedPreference.setMove_speed(mCross_Program_Item.getMove_speed());
                selectedPreference.setStay_time(mCross_Program_Item.getStay_time());
                selectedPreference.setFont_size(mCross_Program_Item.getFont_size());
                selectedPreference.setMini_cross_type(mCross_Program_Item.getMini_cross_type());
                selectedPreference.setPtogram_type(mCross_Program_Item.getPtogram_type());
                selectedPreference.setText_color(mCross_Program_Item.getText_color());
                selectedPreference.setAnimation_color(mCross_Program_Item.getAnimation_color());

                String tmpCrossProgramItemContent = mCross_Program_Item.getContent();
                // Stored content replaces the content that carries the font size and bold set
                // above. An empty string keeps the asset content with the current size and bold.
                if (!tmpCrossProgramItemContent.isEmpty())
                    selectedPreference.setPreference_Text_Item_Content(tmpGson.fromJson(tmpCrossProgramItemContent, Preference_Text_Item_Content.class));
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public NormalTextGif_Item_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item view's own click and long-click handlers are this adapter. Selection taps are
        // handled by the listener set on gifMain in OnBindHolder_Add.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.animation_gif_adapter_item, parent, false);

        NormalTextGif_Item_ViewHolder mViewHolder = new NormalTextGif_Item_ViewHolder(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NormalTextGif_Item_ViewHolder holder, int position) {
        // The position is stored as the view's tag. The mode then decides whether selection
        // follows taps (add) or the stored item (edit).
        holder.itemView.setTag(position);

        if (mEditNumber <= 0)// 添加
            OnBindHolder_Add(holder, position);
        else// 编辑
            OnBindHolder_Edit(holder, position);
    }

    /**
     * Edit-mode binding: the same asset choice as add mode, but every row except the edited one is
     * drawn in greyscale, and focus and checked state are forced from mEditNumber_Index instead of
     * taps.
     */
    private void OnBindHolder_Edit(@NonNull NormalTextGif_Item_ViewHolder holder, int position) {
        Preference_Animation_Item selectedPreference = mGifStatusList.get(position).getItemPreference();

        if (selectedPreference != null) {
            // The asset name comes from three choices: reverse_type 0 or not, the bold flag inside
            // the row's preference content, and the adapter-wide mFontSize. For example, reverse
            // 1, bold and size 2 give getReversed_Middle_B(). A size outside 1 to 3 leaves the
            // name null.
            String tmp_DAT = null;

            // 原字体
            if (selectedPreference.getReverse_type() == 0) {
                // 非反白
                if (!selectedPreference.getPreference_Text_Item_Content().getBold()) { // 非加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Small();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Middle();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Big();
                            break;

                    }

                } else { // 加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Small_B();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Middle_B();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Big_B();
                            break;

                    }
                }
            } else {
                // 反白
                if (!selectedPreference.getPreference_Text_Item_Content().getBold()) { // 非加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Small();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Middle();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Big();
                            break;

                    }

                } else { // 加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Small_B();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Middle_B();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Big_B();
                            break;

                    }
                }
            }

            // Mini-cross type 0 hides both small cross views. Any other value shows them with the
            // plain or reversed cross to match the main GIF.
            if (selectedPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            } else {
                if (selectedPreference.getReverse_type() == 0)
                //利用GifDrawable的方式来加载gif
                {
                    try {
                        GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifFromResourceDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);

                        // A ColorMatrix with saturation 0 turns the image greyscale. It is applied
                        // to every row that is not the edited one, so only that row keeps its
                        // colour.
                        if (mEditNumber_Index != position) {
                            gifFromResource.mutate();

                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);
                            gifFromResource.setColorFilter(new ColorMatrixColorFilter(cm));
                            gifFromResourceDown.setColorFilter(new ColorMatrixColorFilter(cm));
                        }

                        holder.gifMiniUp.setImageDrawable(gifFromResource);
                        holder.gifMiniDown.setImageDrawable(gifFromResourceDown);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        GifDrawable gifFromResource = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifFromResourceDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);

                        if (mEditNumber_Index != position) {
                            gifFromResource.mutate();

                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);
                            gifFromResource.setColorFilter(new ColorMatrixColorFilter(cm));
                            gifFromResourceDown.setColorFilter(new ColorMatrixColorFilter(cm));
                        }

                        holder.gifMiniUp.setImageDrawable(gifFromResource);
                        holder.gifMiniDown.setImageDrawable(gifFromResourceDown);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }

            holder.img_animation_type.setVisibility(View.INVISIBLE);

            //利用GifDrawable的方式来加载gif
            try {
                // 给我们的GifImageView设置属性
                GifDrawable gifFromAssets = new GifDrawable(mContext.getAssets(), tmp_DAT);

                // Row ID 2 maps move_speed through the application's flash-speed table, and every
                // other row through the normal speed table. The result is the GIF playback rate.
                int mMove_speed = selectedPreference.getMove_speed();
                float tmpspeed;

                if (mCrossNormalTextList.get(position).getID() == 2)//闪烁
                    tmpspeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getflashSpeed(mMove_speed);
                else
                    tmpspeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(mMove_speed);

                gifFromAssets.setSpeed(tmpspeed);
                if (mEditNumber_Index != position) {
                    gifFromAssets.mutate();

                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    gifFromAssets.setColorFilter(new ColorMatrixColorFilter(cm));
                }

                holder.gifMain.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // These flags are rewritten on each bind, so in edit mode only the edited row is ever
        // focused and checked, whatever state was there before.
        mGifStatusList.get(position).setFocus(mEditNumber_Index == position);
        mGifStatusList.get(position).setChecked(mEditNumber_Index == position);

        if (mGifStatusList.get(position).isFocus())
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        else
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // Each bind of the edited row, including the rebind after NotifyDateChanged, fills in the
        // row's name and card flags and posts the preference again under
        // "ProgramItemPreferenceFr".
        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);
            Gson tmpGson = new Gson();

            selectedPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();

            // The name is taken in the language stored in preferences. An index outside 0 to 3
            // leaves the preference's name as it was.
            switch (mLanID) {//0,法语,1,意语,2,英语,3,荷兰语
                case 0:
                    selectedPreference.setName(mCrossNormalTextList.get(mEditNumber_Index).getFranceName());
                    break;
                case 1:
                    selectedPreference.setName(mCrossNormalTextList.get(mEditNumber_Index).getItalianoName());
                    break;
                case 2:
                    selectedPreference.setName(mCrossNormalTextList.get(mEditNumber_Index).getEnglishName());
                    break;
                case 3:
                    selectedPreference.setName(mCrossNormalTextList.get(mEditNumber_Index).getNederlandsName());
                    break;
            }

            // The card speed and stay-time flags come from the text row's IsSpeedEnable and
            // IsDelayEnable, so the receiver can tell which controls apply to this row.
            selectedPreference.setCard_speed(mCrossNormalTextList.get(mEditNumber_Index).getIsSpeedEnable());
            selectedPreference.setCard_stay_time(mCrossNormalTextList.get(mEditNumber_Index).getIsDelayEnable());

            String PreferenceContent = tmpGson.toJson(selectedPreference);
            EventBus.getDefault().post(new MessageEvent(TAG, "ProgramItemPreferenceFr", PreferenceContent));

        } else
            holder.img_checked.setVisibility(View.INVISIBLE);
    }

    /**
     * Add-mode binding: every row keeps its colour, the mini crosses are set straight from
     * resources, and focus and checked come from the flags that the gifMain tap listener below
     * maintains.
     */
    private void OnBindHolder_Add(@NonNull NormalTextGif_Item_ViewHolder holder, int position) {
        Preference_Animation_Item selectedPreference = mGifStatusList.get(position).getItemPreference();

        if (selectedPreference != null) {
            String tmp_DAT = null;

            // 原字体
            if (selectedPreference.getReverse_type() == 0) {
                // 非反白
                if (!selectedPreference.getPreference_Text_Item_Content().getBold()) { // 非加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Small();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Middle();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Big();
                            break;

                    }

                } else { // 加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Small_B();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Middle_B();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getNontReversed_Big_B();
                            break;

                    }
                }
            } else {
                // 反白
                if (!selectedPreference.getPreference_Text_Item_Content().getBold()) { // 非加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Small();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Middle();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Big();
                            break;

                    }

                } else { // 加粗

                    switch (mFontSize) {
                        case 1:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Small_B();
                            break;
                        case 2:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Middle_B();
                            break;
                        case 3:
                            tmp_DAT = mCrossNormalTextList.get(position).getReversed_Big_B();
                            break;

                    }
                }
            }

            if (selectedPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
            } else {
                if (selectedPreference.getReverse_type() == 0) {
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

            //利用GifDrawable的方式来加载gif
            try {
                // 给我们的GifImageView设置属性
                GifDrawable gifFromAssets = new GifDrawable(mContext.getAssets(), tmp_DAT);

                int mMove_speed = selectedPreference.getMove_speed();
                float tmpspeed;

                if (mCrossNormalTextList.get(position).getID() == 2)//闪烁
                    tmpspeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getflashSpeed(mMove_speed);
                else
                    tmpspeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(mMove_speed);

                gifFromAssets.setSpeed(tmpspeed);
                holder.gifMain.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (mGifStatusList.get(position).isFocus())
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        else
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        if (mGifStatusList.get(position).isChecked())
            holder.img_checked.setVisibility(View.VISIBLE);
        else
            holder.img_checked.setVisibility(View.INVISIBLE);

        // A first tap on a row only focuses it and posts its preference. A tap on the already
        // focused row toggles its check. For example: tap row 3 to focus it, tap row 3 again to
        // check it, tap row 5 to move focus there, and tap row 5 again to check it, which unchecks
        // row 3.
        holder.gifMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previously focused row is redrawn and loses focus, so at most one row shows
                // the red background.
                if (mCurrentIndex != -1 && mCurrentIndex != position) {
                    notifyItemChanged(mCurrentIndex);
                    mGifStatusList.get(mCurrentIndex).setFocus(false);
                }

                if (mGifStatusList.get(position).isFocus()) {
                    // Before the focused row is checked, any other checked row is cleared and
                    // redrawn. This keeps mLastCheckedIndex pointing at the only checked row, or
                    // -1 after an uncheck.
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

                mGifStatusList.get(mCurrentIndex).setFocus(true);
                notifyItemChanged(mCurrentIndex);

                Gson tmpGson = new Gson();

                // Every tap, whether it only focuses or also toggles the check, posts the tapped
                // row's preference with its localized name and card flags.
                Preference_Animation_Item selectedPreference = mGifStatusList.get(mCurrentIndex).getItemPreference();

                switch (mLanID) {//0,法语,1,意语,2,英语,3,荷兰语
                    case 0:
                        selectedPreference.setName(mCrossNormalTextList.get(mCurrentIndex).getFranceName());
                        break;
                    case 1:
                        selectedPreference.setName(mCrossNormalTextList.get(mCurrentIndex).getItalianoName());
                        break;
                    case 2:
                        selectedPreference.setName(mCrossNormalTextList.get(mCurrentIndex).getEnglishName());
                        break;
                    case 3:
                        selectedPreference.setName(mCrossNormalTextList.get(mCurrentIndex).getNederlandsName());
                        break;
                }

                selectedPreference.setCard_speed(mCrossNormalTextList.get(mCurrentIndex).getIsSpeedEnable());
                selectedPreference.setCard_stay_time(mCrossNormalTextList.get(mCurrentIndex).getIsDelayEnable());

                String PreferenceContent = tmpGson.toJson(selectedPreference);
                EventBus.getDefault().post(new MessageEvent(TAG, "ProgramItemPreferenceFr", PreferenceContent));
            }
        });
    }


    /**
     * Edit mode scrolls to the stored row, so that it is bound (checked, and its settings posted to
     * the panel) even when it lies below the rows in sight.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mEditNumber > 0 && mEditNumber_Index > -1)
            recyclerView.scrollToPosition(mEditNumber_Index);
    }

    @Override
    public int getItemCount() {
        // The text list sets the count. After LoadData, mGifStatusList has the same length, so
        // every bound position has a status entry.
        return mCrossNormalTextList.size();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    /**
     * Replaces the target row's preference with one parsed from the given JSON and rebinds that
     * row, which redraws its GIF with the new reverse, bold, speed and mini-cross values. Edit
     * mode targets the edited row; add mode targets the last tapped row. Either index must already
     * be 0 or above.
     */
    public void NotifyDateChanged(String json) {
        if (mEditNumber > 0) {
            Gson tmpGson = new Gson();
            Preference_Animation_Item mPreference_Animation_Item = tmpGson.fromJson(json, Preference_Animation_Item.class);

            // In edit mode the rebind also posts the new preference again through
            // OnBindHolder_Edit. The add-mode rebind below posts nothing.
            mGifStatusList.get(mEditNumber_Index).setItemPreference(mPreference_Animation_Item);
            this.notifyItemChanged(mEditNumber_Index);
        } else {
            Gson tmpGson = new Gson();
            Preference_Animation_Item mPreference_Animation_Item = tmpGson.fromJson(json, Preference_Animation_Item.class);
            mGifStatusList.get(mCurrentIndex).setItemPreference(mPreference_Animation_Item);
            this.notifyItemChanged(mCurrentIndex);
        }
    }
}
