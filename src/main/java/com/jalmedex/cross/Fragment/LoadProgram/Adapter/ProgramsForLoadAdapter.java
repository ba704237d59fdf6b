/*
 * Shows the saved programs whose ProgramType matches the current device's dot-matrix display as
 * rows in a RecyclerView. Either constructor takes the DaoSession from the application and calls
 * ProgramsList_LoadAll. That method queries the Cross_Program rows, fills missing config text from
 * the matching Cross_Property name, and notifies the view. onBindViewHolder writes one program
 * into a ProgramsForLoad_Item_ViewHolder and tags the row view with its position, and the shared
 * onClick and onLongClick read that tag back and pass it to the registered OnItemClickListener.
 * GetProgramID turns a list position into that program's GUID.
 */
package com.jalmedex.cross.Fragment.LoadProgram.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_PropertyDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.jalmedex.cross.functions.runningData.Cross_Program_Name;

import java.util.ArrayList;
import java.util.List;

public class ProgramsForLoadAdapter extends RecyclerView.Adapter<ProgramsForLoad_Item_ViewHolder>  implements View.OnClickListener,View.OnLongClickListener {
    private static final String TAG = "DeviceListAdapter";


    private Context mContext;//上下文内容载体
    private AppCompatActivity  mActivity;
    private Fragment mFragment;
    private List<Cross_Program> ProgramsList =  new ArrayList<>();//程序数据载体
    private OnItemClickListener mOnItemClickListener;//RecyclerView控件的函数代理


    //数据库管理器
    private DaoSession daoSession;
    /**
     * Serial number of the device whose display decides which ProgramType is listed; both
     * constructors set it before ProgramsList_LoadAll runs.
     */
    private String mSN="";

    /**
     * Loads the list at once, so the activity's application context must be a JalmeDexApplication.
     */
    public ProgramsForLoadAdapter(Context context , AppCompatActivity activity, String sn){
        this.mContext=context;
        this.mActivity=activity;
        daoSession = ((JalmeDexApplication) mActivity.getApplicationContext()).getDaoSession();//获取数据库管理器
        this.mSN = sn;
        ProgramsList_LoadAll();

    }

    /**
     * Same setup as the activity constructor, but the DaoSession comes through the fragment's
     * activity, so the fragment must already be attached or getActivity() returns null here.
     */
    public ProgramsForLoadAdapter(Context context , Fragment fragment, String sn){
        this.mContext=context;
        this.mFragment=fragment;
        daoSession = ((JalmeDexApplication) mFragment.getActivity().getApplication()).getDaoSession();//获取数据库管理器
        this.mSN = sn;
        ProgramsList_LoadAll();

    }


    /*RecyclerView控件的函数代理设置*/
    public interface OnItemClickListener {
        void onItemClick(View view, int position);//单击事件被点击
        void onItemLongClick(View view, int position);//长按事件被点击
    }
    /**
     * Only one listener is kept; a later call replaces it, and passing null stops click
     * forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * 更新程序列表
     */
    public void ProgramsList_LoadAll() {
        // Cross is built from the field mSN; inside the loop below, a local mSN holding each row's
        // SN shadows that field.
        Cross cross=new Cross(mSN);

        //获取当前数据库中所有数据
        int ProgramType=cross.getCrossDotMatrixDisplay().getProgramType();
        ProgramsList.clear();
        // The query result replaces the list object, ordered by Save_time descending so row 0 has
        // the greatest save time; the clear above only empties the previous list.
        ProgramsList = daoSession.queryBuilder(Cross_Program.class).
                where(Cross_ProgramDao.Properties.ProgramType.eq(ProgramType)).orderDesc(Cross_ProgramDao.Properties.Save_time).list();
        if (ProgramsList.size() > 0) {
            for (int i=0;i<ProgramsList.size();i++) {

                String mSN = ProgramsList.get(i).getSN();
                // unique() expects at most one Cross_Property per SN and gives null when the
                // device has none, in which case Config_json stays null.
                Cross_Property cross_property = daoSession.queryBuilder(Cross_Property.class).
                        where(Cross_PropertyDao.Properties.SN.eq(mSN)).unique();
                // Rows without config JSON get the device name instead, when that device still has
                // a property row. Config_json can therefore hold either JSON or a plain name, and
                // onBindViewHolder handles both.
                if (ProgramsList.get(i).getConfig_json() == null && cross_property != null) {
                    ProgramsList.get(i).setConfig_json(cross_property.getName());
                }
            }
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ProgramsForLoad_Item_ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.programsforload_adapter_item, viewGroup, false);
        ProgramsForLoad_Item_ViewHolder holder = new ProgramsForLoad_Item_ViewHolder(view);
        // One adapter instance handles clicks and long clicks for every row; the row is found
        // later through the view's tag.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramsForLoad_Item_ViewHolder program_item_viewHolder, int position) {
        // Stores the position for onClick and onLongClick, which unbox it with an int cast.
        program_item_viewHolder.itemView.setTag(position);

        Cross_Program program = ProgramsList.get(position);
        program_item_viewHolder.SN_title_value.setText(program.getSN());


        Cross_Program_Name program_name = null;
        Gson gson = new Gson();
        int programName_type=0;
        try{
            // Config_json that parses as a Cross_Program_Name object selects case 1. A plain
            // device name is not a JSON object, so Gson throws, the catch swallows it and
            // programName_type stays 0; a null string makes fromJson return null, which also
            // leaves type 0.
            program_name = gson.fromJson(program.getConfig_json(), Cross_Program_Name.class);
            if (program_name != null) {
                programName_type=1;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        switch (programName_type)
        {
            case 0:
            {
                // With no program name, the name column is blanked and the raw config text, such
                // as the device name, is shown as the device name.
                program_item_viewHolder.program_name_value.setText("");
                program_item_viewHolder.Cross_Name_value.setText(program.getConfig_json());
            }
            break;
            case 1:{
                program_item_viewHolder.program_name_value.setText(program_name.getProgramName());
                program_item_viewHolder.Cross_Name_value.setText(program_name.getNickName());
            }
        }

        // Type 0 is labelled normal; every other value is labelled special.
        if (program.getType()==0)
        {
            program_item_viewHolder.Program_Type_value.setText(mContext.getString(R.string.i18n_program_type_normal));
        }
        else
            program_item_viewHolder.Program_Type_value.setText(mContext.getString(R.string.i18n_program_type_special));

        program_item_viewHolder.save_time_value.setText(program.getSave_time());
        program_item_viewHolder.send_time_value.setText(program.getSend_time());
        // Only -1, 0 and 1 map to the not-sent, success and not-success labels; other codes set no
        // text here.
        switch (program.getSend_result())
        {
            case -1:
            {
                program_item_viewHolder.send_result_value.setText(mContext.getString(R.string.i18n_NoSend));
            }
            break;
            case 0: {
                program_item_viewHolder.send_result_value.setText(mContext.getString(R.string.i18n_Success));
            }
            break;
            case 1: {
                program_item_viewHolder.send_result_value.setText(mContext.getString(R.string.i18n_NotSuccess));
            }
            break;
        }
        // Joining with an empty string passes text to setText; a bare int would be looked up as a
        // string resource id.
        program_item_viewHolder.program_count_value.setText(""+program.getCount());
    }

    /**
     * 获取程序列表长度
     * @return  程序列表长度
     */
    @Override
    public int getItemCount(){
        return ProgramsList.size();
    }


    //***********   RecycleView 重载
    //单击事件
    @Override
    public void onClick(View v) {
        //函数代理传递控件被单击事件
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v,(int) v.getTag());
        }

    }
    //长按事件
    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemLongClick(v,(int) v.getTag());
        }
        // Returning true marks the long press as handled, so the view's click listener does not
        // also fire for it.
        return true;
    }



    //***********   其他函数
    /**
     * 根据位置获取对应程序的ID
     * @param position  程序列表下标位置
     * @return  程序ID
     */
    public Long GetProgramID(int position){
        // Positions at or past the end return null instead of throwing; a negative position still
        // reaches List.get.
        if (position < ProgramsList.size()){
            return ProgramsList.get(position).getGUID();
        }
        return null;
    }

}
