// Stand-in for AndroidPdfViewer: com.github.barteksc.pdfviewer.listener.OnDrawListener.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /** Called after a page is drawn, on its canvas (page-sized). */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
