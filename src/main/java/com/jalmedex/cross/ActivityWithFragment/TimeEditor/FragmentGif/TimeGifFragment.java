/*
 * Shows a grid of time animations for picking program items, with a three-way font-size toggle
 * above it. The activity builds it with a device serial number and an item number. A number above
 * zero means an existing item is being edited, so the font size comes from that item's stored row
 * and the toggles are locked. Any other number means new items are being added, so the size comes
 * from a bundled preferences JSON and stays changeable. onCreateView binds the views, registers on
 * EventBus and sets the toggles before it builds the adapter, which the font listener, incoming
 * events and ReturnSelectList all go through.
 */
package com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif.Adapter.TimeGifAdapter;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.comm.DividerGridItemDecoration;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Preference_Animation_Item;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeGifFragment extends Fragment {
    private static final String TAG = "TimeGifFragment";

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

    /**
     * Loaded only in the argument constructor: by the edit GUID while editing, otherwise by an
     * empty string.
     */
    private Cross mCross;
    private String mSN;
    /**
     * 1-based number of the item being edited; zero or less means new items are being added.
     */
    private int mEditNumber;

    /**
     * 1 is small, 2 is middle and 3 is big; any other value leaves no toggle checked.
     */
    private int mFontSize;

    private TimeGifAdapter mTimeGifAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_date_temperature_gif, null);

        BindActivity(view);

        initView(view);

        return view;
    }

    /**
     * Both values also go into the arguments, so after the system recreates the fragment through
     * the no-argument constructor, onCreate can read them back.
     */
    public TimeGifFragment(String mSN, int mEditNumber) {
        this.mSN = mSN;
        this.mCross = new Cross(this.mSN);
        this.mEditNumber = mEditNumber;
        if (JalmeDexApplication.IsEditing) {
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            mCross.LoadProgramBy("");
        }
        Bundle bundle = new Bundle();
        bundle.putString("mSN", mSN);
        bundle.putInt("mEditNumber", mEditNumber);
        setArguments(bundle);
    }

    /**
     * Used when the system recreates the fragment; onCreate then reads mSN and mEditNumber back
     * from the arguments the other constructor stored.
     */
    public TimeGifFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null mSN means the argument constructor already ran, so the arguments are read
        // only when the fields were left empty.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mEditNumber = getArguments().getInt("mEditNumber");
        }
    }

    private void initView(View v) {

        // Registered from onCreateView and unregistered in onDestroy, so a view built again
        // without onDestroy finds it still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        if (this.mEditNumber > 0) {
            JalmeDexApplication mFLApp = (JalmeDexApplication) getActivity().getApplication();
            DaoSession daoSession = mFLApp.getDaoSession();

            // Finds the stored item with the edit GUID and this number, and its font size becomes
            // the initial toggle state.
            Cross_Program_Item cross_program_item_NumberOf = daoSession.queryBuilder(Cross_Program_Item.class).where(
                    Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID),
                    Cross_Program_ItemDao.Properties.Number.eq(mEditNumber)
            ).limit(1).unique();
            mFontSize = cross_program_item_NumberOf.getFont_size();
        }
        else
        {
            // Replaced a few lines below by the font size read from the preferences asset.
            mFontSize=-1;

            String json = AssetsUtils.getJson("Json/" + getString(R.string.json_preference_time_filename), getActivity().getApplicationContext());
            Gson gson = new Gson();
            Preference_Animation_Item preference_animation_item = gson.fromJson(json, Preference_Animation_Item.class);
            mFontSize=preference_animation_item.getFont_size();
        }

        // Cleared first so that no earlier selection stays checked when mFontSize matches none of
        // the three cases.
        groupFontChoices.clearCheck();
        switch (mFontSize){
            case 1:
                groupFontChoices.check( R.id.choice_small);
                break;
            case 2:
                groupFontChoices.check( R.id.choice_middle);
                break;
            case 3:
                groupFontChoices.check( R.id.choice_big);
                break;
        }

        // While editing, every toggle is disabled and no listener is attached, so the stored font
        // size can't be changed here.
        if (this.mEditNumber > 0) {
            groupFontChoices.setEnabled(false);
            choice_small.setEnabled(false);
            choice_middle.setEnabled(false);
            choice_big.setEnabled(false);
        } else {
            groupFontChoices.setEnabled(true);
            choice_small.setEnabled(true);
            choice_middle.setEnabled(true);
            choice_big.setEnabled(true);

            // Attached only after the initial check above, so setting the starting toggle never
            // reaches mTimeGifAdapter, which stays null until setListView runs at the end of
            // initView.
            groupFontChoices.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {

                    // Maps the toggle id to 1, 2 or 3; any other id keeps the default 2, the
                    // middle size.
                    int FontSize = 2;
                    switch (checkedId) {
                        case R.id.choice_small:
                            FontSize = 1;
                            break;
                        case R.id.choice_middle:
                            FontSize = 2;
                            break;
                        case R.id.choice_big:
                            FontSize = 3;
                            break;
                    }

                    // The adapter gets the new size before the event below is posted.
                    mTimeGifAdapter.NotifyFontSizeChange(FontSize);

                    //同步关联到Fragment
                    EventBus.getDefault().post(new MessageEvent(TAG,"ProgramItemPreferenceVi",""));
                }
            });

        }

        // Built last, once mFontSize is settled, because the adapter takes the font size in its
        // constructor.
        setListView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String itemJson;
        // Messages for this fragment's tag carry the panel's item JSON for the adapter.
        if (event.getTarget().equals(TAG)) {
            itemJson = event.getMessage();
            mTimeGifAdapter.NotifyDateChanged(itemJson);
        }
    }

    private void setListView() {
        View view = View.inflate(getContext(), R.layout.animation_gif_adapter_item, null);
        // Measuring with unspecified specs gives the item's natural width. The column count is how
        // many whole items fit across the screen, for example 1080 px / 250 px = 4 columns by
        // integer division.
        view.measure(0, 0);
        int width_Item = view.getMeasuredWidth();
        int count = getResources().getDisplayMetrics().widthPixels / width_Item;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), count));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // Passes the edit number, font size, serial and this fragment, with fixed device-list and
        // Time item types.
        mTimeGifAdapter = new TimeGifAdapter(this.mEditNumber, mFontSize, mSN, getContext(), this, ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.Time);

        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));

        mRecyclerView.setAdapter(mTimeGifAdapter);
    }


    /**
     * Works only after onCreateView, because the adapter is created there.
     */
    public List<Cross_Program_Item> ReturnSelectList() {
        return mTimeGifAdapter.ReturnSelectList();
    }

    public void notifyDataSetChanged() {

    }

    private void BindActivity(View v) { //ButterKnife
        ButterKnife.bind(this, v);
    }

}
