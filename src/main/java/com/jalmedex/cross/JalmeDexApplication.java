/*
 * Holds process-wide state for the app: the application context and instance, screen size, status
 * flags, and the greenDAO session. On creation, the bundled database is copied from a raw resource
 * into the databases folder if it is not there yet. It is then opened through DaoMaster, and the
 * session is kept for later queries. The getters at the end map a UI option index to speed, blink,
 * stay-time and rotation values.
 */
package com.jalmedex.cross;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.jalmedex.cross.Activity.SplashGifActivity;
import com.jalmedex.cross.FLUtils.comm.FileUtils;
import com.jalmedex.cross.FLUtils.utils.screen.DisplayUtil;
import com.jalmedex.cross.functions.database.greenDao.db.DaoMaster;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import java.io.File;

public class JalmeDexApplication extends MultiDexApplication {
    // app的启动状态
    public static final int APP_STATUS_KILLED = 0;
    public static final int APP_STATUS_NORMAL = 1;
    /**
     * Starts as killed and is only changed from outside this class.
     */
    public static int APP_STATUS = APP_STATUS_KILLED;

    public static boolean IsEditing = false;
    public static Long EditGUID;
    public static int screenWidth, screenHeight;

    private static Context context;//获取 上下文
    public static Context getAppContext() {return context;}
    public static JalmeDexApplication instance;
    /**
     * Declared as Context, so callers that need getDaoSession must cast it. It is null until
     * initData has finished.
     */
    public static Context getInstance() {return instance;}


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        init();
    }

    // 初始化
    private void init() {
        initData();
    }

    // APP自重启
    public static void reInitApp(){
        Intent intent = new Intent(getAppContext(), SplashGifActivity.class);
        // A new task is needed because the activity is started from the application context;
        // clearing the task also closes any activities already open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppContext().startActivity(intent);
    }

    // 将包里的DB文件COPY到系统文件夹
    private void CopyAndLoadDB() {
        // mkdir creates only the last folder level, which is the parent of the database path.
        final File dirFile = getDatabasePath("cross_target.db").getParentFile();
        if (!dirFile.exists() || !dirFile.isDirectory())
            dirFile.mkdir();

        final String DBname = "cross_target.db";
        final File file = new File(dirFile, DBname);
        final int rawId = R.raw.cross_target;
        // The raw database is copied only when the file is missing, so an existing database file
        // is never replaced by the bundled one.
        if (!file.exists()) {//不存在数据库
            FileUtils.loadDbFile(rawId, file, getResources(), getPackageName());
            Log.d("WineStock", "DataBase Load Successfully");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        screenWidth = DisplayUtil.getScreenWidth(this);
        screenHeight = DisplayUtil.getScreenHeight(this);
        initGreenDao();
        // Assigned after the database is opened, so a non-null instance always has a DaoSession.
        instance = this;
    }

    /**
     * 初始化数据库
     */
    private void initGreenDao() {
        //将DB文件写入到系统并进行链接：RAW-->DATA/data
        CopyAndLoadDB();
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "cross_target.db");
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private DaoSession daoSession;//数据库类
    public DaoSession getDaoSession() {return daoSession;}

    // 返回电机的控制数据
    public float getSpeed(int index) {
        // Valid indexes are 0 to 4; any other index throws ArrayIndexOutOfBoundsException. For
        // example, index 2 gives 1.6.
        final float [] speeds = new float[]{0.8f, 1.0664f,1.6f,2.1336f,3.2f};//对应一秒转一个周期 2.5s 1.875 1.25 0.9375 0.625
        return speeds[index];
    }

    // 返回闪烁的控制数据
    public float getflashSpeed(int index) {
        final float [] speeds = new float[]{0.8f, 1.0664f,1.6f,2.1336f,3.2f};//对应一秒转一个周期 2.5s 1.875 1.25 0.9375 0.625
        // Same table as getSpeed divided by ten: index 2 gives 1.6 / 10 = 0.16.
        return speeds[index] / 10.0f;
    }

    // 返回显示时间的控制数据
    public int getStayTime(int index) {
        final int [] stays = new int[]{2,6,10,14,18};//停留时间
        // Seconds converted to milliseconds: index 1 gives 6 × 1000 = 6000.
        return stays[index] * 1000;//毫秒
    }

    // 返回传给硬件的速度数据
    public int getSpeedValueToHardWare(int index) {
        // A higher index gives a smaller number: index 0 gives 7 and index 4 gives 1.
        final int [] speeds = new int[]{7,5,3,2,1};//对应车速的 秒/圈
        return speeds[index];
    }

    // 返回传给硬件的停留数据
    public int getStayTimeValueToHardWare(int index) {
        final int [] stays = new int[]{1,3,5,7,9};//停留时间
        return stays[index];
    }

    // 返回传给硬件的旋转数据
    public int getRotationValueToHardWare(int index) {
        // Only four entries, so valid indexes are 0 to 3; index 2 gives 3 and index 3 gives 2.
        final int [] rotation = new int[]{0,1,3,2};//UI/ALL/0/1/3/2
        return rotation[index];
    }

}
