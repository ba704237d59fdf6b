/*
 * Shows a grid of date animation items and a three-way font-size toggle for the device named by
 * mSN. When mEditNumber is above zero, an existing program item is being edited: its stored font
 * size is read from the database and the toggles are disabled. Otherwise the size comes from a
 * preference JSON asset, and changing the toggle updates the adapter and posts an event. The
 * adapter is built last in initView, once the font size is known, and later receives item JSON
 * from EventBus messages addressed to this fragment. Callers read the chosen items through
 * ReturnSelectList.
 */
package com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif.Adapter.DateGifAdapter;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.comm.DividerGridItemDecoration;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateGifFragment extends Fragment {

    private static final String TAG = "DateGifFragment";

    @BindView(R.id.id_gridView)
    RecyclerView mRecyclerView;
    @BindView(R.id.groupFontChoices)
    SingleSelectToggleGroup groupFontChoices;
    @BindView(R.id.choice_small)
    CircularToggle choice_small;
    @BindView(R.id.choice_middle)
    CircularToggle choice_middle;
    @BindView(R.id.choice_big)
    CircularToggle choice_big;

    private DateGifAdapter mDateGifAdapter;

    private String mSN;
    private int mEditNumber ;
    private Cross mCross;

    private int mFontSize;

    /**
     * Loads the program being edited, keyed by the application's EditGUID, or loads by an empty
     * string when not editing. The arguments stored afterwards let onCreate restore mSN and
     * mEditNumber after the system recreates the fragment through the empty constructor.
     */
    public DateGifFragment(String SN,int number)
    {
        mSN = SN;
        mCross = new Cross(SN);
        mEditNumber = number;
        if(JalmeDexApplication.IsEditing)
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        else
            mCross.LoadProgramBy("");
        Bundle bundle = new Bundle();
        bundle.putString("mSN", SN);
        bundle.putInt("mEditNumber", number);
        setArguments(bundle);

    }

    /**
     * Used when the system recreates the fragment; onCreate then reads mSN and mEditNumber back
     * from the arguments the other constructor stored.
     */
    public DateGifFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment recreated through the empty constructor has a null mSN here, so only
        // then are the values read back from the arguments.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mEditNumber = getArguments().getInt("mEditNumber");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_time_date_temperature_gif,null);
        // Binding has to come before initView, which reads every bound view.
        BindActivity(view);
        initView(view);

        return view;
    }

    private void initView(View view) {

        // This registration is paired with the unregister in onDestroy; a view built again
        // without onDestroy finds it still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // A positive edit number selects the stored item whose GUID equals EditGUID and whose
        // Number equals this number; unique() yields that single row.
        if(mEditNumber > 0 )
        {
            JalmeDexApplication application  = (JalmeDexApplication)getActivity().getApplication();
            Cross_Program_Item programItem = application.getDaoSession().queryBuilder(Cross_Program_Item.class)
                    .where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID),Cross_Program_ItemDao.Properties.Number.eq(mEditNumber))
                    .limit(1)
                    .unique();
            mFontSize = programItem.getFont_size();
        }
        else
        {
            mFontSize = -1;
            String filename = getString(R.string.json_preference_date_filename);
            // Reads the asset Json/<filename> and parses it into a Preference_Animation_Item only
            // to take its default font size.
            String jsonsting = AssetsUtils.getJson("Json/" + filename, getActivity().getApplicationContext());
            Gson gson = new Gson();

            Preference_Animation_Item TempPreference = gson.fromJson(jsonsting,Preference_Animation_Item.class);

            mFontSize = TempPreference.getFont_size();
        }

        // Sizes 1, 2 and 3 check small, middle and big; any other value leaves no toggle checked
        // after clearCheck.
        groupFontChoices.clearCheck();
        switch (mFontSize)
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
            default:break;
        }

        // Only a new item gets enabled toggles and a listener; an edited item shows its stored
        // size read-only.
        if(mEditNumber <= 0) {
            groupFontChoices.setEnabled(true);
            choice_small.setEnabled(true);
            choice_middle.setEnabled(true);
            choice_big.setEnabled(true);

            // The listener is attached after the initial check, so selecting the stored size does
            // not fire it. mDateGifAdapter is only created later in setListView, before any user
            // tap can reach this code.
            groupFontChoices.setOnCheckedChangeListener((group, checkedId) -> {
                // Starts at 2, so the middle toggle and any unlisted id both map to 2; for example
                // choice_big gives 3.
                int fontsize = 2;
                switch (checkedId) {
                    case R.id.choice_small:
                        fontsize = 1;
                        break;
                    case R.id.choice_big:
                        fontsize = 3;
                        break;
                    default:
                        break;
                }
                mDateGifAdapter.NotifyFontSizeChange(fontsize);
                // The event carries no message text; it only tells the receiver that the font
                // choice changed.
                EventBus.getDefault().post(new MessageEvent("DateGifFragment", "ProgramItemPreferenceVi", ""));
            });
        }
        else
        {
            groupFontChoices.setEnabled(false);
            choice_small.setEnabled(false);
            choice_middle.setEnabled(false);
            choice_big.setEnabled(false);
        }

        setListView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 在主线程中执行方法（可更新UI）
     * 使用eventbus 更新联动内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events addressed to this fragment are handled; the message, the panel's item JSON,
        // is passed to the adapter.
        if (messageEvent.getTarget().equals("DateGifFragment")) {
            String itemJson = messageEvent.getMessage();
            mDateGifAdapter.NotifyDateChanged(itemJson);
        }
    }

    private void setListView() {

        View views= View.inflate(getContext(),R.layout.animation_gif_adapter_item,null);
        // Measuring with 0, 0 (an unspecified measure spec) gives the item layout's natural width.
        views.measure(0, 0);
        int width = views.getMeasuredWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The column count is screen width divided by item width: a 1080 px screen and a 300 px
        // item give 3 columns, with the remainder dropped.
        int spanCount = displayMetrics.widthPixels / width;

        //设置页面
        StaggeredGridLayoutManager mLayoutManage = new StaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManage);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //设置适配器
        mDateGifAdapter = new DateGifAdapter(mEditNumber,mFontSize,mSN,getContext(), this, ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.Date);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mRecyclerView.setAdapter(mDateGifAdapter);

    }

    public List<Cross_Program_Item> ReturnSelectList(){
        // Delegates to the adapter, so it is only usable after onCreateView has run setListView.
        return mDateGifAdapter.ReturnSelectList();
    }

    public void notifyDataSetChanged() {

    }



    private void BindActivity(View view) {
        // Fills the @BindView fields through DateGifFragment_ViewBinding.
        ButterKnife.bind(this,view);
    }

}
