/*
 * Binds certificate data to a sectioned list, where header rows show a group title and body rows
 * show one certificate's title, an optional review date and a validity range. The base adapter
 * calls convertHead for header entries and convert for body entries, and each receives a section
 * whose header text or wrapped CertificateBean supplies the data. A body row's text colour depends
 * on whether the certificate is long-term and, if not, on its status code.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CerdificateSection;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;

public class CerdificateAdapter extends BaseSectionQuickAdapter<CerdificateSection, BaseViewHolder> {
    public CerdificateAdapter() {
        // The body layout comes first and the header layout second, and the adapter starts with no
        // data until the base adapter's data setters supply it.
        super(R.layout.item_section_certificate_body, R.layout.item_section_certificate_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CerdificateSection item) {
        helper.setText(R.id.tvTitle, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CerdificateSection item) {
        CertificateBean bean = item.t;
        // When a grade is present the title reads name-grade, and without one it is just the name.
        // An empty name blanks the title even when a grade exists.
        if (!StringUtils.isEmpty(bean.getCertificateGrade())) {
            helper.setText(R.id.tvBodyTitle, StringUtils.isEmpty(bean.getCertificateName()) ? "" : (bean.getCertificateName() + "-" + bean.getCertificateGrade()));
        } else {
            helper.setText(R.id.tvBodyTitle, StringUtils.isEmpty(bean.getCertificateName()) ? "" : (bean.getCertificateName()));
        }
        TextView tvReview = helper.getView(R.id.tvBodyReviewTime);
        // The review line appears only when the review flag is 1 and the review time is non-zero;
        // otherwise GONE removes it from the layout.
        if (bean.getIsReview() == 1 && bean.getReviewTime() != 0) {
            tvReview.setVisibility(View.VISIBLE);
            String tempStr = "复核时间:";
            String time = TimeUtils.millis2String(bean.getReviewTime());
            // millis2String uses the library's default yyyy-MM-dd HH:mm:ss pattern, so the first
            // ten characters keep only the yyyy-MM-dd date.
            tvReview.setText(tempStr + time.substring(0, 10));
        }else {
            tvReview.setVisibility(View.GONE);
        }
        // A long-term certificate (flag 1) shows only its start date followed by the long-term
        // marker, and a zero issuance time blanks the text instead.
        if (bean.getIsLong() == 1) {
            if (bean.getIssuanceTime() == 0) {
                helper.setText(R.id.tvBodyTime, "");
            } else {
                String tempStr = "有效期:";
                String time = TimeUtils.millis2String(bean.getIssuanceTime());
                String resultStr = tempStr + time.substring(0, 10) + "~长期";
                helper.setText(R.id.tvBodyTime, resultStr);
                helper.setTextColor(R.id.tvBodyTime, Color.parseColor("#3E4142"));
                helper.setTextColor(R.id.tvBodyTitle, Color.parseColor("#3E4142"));
            }
        } else {
            // Status 1 draws the title and range in one colour, and any other status uses the
            // second colour. Both branches build start~end and remove the epoch date text, so a
            // side whose timestamp formats to the epoch shows as empty.
            if (bean.getCertificateStatus() == 1) {
                String tempStr = "有效期:";
                String time = TimeUtils.millis2String(bean.getIssuanceTime());
                String time1 = TimeUtils.millis2String(bean.getEffectiveTime());
                String resultStr = tempStr + time.substring(0, 10) + "~" + time1.substring(0, 10);
                helper.setText(R.id.tvBodyTime, resultStr.replace("1970-01-01",""));
                helper.setTextColor(R.id.tvBodyTime, Color.parseColor("#3E4142"));
                helper.setTextColor(R.id.tvBodyTitle, Color.parseColor("#3E4142"));
            } else {
                String tempStr = "有效期:";
                String time = TimeUtils.millis2String(bean.getIssuanceTime());
                String time1 = TimeUtils.millis2String(bean.getEffectiveTime());
                String resultStr = tempStr + time.substring(0, 10) + "~" + time1.substring(0, 10);
                helper.setText(R.id.tvBodyTime, resultStr.replace("1970-01-01",""));
                helper.setTextColor(R.id.tvBodyTime, Color.parseColor("#FB3838"));
                helper.setTextColor(R.id.tvBodyTitle, Color.parseColor("#FB3838"));
            }
        }
    }
}
