/*
 * Binds one overtime application log entry per row: its creation time, formatted by TimeUtils,
 * plus a title and a content text.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyLogBean;

public class OvertimeDetailLogAdapter extends BaseQuickAdapter<OvertimeApplyLogBean, BaseViewHolder> {

  public OvertimeDetailLogAdapter() {
    super(R.layout.item_overtime_detail_log, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, OvertimeApplyLogBean item) {
    // The timestamp is turned into text only for the emptiness test. Title and content are set
    // only when they are non-empty.
    if (!StringUtils.isEmpty(item.getCreatedAt() + "")) {
      helper.setText(R.id.tvCreateTime, TimeUtils.millis2String(item.getCreatedAt()));
    }
    if (!StringUtils.isEmpty(item.getTitle())) {
      helper.setText(R.id.tvTitle, item.getTitle());
    }
    if (!StringUtils.isEmpty(item.getContent())) {
      helper.setText(R.id.tvContent, item.getContent());
    }
  }
}
