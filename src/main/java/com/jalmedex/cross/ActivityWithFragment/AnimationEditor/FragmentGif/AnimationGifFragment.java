/*
 * Shows a grid of animation items for one device serial and exposes the user's selection through
 * ReturnSelectList. Either the full constructor or onCreate loads the program: the edited one when
 * IsEditing is set, otherwise by an empty key. The program type then yields a random flag that
 * setListView passes to the adapter with the serial and edit number. EventBus messages addressed
 * to this class's simple name are forwarded to the adapter, so registration has to follow adapter
 * creation, and it lasts until onDestroy.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif.Adapter.AnimationGifAdapter;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.EventBus.MessageEvent;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationGifFragment extends Fragment {
    private static final String TAG = "AnimationGifFragment";
    @BindView(R.id.id_gridView)
    RecyclerView mRecyclerView;
    private AnimationGifAdapter mAnimationGifAdapter;
    private int mEditNumber;
    private int mRandomEnable;
    private String mSN;
    private Cross mCross;

    public AnimationGifFragment(String sn, int editNumber) {
        mSN = sn;
        mCross = new Cross(sn);
        mEditNumber = editNumber;
        if (JalmeDexApplication.IsEditing) {
            mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            mCross.LoadProgramBy("");
        }
        // The stored type is used as an enum ordinal, so it must lie within the range of
        // emProgramType values.
        ConstList.emProgramType modeType = ConstList.emProgramType.values()[mCross.getCross_Program().getType()];
        switch (modeType) {
            case Normal:
                mRandomEnable = mCross.GetCurrentProgramRandomEanbel();
                break;
            case Specil:
                mRandomEnable = 1;
                break;
            // Any other type leaves mRandomEnable at its default of 0, which matches the fallback
            // in onCreate.
            default:
                break;
        }
        // The arguments let onCreate rebuild the serial and edit number when the system recreates
        // the fragment through the empty constructor.
        Bundle bundle = new Bundle();
        bundle.putString("mSN", sn);
        bundle.putInt("mEditNumber", editNumber);
        setArguments(bundle);
    }

    /**
     * The system recreates the fragment through this constructor; onCreate then takes the serial
     * and edit number back from the arguments and derives the random flag again.
     */
    public AnimationGifFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null mSN means only the empty constructor ran, so the program is loaded here; after
        // the full constructor this block is skipped.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mEditNumber = getArguments().getInt("mEditNumber");
            mCross = new Cross(mSN);
            mCross.LoadProgramBy(JalmeDexApplication.IsEditing ? JalmeDexApplication.EditGUID.toString() : "");
            ConstList.emProgramType modeType = ConstList.emProgramType.values()[mCross.getCross_Program().getType()];
            mRandomEnable = modeType == ConstList.emProgramType.Normal ? mCross.GetCurrentProgramRandomEanbel() : modeType == ConstList.emProgramType.Specil ? 1 : 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animation_gif, null);
        // Binding has to come first because setListView configures mRecyclerView.
        BindActivity(view);
        initView(view);
        return view;
    }

    private void initView(final View view) {
        setListView();
        // Registration follows adapter creation because onMessageEvent calls mAnimationGifAdapter.
        // A view rebuilt without onDestroy (back stack) finds the fragment still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events whose target is exactly "AnimationGifFragment" reach the adapter, and their
        // message string is passed through unchanged.
        if (event.getTarget().equals(AnimationGifFragment.class.getSimpleName())) {
            String message = event.getMessage();
            mAnimationGifAdapter.NotifyDateChanged(message);
        }
    }

    private void setListView() {
        // One detached item is measured with unspecified specs to get its natural width, which
        // sets the column count.
        View view = View.inflate(getContext(), R.layout.animation_gif_adapter_item, null);
        view.measure(0, 0);
        int itemWidth = view.getMeasuredWidth();
        int reallyWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer division drops the remainder, so a 1080 px screen with 320 px items gives 3
        // columns.
        int span = reallyWidth / itemWidth;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), span));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAnimationGifAdapter = new AnimationGifAdapter(mEditNumber, mRandomEnable, mSN, getContext(), this, ConstList.DeviceListFragmentType.TDFDeviceList, ConstList.emProgramItemType.Animation);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // RecyclerView refuses a change to stable ids once the adapter has observers, so this call
        // must come before setAdapter.
        mAnimationGifAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAnimationGifAdapter);
    }

    /**
     * The adapter exists only after onCreateView has run; before that this call fails on a null
     * field.
     */
    public List<Cross_Program_Item> ReturnSelectList() {
        return mAnimationGifAdapter.ReturnSelectList();
    }

    public void notifyDataSetChanged() {
    }

    private void BindActivity(View view) {
        ButterKnife.bind(this, view);
    }
}
