// Stand-in for android-pdfview's OnDrawListener: called after PDFView has drawn the current page.
package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /** @param displayedPage 0-based index of the page shown */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
