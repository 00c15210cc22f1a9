// Stand-in for AndroidPdfViewer: com.github.barteksc.pdfviewer.listener.OnRenderListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    /** After the first page is shown; width and height are its size on screen. */
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
