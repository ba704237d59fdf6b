// Stand-in for android-pdfview's OnLoadCompleteListener: called once PDFView has opened a document.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
