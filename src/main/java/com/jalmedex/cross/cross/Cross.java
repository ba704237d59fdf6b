/*
 * Gathers the stored configuration of one device, keyed by a serial string, and fetches it through
 * the application's greenDAO session. Creating it with a serial other than ConstList.DefaultNullSN
 * runs LoadAll, which reads the QR code, property, UI property, dot-matrix display, exterior and
 * one program into the fields. The dot-matrix display is found in three steps: the serial's first
 * two characters pick a type list row, that row's type ID picks a type, and the type name plus the
 * serial's third character pick the display. The static JalmeDexApplication.IsEditing and EditGUID
 * decide which program is loaded. IsProgramCanAdd, GetCurrentProgramRandomEanbel and
 * SaveCurrentProgram all work on that cached program.
 */
package com.jalmedex.cross.cross;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayType;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayTypeList;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Exterior;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_UI_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item_ConfigJson;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Status;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_AnimationDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_DotMatrixDisplayDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_DotMatrixDisplayTypeDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_DotMatrixDisplayTypeListDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ExteriorDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_PropertyDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_QRCodeDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class Cross {
    private static final String TAG="Cross";
    /**
     * Device serial. Its first three characters drive the display lookup, so any serial that gets
     * loaded must be at least three characters long, or substring throws.
     */
    String mSN;
    Cross_QRCode mCross_QRCode;
    Cross_Status mCross_Status;
    Cross_Property mCross_Property;
    Cross_UI_Property mCross_UI_Property;
    Cross_Program mCross_Program;
    Cross_Program_Item mCross_Program_Item;
    Cross_Exterior mCross_Exterior;
    Cross_DotMatrixDisplay mCrossDotMatrixDisplay;

    public String getSN() {
        return mSN;
    }

    public void setSN(String sn) {
        this.mSN = sn;
    }

    public Cross_QRCode getCross_QRCode() {
        return mCross_QRCode;
    }

    public void setCross_QRCode(Cross_QRCode crossQRCode) {
        this.mCross_QRCode = crossQRCode;
    }

    public Cross_Status getCross_Status() {
        return mCross_Status;
    }

    public void setCross_Status(Cross_Status crossStatus) {
        this.mCross_Status = crossStatus;
    }

    public Cross_Property getCross_Property() {
        return mCross_Property;
    }

    public void setCross_Property(Cross_Property mCross_Property) {
        this.mCross_Property = mCross_Property;
    }

    public Cross_UI_Property getCross_UI_Property() {
        return mCross_UI_Property;
    }

    public void setCross_UI_Property(Cross_UI_Property mCross_UI_Property) {
        this.mCross_UI_Property = mCross_UI_Property;
    }

    public Cross_Program getCross_Program() {
        return mCross_Program;
    }

    public void setCross_Program(Cross_Program crossProgram) {
        this.mCross_Program = crossProgram;
    }

    public Cross_Program_Item getCross_Program_Item() {
        return mCross_Program_Item;
    }

    public void setCross_Program_Item(Cross_Program_Item crossProgramItem) {
        this.mCross_Program_Item = crossProgramItem;
    }

    /**
     * Reloads the program by EditGUID first, so the cached program is replaced even when the
     * answer is false. The answer is true only when that program and a UI property row both exist
     * and the program's count is below the limit for its type. For example, a Normal program with
     * count 3 and a normal limit of 5 gives true, and count 5 gives false.
     */
    public boolean IsProgramCanAdd()
    {
        LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        boolean IsCanAdd = false;
        if(mCross_Program != null )
        {
            // The stored type is used as an index into the enum's values(), so a value outside
            // that range throws ArrayIndexOutOfBoundsException.
            ConstList.emProgramType Program_Type= ConstList.emProgramType.values()[mCross_Program.getType()];
            if(mCross_UI_Property!=null) {
                switch (Program_Type) {
                    case Normal:
                        if (mCross_Program.getCount() < mCross_UI_Property.getNormal_program_max_count()) {
                            IsCanAdd = true;
                        }
                        break;
                    case Specil:
                        if (mCross_Program.getCount() < mCross_UI_Property.getSpecil_program_max_count()) {
                            IsCanAdd = true;
                        }
                        break;
                    // Any type other than Normal or Specil can never take more programs.
                    default:
                        IsCanAdd = false;
                        break;
                }
            }
        }
        return IsCanAdd;
    }

    public Cross_Exterior getCross_Exterior() {
        return mCross_Exterior;
    }

    public void setCross_Exterior(Cross_Exterior crossExterior) {
        this.mCross_Exterior = crossExterior;
    }

    public Cross_DotMatrixDisplay getCrossDotMatrixDisplay() {
        // Loaded lazily. If the lookup finds nothing the field stays null, and every later call
        // runs the three queries again.
        if(mCrossDotMatrixDisplay==null)
        {
            LoadDotMatrixDisplay();
        }
        return mCrossDotMatrixDisplay;
    }

    public void setCrossDotMatrixDisplay(Cross_DotMatrixDisplay crossDotMatrixDisplay) {
        this.mCrossDotMatrixDisplay = crossDotMatrixDisplay;
    }

    /**
     * Calls equals on the serial, so a null serial throws here. The null serial leaves every field
     * null, and the demo serial takes the same steps as any other.
     */
    public Cross(String SN) {

        this.mSN = SN;
        if(!this.mSN.equals(ConstList.DefaultNullSN)) {
            if (this.mSN.equals(ConstList.DefaultDemoSN)) {
                mCross_Status = new Cross_Status();
                LoadAll();
            } else {
                mCross_Status = new Cross_Status();
                LoadAll();
            }
        }
    }
    /**
     * Only stores the serial. Nothing is loaded whatever the flag, so the fields stay null until a
     * loader such as LoadAll or LoadProgramBy runs, though getCrossDotMatrixDisplay still loads
     * lazily.
     */
    public Cross(String SN,int flag) {

        this.mSN = SN;
        if(flag==0) {
            if (!this.mSN.equals(ConstList.DefaultNullSN)) {
                if (this.mSN.equals(ConstList.DefaultDemoSN)) {
                } else {
                }
            }
        }
    }

    /*
    首先 读字符串的前两位 和 第三位 查询出对应的表 然后将字符串的第三位转换为tag查询出唯一的表
     */
    public void LoadDotMatrixDisplay()
    {
        JalmeDexApplication mApp= (JalmeDexApplication) JalmeDexApplication.getInstance();
        DaoSession mDaoSession=mApp.getDaoSession();
        // Serial "AB3..." gives prefix "AB" for the type list and tag "3" for the final display
        // match.
        String prefixName=mSN.substring(0,2);
        String scanTag=mSN.substring(2,3);
        // unique() returns null when nothing matches: an unknown prefix leaves the display null.
        // More than one matching row makes unique() throw instead.
        Cross_DotMatrixDisplayTypeList mDotMatrixDisplayTypeList=mDaoSession.queryBuilder(Cross_DotMatrixDisplayTypeList.class)
                .where(Cross_DotMatrixDisplayTypeListDao.Properties.PrefixName.eq(prefixName))
                .unique();
        if (mDotMatrixDisplayTypeList == null)
            return;
        int typeID=mDotMatrixDisplayTypeList.getTypeID();
        // Assumes each type ID in the type list table has a matching type row, since its name is
        // read without a null check.
        Cross_DotMatrixDisplayType mDotMatrixDisplayType=mDaoSession.queryBuilder(Cross_DotMatrixDisplayType.class)
                .where(Cross_DotMatrixDisplayTypeDao.Properties.ID.eq(typeID))
                .unique();
        String typeName=mDotMatrixDisplayType.getName();
        // Both the type name and the tag must match, so one type can hold a separate display per
        // tag character.
        mCrossDotMatrixDisplay=mDaoSession.queryBuilder(Cross_DotMatrixDisplay.class)
                .where(Cross_DotMatrixDisplayDao.Properties.TypeName.eq(typeName),Cross_DotMatrixDisplayDao.Properties.Tag.eq(scanTag))
                .unique();
    }

    /**
     * 读取QRCode数据所对应的表
     */
    void LoadAll() {
        JalmeDexApplication mApp= (JalmeDexApplication) JalmeDexApplication.getInstance();
        DaoSession mDaoSession=mApp.getDaoSession();
        // A serial with no QR code row leaves this and the exterior null; the program still loads.
        mCross_QRCode=mDaoSession.queryBuilder(Cross_QRCode.class).where(Cross_QRCodeDao.Properties.SN.eq(mSN)).unique();
        mCross_Property=mDaoSession.queryBuilder(Cross_Property.class).where(Cross_PropertyDao.Properties.SN.eq(mSN)).unique();
        // Only the first UI property row is used, in whatever order list returns them. An empty
        // table leaves the UI property null, and then IsProgramCanAdd always answers false.
        List<Cross_UI_Property> mProperties=mDaoSession.queryBuilder(Cross_UI_Property.class).list();
        if(mProperties.size()>0)
            mCross_UI_Property=mProperties.get(0);
        else
            mCross_UI_Property=null;
        // Same three-step lookup as LoadDotMatrixDisplay, done inline so that the display is
        // filled eagerly here.
        String prefixName=mSN.substring(0,2);
        String scanTag=mSN.substring(2,3);
        Cross_DotMatrixDisplayTypeList mDotMatrixDisplayTypeList=mDaoSession.queryBuilder(Cross_DotMatrixDisplayTypeList.class)
                .where(Cross_DotMatrixDisplayTypeListDao.Properties.PrefixName.eq(prefixName))
                .unique();
        // An unknown prefix leaves the display null, as in LoadDotMatrixDisplay.
        if (mDotMatrixDisplayTypeList != null) {
            int typeID=mDotMatrixDisplayTypeList.getTypeID();
            Cross_DotMatrixDisplayType mDotMatrixDisplayType=mDaoSession.queryBuilder(Cross_DotMatrixDisplayType.class)
                    .where(Cross_DotMatrixDisplayTypeDao.Properties.ID.eq(typeID))
                    .unique();
            String typeName=mDotMatrixDisplayType.getName();
            mCrossDotMatrixDisplay=mDaoSession.queryBuilder(Cross_DotMatrixDisplay.class)
                    .where(Cross_DotMatrixDisplayDao.Properties.TypeName.eq(typeName),
                            Cross_DotMatrixDisplayDao.Properties.Tag.eq(scanTag))
                    .unique();
        }
        if (mCross_QRCode != null) {
            // The QR code's type is used as the product code that selects the exterior.
            String productCode=mCross_QRCode.getType();
            mCross_Exterior=mDaoSession.queryBuilder(Cross_Exterior.class)
                        .where(Cross_ExteriorDao.Properties.ProductCode.eq(productCode))
                        .unique();
        }
        //打开调试模式
        QueryBuilder
                .LOG_SQL = true;
        // These are static greenDAO flags, so SQL and bound-value logging stay on for every query
        // builder in the process from here on.
        QueryBuilder
                .LOG_VALUES = true;
        // While editing, the program being edited is loaded; otherwise an empty GUID makes
        // LoadProgramBy pick the newest program.
        if(JalmeDexApplication.IsEditing)
        {
            LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        }
        else
        {
            LoadProgramBy("");
        }
    }

    /**
     * With an empty GUID it picks, among this serial's Normal and Specil programs, the one with
     * the largest GUID; limit(1) keeps unique from throwing when there are several. Any other GUID
     * must match exactly, and that branch does not filter on type. A null GUID throws on equals.
     */
    public void LoadProgramBy(String guid)//如果guid为""则加载GUID最大的节目
    {
        JalmeDexApplication mApp= (JalmeDexApplication) JalmeDexApplication.getInstance();
        DaoSession mDaoSession=mApp.getDaoSession();
        if(guid.equals(""))
        {
            mCross_Program            =mDaoSession.queryBuilder(Cross_Program.class)
                    .where(Cross_ProgramDao.Properties.GUID.isNotNull(),
                            Cross_ProgramDao.Properties.SN.eq(mSN),
                            Cross_ProgramDao.Properties.Type.in(ConstList.emProgramType.Normal.ordinal(), ConstList.emProgramType.Specil.ordinal()))
                    .orderDesc(Cross_ProgramDao.Properties.GUID)
                    .limit(1)
                    .unique();

            if(mCross_Program != null) {
                // Resetting drops greenDAO's cached item list so that the following get reads the
                // items from the database again.
                mCross_Program.resetCross_program_items();
                mCross_Program.getCross_program_items();
            }
        }
        else
        {
            mCross_Program            =mDaoSession.queryBuilder(Cross_Program.class)
                    .where(Cross_ProgramDao.Properties.GUID.isNotNull(),
                            Cross_ProgramDao.Properties.SN.eq(mSN),Cross_ProgramDao.Properties.GUID.eq(guid))
                    .unique();

            if(mCross_Program != null) {
                mCross_Program.resetCross_program_items();
                mCross_Program.getCross_program_items();
            }
        }
    }
    public void SaveCurrentProgram()
    {
        /*save mcross_program*/
        JalmeDexApplication mApp= (JalmeDexApplication) JalmeDexApplication.getInstance();
        DaoSession mDaoSession=mApp.getDaoSession();
        // Clearing the session's identity scope first means no cached copy stays behind for the
        // row that insertOrReplace then writes. Only the program entity itself is passed to
        // insertOrReplace.
        mDaoSession.clear();
        if(mCross_Program!=null)
            mDaoSession.insertOrReplace(mCross_Program);
    }
    public List<Cross_Animation> getRandomCrossAnimationList(){
        // Needs the dot-matrix display to resolve. A serial whose lookup finds nothing makes
        // getCrossDotMatrixDisplay return null, and this call throws.
        int typeID =  getCrossDotMatrixDisplay().getTypeID();
        SharedPreferences mSharedPreferences = JalmeDexApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Language index is read from the private "config" preferences under "Language", default
        // 0.
        int OptimizingLanguage= mSharedPreferences.getInt("Language", 0);

        List<Cross_Animation> mAnimationList = null;
        JalmeDexApplication mApp= (JalmeDexApplication) JalmeDexApplication.getInstance();
        DaoSession mDaoSession=mApp.getDaoSession();

        WhereCondition mw1=null,mw2=null;
        QueryBuilder<Cross_Animation> qb = mDaoSession.queryBuilder(Cross_Animation.class);
        // Only type IDs 1 to 5 build a condition, each requiring IsRandom plus one display flag: 4
        // and 5 use IsLD, 3 IsHD, 2 IsGB and 1 IsFP.
        switch (typeID){
            case 4:
            case 5:
                mw1 = qb.and(Cross_AnimationDao.Properties.IsLD.eq(1),Cross_AnimationDao.Properties.IsRandom.eq(1));
                break;
            case 3:
                mw1 = qb.and(Cross_AnimationDao.Properties.IsHD.eq(1),Cross_AnimationDao.Properties.IsRandom.eq(1));
                break;
            case 2:
                mw1 = qb.and(Cross_AnimationDao.Properties.IsGB.eq(1),Cross_AnimationDao.Properties.IsRandom.eq(1));
                break;
            case 1:
                mw1 = qb.and(Cross_AnimationDao.Properties.IsFP.eq(1),Cross_AnimationDao.Properties.IsRandom.eq(1));
                break;
        }

        // Adds a language filter: base-language animations, or those for the chosen language (0
        // France, 1 Italiano, 2 English, 3 Nederlands). For example, type 3 with language 2 yields
        // IsHD=1 AND IsRandom=1 AND (IsBaseLan=1 OR IsEnglish=1).
        switch (OptimizingLanguage) {
            case 0:
                mw2 = qb.and(mw1,qb.or(Cross_AnimationDao.Properties.IsBaseLan.eq(1),Cross_AnimationDao.Properties.IsFrance.eq(1)));
                break;
            case 1:
                mw2 = qb.and(mw1,qb.or(Cross_AnimationDao.Properties.IsBaseLan.eq(1),Cross_AnimationDao.Properties.IsItaliano.eq(1)));
                break;
            case 2:
                mw2 = qb.and(mw1,qb.or(Cross_AnimationDao.Properties.IsBaseLan.eq(1),Cross_AnimationDao.Properties.IsEnglish.eq(1)));
                break;
            case 3:
                mw2 = qb.and(mw1,qb.or(Cross_AnimationDao.Properties.IsBaseLan.eq(1),Cross_AnimationDao.Properties.IsNederlands.eq(1)));
                break;
        }
        // Conditions built on qb are applied to a fresh query builder for the same entity.
        mAnimationList=mDaoSession.queryBuilder(Cross_Animation.class)
                .where(mw2)
                .list();

        return mAnimationList;
    }

    /**
     * Returns the program's random_enable only when at least one item is a random animation, and 0
     * otherwise. For example, with three items of which one has IsRandom set and random_enable 1,
     * it returns 1; with none random it returns 0 whatever random_enable holds. No program or no
     * items also gives 0.
     */
    public int GetCurrentProgramRandomEanbel()//节目中有随机动画时返回节目的随机使能，否则返回0
    {
        int nRandomEnable=0;

        if(mCross_Program!=null)
        {
            if(mCross_Program.getCross_program_items().size()==0)
            {
                nRandomEnable=0;
            }
            else
            {
                int nCount=0;
                for(int i = 0; i < mCross_Program.getCross_program_items().size(); i++) {
                    Cross_Program_Item mCross_Program_Item = mCross_Program.getCross_program_items().get(i);
                    // An item's config JSON wraps a second JSON string holding the animation. Gson
                    // returns null for null input at either level, and such items are skipped.
                    // Malformed JSON makes Gson throw.
                    String json = mCross_Program_Item.getConfig_json();
                    Gson gson = new Gson();
                    Cross_Program_Item_ConfigJson mCross_Program_Item_ConfigJson = gson.fromJson(json, Cross_Program_Item_ConfigJson.class);
                    Cross_Animation mCross_Animation=null;
                    if(mCross_Program_Item_ConfigJson!=null)
                         mCross_Animation = gson.fromJson( mCross_Program_Item_ConfigJson.getmCrossItemJson(),Cross_Animation.class);
                    if(mCross_Program_Item_ConfigJson!=null&&mCross_Animation!= null)
                    {
                        if( mCross_Animation.getIsRandom())
                          nCount++;
                    }
                }

                if(nCount==0)
                {
                    nRandomEnable=0;
                }
                else
                {
                    nRandomEnable = mCross_Program.getRandom_enable();
                }
            }
        }
        return  nRandomEnable;
    }
    /**
     * Same query as the GUID branch of LoadProgramBy, using EditGUID directly as a long. When not
     * editing it does nothing and the cached program is kept.
     */
    public void LoadEditingProgram() {
        if(JalmeDexApplication.IsEditing) {
            long guid = JalmeDexApplication.EditGUID;
            JalmeDexApplication mApp= (JalmeDexApplication) JalmeDexApplication.getInstance();
            DaoSession mDaoSession=mApp.getDaoSession();
            mCross_Program            =mDaoSession.queryBuilder(Cross_Program.class)
                    .where(Cross_ProgramDao.Properties.GUID.isNotNull(),Cross_ProgramDao.Properties.SN.eq(mSN),Cross_ProgramDao.Properties.GUID.eq(guid))
                    .unique();

            if(mCross_Program != null) {
                mCross_Program.resetCross_program_items();
                mCross_Program.getCross_program_items();
            }
        }
    }
    /**
     * Rereads every table through LoadAll so that the cached rows reflect the database. The status
     * object is kept, not recreated.
     */
    public   void notifyDataSetChanged(){
        LoadAll();
    };
}
