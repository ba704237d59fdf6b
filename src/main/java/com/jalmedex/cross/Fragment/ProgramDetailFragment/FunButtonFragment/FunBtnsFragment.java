/*
 * Shows a three-column grid of function buttons for one device and opens the matching editor
 * activity when a button is tapped, passing the device serial number. The serial number reaches
 * the fragment through the constructor and is also stored in the arguments. onCreate reads it back
 * from there when Android recreates the fragment with the empty constructor. onCreateView inflates
 * the layout, binds the views through ButterKnife, then builds the grid adapter and sets up the
 * expand icon that shows or hides the tools row. Taps closer together than
 * ConstList.MIN_CLICK_DELAY_TIME are ignored.
 */
package com.jalmedex.cross.Fragment.ProgramDetailFragment.FunButtonFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.ActivityWithFragment.AnimationEditor.AnimationEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.DateEditor.DateEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.NormalTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.SpecilTextEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.TemperatureEditorActivity;
import com.jalmedex.cross.ActivityWithFragment.TimeEditor.TimeEditorActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.comm.DividerGridItemDecoration;
import com.jalmedex.cross.Fragment.ProgramDetailFragment.FunButtonFragment.Adapter.FunBtnsViewAdapter;
import com.jalmedex.cross.R;

public class FunBtnsFragment extends Fragment {

    @BindView(R.id.imgExpand)
    ImageView imgExpand;
    @BindView(R.id.ll_tools)
    LinearLayout ll_tools;
    @BindView(R.id.recyclerViewFun)
    RecyclerView recyclerViewFun;


    private static final String TAG="FunBtnsFragment";
    /**
     * Time of the last accepted tap in milliseconds; 0 lets the first tap through, because the
     * current time is far past any delay.
     */
    private  long                 mStartTime           = 0;

    private String mSN;


    private FunBtnsViewAdapter adapter;




    public FunBtnsFragment(String  mSN)
    {

        this.mSN=mSN;
        // Putting mSN into the arguments lets it survive recreation, which the field alone would
        // not.
        Bundle args = new Bundle();
        args.putString("mSN", mSN);
        setArguments(args);
    }

    /**
     * Android uses this constructor when it recreates the fragment; onCreate then reads mSN back
     * from the arguments.
     */
    public FunBtnsFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the serial-number constructor already has mSN, so the arguments
        // are read only while the field is still null.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fun_btns, container, false);

        // Binding must come first, because InitView uses imgExpand, ll_tools and recyclerViewFun,
        // which stay null until ButterKnife sets them.
        BindActivity(rootView);
        InitView(rootView);
        return rootView;
    }

    private void InitView(View rootView)
    {
        setListView();

        setCommUIView();
    }


    private void setCommUIView() {
        imgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rotation above 0 means the tools row is collapsed, so a tap turns the icon
                // back to 0 and shows the row; otherwise the icon turns 90 degrees and the row is
                // removed from layout with GONE.
                if (imgExpand.getRotation() > 0) {
                    imgExpand.setRotation(0);
                    ll_tools.setVisibility(View.VISIBLE);
                } else {
                    imgExpand.setRotation(90);
                    ll_tools.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setListView() {
        recyclerViewFun.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        recyclerViewFun.setItemAnimator(new DefaultItemAnimator());
        recyclerViewFun.addItemDecoration(new DividerGridItemDecoration(getContext()));

        // mSN must be set before this runs; onCreate fills it from the arguments before
        // onCreateView is called.
        adapter = new FunBtnsViewAdapter(getContext(),mSN);
        recyclerViewFun.setAdapter(adapter);
        adapter.setOnItemClickListener(new FunBtnsViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //1200MS间隔判定
                long timeBetween = System.currentTimeMillis() - mStartTime;
                // A tap that arrives sooner than MIN_CLICK_DELAY_TIME after the last accepted one
                // is dropped, so a quick double tap opens the editor once rather than twice.
                if (timeBetween < ConstList.MIN_CLICK_DELAY_TIME)
                {
                    return;
                }
                mStartTime=System.currentTimeMillis();


                Log.d(TAG, adapter.GetIndex(position));
                // Grid positions map to editors in order: 0 animation, 1 time, 2 date, 3
                // temperature, 4 normal text and 5 special text, and any other position opens
                // nothing. Each launch sends the serial number and item number -1 and uses the
                // same request code.
                switch (position){
                    case 0:
                    {
                        Intent intent=new Intent(getActivity(), AnimationEditorActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                        intent.putExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
                        startActivityForResult(intent, ConstList.REQUEST_EditProgram_Add_Animation);
                    }
                    break;
                    case 1:
                    {
                        Intent intent=new Intent(getActivity(), TimeEditorActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                        intent.putExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
                        startActivityForResult(intent, ConstList.REQUEST_EditProgram_Add_Animation);
                    }
                    break;
                    case 2:
                    {
                        Intent intent=new Intent(getActivity(), DateEditorActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                        intent.putExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
                        startActivityForResult(intent, ConstList.REQUEST_EditProgram_Add_Animation);
                    }
                    break;
                    case 3:
                    {
                        Intent intent=new Intent(getActivity(), TemperatureEditorActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                        intent.putExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
                        startActivityForResult(intent, ConstList.REQUEST_EditProgram_Add_Animation);
                    }
                    break;
                    case 4:
                    {
                        Intent intent=new Intent(getActivity(), NormalTextEditorActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                        intent.putExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
                        startActivityForResult(intent, ConstList.REQUEST_EditProgram_Add_Animation);
                    }
                    break;
                    case 5:
                    {
                        Intent intent=new Intent(getActivity(), SpecilTextEditorActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), mSN);
                        intent.putExtra(getString(R.string.app_Cross_Program_Item_Nomber), -1);
                        startActivityForResult(intent, ConstList.REQUEST_EditProgram_Add_Animation);
                    }
                    break;
                }
                //延迟标志
                mStartTime = System.currentTimeMillis();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void BindActivity(View rootView) {
        // ButterKnife.bind fills the @BindView fields through FunBtnsFragment_ViewBinding; the
        // Unbinder it returns is not kept.
        ButterKnife.bind(this, rootView);//绑定fragment

    }
}
