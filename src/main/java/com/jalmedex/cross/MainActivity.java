/*
 * Home screen that shows a banner and two device-list fragments, starts a Wi-Fi scan and adds
 * devices by scanning their QR codes. onCreate inflates the layout, binds views, writes the
 * default language to shared preferences and then builds the fragments, in that order because
 * BuildUI reads the bound toolbar. The scan button checks the stored device count and goes through
 * the camera permission flow to CaptureActivity; decoded text is handed to AuthQRCodeActivity, and
 * its OK result is parsed into a Cross_QRCode and stored through the application's DaoSession
 * before the device list is refreshed. DBConfigInit_ByTableName reloads one greenDAO table from a
 * JSON asset, filling in GIF asset paths for some entities.
 */
package com.jalmedex.cross;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmedex.cross.Activity.AuthQRCodeActivity;
import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.FLUtils.utils.StatusBarUtils;
import com.jalmedex.cross.FLUtils.wifi.other.WIFIConnectionManager;
import com.jalmedex.cross.Fragment.BannerFragment;
import com.jalmedex.cross.Fragment.DeviceList.DeviceListFragment;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Date;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayType;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayTypeList;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Exterior;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Speed;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Temperature;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Specil;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Time;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_UI_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ExteriorDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_PropertyDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_QRCodeDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind runs in BindActivity; BuildUI reads its background colour, so
     * BindActivity must be called first.
     */
    @BindView(R.id.tool_barMain)
    Toolbar mToolbar;

    private static final String TAG = "MainActivity";

    /**
     * Kept so onActivityResult can call notifyDataSetChanged after a device is saved; it is either
     * newly created in BuildUI or recovered by its tag after recreation.
     */
    private DeviceListFragment mDeviceListFragment;

    /**
     * Handles the toolbar scan button: it counts every stored Cross_QRCode row and refuses to scan
     * when the count is above MaxCrossCount, otherwise it starts the camera permission flow.
     */
    @OnClick({R.id.toolbar_scan})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_scan:
                // Loads the full list only to take its size; the count covers all stored QR rows.
                int count = ((JalmeDexApplication) getApplication()).getDaoSession().queryBuilder(Cross_QRCode.class).list().size();
                if(count>ConstList.MaxCrossCount)
                {
                    // Single-button notice; the click listener set below only dismisses it, and no
                    // scan is started.
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.btnNum(1)
                            .title(getString(R.string.i18n_confirm_title))
                            .content(getString(R.string.i18n_overflow_max_devices))
                            .btnText(getString(R.string.i18n_ok))
                            .show();

                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
                else {
                    // If CAMERA is already granted StartCamera runs at once; otherwise the
                    // dispatcher shows the rationale or asks the system, and the answer comes back
                    // through onRequestPermissionsResult.
                    MainActivityPermissionsDispatcher.StartCameraWithPermissionCheck(this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Binds the annotated views and the click handler, then initialises the ZXing display settings
     * that CaptureActivity uses, so it must run before any scan is started.
     */
    private void BindActivity() {
        ButterKnife.bind(this);
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void BuildUI() {
        // Tints the status bar to the toolbar colour; the cast requires the toolbar background to
        // be a ColorDrawable and throws ClassCastException otherwise.
        StatusBarUtils.setColor(this, ((ColorDrawable) mToolbar.getBackground()).getColor(), 0);


        // A recreated activity has its three fragments back already; they are added only once.
        mDeviceListFragment = (DeviceListFragment) getSupportFragmentManager().findFragmentByTag(ConstList.DeviceListFragmentType.TDFDeviceList.name());
        // Only the device-list fragment carries a tag, so its presence alone decides whether the
        // banner and demo fragments are added too.
        if (mDeviceListFragment == null) {
            BannerFragment mBannerFragment = new BannerFragment();
            // Each fragment is added in its own transaction; commit() schedules it, so the
            // fragment is not attached yet when the next line runs.
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, mBannerFragment).commit();

            //设备列表
            mDeviceListFragment =
                    new DeviceListFragment(getString(R.string.i18n_GroupDevices),
                            ConstList.DeviceListFragmentType.TDFDeviceList);
            // The tag is the enum name "TDFDeviceList", the same string findFragmentByTag searches
            // for above; changing either side would make a recreated activity add duplicate
            // fragments.
            getSupportFragmentManager().beginTransaction().add(R.id.grid_container, mDeviceListFragment, ConstList.DeviceListFragmentType.TDFDeviceList.name()).commit();

            //demo
            DeviceListFragment mDeviceDemoFragment_1 =
                    new DeviceListFragment(getString(R.string.i18n_GroupDemo),
                            ConstList.DeviceListFragmentType.TDFDeviceDemo);
            // The demo list shares grid_container with the device list and has no tag, so it is
            // never looked up later.
            getSupportFragmentManager().beginTransaction().add(R.id.grid_container, mDeviceDemoFragment_1).commit();
        }

        // startScan runs on a new plain thread rather than the UI thread, and a new thread is
        // started on every BuildUI call, including after recreation; it is given the application
        // context rather than the activity.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                WIFIConnectionManager.getInstance(MainActivity.this.getApplicationContext()).startScan();
            }
        });
        t.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both send the task to the background; returning true consumes the key, so
        // super never sees Back and the activity is not finished by it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the system language to a stored index: "fr" to 0, "it" to 1, "en" to 2, "nl" to 3, and
     * any other language to 2, so a German device ("de") stores 2. The DBInit flag is only read
     * for logging here; "Language" is overwritten on every call regardless of it.
     */
    private void DBConfigInit() {
        int DefaultLanguage = 0;
        switch (Locale.getDefault().getLanguage()) {
            case "fr":
                DefaultLanguage = 0;
                break;
            case "en":
                DefaultLanguage = 2;
                break;
            case "it":
                DefaultLanguage = 1;
                break;
            case "nl":
                DefaultLanguage = 3;
                break;
            default:
                DefaultLanguage = 2;
                break;
        }

        // Private "config" preferences file; other code reading "Language" or "DBInit" must use
        // the same file name.
        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);

        String flag = sharedPreferences.getString("DBInit", "0");
        Log.i(TAG, "DBInit=" + flag);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Language", DefaultLanguage);

        // commit writes synchronously, so the language is stored before BuildUI runs; its boolean
        // result is not checked.
        editor.commit();
    }

    /**
     * Reloads one table from the asset file Json/<tableName>: the JSON array is parsed as a list
     * of tClass, every existing row of that entity is deleted, and each parsed item is inserted.
     * The branch is chosen by exact class identity, so a class not listed reads the asset and
     * changes nothing. Parsing happens before deleteAll, so malformed JSON throws before any rows
     * are removed.
     */
    private <T> void DBConfigInit_ByTableName(String tableName, Class<T> tClass) {
        Gson gson = new Gson();

        String json = AssetsUtils.getJson("Json/" + tableName, getApplicationContext());
        if (tClass == Cross_Animation.class) {
            List<Cross_Animation> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Animation>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Animation.class);

            for (Cross_Animation item : list) {
                // Base-language animations take the Base folder. Otherwise each set language flag
                // overwrites the paths in turn, so the last one wins in the order French, English,
                // Italian, Nederlands. For example, with IsFrance and IsItaliano both true, the
                // item gets the Italian paths, Lan_len is 2 and the ID is logged. With no flag
                // set, the paths stay as parsed from the JSON.
                if (item.getIsBaseLan()) {
                    item.setStaticRes("Gif/Animation/Base/Static/" + item.getID() + ".gif");
                    item.setRes("Gif/Animation/Base/Normal/" + item.getID() + ".gif");
                } else {
                    int Lan_len = 0;
                    if (item.getIsFrance()) {
                        Lan_len++;
                        item.setStaticRes("Gif/Animation/Languages/French/Static/" + item.getID() + ".gif");
                        item.setRes("Gif/Animation/Languages/French/Normal/" + item.getID() + ".gif");
                    }

                    if (item.getIsEnglish()) {
                        Lan_len++;
                        item.setStaticRes("Gif/Animation/Languages/English/Static/" + item.getID() + ".gif");
                        item.setRes("Gif/Animation/Languages/English/Normal/" + item.getID() + ".gif");
                    }

                    if (item.getIsItaliano()) {
                        Lan_len++;
                        item.setStaticRes("Gif/Animation/Languages/Italian/Static/" + item.getID() + ".gif");
                        item.setRes("Gif/Animation/Languages/Italian/Normal/" + item.getID() + ".gif");
                    }

                    if (item.getIsNederlands()) {
                        Lan_len++;
                        item.setStaticRes("Gif/Animation/Languages/Nederlands/Static/" + item.getID() + ".gif");
                        item.setRes("Gif/Animation/Languages/Nederlands/Normal/" + item.getID() + ".gif");
                    }

                    if (Lan_len > 1) {
                        Logger.e("异常数据:" + item.getID());
                    }
                }

                // insertOrReplace after deleteAll makes this a full reload; two JSON items with
                // the same key leave only the later one.
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Speed.class) {
            List<Cross_Speed> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Speed>>() {
            }.getType());
            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Speed.class);
            for (Cross_Speed item : list) {
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Time.class) {
            List<Cross_Time> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Time>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Time.class);

            for (Cross_Time item : list) {
                // Size 1, 2 and 3 select the x, z and d folders. Sizes 1 and 2 include the ID in
                // the file name, so Size 2 with ID 5 gives "Gif/Time/Normal/z/time-z-5.gif"; Size
                // 3 uses one shared file; any other size keeps the parsed paths.
                if (item.getSize() == 1) {//x
                    item.setRes("Gif/Time/Normal/x/time-x-" + item.getID() + ".gif");
                    item.setReversedRes("Gif/Time/Reversed/x/time-x-" + item.getID() + ".gif");
                } else if (item.getSize() == 2) {
                    item.setRes("Gif/Time/Normal/z/time-z-" + item.getID() + ".gif");
                    item.setReversedRes("Gif/Time/Reversed/z/time-z-" + item.getID() + ".gif");
                } else if (item.getSize() == 3) {
                    item.setRes("Gif/Time/Normal/d/time-d.gif");
                    item.setReversedRes("Gif/Time/Reversed/d/time-d.gif");
                }

                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Temperature.class) {
            List<Cross_Temperature> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Temperature>>() {
            }.getType());
            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Temperature.class);
            for (Cross_Temperature item : list) {
                // Same scheme as the time table: Size 1 with ID 3 gives
                // "Gif/Temperature/Normal/x/temp-x-3.gif", Size 3 shares temp-d.gif, and other
                // sizes are left unchanged.
                if (item.getSize() == 1) {//x
                    item.setRes("Gif/Temperature/Normal/x/temp-x-" + item.getID() + ".gif");
                    item.setReversedRes("Gif/Temperature/Reversed/x/temp-x-" + item.getID() + ".gif");
                } else if (item.getSize() == 2) {
                    item.setRes("Gif/Temperature/Normal/z/temp-z-" + item.getID() + ".gif");
                    item.setReversedRes("Gif/Temperature/Reversed/z/temp-z-" + item.getID() + ".gif");
                } else if (item.getSize() == 3) {
                    item.setRes("Gif/Temperature/Normal/d/temp-d.gif");
                    item.setReversedRes("Gif/Temperature/Reversed/d/temp-d.gif");
                }

                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Date.class) {
            List<Cross_Date> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Date>>() {
            }.getType());
            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Date.class);

            //转化成图片的SRC
            for (Cross_Date item : list) {
                // The file name comes from the size letter, an "-s" suffix when Static is 1, and
                // the Reversed folder when Reversed is non-zero; the ID is not used. For example,
                // Size 1, Static 1, Reversed 0 gives "Gif/Date/Normal/date-x-s.gif", and an
                // unknown size leaves the letter empty, giving "date-.gif" or "date--s.gif".
                String size = "";
                if (item.getSize() == 1) {//x
                    size = "x";
                } else if (item.getSize() == 2) {
                    size = "z";
                } else if (item.getSize() == 3) {
                    size = "d";
                }

                String staticUri = "";
                if (item.getStatic() == 1) {
                    staticUri = "-s";
                }

                String turnUri = "Normal/";
                if (item.getReversed() != 0) {
                    turnUri = "Reversed/";
                }

                // A static size-3 date gets an empty resource path; a non-static one gets
                // date-d.gif in the chosen folder.
                if (item.getSize() == 3) {
                    if (item.getStatic() == 1) {
                        item.setRes("");
                    } else {
                        item.setRes("Gif/Date/" + turnUri + "date-" + size + staticUri + ".gif");
                    }
                } else {
                    item.setRes("Gif/Date/" + turnUri + "date-" + size + staticUri + ".gif");
                }
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Text_Normal.class) {
            // The remaining tables need no path fixing; each is cleared and refilled from its JSON
            // as parsed.
            List<Cross_Text_Normal> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Text_Normal>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Text_Normal.class);
            for (Cross_Text_Normal item : list) {
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Text_Specil.class) {
            List<Cross_Text_Specil> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Text_Specil>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Text_Specil.class);
            for (Cross_Text_Specil item : list) {
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_DotMatrixDisplayType.class) {
            List<Cross_DotMatrixDisplayType> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_DotMatrixDisplayType>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_DotMatrixDisplayType.class);
            for (Cross_DotMatrixDisplayType item : list) {
                daoSession.insertOrReplace(item);
            }

        } else if (tClass == Cross_DotMatrixDisplay.class) {
            List<Cross_DotMatrixDisplay> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_DotMatrixDisplay>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_DotMatrixDisplay.class);
            for (Cross_DotMatrixDisplay item : list) {
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_DotMatrixDisplayTypeList.class) {
            List<Cross_DotMatrixDisplayTypeList> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_DotMatrixDisplayTypeList>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_DotMatrixDisplayTypeList.class);
            for (Cross_DotMatrixDisplayTypeList item : list) {
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_Exterior.class) {
            List<Cross_Exterior> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_Exterior>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_Exterior.class);
            for (Cross_Exterior item : list) {
                daoSession.insertOrReplace(item);
            }
        } else if (tClass == Cross_UI_Property.class) {
            List<Cross_UI_Property> list = gson.fromJson(json, new TypeToken<ArrayList<Cross_UI_Property>>() {
            }.getType());

            DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
            daoSession.deleteAll(Cross_UI_Property.class);
            for (Cross_UI_Property item : list) {
                daoSession.insertOrReplace(item);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before BindActivity, because ButterKnife binds against views that
        // already exist.
        setContentView(R.layout.activity_main);

        DateFormat df = DateFormat.getDateTimeInstance();
        ((TextView) findViewById(R.id.version)).setText("新型LED十字屏控制APP");

        // Binding comes before BuildUI, which dereferences mToolbar.
        BindActivity();

        //初始化配置
        DBConfigInit();

        // Runs after DBConfigInit, so the language preference is already written when the
        // fragments are created.
        BuildUI();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanner result: result_type 1 carries decoded text in result_string, and 2 only shows an
        // error toast. Null data, null extras or any other type are ignored.
        if (requestCode == ConstList.REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {//二维码
                    String result = bundle.getString("result_string");
                    // Only text containing the json_QRCodeCheck1 string goes on to
                    // AuthQRCodeActivity, which receives the whole scanned text under the
                    // app_qrcode key and reports back with REQUEST_CheckQRCode.
                    if (result.contains(getString(R.string.json_QRCodeCheck1))) {
                        Intent intent = new Intent(MainActivity.this, AuthQRCodeActivity.class);
                        intent.putExtra(getString(R.string.app_qrcode), result);
                        startActivityForResult(intent, ConstList.REQUEST_CheckQRCode);
                    } else {
                        Toast.makeText(MainActivity.this, getString(R.string.i18n_QRCodeRusultError1), Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(MainActivity.this, getString(R.string.i18n_QRCodeRusultError2), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == ConstList.REQUEST_CheckQRCode) {
            // Only RESULT_CheckCross_OK is handled; data must then hold the QR JSON under
            // app_qrcode and the chosen device name under app_new_name.
            if (resultCode == ConstList.RESULT_CheckCross_OK) {
                String jsonStr = data.getStringExtra(getString(R.string.app_qrcode));
                String name = data.getStringExtra(getString(R.string.app_new_name));
                Cross_QRCode cross_qrCode = new Gson().fromJson(jsonStr, Cross_QRCode.class);
                String SN = cross_qrCode.getSN();
                Logger.d(SN);
                DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
                //判断数据库中是否已经存在该设备
                List<Cross_QRCode> cross_qrCodeList = daoSession.queryBuilder(Cross_QRCode.class).where(Cross_QRCodeDao.Properties.SN.eq(SN)).list();
                if (cross_qrCodeList.size() > 0) {
                    daoSession.insertOrReplace(cross_qrCode);
                    //添加/更新属性
                    List<Cross_Property> crossPropertyList = daoSession.queryBuilder(Cross_Property.class).where(Cross_PropertyDao.Properties.SN.eq(SN)).list();
                    if (crossPropertyList.size() <= 0) {
                        DB_Add_CrossPropertyDefault(SN, name);
                    } else {
                        //更新Name字段
                        Cross_Property cross_property = crossPropertyList.get(0);
                        cross_property.setName(name);
                        daoSession.insertOrReplace(cross_property);
                    }
                } else {
                    String productCode = cross_qrCode.getType();
                    // unique() returns null when no exterior row has this product code, which is
                    // the unsupported-model case handled below.
                    Cross_Exterior cross_exterior = daoSession.queryBuilder(Cross_Exterior.class).where(Cross_ExteriorDao.Properties.ProductCode.eq(productCode)).unique();
                    //如果该数据库中没有这个设备，那么需要检查该设备型号是否支持
                    if (cross_exterior == null) {
                        Toast.makeText(MainActivity.this, getString(R.string.i18n_QRCodeRusultError1), Toast.LENGTH_LONG).show();
                    } else {
                        daoSession.insertOrReplace(cross_qrCode);
                        //添加/更新属性
                        DB_Add_CrossPropertyDefault(SN, name);
                    }
                }

                // Refreshes the list in every OK branch, including the unsupported-model toast
                // case where nothing changed.
                mDeviceListFragment.notifyDataSetChanged();
            }
        }
        // super is still called, so results for requests started elsewhere, such as by fragments,
        // keep being dispatched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh property from the default JSON asset on each call, so every device gets its
     * own object; only SN and name are overwritten before insertOrReplace.
     */
    private void DB_Add_CrossPropertyDefault(String SN, String name) {
        Gson gson = new Gson();
        DaoSession daoSession = ((JalmeDexApplication) getApplication()).getDaoSession();
        Cross_Property cross_property = gson.fromJson(AssetsUtils.getJson("Json/" + getString(R.string.json_cross_Property_Default_filename), getApplicationContext()), Cross_Property.class);
        cross_property.setSN(SN);
        cross_property.setName(name);
        daoSession.insertOrReplace(cross_property);
    }

    /**
     * Reached only through the dispatcher once CAMERA is granted; the REQUEST_CODE it uses is the
     * one onActivityResult matches to read the scan.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void StartCamera() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, ConstList.REQUEST_CODE);
    }

    /**
     * Shown when the user has refused before; only the OK button calls request.proceed(), and
     * there is no cancel button, so closing the dialog another way leaves the request neither
     * proceeded nor cancelled.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.i18n_why_need_camera))
                .setPositiveButton(getString(R.string.i18n_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .show();
    }

    /**
     * Information only: the OK listener is empty and the dialog closes on click, so no scan
     * starts.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.i18n_refuse_camera_info))
                .setPositiveButton(getString(R.string.i18n_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Shown when the user chose not to be asked again; like the denial dialog it only informs and
     * never opens the camera.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.i18n_never_ask_camera))
                .setPositiveButton(getString(R.string.i18n_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Forwards the permission answer to the dispatcher, which then calls StartCamera or the denied
     * or never-ask callback; without this forwarding a fresh grant would never open the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
