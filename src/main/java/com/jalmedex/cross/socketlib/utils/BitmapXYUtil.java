/*
 * Renders one or two lines of letters, digits and spaces as a dot-matrix bitmap, and can also save
 * it as a PNG. Each writeXYImage overload looks up every character through getFontData. That
 * method picks a glyph map by font type and passes it to getFontXY6_4 or getFontXY7_7, which turn
 * lit cells (value 255) into flat x,y pairs. The caller collects the pairs, shifts them, and draws
 * each one as a point. Image size, font type, margins and the upper-line pair count live in static
 * fields shared by all calls. So setText_ImagH_Max must run before drawing, and the single-line
 * overload uses whatever width the last two-line call left behind.
 */
package com.jalmedex.cross.socketlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *         文字写成点阵的png图片——优化HD
 */
public class BitmapXYUtil {

    static String TAG = "BitmapXYUtil";

    private static float brushSize = 1;             // 笔刷粗细
    private static int brushColor = Color.RED;      // 笔刷颜色
    private static int bgColor = Color.BLUE;        // 背景颜色

    private static int mDisW = 0;   // 文字区域的宽度
    /**
     * Reassigned by the two-line writeXYImage to the width derived from the display, then kept for
     * later single-line calls, which take no width of their own.
     */
    private static int imageW = 48; // 生成图片的最大宽
    /**
     * Changed only through setText_ImagH_Max. The two-line layout assumes at least 16 rows (two
     * 8-row text lines) and spreads any extra rows as vertical padding.
     */
    private static int imageH = 16; // 生成图片的最大高

    /**
     * Rewritten on each glyph lookup as the horizontal margin that centres the whole character
     * grid: (imageW - characters per line * cell width) / 2. For example, width 50 with 6-pixel
     * cells fits 8 characters and leaves a margin of 1.
     */
    private static int difW1 = 0;    // 上行文字行 与 单行最大宽度的距离
    private static int difW2 = 0;    // 下行文字行 与 单行最大宽度的距离
    /**
     * Public so callers can read the last measured width. The two-line path sets it to the display
     * width; the single-line path sets it from the paint's text bounds.
     */
    public static int textW = 0;    // 字符串宽
    public static int textH = 0;    // 字符串高

    /**
     * Replaced only by a writeXYImage argument in 1..3, so an out-of-range argument reuses the
     * previous call's type.
     */
    private static int fontType = 1; // 字符类型：1图片6*4，2图片HD1_7*7，3图片HD3_7*7
    private static int imageQuality = 100; // 图片质量

    /**
     * Takes effect on the next writeXYImage call, because the height is read when the bitmap is
     * created.
     */
    public static void setText_ImagH_Max(int img_Hmax) {
        imageH = img_Hmax;
    }

    //上下两行文字
    public static Bitmap writeXYImage(String fPath, String msgUp, String msgDown, Context context, int font_Type, Cross_DotMatrixDisplay crossDotMatrixDisplay) {
        // Bitmap width comes from the two display getters. For example, max height 32 and height_C
        // 8 give 32*3 - 8*2 = 80 pixels.
        mDisW = crossDotMatrixDisplay.getMaxHeight() * 3 - crossDotMatrixDisplay.getHeight_C() * 2;

        ToolUtil.loge(TAG, "path:" + fPath + "textUp:" + msgUp + ",textDown:" + msgDown);
        if (font_Type > 0 && font_Type < 4) {
            fontType = font_Type;
        }

        Bitmap image = null;
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(brushColor);
            paint.setTextSize(brushSize);
            paint.setAntiAlias(false);//图片像素点是模糊不影响false

            textW = imageW = mDisW;

            ToolUtil.loge(TAG, "字符串宽：" + textW + ";图片宽：" + imageW);
            //生成一个新的bitmap
            image = Bitmap.createBitmap(imageW, imageH, Bitmap.Config.ARGB_8888);
            //生成一张新的image对应的画布
            Canvas canvas = new Canvas(image);
            //设置画布背景色
            canvas.drawColor(bgColor);

            //上行点数，每次重新统计
            mHLine = 0;
            // Holds x,y pairs flat, with x at even indexes and y at odd ones. Upper-line pairs
            // come first so that mHLine can split them off later.
            List<Integer> list = new ArrayList<>();
            if ((null != msgUp) && (!msgUp.trim().isEmpty())) {
                // A line containing any character other than letters, digits and whitespace is
                // dropped entirely, not drawn in part.
                String regex = "^[a-zA-Z0-9\\s]+$";  //判断 字符串中是否有特殊字符

                boolean isRight = msgUp.matches(regex);     //true:符合要求，False：存在特殊字符

                ToolUtil.loge(TAG, "isRight: " + (isRight ? "符合要求" : "SSSSSSS"));
                if (isRight) {
                    char[] msgList = msgUp.toCharArray();       //字符串生成字符数组

                    for (int i = 0; i < msgList.length; i++) {
                        ToolUtil.loge(TAG, i + "msgList: " + msgList[i]);

                        // loc 1 marks the upper line. The index and length drive centring, and
                        // characters beyond one line's capacity come back null.
                        List<Integer> fontXY = getFontData("" + msgList[i], fontType, i, msgList.length, 1);

                        if (null != fontXY) {
                            list.addAll(fontXY);

                            // Marks where the upper-line pairs end. It only grows when a glyph is
                            // found, so a missing upper line leaves 0 and every pair is treated as
                            // lower-line.
                            mHLine = list.size();
                        }
                    }
                }
            }
            if ((null != msgDown) && (!msgDown.trim().isEmpty())) {

                String regex = "^[a-zA-Z0-9\\s]+$";  //判断 字符串中是否有特殊字符

                boolean isRightDown = msgDown.matches(regex);

                ToolUtil.loge(TAG, isRightDown ? "isRightDown: 符合要求" : "isRight: SSSSSSS");

                if (isRightDown) {
                    char[] msgListDown = msgDown.toCharArray();
                    for (int i = 0; i < msgListDown.length; i++) {
                        ToolUtil.loge(TAG, i + "msgList: " + msgListDown[i]);
                        // loc 2 places the glyphs 8 rows down, on the lower line.
                        List<Integer> fontXYDown = getFontData("" + msgListDown[i], fontType, i, msgListDown.length, 2);
                        if (null != fontXYDown) {
                            list.addAll(fontXYDown);
                        }
                    }
                }
            }

            // Rows beyond 16 are split into quarters: the upper line moves down one quarter and
            // the lower line three. For example, imageH 24 gives ddH 2, which shifts rows 0..7 to
            // 2..9 and rows 8..15 to 14..21, leaving padding of 2, 4 and 2 rows.
            int ddH = (imageH - 16) / 4;

            int dd = 0;
            // One margin is applied to every point. It comes from the longer line when both
            // strings are non-null, otherwise from whichever line is non-null.
            if ((null != msgDown) && (null != msgUp)) {//上下行 都有字符串
                if (msgDown.length() > msgUp.length()) {
                    dd = difW2;
                } else {
                    dd = difW1;
                }
            } else {//上下行,有一行 有字符串
                if (null == msgDown) {
                    dd = difW1;
                } else {
                    dd = difW2;
                }
            }

            // Only even indexes trigger work. Each x is shifted by the margin, and the y after it
            // is shifted by its line's vertical padding; indexes below mHLine belong to the upper
            // line.
            for (int i = 0; i < list.size(); i++) {
                if (i % 2 == 0) {
                    list.set(i, list.get(i) + dd);

                    if (i < mHLine) {
                        list.set(i + 1, list.get(i + 1) + (ddH));
                    } else {
                        list.set(i + 1, list.get(i + 1) + (ddH * 3));
                    }
                }
            }
            // Canvas.drawPoints reads the array as alternating x,y values. With no stroke width
            // set, each point is a one-pixel hairline.
            float[] floats = new float[list.size()];
            for (int i = 0; i < list.size(); i++) {
                floats[i] = list.get(i);  //循环赋值新的float类型的数据
            }

            //在xy座标的像素点位置设置颜色
            canvas.drawPoints(floats, paint);

            ToolUtil.loge(TAG, "path:" + fPath);
            // A null path skips saving and only returns the bitmap. PNG is lossless, so the
            // quality value has no effect.
            if (null != fPath) {
                FileOutputStream fos;
                //获取文件流
                fos = new FileOutputStream(fPath);
                //把image绘画到流里面
                image.compress(Bitmap.CompressFormat.PNG, imageQuality, fos);
                fos.close();
                ToolUtil.loge(TAG, "本地存储完毕");
            }

            ToolUtil.loge(TAG, "png done");
        } catch (Exception e) {
            // Failures are only logged. The caller gets the bitmap as far as it was drawn, or null
            // if creating it failed.
            ToolUtil.loge(TAG, "Exception:" + e.toString());
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Number of list entries (two per point) that belong to the upper line; reset at the start of
     * each two-line call.
     */
    private static int mHLine = 0;
    /**
     * @param font:   字符数组
     * @param ftType: 字体类型
     * @param fi:     字符串索引
     * @param fl:     字符串长度
     * @return: 返回处理过之后的数据
     * 图片 6*4
     */
    private static List<Integer> getFontXY6_4(int[] font, int ftType, int fi, int fl, int loc) {
        // Uses 6-pixel cells, which is 5 glyph columns plus one gap column. For example, width 48
        // fits 8 characters per line.
        int singleL = imageW / 6; //单个字符最大宽
        // Glyph arrays are row-major, with 5 entries per row.
        int nY = font.length / 5;

        // For centring, the length is capped at two lines' worth.
        int maxL = singleL * 2;
        if (fl > maxL) {
            fl = maxL;
        }
        if (loc == 1) {
            difW1 = (imageW - singleL * 6) / 2;
        } else {
            difW2 = (imageW - singleL * 6) / 2;
        }

        // The upper and lower lines hold one line each; only loc 3, used by the single-line
        // caller, wraps overflow onto a second row.
        if (((loc == 1) || (loc == 2)) && (fi >= singleL)) {       //单行显示
            return null;
        }

        ToolUtil.loge(TAG, "nY:" + nY + "font.length:" + font.length + "singleL:" + singleL);

        List<Integer> fontXY = new ArrayList<>();

        for (int j = 0; j < nY; j++) {
            for (int i = j * 5; i < (j + 1) * 5; i++) {
                if (fi < singleL) {
                    if (font[i] == 255) {

                        //居中,行居中——————只适用于 6*4行居中
                        if (fl <= singleL) {
                            // Centring starts a line of fl characters at cell singleL/2 - fl/2.
                            // For example, singleL 8, fl 3 and fi 0 put the glyph at cell 3,
                            // covering x 18..22.
                            fontXY.add((i - j * 5) + (fi + (singleL / 2) - fl / 2) * 6);
                        } else {                    //居左
                            // A line longer than one row is packed from cell 0 onward.
                            fontXY.add((i - j * 5) + fi * 6);
                        }

                        // The upper or single line uses rows 0..7; the lower line uses rows 8..15.
                        if ((loc == 1) || (loc == 3)) {
                            fontXY.add(j);
                        } else if (loc == 2) {
                            fontXY.add((j + 8));      //下行
                        }
                    }
                } else {

                    if (font[i] == 255) {
                        // Characters that wrap (loc 3 only) are centred on the second row by the
                        // number that overflow. For example, singleL 8 and fl 11 leave three
                        // overflowing, and (11-8+1)/2 = 2, so fi 8 starts at cell 0+4-2 = 2, x 12.
                        fontXY.add((i - j * 5) + (fi - singleL + (singleL / 2) - (fl - singleL + 1) / 2) * 6);
                        fontXY.add((j + 8));
                    }
                }
            }
        }
        return fontXY;
    }

    /**
     * @param font:   字符数组
     * @param ftType: 字体类型
     * @param fi:     字符串索引
     * @param fl:     字符串长度
     * @return: 返回处理过之后的数据
     * 图片 宋体 7*7 —— HD1
     */
    private static List<Integer> getFontXY7_7(int[] font, int ftType, int fi, int fl, int loc) {

        // Same layout as the 6*4 version but with 8-pixel cells and 8 entries per glyph row. For
        // example, width 48 fits 6 characters per line.
        int singleL = imageW / 8; //单个字符最大宽
        int nY = font.length / 8;

        int maxL = singleL * 2;
        if (fl > maxL) {
            fl = maxL;
        }

        if (loc == 1) {
            difW1 = (imageW - singleL * 8) / 2;
        } else {
            difW2 = (imageW - singleL * 8) / 2;
        }

        if (((loc == 1) || (loc == 2)) && (fi >= singleL)) {       //单行显示
            return null;
        }

        ToolUtil.loge(TAG, "nY:" + nY + "font.length:" + font.length);

        List<Integer> fontXY = new ArrayList<>();

        for (int j = 0; j < nY; j++) {
            for (int i = j * 8; i < (j + 1) * 8; i++) {

                if (fi < singleL) {
                    if (font[i] == 255) {
                        if (fl <= singleL) {                    //居中,单实体字符在行内居中
                            // For example, singleL 6, fl 2 and fi 1 give cell 1+3-1 = 3, covering
                            // x 24..31.
                            fontXY.add((i - j * 8) + (fi + (singleL / 2) - fl / 2) * 8);
                        } else {
                            fontXY.add((i - j * 8) + fi * 8);   //居左
                        }

                        if ((loc == 1) || (loc == 3)) {
                            fontXY.add(j);
                        } else if (loc == 2) {
                            fontXY.add((j + 8));      //下行
                        }
                    }
                } else {
                    if (font[i] == 255) {
                        // Wrapped characters on the second row are centred the same way as in the
                        // 6*4 version.
                        fontXY.add((i - j * 8) + (fi - singleL + (singleL / 2) - (fl - singleL + 1) / 2) * 8);
                        fontXY.add((j + 8));
                    }
                }
            }
        }
        return fontXY;
    }

    /**
     * Returns null when the type is outside 1..3 or the character has no glyph. Callers then skip
     * the character, but it still takes up its index position. Types 2 and 3 differ only in which
     * map is read, and both are keyed by the character plus "_f".
     */
    private static List<Integer> getFontData(String mFont, int ftType, int fi, int fl, int loc) {
        List<Integer> fontXY = null;
        if (ftType == 1) {
            ToolUtil.loge(TAG, "font: " + mFont + "..type:" + ftType + "..index:" + fi + "===" + mFont + "_f6_4");

            int[] bt6x4 = FontlibUtil.getFontF6_4().get(mFont + "_f6_4");     //获取字符的点阵信息数组

            if (null != bt6x4) {
                fontXY = getFontXY6_4(bt6x4, ftType, fi, fl, loc);
            }
            ToolUtil.loge(TAG, fi + "===" + mFont + "_f6_4" + "..fontXY:" + fontXY);
        } else if (ftType == 2) {
            ToolUtil.loge(TAG, "font: " + mFont + "..type:" + ftType + "..index:" + fi + "===" + mFont + "_f_HD1_7_7");

            int[] bt7x7HD1 = FontlibUtil.getFontF_HD1_7_7().get(mFont + "_f");     //获取字符的点阵信息数组

            if (null != bt7x7HD1) {
                fontXY = getFontXY7_7(bt7x7HD1, ftType, fi, fl, loc);
            }
            ToolUtil.loge(TAG, fi + "===" + mFont + "_f_HD1_7_7" + "..fontXY:" + fontXY);
        } else if (ftType == 3) {
            ToolUtil.loge(TAG, "font: " + mFont + "..type:" + ftType + "..index:" + fi + "===" + mFont + "_f_HD3_7_7");

            int[] bt7x7HD3 = FontlibUtil.getFontF_HD3_7_7().get(mFont + "_f");     //获取字符的点阵信息数组

            if (null != bt7x7HD3) {
                fontXY = getFontXY7_7(bt7x7HD3, ftType, fi, fl, loc);
            }
            ToolUtil.loge(TAG, fi + "===" + mFont + "_f_HD3_7_7" + "..fontXY:" + fontXY);
        }
        return fontXY;
    }

    //单行文字
    public static Bitmap writeXYImage(String fPath, String text, Context context, int font_ptype) {
        // Single-line variant. It uses loc 3, which wraps past one line onto rows 8..15, and
        // applies no margin or vertical padding; the width is the current imageW.
        ToolUtil.loge(TAG, "path:" + fPath + "msg:" + text);

        if (font_ptype > 0 && font_ptype < 4) {
            fontType = font_ptype;
        }

        Bitmap image = null;
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(brushColor);
            paint.setTextSize(brushSize);
            paint.setAntiAlias(false);//抗锯齿不影响false

            //获得这个画注在这个字符串上行的高和宽
            Rect rect = new Rect();
            // Measures at text size 1 only to fill textW and textH; these values do not size the
            // bitmap. A null text throws here before the bitmap exists, so the method returns
            // null.
            paint.getTextBounds(text, 0, text.length(), rect);
            textW = rect.width();
            textH = rect.height();
            //生成一个新的bitmap
            image = Bitmap.createBitmap(imageW, imageH, Bitmap.Config.ARGB_8888);
            //生成一张新的image对应的画布
            Canvas canvas = new Canvas(image);
            //设置画布背景色
            canvas.drawColor(bgColor);

            List<Integer> list = new ArrayList<>();

            // Unlike the two-line path, whitespace is not accepted here, so text containing a
            // space draws nothing.
            String regex = "^[a-zA-Z0-9]+$";//判断 字符串中是否有特殊字符

            boolean isRight = text.matches(regex);
            ToolUtil.loge(TAG, "isRight: " + (isRight ? "符合要求" : "SSSSSSS 上行字符串中有特殊字符"));
            if (isRight) {
                char[] msgList = text.toCharArray();
                for (int i = 0; i < msgList.length; i++) {
                    ToolUtil.loge(TAG, i + "msgList: " + msgList[i]);

                    List<Integer> fontXY = getFontData("" + msgList[i], fontType, i, msgList.length, 3);
                    if (null != fontXY) {
                        list.addAll(fontXY);
                    }
                }
            }

            // Same flat x,y layout as the two-line path, drawn without any offsets.
            float[] floats = new float[list.size()];
            for (int i = 0; i < list.size(); i++) {
                floats[i] = list.get(i);  //循环赋值新的float类型的数据
            }

            //在xy座标的像素点位置设置颜色
            canvas.drawPoints(floats, paint);

            ToolUtil.loge(TAG, "path:" + fPath);
            // A write failure is logged, and the bitmap already drawn is still returned.
            if (null != fPath) {
                FileOutputStream fos;
                //获取文件流
                fos = new FileOutputStream(fPath);
                //把image绘画到流里面
                image.compress(Bitmap.CompressFormat.PNG, imageQuality, fos);
                fos.close();
                ToolUtil.loge(TAG, "本地存储完毕");
            }

            ToolUtil.loge(TAG, "png done");
        } catch (Exception e) {
            ToolUtil.loge(TAG, "Exception:" + e.toString());
            e.printStackTrace();
        }
        return image;
    }

}
