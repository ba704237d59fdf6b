package com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.FragmentGif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.FragmentGif.Adapter.SpecilTextGifAdapter;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.FLUtils.comm.DividerGridItemDecoration;
import com.jalmedex.cross.R;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid of special-text previews. Special text has no font size or bold choice; its two text
 * lines are edited in the preference panel, which posts the item JSON here.
 */
public class SpecilTextGifFragment extends Fragment {
    private static final String TAG = "SpecilTextGifFragment";
    @BindView(R.id.id_gridView)
    RecyclerView mRecyclerView;

    private String mSN;
    private SpecilTextGifAdapter mSpecilTextGifAdapter;
    private int mEditNumber;

    /**
     * The system recreates the fragment through this constructor; onCreate then takes the serial
     * and edit number back from the arguments.
     */
    public SpecilTextGifFragment() {
    }

    public SpecilTextGifFragment(String SN, int editNumber) {
        mSN = SN;
        mEditNumber = editNumber;
        Bundle bundle = new Bundle();
        bundle.putString("mSN", SN);
        bundle.putInt("mEditNumber", editNumber);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mEditNumber = getArguments().getInt("mEditNumber");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animation_gif, null);
        BindActivity(view);
        setListView();
        // Registered after the adapter exists, since onMessageEvent uses it. Unregistered in
        // onDestroy, so a view rebuilt from the back stack finds it still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The preference panel sends the edited item JSON to this TAG.
        if (event.getTarget().equals(TAG)) {
            mSpecilTextGifAdapter.NotifyDateChanged(event.getMessage());
        }
    }

    private void setListView() {
        //span count from the width of one item
        View item = View.inflate(getContext(), R.layout.animation_gif_adapter_item, null);
        item.measure(0, 0);
        int spanCount = getResources().getDisplayMetrics().widthPixels / item.getMeasuredWidth();
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mSpecilTextGifAdapter = new SpecilTextGifAdapter(mEditNumber, mSN, getContext(), this, ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.SpecilText);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        mRecyclerView.setAdapter(mSpecilTextGifAdapter);
    }

    /**
     * Works only after onCreateView has built the adapter.
     */
    public List<Cross_Program_Item> ReturnSelectList() {
        return mSpecilTextGifAdapter.ReturnSelectList();
    }

    private void BindActivity(View view) {
        ButterKnife.bind(this, view);
    }
}
