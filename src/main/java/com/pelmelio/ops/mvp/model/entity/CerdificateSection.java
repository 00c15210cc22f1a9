/*
 * Section rows for a grouped list. One constructor makes a titled header row, and the other makes
 * an item row holding a certificate.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CerdificateSection extends SectionEntity<CertificateBean> {

    public CerdificateSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CerdificateSection(CertificateBean certificateBean) {
        super(certificateBean);
    }

}
