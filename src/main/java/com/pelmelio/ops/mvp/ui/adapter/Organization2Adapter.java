/*
 * Renders each organisation group as a card with its title and a nested vertical list of its
 * members. The add button shows only when the group is in edit mode. Each bind builds a fresh
 * Organization2UserAdapter and hands it the edit flag from the item plus the jumpType and haveRole
 * values held here. Call the setters before data is set or refreshed so the nested rows see them.
 * Tapping add posts an ADD_ message carrying the group's system id to Organization2Activity's
 * static handler.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.OrganizationUserBean;
import com.pelmelio.ops.mvp.ui.activity.work.Organization2Activity;

/**
 * @Description 组织信息适配器
 */
public class Organization2Adapter extends BaseQuickAdapter<OrganizationUserBean, BaseViewHolder> {

    /**
     * Passed as is to every nested user adapter. There, only the value 1 lets the certificate
     * badge show.
     */
    private int haveRole = 0;
    private int jumpType = 0;

    public Organization2Adapter() {
        super(R.layout.item_organization2, null);
    }

    public void setHaveRole(int haveRole) {
        this.haveRole = haveRole;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationUserBean item) {
        // 设置组织标题
        helper.setText(R.id.tv_org_title, item.getTitle());

        // 根据编辑状态显示或隐藏添加用户按钮
        helper.getView(R.id.rl_add).setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);

        // 设置子项适配器，并展示组织下的用户列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are created on every bind, so a reused card never keeps
        // the previous group's member adapter or its flags.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 创建用户适配器并设置给子项RecyclerView
        Organization2UserAdapter organization2UserAdapter = new Organization2UserAdapter();
        recyclerView.setAdapter(organization2UserAdapter);

        // 设置跳转类型、编辑状态和持有角色
        organization2UserAdapter.setJumpType(jumpType);
        organization2UserAdapter.setEdit(item.isEdit());
        organization2UserAdapter.setHaveRole(haveRole);

        // 设置用户列表数据并刷新适配器
        organization2UserAdapter.setNewData(item.getUsers());
        organization2UserAdapter.notifyDataSetChanged();

        // 设置添加用户按钮的点击事件
        helper.getView(R.id.rl_add).setOnClickListener(view -> {
            // The handler is a static field on the activity. If it is null, the tap does nothing.
            if (Organization2Activity.handler_ != null) {
                Message message = Organization2Activity.handler_.obtainMessage(Organization2Activity.ADD_);
                message.obj = item.getSystemId();
                message.sendToTarget();
            }
        });
    }
}
