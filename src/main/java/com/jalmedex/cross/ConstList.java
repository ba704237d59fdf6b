/*
 * Holds app-wide constants: activity request and result codes, timing values, size limits and the
 * enums used to pick program, item and fragment types.
 */
package com.jalmedex.cross;

public class ConstList {
    public static final int WifiScanTime_First_Time = 1000;
    public static final int WifiScanTime = 12000;

    public static final int MIN_CLICK_DELAY_TIME = 1200; //防重复点击

    public static final int REQUEST_DeviceInfo = 100;

    public static final String DefaultNullSN = "----------";

    public static final String DefaultDemoSN = "LD088-8888";
    public static final String DefaultDemoName = "Demo";

    public static final int REQUEST_CheckQRCode=800;
    public static final int REQUEST_EditProgram=802;
    public static final int REQUEST_EditProgram_Add_Animation=803;
    public static final int REQUEST_EditProgram_Edit_Animation=804;
    public static final int REQUEST_LoadProgram=805;
    public static final int REQUEST_SendProgram=806;
    public static final int REQUEST_UpgradeLookForBinFile=807;

    /**
     * Result codes set by started activities; MainActivity stores a checked device only when
     * resultCode equals RESULT_CheckCross_OK.
     */
    public static final int RESULT_CheckCross_OK=801;
    public static final int RESULT_CheckCross_Error=901;
    public static final int RESULT_EditProgram_Edit_Change=902;
    public static final int RESULT_EditProgram_Edit_NoChange=903;
    public static final int RESULT_LoadProgram=905;

    /**
     * Request code for the QR scanner that MainActivity.StartCamera launches; onActivityResult
     * matches on it.
     */
    public static final int REQUEST_CODE = 889;

    public static final int MaxHistoryProgramsCount = 15;

    /**
     * MainActivity blocks scanning only when the stored QR rows exceed this, so with 6 stored a
     * seventh device can still be added but not an eighth.
     */
    public static final int MaxCrossCount = 6;

    public enum emWorkTimeType {
        TypeIn,TypeOut
    }

    public enum emProgramEditState {
        Editing, Show
    }

    public enum emProgramItemType {
        Animation,
        Date,
        Time,
        Temperature,
        NormalText,
        SpecilText
    }

    public enum emDoActionProgramType {
        NewNormal,
        NewSpecil,
        EditCurrent
    }

    public enum emProgramType {
        Normal, Specil
    }

    /**
     * MainActivity passes these to DeviceListFragment and uses TDFDeviceList.name() as the
     * fragment tag it later searches for.
     */
    public enum DeviceListFragmentType {
        TDFDeviceList, //设备列表
        TDFDeviceDemo  //demo
    }

    //硬件识别码
    public static final String HardWare_105A = "4D313035";
}
