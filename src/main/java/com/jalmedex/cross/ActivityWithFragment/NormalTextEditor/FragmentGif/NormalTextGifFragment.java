/*
 * Shows a grid of GIF items for plain text, with a font-size toggle group (1 small, 2 middle, 3
 * big) and a bold toggle, and exposes the grid's selection to the hosting editor. onCreate
 * restores mSN and mEditNumber from the arguments, then onCreateView binds the views and runs
 * initView. initView sets mFontSize and mBold from the stored item when mEditNumber is positive,
 * or from a default JSON asset otherwise, and creates the adapter from them last. For new items,
 * user changes go to the adapter and also post an EventBus message to "ProgramItemPreferenceVi".
 * Messages addressed to this fragment's TAG pass their JSON on to the adapter.
 */
package com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.FragmentGif;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.FragmentGif.Adapter.NormalTextGifAdapter;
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
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalTextGifFragment extends Fragment {
    private static final String TAG = "NormalTextGifFragment";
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
    @BindView(R.id.imageBold)
    ImageView imageBold;

    /**
     * Serial string passed to the adapter; it comes from the constructor, or from the arguments
     * after a recreation.
     */
    private String mSN;
    private NormalTextGifAdapter mNormalTextGifAdapter;
    private Cross mCross;
    /**
     * Positive when an existing program item with this number is being edited; zero or negative
     * when a new item is being added.
     */
    private int mEditNumber;
    /**
     * Font size code 1, 2 or 3, matching the small, middle and big toggles.
     */
    private int mFontSize;
    /**
     * Bold flag kept as 1 or 0 rather than a boolean because the adapter's bold notification takes
     * the int.
     */
    private int mBold;


    /**
     * The system recreates the fragment through this constructor; onCreate then takes the serial
     * and edit number back from the arguments.
     */
    public NormalTextGifFragment(){}

    /**
     * Loads the program by EditGUID while editing, otherwise with an empty string, and stores both
     * values in the arguments so that the no-argument constructor path can read them back.
     */
    public NormalTextGifFragment(String SN,int editNumber){
        mSN = SN;
        mCross = new Cross(mSN);
        mEditNumber = editNumber;
        if (JalmeDexApplication.IsEditing){
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        }else{
            mCross.LoadProgramBy("");
        }
        Bundle bundle = new Bundle();
        bundle.putString("mSN", SN);
        bundle.putInt("mEditNumber", editNumber);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment built by the no-argument constructor has mSN null, so values set by the
        // two-argument constructor are never overwritten here.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mEditNumber = getArguments().getInt("mEditNumber");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_normal_gif, null);
        BindActivity(view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Unregistered in onDestroy, so a view rebuilt from the back stack finds it still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (mEditNumber>0){
            // Expects exactly one row matching EditGUID and this number; its content is JSON in
            // the Preference_Text_Item_Content shape, which supplies the stored size and bold
            // flag.
            Cross_Program_Item programItem = ((JalmeDexApplication) getActivity().getApplication()).getDaoSession().queryBuilder(Cross_Program_Item.class).where(
                    Cross_Program_ItemDao.Properties.GUID.eq(JalmeDexApplication.EditGUID),
                    Cross_Program_ItemDao.Properties.Number.eq(mEditNumber)).limit(1).unique();
            String  PreferenceString = programItem.getContent();
            Preference_Text_Item_Content textFunctionItemContent = new Gson().fromJson(PreferenceString, Preference_Text_Item_Content.class);
            mFontSize = textFunctionItemContent.getFontSize();
            if (textFunctionItemContent.getBold())
                mBold = 1;
            else
                mBold = 0;

        }else{
            mFontSize = -1;
            // A new item starts from the defaults in a JSON asset under "Json/", whose file name
            // comes from a string resource.
            String strJson = AssetsUtils.getJson("Json/" + getString(R.string.json_preference_text_normal_filename), getActivity().getApplicationContext());
            Preference_Animation_Item preference_animation_item = new Gson().fromJson(strJson,Preference_Animation_Item.class);
            mFontSize = preference_animation_item.getPreference_Text_Item_Content().getFontSize();
            if (preference_animation_item.getPreference_Text_Item_Content().getBold())
                mBold = 1;
            else
                mBold = 0;
        }

        //init checkbox and button
        groupFontChoices.clearCheck();
        // Any size other than 1 to 3 leaves no toggle checked, because clearCheck ran just before.
        switch (mFontSize){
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

        // Only new items can change size or bold; in edit mode the toggles are disabled and no
        // listener is attached, so the stored values stay as loaded.
        if (mEditNumber<=0){
            groupFontChoices.setEnabled(true);
            choice_small.setEnabled(true);
            choice_middle.setEnabled(true);
            choice_big.setEnabled(true);
            // The listener is attached after the initial check, so setting the starting selection
            // does not call the adapter, which setListView has not yet created.
            groupFontChoices.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                    // Falls back to middle (2) if the checked id matches none of the three
                    // toggles.
                    int fontSize = 2;
                    switch (checkedId) {
                        case R.id.choice_big:
                            fontSize = 3;
                            break;
                        case R.id.choice_middle:
                            fontSize = 2;
                            break;
                        case R.id.choice_small:
                            fontSize = 1;
                            break;
                    }
                    // The adapter is told first so the grid shows the new size, and the preference
                    // panel is then notified with an empty message.
                    mNormalTextGifAdapter.NotifyFontSizeChange(fontSize);
                    EventBus.getDefault().post(new MessageEvent(
                            "NormalTextGifFragment",
                            "ProgramItemPreferenceVi",
                            ""));
                }
            });
        }else{
            groupFontChoices.setEnabled(false);
            choice_small.setEnabled(false);
            choice_middle.setEnabled(false);
            choice_big.setEnabled(false);
        }
        if (mBold == 1)
            imageBold.setImageResource(R.drawable.bold_checked);
        else
            imageBold.setImageResource(R.drawable.bold_unchecked);
        if (mEditNumber<=0){
            imageBold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips 1 to 0 or 0 to 1, then redraws the icon and tells the adapter and the
                    // preference panel, in the same way as a size change.
                    if (mBold == 1)
                        mBold = 0;
                    else
                        mBold = 1;
                    if (mBold == 1)
                        imageBold.setImageResource(R.drawable.bold_checked);
                    else
                        imageBold.setImageResource(R.drawable.bold_unchecked);
                    mNormalTextGifAdapter.NotifyFontBoldChange(mBold);
                    EventBus.getDefault().post(new MessageEvent(
                            "NormalTextGifFragment",
                            "ProgramItemPreferenceVi",
                            ""
                    ));
                }
            });
        }

        // Runs last so the adapter is built with the final mFontSize and mBold.
        setListView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the isRegistered check in initView, which may run several times for one
        // fragment instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A message aimed at this fragment carries the panel's item JSON, which the adapter takes.
        if (event.getTarget().equals(TAG)){
            String itemJson = event.getMessage();
            mNormalTextGifAdapter.NotifyDateChanged(itemJson);
        }
    }

    public void notifyDataSetChanged(){
    }

    private void setListView() {
        //span count from the width of one item
        View item = View.inflate(getContext(),R.layout.animation_gif_adapter_item,null);
        // A MeasureSpec of 0 means unspecified with size 0, so the item is measured at its natural
        // width.
        item.measure(0,0);
        int itemWidth = item.getMeasuredWidth();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer division gives the number of whole items that fit the screen width, e.g. 1080 px
        // / 300 px = 3 columns.
        int spanCount = displayMetrics.widthPixels/itemWidth;
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the starting size and bold values, the edit number and serial, and
        // this fragment, together with the device list and program item type constants.
        mNormalTextGifAdapter = new NormalTextGifAdapter(mEditNumber, mFontSize, mBold, mSN, getContext(), this, ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.NormalText);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mRecyclerView.setAdapter(mNormalTextGifAdapter);
    }

    /**
     * Called by the host activity on confirm; it only works after onCreateView, because the
     * adapter is created there.
     */
    public List<Cross_Program_Item> ReturnSelectList(){
        return mNormalTextGifAdapter.ReturnSelectList();
    }

    private void BindActivity(View view) {
        ButterKnife.bind(this, view);
    }
}
