/*
 * Holds the TextViews of one programsforload_adapter_item row so binding does not search the
 * layout each time. Each item is a label and value pair, and ProgramsForLoadAdapter writes only to
 * the _value views: SN, device name, type, save and send times, send result, packet count and
 * program name.
 */
package com.jalmedex.cross.Fragment.LoadProgram.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

/**
 * 程序列表控件的缓存
 */
public class ProgramsForLoad_Item_ViewHolder extends RecyclerView.ViewHolder {
    //当前程序SN
    public TextView SN_title;
    public TextView SN_title_value;
    //当前程序设备名称
    public TextView Cross_Name;
    public TextView Cross_Name_value;
    //当前程序类型
    public TextView Program_Type;
    public TextView Program_Type_value;
    //当前程序保存时间
    public TextView save_time;
    public TextView save_time_value;
    //当前程序发送时间
    public TextView send_time;
    public TextView send_time_value;
    //当前程序发送结果
    public TextView send_result;
    public TextView send_result_value;
    //当前程序数据包数量
    public TextView program_count;
    public TextView program_count_value;
    //程序名称
    public TextView program_name;
    /**
     * Set to empty text when Config_json does not parse as a Cross_Program_Name object.
     */
    public TextView program_name_value;



    public ProgramsForLoad_Item_ViewHolder(@NonNull View itemView) {
        // Each lookup runs once per holder; findViewById returns null for an id missing from the
        // inflated layout, and that null would only show up when the adapter calls setText.
        super(itemView);
        SN_title = itemView.findViewById(R.id.SN_title);
        SN_title_value = itemView.findViewById(R.id.SN_title_value);

        Cross_Name = itemView.findViewById(R.id.Cross_Name);
        Cross_Name_value = itemView.findViewById(R.id.Cross_Name_value);

        Program_Type = itemView.findViewById(R.id.Program_Type);
        Program_Type_value = itemView.findViewById(R.id.Program_Type_value);

        save_time = itemView.findViewById(R.id.save_time);
        save_time_value = itemView.findViewById(R.id.save_time_value);

        send_time = itemView.findViewById(R.id.send_time);
        send_time_value = itemView.findViewById(R.id.send_time_value);

        send_result = itemView.findViewById(R.id.send_result);
        send_result_value = itemView.findViewById(R.id.send_result_value);

        program_count = itemView.findViewById(R.id.program_count);
        program_count_value = itemView.findViewById(R.id.program_count_value);

        program_name = itemView.findViewById(R.id.program_name);
        program_name_value = itemView.findViewById(R.id.program_name_value);
    }


}
