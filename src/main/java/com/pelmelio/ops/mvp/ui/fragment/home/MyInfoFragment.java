/*
 * Runs the personal-center screen, showing the stored user's name, phone and avatar, the stored
 * message and offline-task counts, and support numbers from stored config. It then asks the
 * presenter for fresh user data and messages. Results come back through the show callbacks, which
 * save to the local database and redraw; setMessage recounts from the database rather than from
 * the response. The static handler_ lets other code reload the user and repeat the load (FLASH_)
 * or recount messages (FLASH2_). Clicks open sub-screens or dial support numbers.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerMyInfoFragmentComponent;
import com.pelmelio.ops.di.module.MyInfoFragmentModule;
import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusBean;
import com.pelmelio.ops.mvp.presenter.MyinfoFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.AboutUsActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.MessageHomeActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.OpinionActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.OpinionListActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.SetActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.UserInfoActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.VersionActivity;
import com.pelmelio.ops.mvp.ui.activity.work.OfflineTaskActivity;
import com.pelmelio.ops.mvp.ui.aop.CheckNet;
import com.pelmelio.ops.mvp.ui.dialog.FeedBackDialog;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 个人中心
 */
public class MyInfoFragment extends BaseFragment<MyinfoFragmentPresenter> implements MyInfoFragmentContract.View{

    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tvUserName)
    AppCompatTextView tvUserName;
    @BindView(R.id.tvUserMobile)
    AppCompatTextView tvUserMobile;
    @BindView(R.id.tvVersionDesc)
    AppCompatTextView tvVersionDesc;
    @BindView(R.id.tvMessageCount)
    AppCompatTextView tvMessageCount;
    @BindView(R.id.tv_phone_desc)
    AppCompatTextView tv_phone_desc;
    @BindView(R.id.tvOfflineNum)
    AppCompatTextView tvOfflineNum;

    /**
     * Current user, replaced by showUserContent and reread from the database on FLASH_. Its token
     * is sent with every request made here.
     */
    private UserBean userBean;
    private Config2Bean config2Bean;
    private List<MessageBean> messageList;

    public static Handler handler_ = null;
    public static final int FLASH_ = 1; //数据刷新
    public static final int FLASH2_ = 2; //数据刷新

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Set only from non-empty config values, so they keep earlier values or stay null. Null makes
     * the click handlers dial fixed fallback numbers.
     */
    private String kefuPhone;
    private String feedbackPhone;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyInfoFragmentComponent.builder()
                .appComponent(appComponent)
                .myInfoFragmentModule(new MyInfoFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myinfo, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The preferences must be opened before isHaveNetWork below, because getMessage reads the
        // saved time from them.
        sharedPreferences = getActivity().getSharedPreferences("sphuadong", Context.MODE_PRIVATE);
        editor= sharedPreferences.edit();

        userBean = GreenDaoUtil.getUserBean();
        //配置信息
        config2Bean = GreenDaoUtil.getConfigBean();
        // With no stored config, the phone label, both numbers and the version label are left as
        // they were.
        if(config2Bean!=null){
            if(!StringUtils.isEmpty(config2Bean.getCustomerLine())){
                kefuPhone = config2Bean.getCustomerLine();
                tv_phone_desc.setText(kefuPhone);
            }
            if(!StringUtils.isEmpty(config2Bean.getFeedbackLine())){
                feedbackPhone = config2Bean.getFeedbackLine();
            }
            // A stored version flag of 1 shows the update prompt; any other value clears the
            // label.
            tvVersionDesc.setText(config2Bean.getMyVersion() == 1?"去更新":"");
        }

        isHaveNetWork();

        // Created after the first load, so messages sent earlier find handler_ null. FLASH_
        // rereads the user before repeating the full load, while FLASH2_ only recounts stored
        // messages.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    userBean = GreenDaoUtil.getUserBean();
                    isHaveNetWork();
                    break;
                case FLASH2_:
                    setMessage();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * Calls the fetch path and then the local display path. This method makes no connectivity
     * check itself; the CheckNet annotations are the only link to network state here. The offline
     * count is the stored task list size, e.g. 3 tasks show 3条离线任务, and a null or empty list shows
     * 0.
     */
    private void isHaveNetWork(){
        HaveNetToGetData();
        NoNetToData();
        List<TaskMainBean> taskMainBean =  GreenDaoUtil.getTaskMainBeanList();
        if(taskMainBean!=null && taskMainBean.size()>0){
            tvOfflineNum.setText(taskMainBean.size() + "条离线任务");
        }else{
            tvOfflineNum.setText("0条离线任务");
        }
    }

    @CheckNet(0)
    private void NoNetToData() {
        // A missing user or blank name shows the fixed placeholder name. A blank mobile leaves the
        // previous text in place.
        if(userBean!=null && !StringUtils.isEmpty(userBean.getName())){
            tvUserName.setText(userBean.getName());
        }else{
            tvUserName.setText("示例科技");
        }
        if(userBean!=null && !StringUtils.isEmpty(userBean.getMobile())){
            tvUserMobile.setText(userBean.getMobile());
        }
    }
    @CheckNet
    private void HaveNetToGetData() {
        //获取信息
        initGetData();
        getMessage();
    }

    /**
     * 获取用户信息
     */
    private void initGetData(){
        // Needs both a user, for its token, and an injected presenter; otherwise no request is
        // made.
        if(userBean!=null){
            if(mPresenter!=null){
                mPresenter.getUser(getActivity(),userBean.getToken(),new OkGoApi().getUser2Url());
            }
        }
    }
    /**
     * 获取消息列表
     */
    private void getMessage(){
        // The saved time goes with the request, or empty if none is stored. This fragment only
        // reads that key.
        String time = sharedPreferences.getString("time","");
        if(userBean!=null){
            mPresenter.getMessage(getActivity(),userBean.getToken(),new OkGoApi().getMessageUrl(),time);
        }
    }

    @Override
    public void showUserContent(UserBean data) {
        // The current token is copied onto the response before it replaces userBean, so the saved
        // user keeps a usable token. userBean must be assigned before setData, which reads the
        // avatar from the field rather than from its argument.
        if(data!=null){
            GreenDaoUtil.UserClear();
            data.setToken(userBean.getToken());
            userBean = data;
            setData(data);
            GreenDaoUtil.addUpdateUser(data);
        }
    }

    @Override
    public void showMessageContent(List<MessageBean> list) {
        // Each received message is added or updated in the database. setMessage then recounts all
        // stored messages, so even an empty response refreshes the count from what is stored.
        if( list!=null && list.size()>0){
            for(int i = 0 ; i< list.size(); i++){
                GreenDaoUtil.addUpdateMessage(list.get(i));
            }
        }
        setMessage();
    }

    @Override
    public void showConfigContent(Config2Bean data) {
        // Unlike initData, this leaves the version label alone. Blank values keep the current
        // numbers.
        if(!StringUtils.isEmpty(data.getCustomerLine())){
            kefuPhone = data.getCustomerLine();
            tv_phone_desc.setText(kefuPhone);
        }
        if(!StringUtils.isEmpty(data.getFeedbackLine())){
            feedbackPhone = data.getFeedbackLine();
        }
    }

    @Override
    public void showLogOut(){
        // Clears stored time, user, project and config data and resets the saved environment to 0
        // in both the first-login record and Hawk. It also clears the stored user id, then posts
        // an EventBus event with code 4 for subscribers to act on.
        GreenDaoUtil.TimeClear();
        GreenDaoUtil.UserClear();
        GreenDaoUtil.ProjectClear();
        GreenDaoUtil.ConfigClear();

        FirstLoginBean bean = GreenDaoUtil.getFirstLoginBean();
        bean.setEnvironment(0);
        GreenDaoUtil.addUpdateFirstLogin(bean);

        //重置环境
        Hawk.put("userUuid","");
        Hawk.put("environmentType", 0);
        EventBus.getDefault().post(new EventBusBean(4, "") );
    }
    @Override
    public void showForceUpdate() {
        // Confirming sends FLASH3_ to the home activity's handler when that handler exists;
        // nothing else happens.
        new MsgDialog2(getActivity(), "请去更新软件",false,new MsgDialog2.SureLister() {
            @Override
            public void onClick() {
                if ( HomeActivity.handler_!=null ) {
                    Message msg = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH3_);
                    msg.sendToTarget();
                }
            }
        });
    }

    private void setData(UserBean userBean){
        // The avatar URL is the storage path prefix plus the avatar value, loaded as a circle with
        // bg_touxiang as the placeholder.
        Glides.getInstance().loadCircleImg(getActivity(), Glides.getInstance().getS3Path()+this.userBean.getAvatar(), ivUserPhoto, R.mipmap.bg_touxiang,"s");
        if(!StringUtils.isEmpty(userBean.getName())){
            tvUserName.setText(userBean.getName());
        }else{
            tvUserName.setText("示例科技");
        }
        if(!StringUtils.isEmpty(userBean.getMobile())){
            tvUserMobile.setText(userBean.getMobile());
        }
    }

    @SuppressLint("SetTextI18n")
    private void setMessage(){
        // The count is the number of stored messages, e.g. 5 rows show 5. A null or empty list
        // leaves the previous text, so the label never drops to 0 here.
        messageList = GreenDaoUtil.getmessageBeanList();
        if(messageList!=null && messageList.size()>0){
            if(tvMessageCount!=null) {
                tvMessageCount.setText(String.valueOf(messageList.size()));
            }
        }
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

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object message) {
        if (message != null && message instanceof Message) {
            switch (((Message) message).what) {
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tvVersionDesc, R.id.iv_user_photo,R.id.cl_msg, R.id.cl_myinfo_option, R.id.cl_myinfo_set,R.id.cl_outlin_task,R.id.clVersion,R.id.clOpinion,R.id.clAboutUs})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            //点击头像
            case R.id.iv_user_photo:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;

            //消息
            case R.id.cl_msg:
                intent = new Intent(getActivity(), MessageHomeActivity.class);
                startActivity(intent);
                break;

            //客服
            case R.id.cl_myinfo_option:
                // A null or blank support number falls back to a fixed number.
                if(!StringUtils.isEmpty(kefuPhone)){
                    PhoneUtils.dial(kefuPhone);
                }else{
                    PhoneUtils.dial("13000000000");
                }
                break;

            //设置
            case R.id.cl_myinfo_set:
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                break;

            //离线任务
            case R.id.cl_outlin_task:
                intent = new Intent(getActivity(), OfflineTaskActivity.class);
                startActivity(intent);
                break;

            //版本更新
            case R.id.clVersion:
                intent = new Intent(getActivity(), VersionActivity.class);
                startActivity(intent);
                break;

            case R.id.clOpinion:     //意见反馈
                // Dialog choice codes: 0 opens the opinion form, 1 dials the feedback line with
                // the same fallback rule as support, and 2 opens the opinion list. Other codes do
                // nothing.
                new FeedBackDialog(getActivity(), new FeedBackDialog.SureLister() {
                    @Override
                    public void onClick(int type) {
                        if(type == 0){
                            Intent intent1 = new Intent(getActivity(), OpinionActivity.class);
                            startActivity(intent1);
                        }else if(type == 1){
                            if(!StringUtils.isEmpty(feedbackPhone)){
                                PhoneUtils.dial(feedbackPhone);
                            }else{
                                PhoneUtils.dial("13000000001");
                            }
                        }else if(type == 2){
                            Intent intent1 = new Intent(getActivity(), OpinionListActivity.class);
                            startActivity(intent1);
                        }
                    }
                });
                break;
            case R.id.clAboutUs:  //关于我们
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
