// Stand-in for AndroidPdfViewer: com.github.barteksc.pdfviewer.PDFView. The document is copied to
// the cache and opened with the platform PdfRenderer on a worker thread; pages are ImageViews in a
// vertical scroll, drawn at the view's width while on or next to the screen.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the library's viewer, which renders through its own Pdfium binding and offers pinch and
 * double-tap zoom, this stub only scrolls vertically at a fixed page width and lacks the library's
 * zoom, horizontal swipe and password options.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private Configurator config;
    private ExecutorService worker;
    private Document document;
    private PageView[] pageViews = new PageView[0];
    private int currentPage = -1;
    private boolean initiallyRendered;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                updatePages();
            }
        };
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Scrolls so that fraction (0..1) of the document lies above the screen. */
    public void scrollToFraction(float fraction) {
        int range = Math.max(0, pages.getHeight() - scrollView.getHeight());
        scrollView.scrollTo(0, (int) (fraction * range));
    }

    private void load(Configurator c) {
        recycle();
        config = c;
        initiallyRendered = false;
        currentPage = -1;
        if (c.scrollHandle != null) {
            c.scrollHandle.setupLayout(this);
        }
        ExecutorService w = Executors.newSingleThreadExecutor();
        Document d = new Document();
        worker = w;
        document = d;
        File cacheDir = getContext().getCacheDir();
        w.execute(() -> {
            try {
                d.file = File.createTempFile("pdf", ".pdf", cacheDir);
                try (InputStream in = c.stream; OutputStream out = new FileOutputStream(d.file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                d.descriptor = ParcelFileDescriptor.open(d.file, ParcelFileDescriptor.MODE_READ_ONLY);
                d.renderer = new PdfRenderer(d.descriptor);
                float[] aspects = new float[d.renderer.getPageCount()];
                for (int i = 0; i < aspects.length; i++) {
                    try (PdfRenderer.Page page = d.renderer.openPage(i)) {
                        aspects[i] = page.getHeight() / (float) page.getWidth();
                    }
                }
                main.post(() -> {
                    if (config == c) {
                        onOpened(aspects);
                    }
                });
            } catch (Exception | LinkageError e) {
                // A document that cannot be opened is only logged in this stub, while the library
                // reports load failures to an error listener, which this Configurator has no
                // setter for.
                Log.e(TAG, "cannot open the document", e);
            }
        });
    }

    private void onOpened(float[] aspects) {
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.spacing,
                getResources().getDisplayMetrics());
        pageViews = new PageView[aspects.length];
        for (int i = 0; i < aspects.length; i++) {
            pageViews[i] = new PageView(getContext(), i, aspects[i]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = i == 0 ? 0 : spacing;
            pages.addView(pageViews[i], lp);
        }
        if (config.onLoad != null) {
            config.onLoad.loadComplete(aspects.length);
        }
        scrollView.post(() -> {
            int page = Math.max(0, Math.min(config.defaultPage, pageViews.length - 1));
            if (pageViews.length > 0) {
                scrollView.scrollTo(0, pageViews[page].getTop());
            }
            updatePages();
        });
    }

    /** Draws the pages on or next to the screen, drops the others and reports the page shown. */
    private void updatePages() {
        if (pageViews.length == 0 || config == null) {
            return;
        }
        int top = scrollView.getScrollY();
        int bottom = top + scrollView.getHeight();
        int middle = (top + bottom) / 2;
        int first = -1;
        int last = -1;
        int current = 0;
        for (int i = 0; i < pageViews.length; i++) {
            PageView v = pageViews[i];
            if (v.getBottom() >= top && v.getTop() <= bottom) {
                first = first < 0 ? i : first;
                last = i;
            }
            if (v.getTop() <= middle) {
                current = i;
            }
        }
        for (int i = 0; i < pageViews.length; i++) {
            boolean near = first >= 0 && i >= first - 1 && i <= last + 1;
            if (near && !pageViews[i].requested) {
                render(pageViews[i]);
            } else if (!near && pageViews[i].requested) {
                pageViews[i].requested = false;
                pageViews[i].setImageDrawable(null);
            }
        }
        if (current != currentPage) {
            currentPage = current;
            if (config.onPageChange != null) {
                config.onPageChange.onPageChanged(current, pageViews.length);
            }
        }
        if (config.scrollHandle != null) {
            int range = pages.getHeight() - scrollView.getHeight();
            config.scrollHandle.setPageNum(current + 1);
            config.scrollHandle.setScroll(range > 0 ? top / (float) range : 0);
        }
    }

    private void render(PageView view) {
        int width = view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
        Configurator c = config;
        Document d = document;
        view.requested = true;
        worker.execute(() -> {
            try (PdfRenderer.Page page = d.renderer.openPage(view.index)) {
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, (int) (width * view.aspect)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                main.post(() -> {
                    if (config == c && view.requested) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        drawable.setFilterBitmap(c.antialiasing);
                        view.setImageDrawable(drawable);
                        if (!initiallyRendered) {
                            initiallyRendered = true;
                            if (c.onRender != null) {
                                c.onRender.onInitiallyRendered(pageViews.length, view.getWidth(), view.getHeight());
                            }
                        }
                    }
                });
            } catch (Exception | LinkageError e) {
                main.post(() -> {
                    if (config == c && c.onPageError != null) {
                        c.onPageError.onPageError(view.index, e);
                    } else {
                        Log.e(TAG, "cannot draw page " + view.index, e);
                    }
                });
            }
        });
    }

    /** Closes the open document on its worker and removes its pages. */
    private void recycle() {
        config = null;
        pages.removeAllViews();
        pageViews = new PageView[0];
        if (worker != null) {
            worker.execute(document::close);
            worker.shutdown();
            worker = null;
            document = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** An open document; used on its worker thread only. */
    private static class Document {
        File file;
        ParcelFileDescriptor descriptor;
        PdfRenderer renderer;

        void close() {
            try {
                if (renderer != null) {
                    renderer.close();
                }
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                Log.w(TAG, "close failed", e);
            }
            if (file != null) {
                file.delete();
            }
        }
    }

    /** One page: as wide as the viewer, as high as its aspect needs. */
    private class PageView extends ImageView {
        final int index;
        final float aspect;
        boolean requested;

        PageView(Context context, int index, float aspect) {
            super(context);
            this.index = index;
            this.aspect = aspect;
            setScaleType(ScaleType.FIT_XY);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (width * aspect));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            Configurator c = config;
            if (c != null && c.onDrawAll != null) {
                c.onDrawAll.onLayerDrawn(canvas, getWidth(), getHeight(), index);
            }
            if (c != null && c.onDraw != null && index == currentPage) {
                c.onDraw.onLayerDrawn(canvas, getWidth(), getHeight(), index);
            }
        }
    }

    public class Configurator {
        private final InputStream stream;
        private int defaultPage;
        private int spacing;
        private boolean antialiasing = true;
        private DefaultScrollHandle scrollHandle;
        private OnDrawListener onDraw;
        private OnDrawListener onDrawAll;
        private OnLoadCompleteListener onLoad;
        private OnRenderListener onRender;
        private OnPageErrorListener onPageError;
        private OnPageChangeListener onPageChange;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** The platform renderer always draws annotations, so this changes nothing. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Gap between pages in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Drawn on the page shown. */
        public Configurator onDraw(OnDrawListener onDraw) {
            this.onDraw = onDraw;
            return this;
        }

        /** Drawn on every page. */
        public Configurator onDrawAll(OnDrawListener onDrawAll) {
            this.onDrawAll = onDrawAll;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onRender(OnRenderListener onRender) {
            this.onRender = onRender;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageError) {
            this.onPageError = onPageError;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        /** Smooths the scaled page bitmaps. */
        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
