/*
 * Shows one Cross device: its exterior image, serial, name, type name and Wi-Fi SSID, plus a
 * status dot and a signal icon for its link. onCreate makes sure mCross is set. onCreateView then
 * binds the views, registers the fragment on the default EventBus and fills the fields, so mCross
 * must exist before the view is built. Filling the view also starts a TCP client for the serial,
 * and onDestroy stops it and drops the EventBus registration. BusSendBean events colour the status
 * dot, while UpdateConnectWifi, called from outside, sets the signal icon.
 */
package com.jalmedex.cross.Fragment.DeviceInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.utils.DrawableUtils;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one Cross and its connection state. The Cross comes through the constructor; its serial is
 * kept in the arguments, so that a fragment the system recreates loads the same Cross again.
 */
public class DeviceInfoFragment extends Fragment {
    Cross mCross;
    @BindView(R.id.imgExterior)
    ImageView imgExterior;
    @BindView(R.id.tv_Name)
    TextView tv_Name;

    @BindView(R.id.tv_SN)
    TextView tv_SN;

    @BindView(R.id.tv_TypeName)
    TextView tv_TypeName;

    @BindView(R.id.tv_SSID)
    TextView tv_SSID;
    @BindView(R.id.img_wifi)
    ImageView img_wifi;
    @BindView(R.id.img_wifi_dot)
    ImageView img_wifi_dot;

    public DeviceInfoFragment() {

    }

    public DeviceInfoFragment(Cross cross) {
        mCross = cross;
        Bundle args = new Bundle();
        args.putString("mSN", cross.getSN());
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-arg constructor leaves mCross null, as when the system recreates the
        // fragment; the Cross is then built from the stored serial alone.
        if (mCross == null && getArguments() != null) {
            mCross = new Cross(getArguments().getString("mSN"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        BindActivity(view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The demo serial gets a fixed drawable; any other device resolves its exterior's res
        // value to a drawable id.
        if (!mCross.getSN().equals(ConstList.DefaultDemoSN)) {
            imgExterior.setImageResource(DrawableUtils.getResourceId(mCross.getCross_Exterior().getRes()));
        } else {
            imgExterior.setImageResource(R.drawable.device);
        }

        tv_SN.setText(mCross.getSN());
        tv_Name.setText(mCross.getCross_Property().getName());

        tv_TypeName.setText(mCross.getCrossDotMatrixDisplay().getTypeName());
        tv_SSID.setText(mCross.getCross_QRCode().getSSID());

        // Runs on every view creation; the matching stop is in onDestroy.
        TcpClientUtil.setThreadStart(getContext(), mCross.getSN(), 5000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(BusSendBean busSendBean) {
        // Only code 3 is handled: status 1 turns the dot green, any other status red. The Wi-Fi
        // icon is forced to full strength only while it has no tag, so a level already stored by
        // UpdateConnectWifi is kept.
        if (busSendBean.getCode() == 3) {
            if (busSendBean.getStatus() == 1) {
                img_wifi_dot.setImageResource(R.drawable.green_dot);
                if (img_wifi.getTag() == null) {
                    img_wifi.setImageResource(R.drawable.wifi_4);
                }
            } else {
                img_wifi_dot.setImageResource(R.drawable.red_dot);
            }
        }
    }

    @Override
    public void onDestroy() {
        TcpClientUtil.setThreadStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void BindActivity(View view) {
        ButterKnife.bind(this, view);

        // The guard matters when the view is rebuilt on the same instance, since EventBus rejects
        // a second register call for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Levels 0 to 3 map to wifi_1 to wifi_4 (level 2 shows wifi_3), and the drawable id is kept as
     * the tag that onEvent checks; any other level leaves the icon unchanged. A different SSID or
     * no connection shows wifi_1 but keeps the old tag.
     */
    public void UpdateConnectWifi(String ssid, boolean isConnected, int level) {
        if (ssid.equals(mCross.getCross_QRCode().getSSID()) && isConnected) {
            switch (level) {
                case 0:
                    img_wifi.setImageResource(R.drawable.wifi_1);
                    img_wifi.setTag(R.drawable.wifi_1);
                    break;
                case 1:
                    img_wifi.setImageResource(R.drawable.wifi_2);
                    img_wifi.setTag(R.drawable.wifi_2);
                    break;
                case 2:
                    img_wifi.setImageResource(R.drawable.wifi_3);
                    img_wifi.setTag(R.drawable.wifi_3);
                    break;
                case 3:
                    img_wifi.setImageResource(R.drawable.wifi_4);
                    img_wifi.setTag(R.drawable.wifi_4);
                    break;
            }
        } else {
            img_wifi.setImageResource(R.drawable.wifi_1);
        }
    }
}
