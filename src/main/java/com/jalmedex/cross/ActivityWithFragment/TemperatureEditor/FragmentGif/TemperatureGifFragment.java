/*
 * Shows a grid of temperature animation choices with a three-step font size selector, and hands
 * the user's picks back to the hosting editor. When the view is created, the fragment binds its
 * views and registers on the EventBus. It then reads the starting font size, either from the
 * stored program item being edited or from a JSON preference asset, and builds the grid adapter
 * with that size. In add mode the selector forwards size changes to the adapter; in edit mode the
 * selector is locked. Messages aimed at this fragment's tag go to the adapter, and
 * ReturnSelectList exposes the adapter's current selection.
 */
package com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.FragmentGif;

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
import com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.FragmentGif.Adapter.TemperatureGifAdapter;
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

public class TemperatureGifFragment extends Fragment {
    private static final String TAG = "TemperatureGifFragment";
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
     * Created in setListView, so event handling, size changes and ReturnSelectList all need
     * onCreateView to have run first.
     */
    private TemperatureGifAdapter mTemperatureGifAdapter;

    private String mSN;
    private Cross mCross;
    /**
     * Number of the program item being edited, counted from 1. Zero or less means a new item is
     * being added, which decides where the font size comes from and whether the selector is
     * enabled.
     */
    private int mEditNumber;
    /**
     * Starting size as resolved in initView: 1, 2 and 3 match the small, middle and big toggles,
     * and any other value leaves no toggle checked.
     */
    private int mFontSize;
    /**
     * This constructor sets the fields and keeps mSN and mEditNumber as arguments. The framework
     * recreates fragments through the no-argument constructor; onCreate then reads those two
     * back.
     */
    public TemperatureGifFragment(String SN,int editNumber) {
        mSN=SN;
        // The Cross built here loads the program being edited when the application is in editing
        // mode, and otherwise is given an empty GUID. A fragment restored through the no-argument
        // constructor leaves mCross null.
        mCross = new Cross(SN);
        mEditNumber=editNumber;
        if(JalmeDexApplication.IsEditing)
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        else
            mCross.LoadProgramBy("");
        Bundle bundle = new Bundle();
        bundle.putString("mSN", SN);
        bundle.putInt("mEditNumber", editNumber);
        setArguments(bundle);
    }
    public TemperatureGifFragment() {
        super();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSN is null only when the fragment came through the no-argument constructor, so a
        // fragment built with values keeps them.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mEditNumber = getArguments().getInt("mEditNumber");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_time_date_temperature_gif,null);
        // Binding must come before initView, which uses groupFontChoices and mRecyclerView
        // straight away.
        BindActivity(view);
        initView(view);
        return view;
    }
    private void initView(View view) {
        // A view built again without onDestroy finds this fragment still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if(mEditNumber>0)
        {

            // Edit mode reads the font size from the single stored item that matches the edited
            // program's GUID and this item number.
            DaoSession daoSession = ((JalmeDexApplication)(getActivity().getApplication())).getDaoSession();
            Cross_Program_Item cross_program_item = daoSession.queryBuilder(Cross_Program_Item.class).where(Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID),
                    Cross_Program_ItemDao.Properties.Number.eq(mEditNumber)).limit(1).unique();
            mFontSize =cross_program_item.getFont_size();
        }
        else
        {
            mFontSize=-1;

            Gson gson = new Gson();

            // Add mode starts from the default preferences in a JSON asset whose file name comes
            // from a string resource; Gson parses it into Preference_Animation_Item.
            String json_temperature_gif_Item_string = AssetsUtils.getJson("Json/" + getString(R.string.json_preference_temperature_filename), getActivity().getApplicationContext());
            Preference_Animation_Item Temperature_Gif_Item = gson.fromJson(json_temperature_gif_Item_string, Preference_Animation_Item.class);
            mFontSize=Temperature_Gif_Item.getFont_size();

        }

        // Clearing first means a size outside 1 to 3 leaves no toggle checked. The listener is
        // attached only later, so these initial checks do not trigger it.
        groupFontChoices.clearCheck();
        switch (mFontSize)
        {
            case 1:
            {
                groupFontChoices.check(R.id.choice_small);

            } break;
            case 2:
            {
                groupFontChoices.check(R.id.choice_middle);

            } break;
            case 3:
            {
                groupFontChoices.check(R.id.choice_big);

            } break;
        }
        // Only add mode lets the user change the size; edit mode disables the group and each of
        // the three toggles.
        if(mEditNumber<=0)
        {
            groupFontChoices.setEnabled(true);
            choice_small.setEnabled(true);
            choice_middle.setEnabled(true);
            choice_big.setEnabled(true);
            groupFontChoices.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SingleSelectToggleGroup group, int id) {

                    // Only the adapter learns the new size; the field mFontSize keeps the first
                    // one. An unknown id falls back to 2.
                    int fontSize=2;
                    switch (id)
                    {
                        case R.id.choice_small:
                            fontSize=1;
                            break;
                        case R.id.choice_middle:
                            fontSize=2;
                            break;
                        case R.id.choice_big:
                            fontSize=3;
                            break;
                    }
                    mTemperatureGifAdapter.NotifyFontSizeChange(fontSize);
                    // Announces the size change over the EventBus once the adapter already has the
                    // new value.
                    EventBus.getDefault().post(new MessageEvent(TemperatureGifFragment.TAG,"ProgramItemPreferenceVi",""));
                }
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
        // Pairs with the registration made in initView.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){

        // Only messages whose target equals this fragment's TAG reach the adapter, and the message
        // text is passed on unchanged.
        if(event.getTarget().equals(TemperatureGifFragment.TAG)){//receive
            String message = event.getMessage();
            mTemperatureGifAdapter.NotifyDateChanged(message);
        }

    }

    private void setListView() {
        //得到一布局的宽度
        View itemView = View.inflate(getContext(), R.layout.animation_gif_adapter_item, null);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the item's own
        // preferred width with no parent limit.
        itemView.measure(0, 0);
        int itemViewWidth = itemView.getMeasuredWidth();

        //获取屏幕的宽度
        int screenWith = getResources().getDisplayMetrics().widthPixels;
        //计算得出每行显示的数量
        int spanCount = screenWith / itemViewWidth;

        //利用spanCount构建网格布局管理器
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same edit number and starting size this fragment resolved, along
        // with this fragment as its host and the temperature item type.
        mTemperatureGifAdapter = new TemperatureGifAdapter(mEditNumber,mFontSize,mSN,getContext(),this, ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.Temperature);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mRecyclerView.setAdapter(mTemperatureGifAdapter);

    }


    public void notifyDataSetChanged() {

    }

    /**
     * Delegates to the adapter, so it works only after onCreateView has created it; the hosting
     * activity calls it when the user confirms.
     */
    public List<Cross_Program_Item> ReturnSelectList() {
        return mTemperatureGifAdapter.ReturnSelectList();
    }

    private void BindActivity(View view) {

        // Fills the @BindView fields from the inflated view through
        // TemperatureGifFragment_ViewBinding.
        ButterKnife.bind(this, view);
    }
}
