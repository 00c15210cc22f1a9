/*
 * Shows the locally stored messages of one category, chosen by the "type" extra. initData picks
 * the title from TITLES. messagesOf then filters the full stored message list by target type, and
 * the result goes to the adapter once; nothing reloads while the screen is open. showTaskContent
 * is the presenter callback that opens a task's detail screen.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerMessageComponent;
import com.pelmelio.ops.di.module.MessageModule;
import com.pelmelio.ops.mvp.contract.MessageContract;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.presenter.MessagePresenter;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.MessageAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * The stored messages of one category, newest first. Extra "type": 1 work orders, 2 tasks, 3
 * projects, 4 system (feedback) messages. The "My" tab downloads and stores the messages.
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Indexed by type. Index 0 is unused, so only types 1 to 4 get their own title and any other
     * value gets the generic title.
     */
    private static final String[] TITLES = {"", "工单消息", "任务消息", "项目消息", "系统消息"};
    /**
     * Created together with the activity rather than injected, so it exists before initData
     * attaches it.
     */
    private final MessageAdapter mAdapter = new MessageAdapter();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to 1, the work-order category.
        int type = getIntent().getIntExtra("type", 1);
        // Example: type 3 gives "项目消息", while type 0 or 7 fails the range check and gives "消息通知".
        tvTitle.setText(type > 0 && type < TITLES.length ? TITLES[type] : "消息通知");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The filtered list replaces the adapter's data. The empty view is added only when the
        // filter found nothing.
        mAdapter.setNewData(messagesOf(type));
        if (mAdapter.getData().isEmpty()) {
            // Inflated against the RecyclerView's parent with attachToRoot false, so it gets
            // layout params for that parent without being added there; the adapter places it.
            mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        }
    }

    /**
     * Maps the type to a list of target-type strings and keeps the stored messages whose target
     * type is in that list, in stored order. Types 1 to 3 have their own lists, and every other
     * value takes the default branch and gets FEEDBACK messages. For example, type 4 gets title
     * "系统消息" and the FEEDBACK messages, while type 9 gets "消息通知" and the same FEEDBACK messages.
     */
    private static List<MessageBean> messagesOf(int type) {
        List<String> targets;
        switch (type) {
            case 1:
                targets = Arrays.asList("ORDER_REPAIR", "ORDER_DECO");
                break;
            case 2:
                targets = Arrays.asList("TASK_INSPECT", "TASK_MAINTAIN");
                break;
            case 3:
                targets = Arrays.asList("PROJECT");
                break;
            default:
                targets = Arrays.asList("FEEDBACK");
                break;
        }
        List<MessageBean> list = new ArrayList<>();
        List<MessageBean> all = GreenDaoUtil.getmessageBeanList();
        // A null result from the store gives an empty list, never null, so setNewData always
        // receives a list.
        if (all != null) {
            for (MessageBean bean : all) {
                // contains compares with equals, so a message with a null target type matches no
                // category.
                if (targets.contains(bean.getTargetType())) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * A task fetched for a message opens its detail.
     */
    @Override
    public void showTaskContent(TaskMainBean data) {
        // A null task opens nothing.
        if (data != null) {
            Intent intent = new Intent(this, XjWhDetailActivity.class);
            intent.putExtra("id", data.getId());
            startActivity(intent);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Empty, because no overlay is shown through this callback.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes any overlay still open once the presenter reports that it is done.
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
