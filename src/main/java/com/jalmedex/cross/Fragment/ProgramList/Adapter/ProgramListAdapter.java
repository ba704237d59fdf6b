/*
 * Binds each entry of a cross program's item list to a row of a RecyclerView, and lets the user
 * reorder, delete and, while editing, open those entries. For every row, the item's config_json is
 * parsed with Gson into a Cross_Program_Item_ConfigJson. Its inner JSON is then parsed into a bean
 * for the item's kind, and that bean names the GIF asset the row plays, at a speed the application
 * derives from the item's settings. The item list held by mCross is shared state: binding reads
 * it, while onItemMove and onItemDissmiss change it, renumber it and write it back through the
 * DaoSession. LoadAllData asks the Cross to reload that list.
 */
package com.jalmedex.cross.Fragment.ProgramList.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.AnimationEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.DateEditor.DateEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.NormalTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.SpecilTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.TemperatureEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.TimeEditorActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Date;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Temperature;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Specil;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Time;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;

import java.io.IOException;
import java.util.Collections;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Rows come from mCross's program item list, and each row's index in that list is its display
 * position.
 */
public class ProgramListAdapter extends RecyclerView.Adapter<ProgramList_Item_ViewHolder> {
    /**
     * Context used to inflate rows, read strings and colours, and open GIF assets; both
     * constructors set it.
     */
    private Context mContext;
    /**
     * Set only by the first constructor; nothing else in the adapter reads it.
     */
    private AppCompatActivity mActivity;
    /**
     * Host fragment that starts the editor activities, so their results come back to it; only the
     * second constructor sets it.
     */
    private Fragment mFragment;
    /**
     * Owner of the program whose item list is shown and changed; while it is null, getItemCount
     * reports 0.
     */
    private Cross mCross;
    /**
     * Used to persist reordered and deleted items; onItemMove skips its writes when this is null,
     * as it is after the first constructor.
     */
    private DaoSession daoSession;

    /**
     * Time of the last accepted click on any row's GIF, shared by all rows. An accepted click on
     * one row therefore also blocks clicks on every other row until MIN_CLICK_DELAY_TIME has
     * passed.
     */
    private long mStartTime = 0;

    /**
     * Sets only the context and activity and leaves mCross null, so the list shows no rows.
     */
    public ProgramListAdapter(Context context, AppCompatActivity activity, ConstList.DeviceListFragmentType type) {
        mContext = context;
        mActivity = activity;
    }

    /**
     * The fragment must already be attached, because its activity's application, a
     * JalmeDexApplication, supplies the DAO session.
     */
    public ProgramListAdapter(Context context, Fragment fragment, Cross cross) {
        // The adapter reads and mutates the item list held by this Cross, so changes made here are
        // visible to anything else that holds the same Cross.
        mContext = context;
        mFragment = fragment;
        mCross = cross;
        // The DAO session is fetched once here and reused by every later reorder and delete.
        daoSession = ((JalmeDexApplication) fragment.getActivity().getApplication()).getDaoSession();
    }

    @NonNull
    @Override
    public ProgramList_Item_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView, while
        // still applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_program_list_item, parent, false);
        return new ProgramList_Item_ViewHolder(view);
    }

    /**
     * Rebuilds every part of a recycled row from the item at this position. A row may carry state
     * from another item, so each branch below sets visibility, icons, drawable and radio selection
     * explicitly.
     */
    @Override
    public void onBindViewHolder(@NonNull ProgramList_Item_ViewHolder holder, int position) {
        // The font-size radio group and its three buttons are disabled, so the row shows the
        // stored size but the user cannot change it here.
        holder.groupFontChoices.setEnabled(false);
        holder.choice_small.setEnabled(false);
        holder.choice_middle.setEnabled(false);
        holder.choice_big.setEnabled(false);

        // Position indexes straight into the program's item list, which onItemMove and
        // onItemDissmiss keep in display order.
        final Cross_Program_Item crossProgramItem = mCross.getCross_Program().getCross_program_items().get(position);
        // Shows a 1-based row number: position 0 displays "1".
        holder.lblNo.setText1(position+1 + "");

        final int work_time_type = crossProgramItem.getWork_time_type();
        // The stored work_time_type is used as an ordinal of emWorkTimeType, so a value outside
        // that enum's range throws ArrayIndexOutOfBoundsException. Only TypeOut gets the "out"
        // label, colour and icon; every other value falls to "in".
        if(ConstList.emWorkTimeType.values()[work_time_type] == ConstList.emWorkTimeType.TypeOut)
        {
            holder.lblCheckInOut.setText1(mContext.getString(R.string.i18n_work_time_type_out));
            holder.lblCheckInOut.setFillColor(mContext.getResources().getColor(R.color.work_time_type_out));
            holder.imgWorkType.setImageResource(R.drawable.work_type_out);
        }
        else
        {
            holder.lblCheckInOut.setText1(mContext.getString(R.string.i18n_work_time_type_in));
            holder.lblCheckInOut.setFillColor(mContext.getResources().getColor(R.color.work_time_type_in));
            holder.imgWorkType.setImageResource(R.drawable.work_type_int);
        }

        // The program's type, not the item's, decides whether the work-type icon and label show. A
        // Specil program hides both; any other type shows them.
        if (mCross.getCross_Program().getType() == ConstList.emProgramType.Specil.ordinal()) {
            holder.imgWorkType.setVisibility(View.GONE);
            holder.lblCheckInOut.setVisibility(View.GONE);
        } else {
            holder.imgWorkType.setVisibility(View.VISIBLE);
            holder.lblCheckInOut.setVisibility(View.VISIBLE);
        }

        // program types are stored offset by 241
        final int type = crossProgramItem.getPtogram_type() - 241;
        // The offset value becomes an enum ordinal, e.g. stored 241 gives index 0, the first
        // emProgramItemType constant. Values below 241, or past the enum's size, throw
        // ArrayIndexOutOfBoundsException.
        final ConstList.emProgramItemType itemType = ConstList.emProgramItemType.values()[type];
        // Both bars show the stored value plus one, so a move speed of 0 shows progress 1 and a
        // stay time of 4 shows 5.
        holder.pbSpeed.setProgress(crossProgramItem.getMove_speed() + 1);
        holder.pbDelayTime.setProgress(crossProgramItem.getStay_time() + 1);

        final Cross_Program_Item_ConfigJson json;

        // The outer config is parsed on every bind. Its getmCrossItemJson string is parsed again
        // below into the bean for this item's kind.
        String config_json = crossProgramItem.getConfig_json();
        Gson gson = new Gson();
        json = gson.fromJson(config_json, Cross_Program_Item_ConfigJson.class);

        // The click listener that opens an editor is attached only while the application is in
        // editing mode.
        if (JalmeDexApplication.IsEditing) {
            holder.gifMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore clicks that come too quickly after the previous one
                    if ((System.currentTimeMillis() - mStartTime) < ConstList.MIN_CLICK_DELAY_TIME) {
                        return;
                    } else {
                        mStartTime = System.currentTimeMillis();
                    }

                    // itemType was fixed when the row was bound, so the editor opened matches the
                    // item shown at bind time. Every case sends the cross SN and the item's stored
                    // number as extras, keyed by string resources.
                    switch (itemType) {
                        case Animation: {
                            Intent intent = new Intent(mFragment.getActivity(), AnimationEditorActivity.class);
                            intent.putExtra(mContext.getString(R.string.app_Cross_SN), mCross.getSN());
                            intent.putExtra(mContext.getString(R.string.app_Cross_Program_Item_Nomber), crossProgramItem.getNumber());
                            // All six cases use the same request code,
                            // REQUEST_EditProgram_Edit_Animation, so the fragment gets that code
                            // back whichever editor was opened.
                            mFragment.startActivityForResult(intent, ConstList.REQUEST_EditProgram_Edit_Animation);
                        }
                        break;

                        case Time: {
                            Intent intent = new Intent(mFragment.getActivity(), TimeEditorActivity.class);
                            intent.putExtra(mContext.getString(R.string.app_Cross_SN), mCross.getSN());
                            intent.putExtra(mContext.getString(R.string.app_Cross_Program_Item_Nomber), crossProgramItem.getNumber());
                            mFragment.startActivityForResult(intent, ConstList.REQUEST_EditProgram_Edit_Animation);
                        }
                        break;

                        case Date: {
                            Intent intent = new Intent(mFragment.getActivity(), DateEditorActivity.class);
                            intent.putExtra(mContext.getString(R.string.app_Cross_SN), mCross.getSN());
                            intent.putExtra(mContext.getString(R.string.app_Cross_Program_Item_Nomber), crossProgramItem.getNumber());
                            mFragment.startActivityForResult(intent, ConstList.REQUEST_EditProgram_Edit_Animation);
                        }
                        break;
                        case Temperature: {
                            Intent intent = new Intent(mFragment.getActivity(), TemperatureEditorActivity.class);
                            intent.putExtra(mContext.getString(R.string.app_Cross_SN), mCross.getSN());
                            intent.putExtra(mContext.getString(R.string.app_Cross_Program_Item_Nomber), crossProgramItem.getNumber());
                            mFragment.startActivityForResult(intent, ConstList.REQUEST_EditProgram_Edit_Animation);
                        }
                        break;
                        case NormalText: {
                            Intent intent = new Intent(mFragment.getActivity(), NormalTextEditorActivity.class);
                            intent.putExtra(mContext.getString(R.string.app_Cross_SN), mCross.getSN());
                            intent.putExtra(mContext.getString(R.string.app_Cross_Program_Item_Nomber), crossProgramItem.getNumber());
                            mFragment.startActivityForResult(intent, ConstList.REQUEST_EditProgram_Edit_Animation);
                        }
                        break;
                        case SpecilText: {
                            Intent intent = new Intent(mFragment.getActivity(), SpecilTextEditorActivity.class);
                            intent.putExtra(mContext.getString(R.string.app_Cross_SN), mCross.getSN());
                            intent.putExtra(mContext.getString(R.string.app_Cross_Program_Item_Nomber), crossProgramItem.getNumber());
                            mFragment.startActivityForResult(intent, ConstList.REQUEST_EditProgram_Edit_Animation);
                        }
                        break;
                    }
                }
            });
        }

        // Sets the row's visuals for the item's kind: the type label, which widgets show, the
        // static and class icons, the GIF asset with its speed, and the font-size choice.
        switch (itemType) {
            case Animation: {
                holder.tvItemTypeName.setText(mContext.getString(R.string.i18n_program_type_animation));
                holder.groupFontChoices.setVisibility(View.INVISIBLE);
                holder.tvText.setVisibility(View.INVISIBLE);
                holder.gifMiniDown.setVisibility(View.INVISIBLE);
                holder.gifMiniUp.setVisibility(View.INVISIBLE);

                float animtaionSpeed;
                // Parses the inner config JSON as an animation bean, which supplies both the
                // animated and the static asset paths.
                final Cross_Animation aniamtion = gson.fromJson(json.getmCrossItemJson(), Cross_Animation.class);

                String res;
                // Display type 0 plays the animated asset at the speed the application maps from
                // move_speed, with the static icon unchecked. Any other value plays the static
                // asset at speed 1 with the icon checked.
                if (crossProgramItem.getDiaplay_type() == 0) {
                    res = aniamtion.getRes();
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                    holder.imgStatic.setImageResource(R.drawable.static_unchecked);
                } else {
                    res = aniamtion.getStaticRes();
                    holder.imgStatic.setImageResource(R.drawable.static_checked);
                    animtaionSpeed = 1;
                }

                // The random flag decides which of the two animation-class icons is lit: random
                // lights the class icon, otherwise the special icon is lit.
                if (aniamtion.getIsRandom()) {
                    holder.imgClassAnimation.setImageResource(R.drawable.class_animation_enable);
                    holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_disenable);
                } else {
                    holder.imgClassAnimation.setImageResource(R.drawable.class_animation_disenable);
                    holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_enable);
                }

                try {
                    // Loads the GIF from the app's assets by path. On IOException the stack trace
                    // is printed and no new drawable is set on gifMain.
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), res);
                    gifDrawable.setSpeed(animtaionSpeed);
                    holder.gifMain.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Time: {
                holder.tvItemTypeName.setText(mContext.getString(R.string.i18n_program_type_time));
                holder.groupFontChoices.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.INVISIBLE);

                float animtaionSpeed;
                final Cross_Time time = gson.fromJson(json.getmCrossItemJson(), Cross_Time.class);

                String res;
                // reverse_type 0 picks the normal asset and any other value the reversed one. Both
                // branches use the same speed, and the static icon is disabled either way.
                if (crossProgramItem.getReverse_type()== 0) {
                    res = time.getRes();
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                    holder.imgStatic.setImageResource(R.drawable.static_disenable);
                } else {
                    res = time.getReversedRes();
                    holder.imgStatic.setImageResource(R.drawable.static_disenable);
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                }

                // The mini-cross images on both sides are shown only when mini_cross_type is
                // nonzero. They use the reversed image whenever reverse_type is nonzero, so they
                // match the main asset.
                if (crossProgramItem.getMini_cross_type() == 0) {
                    holder.gifMiniDown.setVisibility(View.INVISIBLE);
                    holder.gifMiniUp.setVisibility(View.INVISIBLE);

                } else {
                    holder.gifMiniDown.setVisibility(View.VISIBLE);
                    holder.gifMiniUp.setVisibility(View.VISIBLE);

                    if (crossProgramItem.getReverse_type()== 0) {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                    } else {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                    }
                }

                // Time items light neither animation-class icon.
                holder.imgClassAnimation.setImageResource(R.drawable.class_animation_disenable);
                holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_disenable);

                try {
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), res);
                    // For any size other than 3, the drawable is given the bean's static frame ID
                    // and a stay duration that the application derives from the item's stay_time.
                    // Size 3 skips both calls.
                    if(time.getSize() != 3)
                    {
                        gifDrawable.setmStopIndex(time.getStaticFrameID());

                        int delatTime = crossProgramItem.getStay_time();
                        gifDrawable.setmStopTime(((JalmeDexApplication) JalmeDexApplication.getInstance()).getStayTime(delatTime));
                    }
                    gifDrawable.setSpeed(animtaionSpeed);
                    holder.gifMain.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The check is cleared first so a recycled row drops its old choice. font_size 1,
                // 2 and 3 select small, middle and big; any other value leaves nothing checked.
                holder.groupFontChoices.clearCheck();
                Log.d("test", " " + crossProgramItem.getFont_size());
                switch (crossProgramItem.getFont_size()) {
                    case 1:
                        holder.groupFontChoices.check(holder.choice_small.getId());
                        break;
                    case 2:
                        holder.groupFontChoices.check(holder.choice_middle.getId());
                        break;
                    case 3:
                        holder.groupFontChoices.check(holder.choice_big.getId());
                        break;
                }
            }
            break;
            case Date: {
                holder.tvItemTypeName.setText(mContext.getString(R.string.i18n_program_type_date));
                holder.groupFontChoices.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.INVISIBLE);

                float animtaionSpeed;
                final Cross_Date date = gson.fromJson(json.getmCrossItemJson(), Cross_Date.class);

                // Dates always use the bean's single asset; display_type changes only the static
                // icon, not the asset or the speed.
                String res = date.getRes();
                // With display_type 0 the static icon is always disabled, whatever the font size.
                // Otherwise font size 3 shows it unchecked and any other size shows it checked.
                if (crossProgramItem.getDiaplay_type()== 0) {
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                    if(crossProgramItem.getFont_size() == 3) {
                        holder.imgStatic.setImageResource(R.drawable.static_disenable);
                    }
                    else
                    {
                        holder.imgStatic.setImageResource(R.drawable.static_disenable);
                    }
                } else {
                    if(crossProgramItem.getFont_size() == 3) {
                        holder.imgStatic.setImageResource(R.drawable.static_unchecked);
                    }
                     else
                    {
                        holder.imgStatic.setImageResource(R.drawable.static_checked);

                    }
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                }

                // Same mini-cross rule as for time items: hidden when mini_cross_type is 0, and
                // the reversed image when reverse_type is nonzero.
                if (crossProgramItem.getMini_cross_type() == 0) {
                    holder.gifMiniDown.setVisibility(View.INVISIBLE);
                    holder.gifMiniUp.setVisibility(View.INVISIBLE);

                } else {
                    holder.gifMiniDown.setVisibility(View.VISIBLE);
                    holder.gifMiniUp.setVisibility(View.VISIBLE);

                    if (crossProgramItem.getReverse_type()== 0) {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                    } else {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                    }
                }

                holder.imgClassAnimation.setImageResource(R.drawable.class_animation_disenable);
                holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_disenable);

                try {
                    // The date asset plays at the mapped move speed, with no stop frame or stay
                    // time set.
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), res);
                    gifDrawable.setSpeed(animtaionSpeed);
                    holder.gifMain.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The font choice comes from the item's font_size field, mapped 1/2/3 to
                // small/middle/big.
                holder.groupFontChoices.clearCheck();
                Log.d("test", " " + crossProgramItem.getFont_size());
                switch (crossProgramItem.getFont_size()) {
                    case 1:
                        holder.groupFontChoices.check(holder.choice_small.getId());
                        break;
                    case 2:
                        holder.groupFontChoices.check(holder.choice_middle.getId());
                        break;
                    case 3:
                        holder.groupFontChoices.check(holder.choice_big.getId());
                        break;
                }
            }
            break;
            case Temperature: {

                holder.tvItemTypeName.setText(mContext.getString(R.string.i18n_program_type_temperature));
                holder.groupFontChoices.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.INVISIBLE);

                float animtaionSpeed;
                // Parsed the same way as the time bean and treated the same way: reverse_type
                // picks the asset, and size picks whether a stop frame is set.
                final Cross_Temperature temperature = gson.fromJson(json.getmCrossItemJson(), Cross_Temperature.class);

                String res;
                if (crossProgramItem.getReverse_type()== 0) {
                    res = temperature.getRes();
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                    holder.imgStatic.setImageResource(R.drawable.static_disenable);
                } else {
                    res = temperature.getReversedRes();
                    holder.imgStatic.setImageResource(R.drawable.static_disenable);
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());
                }

                // Mini-cross indicators follow the same mini_cross_type and reverse_type rules as
                // the other kinds.
                if (crossProgramItem.getMini_cross_type() == 0) {
                    holder.gifMiniDown.setVisibility(View.INVISIBLE);
                    holder.gifMiniUp.setVisibility(View.INVISIBLE);

                } else {
                    holder.gifMiniDown.setVisibility(View.VISIBLE);
                    holder.gifMiniUp.setVisibility(View.VISIBLE);

                    if (crossProgramItem.getReverse_type()== 0) {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                    } else {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                    }
                }

                holder.imgClassAnimation.setImageResource(R.drawable.class_animation_disenable);
                holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_disenable);

                try {
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), res);
                    // As with time items, every size except 3 gets the bean's static frame ID and
                    // the stay duration mapped from stay_time.
                    if(temperature.getSize() != 3)
                    {
                        gifDrawable.setmStopIndex(temperature.getStaticFrameID());

                        int delatTime = crossProgramItem.getStay_time();
                        gifDrawable.setmStopTime(((JalmeDexApplication) JalmeDexApplication.getInstance()).getStayTime(delatTime));
                    }
                    gifDrawable.setSpeed(animtaionSpeed);
                    holder.gifMain.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Temperature rows also take the radio choice from the item's font_size.
                holder.groupFontChoices.clearCheck();
                Log.d("test", " " + crossProgramItem.getFont_size());
                switch (crossProgramItem.getFont_size()) {
                    case 1:
                        holder.groupFontChoices.check(holder.choice_small.getId());
                        break;
                    case 2:
                        holder.groupFontChoices.check(holder.choice_middle.getId());
                        break;
                    case 3:
                        holder.groupFontChoices.check(holder.choice_big.getId());
                        break;
                }
            }
            break;
            case NormalText: {

                holder.tvItemTypeName.setText(mContext.getString(R.string.i18n_program_type_normal_text));
                holder.groupFontChoices.setVisibility(View.VISIBLE);
                holder.tvText.setVisibility(View.VISIBLE);

                float animtaionSpeed;
                final Cross_Text_Normal text = gson.fromJson(json.getmCrossItemJson(), Cross_Text_Normal.class);
                // Normal text also parses the item's content string. Its bold flag and font size,
                // together with reverse_type, choose one of twelve asset names.
                final Preference_Text_Item_Content preference = gson.fromJson(crossProgramItem.getContent(), Preference_Text_Item_Content.class);
                String res;
                // Example: reverse_type 0, bold true, font size 2 gives getNontReversed_Middle_B.
                // A font size outside 1 to 3 gives an empty path, which is then passed to
                // GifDrawable.
                if (crossProgramItem.getReverse_type()== 0) {
                    if (!preference.getBold())
                        switch (preference.getFontSize()) {
                            case 1:
                                res = text.getNontReversed_Small();
                                break;
                            case 2:
                                res = text.getNontReversed_Middle();
                                break;
                            case 3:
                                res = text.getNontReversed_Big();
                                break;
                            default:
                                res = "";
                                break;
                        }
                    else
                        switch (preference.getFontSize()) {
                            case 1:
                                res = text.getNontReversed_Small_B();
                                break;
                            case 2:
                                res = text.getNontReversed_Middle_B();
                                break;
                            case 3:
                                res = text.getNontReversed_Big_B();
                                break;
                            default:
                                res = "";
                                break;
                        }
                } else {
                    if (!preference.getBold())
                        switch (preference.getFontSize()) {
                            case 1:
                                res = text.getReversed_Small();
                                break;
                            case 2:
                                res = text.getReversed_Middle();
                                break;
                            case 3:
                                res = text.getReversed_Big();
                                break;
                            default:
                                res = "";
                                break;
                        }
                    else
                        switch (preference.getFontSize()) {
                            case 1:
                                res = text.getReversed_Small_B();
                                break;
                            case 2:
                                res = text.getReversed_Middle_B();
                                break;
                            case 3:
                                res = text.getReversed_Big_B();
                                break;
                            default:
                                res = "";
                                break;
                        }
                }

                // Normal text always shows the static icon as disabled.
                holder.imgStatic.setImageResource(R.drawable.static_disenable);
                //FlashSpeed!!!
                if (text.getID() == 2)
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getflashSpeed(crossProgramItem.getMove_speed());
                else
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());


                // Mini-cross indicators are set up as for the other kinds.
                if (crossProgramItem.getMini_cross_type() == 0) {
                    holder.gifMiniDown.setVisibility(View.INVISIBLE);
                    holder.gifMiniUp.setVisibility(View.INVISIBLE);

                } else {
                    holder.gifMiniDown.setVisibility(View.VISIBLE);
                    holder.gifMiniUp.setVisibility(View.VISIBLE);

                    if (crossProgramItem.getReverse_type()== 0) {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                    } else {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                    }
                }

                holder.imgClassAnimation.setImageResource(R.drawable.class_animation_disenable);
                holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_disenable);

                try {
                    // Loads the chosen text asset; an empty or missing path ends in the
                    // IOException handler.
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), res);
                    gifDrawable.setSpeed(animtaionSpeed);
                    holder.gifMain.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Unlike time, date and temperature rows, the font radio here reflects the font
                // size in the content preference, not the item's font_size field.
                holder.groupFontChoices.clearCheck();
                switch (preference.getFontSize()) {
                    case 1:
                        holder.groupFontChoices.check(holder.choice_small.getId());
                        break;
                    case 2:
                        holder.groupFontChoices.check(holder.choice_middle.getId());
                        break;
                    case 3:
                        holder.groupFontChoices.check(holder.choice_big.getId());
                        break;
                }
                // A missing text in the preference is shown as an empty string.
                if(preference.getText() == null)
                    holder.tvText.setText("");
                else
                    holder.tvText.setText(preference.getText());
            }
            break;
            case SpecilText: {
                // Special text hides the font choices, since its asset depends only on
                // reverse_type.
                holder.tvItemTypeName.setText(mContext.getString(R.string.i18n_program_type_specil_text));
                holder.groupFontChoices.setVisibility(View.INVISIBLE);
                holder.tvText.setVisibility(View.VISIBLE);

                float animtaionSpeed;
                final Cross_Text_Specil text = gson.fromJson(json.getmCrossItemJson(), Cross_Text_Specil.class);
                // The content preference here supplies only the upper and lower text lines shown
                // in the row.
                final Preference_Text_Item_Content preference = gson.fromJson(crossProgramItem.getContent(), Preference_Text_Item_Content.class);

                String res;
                // reverse_type 0 plays the normal asset and any other value plays the reversed
                // one.
                if (crossProgramItem.getReverse_type()== 0) {
                    res = text.getNontReversed();
                } else {
                    res = text.getReversed();
                }

                // The static icon is disabled, and a bean ID of 2 switches to the flash speed
                // mapping, as for normal text.
                holder.imgStatic.setImageResource(R.drawable.static_disenable);

                if (text.getID() == 2)
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getflashSpeed(crossProgramItem.getMove_speed());
                else
                    animtaionSpeed = ((JalmeDexApplication) JalmeDexApplication.getInstance()).getSpeed(crossProgramItem.getMove_speed());

                // Mini-cross indicators follow the same rules as the other kinds.
                if (crossProgramItem.getMini_cross_type() == 0) {
                    holder.gifMiniDown.setVisibility(View.INVISIBLE);
                    holder.gifMiniUp.setVisibility(View.INVISIBLE);

                } else {
                    holder.gifMiniDown.setVisibility(View.VISIBLE);
                    holder.gifMiniUp.setVisibility(View.VISIBLE);

                    if (crossProgramItem.getReverse_type()== 0) {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross);
                    } else {
                        holder.gifMiniUp.setImageResource(R.drawable.mini_cross_reversed);
                        holder.gifMiniDown.setImageResource(R.drawable.mini_cross_reversed);
                    }
                }

                holder.imgClassAnimation.setImageResource(R.drawable.class_animation_disenable);
                holder.imgSpecilAnimation.setImageResource(R.drawable.spacil_animation_disenable);

                try {
                    // Loads the chosen special-text asset; failures only print a stack trace.
                    GifDrawable gifDrawable = new GifDrawable(mContext.getAssets(), res);
                    gifDrawable.setSpeed(animtaionSpeed);
                    holder.gifMain.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Null lines become empty strings, so the row shows e.g. "A     B", or just the
                // five spaces when both are missing.
                String text1 = preference.getText2_Up() == null ? "" :  preference.getText2_Up();
                String text2 = preference.getText2_Down() == null ?  "" :  preference.getText2_Down();
                holder.tvText.setText(text1 + "     " + text2);
            }
            break;
        }
    }

    /**
     * Reports 0 when there is no Cross or no loaded program, so the list stays empty rather than
     * reading a missing list.
     */
    @Override
    public int getItemCount() {
        if (mCross != null && mCross.getCross_Program() != null)
            return mCross.getCross_Program().getCross_program_items().size();
        else
            return 0;
    }

    /**
     * Items交换位置
     *
     * @param fromPosition from position
     * @param toPosition   to position
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the shared list and then renumbers each one 1-based from its
        // new index. Example: moving 1 to 3 swaps them, then the item now at index 1 gets number 2
        // and the one at index 3 gets number 4. Both rows are saved only when a DAO session
        // exists.
        if (fromPosition != toPosition) {
            // Logs the stored numbers of both entries before the swap.
            Log.d("TAG", mCross.getCross_Program().getCross_program_items().get(fromPosition).getNumber() + "原始号码" + mCross.getCross_Program().getCross_program_items().get(toPosition).getNumber());
            Collections.swap(mCross.getCross_Program().getCross_program_items(), fromPosition, toPosition);

            // Numbers are position + 1, matching the label bound in onBindViewHolder.
            mCross.getCross_Program().getCross_program_items().get(fromPosition).setNumber(fromPosition +1);
            mCross.getCross_Program().getCross_program_items().get(toPosition).setNumber(toPosition + 1);
            if (daoSession != null)
                {
                    // insertOrReplace writes each renumbered item back, so the stored order
                    // follows the list.
                    daoSession.insertOrReplace(mCross.getCross_Program().getCross_program_items().get(fromPosition));
                    daoSession.insertOrReplace(mCross.getCross_Program().getCross_program_items().get(toPosition));
                }
            Log.d("TAG", fromPosition + "=》" + toPosition);
            // Logs the stored numbers after renumbering; they now equal toPosition+1 and
            // fromPosition+1.
            Log.d("TAG", mCross.getCross_Program().getCross_program_items().get(toPosition).getNumber() + "新号码"+ mCross.getCross_Program().getCross_program_items().get(fromPosition).getNumber());
        }
        // The move is reported to the RecyclerView even when both positions are equal and nothing
        // was swapped.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Items删除
     *
     * @param position 删除的位置
     */
    public void onItemDissmiss(int position) {
        // Items after the removed one are renumbered while the list still has its old indices.
        // Item i gets number i, its 1-based place once the entry at position is gone. Example:
        // removing index 1 of 4 renumbers index 2 to 2 and index 3 to 3, then deletes the row at
        // index 1.
        if (daoSession != null) {
            for (int i = position+1; i < mCross.getCross_Program().getCross_program_items().size(); i++) {
                mCross.getCross_Program().getCross_program_items().get(i).setNumber(i);
                daoSession.insertOrReplace(mCross.getCross_Program().getCross_program_items().get(i));
            }
            daoSession.delete(mCross.getCross_Program().getCross_program_items().get(position));
        }
        // Removal comes after renumbering and deletion, because both used the indices from before
        // the shift.
        mCross.getCross_Program().getCross_program_items().remove(position);
        // The program's count is set to the new list size and the program is saved, so its count
        // matches its items.
        mCross.getCross_Program().setCount(mCross.getCross_Program().getCross_program_items().size());
        daoSession.insertOrReplace(mCross.getCross_Program());
        // Reports the removal and then a full data change, so rebinding refreshes every row's
        // displayed number.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * While editing, the Cross loads the program identified by the application's EditGUID;
     * otherwise it is passed an empty string. Nothing happens without a Cross.
     */
    public void LoadAllData() {
        if (JalmeDexApplication.IsEditing) {
            if (mCross != null)
                mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            if (mCross != null)
                mCross.LoadProgramBy("");
        }
    }
    /**
     * Loads the program for an explicit GUID; does nothing without a Cross. Neither overload
     * notifies the RecyclerView of the reload.
     */
    public void LoadAllData(String guid) {
        if (mCross != null)
            mCross.LoadProgramBy(guid);
    }

}
