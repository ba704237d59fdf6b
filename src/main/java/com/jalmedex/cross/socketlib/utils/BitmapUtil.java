/*
 * Renders a text string into a bitmap and turns that bitmap into dot-matrix data. Style comes from
 * static fields set through the setters beforehand, so values carry over between calls. writeImage
 * and writeImageWidth share the same paint setup and multiple-of-8 width rounding, and store their
 * results in the static imageW, textW and textH. getBMHexInfo then packs the bitmap into hex bytes
 * in 8-pixel-wide strips, treating a pixel as lit when its red channel is 255.
 */
package com.jalmedex.cross.socketlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import java.io.FileOutputStream;

public class BitmapUtil {

    static String TAG = "BitmapUtil";
    //画笔,写、插入字符相关---------------start
    public static int imageW = 120;//图片宽度
    private static int imageQuality = 100;//图片质量

    public static int text_imageW_Max = 2048;//最大宽度

    private static boolean isBold;//是否加粗
    private static boolean isItalic;//是否斜体

    private static float brushSize = 13;//画笔大小(字体大小)
    private static int brushColor = Color.RED;//画笔颜色
    public static int textW = 0;//字符串的实际占位宽
    public static int textH = 0;//字符串的实际占位高

    /**
     * Bitmap height; a blank message in writeImage or writeImageWidth can reset it to 16, which
     * stays for later calls.
     */
    private static int imageH = 16;//图片高度

    public static int textSizeType = 1;//1小字号  2中字号  3大字号
    public static void setText_Size_Type(int type ){
        textSizeType = type;
    }
    private static boolean isUnderline;//是否下划线
    private static int bgColor = Color.BLUE;//背景颜色

    //px转换为sp
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to nearest: 27 px at
        // scaledDensity 2.0 gives 13.5 + 0.5, so 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    //sp转换为px
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Any exception, such as a missing font asset, a null msg or a failed file write, is logged,
     * and the method returns null or whatever bitmap already exists.
     */
    public static Bitmap writeImage(String path, String msg, Context context) {
        ToolUtil.loge(TAG, "path:" + path + "_msg:" + msg);
        Bitmap bitmap = null;
        try {

            Paint pt = new Paint();
            pt.setColor(brushColor);//设置画笔颜色
            pt.setTextSize(brushSize);//设置画笔字体大小

            //设置加粗
            if (isBold) {
                if (isItalic) {
                    pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/arialbi.ttf"));//加粗、斜体
                } else {
                    pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/arialbd.ttf"));//加粗
                }
            } else {
                if (isItalic) {
                    pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ariali.ttf"));//斜体
                } else {
                    pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/arial.ttf"));//原始字体
                }
            }

            pt.setTextAlign(Paint.Align.LEFT);//将文字设置为左对齐
            pt.setAntiAlias(false);//设置是否使用抗锯齿功能
            pt.setUnderlineText(isUnderline);//设置下划线

            Rect rect = new Rect();//画笔坐标系
            pt.getTextBounds(msg, 0, msg.length(), rect);

            //开始实际测量(使用这个)
            //实际宽度
            textW = rect.width()+1;//字符的宽度
            textH = rect.height();
            // This overwrites rect with the bounds of "AB"; the log below and the 32-pixel
            // baseline use these bounds, not those of msg.
            pt.getTextBounds("AB", 0, 2, rect);

            //字符串宽度
            float textWidthd = pt.measureText(msg, 0, msg.length());
            Log.d(TAG, textWidthd + "");
            // The advance width from measureText replaces the tight-bounds width set above and is
            // rounded up, so 44.3 becomes 45.
            textW = (int) Math.ceil(textWidthd);//字符的宽度

            //图片宽度补齐为8的倍数
            if (textW % 8 != 0) {
                // Rounds up to the next multiple of 8 so each row fills whole bytes in
                // getBMHexInfo: 45 gives 8 - 5 + 45 = 48, and 48 stays 48.
                imageW = 8 - (textW % 8) + textW;
            } else {
                imageW = textW;
            }

            // A message of only spaces measuring wider than 8 is rounded as usual; an empty one,
            // or one measuring 8 or less, gets an 8x16 bitmap and resets imageH to 16.
            if (msg == null || msg.trim().isEmpty()) {//  为空或者空字符串?
                if (textW > 8) {
                    if (textW % 8 != 0) {
                        imageW = 8 - (textW % 8) + textW;
                    } else {
                        imageW = textW;
                    }
                } else {
                    imageW = 8;
                    textW = 8;
                    imageH = 16;
                }
            }

            ToolUtil.loge(TAG, "字符串宽：" + rect.width()
                    + "，height():" + rect.height() + ";图片宽：" + imageW + ",字体大小：" + brushSize);

            bitmap = Bitmap.createBitmap(imageW, imageH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(bgColor);//设置bitmap背景颜色


            float baseLine = 0;//表明baseL距离顶点的长度(bitmap距离上部)
            //1小字号  2中字号  3大字号
            if (textSizeType == 1) {
                // Integer division runs before Math.ceil, so for imageH 16 this is 64 / 5 = 12,
                // plus 1 gives a baseline of 13; type 2 also gives 12 + 1 = 13.
                baseLine = (int) Math.ceil(imageH * 4 / 5) + 1;
            } else if (textSizeType == 2) {
                baseLine = (int) Math.ceil(imageH * 3 / 4) + 1;
            } else if (textSizeType == 3) {
                baseLine = imageH;
            }

            // A 32-pixel height overrides the size type and centres on the "AB" bounds: rect.top
            // is negative above the baseline, so a top of -10 gives 32 - 22 / 2 = 21.
            if (imageH == 32) {
                baseLine = imageH - (imageH + rect.top) / 2;
            }

            // textX is only logged; the text is drawn from x 0, so any rounding padding ends up on
            // the right.
            float textX = (imageW - textW) / 2;//字符串居中显示
            ToolUtil.loge(TAG, "textX: " + textX + "--textY:" + baseLine);

            canvas.drawText(msg, 0, baseLine, pt);//从左边缘开始绘制

            ToolUtil.loge(TAG, "path:" + path);
            // With a null path nothing is written and the bitmap is only returned;
            // try-with-resources closes the stream even if compress fails.
            if (path != null) {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, imageQuality, out);
                }
                ToolUtil.loge(TAG, "本地存储完毕");
            }
            ToolUtil.loge(TAG, "png done");
        } catch (Exception e) {
            ToolUtil.loge(TAG, "Exception:" + e.toString());
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Repeats writeImage's font setup, measurement and rounding without drawing, so callers can
     * learn the width first; with no try/catch, a null msg or missing font throws to the caller.
     */
    public static int writeImageWidth(String msg, Context context) {


        Paint pt = new Paint();
        pt.setColor(brushColor);//设置画笔颜色
        pt.setTextSize(brushSize);//设置画笔字体大小

        if (isBold) {
            if (isItalic) {
                pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/arialbi.ttf"));//加粗、斜体
            } else {
                pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/arialbd.ttf"));//加粗
            }
        } else {
            if (isItalic) {
                pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ariali.ttf"));//斜体
            } else {
                pt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/arial.ttf"));//原始字体
            }
        }
        pt.setTextAlign(Paint.Align.LEFT);//将文字设置为左对齐
        pt.setAntiAlias(false);//设置是否使用抗锯齿功能
        pt.setUnderlineText(isUnderline);//设置下划线
        Rect rect = new Rect();
        pt.getTextBounds(msg, 0, msg.length(), rect);
        //开始实际测量
        float textWidthd = pt.measureText(msg, 0, msg.length());
        Log.d(TAG, textWidthd + "");
        textW = (int) Math.ceil(textWidthd);//字符的宽度
        textH = rect.height();

        //图片宽度补齐为8的倍数
        if (textW % 8 != 0) {
            imageW = 8 - (textW % 8) + textW;
        } else {
            imageW = textW;
        }

        if (msg == null || msg.trim().isEmpty()) {//  为空或者空字符串?
            if (textW > 8) {
                if (textW % 8 != 0) {
                    imageW = 8 - (textW % 8) + textW;
                } else {
                    imageW = textW;
                }
            } else {
                imageW = 8;
                textW = 8;
                imageH = 16;
            }
        }
        ToolUtil.loge(TAG, "imageW--writeImageWidth: " + imageW);
        return imageW;
    }

    public static void setReverse_type(int reverse_type) {

        // Every branch sets red text on a blue background; getBMHexInfo relies on that pair, since
        // red has a red channel of 255 and blue has 0.
        if (reverse_type == 1) {
            brushColor = Color.RED;
            bgColor = Color.BLUE;
        } else if (reverse_type == 0) {
            brushColor = Color.RED;
            bgColor = Color.BLUE;
        } else {
            brushColor = Color.RED;
            bgColor = Color.BLUE;
        }

    }

    public static void setFont_size(int font_size) {
        BitmapUtil.brushSize = font_size;
    }

    public static void setFont_Underline(boolean isUnderline) {
        BitmapUtil.isUnderline = isUnderline;
    }

    public static void setIsBold(boolean isBold) {
        BitmapUtil.isBold = isBold;
    }

    public static void setIsItalic(boolean isItalic) {
        BitmapUtil.isItalic = isItalic;
    }

    public static void setText_ImagH_Max(int text_imagH_Max) {
        // This is the bitmap height itself, not a separate maximum; 32 switches writeImage to the
        // centred baseline.
        BitmapUtil.imageH = text_imagH_Max;
    }

    public static void setText_ImagW_Max(int text_imagW_Max) {
        BitmapUtil.text_imageW_Max = text_imagW_Max;
    }

    public static void setText_color(int text_color) {
        BitmapUtil.brushColor = text_color;
    }

    public static void setAnimation_color(int animation_color) {

    }

    /**
     * A null bitmap gives an empty string. Output holds width / 8 strips times height bytes, so
     * 48x16 yields 96 bytes, 192 hex characters; columns past the last full multiple of 8 are
     * skipped.
     */
    public static String getBMHexInfo(Bitmap bm) {

        if (bm == null) {
            return "";
        }

        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();

        int size = bmWidth / 8;//尺寸


        StringBuffer sb = new StringBuffer();//存储点阵01字符串,卧排序  每8个一组
        StringBuffer sbHex = new StringBuffer();//存储点阵十六进制,卧排序  每8个一组
        for (int s = 0; s < size; s++) {//循环数量
            for (int h = 0; h < bmHeight; h++) {//字 由上到下循环
                for (int w = s * 8; w < (s + 1) * 8; w++) {//每个字 由左至右循环
                    int sa = 0xff00ffff;//颜色值 增加透明度
                    int p = bm.getPixel(w, h);//获取像素
                    // OR-ing with 0xff00ffff sets the alpha, green and blue bits and leaves red
                    // untouched, so only the red channel decides the bit.
                    p = p | sa;//颜色值 增加透明度
                    int r = p >> 16 & 0xff;//取红色分量
                    if (r == 255) {//获取颜色值对应的 黑白
                        sb.append("1");
                    } else {
                        sb.append("0");//转为01码
                    }
                }
                String zi = Integer.toHexString(Integer.parseInt(sb.toString(), 2)).toUpperCase();//二进制转为十六进制
                if (zi.length() == 1) {//验证该字符是否为1位
                    // Pads to two digits: row bits 00000101 parse to 5 and become 05, while
                    // 10000001 gives 81.
                    zi = "0" + zi;//没满8位补0
                }
                int sbLengthA = sb.toString().length();
                sb.delete(0, sbLengthA);//删除字符串，重新记录一组
                sbHex.append(zi);
            }
        }
        ToolUtil.loge(TAG, "---SB: " + sbHex.toString());
        ToolUtil.loge(TAG, "---SB: " + sbHex.toString().length());
        return sbHex.toString();//反回十六进制


    }

    /**
     * Only logs the bitmap row by row, '+' for red 255 and '.' otherwise, and returns a fixed
     * status string; a null bitmap returns another fixed string without logging.
     */
    public static String getDataICO(Bitmap bm) {

        if (bm == null) {
            return "异常";
        }

        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();

        StringBuffer sb = new StringBuffer();//存储点阵


        for (int h = 0; h < bmHeight; h++) {
            for (int w = 0; w < bmWidth; w++) {//由左至右循环
                int sa = 0xff00ffff;//颜色值 增加透明度
                int p = bm.getPixel(w, h);//获取像素
                p = p | sa;//颜色值 增加透明度
                int r = p >> 16 & 0xff;//取红色分量
                if (r == 255) {//获取颜色值对应的 黑白
                    sb.append("+");
                } else {
                    sb.append(".");
                }
            }
        }

        String strNUM1 = sb.toString();//全部图片数据
        StringBuffer sbhang = new StringBuffer();//每行图片数据
        for (int i = 0; i < strNUM1.length() / bmWidth; i++) {
            sbhang.append(strNUM1.substring(i * bmWidth, (i + 1) * bmWidth));//图片字符串，一行一行分开
            // Row labels: 5 gives 0-005, 12 gives 0-012, 100 gives 0-0100.
            if (i < 10) {
                ToolUtil.loge(TAG, "0-00" + i + "数据流图片：" + sbhang.toString());
            } else {
                ToolUtil.loge(TAG, "0-0" + i + "数据流图片：" + sbhang.toString());
            }
            sbhang.setLength(0);//清除
        }

        return "完成";
    }
}
