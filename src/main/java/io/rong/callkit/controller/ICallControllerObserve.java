/*
 * Callback contract a call controller uses to push call status, elapsed-time text, device and
 * network changes to its view, and to ask the view for the local mic state and the current remote
 * ids.
 */
package io.rong.callkit.controller;

import com.qualatec.common.business.user.model.KitUserInfo;

import io.rong.callkit.controller.bean.CallStatusBean;
import io.rong.callkit.controller.bean.LocalDeviceStatusBean;
import io.rong.callkit.controller.bean.UserCallDeviceStatusBean;

public interface ICallControllerObserve {

    void callStatusChange(CallStatusBean bean);

    void callProgressTimeChange(String time);

    void remoteUserCallDeviceStatusChange(UserCallDeviceStatusBean status);

    void localDeviceStatusChange(LocalDeviceStatusBean bean);

    void localNetWorkError(boolean error);

    void remoteNetWorkError(boolean error);

    boolean isLocalMicEnable();

    String getCurrentRemoteId();

    String getCurrentOriginalRemoteId();

    void setControlViewVisibility();

    void getUserInfoResult(KitUserInfo info);
}
