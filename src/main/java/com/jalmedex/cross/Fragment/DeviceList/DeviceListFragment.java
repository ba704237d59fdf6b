/*
 * Lists Cross devices in a three-column grid under a title and feeds the grid's adapter with Wi-Fi
 * scan results. onCreateView binds the views and builds the adapter in setListView. It then
 * registers a WifiReceiver on the host activity whose listener passes each scan list to that
 * adapter, so the adapter must exist before the listener is set. Title and type travel in the
 * arguments, so a recreated fragment gets them back in onCreate. Tapping a device opens
 * DeviceDetailActivity with its serial, and quick repeat taps are dropped.
 */
package com.jalmedex.cross.Fragment.DeviceList;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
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

import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.Fragment.DeviceList.Adapter.DeviceListAdapter;
import com.jalmedex.cross.Interface.UpdateWifiListenner;
import com.jalmedex.cross.R;
import com.jalmedex.cross.Reciever.WifiReceiver;
import com.jalmedex.cross.cross.Cross;

import java.util.List;

public class DeviceListFragment extends Fragment {

    String mTitle;
    @BindView(R.id.id_gridView)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView)
    TextView textView;

    private Handler mHandler;
    /**
     * True only between onResume and onPause; the periodic task in StartHeart reads it to skip
     * adapter updates while the fragment is not resumed.
     */
    private boolean running = false;
    ConstList.DeviceListFragmentType mFragmentType;

    private DeviceListAdapter mDeviceListAdapter;

    private WifiReceiver wifiReceiver;

    public DeviceListFragment() {

    }

    public DeviceListFragment(String title, ConstList.DeviceListFragmentType fragmentType) {
        mTitle = title;
        mFragmentType = fragmentType;
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putInt("mFragmentType", fragmentType.ordinal());
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mFragmentType == null && getArguments() != null) {
            mTitle = getArguments().getString("mTitle");
            // The type is stored by ordinal, so reordering or removing constants in
            // DeviceListFragmentType changes or breaks what a recreated fragment restores.
            mFragmentType = ConstList.DeviceListFragmentType.values()[getArguments().getInt("mFragmentType")];
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, null);

        BindActivity(view);
        initView(view);

        return view;
    }

    @Override
    public void onPause() {
        running = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        running = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        running = false;
        // The receiver is null if no view was ever created, and then there is nothing to
        // unregister.
        if (wifiReceiver != null) {
            wifiReceiver.setStop(true);
            getActivity().unregisterReceiver(wifiReceiver);
        }

        super.onDestroy();
    }

    private void initView(View view) {
        setListView();
        textView.setText(mTitle);

        // Registered for scan-result broadcasts. Each delivered list goes straight to the adapter.
        // A receiver left from an earlier view of this fragment is released first.
        if (wifiReceiver != null) {
            wifiReceiver.setStop(true);
            getActivity().unregisterReceiver(wifiReceiver);
        }
        wifiReceiver = new WifiReceiver(getContext(), "", "");
        getActivity().registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        wifiReceiver.setUpdateWifiListenner(new UpdateWifiListenner() {
            @Override
            public void UpdateWifi(List<ScanResult> list) {
                mDeviceListAdapter.setScanResults(list);
            }

            @Override
            public void UpdateConnectWifi(String SSID, boolean isConnect, int level) {
            }
        });
    }

    /**
     * Polls every 10 seconds (10 * 1000 ms), the first run after one period. Each run reposts
     * itself whether or not running is true, so the loop keeps going while paused and only the
     * adapter update is skipped.
     */
    private void StartHeart() {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    mDeviceListAdapter.setScanResults(wifiReceiver.getWifiList());
                }

                mHandler.postDelayed(this, 10 * 1000);
            }
        }, 10 * 1000);
    }

    private void BindActivity(View view) {
        ButterKnife.bind(this, view);
    }

    public void setListView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDeviceListAdapter = new DeviceListAdapter(getContext(), DeviceListFragment.this, mFragmentType);
        mRecyclerView.setAdapter(mDeviceListAdapter);
        setLister();
    }

    /**
     * Time of the last accepted tap; starting at 0 lets the first tap through.
     */
    private long mStartTime = 0L;

    private void setLister() {
        mDeviceListAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The gap is measured from the last accepted tap, so a rejected tap does not
                // extend the wait.
                if ((System.currentTimeMillis() - mStartTime) >= ConstList.MIN_CLICK_DELAY_TIME) {
                    mStartTime = System.currentTimeMillis();
                    Cross cross = mDeviceListAdapter.GetIndex(position);
                    // Positions with no Cross or with the placeholder serial DefaultNullSN open
                    // nothing.
                    if (cross != null && !cross.getSN().equals(ConstList.DefaultNullSN)) {
                        Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
                        intent.putExtra(getString(R.string.app_Cross_SN), cross.getSN());
                        // The result comes back to onActivityResult, which only passes it to the
                        // superclass.
                        startActivityForResult(intent, ConstList.REQUEST_DeviceInfo);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Reloads through the adapter's DeviceList_LoadAll rather than only notifying it; setListView
     * must have created the adapter first.
     */
    public void notifyDataSetChanged() {
        mDeviceListAdapter.DeviceList_LoadAll();
    }
}
