/*
 * Shows a title over a three-column grid of numbered labels, one per count, through BaseAdapter.
 * In onCreateView the list is built first, then the views are bound and the adapter is created
 * from that list, so initData must stay before setListView. Count and title come only through the
 * constructor and are not kept in arguments. An instance made with the no-arg constructor
 * therefore shows an empty grid and no title text.
 */
package com.jalmedex.cross.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.R;
import com.jalmedex.cross.adapter.BaseAdapter;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.List;

public class GridFragment extends Fragment{
    public static final String TAG = "GridFragment";
    int mCount = 0;
    String mTitle;
    @BindView(R.id.id_gridView)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView)
    TextView textView;

    private List<String> mList;

    private BaseAdapter mBaseAdaper;

    public GridFragment() {

    }

    public GridFragment(int count, String title) {
        mCount = count;
        mTitle = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, null);

        initData();

        BindActivity(view);

        initView(view);

        return view;
    }

    private void BindActivity(View view) {
        ButterKnife.bind(this, view);
        // Initialises the ZXing library with this context on every view creation.
        ZXingLibrary.initDisplayOpinion(getContext());
    }

    private void initData() {
        mList = new ArrayList<>();
        // Builds labels 1 to mCount inclusive, each the number followed by a fixed suffix; mCount
        // 3 gives three labels, while 0 or less gives none.
        for (int i = 1; i <= mCount; i++) {
            mList.add(i + "号门口");
        }
    }

    private void initView(View view) {
        setListView();
        textView.setText(mTitle);
    }

    public void setListView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBaseAdaper = new BaseAdapter(getContext(), mList);
        mRecyclerView.setAdapter(mBaseAdaper);
    }

}
