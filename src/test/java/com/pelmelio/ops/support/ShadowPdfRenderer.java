// Stand-in for the platform's PDF engine (pdfium behind android.graphics.pdf.PdfRenderer), which
// Robolectric does not have: PDFBox reads the document and draws its pages into the app's bitmaps.
// Registered for every test in robolectric.properties.
package com.pelmelio.ops.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The real renderer behind this shadow; openPage hands it to the Page constructor so that the
     * page shadow can find this shadow again.
     */
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;

    /**
     * The whole PDF is parsed here, so a file that PDFBox cannot read fails with an IOException
     * when the renderer is built, not when a page is opened.
     */
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // the descriptor stays open: its owner closes it
        document = Loader.loadPDF(new RandomAccessReadBuffer(new FileInputStream(input.getFileDescriptor())));
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Calling the real Page constructor is what reaches ShadowPage.__constructor__ with this
        // renderer and the index.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        // Every page shadow holds this same PDDocument, so closing it here also ends what the
        // renderer's pages can read.
        document.close();
    }

    /** A page: its size in points; drawn to fill the whole bitmap (no clip, no transform, as the app asks). */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            // The media box is in points and the cast truncates, so a page 595.28 points wide
            // reports 595.
            return (int) document.getPage(index).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) document.getPage(index).getMediaBox().getHeight();
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // The page is drawn over the bitmap's current pixels, which are copied into an ARGB
            // image first and copied back after. destClip, transform and renderMode play no part.
            int w = destination.getWidth();
            int h = destination.getHeight();
            int[] pixels = new int[w * h];
            destination.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            PDRectangle box = document.getPage(index).getMediaBox();
            Graphics2D g = image.createGraphics();
            // Scales points to pixels on each axis, so a 595-point-wide page in a 1190-pixel-wide
            // bitmap is drawn at 2x and fills the bitmap even if the aspect ratios differ.
            g.scale(w / box.getWidth(), h / box.getHeight());
            new PDFRenderer(document).renderPageToGraphics(index, g);
            g.dispose();
            image.getRGB(0, 0, w, h, pixels, 0, w);
            destination.setPixels(pixels, 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void close() {
        }
    }
}
