// Stand-in for android-pdfview's PDFView (not served by any registry): opens a PDF from assets or a file, counts its pages (PdfRenderer where it works, else the /Type /Page objects in the file), shows one page at a time (rendered by PdfRenderer, else a plain sheet with its number) and turns pages on a swipe.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Unlike android-pdfview, which decodes pages with its own native library in a background task and
 * lets the user zoom and scroll, this view shows a single page scaled to fit, with no zoom.
 */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private static final Pattern STREAM = Pattern.compile("(?<!end)stream\r?\n");

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSheetPaint = new Paint();
    private final GestureDetector mGestures;
    private PdfRenderer mRenderer;
    private Bitmap mPageBitmap;
    private int mPageCount;
    private int mCurrentPage; // 0-based
    private float mPageW = 595, mPageH = 842; // A4 in points unless PdfRenderer tells
    private boolean mSwipe = true;
    private boolean mSwipeVertical;
    private OnPageChangeListener mOnPageChange;
    private OnDrawListener mOnDraw;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24 * getResources().getDisplayMetrics().density);
        mSheetPaint.setColor(Color.WHITE);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float along = mSwipeVertical ? vy : vx, across = mSwipeVertical ? vx : vy;
                if (!mSwipe || Math.abs(along) <= Math.abs(across)) return false;
                // A fling jumps to the neighbouring page without the real view's animated scroll;
                // along < 0 passes mCurrentPage + 2, so index 3 becomes page 5, which is index 4.
                jumpTo(along < 0 ? mCurrentPage + 2 : mCurrentPage);
                return true;
            }
        });
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(null, file);
    }

    /** @param page 1-based; out of range pages are clamped */
    public void jumpTo(int page) {
        int index = Math.max(0, Math.min(page - 1, mPageCount - 1));
        if (mPageCount > 0 && index != mCurrentPage) showPage(index);
    }

    /**
     * Opening runs on the calling thread, so loadComplete fires before load() returns and a read
     * failure throws IllegalStateException, whereas the real view decodes in a background task.
     */
    private void load(Configurator c) {
        closeRenderer();
        try {
            File file = c.file;
            if (file == null) { // PdfRenderer needs a file descriptor
                file = new File(getContext().getCacheDir(), "pdfview/" + c.asset);
                file.getParentFile().mkdirs();
                try (InputStream in = getContext().getAssets().open(c.asset); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            }
            mPageCount = openRenderer(file);
            if (mPageCount <= 0) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, bytes);
                }
                mPageCount = countPages(bytes.toByteArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open PDF " + (c.file != null ? c.file : c.asset), e);
        }
        mSwipe = c.swipe;
        mSwipeVertical = c.swipeVertical;
        mOnPageChange = c.onPageChange;
        mOnDraw = c.onDraw;
        if (c.onLoad != null) c.onLoad.loadComplete(mPageCount);
        if (mPageCount > 0) showPage(Math.max(0, Math.min(c.defaultPage - 1, mPageCount - 1)));
    }

    /** Page count from PdfRenderer, or 0 where it does not work (no native PDF support on a plain JVM). */
    private int openRenderer(File file) {
        ParcelFileDescriptor fd = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(fd);
            int n = renderer.getPageCount();
            if (n > 0) {
                mRenderer = renderer;
                return n;
            }
            renderer.close();
        } catch (Exception | LinkageError e) {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
        return 0;
    }

    /** Counts page objects, also those packed in compressed object streams. */
    static int countPages(byte[] pdf) {
        String s = new String(pdf, StandardCharsets.ISO_8859_1);
        int n = count(s);
        Matcher m = STREAM.matcher(s);
        while (m.find()) {
            int obj = s.lastIndexOf("obj", m.start());
            int objStm = obj < 0 ? -1 : s.indexOf("/ObjStm", obj);
            if (objStm < 0 || objStm > m.start()) continue;
            Inflater inflater = new Inflater();
            inflater.setInput(pdf, m.end(), pdf.length - m.end());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int k = inflater.inflate(buf);
                    if (k == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                    out.write(buf, 0, k);
                }
            } catch (DataFormatException ignored) {
            } finally {
                inflater.end();
            }
            n += count(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        }
        return n;
    }

    private static int count(String s) {
        int n = 0;
        Matcher m = PAGE.matcher(s);
        while (m.find()) n++;
        return n;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }

    private void showPage(int index) {
        mCurrentPage = index;
        mPageBitmap = null;
        if (mRenderer != null) {
            PdfRenderer.Page page = mRenderer.openPage(index);
            mPageW = page.getWidth();
            mPageH = page.getHeight();
            page.close();
        }
        invalidate();
        if (mOnPageChange != null) mOnPageChange.onPageChanged(index + 1, mPageCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (mPageCount == 0 || w == 0 || h == 0) return;
        float scale = Math.min(w / mPageW, h / mPageH);
        float pw = mPageW * scale, ph = mPageH * scale;
        RectF sheet = new RectF((w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2);
        canvas.drawRect(sheet, mSheetPaint);
        if (mRenderer != null) {
            if (mPageBitmap == null) {
                mPageBitmap = Bitmap.createBitmap(Math.max(1, (int) pw), Math.max(1, (int) ph), Bitmap.Config.ARGB_8888);
                mPageBitmap.eraseColor(Color.WHITE);
                PdfRenderer.Page page = mRenderer.openPage(mCurrentPage);
                page.render(mPageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
            }
            canvas.drawBitmap(mPageBitmap, null, sheet, null);
        } else {
            // Without PdfRenderer only a white sheet with the page number, such as 3 / 10, is
            // drawn in place of the page content.
            canvas.drawText((mCurrentPage + 1) + " / " + mPageCount, sheet.centerX(), sheet.centerY(), mTextPaint);
        }
        if (mOnDraw != null) mOnDraw.onLayerDrawn(canvas, pw, ph, mCurrentPage);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPageBitmap = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeRenderer();
    }

    private void closeRenderer() {
        if (mRenderer != null) mRenderer.close();
        mRenderer = null;
        mPageBitmap = null;
    }

    public class Configurator {
        private final String asset;
        private final File file;
        private int defaultPage = 1;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnDrawListener onDraw;
        private boolean swipe = true;
        private boolean swipeVertical;

        private Configurator(String asset, File file) {
            this.asset = asset;
            this.file = file;
        }

        /** @param page 1-based */
        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        /** This stand-in draws no minimap. */
        public Configurator showMinimap(boolean show) {
            return this;
        }

        public Configurator swipeVertical(boolean vertical) {
            swipeVertical = vertical;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
