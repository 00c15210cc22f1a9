/*
 * Wraps UserConfirmProjectBean for a sectioned list adapter: the flag-and-string constructor makes
 * a row with that header flag and text, the other a content row holding the bean.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class UserConfirmProjectSection extends SectionEntity<UserConfirmProjectBean> {
    public UserConfirmProjectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public UserConfirmProjectSection(UserConfirmProjectBean t) {
        super(t);
    }

}
