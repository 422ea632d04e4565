/*
 * Generic callback giving a list of RTC users with a result of type T, or a core error code.
 */
package io.rong.imlib;

import io.rong.imlib.model.RTCUser;

import java.util.List;

public interface RtcUserListCallback<T> {
    void onUsersLoaded(List<RTCUser> users, T result);

    void onError(IRongCoreEnum.CoreErrorCode errorCode);
}
