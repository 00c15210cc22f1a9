/*
 * Declares a PDF viewer whose View receives the document as an InputStream; the Model has no
 * methods of its own.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.InputStream;

public interface PdfViewContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showPdf(InputStream data);

        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
