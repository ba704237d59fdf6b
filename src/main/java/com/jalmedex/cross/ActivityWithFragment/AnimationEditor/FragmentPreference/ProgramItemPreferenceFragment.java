/*
 * Shows an editing panel for one program item and keeps its settings as a JSON string of a
 * Preference_Animation_Item. A MessageEvent addressed to this fragment's tag supplies that JSON;
 * the panel then shows or hides each card and fills the switches, seek bars, font toggles and text
 * fields from it. Each user change parses the stored JSON, changes one field, serializes it back
 * and posts the whole item to the target fragment picked from the item type. The view must be
 * bound before the listeners are attached. Controls post nothing until the first message has
 * arrived.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentPreference;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;
import com.jalmedex.cross.socketlib.utils.BitmapUtil;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramItemPreferenceFragment extends Fragment {
    private static final String TAG = "ProgramItemPreferenceFr";
    private static final String TAG_Inside = "ProgramItemPreferIns";
    private static final String TAG_Visiable = "ProgramItemPreferenceVi";

    @BindView(R.id.ll_Configs)
    LinearLayout ll_configs;

    @BindView(R.id.sw_static)
    Switch sw_static;

    @BindView(R.id.sw_mini_cross)
    Switch sw_mini_cross;

    @BindView(R.id.sw_reversed)
    Switch sw_reversed;

    @BindView(R.id.sw_in_out)
    Switch sw_in_out;

    @BindView(R.id.card_speed)
    CardView card_speed;

    @BindView(R.id.card_stay_time)
    CardView card_stay_time;

    @BindView(R.id.card_name)
    CardView card_name;

    @BindView(R.id.card_text1)
    CardView card_text1;

    @BindView(R.id.card_text2)
    CardView card_text2;

    @BindView(R.id.card_configs)
    CardView card_configs;

    @BindView(R.id.card_work_time_type)
    CardView card_work_time_type;

    @BindView(R.id.card_font_size)
    CardView card_font_size;

    @BindView(R.id.img_work_type)
    ImageView img_work_type;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_in_out)
    TextView tv_in_out;

    @BindView(R.id.seek_bar_delay_time)
    SignSeekBar seek_bar_delay_time;

    @BindView(R.id.seek_bar_speed)
    SignSeekBar seek_bar_speed;

    @BindView(R.id.editText1)
    EditText editText1;

    @BindView(R.id.editText2_Up)
    EditText editText2_Up;

    @BindView(R.id.editText2_Down)
    EditText editText2_Down;

    @BindView(R.id.groupFontChoices)
    SingleSelectToggleGroup groupFontChoices;

    @BindView(R.id.ll_display_type)
    LinearLayout ll_display_type;

    @BindView(R.id.ll_mini_cross_type)
    LinearLayout ll_mini_cross_type;

    @BindView(R.id.ll_reverse_type)
    LinearLayout ll_reverse_type;

    /**
     * Name of the fragment that receives this panel's updates. It stays empty for item types the
     * constructor's switch does not list.
     */
    String mTarget = "";

    /**
     * Last text the user typed into each field. Init_UI compares against these so an incoming
     * message does not overwrite a field whose text already matches.
     */
    String CurrentText = "";
    String CurrentText2_UP = "";
    String CurrentText2_Down = "";
    /**
     * Current item as JSON, and the only copy of the edited state. It is null until the first
     * message arrives and null again while Init_UI runs, and every listener below posts only when
     * it is non-null.
     */
    private String mMessage;
    /**
     * Read only at the end of Init_UI. A change made through setProgramListType shows up on the
     * next incoming message.
     */
    private ConstList.emProgramType mProgramListType = ConstList.emProgramType.Normal;
    ConstList.emProgramItemType mProgramItemType;
    private String mSN ;
    /**
     * Supplies the display's font sizes and text-size limits used to measure editText1. Created
     * and loaded either in the typed constructor or in onCreate.
     */
    private Cross mCross;
    /**
     * The system recreates the fragment through this constructor; onCreate then takes the type and
     * serial back from the arguments.
     */
    public ProgramItemPreferenceFragment() {
    }

    /**
     * Sets the item type, serial and target, and copies the type's ordinal and the serial into the
     * arguments so onCreate can rebuild the same state after the system recreates the fragment.
     */
    public ProgramItemPreferenceFragment(ConstList.emProgramItemType type,String mSN) {
        mProgramItemType = type;
        this.mSN = mSN;
        // Loaded once here so the dot-matrix limits are ready before any text is measured.
        mCross = new Cross(mSN,0);
        mCross.LoadDotMatrixDisplay();
        switch (type) {
            case Animation:
                mTarget = "AnimationGifFragment";
                break;
            case Time:
                mTarget = "TimeGifFragment";
                break;
            case Date:
                mTarget = "DateGifFragment";
                break;
            case Temperature:
                mTarget= "TemperatureGifFragment";
                break;
            case NormalText:
                mTarget= "NormalTextGifFragment";
                break;
            case SpecilText:
                mTarget= "SpecilTextGifFragment";
                break;
            // Any other type keeps mTarget as "", so posted events carry an empty target.
            default:
                break;
        }
        // The ordinal round-trip relies on emProgramItemType keeping the same constant order
        // between saving and restoring.
        Bundle bundle = new Bundle();
        bundle.putInt("mProgramType", type.ordinal());
        bundle.putString("mSN", mSN);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSN is non-null only when the typed constructor ran, so this branch restores state only
        // for a fragment built through the no-argument constructor.
        if (mSN == null && getArguments() != null) {
            mProgramItemType = ConstList.emProgramItemType.values()[getArguments().getInt("mProgramType")];
            mSN = getArguments().getString("mSN");
            mCross = new Cross(mSN,0);
            mCross.LoadDotMatrixDisplay();
            // Each type's target, as the switch above names it, is the type's name + "GifFragment".
            mTarget = mProgramItemType.name() + "GifFragment";
        }
    }


    /**
     * ButterKnife routes all four switches here. Each case follows the same steps: parse mMessage,
     * set one field, re-serialize and post. When mMessage is null the toggle is ignored, which
     * also happens while Init_UI sets the switches.
     */
    @OnCheckedChanged({R.id.sw_mini_cross, R.id.sw_reversed, R.id.sw_static, R.id.sw_in_out})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A new Gson per call; the item is rebuilt from the JSON each time, so there is no shared
        // object to keep in sync.
        Gson gson = new Gson();
        switch (buttonView.getId()) {
            case R.id.sw_mini_cross:
                if (mMessage != null) {
                    Log.d(TAG, "sw_mini_cross" + isChecked);
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.setMini_cross_type(isChecked?1:0);
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
                break;
            case R.id.sw_in_out:
                if (mMessage != null) {
                    Log.d(TAG, "sw_in_out" + isChecked);
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    // The mapping is inverted. Checked means inside and stores 0, unchecked stores
                    // 1, and Init_UI checks the switch when the value is 0.
                    item.setWork_time_type(isChecked ? 0:1);
                    if (isChecked) {
                        img_work_type.setImageResource(R.drawable.work_type_int);
                        tv_in_out.setText(R.string.i18n_work_type_title_inside);

                    } else {
                        img_work_type.setImageResource(R.drawable.work_type_out);
                        tv_in_out.setText(R.string.i18n_work_type_title_outside);

                    }
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
                break;
            case R.id.sw_reversed:
                if (mMessage != null) {
                    Log.d(TAG, "sw_reversed" + isChecked);
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.setReverse_type(isChecked?1:0);
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
                break;
            case R.id.sw_static:
                if (mMessage != null) {
                    Log.d(TAG, "sw_static" + isChecked);
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.setDiaplay_type(isChecked?1:0);
                    // Only for program type 242 does the static switch also swap which timing card
                    // is shown. For example, checked sets card_stay_time true, card_speed false,
                    // shows the stay-time card and hides the speed card. Unchecked does the
                    // reverse. Both flags go into the posted JSON so the next Init_UI keeps the
                    // same choice.
                    if (item.getPtogram_type() == 242) {
                        item.setCard_speed((!isChecked));
                        item.setCard_stay_time(isChecked);
                        if(isChecked)
                        {
                            card_speed.setVisibility(View.GONE);
                            card_stay_time.setVisibility(View.VISIBLE);
                        }
                        else{
                            card_speed.setVisibility(View.VISIBLE);
                            card_stay_time.setVisibility(View.GONE);
                        }
                    }
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root_view = inflater.inflate(R.layout.fragment_program_item_preference, null);

        // Binding has to come first, because InitView uses the bound views.
        BindActivity(root_view);
        InitView(root_view);
        return root_view;
    }

    private void InitView(View root_view) {

        // Registered when the view is built and unregistered only in onDestroy, so a view rebuilt
        // from the back stack finds it still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Stays invisible until a message reaches Init_UI, so the user cannot change controls that
        // have no item behind them.
        ll_configs.setVisibility(View.INVISIBLE);
        // Both seek bars run from 0 to 4 in four sections and start at 3. The integer progress is
        // stored directly: move_speed here, stay_time below.
        seek_bar_speed.getConfigBuilder()
                .min(0)
                .max(4)
                .progress(3)
                .sectionCount(4)
                .thumbColor(ContextCompat.getColor(getContext(), R.color.color_blue))
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .sectionTextSize(16)
                .sectionTextPosition(2)
                .build();
        seek_bar_speed.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
            }

            // Only this final callback posts, so a drag sends one update with the settled value
            // rather than one per step.
            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (mMessage != null) {
                    Gson gson = new Gson();
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.setMove_speed(progress);
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
            }

        });

        // Same 0–4 scale as the speed bar. Init_UI later moves the thumb to the item's stay_time.
        seek_bar_delay_time.getConfigBuilder()
                .min(0)
                .max(4)
                .progress(3)
                .sectionCount(4)
                .thumbColor(ContextCompat.getColor(getContext(), R.color.color_blue))
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .sectionTextSize(16)
                .sectionTextPosition(2)
                .build();
        seek_bar_delay_time.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
            }

            // Posts the settled position as stay_time, for example 2 when the thumb ends on the
            // third mark.
            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (mMessage != null) {
                    Gson gson = new Gson();
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.setStay_time(progress);
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
            }

        });
        //根据键盘的实时输入、显示字节是否超界
        editText1.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //监听前的文本
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Before storing the text, the watcher measures how wide editText1 would render
                // with the item's font settings and trims it if it exceeds the display's maximum
                // width.
                if (mMessage != null) {
                    String s = editText1.getText().toString();
                    Gson gson = new Gson();
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    // Defaults used when the display returns no dot-matrix data: size 12, width
                    // 2048, height 24. A font code other than 1, 2 or 3 also keeps size 12.
                    int font_size = 12;
                    int ImageWidthMax = 2048;
                    int ImageHeightMax = 24;
                    if (mCross.getCrossDotMatrixDisplay() != null) {
                        if (item.getPreference_Text_Item_Content().getFontSize() == 1) {
                            font_size = mCross.getCrossDotMatrixDisplay().getFont1Size();
                        } else if (item.getPreference_Text_Item_Content().getFontSize() == 2) {
                            font_size = mCross.getCrossDotMatrixDisplay().getFont2Size();
                        } else if (item.getPreference_Text_Item_Content().getFontSize() == 3) {
                            font_size = mCross.getCrossDotMatrixDisplay().getFont3Size();
                        }
                        ImageHeightMax = mCross.getCrossDotMatrixDisplay().getMaxTextHeight();
                        ImageWidthMax = mCross.getCrossDotMatrixDisplay().getMaxTextWidth();
                    }


                    // BitmapUtil keeps these settings in static state, so they must all be set
                    // before writeImageWidth measures the string.
                    BitmapUtil.setReverse_type(item.getReverse_type());
                    BitmapUtil.setFont_size(font_size);
                    BitmapUtil.setFont_Underline(item.getPreference_Text_Item_Content().getUnderline());
                    BitmapUtil.setIsBold(item.getPreference_Text_Item_Content().getBold());
                    BitmapUtil.setIsItalic(item.getPreference_Text_Item_Content().getItalic());
                    BitmapUtil.setText_ImagH_Max(ImageHeightMax );
                    BitmapUtil.setText_ImagW_Max(ImageWidthMax);
                    // Example: if the maximum width is 96 and the typed text measures 100, the
                    // branch below removes characters. Otherwise the text is stored unchanged.
                    if (BitmapUtil.writeImageWidth(s,getContext()) > ImageWidthMax) {
                        editStart = editText1.getSelectionStart();
                        editEnd = editText1.getSelectionEnd();
                        // Removes the character before the cursor, together with any selected
                        // range. Editing the Editable here, and the setText that follows, runs
                        // this watcher again, so the shortened text is measured once more.
                        editable.delete(editStart - 1, editEnd);
                        editText1.setText(editable);
                        // setText leaves the cursor at the start, so it is moved back to the end
                        // of the kept text.
                        editText1.setSelection(editable.length());//设置光标在最后
                        CurrentText = editText1.getText().toString();
                        item.getPreference_Text_Item_Content().setText(editable.toString());
                        mMessage = gson.toJson(item);
                        EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                    } else {
                        CurrentText = editText1.getText().toString();
                        item.getPreference_Text_Item_Content().setText(editable.toString());
                        mMessage = gson.toJson(item);
                        EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                    }


                }

            }
        });


        // The two text2 fields are stored without any width check, unlike editText1.
        editText2_Up.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mMessage != null) {
                    CurrentText2_UP = editText2_Up.getText().toString();
                    Gson gson = new Gson();
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.getPreference_Text_Item_Content().setText2_Up(editable.toString());
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
            }
        });
        editText2_Down.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mMessage != null) {
                    CurrentText2_Down = editText2_Down.getText().toString();
                    Gson gson = new Gson();
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.getPreference_Text_Item_Content().setText2_Down(editable.toString());
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
            }
        });

        // font sizes: 1 = small, 2 = middle, 3 = big
        groupFontChoices.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup MyToggleGroup, int checkedId) {
                // Starts at 2, so choice_middle and any other id give the middle size. Only
                // choice_small (1) and choice_big (3) change it.
                int font_size = 2;
                switch (checkedId)
                {
                    case R.id.choice_small:
                        font_size = 1;
                        break;
                    case R.id.choice_big:
                        font_size = 3;
                        break;

                }
                // Both the item's font size and the text content's font size get the same code, so
                // Init_UI and the editText1 measurement agree.
                if (mMessage != null) {
                    Gson gson = new Gson();
                    Preference_Animation_Item item = gson.fromJson(mMessage, Preference_Animation_Item.class);
                    item.setFont_size(font_size);
                    // Text is measured (editText1) and sent in the text content's font size.
                    item.getPreference_Text_Item_Content().setFontSize(font_size);
                    mMessage = gson.toJson(item);
                    EventBus.getDefault().post(new MessageEvent(TAG, mTarget, mMessage));
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in InitView; after this the fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    //在主线程中接收 Message 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reacts only to events addressed to this fragment's tag. Its own posts carry mTarget,
        // which ends in "GifFragment", so it never handles what it sent.
        if (event.getTarget().equals(TAG)) {
            String message =event.getMessage();
            // Clearing mMessage first makes every listener fired by Init_UI's setChecked, check
            // and setText post nothing. The new JSON becomes current only after the UI matches it.
            mMessage = null;
            Init_UI(message);
            mMessage = message;
        }
        // An event for this tag hides the whole panel until the next item message.
        if (event.getTarget().equals(TAG_Visiable)) {
            ll_configs.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Affects only later calls to Init_UI; a panel already shown is not redrawn.
     */
    public void  setProgramListType(ConstList.emProgramType type)
    {
        mProgramListType =type;

    }

    /**
     * Called only from onMessageEvent, while mMessage is null. Each flag in the item decides
     * whether its card or row is VISIBLE or GONE, then the matching controls are set from the
     * item's values.
     */
    private void Init_UI(String message) {
        Gson gson = new Gson();
        Preference_Animation_Item item = gson.fromJson(message, Preference_Animation_Item.class);
        ll_configs.setVisibility(View.VISIBLE);

        if (item.getCard_name()) {
            card_name.setVisibility(View.VISIBLE);
            tv_name.setText(item.getName());
        } else {
            card_name.setVisibility(View.GONE);
        }
        if (item.getCard_work_time_type()) {
            card_work_time_type.setVisibility(View.VISIBLE);
            // Same inverted mapping as the switch handler: a work_time_type of 0 checks the switch
            // and shows the inside image and title.
            sw_in_out.setChecked(item.getWork_time_type() == 0);
            if (item.getWork_time_type() == 0) {
                img_work_type.setImageResource(R.drawable.work_type_int);
                tv_in_out.setText(R.string.i18n_work_type_title_inside);

            } else {
                img_work_type.setImageResource(R.drawable.work_type_out);
                tv_in_out.setText(R.string.i18n_work_type_title_outside);

            }
        } else {
            card_work_time_type.setVisibility(View.GONE);
        }

        if (item.getCard_font_size()) {
            card_font_size.setVisibility(View.VISIBLE);
            // Codes 1, 2 and 3 select a toggle; any other value leaves the group's current choice
            // as it is.
            int font_size = item.getFont_size();
            switch (font_size)
            {
                case 1:
                    groupFontChoices.check(R.id.choice_small);
                    break;
                case 2:
                    groupFontChoices.check(R.id.choice_middle);
                    break;
                case 3:
                    groupFontChoices.check(R.id.choice_big);
                    break;

            }
        } else {
            card_font_size.setVisibility(View.GONE);
        }



        if (item.getCard_text1()) {
            card_text1.setVisibility(View.VISIBLE);
        } else {
            card_text1.setVisibility(View.GONE);
        }
        if (item.getCard_text2()) {
            card_text2.setVisibility(View.VISIBLE);
        } else {
            card_text2.setVisibility(View.GONE);
        }
        if (item.getCard_configs()) {
            card_configs.setVisibility(View.VISIBLE);
        } else {
            card_configs.setVisibility(View.GONE);
        }

        if (item.getLl_display_type()) {
            ll_display_type.setVisibility(View.VISIBLE);
            sw_static.setChecked(item.getDiaplay_type() == 1);

        } else {
            ll_display_type.setVisibility(View.GONE);
        }

        if (item.getLl_mini_cross_type()) {
            ll_mini_cross_type.setVisibility(View.VISIBLE);
            // Any non-zero mini_cross_type shows as checked. Reverse and display types count as
            // checked only when equal to 1. For example, a value of 2 checks the mini-cross switch
            // but leaves the reverse switch off.
            sw_mini_cross.setChecked(item.getMini_cross_type() != 0);

        } else {
            ll_mini_cross_type.setVisibility(View.GONE);
        }
        if (item.getLl_reverse_type()) {
            ll_reverse_type.setVisibility(View.VISIBLE);
            sw_reversed.setChecked(item.getReverse_type() == 1);

        } else {
            ll_reverse_type.setVisibility(View.GONE);
        }

        // Rebuilding the config moves the thumb to the stored value. Any callback this fires sees
        // mMessage null and posts nothing.
        if (item.getCard_speed()) {
            card_speed.setVisibility(View.VISIBLE);
            seek_bar_speed.getConfigBuilder()
                    .progress(item.getMove_speed())
                    .build();

        } else {
            card_speed.setVisibility(View.GONE);
        }



        if (item.getCard_stay_time()) {
            card_stay_time.setVisibility(View.VISIBLE);
            seek_bar_delay_time.getConfigBuilder()
                    .progress(item.getStay_time())
                    .build();
        } else {
            card_stay_time.setVisibility(View.GONE);
        }

        // Text is applied only when its card is shown, so a hidden field keeps whatever it held.
        if(item.getCard_text1())
        {
            String s = editText1.getText().toString();
            String content = item.getPreference_Text_Item_Content().getText();
            // Rewrites the field unless its text and the incoming content both equal the last
            // typed text. For example, CurrentText "AB", field "AB", content "AB" leaves the
            // cursor alone, while content "ABC" replaces the field. A null content is shown as an
            // empty field.
            if(!CurrentText.equals(s) ||!CurrentText.equals(content)  )
            {
                if(content==null)
                {
                    content = "";
                }
                editText1.setText(content);
            }
        }

        if(item.getCard_text2())
        {
            String s = editText2_Up.getText().toString();
            String content = item.getPreference_Text_Item_Content().getText2_Up();
            if(!CurrentText2_UP.equals(s) ||!CurrentText2_UP.equals(content)  )
            {
                if(content ==null)
                {
                    content = "";
                }
                editText2_Up.setText(content);
                // Unlike editText1, these fields put the cursor at the end after a rewrite.
                editText2_Up.setSelection(content.length());
            }

            s = editText2_Down.getText().toString();
            content = item.getPreference_Text_Item_Content().getText2_Down();
            if(!CurrentText2_Down.equals(s) ||!CurrentText2_Down.equals(content)  )
            {
                if(content ==null)
                {
                    content = "";
                }
                editText2_Down.setText(content);
                editText2_Down.setSelection(content.length());
            }
        }
        // Runs last, so for the Specil list type the work-time card stays hidden even when the
        // item's flag showed it above.
        switch (mProgramListType)
        {
            case Specil:
                card_work_time_type.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


    private void BindActivity(View root_view) {
        ButterKnife.bind(this, root_view);
    }

}
