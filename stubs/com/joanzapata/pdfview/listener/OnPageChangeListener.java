// Stand-in for android-pdfview's OnPageChangeListener: called when PDFView shows another page.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    /** @param page 1-based number of the page now shown */
    void onPageChanged(int page, int pageCount);
}
