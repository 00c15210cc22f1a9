/*
 * Shows a PDF named by the "pdfUrl" intent extra inside the app. initData reads that extra, sets
 * up the toolbar, shows a loading dialog and asks the presenter to fetch the document. The
 * presenter receives this activity as the view. showPdf takes the fetched InputStream and loads it
 * into the PDFView. The loading dialog is closed by the viewer's load or first-render callback, by
 * hideLoading, or by onDestroy. initPdfView relies on mPresenter, which the injection in
 * setupActivityComponent fills.
 */
package com.pelmelio.ops.mvp.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerPdfViewComponent;
import com.pelmelio.ops.di.module.PdfViewModule;
import com.pelmelio.ops.mvp.contract.PdfViewContract;
import com.pelmelio.ops.mvp.presenter.PdfViewPresenter;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

import java.io.InputStream;

import butterknife.BindView;

public class PdfViewActivity extends BaseActivity<PdfViewPresenter> implements PdfViewContract.View{

    /**
     * Set once in initData and passed unchanged to the presenter; it is null when the launching
     * intent carries no "pdfUrl" extra.
     */
    private String pdfUrl;


    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component combines the app-wide component with a module that wraps this view, and
        // injecting this activity is what gives mPresenter its value.
        DaggerPdfViewComponent
                .builder()
                .appComponent(appComponent)
                .pdfViewModule(new PdfViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain the tbToolbar, tvTitle and pdfView ids bound by the fields
        // above.
        return R.layout.activity_pdf_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null if the extra is missing, so a null URL reaches the
        // presenter.
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        initMyView();
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // The back arrow simply finishes the activity, with no result set.
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("查看附件");
        initPdfView();
    }

    private void initPdfView() {
        // This dialog stays up until a viewer callback, hideLoading or onDestroy dismisses it.
        LoadUtil.showLoading3(this, "请求网络中...");
        mPresenter.getPdf(this,pdfUrl);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The presenter can close the dialog through this view method, which uses dismissLoading2.
        LoadUtil.dismissLoading2();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        // The contract's callers get this screen as a plain Activity.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity when the user leaves before
        // loading ends.
        LoadUtil.dismissLoading2();
    }

    @Override
    public void showPdf(InputStream inputStream) {
        // The viewer opens at page index 0, with no gap between pages, annotations and
        // antialiasing on, and a draggable scroll handle; nothing is shown until load() starts
        // reading the stream.
        pdfView.fromStream(inputStream)
                .defaultPage(0)
                .enableAnnotationRendering(true)//渲染注释
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(0)
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onDrawAll(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Load-complete and first-render both dismiss the dialog, so whichever
                        // fires first closes it and the later call repeats the dismissal.
                        LoadUtil.dismissLoading3();
                    }
                })
                .onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                        LoadUtil.dismissLoading3();
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        t.getMessage();
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .enableAntialiasing(true)
                .load();
    }
}
