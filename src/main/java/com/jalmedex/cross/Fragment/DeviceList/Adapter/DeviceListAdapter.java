/*
 * Feeds a RecyclerView of Cross devices, one row per device, built either from the greenDAO
 * QR-code table or from a single demo entry, depending on the fragment type. Each constructor
 * stores the DaoSession and then calls setmFragmentType, which runs DeviceList_LoadAll at once to
 * fill DeviceList. Later calls to setScanResults match each real device's SSID against a Wi-Fi
 * scan and update its signal state. onBindViewHolder then draws name, type, picture and Wi-Fi icon
 * from that state. Row clicks reach the adapter itself, which passes them with the row position to
 * the registered OnItemClickListener.
 */
package com.jalmedex.cross.Fragment.DeviceList.Adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.FLUtils.utils.DrawableUtils;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_QRCodeDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceList_Item_ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "DeviceListAdapter";

    private Context mContext;
    /**
     * Rows shown by the list; DeviceList_LoadAll rebuilds them and setScanResults changes their
     * Wi-Fi status in place.
     */
    private List<Cross> DeviceList = new ArrayList<>();

    /**
     * Last scan list passed to setScanResults; only the reference is kept.
     */
    private List<ScanResult> scanResults;


    private DaoSession daoSession;
    /**
     * Chooses which rows DeviceList_LoadAll builds; setmFragmentType sets it and reloads the list
     * in the same call.
     */
    ConstList.DeviceListFragmentType mFragmentType;

    private OnItemClickListener mOnItemClickListener;

    /**
     * The DaoSession must be assigned before setmFragmentType, because that call queries the
     * database straight away.
     */
    public DeviceListAdapter(Context mContext, AppCompatActivity mActivity, ConstList.DeviceListFragmentType fragmentTag) {

        this.mContext = mContext;
        this.mActivity = mActivity;
        //初始化数据库
        JalmeDexApplication application = ((JalmeDexApplication) mActivity.getApplicationContext());
        daoSession = application.getDaoSession();
        setmFragmentType(fragmentTag);
    }

    /**
     * Works like the activity constructor but reaches the application through the fragment's
     * activity, so the fragment must already be attached.
     */
    public DeviceListAdapter(Context mContext, Fragment fragment, ConstList.DeviceListFragmentType fragmentTag) {

        this.mContext = mContext;
        this.mFragment = fragment;
        //初始化数据库
        JalmeDexApplication application = ((JalmeDexApplication) fragment.getActivity().getApplication());
        daoSession = application.getDaoSession();

        setmFragmentType(fragmentTag);
    }

    private AppCompatActivity mActivity;
    private Fragment mFragment;


    /**
     * For each device that is neither a placeholder nor the demo, looks for a scan result with the
     * same SSID. A match stores its 0-3 level and marks Wi-Fi present; no match marks it absent.
     * An empty scan list changes nothing and triggers no redraw.
     */
    public void setScanResults(List<ScanResult> results) {
        this.scanResults = results;
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        //更新信号
        if (this.scanResults.size() > 0) {
            for (int cIndex = 0; cIndex < DeviceList.size(); cIndex++) {
                if ((DeviceList.get(cIndex).getSN() != ConstList.DefaultNullSN) && (DeviceList.get(cIndex).getSN() != ConstList.DefaultDemoSN)) {
                    String _ssid = DeviceList.get(cIndex).getCross_QRCode().getSSID();
                    String _scanssid = "";
                    boolean _exist = false;
                    int _signalLevel = 0;
                    for (int rIndex = 0; rIndex < scanResults.size(); rIndex++) {
                        _scanssid = scanResults.get(rIndex).SSID;
                        // Four buckets give levels 0 to 3, which match the four cases handled in
                        // onBindViewHolder.
                        _signalLevel = WifiManager.calculateSignalLevel(scanResults.get(rIndex).level, 4);
                        if (_ssid.equals(_scanssid)) {
                            DeviceList.get(cIndex).getCross_Status().setWifi_strength(_signalLevel);
                            _exist = true;
                            // The first matching SSID wins; later results with the same SSID are
                            // ignored.
                            break;
                        }
                    }

                    DeviceList.get(cIndex).getCross_Status().setWifi_exist(_exist);
                }
            }

            notifyDataSetChanged();
        }


    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Device-list mode loads every saved QR code except the demo serial and pads the list with
     * empty placeholders up to six rows. Demo mode shows only the demo entry. Any other type
     * leaves the list and display untouched.
     */
    public void DeviceList_LoadAll() {
        if (mFragmentType == ConstList.DeviceListFragmentType.TDFDeviceList) {

            DeviceList.clear();
            QueryBuilder<Cross_QRCode> crossQueryBuilder = daoSession.queryBuilder(Cross_QRCode.class);
            List<Cross_QRCode> SNS = crossQueryBuilder.where(Cross_QRCodeDao.Properties.SN.notEq(ConstList.DefaultDemoSN)).list();
            String DeviceSN = "";
            if (SNS.size() > 0) {
                for (int index = 0; index < SNS.size(); index++) {
                    DeviceSN = SNS.get(index).getSN();
                    DeviceList.add(new Cross(DeviceSN));
                }
            }


            // Example: two saved devices make index run from 3 to 6, adding four placeholders for
            // six rows in all; six or more saved devices add none.
            if (SNS.size() < 6) {
                for (int index = SNS.size() + 1; index <= 6; index++) {
                    DeviceList.add(new Cross(ConstList.DefaultNullSN));
                }
            }

            notifyDataSetChanged();
        }
        else if(mFragmentType == ConstList.DeviceListFragmentType.TDFDeviceDemo){
            DeviceList.clear();
            DeviceList.add(new Cross(ConstList.DefaultDemoSN));
            notifyDataSetChanged();
        }
    }

    public void setmFragmentType(ConstList.DeviceListFragmentType mFragmentType) {
        this.mFragmentType = mFragmentType;
        DeviceList_LoadAll();


    }

    @Override
    public DeviceList_Item_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The adapter is the click and long-click listener for every row; the row's position
        // travels in the view tag set during binding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_type1, parent, false);
        DeviceList_Item_ViewHolder itemHolder = new DeviceList_Item_ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(DeviceList_Item_ViewHolder holder, int position) {

        // The tag is refreshed on every bind, so a recycled view reports its current position to
        // onClick and onLongClick.
        holder.itemView.setTag(position);
        Cross _item = DeviceList.get(position);

        // Each branch sets all three visibilities because views are recycled and may still carry
        // state from another kind of row.
        if (_item.getSN().equals(ConstList.DefaultNullSN)) {
            holder.img_device_type.setImageResource(R.drawable.device_none);
            holder.tv_itemName.setVisibility(View.INVISIBLE);
            holder.tv_itemType.setVisibility(View.INVISIBLE);
            holder.img_wifi.setVisibility(View.INVISIBLE);
        } else if (_item.getSN().equals(ConstList.DefaultDemoSN)) {
            holder.tv_itemName.setVisibility(View.VISIBLE);
            holder.tv_itemType.setVisibility(View.VISIBLE);
            holder.img_wifi.setVisibility(View.VISIBLE);
            holder.img_device_type.setImageResource(R.drawable.device);

            holder.tv_itemName.setText(ConstList.DefaultDemoName);
        } else {
            holder.tv_itemName.setVisibility(View.VISIBLE);
            holder.tv_itemType.setVisibility(View.VISIBLE);
            holder.img_wifi.setVisibility(View.VISIBLE);
            //加载设备外观图片
            int resID = DrawableUtils.getResourceId(_item.getCross_Exterior().getRes());
            holder.img_device_type.setImageResource(resID);

            holder.tv_itemName.setText(_item.getCross_Property().getName());
            holder.tv_itemType.setText(_item.getCrossDotMatrixDisplay().getTypeName());

            //加载wifi信号强度
            boolean wifiStatus = DeviceList.get(position).getCross_Status().getWifi_exist();
            if (wifiStatus) {
                int wifiStrength = DeviceList.get(position).getCross_Status().getWifi_strength();
                // Levels 0-3 map to wifi_1 through wifi_4, and the drawable id is also stored as
                // the view's tag. Any other value leaves whatever icon the recycled view already
                // showed.
                switch (wifiStrength) {
                    case 0:
                        holder.img_wifi.setImageResource(R.drawable.wifi_1);
                        holder.img_wifi.setTag(R.drawable.wifi_1);
                        break;
                    case 1:
                        holder.img_wifi.setImageResource(R.drawable.wifi_2);
                        holder.img_wifi.setTag(R.drawable.wifi_2);
                        break;
                    case 2:
                        holder.img_wifi.setImageResource(R.drawable.wifi_3);
                        holder.img_wifi.setTag(R.drawable.wifi_3);
                        break;
                    case 3:
                        holder.img_wifi.setImageResource(R.drawable.wifi_4);
                        holder.img_wifi.setTag(R.drawable.wifi_4);
                        break;
                    default:
                        break;

                }
            } else {

                // Covers devices whose SSID was missing from the latest non-empty scan.
                holder.img_wifi.setImageResource(R.drawable.wifi_disable);
            }

        }

    }

    @Override
    public int getItemCount() {
        return DeviceList.size();
    }

    /**
     * Does nothing when no listener is registered; the position comes from the tag set in
     * onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Returns true even without a listener, so the long press is consumed and no ordinary click
     * follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (Integer) v.getTag());
        }
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);

        void onItemLongClick(View v, int pos);
    }

    /**
     * Returns null for an index at or past the end instead of throwing.
     */
    public Cross GetIndex(int _index) {
        if (_index < DeviceList.size()) {
            return DeviceList.get(_index);
        } else
            return null;
    }


}
