/*
 * Feeds a RecyclerView with special-text GIF animations and lets the user pick one and adjust its
 * settings. LoadData reads the visible Cross_Text_Specil rows from the database in ShowOrder and
 * pairs each one with a Gif_Status that holds its own preference, parsed from an asset JSON file.
 * The two lists share indexes, so adapter position i means the same animation in both.
 * onBindViewHolder renders rows in add mode (mEditNumber <= 0), where taps on the GIF move focus
 * and toggle a single check, or in edit mode, where the row matching a stored program item is
 * forced focused and checked and its main GIF stays in colour while other rows are greyed. Focus
 * and check changes post the row's preference as JSON over EventBus, NotifyDateChanged takes
 * edited JSON back, and ReturnSelectList turns checked rows into Cross_Program_Item records.
 */
package com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.FragmentGif.Adapter;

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
import com.jalmedex.cross.ActivityWithFragment.SpecilTextTextEditor.FragmentGif.Adapter.SpecilTextGif_Item_ViewHolder;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Specil;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Text_SpecilDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Gif_Status;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class SpecilTextGifAdapter extends RecyclerView.Adapter<SpecilTextGif_Item_ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = "SpecilTextGifAdapter";

    /**
     * Used for inflating rows, opening assets, reading resources and reading the "config"
     * preferences.
     */
    private Context mContext;
    /**
     * Only one of mFragment and mActivity is set, depending on which constructor built the
     * adapter.
     */
    private Fragment mFragment;
    private AppCompatActivity mActivity;
    ConstList.DeviceListFragmentType mFragmentType;
    ConstList.emProgramItemType mProgramItemType;
    /**
     * A value above zero selects edit mode and is the Number of the stored program item to
     * restore; zero or below selects add mode.
     */
    private int mEditNumber;
    String mSN;       //mSnnumber
    /**
     * Taken from the JalmeDexApplication in either constructor and queried only inside LoadData.
     */
    private DaoSession daoSession;

    /**
     * Position in mCrossSpecilTextList whose ID matches the stored item in edit mode; stays -1 in
     * add mode or when no visible row matches, and then no row gets checked.
     */
    private int mEditNumber_Index = -1;

    /**
     * Focused row in add mode, -1 until the first tap; NotifyDateChanged writes the edited
     * preference into this row in add mode.
     */
    int mCurrentIndex = -1;
    /**
     * Row that is currently checked in add mode, kept so that checking another row can clear it;
     * -1 when nothing is checked.
     */
    int mLastCheckedIndex = -1;

    /**
     * Language index from preferences: 0 French, 1 Italian, 2 English, 3 Dutch; any other value
     * leaves the posted preference's name unchanged.
     */
    private int mLanID = -1;

    /**
     * Parallel to mGifStatusList: entry i describes the animation and entry i of the other list
     * holds its UI state and settings.
     */
    private List<Cross_Text_Specil> mCrossSpecilTextList = new ArrayList<>();
    private List<Gif_Status> mGifStatusList = new ArrayList<>();

    /**
     * Leaves every field at its default: LoadData is not run, so the adapter reports zero rows.
     */
    public SpecilTextGifAdapter() {
    }

    /**
     * The DaoSession comes from the activity's application context cast to JalmeDexApplication.
     * LoadData runs last because it reads mContext, mSN, mProgramItemType, mEditNumber and
     * daoSession.
     */
    public SpecilTextGifAdapter(int number, String snno, Context context, AppCompatActivity activity, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType itemType) {
        this.mContext = context;
        this.mActivity = activity;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = itemType;
        this.mEditNumber = number;
        this.mSN = snno;
        this.daoSession = ((JalmeDexApplication) activity.getApplicationContext()).getDaoSession();

        this.LoadData();


    }

    /**
     * The fragment must be attached when this runs, because getActivity() is dereferenced to reach
     * the application and its DaoSession.
     */
    public SpecilTextGifAdapter(int number, String snno, Context context, Fragment fragment, ConstList.DeviceListFragmentType fragmentType, ConstList.emProgramItemType itemType) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mFragmentType = fragmentType;
        this.mProgramItemType = itemType;
        this.mEditNumber = number;
        this.mSN = snno;
        this.daoSession = ((JalmeDexApplication) fragment.getActivity().getApplication()).getDaoSession();

        this.LoadData();
    }

    /*
     *       ret ui data into database fomat
     */
    public List<Cross_Program_Item> ReturnSelectList() {

        // Walks mGifStatusList by index and reads mCrossSpecilTextList at the same index, building
        // one new item per checked row. The click logic keeps at most one row checked in add mode,
        // and edit mode checks only mEditNumber_Index when it is bound, so the result normally has
        // zero or one entry. It is empty when nothing is checked.
        List<Cross_Program_Item> item_selectedlist = new ArrayList<>();
        Cross_Program_Item item;
        Preference_Animation_Item itemPreference;
        for (int i = 0; i < mGifStatusList.size(); i++) {
            if (mGifStatusList.get(i).isChecked()) {
                item = new Cross_Program_Item();
                itemPreference = mGifStatusList.get(i).getItemPreference();

                item.setWork_time_type(itemPreference.getWork_time_type());
                // Both move fields are filled with the special text's database ID, not with the
                // preference's move values.
                item.setMove_in_type(mCrossSpecilTextList.get(i).getID());
                item.setMove_out_type(mCrossSpecilTextList.get(i).getID());
                item.setDiaplay_type(itemPreference.getDiaplay_type());
                item.setReverse_type(itemPreference.getReverse_type());

                item.setMove_speed(itemPreference.getMove_speed());
                item.setStay_time(itemPreference.getStay_time());

                item.setFont_size(itemPreference.getFont_size());
                item.setMini_cross_type(itemPreference.getMini_cross_type());
                item.setPtogram_type(itemPreference.getPtogram_type());
                item.setText_color(itemPreference.getText_color());
                item.setAnimation_color(itemPreference.getAnimation_color());

                //content
                Gson gson = new Gson();
                // The text content is stored as JSON; LoadData parses it back only when the stored
                // string is non-empty.
                item.setContent(gson.toJson(itemPreference.getPreference_Text_Item_Content()));

                //config json
                Cross_Program_Item_ConfigJson json_body = new Cross_Program_Item_ConfigJson();
                // The whole special-text entity is serialised. In edit mode LoadData reads it back
                // and uses only its ID to find the row again.
                String json_child = gson.toJson(mCrossSpecilTextList.get(i));
                json_body.setItemType(ConstList.emProgramItemType.SpecilText);
                json_body.setmCrossItemJson(json_child);

                item.setConfig_json(gson.toJson(json_body, Cross_Program_Item_ConfigJson.class));
                item_selectedlist.add(item);
            }
        }
        return item_selectedlist;
    }

    //**************************************************************************************//
    //                                   Loaddata                                           //
    //**************************************************************************************//

    private void LoadData() {
        // Fills the two parallel lists. In edit mode it then copies the stored program item's
        // settings into the preference of the matching row.
        Cross_Text_Normal crossTextNormal;
        Cross cross = new Cross(mSN);
        int type = cross.getCrossDotMatrixDisplay().getTypeID();

        //load default
        SharedPreferences config = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        mLanID = config.getInt("Language", 0);

        Gson gson = new Gson();
        String json_preference;
        switch (mProgramItemType) {
            case SpecilText:
                //text
                mCrossSpecilTextList.clear();
                // The file name comes from a string resource and is resolved under the assets
                // "Json/" folder.
                json_preference = AssetsUtils.getJson("Json/" + mContext.getString(R.string.json_preference_text_specil_filename), mContext.getApplicationContext());
                Preference_Animation_Item item = gson.fromJson(json_preference, Preference_Animation_Item.class);

                // Only rows flagged Visiable, in ascending ShowOrder. This order fixes adapter
                // positions, and the edit-mode search below runs over the same list.
                mCrossSpecilTextList = daoSession.queryBuilder(Cross_Text_Specil.class)
                        .where(Cross_Text_SpecilDao.Properties.Visiable.eq(true))
                        .orderAsc(Cross_Text_SpecilDao.Properties.ShowOrder)
                        .list();
                mGifStatusList.clear();

                // The JSON is parsed again for each row so every Gif_Status owns a separate
                // preference object. With 5 rows there are 5 objects, and setting a name or
                // restoring settings on row 3 leaves rows 0 to 4 otherwise untouched.
                for (int i = 0; i < mCrossSpecilTextList.size(); i++) {
                    Preference_Animation_Item itemPreference = gson.fromJson(json_preference, Preference_Animation_Item.class);
                    Gif_Status gifStatus = new Gif_Status(false, false, itemPreference);
                    mGifStatusList.add(gifStatus);
                }

                break;
            // Any other item type adds no rows, so a new adapter stays empty.
            default:
                break;
        }

        if (mEditNumber > 0) {
            // Finds the item being edited by the application's EditGUID plus this Number; unique()
            // yields null when none matches.
            Cross_Program_Item cross_program_item = daoSession.queryBuilder(Cross_Program_Item.class)
                    .where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID),
                        Cross_Program_ItemDao.Properties.Number.eq(mEditNumber))
                    .limit(1)
                    .unique();

            if (cross_program_item != null) {
                Cross_Program_Item_ConfigJson json_child = gson.fromJson(cross_program_item.getConfig_json(), Cross_Program_Item_ConfigJson.class);
                // Only the ID of the stored entity is used, so reading it as Cross_Text_Normal is
                // enough to recover it.
                crossTextNormal = gson.fromJson(json_child.getmCrossItemJson(), Cross_Text_Normal.class);
                int dbID = crossTextNormal.getID();
                mEditNumber_Index = -1;

                // Linear search by ID. If the stored special text is no longer visible, the index
                // stays -1 and nothing is restored or checked.
                for (int j = 0; j < mCrossSpecilTextList.size(); j++)
                    if (dbID == mCrossSpecilTextList.get(j).getID()) {
                        mEditNumber_Index = j;
                        break;
                    }

                if (mEditNumber_Index > -1) {
                    // Copies the stored values into that row's own preference object, which the
                    // edit-mode bind then uses for path, mini crosses and speed.
                    Preference_Animation_Item itemPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();

                    itemPreference.setWork_time_type(cross_program_item.getWork_time_type());
                    itemPreference.setMove_in_type(cross_program_item.getMove_in_type());
                    itemPreference.setMove_out_type(cross_program_item.getMove_out_type());
                    itemPreference.setDiaplay_type(cross_program_item.getDiaplay_type());
                    itemPreference.setReverse_type(cross_program_item.getReverse_type());
                    itemPreference.setMove_speed(cross_program_item.getMove_speed());
                    itemPreference.setStay_time(cross_program_item.getStay_time());
                    itemPreference.setFont_size(cross_program_item.getFont_size());
                    itemPreference.setMini_cross_type(cross_program_item.getMini_cross_type());
                    itemPreference.setPtogram_type(cross_program_item.getPtogram_type());
                    itemPreference.setText_color(cross_program_item.getText_color());
                    itemPreference.setAnimation_color(cross_program_item.getAnimation_color());


                    String content = cross_program_item.getContent();
                    // An empty stored content keeps the default content parsed from the asset
                    // file.
                    if (!content.isEmpty()) {
                        Preference_Text_Item_Content content_bean = gson.fromJson(content, Preference_Text_Item_Content.class);
                        itemPreference.setPreference_Text_Item_Content(content_bean);
                    }
                }
            }
        }
    }

    /*
     *        item  listener
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SpecilTextGif_Item_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.animation_gif_adapter_item, parent, false);
        SpecilTextGif_Item_ViewHolder holder = new SpecilTextGif_Item_ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecilTextGif_Item_ViewHolder holder, final int position) {

        // The row's position is kept on the view as its tag.
        holder.itemView.setTag(position);

        //is edit model?
        if (mEditNumber <= 0) {
            OnBindHolder_Add(holder, position);
        } else {
            OnBindHolder_Edit(holder, position);
        }
    }

    /*
     *     edit model
     */
    private void OnBindHolder_Edit(@NonNull SpecilTextGif_Item_ViewHolder holder, final int position) {

        // Edit-mode bind. It loads the row's GIFs from its preference and greys every row except
        // mEditNumber_Index. It then forces focus and check to that row alone, whatever state was
        // set before. With index 3, rows 0 to 2 get a white background and no check, while row 3
        // gets red, a check mark and a posted preference.
        GifDrawable gifDrawable;

        Gif_Status gifStatus;
        String path;

        gifStatus = mGifStatusList.get(position);
        Preference_Animation_Item itemPreference = gifStatus.getItemPreference();

        if (itemPreference != null) {

            // Reverse type 0 takes the NontReversed asset path; any other value takes the Reversed
            // path.
            if (itemPreference.getReverse_type() == 0) {
                path = mCrossSpecilTextList.get(position).getNontReversed();
            } else {
                path = mCrossSpecilTextList.get(position).getReversed();
            }

            // Mini cross type 0 hides both small crosses; any other value shows them with the
            // matching reversed or normal GIF.
            if (itemPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);

            } else {
                if (itemPreference.getReverse_type() == 0) {  //0 not reversed
                    try {
                        gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifDrawableDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross);
                        if (mEditNumber_Index != position) {
                            gifDrawable.mutate();
                            ColorMatrix blackandWhiteColorMatrix = new ColorMatrix();
                            // Zero saturation makes the colour matrix greyscale, so rows other
                            // than the edited one look inactive.
                            blackandWhiteColorMatrix.setSaturation(0);
                            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(blackandWhiteColorMatrix);
                            gifDrawable.setColorFilter(colorMatrixColorFilter);
                            // The same greyscale filter is applied to the lower cross so both
                            // crosses match.
                            gifDrawableDown.setColorFilter(colorMatrixColorFilter);
                        }
                        holder.gifMiniUp.setImageDrawable(gifDrawable);
                        holder.gifMiniDown.setImageDrawable(gifDrawableDown);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else { //1
                    try {
                        gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        // A drawable calls back one view only, so the lower mini cross gets its own.
                        GifDrawable gifDrawableDown = new GifDrawable(mContext.getResources(), R.drawable.mini_cross_reversed);
                        // Same greyscale treatment as the non-reversed branch, applied to the
                        // reversed cross GIFs.
                        if (mEditNumber_Index != position) {
                            gifDrawable.mutate();
                            ColorMatrix blackandWhiteColorMatrix = new ColorMatrix();
                            blackandWhiteColorMatrix.setSaturation(0);
                            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(blackandWhiteColorMatrix);
                            gifDrawable.setColorFilter(colorMatrixColorFilter);
                            gifDrawableDown.setColorFilter(colorMatrixColorFilter);
                        }
                        holder.gifMiniUp.setImageDrawable(gifDrawable);
                        holder.gifMiniDown.setImageDrawable(gifDrawableDown);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Shown only after both drawables are set. If loading threw, the views stay
                // visible with whatever image they held before.
                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }
            // The animation-type icon is never shown for special text.
            holder.img_animation_type.setVisibility(View.INVISIBLE);

            try {
                // Main GIF loaded from assets at the path chosen above; a failed load is only
                // printed, and the previous image stays.
                gifDrawable = new GifDrawable(mContext.getAssets(), path);
                int speed = itemPreference.getMove_speed();
                // The row whose ID is 2 maps move_speed through getflashSpeed; every other row
                // uses getSpeed.
                if (mCrossSpecilTextList.get(position).getID() == 2) {
                    gifDrawable.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getflashSpeed(speed));
                } else {
                    gifDrawable.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(speed));
                }
                // Greyscale again for every row except the edited one.
                if (mEditNumber_Index != position) {
                    gifDrawable.mutate();
                    ColorMatrix blackandWhiteColorMatrix = new ColorMatrix();
                    blackandWhiteColorMatrix.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(blackandWhiteColorMatrix);
                    gifDrawable.setColorFilter(colorMatrixColorFilter);
                }
                holder.gifMain.setImageDrawable(gifDrawable);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Recomputed on every bind, so in edit mode only the stored row can be focused or checked,
        // and with index -1 none is.
        mGifStatusList.get(position).setFocus(mEditNumber_Index == position);
        mGifStatusList.get(position).setChecked(mEditNumber_Index == position);

        if (mGifStatusList.get(position).isFocus()) {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.itemMain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Runs each time the edited row is bound, including after NotifyDateChanged rebinds it, so
        // the settings panel receives the latest preference each time.
        if (mGifStatusList.get(position).isChecked()) {
            holder.img_checked.setVisibility(View.VISIBLE);
            //altering the data after modification(UI), sent to the next page
            Gson gson = new Gson();
            // Here mEditNumber_Index equals position, because only that row can be checked.
            Preference_Animation_Item editedPreference = mGifStatusList.get(mEditNumber_Index).getItemPreference();
            // Sets the name shown on the panel from the entity's field for the current language.
            switch (mLanID) {
                case 0://fr
                    editedPreference.setName(mCrossSpecilTextList.get(mEditNumber_Index).getFranceName());
                    break;
                case 1: //IT
                    editedPreference.setName(mCrossSpecilTextList.get(mEditNumber_Index).getItalianoName());
                    break;
                case 2: //English
                    editedPreference.setName(mCrossSpecilTextList.get(mEditNumber_Index).getEnglishName());
                    break;
                case 3: //Nederlands
                    editedPreference.setName(mCrossSpecilTextList.get(mEditNumber_Index).getNederlandsName());
                    break;
                default:
                    break;
            }
            // The speed and stay-time cards follow the special text's enable flags.
            editedPreference.setCard_speed(mCrossSpecilTextList.get(mEditNumber_Index).getIsSpeedEnable());
            editedPreference.setCard_stay_time(mCrossSpecilTextList.get(mEditNumber_Index).getIsDelayEnable());
            String json_Preeference = gson.toJson(editedPreference);
            // Posts the preference JSON over EventBus, tagged with this adapter as sender and
            // ProgramItemPreferenceFr as target.
            EventBus.getDefault().post(new MessageEvent("SpecilTextGifAdapter", "ProgramItemPreferenceFr", json_Preeference));
        } else {
            holder.img_checked.setVisibility(View.INVISIBLE);
        }
    }

    /*
     *     add model
     */
    private void OnBindHolder_Add(@NonNull SpecilTextGif_Item_ViewHolder holder, final int position) {

        // Add-mode bind. The display comes purely from the row's Gif_Status, with no greyscale
        // filter. The tap listener below is what changes focus and check.
        GifDrawable gifDrawable;

        Gif_Status gifStatus = mGifStatusList.get(position);
        Preference_Animation_Item itemPreference = gifStatus.getItemPreference();
        String path;

        if (itemPreference != null) {
            if (itemPreference.getReverse_type() == 0) {
                path = mCrossSpecilTextList.get(position).getNontReversed();
            } else {
                path = mCrossSpecilTextList.get(position).getReversed();
            }
            if (itemPreference.getMini_cross_type() == 0) {
                holder.gifMiniUp.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);

            } else {
                if (itemPreference.getReverse_type() == 0) {  //0 not reversed
                    // Plain resource images here, unlike edit mode, which builds separate
                    // GifDrawables so it can filter them.
                    holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                    holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                } else { //1
                    holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                    holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                }
                holder.gifMiniUp.setVisibility(View.VISIBLE);
                holder.gifMiniDown.setVisibility(View.VISIBLE);
            }
            holder.img_animation_type.setVisibility(View.INVISIBLE);

            try {
                // Same asset path and speed rule as edit mode: ID 2 uses getflashSpeed, every
                // other row uses getSpeed.
                gifDrawable = new GifDrawable(mContext.getAssets(), path);
                int speed = itemPreference.getMove_speed();
                if (mCrossSpecilTextList.get(position).getID() == 2) {
                    gifDrawable.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getflashSpeed(speed));
                } else {
                    gifDrawable.setSpeed(((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(speed));
                }

                holder.gifMain.setImageDrawable(gifDrawable);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Red background marks the focused row, white all others.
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

        // A fresh listener is set on each bind and captures that bind's position.
        holder.gifMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first tap on a row only focuses it; a second tap on the focused row toggles
                // its check. Starting from nothing, tapping row 2 focuses it; tapping row 2 again
                // checks it and sets mLastCheckedIndex to 2. Tapping row 5 moves focus but leaves
                // row 2 checked; tapping row 5 again unchecks row 2 and checks row 5.
                if (mCurrentIndex != -1 && mCurrentIndex != position) {
                    // The rebind runs on a later layout pass, so it already sees the old row's
                    // focus cleared.
                    notifyItemChanged(mCurrentIndex);
                    mGifStatusList.get(mCurrentIndex).setFocus(false);
                }

                if (mGifStatusList.get(position).isFocus()) {
                    // Clearing the earlier check keeps at most one row checked.
                    if (mLastCheckedIndex != -1 && mLastCheckedIndex != position) {
                        mGifStatusList.get(mLastCheckedIndex).setChecked(false);
                        notifyItemChanged(mLastCheckedIndex);
                    }
                    // Toggles, so a second tap on a checked, focused row unchecks it and resets
                    // mLastCheckedIndex to -1.
                    mGifStatusList.get(position).setChecked(!mGifStatusList.get(position).isChecked());

                    if (mGifStatusList.get(position).isChecked()) {
                        mLastCheckedIndex = position;
                    } else {
                        mLastCheckedIndex = -1;
                    }
                }

                mCurrentIndex = position;
                // Focus is set on every tap, even on the row that already had it.
                mGifStatusList.get(mCurrentIndex).setFocus(true);

                notifyItemChanged(mCurrentIndex);

                //altering the data after modification(UI), sent to the next page
                Gson gson = new Gson();
                // The tapped row's preference is named and posted on every tap, including a tap
                // that unchecks it.
                Preference_Animation_Item focusedPreference = mGifStatusList.get(mCurrentIndex).getItemPreference();
                switch (mLanID) {
                    case 0://fr
                        focusedPreference.setName(mCrossSpecilTextList.get(mCurrentIndex).getFranceName());
                        break;
                    case 1: //IT
                        focusedPreference.setName(mCrossSpecilTextList.get(mCurrentIndex).getItalianoName());
                        break;
                    case 2: //English
                        focusedPreference.setName(mCrossSpecilTextList.get(mCurrentIndex).getEnglishName());
                        break;
                    case 3: //Nederlands
                        focusedPreference.setName(mCrossSpecilTextList.get(mCurrentIndex).getNederlandsName());
                        break;
                    default:
                        break;
                }
                focusedPreference.setCard_speed(mCrossSpecilTextList.get(mCurrentIndex).getIsSpeedEnable());
                focusedPreference.setCard_stay_time(mCrossSpecilTextList.get(mCurrentIndex).getIsDelayEnable());
                String json_item = gson.toJson(focusedPreference);
                EventBus.getDefault().post(new MessageEvent("SpecilTextGifAdapter", "ProgramItemPreferenceFr", json_item));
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
        // Nothing to scroll to in add mode or when the stored row was not found.
        if (mEditNumber > 0 && mEditNumber_Index > -1)
            recyclerView.scrollToPosition(mEditNumber_Index);
    }

    @Override
    public int getItemCount() {
        // mGifStatusList is built with one entry per special text, so it has the same length.
        return mCrossSpecilTextList.size();
    }

    /**
     * Replaces a whole row preference with one parsed from the given JSON, then rebinds that row.
     * Edit mode targets mEditNumber_Index and add mode targets mCurrentIndex. The add-mode branch
     * needs a row to have been tapped first, since mCurrentIndex is -1 until then. The rebind
     * reloads the GIF path, speed and mini crosses from the new values, and in edit mode it posts
     * the preference again.
     */
    public void NotifyDateChanged(String json) {
        if (mEditNumber > 0) {
            Preference_Animation_Item item = new Gson().fromJson(json, Preference_Animation_Item.class);
            mGifStatusList.get(mEditNumber_Index).setItemPreference(item);
            this.notifyItemChanged(mEditNumber_Index);

        } else {
            Preference_Animation_Item item = new Gson().fromJson(json, Preference_Animation_Item.class);
            mGifStatusList.get(mCurrentIndex).setItemPreference(item);
            this.notifyItemChanged(mCurrentIndex);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
