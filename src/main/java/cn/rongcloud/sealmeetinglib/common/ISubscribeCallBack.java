package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.d0_2;

/**
 * Interface form, so every implementer must handle both success and failure.
 */
public interface ISubscribeCallBack {
    void subscribeSuccess();
    void subscribeFail(d0_2 rtcErrorCode);
}
