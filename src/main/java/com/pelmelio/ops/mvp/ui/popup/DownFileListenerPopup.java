/*
 * Shows download progress for one URL by registering a ProgressManager response listener for it
 * when the popup is built. Progress events update a bar and a percent label and follow only the
 * newest request for that URL. A finished download is reported to the caller's listener as code 0.
 * Errors are posted through a Handler, so the bar reset and the toast run on the thread that built
 * the popup.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import razerdp.basepopup.BasePopupWindow;

public class DownFileListenerPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private ProgressInfo mLastDownloadingInfo;
    private String mDownloadUrl;
    /**
     * Created in initView with no arguments, so it binds to the Looper of the constructing thread;
     * the popup has to be built on a thread that has one.
     */
    private Handler mHandler;
    private ProgressBar download_progress;
    private TextView download_progress_text;
    private OnClickListener mOnClickListener;

    public DownFileListenerPopup(Context context, String downloadUrl) {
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
        // The listener is attached as soon as the popup is built, so setOnClickListener has to be
        // called before the download can finish. A finish event that arrives while no listener is
        // set is dropped.
        ProgressManager.getInstance().addResponseListener(mDownloadUrl, getDownloadListener());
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
                // The first event seeds the tracked request, and after that ids decide. For events
                // with ids 5, then 7, then 5 again, the bar follows 7 and ignores the last one.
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
                download_progress_text.setText(progress + "%");
                // isFinish is read from the tracked request, so a finished older request that was
                // ignored never triggers code 0.
                if (mLastDownloadingInfo.isFinish()) {
                    if (mOnClickListener != null) mOnClickListener.onClick(0);
                }
            }

            /**
             * 错误回调, 该方法将运行在 Okhttp 的 work 线程中
             */
            @Override
            public void onError(long id, Exception e) {
                // Resets the bar to 0 and sets the label to error; the popup stays open and no
                // code is sent.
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

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
