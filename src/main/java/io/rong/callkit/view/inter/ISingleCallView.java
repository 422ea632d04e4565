package io.rong.callkit.view.inter;

import com.qualatec.common.business.user.model.KitUserInfo;

import io.rong.callkit.controller.bean.CallStatusBean;
import io.rong.callkit.controller.bean.LocalDeviceStatusBean;
import io.rong.callkit.controller.bean.UserCallDeviceStatusBean;

/**
 * desc   :1v1 的语音通话或视频通话的操作
 */
public interface ISingleCallView {
    /**
     * 通话状态发生改变的时候，执行的操作
     */
    void callStatusChangeOperation(CallStatusBean callStatusBean);

    /**
     * 通话时长的更新
     */
    void callProgressTimeUpdate(String timeRecord);

    /**
     * 本地音视频状态发生改变之后的 UI 操作
     */
    void changeLocalDeviceView(LocalDeviceStatusBean localDeviceStatusBean);

    /**
     * 远端音视频状态发生改变之后的 UI 操作
     */
    void changeRemoteDeviceView(UserCallDeviceStatusBean userCallDeviceStatusBean);

    /**
     * 本地网络状态发生改变
     */
    void localNetWorkErrorOperation(boolean isNetWorkError);

    /**
     * 对端网络状态发生改变
     */
    void remoteNetWorkErrorOperation(boolean isNetWorkError);

    /**
     * 设置控制按钮的可见性，出现或者消失
     */
    void setControlViewVisibility();

    /**
     * 获取用户信息
     */
    void getUserInfoOperation(KitUserInfo kitUserInfo);

    // 这里是跟美颜相关的东西

    /**
     * 显示美颜相关的 UI
     */
    void showFaceUnityView();

    /**
     * 隐藏美颜相关的 UI
     */
    void hideFaceUnityView();

    /**
     * 重新让 UI 滚动到美颜列表的第一项
     */
    void resetFaceUnityItemList();

    /**
     * 隐藏人脸检测的 UI
     */
    void hideFaceTrackView();
}
