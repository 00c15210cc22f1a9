/*
 * Shows and edits the signed-in user's profile: avatar, gender and birth date can be changed,
 * while name, age, phone and points are only displayed. The stored user from GreenDaoUtil supplies
 * the token. The presenter fetches the profile and calls back showUserContent, which rewrites the
 * local store and fills the views through setData. Edits from the sex dialog, the date picker, S3
 * avatar uploads or an EventBus image event all land in the avatar, gender and birth fields, and
 * getEditUser sends them together. A successful edit reloads the profile. The static handler_ lets
 * other screens trigger that reload, and onDestroy asks MyInfoFragment to refresh in turn.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerUserInfoComponent;
import com.pelmelio.ops.di.module.UserInfoModule;
import com.pelmelio.ops.mvp.contract.UserInfoContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.UserInfoPresenter;
import com.pelmelio.ops.mvp.ui.activity.camera.CameraActivity;
import com.pelmelio.ops.mvp.ui.dialog.SexDialog;
import com.pelmelio.ops.mvp.ui.fragment.home.MyInfoFragment;
import com.pelmelio.ops.mvp.ui.utils.AgeUtil;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 个人资料-基本信息页面
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.tb_toolbar)Toolbar tbToolbar;
    @BindView(R.id.iv_user_header)ImageView ivUserHeader;
    @BindView(R.id.rl_user_header)RelativeLayout rlUserHeader;
    @BindView(R.id.tv_user_name)TextView tvUserName;
    @BindView(R.id.rl_user_name)RelativeLayout rlUserName;
    @BindView(R.id.tv_user_age)TextView tvUserAge;
    @BindView(R.id.rl_user_age)RelativeLayout rlUserAge;

    @BindView(R.id.tv_user_phone)TextView tvUserPhone;
    @BindView(R.id.rl_user_phone)RelativeLayout rlUserPhone;

    @BindView(R.id.tv_user_addr)TextView tvUserAddr;
    @BindView(R.id.rl_user_addr)RelativeLayout rlUserAddr;

    @BindView(R.id.tv_user_sex)TextView tvUserSex;
    @BindView(R.id.rl_user_sex)RelativeLayout rlUserSex;

    @BindView(R.id.tv_user_birthday)TextView tvUserBirthday;
    @BindView(R.id.rl_user_birthday)RelativeLayout rlUserBirthday;

    @BindView(R.id.tv_user_integral)TextView tvUserIntegral;
    @BindView(R.id.rl_user_integral)RelativeLayout rlUserIntegral;

    @BindView(R.id.rl_user_signature)RelativeLayout rlUserSignature;
    @BindView(R.id.iv_user_signature)ImageView ivUserSignature;

    private String LubanComprocessPath; // 图片压缩路径地址
    /**
     * Current user: it starts as the stored copy and is replaced by each fetched profile in
     * showUserContent, which carries the token over.
     */
    private UserBean userBean;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Static so other classes can post FLASH_ to reload the profile; initData creates it, so each
     * new instance of this screen replaces it.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 1; // 刷新个人资料主页面
    /**
     * Kept so showUserContent can close the date picker once the updated profile arrives.
     */
    private TimePickerView pvTime;
    private Config2Bean config2Bean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger injection supplies mPresenter, which initData and the edit methods rely on; the
        // module receives this activity as the contract's View.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before any image event can arrive and unregistered in onDestroy;
        // ImgUrlEventBus then receives events on the main thread.
        EventBus.getDefault().register(this);
        this.userBean = GreenDaoUtil.getUserBean();
        // Without a stored user no token request is made and initGetUserData does nothing, so the
        // profile fields stay unfilled.
        if (userBean != null){
            mPresenter.getImgToken(userBean.getToken());
        }
        initMyView();
        initGetUserData();
        // Only FLASH_ causes a reload and other codes are ignored; returning false leaves the
        // message to the handler's default processing.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    initGetUserData();
                    break;
            }
            return false;
        });
    }

    /**
     * 获取基本信息数据
     */
    private void initGetUserData(){
        // The profile is not returned here; it arrives asynchronously in showUserContent.
        if (userBean!= null && mPresenter != null){
            mPresenter.getUser(getActivity(),userBean.getToken(),new OkGoApi().getUser2Url());
        }
    }

    /**
     * Pending edits: once set they are never cleared, so each later edit resends them. Example:
     * after a gender is picked, confirming a birth date sends both gender and birth.
     */
    private String avatar;
    private String gender;
    private String birth;
    /**
     * 修改个人资料上面的 头像 性别 和 出生年月日
     */
    private void getEditUser(){
        if (userBean!=null){
            Map<String,Object> map = new HashMap<>();
            // Empty values are left out, so the server only receives fields that have been set;
            // with all three empty the body is an empty JSON object.
            if (!StringUtils.isEmpty(avatar)){
                map.put("avatar",avatar);
            }
            if (!StringUtils.isEmpty(gender)){
                map.put("gender",gender);
            }
            if (!StringUtils.isEmpty(birth)){
                map.put("birth",birth);
            }
            JSONObject jsonObject = new JSONObject(map);
            // On success showEditUserContent reloads the profile, so the views show what the
            // server stored.
            mPresenter.getEditUser(this,userBean.getToken(),jsonObject,new OkGoApi().getUpdateUser2Url());
        }

    }

    /**
     * 初始化布局
     */
    private void initMyView(){
        // Returns before touching views if the activity is already destroyed.
        if (isDestroyed()) {
            return;
        }
        if (tbToolbar != null){
            tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
            tbToolbar.setNavigationOnClickListener(v -> finish());
        }

        if (tvTitle != null){
            tvTitle.setText("个人资料");
        }

    }
    /**
     * 设置数据
     */
    private void setData(){
        // Image values are keys relative to the S3 base path; the header falls back to the default
        // avatar drawable.
        Glides.getInstance().loadCircleImg(this, Glides.getInstance().getS3Path() +userBean.getAvatar(),ivUserHeader,R.mipmap.bg_touxiang,"s");
        Glides.getInstance().loadNodefaultImg(this,Glides.getInstance().getS3Path() + userBean.getSignature(),ivUserSignature,"s");
        if (!StringUtils.isEmpty(userBean.getName())){
            tvUserName.setText(userBean.getName());
        }

        // Age is worked out from the birth string on each refresh, so it always follows the stored
        // birth date.
        if (!StringUtils.isEmpty(userBean.getBirth())){
            final int age = AgeUtil.getAgeFromBirthTime(AgeUtil.getDateAge(userBean.getBirth()));
            tvUserAge.setText(age +"岁");
        }
        if (!StringUtils.isEmpty(userBean.getMobile())){
            tvUserPhone.setText(userBean.getMobile());
        }

        // Only the values male and female are mapped; any other value leaves the previous text in
        // place.
        if (!StringUtils.isEmpty(userBean.getGender())){
            if (userBean.getGender().equals("male")){
                tvUserSex.setText("男");

            }else if (userBean.getGender().equals("female")){
                tvUserSex.setText("女");
            }
        }
        if (!StringUtils.isEmpty(userBean.getBirth())){
            tvUserBirthday.setText(userBean.getBirth());
        }
        // Appending an empty string turns the points value into text before it is passed to
        // setText.
        tvUserIntegral.setText(userBean.getPoints()+"");
    }
    @Override
    public void showImgTokenContent(ImgToken bean) {
        String sToken = bean.getToken();
        if (TextUtils.isEmpty(sToken)) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean bus) {
        // Only type 1 events carry a new avatar URL; events of other types are ignored.
        if (bus.type == 1) {
            if (!StringUtils.isEmpty(LubanComprocessPath)) {
                FileUtils.deleteFile(LubanComprocessPath);
            }
            this.avatar = bus.url;
            getEditUser();
        }
    }

    @Override
    public void showEditUserContent(UserBean bean) {
        initGetUserData();
    }

    @Override
    public void showUserContent(UserBean bean) {
        // Closes the birth picker, if one was shown, once the reloaded profile arrives.
        if (pvTime != null){
            pvTime.dismiss();
        }
        if (bean != null){
            GreenDaoUtil.UserClear(); // 先删除所有用户表内容，然后重新更新数据
            // The token is copied from the previous user before saving, so the stored row and
            // later requests keep using the same token.
            bean.setToken(userBean.getToken());
            GreenDaoUtil.addUpdateUser(bean);
            userBean = bean;
            setData();
        }
    }

    @Override
    public void showMessage(String message) {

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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * 时间选择器
     */
    private void initBirthPick() {
        //创建日历对象。
        Calendar selectedtime = Calendar.getInstance();
        // Birth must be yyyy-MM-dd: the year is read from characters 0 to 3, the month from 5 to 6
        // and the day from 8 to 9. Example: 1990-07-15 gives set(1990, 6, 15), because Calendar
        // months start at 0. Text shorter than ten characters or with non-digits there throws.
        if (!StringUtils.isEmpty(userBean.getBirth())){
            //赋值时间。
            int year = Integer.parseInt(userBean.getBirth().substring(0,4));

            int month = Integer.parseInt(userBean.getBirth().substring(5,7));

            int dayOfMonth = Integer.parseInt(userBean.getBirth().substring(8,10));
            //设置事件显示开始日期。
            selectedtime.set(year, month-1, dayOfMonth);
        }
        //创建日历对象设置日期控件最小日期。
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        //创建日历对象设置日期控件最大日期。
        Calendar endDate = Calendar.getInstance();

        //创建日期选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            // Confirming formats the chosen day as yyyy-MM-dd, the same form this method parses,
            // and sends the edit at once.
            birth = getTime(date);
            getEditUser();//把生日的时间点击确定把时间更新到后台。
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("时间选择")
                .setDate(selectedtime)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();

        pvTime.show();
        pvTime.setOnDismissListener(o -> {
            //监听返回取消
            pvTime.dismiss();
        });
    }

    /**
     * rl_certificate has no bound field in this class; it is wired only for clicks.
     */
    @OnClick({R.id.rl_user_header,R.id.rl_user_sex,R.id.rl_user_birthday,
            R.id.rl_user_signature,R.id.rl_certificate})
    public void onClick(View view){
        switch (view.getId()){
            // The image picker returns its result in onActivityResult under
            // PictureConfig.CHOOSE_REQUEST.
            case R.id.rl_user_header://头像跳转图
                // 系统调相册
                PictureUtil.showHeader(this, 1, 1, false);
                break;
            case R.id.rl_user_sex: // 性别选择项
                initSexDialog();
                break;
            case R.id.rl_user_birthday: // 弹出生日选择
                initBirthPick();
                break;
            case R.id.rl_user_signature:
                Intent it = new Intent(this, MySignatureActivity.class);
                startActivity(it);
                break;
            case R.id.rl_certificate: // 跳转证书管理页面
                String webUrl ="";
                config2Bean = GreenDaoUtil.getConfigBean();
                // A configured console host is used first; otherwise the base from OkGoApi.getUrl3
                // is used. Both are followed by the same certificate route.
                if (config2Bean.getConsoleHost() != null){
                    webUrl = config2Bean.getConsoleHost() + "/#/mobile/certificate/manage";
                }else {
                    webUrl = new OkGoApi().getUrl3() + "/#/mobile/certificate/manage";
                }
                Intent webIntent = new Intent(this, WebView3Activity.class);
                webIntent.putExtra("weburl",webUrl);
                startActivity(webIntent);
                break;
        }
    }
    /**
     * 选择性别对话框
     */
    private void initSexDialog(){
        // Each choice stores the gender string from the dialog and sends the edit at once.
        new SexDialog(this, s -> {
                gender = s;
                getEditUser();
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handled only on RESULT_OK; the camera branch below checks its own
        // codes independently.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each selected item is uploaded separately, so with several items every
                    // success sends an edit and the last upload to finish sets the avatar.
                    for (int i =0;i< selectList.size();i++){
                        String compressPath = selectList.get(i).getCompressPath();
                        // Uses the original file when no compressed copy exists.
                        if (StringUtils.isEmpty(compressPath)){
                            compressPath = selectList.get(i).getPath();
                        }

                        File LubanComprocessFile = new File(compressPath);
                        S3Util.getInstance().putObject( LubanComprocessFile,new S3Util.S3Callback(){
                            @Override
                            public void success(String path) {
                                // path is the key returned by the upload; setData later prefixes
                                // it with the S3 base path.
                                avatar = path;
                                getEditUser();
                            }

                            @Override
                            public void fail() {
                                MToastUtils.Short(getApplicationContext(),"图片上传S3服务器失败");
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }

        // 19 and 20 are the request and result codes used with CameraActivity, whose result
        // carries the captured file path.
        if (requestCode == 19 && resultCode == 20) {
            String path= CameraActivity.getResult(data);
            // 把图片上传到S3服务器上
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                S3Util.getInstance().putObject(file,new S3Util.S3Callback(){
                    @Override
                    public void success(String path) {
                        if (!StringUtils.isEmpty(LubanComprocessPath)) {
                            FileUtils.deleteFile(LubanComprocessPath);
                        }
                        avatar = path;
                        getEditUser();
                    }

                    @Override
                    public void fail() {
                        MToastUtils.Short(getApplicationContext(),"图片上传S3服务器失败");
                    }
                });
            }
        }
    }
    /**
     * Example: a date on 15 July 1990 becomes 1990-07-15, matching what initBirthPick parses back.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting FLASH_ lets the profile summary reload after edits made here; this is skipped
        // when that fragment's handler is null.
        EventBus.getDefault().unregister(this);
        if (MyInfoFragment.handler_ != null){
            Message msg = MyInfoFragment.handler_.obtainMessage(MyInfoFragment.FLASH_);
            msg.sendToTarget();
        }
    }
}
