package com.pelmelio.ops.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.di.component.DaggerSplashComponent;
import com.pelmelio.ops.di.module.SplashModule;
import com.pelmelio.ops.greendao.dao.DbManager;
import com.pelmelio.ops.mvp.contract.SplashContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.presenter.SplashPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.LoginSmsActivity;
import com.pelmelio.ops.mvp.ui.fragment.welcome.FirstFragment;
import com.pelmelio.ops.mvp.ui.fragment.welcome.SecondFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import butterknife.BindView;

/**
 * Launcher. It shows the two welcome pages for a moment (tapping the last one skips the wait),
 * then opens the SMS login when no user is stored, else the home screen. The home screen does
 * the device report and the project download itself.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;

    /**
     * The welcome pages stay 1.5 seconds before routing.
     */
    private static final long DELAY_MS = 1500;
    /**
     * Created with the activity on the main thread, so the delayed route runs there.
     */
    private final Handler handler = new Handler();
    /**
     * One Runnable instance, so removeCallbacks in onDestroy removes the one that was posted. A
     * fresh method reference there would not match.
     */
    private final Runnable routeTask = this::route;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Login stores the user in a database of that user's own, named by Hawk's "userUuid"
        // (emptied at logout); it is opened here so the stored user is found after a restart.
        String userUuid = Hawk.get("userUuid");
        // Skipped when a session already exists, so the database is not opened twice.
        if (!StringUtils.isEmpty(userUuid) && AppLifecyclesImpl.getDaoSession() == null) {
            DbManager.getInstance().init(AppLifecyclesImpl.getContext(), userUuid);
        }
        showGuide();
        // The user database is opened above before this timer is set, because route looks the
        // stored user up.
        handler.postDelayed(routeTask, DELAY_MS);
    }

    private void showGuide() {
        vpGuide.setVisibility(View.VISIBLE);
        vpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the first page and every other position gives the second. getCount
                // limits positions to 0 and 1.
                return position == 0 ? new FirstFragment() : new SecondFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * Opens login or home and closes the splash; the last welcome page calls it too.
     */
    public void route() {
        // route can run twice, from the timer and from the last welcome page. The second call
        // finds the activity finishing and stops, so login or home opens only once.
        if (isFinishing()) {
            return;
        }
        Class<?> next = GreenDaoUtil.getUserBean() == null ? LoginSmsActivity.class : HomeActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending route so no screen opens after the splash has gone.
        handler.removeCallbacks(routeTask);
        super.onDestroy();
    }

    /**
     * The splash posts no device report of its own, so there is nothing to show.
     */
    @Override
    public void showAppDeviceContent(BaseDataBean data) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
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
