/*
 * Runs a multi-page screen that edits the brightness, the schedule and the outside display
 * settings of one device, identified by a serial number and a program GUID from the launching
 * intent, and then saves them. onCreate loads a Cross object in initEvent, builds the pager pages
 * in initView and wires up the pager and the two wheel pickers in initData. onClick routes each
 * tap by the current page. The schedule cells' TextView texts are the working copy of every time;
 * the picker callbacks keep them in order, and getProgramPlayTime reads them back into JSON on the
 * last page's Next. A Wi-Fi receiver, an EventBus subscription and a TCP client thread update two
 * status icons while the screen is open.
 */
package com.jalmedex.cross.socketlib;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.jalmedex.cross.BaseActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.aes.AESCipher;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.Interface.UpdateWifiListenner;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.Reciever.WifiReceiver;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime.SpecilWorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime.WorkDate;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime.WorkDateTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime.WorkDateTimePeriod;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.DayWorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WeekWorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WorkTimePeriod;
import com.jalmedex.cross.socketlib.adapter.ConfigPagerAdapter;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.entity.AnimSetBean;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.entity.NorTimeBean;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;
import com.jalmedex.cross.socketlib.utils.ToolUtil;
import com.jalmedex.cross.socketlib.viewUtils.CustomBaseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every handled view sets this activity as its click listener, so onClick identifies the tapped
 * control by view id, and by mCurrentPage when the tap is on a configuration page.
 */
public class ConfigActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "ConfigActivity";
    private Context mContext;
    private String mSN;
    private String mGUID;
    private String mSendMode;
    private ViewPager mViewPager;
    private ConfigPagerAdapter mPagerAdapter;
    private TextView mTBright1;
    private TextView mTBright2;
    private TextView mTBright3;
    private TextView mTBright4;
    private ImageView mIcoCircle1;
    private ImageView mIcoCircle2;
    private ImageView mIcoCircle3;
    private ImageView mIcoCircle4;
    private ImageView mIcoCircle5;
    private ImageView mImgWifi;
    private ImageView mImgWifiDot;
    private Button mBtnCancel;
    private Button mBtnNext;
    /**
     * Pager pages in display order: brightness first, then either the normal or the special
     * schedule page, then the outside page unless the serial starts with "LD5".
     */
    private ArrayList<View> mViews;
    private List<TextView> mTBrightList;
    /**
     * Step indicator icons, index-aligned with the pages that follow brightness: icon 2, icon 3,
     * and icon 4 when the outside page exists. onPageSelected reads its size to decide which page
     * is last.
     */
    private List<ImageView> mCircleViews;
    /**
     * Drawable used for the selected indicator, looked up with the same index as mCircleViews; it
     * holds four entries, so it never runs out for the at most three indicators.
     */
    private List<Integer> mColors;
    /**
     * Page index kept in step with the ViewPager by onPageSelected and by the Next button; onClick
     * uses it to decide which page's controls a tap belongs to.
     */
    private int mCurrentPage = 0;
    /**
     * The 28 normal-schedule time cells, Monday to Sunday, four per day, so day d, slot s is at
     * index d*4+s. Slots 0/1 are the first open/close pair and slots 2/3 the second pair.
     */
    private List<View> mTNorTimeViewList;
    private List<Integer> mTSpyMdIDList;
    private List<Integer> mBtnSpIDList;
    private List<View> mTSpyMdViewList;
    private List<View> mBtnSpViewList;
    private List<View> mISyncViewList;
    private List<Integer> mTNorTimeIdList;
    private List<Integer> mISyncIDList;
    private List<View> mINonViewList;
    private ImageView mNorNonAllView;
    private ImageView mINorOffView;
    private TextView mTNorOffView1;
    private TextView mTNorOffView2;
    /**
     * Auto power-off switch state: 0 means on (time cells tappable), 1 means off.
     * getProgramPlayTime writes enable = (mNorOffIndex == 0).
     */
    private int mNorOffIndex = 0;
    /**
     * Working copy of the power-off time as "HH:mm". The picker callbacks compare it against new
     * day times and raise it when a day closes later.
     */
    private String mNorMaxTime = "";
    private List<Integer> mINonIDList;
    private List<Integer> mIRotaOkIDList;
    private List<View> mIRotaOkViewList;
    private List<Integer> mISpNonIDList;
    private List<View> mISpNonViewList;
    private List<Integer> mLRotaIDList;
    private List<View> mLRotaViewList;
    /**
     * One entry per weekday sync button, each set to 1 in initNormalProgramView.
     */
    private List<Integer> mISyncStateList;
    /**
     * One entry per weekday, in Monday-to-Sunday order, appended by setNor_Non and later
     * overwritten by the "all" toggle. 0 is written out as an enabled day.
     */
    private List<Integer> mINonStateList;
    /**
     * One entry per special period (three), appended by setSp_Non. 0 is written out as an enabled
     * period; 1 unlocks the period's date cells on screen.
     */
    private List<Integer> mISpNonStateList;
    private ArrayList<Integer> mSpNonTIDList;
    private ArrayList<View> mSpNonTViewList;
    private int mRotaIndex = -1;
    /**
     * 0 selects the normal weekly schedule page and 1 the special dated page. It is taken from the
     * program only in send mode 1 and is 0 otherwise.
     */
    private int mProgramType;
    /**
     * Hour wheel data for pvOptions. Each entry holds the hour text and its five-minute list,
     * rebuilt before every picker show.
     */
    private List<NorTimeBean> options1Items;
    /**
     * Minute wheel lists, parallel to options1Items and holding the same list objects that were
     * put into each NorTimeBean.
     */
    private List<List<String>> options2Items;
    private CheckBox anim_check_box1;
    private CheckBox anim_check_box2;
    private LinearLayout anim_check_sw;
    private TextView gifText1;
    private TextView gifText2;
    private ImageView gifOk1;
    private ImageView gifOk2;
    private WifiReceiver wifiReceiver;
    private FrameLayout mTOutStatic;
    private FrameLayout mTOutPlay;
    private Toolbar mToolbar;
    private TextView mTOutTitle;
    private LinearLayout mLOutContent;
    private LinearLayout mOutside_bb_cfg;
    private String mSSID;
    private String mPsw;
    private Switch mTimeSwitch;
    /**
     * One options picker shared by every normal-schedule cell and both power-off cells. Its wheel
     * data is rebuilt for the tapped cell, and onOptionsSelect tells cells apart by the view
     * passed to show(v).
     */
    OptionsPickerView pvOptions;
    private Cross cross;
    /**
     * Time of the last accepted final Next tap, used to ignore a repeat inside
     * ConstList.MIN_CLICK_DELAY_TIME. It starts at 0, so the first tap always passes.
     */
    private long mStartTime = 0L;

    //时间选择器
    TimePickerView pvTime;
    /**
     * Bounds for the special-schedule date picker, set in getTimeShow.
     */
    Calendar startDate;
    Calendar endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        // Serial number, program GUID and send mode arrive as intent extras keyed by string
        // resources. The same three keys are forwarded to InfoSendActivity on save.
        mSN = getIntent().getStringExtra(getString(R.string.app_Cross_SN));
        mGUID = getIntent().getStringExtra(getString(R.string.app_cross_program_guid));
        mSendMode = getIntent().getStringExtra(getString(R.string.app_cross_send_Mode));
        mContext = this;
        // Order matters: initEvent creates cross and mProgramType, which initView needs to pick
        // the pages, and initView fills mViews, which initData hands to the pager adapter.
        initEvent();
        initView();
        initData();
        // The network name and password default to empty strings, so the receiver gets a value
        // even when the device has no QR code record.
        mSSID = "";
        mPsw = "";
        if (cross.getCross_QRCode() != null) {
            mSSID = cross.getCross_QRCode().getSSID();
            mPsw = cross.getCross_QRCode().getPassWord();
            try {
                // The stored password is passed through AESCipher.decrypt. If that throws, the
                // trace is printed and mPsw keeps the stored value.
                mPsw = AESCipher.decrypt("REPLACE_WITH_KEY", mPsw);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Listens for the system broadcast that a Wi-Fi scan finished. WifiReceiver gets the
        // expected network name and password and reports back through the listener set below.
        IntentFilter filter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
        wifiReceiver = new WifiReceiver(this, mSSID, mPsw);
        registerReceiver(wifiReceiver, filter);
        wifiReceiver.setUpdateWifiListenner(new UpdateWifiListenner() {
            @Override
            public void UpdateWifi(List<ScanResult> results) {

            }

            @Override
            public void UpdateConnectWifi(String wifiName, boolean isConnected, int level) {
                // The network name is compared with mSSID. Levels 0-3 map to icons
                // wifi_1..wifi_4. Any other level leaves the icon as it is.
                if (wifiName.equals(mSSID) && isConnected) {
                    switch (level) {
                        case 0:
                            mImgWifi.setImageResource(R.drawable.wifi_1);
                            mImgWifi.setTag(R.drawable.wifi_1);
                            break;
                        case 1:
                            mImgWifi.setImageResource(R.drawable.wifi_2);
                            mImgWifi.setTag(R.drawable.wifi_2);
                            break;
                        case 2:
                            mImgWifi.setImageResource(R.drawable.wifi_3);
                            mImgWifi.setTag(R.drawable.wifi_3);
                            break;
                        case 3:
                            mImgWifi.setImageResource(R.drawable.wifi_4);
                            mImgWifi.setTag(R.drawable.wifi_4);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A different or disconnected network resets the icon to the weakest image but
                    // leaves any tag from an earlier matching callback in place.
                    mImgWifi.setImageResource(R.drawable.wifi_1);
                }
            }
        });
        // Registration is needed for onEvent to receive BusSendBean posts. onDestroy checks
        // isRegistered before unregistering.
        EventBus.getDefault().register(this);
        // Starts the TCP client thread for this serial; onDestroy stops it with setThreadStop.
        TcpClientUtil.setThreadStart(this, mSN, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusSendBean sendBean) {
        // Only code 3 is handled: status 1 shows the green dot and any other status the red dot.
        if (sendBean.getCode() == 3) {
            if (sendBean.getStatus() == 1) {
                mImgWifiDot.setImageResource(R.drawable.green_dot);
                // The tag is set only when a matching network reported a level 0-3. Without one, a
                // connected status shows the full-strength icon instead of a measured level.
                if (mImgWifi.getTag() == null) {
                    mImgWifi.setImageResource(R.drawable.wifi_4);
                }
            } else mImgWifiDot.setImageResource(R.drawable.red_dot);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is told to stop before it is unregistered. The null check covers an
        // onCreate that did not reach the receiver's creation.
        if (wifiReceiver != null) {
            wifiReceiver.setStop(true);
            unregisterReceiver(wifiReceiver);
        }
        TcpClientUtil.setThreadStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initEvent() {
        // Loads the program record for mGUID into cross. Later code reads cross's property object
        // and edits it in place until it is saved.
        cross = new Cross(mSN);
        cross.LoadProgramBy(mGUID);
        // Only send mode 1 takes the program's own type. Any other mode is treated as a normal
        // (type 0) schedule.
        if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) {
            mProgramType = cross.getCross_Program().getType();
        } else {
            mProgramType = 0;
        }
        ToolUtil.loge(TAG, "节目类型：" + mProgramType + "，节目集合: " + new Gson().toJson(cross.getCross_Property()));
    }

    private void initView() {
        mBtnCancel = findViewById(R.id.config_cancel);
        mBtnNext = findViewById(R.id.config_next);
        mViewPager = findViewById(R.id.c_viewPage);
        mIcoCircle1 = findViewById(R.id.icon_circle1);
        mIcoCircle2 = findViewById(R.id.icon_circle2);
        mIcoCircle3 = findViewById(R.id.icon_circle3);
        mIcoCircle4 = findViewById(R.id.icon_circle4);
        mIcoCircle5 = findViewById(R.id.icon_circle5);
        mImgWifi = findViewById(R.id.img_wifi);
        mImgWifiDot = findViewById(R.id.img_wifi_dot);
        mToolbar = findViewById(R.id.tool_barMain);
        mCircleViews = new ArrayList<>();
        mCircleViews.add(mIcoCircle2);
        mCircleViews.add(mIcoCircle3);
        // Indicator 4 belongs to the outside page, so it is hidden and left out of mCircleViews
        // for "LD5" serials, which have no outside page.
        mIcoCircle4.setVisibility(View.GONE);
        if (!mSN.startsWith("LD5")) {
            mCircleViews.add(mIcoCircle4);
            mIcoCircle4.setVisibility(View.VISIBLE);
        }
        mColors = new ArrayList<>();
        mColors.add(R.drawable.ico_circle_brightness);
        mColors.add(R.drawable.ico_circle_normal_p);
        mColors.add(R.drawable.ico_circle_outside);
        mColors.add(R.drawable.ico_circle_outside);
        mBtnCancel.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        LayoutInflater inflater = getLayoutInflater();
        // All four pages are inflated without a parent. Only those added to mViews are shown, and
        // only those are initialised below.
        View v1 = inflater.inflate(R.layout.view_brightness, null);
        View v2 = inflater.inflate(R.layout.view_normal_program, null);
        View v3 = inflater.inflate(R.layout.view_special_program, null);
        View v4 = inflater.inflate(R.layout.view_outside, null);
        mViews = new ArrayList<>();
        mViews.add(v1);
        if (mProgramType == 0) {
            mViews.add(v2);
        } else {
            mViews.add(v3);
        }
        if (!mSN.startsWith("LD5")) {
            mViews.add(v4);
        }
        initBrightView(v1);
        if (mProgramType == 0) {
            initNormalProgramView(v2);
        }
        if (mProgramType == 1) {
            initSpProgramView(v3);
        }
        if (!mSN.startsWith("LD5")) {
            initOutsideRotateView(v4);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tints the status bar with the toolbar's color. This needs the toolbar background to be a
        // ColorDrawable, or the cast fails.
        StatusBarUtils.setColor(this, ((ColorDrawable) mToolbar.getBackground()).getColor(), 0);
    }

    /**
     * Forces the time-sync switch on, locks it and writes true into the property's sync_time.
     */
    private void initTimeView(View v) {
        mTimeSwitch = v.findViewById(R.id.s_time_switch);
        mTimeSwitch.setChecked(true);
        mTimeSwitch.setEnabled(false);
        cross.getCross_Property().setSync_time(mTimeSwitch.isChecked());
    }

    private void initBrightView(View v) {
        mTBright1 = v.findViewById(R.id.config_bright1);
        mTBright2 = v.findViewById(R.id.config_bright2);
        mTBright3 = v.findViewById(R.id.config_bright3);
        mTBright4 = v.findViewById(R.id.config_bright4);
        mTBrightList = new ArrayList<>();
        mTBrightList.add(mTBright1);
        mTBrightList.add(mTBright2);
        mTBrightList.add(mTBright3);
        mTBrightList.add(mTBright4);

        mTBright1.setOnClickListener(this);
        mTBright2.setOnClickListener(this);
        mTBright3.setOnClickListener(this);
        mTBright4.setOnClickListener(this);

        // The four buttons stand for brightness levels 0-3. The one whose index equals the stored
        // level for the current program type gets the selected background b2; the rest get b1.
        for (int i = 0; i < mTBrightList.size(); i++) {
            if (mProgramType == 0) {//通常节目
                if (i == cross.getCross_Property().getNormal_program_brightness()) {
                    mTBrightList.get(i).setBackgroundResource(R.drawable.ico_config_bright_b2);
                } else {
                    mTBrightList.get(i).setBackgroundResource(R.drawable.ico_config_bright_b1);
                }
            } else {//特殊节目
                if (i == cross.getCross_Property().getSpecil_program_brightness()) {
                    mTBrightList.get(i).setBackgroundResource(R.drawable.ico_config_bright_b2);
                } else {
                    mTBrightList.get(i).setBackgroundResource(R.drawable.ico_config_bright_b1);
                }
            }
        }
    }

    /**
     * Builds the normal weekly schedule page: 28 time cells, 7 sync buttons, 7 per-day toggles, an
     * "all days" toggle and the power-off pair. It then fills them from the stored week JSON.
     */
    private void initNormalProgramView(View v) {
        mTNorTimeIdList = new ArrayList<>();
        mNorNonAllView = v.findViewById(R.id.i_nor_program_non_all);
        mNorNonAllView.setOnClickListener(this);

        // The order of these ids fixes the day*4+slot indexing that every loop over
        // mTNorTimeViewList relies on.
        mTNorTimeIdList.add(R.id.t_nor_program_mon1);
        mTNorTimeIdList.add(R.id.t_nor_program_mon2);
        mTNorTimeIdList.add(R.id.t_nor_program_mon3);
        mTNorTimeIdList.add(R.id.t_nor_program_mon4);
        mTNorTimeIdList.add(R.id.t_nor_program_tue1);
        mTNorTimeIdList.add(R.id.t_nor_program_tue2);
        mTNorTimeIdList.add(R.id.t_nor_program_tue3);
        mTNorTimeIdList.add(R.id.t_nor_program_tue4);
        mTNorTimeIdList.add(R.id.t_nor_program_wed1);
        mTNorTimeIdList.add(R.id.t_nor_program_wed2);
        mTNorTimeIdList.add(R.id.t_nor_program_wed3);
        mTNorTimeIdList.add(R.id.t_nor_program_wed4);
        mTNorTimeIdList.add(R.id.t_nor_program_thu1);
        mTNorTimeIdList.add(R.id.t_nor_program_thu2);
        mTNorTimeIdList.add(R.id.t_nor_program_thu3);
        mTNorTimeIdList.add(R.id.t_nor_program_thu4);
        mTNorTimeIdList.add(R.id.t_nor_program_fri1);
        mTNorTimeIdList.add(R.id.t_nor_program_fri2);
        mTNorTimeIdList.add(R.id.t_nor_program_fri3);
        mTNorTimeIdList.add(R.id.t_nor_program_fri4);
        mTNorTimeIdList.add(R.id.t_nor_program_sat1);
        mTNorTimeIdList.add(R.id.t_nor_program_sat2);
        mTNorTimeIdList.add(R.id.t_nor_program_sat3);
        mTNorTimeIdList.add(R.id.t_nor_program_sat4);
        mTNorTimeIdList.add(R.id.t_nor_program_sun1);
        mTNorTimeIdList.add(R.id.t_nor_program_sun2);
        mTNorTimeIdList.add(R.id.t_nor_program_sun3);
        mTNorTimeIdList.add(R.id.t_nor_program_sun4);

        mTNorTimeViewList = new ArrayList<>();
        for (int i = 0; i < mTNorTimeIdList.size(); i++) {
            mTNorTimeViewList.add(v.findViewById(mTNorTimeIdList.get(i)));
        }

        // Cells start untappable; setNor_Non then sets each day's clickability from its stored
        // enable flag.
        for (int i = 0; i < mTNorTimeViewList.size(); i++) {
            mTNorTimeViewList.get(i).setOnClickListener(this);
            mTNorTimeViewList.get(i).setClickable(false);
        }

        mISyncIDList = new ArrayList<>();
        mISyncIDList.add(R.id.i_nor_program_sync1);
        mISyncIDList.add(R.id.i_nor_program_sync2);
        mISyncIDList.add(R.id.i_nor_program_sync3);
        mISyncIDList.add(R.id.i_nor_program_sync4);
        mISyncIDList.add(R.id.i_nor_program_sync5);
        mISyncIDList.add(R.id.i_nor_program_sync6);
        mISyncIDList.add(R.id.i_nor_program_sync7);
        mISyncViewList = new ArrayList<>();
        mISyncStateList = new ArrayList<>();
        for (int i = 0; i < mISyncIDList.size(); i++) {
            mISyncViewList.add(v.findViewById(mISyncIDList.get(i)));
        }

        for (int i = 0; i < mISyncViewList.size(); i++) {
            mISyncViewList.get(i).setOnClickListener(this);
            mISyncStateList.add(1);
        }

        mINonIDList = new ArrayList<>();
        mINonIDList.add(R.id.i_nor_program_non1);
        mINonIDList.add(R.id.i_nor_program_non2);
        mINonIDList.add(R.id.i_nor_program_non3);
        mINonIDList.add(R.id.i_nor_program_non4);
        mINonIDList.add(R.id.i_nor_program_non5);
        mINonIDList.add(R.id.i_nor_program_non6);
        mINonIDList.add(R.id.i_nor_program_non7);
        mINonViewList = new ArrayList<>();
        mINonStateList = new ArrayList<>();
        for (int i = 0; i < mINonIDList.size(); i++) {
            mINonViewList.add(v.findViewById(mINonIDList.get(i)));
        }

        for (int i = 0; i < mINonViewList.size(); i++) {
            mINonViewList.get(i).setOnClickListener(this);
        }

        //关闭时间
        mNorMaxTime = getString(R.string.normal_program_time4);
        mINorOffView = v.findViewById(R.id.i_nor_pro_off);
        mTNorOffView1 = v.findViewById(R.id.t_nor_pro_off_time1);
        mTNorOffView2 = v.findViewById(R.id.t_nor_pro_off_time2);
        mINorOffView.setOnClickListener(this);
        mTNorOffView1.setOnClickListener(this);
        mTNorOffView2.setOnClickListener(this);
        // Shows the resource default until setNorWeekWorkTime overwrites it with the stored
        // power-off time.
        mTNorOffView1.setText(mNorMaxTime);
        mTNorOffView1.setClickable(false);
        mTNorOffView2.setClickable(false);

        //初始化数据

        String mWeekWorkTime = cross.getCross_Property().getNormal_program_work_time();
        // The stored JSON must hold all seven days, each with two periods, plus the power-on and
        // power-off times, because setNorWeekWorkTime reads every one of them.
        WeekWorkTime weekWorkTime = new Gson().fromJson(mWeekWorkTime, WeekWorkTime.class);
        setNorWeekWorkTime(weekWorkTime);
    }

    /**
     * Copies a WeekWorkTime onto the page: cell index = day*4 + slot, with slots in the order
     * first start, first end, second start, second end. It then sets the per-day states and the
     * power-off controls.
     */
    private void setNorWeekWorkTime(WeekWorkTime weekTime) {
        //设置每天的开始和结束时间
        setNorTime(0, setTimeDay(weekTime.getMonday().getPeriodFirst().getStart()));
        setNorTime(1, setTimeDay(weekTime.getMonday().getPeriodFirst().getEnd()));
        setNorTime(2, setTimeDay(weekTime.getMonday().getPeriodSecond().getStart()));
        setNorTime(3, setTimeDay(weekTime.getMonday().getPeriodSecond().getEnd()));
        setNorTime(4, setTimeDay(weekTime.getTuesday().getPeriodFirst().getStart()));
        setNorTime(5, setTimeDay(weekTime.getTuesday().getPeriodFirst().getEnd()));
        setNorTime(6, setTimeDay(weekTime.getTuesday().getPeriodSecond().getStart()));
        setNorTime(7, setTimeDay(weekTime.getTuesday().getPeriodSecond().getEnd()));
        setNorTime(8, setTimeDay(weekTime.getWednesday().getPeriodFirst().getStart()));
        setNorTime(9, setTimeDay(weekTime.getWednesday().getPeriodFirst().getEnd()));
        setNorTime(10, setTimeDay(weekTime.getWednesday().getPeriodSecond().getStart()));
        setNorTime(11, setTimeDay(weekTime.getWednesday().getPeriodSecond().getEnd()));
        setNorTime(12, setTimeDay(weekTime.getThursday().getPeriodFirst().getStart()));
        setNorTime(13, setTimeDay(weekTime.getThursday().getPeriodFirst().getEnd()));
        setNorTime(14, setTimeDay(weekTime.getThursday().getPeriodSecond().getStart()));
        setNorTime(15, setTimeDay(weekTime.getThursday().getPeriodSecond().getEnd()));
        setNorTime(16, setTimeDay(weekTime.getFriday().getPeriodFirst().getStart()));
        setNorTime(17, setTimeDay(weekTime.getFriday().getPeriodFirst().getEnd()));
        setNorTime(18, setTimeDay(weekTime.getFriday().getPeriodSecond().getStart()));
        setNorTime(19, setTimeDay(weekTime.getFriday().getPeriodSecond().getEnd()));
        setNorTime(20, setTimeDay(weekTime.getSaturday().getPeriodFirst().getStart()));
        setNorTime(21, setTimeDay(weekTime.getSaturday().getPeriodFirst().getEnd()));
        setNorTime(22, setTimeDay(weekTime.getSaturday().getPeriodSecond().getStart()));
        setNorTime(23, setTimeDay(weekTime.getSaturday().getPeriodSecond().getEnd()));
        setNorTime(24, setTimeDay(weekTime.getSunday().getPeriodFirst().getStart()));
        setNorTime(25, setTimeDay(weekTime.getSunday().getPeriodFirst().getEnd()));
        setNorTime(26, setTimeDay(weekTime.getSunday().getPeriodSecond().getStart()));
        setNorTime(27, setTimeDay(weekTime.getSunday().getPeriodSecond().getEnd()));
        //设置每天的响应状态
        setNor_Non(0, weekTime.getMonday().getEnable());
        setNor_Non(1, weekTime.getTuesday().getEnable());
        setNor_Non(2, weekTime.getWednesday().getEnable());
        setNor_Non(3, weekTime.getThursday().getEnable());
        setNor_Non(4, weekTime.getFriday().getEnable());
        setNor_Non(5, weekTime.getSaturday().getEnable());
        setNor_Non(6, weekTime.getSunday().getEnable());
        //设置关闭时间
        mNorMaxTime = setTimeDay(weekTime.getPowerOff());
        mTNorOffView1.setText(mNorMaxTime);
        mTNorOffView2.setText(setTimeDay(weekTime.getPowerOn()));
        //设置关闭时间的响应状态
        if (!weekTime.isEnable()) {
            mNorOffIndex = 1;
            mINorOffView.setImageResource(R.mipmap.ico_config_program_non2);
            mTNorOffView1.setClickable(false);
            mTNorOffView2.setClickable(false);
            mTNorOffView1.setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
            mTNorOffView2.setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
        } else {
            mNorOffIndex = 0;
            mINorOffView.setImageResource(R.mipmap.ico_config_program_non1);
            mTNorOffView1.setClickable(true);
            mTNorOffView2.setClickable(true);
            mTNorOffView1.setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
            mTNorOffView2.setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
        }
    }

    /**
     * Formats a WorkTime as zero-padded "HH:mm", for example hour 7 and minute 5 give "07:05". The
     * picker code splits on ":" and parses these two fields back.
     */
    private String setTimeDay(WorkTime workTime) {
        String mStartHour, mStartMinute;
        mStartHour = workTime.getHour() + "";
        mStartMinute = workTime.getMinute() + "";
        if (workTime.getHour() < 10)
            mStartHour = "0" + workTime.getHour();
        if (workTime.getMinute() < 10)
            mStartMinute = "0" + workTime.getMinute();
        return mStartHour + ":" + mStartMinute;
    }

    /**
     * Appends the day's state to mINonStateList, so it must be called once per day in
     * Monday-to-Sunday order for the list index to match the day. A false flag stores 1, makes the
     * day's four cells tappable and shows the non2 icons; true stores 0, locks them and shows
     * non1.
     */
    private void setNor_Non(int index, boolean state) {
        if (!state) {
            mINonStateList.add(1);
            mTNorTimeViewList.get(index * 4).setClickable(true);
            mTNorTimeViewList.get(index * 4 + 1).setClickable(true);
            mTNorTimeViewList.get(index * 4 + 2).setClickable(true);
            mTNorTimeViewList.get(index * 4 + 3).setClickable(true);
            mTNorTimeViewList.get(index * 4 + 0).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
            mTNorTimeViewList.get(index * 4 + 1).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
            mTNorTimeViewList.get(index * 4 + 2).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
            mTNorTimeViewList.get(index * 4 + 3).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
            ((ImageView) mINonViewList.get(index)).setImageResource(R.mipmap.ico_config_program_non2);
            // The "all days" icon is overwritten on every call, so after loading it shows Sunday's
            // state.
            mNorNonAllView.setImageResource(R.mipmap.ico_config_program_non2);
        } else {
            mINonStateList.add(0);
            mTNorTimeViewList.get(index * 4).setClickable(false);
            mTNorTimeViewList.get(index * 4 + 1).setClickable(false);
            mTNorTimeViewList.get(index * 4 + 2).setClickable(false);
            mTNorTimeViewList.get(index * 4 + 3).setClickable(false);
            mTNorTimeViewList.get(index * 4 + 0).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
            mTNorTimeViewList.get(index * 4 + 1).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
            mTNorTimeViewList.get(index * 4 + 2).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
            mTNorTimeViewList.get(index * 4 + 3).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
            ((ImageView) mINonViewList.get(index)).setImageResource(R.mipmap.ico_config_program_non1);
            mNorNonAllView.setImageResource(R.mipmap.ico_config_program_non1);
        }
    }

    private void setNorTime(int i, String time) {
        ((TextView) mTNorTimeViewList.get(i)).setText(time);
    }

    /**
     * Builds the special dated schedule: three periods, each with a title, an on/off toggle and
     * two date-time cells. Each cell is a button and a text view that share index i.
     */
    private void initSpProgramView(View v) {
        mSpNonTIDList = new ArrayList<>();
        mSpNonTIDList.add(R.id.t_sp_time_title1);
        mSpNonTIDList.add(R.id.t_sp_time_title2);
        mSpNonTIDList.add(R.id.t_sp_time_title3);
        mSpNonTViewList = new ArrayList<>();
        for (int i = 0; i < mSpNonTIDList.size(); i++) {
            mSpNonTViewList.add(v.findViewById(mSpNonTIDList.get(i)));
        }

        mBtnSpIDList = new ArrayList<>();
        mBtnSpIDList.add(R.id.btn_sp_program_time1);
        mBtnSpIDList.add(R.id.btn_sp_program_time2);
        mBtnSpIDList.add(R.id.btn_sp_program_time3);
        mBtnSpIDList.add(R.id.btn_sp_program_time4);
        mBtnSpIDList.add(R.id.btn_sp_program_time5);
        mBtnSpIDList.add(R.id.btn_sp_program_time6);

        mTSpyMdIDList = new ArrayList<>();
        mTSpyMdIDList.add(R.id.t_sp_time_yMd1);
        mTSpyMdIDList.add(R.id.t_sp_time_yMd2);
        mTSpyMdIDList.add(R.id.t_sp_time_yMd3);
        mTSpyMdIDList.add(R.id.t_sp_time_yMd4);
        mTSpyMdIDList.add(R.id.t_sp_time_yMd5);
        mTSpyMdIDList.add(R.id.t_sp_time_yMd6);

        mTSpyMdViewList = new ArrayList<>();
        for (int i = 0; i < mTSpyMdIDList.size(); i++) {
            mTSpyMdViewList.add(v.findViewById(mTSpyMdIDList.get(i)));
        }

        mBtnSpViewList = new ArrayList<>();
        for (int i = 0; i < mBtnSpIDList.size(); i++) {
            mBtnSpViewList.add(v.findViewById(mBtnSpIDList.get(i)));
        }

        // Button i and text view i are the same cell. Period p owns cells 2p (start) and 2p+1
        // (end), and both start untappable until setSp_Non runs.
        for (int i = 0; i < mBtnSpViewList.size(); i++) {
            mBtnSpViewList.get(i).setOnClickListener(this);
            mBtnSpViewList.get(i).setClickable(false);
            mTSpyMdViewList.get(i).setOnClickListener(this);
            mTSpyMdViewList.get(i).setClickable(false);
        }

        mISpNonIDList = new ArrayList<>();
        mISpNonIDList.add(R.id.i_sp_program_non1);
        mISpNonIDList.add(R.id.i_sp_program_non2);
        mISpNonIDList.add(R.id.i_sp_program_non3);
        mISpNonViewList = new ArrayList<>();
        mISpNonStateList = new ArrayList<>();
        for (int i = 0; i < mISpNonIDList.size(); i++) {
            mISpNonViewList.add(v.findViewById(mISpNonIDList.get(i)));
        }

        for (int i = 0; i < mISpNonViewList.size(); i++) {
            mISpNonViewList.get(i).setOnClickListener(this);
        }

        //初始化数据
        String mSpWorkTime = cross.getCross_Property().getSpecil_program_work_time();
        SpecilWorkTime specilWorkTime = new Gson().fromJson(mSpWorkTime, SpecilWorkTime.class);
        setSpWorkTime(specilWorkTime);
    }

    /**
     * Writes the three stored periods into cells 0-5 as start/end pairs, then applies each
     * period's enable flag. setSp_Non appends to mISpNonStateList, so it must run in period order.
     */
    public void setSpWorkTime(SpecilWorkTime workTime) {
        getSpyMdTime(0, workTime.getPeriodFirst().getStart());
        getSpyMdTime(1, workTime.getPeriodFirst().getEnd());
        getSpyMdTime(2, workTime.getPeriodSecond().getStart());
        getSpyMdTime(3, workTime.getPeriodSecond().getEnd());
        getSpyMdTime(4, workTime.getPeriodThird().getStart());
        getSpyMdTime(5, workTime.getPeriodThird().getEnd());
        setSp_Non(0, workTime.getPeriodFirst().getEnable());
        setSp_Non(1, workTime.getPeriodSecond().getEnable());
        setSp_Non(2, workTime.getPeriodThird().getEnable());
    }

    /**
     * A false flag stores state 1, unlocks both cells of the period, uses the tiemb1 background
     * and shows the blue "on" title. A true flag stores 0, locks them and shows the gray "off"
     * title.
     */
    private void setSp_Non(int index, boolean state) {
        if (!state) {
            mISpNonStateList.add(1);
            mBtnSpViewList.get(index * 2).setClickable(true);
            mBtnSpViewList.get(index * 2 + 1).setClickable(true);
            mBtnSpViewList.get(index * 2).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb1);
            mBtnSpViewList.get(index * 2 + 1).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb1);
            mTSpyMdViewList.get(index * 2).setClickable(true);
            mTSpyMdViewList.get(index * 2 + 1).setClickable(true);
            ((ImageView) mISpNonViewList.get(index)).setImageResource(R.mipmap.ico_config_program_non1);
            ((TextView) mSpNonTViewList.get(index)).setTextColor(getResources().getColor(R.color.blue_3A));
            ((TextView) mSpNonTViewList.get(index)).setText(getResources().getString(R.string.i18n_config_sp_txt_on));
        } else {
            mISpNonStateList.add(0);
            mBtnSpViewList.get(index * 2).setClickable(false);
            mBtnSpViewList.get(index * 2 + 1).setClickable(false);
            mBtnSpViewList.get(index * 2).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb2);
            mBtnSpViewList.get(index * 2 + 1).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb2);
            mTSpyMdViewList.get(index * 2).setClickable(false);
            mTSpyMdViewList.get(index * 2 + 1).setClickable(false);
            ((ImageView) mISpNonViewList.get(index)).setImageResource(R.mipmap.ico_config_program_non2);
            ((TextView) mSpNonTViewList.get(index)).setTextColor(Color.GRAY);
            ((TextView) mSpNonTViewList.get(index)).setText(getResources().getString(R.string.i18n_config_sp_txt_off));
        }
    }

    /**
     * Renders a WorkDateTime as "dd-MM-yyyy HH:mm", the same pattern getTimes produces and
     * dateToStamp parses, so the cells stay readable by the date picker and by getProgramPlayTime.
     */
    public void getSpyMdTime(int index, WorkDateTime workDateTime) {
        String mStartYear, mStartMonth, mStartDay, mStartHour, mStartMinute; //年月日时分
        mStartYear = workDateTime.getDate().getYear() + "";
        mStartMonth = workDateTime.getDate().getMonth() + "";
        mStartDay = workDateTime.getDate().getDay() + "";
        mStartHour = workDateTime.getTime().getHour() + "";
        mStartMinute = workDateTime.getTime().getMinute() + "";
        // Single-digit fields get a leading zero, so day 5 and minute 0 become "05" and "00". The
        // year is left as it is.
        if (mStartMonth.length() == 1)
            mStartMonth = "0" + mStartMonth;
        if (mStartDay.length() == 1)
            mStartDay = "0" + mStartDay;
        if (mStartHour.length() == 1)
            mStartHour = "0" + mStartHour;
        if (mStartMinute.length() == 1)
            mStartMinute = "0" + mStartMinute;
        ((TextView) mTSpyMdViewList.get(index)).setText(mStartDay + "-" + mStartMonth + "-" + mStartYear + " " + mStartHour + ":" + mStartMinute);
    }

    /**
     * Builds the outside page: 2C title and content visibility, static-or-animated choice,
     * animation option checkboxes and the three rotation choices, all read from and written back
     * to cross's property.
     */
    private void initOutsideRotateView(View v) {
        mTOutTitle = v.findViewById(R.id.outside_title);
        mLOutContent = v.findViewById(R.id.outside_content);
        cross.LoadDotMatrixDisplay();
        Cross_DotMatrixDisplay display = cross.getCrossDotMatrixDisplay();
        // The title and content blocks are shown only when the loaded dot-matrix display reports
        // getIs2C().
        if (display.getIs2C()) {
            mTOutTitle.setVisibility(View.VISIBLE);
            mLOutContent.setVisibility(View.VISIBLE);
        } else {
            mTOutTitle.setVisibility(View.GONE);
            mLOutContent.setVisibility(View.GONE);
        }

        mTOutStatic = v.findViewById(R.id.outside_static);
        mTOutPlay = v.findViewById(R.id.outside_play);
        mTOutStatic.setOnClickListener(this);
        mTOutPlay.setOnClickListener(this);

        gifOk1 = v.findViewById(R.id.gif_ok1);
        gifOk2 = v.findViewById(R.id.gif_ok2);
        gifOk1.setOnClickListener(this);
        gifOk2.setOnClickListener(this);
        gifText1 = v.findViewById(R.id.gif_text1);
        gifText2 = v.findViewById(R.id.gif_text2);

        anim_check_sw = v.findViewById(R.id.anim_check_sw);
        anim_check_box1 = v.findViewById(R.id.anim_check_box1);
        anim_check_box2 = v.findViewById(R.id.anim_check_box2);

        mLRotaIDList = new ArrayList<>();
        mLRotaViewList = new ArrayList<>();
        mLRotaIDList.add(R.id.l_config_rotate1);
        mLRotaIDList.add(R.id.l_config_rotate2);
        mLRotaIDList.add(R.id.l_config_rotate3);
        for (int i = 0; i < mLRotaIDList.size(); i++) {
            mLRotaViewList.add(v.findViewById(mLRotaIDList.get(i)));
        }
        for (int i = 0; i < mLRotaViewList.size(); i++) {
            mLRotaViewList.get(i).setOnClickListener(this);
        }

        //选中设置

        mIRotaOkIDList = new ArrayList<>();
        mIRotaOkViewList = new ArrayList<>();
        mIRotaOkIDList.add(R.id.i_config_rotate_ok1);
        mIRotaOkIDList.add(R.id.i_config_rotate_ok2);
        mIRotaOkIDList.add(R.id.i_config_rotate_ok3);
        for (int i = 0; i < mIRotaOkIDList.size(); i++) {
            mIRotaOkViewList.add(v.findViewById(mIRotaOkIDList.get(i)));
        }
        ((ImageView) mIRotaOkViewList.get(cross.getCross_Property().getRotation())).setImageResource(R.mipmap.ico_cross_install_type1);
        // The stored rotation indexes a list of three views, so it must be 0, 1 or 2; its view
        // gets the selected icon.
        mRotaIndex = cross.getCross_Property().getRotation();

        //同步随机设置

        String mJsonSet = cross.getCross_Property().getCfg_json();
        // Gives cfg_json a default with both random and synchronise false, so the fromJson calls
        // below and in the checkbox listeners always find a bb object.
        if (mJsonSet == null) {
            AnimSetBean animSetBean = new AnimSetBean();
            AnimSetBean.BbBean bbBean = new AnimSetBean.BbBean();
            bbBean.setRandom(false);
            bbBean.setSynchronise(false);
            animSetBean.setBb(bbBean);
            cross.getCross_Property().setCfg_json(new Gson().toJson(animSetBean));
        }

        // Outside 0 marks the static option and hides the animation checkboxes. Any other value
        // marks the animated option and loads the checkbox states from cfg_json.
        if (cross.getCross_Property().getOutside() == 0) {
            gifOk1.setImageResource(R.mipmap.ico_cross_install_type1);
            gifOk2.setImageResource(R.mipmap.ico_cross_install_type2);
            gifText1.setTextColor(getResources().getColor(R.color.config_cancel_next_bg));
            gifText2.setTextColor(getResources().getColor(R.color.color_gray));
            anim_check_sw.setVisibility(View.INVISIBLE);
        } else {
            gifOk1.setImageResource(R.mipmap.ico_cross_install_type2);
            gifOk2.setImageResource(R.mipmap.ico_cross_install_type1);
            gifText1.setTextColor(getResources().getColor(R.color.color_gray));
            gifText2.setTextColor(getResources().getColor(R.color.config_cancel_next_bg));
            anim_check_sw.setVisibility(View.VISIBLE);
            AnimSetBean animSetBean = new Gson().fromJson(cross.getCross_Property().getCfg_json(), AnimSetBean.class);
            anim_check_box1.setChecked(animSetBean.getBb().isSynchronise());
            anim_check_box2.setChecked(animSetBean.getBb().isRandom());
            // The checkbox row is shown only for a display of type ID 5, so the VISIBLE set just
            // above is undone for other types.
            if (display.getTypeID() == 5) {
                anim_check_sw.setVisibility(View.VISIBLE);
            } else {
                anim_check_sw.setVisibility(View.INVISIBLE);
            }
        }

        // Each change parses cfg_json, flips one field and writes the whole JSON back, so the two
        // checkboxes never overwrite each other's field.
        anim_check_box1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AnimSetBean animSetBean = new Gson().fromJson(cross.getCross_Property().getCfg_json(), AnimSetBean.class);
                        animSetBean.getBb().setSynchronise(isChecked);
                        cross.getCross_Property().setCfg_json(new Gson().toJson(animSetBean));
                    }
                });
        anim_check_box2
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AnimSetBean animSetBean = new Gson().fromJson(cross.getCross_Property().getCfg_json(), AnimSetBean.class);
                        animSetBean.getBb().setRandom(isChecked);
                        cross.getCross_Property().setCfg_json(new Gson().toJson(animSetBean));
                    }
                });

        // Both previews start playing at once. Tapping a preview selects it the same way as its
        // tick or frame does in onClick.
        GifView gif1 = v.findViewById(R.id.gif1);
        GifView gif2 = v.findViewById(R.id.gif2);
        gif1.play();
        gif2.play();
        gif1.setOnClickListener(this);
        gif2.setOnClickListener(this);
    }

    /**
     * Creates the pager and both pickers. options1Items and options2Items must exist before
     * getNormalTimeShow, because it calls initNormalTime, which clears them.
     */
    private void initData() {
        mPagerAdapter = new ConfigPagerAdapter(mViews);
        mViewPager.setPageMargin(10);
        // With at most four pages and a limit of three, the pager keeps every page attached on
        // either side of the current one.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        //初始化时间选择器
        getTimeShow();
        //初始化普通节目选择器
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        getNormalTimeShow();
    }

    //==============点击事件================

    @Override
    public void onClick(View v) {
        // Cancel closes the screen, Next advances or saves, and any other tap is handled by the
        // current page: 0 brightness, 1 schedule, 2 outside.
        ToolUtil.loge(TAG, "onClick: " + v.getId() + "View-content:");
        if (v.getId() == R.id.config_cancel) {
            finish();
        } else if (v.getId() == R.id.config_next) {
            // On the last page Next saves instead of paging. For an "LD5" serial the last page is
            // the schedule page (index 1).
            if (mCurrentPage == mViews.size() - 1) {
                long end_time = System.currentTimeMillis();
                if (end_time - mStartTime < ConstList.MIN_CLICK_DELAY_TIME) return;
                mStartTime = end_time;

                // Writes the on-screen schedule into the property as JSON, stores the property
                // through the DAO session, then opens InfoSendActivity with the same serial, GUID
                // and send mode.
                getProgramPlayTime(mProgramType);
                ((JalmeDexApplication) getApplication()).getDaoSession().insertOrReplace(cross.getCross_Property());
                ToolUtil.loge(TAG, "取消按钮: " + new Gson().toJson(cross.getCross_Property()));
                Intent intent = new Intent(this, InfoSendActivity.class);
                intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                intent.putExtra(getString(R.string.app_cross_program_guid), mGUID);
                intent.putExtra(getString(R.string.app_cross_send_Mode), mSendMode);
                startActivity(intent);
            } else {
                // Pre-increments mCurrentPage before paging; onPageSelected then sets the same
                // value and updates the indicators.
                mViewPager.setCurrentItem(++mCurrentPage);
            }

        } else {//具体配置

            // A tap on level i stores i as the brightness for the current program type and gives
            // only that button the selected background.
            if (mCurrentPage == 0) {//亮度配置
                for (int i = 0; i < mTBrightList.size(); i++) {
                    if (v.getId() == mTBrightList.get(i).getId()) {
                        if (mProgramType == 0) {//通常节目
                            cross.getCross_Property().setNormal_program_brightness(i);
                        } else {
                            cross.getCross_Property().setSpecil_program_brightness(i);
                        }
                        mTBrightList.get(i).setBackgroundResource(R.drawable.ico_config_bright_b2);
                    } else {
                        mTBrightList.get(i).setBackgroundResource(R.drawable.ico_config_bright_b1);
                    }
                }
            } else if (mCurrentPage == 1) {//节目配置
                if (mProgramType == 0) {//通常节目
                    // Flips mNorOffIndex between 0 (power-off on, both time cells tappable, bg2)
                    // and 1 (off, locked, bg1).
                    if (v.getId() == R.id.i_nor_pro_off) {//自动关闭配置
                        if (mNorOffIndex == 0) {//关闭
                            mNorOffIndex = 1;
                            ((ImageView) v).setImageResource(R.mipmap.ico_config_program_non2);
                            mTNorOffView1.setClickable(false);
                            mTNorOffView2.setClickable(false);
                            mTNorOffView1.setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
                            mTNorOffView2.setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
                        } else {//打开
                            mNorOffIndex = 0;
                            ((ImageView) v).setImageResource(R.mipmap.ico_config_program_non1);
                            mTNorOffView1.setClickable(true);
                            mTNorOffView2.setClickable(true);
                            mTNorOffView1.setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
                            mTNorOffView2.setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
                        }
                    } else if (v.getId() == R.id.t_nor_pro_off_time1) {//关灯
                        // The power-off picker starts at the latest day closing time, so power-off
                        // cannot be picked earlier than any day's last close.
                        String mForm = getDayMaxTimes();
                        String[] mTime = mForm.split(":");
                        int mCurrentHour = Integer.parseInt(mTime[0]);
                        int mCurrentMinute = Integer.parseInt(mTime[1]);
                        initNormalTime(Integer.parseInt(mTime[0]), Integer.parseInt(mTime[1]));
                        String m1 = ((TextView) v).getText().toString().trim();
                        String[] mChild = m1.split(":");
                        // Wheel indexes are offsets into the rebuilt lists. If the latest close is
                        // 22:00 and power-off shows 22:30, the hours start at 22, so hourIndex is
                        // 0 and minuteIndex is 30/5 - 0/5 = 6, which is "30".
                        int hourIndex = Integer.parseInt(mChild[0]) - mCurrentHour;
                        int minuteIndex = Integer.parseInt(mChild[1]) / 5;
                        if (hourIndex == 0)
                            minuteIndex = Integer.parseInt(mChild[1]) / 5 - mCurrentMinute / 5;
                        pvOptions.setSelectOptions(hourIndex, minuteIndex);
                        pvOptions.setPicker(options1Items, options2Items, null);
                        pvOptions.show(v);
                    } else if (v.getId() == R.id.t_nor_pro_off_time2) {//开灯
                        // Power-on must not be later than power-off. If off is 21:00 (2100) and on
                        // is 22:00 (2200), on is first pulled down to 21:00.
                        String time1 = mTNorOffView1.getText().toString().trim().replace(":", "");
                        String time2 = mTNorOffView2.getText().toString().trim().replace(":", "");
                        int temp1 = Integer.parseInt(time1);
                        int temp2 = Integer.parseInt(time2);
                        if (temp1 < temp2)
                            mTNorOffView2.setText(mTNorOffView1.getText().toString().trim());
                        String mForm = mTNorOffView1.getText().toString().trim();
                        String[] mTime = mForm.split(":");
                        // The power-on wheel runs from 00:00 up to the power-off time, so
                        // hourIndex is the hour itself and minuteIndex is minute/5.
                        initNormalTimeStart(Integer.parseInt(mTime[0]), Integer.parseInt(mTime[1]));
                        String m1 = ((TextView) v).getText().toString().trim();
                        String[] mChild = m1.split(":");
                        int hourIndex = Integer.parseInt(mChild[0]);
                        int minuteIndex = Integer.parseInt(mChild[1]) / 5;
                        ToolUtil.loge(TAG, "555onClick: " + hourIndex + "--" + minuteIndex);
                        pvOptions.setSelectOptions(hourIndex, minuteIndex);
                        pvOptions.setPicker(options1Items, options2Items, null);
                        pvOptions.show(v);
                    } else {//开关灯时间

                        // Day time cells: slot 0 may be any time from 00:00. Every other slot's
                        // picker starts at the previous cell's time, so a cell cannot be set
                        // earlier than the one before it.
                        for (int i = 0; i < mTNorTimeViewList.size(); i++) {
                            if (v.getId() == mTNorTimeViewList.get(i).getId()) {
                                if (i % 4 == 0) {
                                    initNormalTime(0, 0);
                                    //第一个时间
                                    String m1 = ((TextView) v).getText().toString().trim();
                                    String[] mChild = m1.split(":");
                                    int hourIndex = Integer.parseInt(mChild[0]);
                                    int minuteIndex = Integer.parseInt(mChild[1]) / 5;
                                    pvOptions.setSelectOptions(hourIndex, minuteIndex);
                                } else if (i % 4 == 1) {
                                    // Example: the previous cell is 08:30 and this one 08:45. The
                                    // list starts at hour 08 with minutes 30..55, so hourIndex is
                                    // 0 and minuteIndex is 45/5 - 30/5 = 3, which is "45".
                                    String m0 = ((TextView) mTNorTimeViewList.get(i - 1)).getText().toString().trim();
                                    String[] mChild0 = m0.split(":");
                                    initNormalTime(Integer.parseInt(mChild0[0]), Integer.parseInt(mChild0[1]));
                                    String m1 = ((TextView) v).getText().toString().trim();
                                    String[] mChild = m1.split(":");
                                    int hourIndex = Integer.parseInt(mChild[0]) - Integer.parseInt(mChild0[0]);
                                    int minuteIndex = Integer.parseInt(mChild[1]) / 5;
                                    if (hourIndex == 0)
                                        minuteIndex = Integer.parseInt(mChild[1]) / 5 - Integer.parseInt(mChild0[1]) / 5;
                                    pvOptions.setSelectOptions(hourIndex, minuteIndex);
                                } else {
                                    String m0 = ((TextView) mTNorTimeViewList.get(i - 1)).getText().toString().trim();
                                    String[] mChild0 = m0.split(":");
                                    initNormalTime(Integer.parseInt(mChild0[0]), Integer.parseInt(mChild0[1]));
                                    String m1 = ((TextView) v).getText().toString().trim();
                                    String[] mChild = m1.split(":");
                                    int hourIndex = Integer.parseInt(mChild[0]) - Integer.parseInt(mChild0[0]);
                                    int minuteIndex = Integer.parseInt(mChild[1]) / 5;
                                    if (hourIndex == 0)
                                        minuteIndex = Integer.parseInt(mChild[1]) / 5 - Integer.parseInt(mChild0[1]) / 5;
                                    pvOptions.setSelectOptions(hourIndex, minuteIndex);
                                }

                                pvOptions.setPicker(options1Items, options2Items, null);
                                pvOptions.show(v);
                                return;

                            }
                        }

                        // Sync button i copies day i's four times onto day i and every later day,
                        // and marks earlier days' buttons send2. Tapping Wednesday (i=2) copies
                        // Wednesday to Wednesday through Sunday.
                        for (int i = 0; i < mISyncViewList.size(); i++) {
                            if (v.getId() == mISyncViewList.get(i).getId()) {//跟随按钮
                                String m1 = ((TextView) mTNorTimeViewList.get(i * 4)).getText().toString().trim();
                                String m2 = ((TextView) mTNorTimeViewList.get(i * 4 + 1)).getText().toString().trim();
                                String m3 = ((TextView) mTNorTimeViewList.get(i * 4 + 2)).getText().toString().trim();
                                String m4 = ((TextView) mTNorTimeViewList.get(i * 4 + 3)).getText().toString().trim();
                                ToolUtil.loge(TAG, "onClick: +mISyncViewList:" + m1 + "---" + m2 + ";i:" + i);
                                for (int j = 0; j < mISyncViewList.size(); j++) {
                                    if (j < i) {
                                        ((ImageView) mISyncViewList.get(j)).setImageResource(R.mipmap.ico_config_program_send2);
                                    } else {
                                        ((ImageView) mISyncViewList.get(j)).setImageResource(R.mipmap.ico_config_program_send1);
                                        ((TextView) mTNorTimeViewList.get(j * 4)).setText(m1);
                                        ((TextView) mTNorTimeViewList.get(j * 4 + 1)).setText(m2);
                                        ((TextView) mTNorTimeViewList.get(j * 4 + 2)).setText(m3);
                                        ((TextView) mTNorTimeViewList.get(j * 4 + 3)).setText(m4);
                                    }
                                }
                                return;
                            }
                        }

                        // Monday's state alone decides the direction: if Monday is 0, every day
                        // becomes 1 and is unlocked; otherwise every day becomes 0 and is locked.
                        if (v.getId() == R.id.i_nor_program_non_all) {//全部关闭开启
                            if (mINonStateList.get(0) == 0) {
                                // The dialog is only informational; the toggle below runs
                                // whichever button is pressed, and also when setDialogEvent shows
                                // nothing.
                                setDialogEvent(R.mipmap.ico_config_program_non2, 1);
                                for (int i = 0; i < mINonViewList.size(); i++) {
                                    mNorNonAllView.setImageResource(R.mipmap.ico_config_program_non2);
                                    mINonStateList.set(i, 1);
                                    ((ImageView) mINonViewList.get(i)).setImageResource(R.mipmap.ico_config_program_non2);
                                    mTNorTimeViewList.get(i * 4).setClickable(true);
                                    mTNorTimeViewList.get(i * 4 + 1).setClickable(true);
                                    mTNorTimeViewList.get(i * 4 + 2).setClickable(true);
                                    mTNorTimeViewList.get(i * 4 + 3).setClickable(true);
                                    mTNorTimeViewList.get(i * 4 + 0).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
                                    mTNorTimeViewList.get(i * 4 + 1).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
                                    mTNorTimeViewList.get(i * 4 + 2).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
                                    mTNorTimeViewList.get(i * 4 + 3).setBackgroundResource(R.drawable.ico_config_n_program_time_bg1);
                                }
                            } else {
                                setDialogEvent(R.mipmap.ico_config_program_non1, 0);
                                for (int i = 0; i < mINonViewList.size(); i++) {
                                    mNorNonAllView.setImageResource(R.mipmap.ico_config_program_non1);
                                    mINonStateList.set(i, 0);
                                    ((ImageView) mINonViewList.get(i)).setImageResource(R.mipmap.ico_config_program_non1);
                                    mTNorTimeViewList.get(i * 4).setClickable(false);
                                    mTNorTimeViewList.get(i * 4 + 1).setClickable(false);
                                    mTNorTimeViewList.get(i * 4 + 2).setClickable(false);
                                    mTNorTimeViewList.get(i * 4 + 3).setClickable(false);
                                    mTNorTimeViewList.get(i * 4 + 0).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
                                    mTNorTimeViewList.get(i * 4 + 1).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
                                    mTNorTimeViewList.get(i * 4 + 2).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
                                    mTNorTimeViewList.get(i * 4 + 3).setBackgroundResource(R.drawable.ico_config_n_program_time_bg2);
                                }
                            }
                        }
                    }

                } else {//特殊节目

                    // Period toggles keep the state-1 periods a leading run: period i can become 1
                    // only if every earlier period is already 1, and setting i to 0 also sets
                    // every later period to 0.
                    for (int i = 0; i < mISpNonViewList.size(); i++) {
                        if (mISpNonViewList.get(i).getId() == v.getId()) {
                            // Example: states (1,0,0) and a tap on period 2 return early because
                            // period 1 is 0; a tap on period 1 sets it to 1.
                            if (mISpNonStateList.get(i) == 0) {//开启,前边有关闭的则不处理

                                for (int j = 0; j < mISpNonViewList.size(); j++) {//前边是否有关闭
                                    if (j < i) {//前边
                                        if (mISpNonStateList.get(j) == 0) return;
                                    }
                                }

                                mISpNonStateList.set(i, 1);
                                ((ImageView) mISpNonViewList.get(i)).setImageResource(R.mipmap.ico_config_program_non1);
                                ((TextView) mSpNonTViewList.get(i)).setTextColor(getResources().getColor(R.color.blue_3A));
                                ((TextView) mSpNonTViewList.get(i)).setText(getResources().getString(R.string.i18n_config_sp_txt_on));
                                mBtnSpViewList.get(i * 2).setClickable(true);
                                mBtnSpViewList.get(i * 2 + 1).setClickable(true);
                                mBtnSpViewList.get(i * 2).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb1);
                                mBtnSpViewList.get(i * 2 + 1).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb1);
                                mTSpyMdViewList.get(i * 2).setClickable(true);
                                mTSpyMdViewList.get(i * 2 + 1).setClickable(true);
                            } else {//关闭,当前及后边全部关闭
                                for (int j = 0; j < mISpNonViewList.size(); j++) {
                                    if (i <= j) {
                                        mISpNonStateList.set(j, 0);
                                        ((ImageView) mISpNonViewList.get(j)).setImageResource(R.mipmap.ico_config_program_non2);
                                        ((TextView) mSpNonTViewList.get(j)).setTextColor(Color.GRAY);
                                        ((TextView) mSpNonTViewList.get(j)).setText(getResources().getString(R.string.i18n_config_sp_txt_off));
                                        mBtnSpViewList.get(j * 2).setClickable(false);
                                        mBtnSpViewList.get(j * 2 + 1).setClickable(false);
                                        mBtnSpViewList.get(j * 2).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb2);
                                        mBtnSpViewList.get(j * 2 + 1).setBackgroundResource(R.drawable.ico_config_sp_program_tiemb2);
                                        mTSpyMdViewList.get(j * 2).setClickable(false);
                                        mTSpyMdViewList.get(j * 2 + 1).setClickable(false);
                                    }
                                }
                            }
                            return;
                        }
                    }

                    // A tap on either the button or the text of cell i opens the date picker
                    // preset to that cell's current date and time.
                    for (int i = 0; i < mBtnSpViewList.size(); i++) {
                        if (v.getId() == mBtnSpViewList.get(i).getId() || v.getId() == mTSpyMdViewList.get(i).getId()) {
                            String mForm = ((TextView) mTSpyMdViewList.get(i)).getText().toString().trim();
                            String[] mTime = mForm.split(" ");
                            String[] mTime1 = mTime[0].split("-");
                            String[] mTime2 = mTime[1].split(":");

                            Calendar selectedDate = Calendar.getInstance();
                            // The cell text is day-month-year, so parts [2], [1] and [0] are year,
                            // month and day. Calendar months are zero-based, hence the -1.
                            selectedDate.set(Integer.parseInt(mTime1[2]), Integer.parseInt(mTime1[1]) - 1, Integer.parseInt(mTime1[0]), Integer.parseInt(mTime2[0]), Integer.parseInt(mTime2[1]));
                            ToolUtil.loge(TAG, "111onClick: " + Integer.parseInt(mTime1[2]) + "--" + Integer.parseInt(mTime1[1]) + "--" + Integer.parseInt(mTime1[0]) + "--" + Integer.parseInt(mTime2[0]) + "--" + Integer.parseInt(mTime2[1]));
                            pvTime.setDate(selectedDate);
                            pvTime.show(v);
                            return;
                        }
                    }
                }

            } else if (mCurrentPage == 2) {
                // Outside page: the static tick, frame or preview selects outside 0, and the
                // animated ones select outside 1. Rotation choices are handled after the switch.
                int rotationIndex = -1;
                switch (v.getId()) {
                    case R.id.gif1:
                    case R.id.gif_ok1:
                    case R.id.outside_static:
                        gifOk1.setImageResource(R.mipmap.ico_cross_install_type1);
                        gifOk2.setImageResource(R.mipmap.ico_cross_install_type2);
                        gifText1.setTextColor(getResources().getColor(R.color.config_cancel_next_bg));
                        gifText2.setTextColor(getResources().getColor(R.color.color_gray));
                        cross.getCross_Property().setOutside(0);
                        anim_check_sw.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.gif2:
                    case R.id.gif_ok2:
                    case R.id.outside_play:
                        gifOk1.setImageResource(R.mipmap.ico_cross_install_type2);
                        gifOk2.setImageResource(R.mipmap.ico_cross_install_type1);
                        gifText1.setTextColor(getResources().getColor(R.color.color_gray));
                        gifText2.setTextColor(getResources().getColor(R.color.config_cancel_next_bg));
                        // For the animated choice, the checkbox row is shown only for display type
                        // ID 5, as when the page is first built.
                        cross.getCross_Property().setOutside(1);
                        Cross_DotMatrixDisplay display = cross.getCrossDotMatrixDisplay();
                        if (display.getTypeID() == 5) {
                            anim_check_sw.setVisibility(View.VISIBLE);
                        } else {
                            anim_check_sw.setVisibility(View.INVISIBLE);
                        }
                        break;
                    default:
                        break;
                }

                //重置角度
                for (int i = 0; i < mLRotaViewList.size(); i++) {
                    // Selecting rotation i stores i, ticks only that choice and opens
                    // LocationPDFActivity with PDF_TYPE = i. REORDER_TO_FRONT brings an existing
                    // instance forward instead of stacking a new one.
                    if (v.getId() == mLRotaViewList.get(i).getId()) {
                        for (int j = 0; j < mIRotaOkViewList.size(); j++) {
                            if (i == j) {
                                cross.getCross_Property().setRotation(i);
                                ((ImageView) mIRotaOkViewList.get(j)).setImageResource(R.mipmap.ico_cross_install_type1);
                                rotationIndex = i;
                            } else {
                                ((ImageView) mIRotaOkViewList.get(j)).setImageResource(R.mipmap.ico_cross_install_type2);
                            }
                        }

                        Intent intent = new Intent(mContext, LocationPDFActivity.class);
                        intent.putExtra("PDF_TYPE", rotationIndex);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                }

            }
        }
    }

    /**
     * Tracks the selected page and updates the indicators and the Next label.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            ToolUtil.loge(TAG, "333onPageScrollStateChanged:" + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            ToolUtil.loge(TAG, "222onPageSelected:" + index);
            // Page index i lights mCircleViews[i] with mColors[i] and turns the other indicators
            // white.
            mCurrentPage = index;
            for (int i = 0; i < mCircleViews.size(); i++) {
                if (index == i)
                    mCircleViews.get(i).setImageResource(mColors.get(i));
                else
                    mCircleViews.get(i).setImageResource(R.drawable.ico_circle_white);
            }
            // The last indicator index is also the last page index, because both lists leave out
            // the outside page for "LD5" serials; that page's Next shows the final-step text.
            if (index == mCircleViews.size() - 1) {
                mBtnNext.setText(getString(R.string.i18n_next_page));
            } else {
                mBtnNext.setText(getString(R.string.i18n_next));
            }
        }
    }

    //==============时间选择器================
    private void getTimeShow() {
        // Builds the date-time picker for the six special-schedule cells. It selects year, month,
        // day, hour and minute, but not seconds, and is opened preset to the tapped cell's value.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        startDate = Calendar.getInstance();
        // Fixed lower and upper bounds for the picker range; Calendar months are zero-based here
        // too.
        startDate.set(2015, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(2088, 11, 28);


        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the six cells in non-decreasing time order. The chosen time is accepted
                // only if it is later than the previous cell, and later cells that are earlier
                // than it are pushed up to it, one after another, until the first cell that is not
                // earlier.
                String mCurrentTime = getTimes(date);
                for (int i = 0; i < mBtnSpViewList.size(); i++) {
                    if (mBtnSpViewList.get(i).getId() == v.getId() || mTSpyMdViewList.get(i).getId() == v.getId()) {

                        // Cell 0 has no lower bound, so the chosen time is always written and only
                        // the forward push applies.
                        if (i == 0) {
                            ((TextView) mTSpyMdViewList.get(0)).setText(mCurrentTime);
                            if (viewDateToStamp(1) < dateToStamp(mCurrentTime)) {
                                ((TextView) mTSpyMdViewList.get(1)).setText(mCurrentTime);
                                if (viewDateToStamp(2) < dateToStamp(mCurrentTime)) {
                                    ((TextView) mTSpyMdViewList.get(2)).setText(mCurrentTime);
                                    if (viewDateToStamp(3) < dateToStamp(mCurrentTime)) {
                                        ((TextView) mTSpyMdViewList.get(3)).setText(mCurrentTime);
                                        if (viewDateToStamp(4) < dateToStamp(mCurrentTime)) {
                                            ((TextView) mTSpyMdViewList.get(4)).setText(mCurrentTime);
                                            if (viewDateToStamp(5) < dateToStamp(mCurrentTime))
                                                ((TextView) mTSpyMdViewList.get(5)).setText(mCurrentTime);
                                        }
                                    }
                                }
                            }
                        } else if (i == 1) {
                            // If cell 0 shows 10:00 and 09:00 is chosen for cell 1, the check
                            // fails and cell 1 copies cell 0's text. An equal time also takes this
                            // branch and gives the same text.
                            if (viewDateToStamp(0) < dateToStamp(mCurrentTime)) {
                                ((TextView) mTSpyMdViewList.get(1)).setText(mCurrentTime);
                                if (viewDateToStamp(2) < dateToStamp(mCurrentTime)) {
                                    ((TextView) mTSpyMdViewList.get(2)).setText(mCurrentTime);
                                    if (viewDateToStamp(3) < dateToStamp(mCurrentTime)) {
                                        ((TextView) mTSpyMdViewList.get(3)).setText(mCurrentTime);
                                        if (viewDateToStamp(4) < dateToStamp(mCurrentTime)) {
                                            ((TextView) mTSpyMdViewList.get(4)).setText(mCurrentTime);
                                            if (viewDateToStamp(5) < dateToStamp(mCurrentTime))
                                                ((TextView) mTSpyMdViewList.get(5)).setText(mCurrentTime);
                                        }
                                    }
                                }
                            } else {
                                ((TextView) mTSpyMdViewList.get(1)).setText(((TextView) mTSpyMdViewList.get(0)).getText().toString().trim());
                            }
                        } else if (i == 2) {
                            if (viewDateToStamp(1) < dateToStamp(mCurrentTime)) {
                                ((TextView) mTSpyMdViewList.get(2)).setText(mCurrentTime);
                                if (viewDateToStamp(3) < dateToStamp(mCurrentTime)) {
                                    ((TextView) mTSpyMdViewList.get(3)).setText(mCurrentTime);
                                    if (viewDateToStamp(4) < dateToStamp(mCurrentTime)) {
                                        ((TextView) mTSpyMdViewList.get(4)).setText(mCurrentTime);
                                        if (viewDateToStamp(5) < dateToStamp(mCurrentTime))
                                            ((TextView) mTSpyMdViewList.get(5)).setText(mCurrentTime);
                                    }
                                }
                            } else {
                                ((TextView) mTSpyMdViewList.get(2)).setText(((TextView) mTSpyMdViewList.get(1)).getText().toString().trim());
                            }
                        } else if (i == 3) {
                            if (viewDateToStamp(2) < dateToStamp(mCurrentTime)) {
                                ((TextView) mTSpyMdViewList.get(3)).setText(mCurrentTime);
                                if (viewDateToStamp(4) < dateToStamp(mCurrentTime)) {
                                    ((TextView) mTSpyMdViewList.get(4)).setText(mCurrentTime);
                                    if (viewDateToStamp(5) < dateToStamp(mCurrentTime))
                                        ((TextView) mTSpyMdViewList.get(5)).setText(mCurrentTime);
                                }
                            } else {
                                ((TextView) mTSpyMdViewList.get(3)).setText(((TextView) mTSpyMdViewList.get(2)).getText().toString().trim());
                            }
                        } else if (i == 4) {
                            if (viewDateToStamp(3) < dateToStamp(mCurrentTime)) {
                                ((TextView) mTSpyMdViewList.get(4)).setText(mCurrentTime);
                                if (viewDateToStamp(5) < dateToStamp(mCurrentTime))
                                    ((TextView) mTSpyMdViewList.get(5)).setText(mCurrentTime);
                            } else {
                                ((TextView) mTSpyMdViewList.get(4)).setText(((TextView) mTSpyMdViewList.get(3)).getText().toString().trim());
                            }
                        } else if (i == 5) {
                            // The last cell only checks cell 4; nothing follows it to push.
                            if (viewDateToStamp(4) < dateToStamp(mCurrentTime)) {
                                ((TextView) mTSpyMdViewList.get(5)).setText(mCurrentTime);
                            } else {
                                ((TextView) mTSpyMdViewList.get(5)).setText(((TextView) mTSpyMdViewList.get(4)).getText().toString().trim());
                            }
                        }


                    }
                }
            }
        })
                .setSubmitText(mContext.getString(R.string.i18n_ok))//确定按钮文字
                .setCancelText(mContext.getString(R.string.i18n_cancel))//取消按钮文字
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(mContext.getString(R.string.i18n_program_year), mContext.getString(R.string.i18n_program_month), mContext.getString(R.string.i18n_program_day), mContext.getString(R.string.i18n_program_hour), mContext.getString(R.string.i18n_program_minute), "")//年月日时分的单位
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    //==============选择器================
    private void getNormalTimeShow() {
        // Builds the shared hour/minute picker. The callback writes "HH:mm" into the tapped cell
        // and adjusts neighbouring cells so each day stays in order and power-off stays at or
        // after every close.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String hours = options1Items.get(options1).getHours();
                // The wheel indexes address the same lists the click handler rebuilt, so option1
                // is an offset from the first listed hour, not a clock hour.
                String minute = options1Items.get(options1).getMinutes().get(option2);
                String tx = hours + ":" + minute;
                ToolUtil.loge(TAG, "onOptionsSelect: =" + options1Items.get(options1).getHours() + ":" + options1Items.get(options1).getMinutes().get(option2) + ":" + options3);
                // Choosing power-off updates mNorMaxTime too. If the new off time is earlier than
                // power-on, power-on is pulled down to it.
                if (v.getId() == R.id.t_nor_pro_off_time1) {
                    ((TextView) v).setText(tx);
                    mNorMaxTime = tx;
                    //开灯时间不能晚于关灯时间
                    String t2 = mTNorOffView2.getText().toString().trim().replace(":", "");
                    // Concatenating the two-digit fields gives a sortable HHMM integer: "08"+"30"
                    // becomes 830, and 830 < 1205 matches 08:30 before 12:05.
                    int temp1 = Integer.parseInt(hours + minute);
                    int temp2 = Integer.parseInt(t2);
                    if (temp1 < temp2) mTNorOffView2.setText(tx);
                } else if (v.getId() == R.id.t_nor_pro_off_time2) {
                    ((TextView) v).setText(tx);
                } else {
                    //后边的时间不能早于当前选择的时间
                    for (int i = 0; i < mTNorTimeViewList.size(); i++) {
                        // Times only move forward: when a slot is set later than the next slots of
                        // the same day, those slots are raised to it in turn. Example: slot 0 set
                        // to 09:00 with slot 1 at 08:30 and slot 2 at 13:00 raises slot 1 to 09:00
                        // and stops.
                        if (v.getId() == mTNorTimeIdList.get(i)) {
                            if (i % 4 == 0) {//左一
                                String t1 = ((TextView) mTNorTimeViewList.get(i + 1)).getText().toString().trim();
                                String t2 = ((TextView) mTNorTimeViewList.get(i + 2)).getText().toString().trim();
                                String t3 = ((TextView) mTNorTimeViewList.get(i + 3)).getText().toString().trim();
                                int temp0 = Integer.parseInt(hours + minute);
                                int temp1 = Integer.parseInt(t1.replace(":", ""));
                                int temp2 = Integer.parseInt(t2.replace(":", ""));
                                int temp3 = Integer.parseInt(t3.replace(":", ""));
                                if (temp0 > temp1) {
                                    ((TextView) mTNorTimeViewList.get(i + 1)).setText(tx);
                                    if (temp0 > temp2) {
                                        ((TextView) mTNorTimeViewList.get(i + 2)).setText(tx);
                                        if (temp0 > temp3) {
                                            ((TextView) mTNorTimeViewList.get(i + 3)).setText(tx);
                                            // Only after all later slots were raised is the day's
                                            // close compared with power-off. A later close raises
                                            // mNorMaxTime, and power-on is pulled down to the new
                                            // value when it is later.
                                            if (temp0 > Integer.parseInt(mNorMaxTime.replace(":", ""))) {//比关灯时间大了，就把关灯时间改成一样
                                                mNorMaxTime = tx;
                                                if (temp0 < Integer.parseInt(mTNorOffView2.getText().toString().trim().replace(":", "")))
                                                    mTNorOffView2.setText(tx);
                                            }
                                        }
                                    }
                                }
                            } else if (i % 4 == 1) {//左2
                                String t1 = ((TextView) mTNorTimeViewList.get(i + 1)).getText().toString().trim();
                                String t2 = ((TextView) mTNorTimeViewList.get(i + 2)).getText().toString().trim();
                                int temp0 = Integer.parseInt(hours + minute);
                                int temp1 = Integer.parseInt(t1.replace(":", ""));
                                int temp2 = Integer.parseInt(t2.replace(":", ""));
                                if (temp0 > temp1) {
                                    ((TextView) mTNorTimeViewList.get(i + 1)).setText(tx);
                                    if (temp0 > temp2) {
                                        ((TextView) mTNorTimeViewList.get(i + 2)).setText(tx);
                                        if (temp0 > Integer.parseInt(mNorMaxTime.replace(":", ""))) {//比关灯时间大了，就把关灯时间改成一样
                                            mNorMaxTime = tx;
                                            if (temp0 < Integer.parseInt(mTNorOffView2.getText().toString().trim().replace(":", "")))
                                                mTNorOffView2.setText(tx);
                                        }
                                    }
                                }
                            } else if (i % 4 == 2) {//左3
                                String t1 = ((TextView) mTNorTimeViewList.get(i + 1)).getText().toString().trim();
                                int temp0 = Integer.parseInt(hours + minute);
                                int temp1 = Integer.parseInt(t1.replace(":", ""));
                                if (temp0 > temp1) {
                                    ((TextView) mTNorTimeViewList.get(i + 1)).setText(tx);
                                    if (temp0 > Integer.parseInt(mNorMaxTime.replace(":", ""))) {//比关灯时间大了，就把关灯时间改成一样
                                        mNorMaxTime = tx;
                                        if (temp0 < Integer.parseInt(mTNorOffView2.getText().toString().trim().replace(":", "")))
                                            mTNorOffView2.setText(tx);
                                    }
                                }
                            } else {//左4
                                // Setting slot 3 (the day's close) to a time at or before the
                                // power-off cap is written directly. The off time then follows the
                                // latest close only if that is above the old cap, and the method
                                // returns before the common tail.
                                int temp0 = Integer.parseInt(hours + minute);
                                int temp1 = Integer.parseInt(mNorMaxTime.replace(":", ""));
                                if (temp0 <= temp1) {//未超过关灯时间
                                    ((TextView) v).setText(tx);
                                    String temp2 = getDayMaxTimes();
                                    int temp3 = Integer.parseInt(temp2.replace(":", ""));
                                    if (temp3 > temp1) {
                                        mTNorOffView1.setText(temp2);
                                        mNorMaxTime = temp2;
                                    }
                                    return;
                                } else {//比关灯时间大了，就把关灯时间改成一样
                                    mNorMaxTime = tx;
                                    if (temp0 < Integer.parseInt(mTNorOffView2.getText().toString().trim().replace(":", "")))
                                        mTNorOffView2.setText(tx);
                                }
                            }
                        }
                    }
                    ((TextView) v).setText(tx);
                    // Common tail: the tapped cell gets the choice, and the off cell shows
                    // mNorMaxTime, which the branches above may have raised.
                    mTNorOffView1.setText(mNorMaxTime);
                }
            }
        })
                .setSubmitText(mContext.getString(R.string.i18n_ok))//确定按钮文字
                .setCancelText(mContext.getString(R.string.i18n_cancel))//取消按钮文字
                .setContentTextSize(21)//设置滚轮文字大小
                .setLabels(mContext.getString(R.string.i18n_program_hour), mContext.getString(R.string.i18n_program_minute), "")//设置选择的三级单位
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Fills the wheels with the full-day list once so the picker has data before any cell is
        // tapped.
        initNormalTime(0, 0);
        pvOptions.setPicker(options1Items, options2Items, null);//二级选择器

    }

    /**
     * Rebuilds the wheels for times from hour:minute to 23:55 in five-minute steps. The first hour
     * starts at the first multiple of 5 at or after minute, and later hours run 00..55. For (8,
     * 30): hours 08..23, with 08 holding 30..55 and the others twelve values each.
     */
    private void initNormalTime(int hour, int minute) {
        options1Items.clear();
        options2Items.clear();
        //只有第一个小时保留起始分钟
        int mIndex = 0;
        for (int mCurrentHour = 0 + hour; mCurrentHour < 24; mCurrentHour++) {
            NorTimeBean bean = new NorTimeBean();
            if (mCurrentHour < 10) {
                bean.setHours("0" + mCurrentHour);
            } else {
                bean.setHours("" + mCurrentHour);
            }
            // mIndex is 0 only on the first hour, so minute is cleared from the second hour on.
            if (mIndex != 0) minute = 0;
            mIndex++;
            // This local list shadows the field; the same list object is put into both the bean
            // and this.options2Items.
            ArrayList<String> options2Items = new ArrayList<>();
            for (int mCurrentMinute = 0 + minute; mCurrentMinute < 60; mCurrentMinute++) {
                if (mCurrentMinute % 5 == 0) {
                    if (mCurrentMinute < 10) {
                        options2Items.add("0" + mCurrentMinute);
                    } else {
                        options2Items.add("" + mCurrentMinute);
                    }
                }
            }
            bean.setMinutes(options2Items);
            this.options1Items.add(bean);
            this.options2Items.add(options2Items);
        }
    }

    /**
     * Rebuilds the wheels for times from 00:00 up to and including hour:minute. For (22, 30):
     * hours 00..22, with hours before 22 at 00..55 and hour 22 at 00..30.
     */
    private void initNormalTimeStart(int hour, int minute) {
        options1Items.clear();
        options2Items.clear();
        int mMinuteEnd = 60;
        for (int mCurrentHour = 0; mCurrentHour < hour + 1; mCurrentHour++) {
            NorTimeBean bean = new NorTimeBean();
            if (mCurrentHour < 10) {
                bean.setHours("0" + mCurrentHour);
            } else {
                bean.setHours("" + mCurrentHour);
            }
            // Only the last hour is cut off at minute, inclusive through the +1; earlier hours
            // keep the full 0-59 range.
            if (mCurrentHour == hour) mMinuteEnd = minute + 1;
            ArrayList<String> options2Items = new ArrayList<>();
            for (int mCurrentMinute = 0; mCurrentMinute < mMinuteEnd; mCurrentMinute++) {
                if (mCurrentMinute % 5 == 0) {
                    if (mCurrentMinute < 10) {
                        options2Items.add("0" + mCurrentMinute);
                    } else {
                        options2Items.add("" + mCurrentMinute);
                    }
                }
            }
            bean.setMinutes(options2Items);
            this.options1Items.add(bean);
            this.options2Items.add(options2Items);
        }
    }

    /**
     * Finds the latest day closing time. It starts from Monday's first cell and scans each slot 3
     * (index % 4 == 3), keeping only strictly larger HHMM values.
     */
    private String getDayMaxTimes() {
        String tempCurrent = ((TextView) mTNorTimeViewList.get(0)).getText().toString().trim();
        int temp1 = Integer.parseInt(tempCurrent.replace(":", ""));
        int mIndexCurrent = 0;
        for (int i = 0; i < mTNorTimeViewList.size(); i++) {
            if (i % 4 == 3) {
                String m1 = ((TextView) mTNorTimeViewList.get(i)).getText().toString().trim();
                int temp2 = Integer.parseInt(m1.replace(":", ""));
                if (temp1 < temp2) {
                    ToolUtil.loge(TAG, "1111getDayMaxTimes: " + temp2 + "index:" + i);
                    mIndexCurrent = i;
                    temp1 = temp2;
                }
            }
        }
        // If no close is later than Monday's first cell, index 0 is kept and that cell's text is
        // returned.
        return ((TextView) mTNorTimeViewList.get(mIndexCurrent)).getText().toString().trim();
    }

    //=============提取星期和日期===================

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // Produces the "dd-MM-yyyy HH:mm" text written into the special cells, the pattern that
        // dateToStamp and viewDateToStamp parse.
        SimpleDateFormat t0 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        return t0.format(date);
    }

    /**
     * Formats the current day as "dd-MM-yyyy", without the time part.
     */
    private String getdMyTimes() {//可根据需要自行截取数据显示
        Date mDate = new Date();
        SimpleDateFormat t0 = new SimpleDateFormat("dd-MM-yyyy");
        return t0.format(mDate);
    }

    /**
     * Parses a "dd-MM-yyyy HH:mm" string to epoch milliseconds with the default time zone. The
     * date picker callback compares its result with viewDateToStamp.
     */
    public long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Same parse as dateToStamp, applied to the current text of special cell index (0-5).
     */
    public long viewDateToStamp(int index) {
        String s = ((TextView) mTSpyMdViewList.get(index)).getText().toString().trim();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Reads the on-screen schedule back into JSON and stores it on the property: a WeekWorkTime
     * for type 0, a SpecilWorkTime for type 1. Returns that JSON, or an empty string for any other
     * type.
     */
    private String getProgramPlayTime(int type) {
        String mSendParams = "";
        if (type == 0) {// 普通节目
            List<DayWorkTime> mDayWorkTimeList = new ArrayList<>();
            int mIndex = 0;
            for (int i = 0; i < mTNorTimeViewList.size(); i++) {
                if (i % 4 == 0) {
                    String[] mOpenMorning = ((TextView) mTNorTimeViewList.get(i)).getText().toString().trim().split(":");
                    String[] mCloseMorning = ((TextView) mTNorTimeViewList.get(i + 1)).getText().toString().trim().split(":");
                    String[] mOpenAfternoon = ((TextView) mTNorTimeViewList.get(i + 2)).getText().toString().trim().split(":");
                    String[] mCloseAfternoon = ((TextView) mTNorTimeViewList.get(i + 3)).getText().toString().trim().split(":");

                    WorkTime mOpenMorningTime = new WorkTime(Integer.parseInt(mOpenMorning[0]), Integer.parseInt(mOpenMorning[1]));
                    WorkTime mCloseMorningTime = new WorkTime(Integer.parseInt(mCloseMorning[0]), Integer.parseInt(mCloseMorning[1]));
                    WorkTime mOpenAfternoonTime = new WorkTime(Integer.parseInt(mOpenAfternoon[0]), Integer.parseInt(mOpenAfternoon[1]));
                    WorkTime mCloseAfternoonTime = new WorkTime(Integer.parseInt(mCloseAfternoon[0]), Integer.parseInt(mCloseAfternoon[1]));

                    WorkTimePeriod mOpenCloseMorningTime = new WorkTimePeriod(mOpenMorningTime, mCloseMorningTime);
                    WorkTimePeriod mOpenCloseAfternoonTime = new WorkTimePeriod(mOpenAfternoonTime, mCloseAfternoonTime);
                    // State index mIndex advances once per day, Monday first, matching the order
                    // setNor_Non and the "all" toggle use. State 0 becomes an enabled day.
                    if (mINonStateList.get(mIndex) == 0) {
                        mDayWorkTimeList.add(new DayWorkTime(mOpenCloseMorningTime, mOpenCloseAfternoonTime, true));
                    } else {
                        mDayWorkTimeList.add(new DayWorkTime(mOpenCloseMorningTime, mOpenCloseAfternoonTime, false));
                    }
                    mIndex++;
                }
            }
            String[] mPowerOff = mTNorOffView1.getText().toString().trim().split(":");
            String[] mPowerOn = mTNorOffView2.getText().toString().trim().split(":");

            WorkTime mPowerOffTime = new WorkTime(Integer.parseInt(mPowerOff[0]), Integer.parseInt(mPowerOff[1]));
            WorkTime mPowerOnTime = new WorkTime(Integer.parseInt(mPowerOn[0]), Integer.parseInt(mPowerOn[1]));

            // The constructor takes the seven days, then power-on, then power-off, then the enable
            // flag. mNorOffIndex 0 means enabled.
            WeekWorkTime mWeekWorkTime = new WeekWorkTime(
                    mDayWorkTimeList.get(0),//mMonday
                    mDayWorkTimeList.get(1),//mTuesday
                    mDayWorkTimeList.get(2),  //mWednesday
                    mDayWorkTimeList.get(3),  //mThursday
                    mDayWorkTimeList.get(4),//mFriday
                    mDayWorkTimeList.get(5),//mSaturday
                    mDayWorkTimeList.get(6),  //mSunday
                    mPowerOnTime,
                    mPowerOffTime,
                    mNorOffIndex == 0//mEnable
            );
            mSendParams = new Gson().toJson(mWeekWorkTime);
            ToolUtil.loge(TAG, "1111onClick: " + mSendParams);
            cross.getCross_Property().setNormal_program_work_time(mSendParams);

            if (mSendMode.equals(getString(R.string.app_cross_send_Mode1Value))) {
                int mRandom = cross.getCross_Program().getRandom_enable();
                // In send mode 1 the program's random value decides the property's
                // random-animation flag: 0 or 1 clears it and 2 sets it. Any other value leaves
                // the flag unchanged.
                if (mRandom == 0 || mRandom == 1) {
                    cross.getCross_Property().setRandom_animation_enable(false);
                } else if (mRandom == 2) {
                    cross.getCross_Property().setRandom_animation_enable(true);
                }
            }
        } else if (type == 1) { //特殊节目

            List<WorkDateTimePeriod> mWorkDateTimePeriodList = new ArrayList<>();

            int mIndex = 0;
            // Even cells are period starts and the following odd cells their ends, giving three
            // periods from six cells. mIndex numbers the periods for the state lookup.
            for (int i = 0; i < mTSpyMdViewList.size(); i++) {
                if (i % 2 == 0) {
                    String m1 = ((TextView) mTSpyMdViewList.get(i)).getText().toString().trim();
                    String[] mTime1 = m1.split(" ");
                    String[] mTime01 = mTime1[0].split("-");
                    String[] mTime011 = mTime1[1].split(":");
                    WorkTime openTime = new WorkTime(Integer.parseInt(mTime011[0]), Integer.parseInt(mTime011[1]));
                    // WorkDate gets the year, month and day fields taken from the day-month-year
                    // text. State 0 again means enabled.
                    WorkDate openData = new WorkDate(Integer.parseInt(mTime01[2]), Integer.parseInt(mTime01[1]), Integer.parseInt(mTime01[0]));

                    String m2 = ((TextView) mTSpyMdViewList.get(i + 1)).getText().toString().trim();
                    String[] mTime2 = m2.split(" ");
                    String[] mTime02 = mTime2[0].split("-");
                    String[] mTime022 = mTime2[1].split(":");
                    WorkTime closeTime = new WorkTime(Integer.parseInt(mTime022[0]), Integer.parseInt(mTime022[1]));
                    WorkDate closeData = new WorkDate(Integer.parseInt(mTime02[2]), Integer.parseInt(mTime02[1]), Integer.parseInt(mTime02[0]));

                    WorkDateTime openDateTime = new WorkDateTime(openData, openTime);
                    WorkDateTime closeDateTime = new WorkDateTime(closeData, closeTime);
                    if (mISpNonStateList.get(mIndex) == 0) {
                        mWorkDateTimePeriodList.add(new WorkDateTimePeriod(openDateTime, closeDateTime, true));
                    } else {
                        mWorkDateTimePeriodList.add(new WorkDateTimePeriod(openDateTime, closeDateTime, false));
                    }
                    mIndex++;
                }
            }

            SpecilWorkTime mSpecilWorkTime = new SpecilWorkTime(
                    mWorkDateTimePeriodList.get(0),//mPeriodFirst,
                    mWorkDateTimePeriodList.get(1),//mPeriodSecond,
                    mWorkDateTimePeriodList.get(2)  //WorkDateTimePeriod mPeriodThird
            );

            mSendParams = new Gson().toJson(mSpecilWorkTime);
            ToolUtil.loge(TAG, "222onClick: " + mSendParams);
            cross.getCross_Property().setSpecil_program_work_time(mSendParams);

        }

        return mSendParams;
    }

    /**
     * Shows the all-days notice dialog with a mode-dependent message. Mode 0 uses the "tick" texts
     * and mode 1 the "no tick" texts; moCurrentNon is the icon passed to the dialog.
     */
    private void setDialogEvent(int moCurrentNon, int mode) {
        // Constant.DIOLOG_STATU is static, so once OK has set it to 1 no activity instance shows
        // this dialog again until NO resets it to 0.
        if (Constant.DIOLOG_STATU == 1) return;
        final CustomBaseDialog customBaseDialog = new CustomBaseDialog(mContext);
        customBaseDialog.show();
        if (mode == 0) {
            customBaseDialog.setUiContent(getString(R.string.i18n_config_nor_dialog_tick_title), getString(R.string.i18n_config_nor_dialog_tick_content1), getString(R.string.i18n_config_nor_dialog_tick_content2), getString(R.string.i18n_config_nor_dialog_tick_content3), getString(R.string.i18n_config_nor_dialog_tick_OK), getString(R.string.i18n_config_nor_dialog_tick_NO), moCurrentNon);
        } else {
            customBaseDialog.setUiContent(getString(R.string.i18n_config_nor_dialog_tick_title), getString(R.string.i18n_config_nor_dialog_no_tick_content1), getString(R.string.i18n_config_nor_dialog_no_tick_content2), getString(R.string.i18n_config_nor_dialog_tick_content3), getString(R.string.i18n_config_nor_dialog_tick_OK), getString(R.string.i18n_config_nor_dialog_tick_NO), moCurrentNon);
        }
        customBaseDialog.getUiNOView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.DIOLOG_STATU = 0;
                customBaseDialog.dismiss();
            }
        });
        customBaseDialog.getUiOkView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK sets the suppress flag and closes the dialog; it does not touch the schedule,
                // which the caller has already toggled.
                Constant.DIOLOG_STATU = 1;
                customBaseDialog.dismiss();
            }
        });
    }
}
