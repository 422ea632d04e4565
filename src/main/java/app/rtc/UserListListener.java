/*
 * Callback for a user-list request: the users plus two string-keyed maps on success, or a core
 * error code on failure.
 */
package app.rtc;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.RTCUser;

import java.util.List;
import java.util.Map;

/**
 * 用户列表回调
 */
public interface UserListListener {
    void onUsersLoaded(List<RTCUser> list,Map<String, Object> info, Map<String, String> rooms);

    /**
     * 错误码
     *
     * @param i 错误码
     */
    void onError(IRongCoreEnum.CoreErrorCode i);
}
