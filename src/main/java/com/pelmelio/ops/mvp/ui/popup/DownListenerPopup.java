/*
 * Shows download progress for one URL and keeps the back key from closing it. Building the popup
 * registers a ProgressManager response listener for the URL. onProgress follows only the request
 * with the highest id seen, updates the bar and label, and reports completion to the caller's
 * listener as code 0. onError posts its reset through a Handler bound to the thread that built the
 * popup.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import razerdp.basepopup.BasePopupWindow;

public class DownListenerPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private ProgressInfo mLastDownloadingInfo;
    private String mDownloadUrl;
    /**
     * Created in initView with no arguments, so it binds to the constructing thread's Looper; that
     * thread needs one.
     */
    private Handler mHandler;
    private ProgressBar download_progress;
    private TextView download_progress_text;
    private OnClickListener mOnClickListener;

    public DownListenerPopup(Context context, String downloadUrl) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        mDownloadUrl=downloadUrl;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_down_listener);
        return view;
    }

    private void initView() {
        mHandler = new Handler();
        download_progress = (ProgressBar) findViewById(R.id.download_progress);
        download_progress_text = (TextView) findViewById(R.id.download_progress_text);
        download_progress_text.setText("请稍等...");
        // Registered during construction, so a listener set with setOnClickListener only hears a
        // finish that arrives after that call.
        ProgressManager.getInstance().addResponseListener(mDownloadUrl, getDownloadListener());
    }


    /**
     * Only tests content for emptiness. A non-empty value puts the waiting text back on the label;
     * an empty or null value leaves the label as it is.
     */
    public void setProgressText(String content){
        if(!StringUtils.isEmpty(content)){
            download_progress_text.setText("请稍等...");
        }
    }

    /**
     * 进度监听
     */
    private ProgressListener getDownloadListener() {
        return new ProgressListener() {
            /**
             * 进度更新
             */
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // The first event seeds the tracked request. After that, a lower id is ignored and
                // a higher one takes over, so for events with ids 3, then 4, then 3 again the bar
                // follows 4.
                if (mLastDownloadingInfo == null) {
                    mLastDownloadingInfo = progressInfo;
                }
                //忽略较早请求的进度, 只跟随最新的请求
                if (progressInfo.getId() < mLastDownloadingInfo.getId()) {
                    return;
                } else if (progressInfo.getId() > mLastDownloadingInfo.getId()) {
                    mLastDownloadingInfo = progressInfo;
                }
                int progress = mLastDownloadingInfo.getPercent();
                download_progress.setProgress(progress);
                // At exactly 100 the label shows the storing text instead of a percent, while the
                // bar still shows 100.
                if(progress != 100){
                    download_progress_text.setText(progress + "%");
                }else{
                    download_progress_text.setText("存储中...");
                }

                // Completion is read from the tracked request only, so a finished older request
                // that was ignored sends no code.
                if (mLastDownloadingInfo.isFinish()) {
                    if (mOnClickListener != null) mOnClickListener.onClick(0);
                }
            }

            /**
             * 错误回调, 该方法将运行在 Okhttp 的 work 线程中
             */
            @Override
            public void onError(long id, Exception e) {
                // Posted because, as the comment above says, this runs on an OkHttp worker thread,
                // while the bar and toast need the Handler's thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        download_progress.setProgress(0);
                        download_progress_text.setText("error");
                        MToastUtils.Short(mContext, "下载失败");
                    }
                });
            }
        };
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
