package io.rong.imlib;

import io.rong.imlib.model.GroupMessageDeliverUser;

import java.util.List;

/**
 * Result callback for group delivery users. Failures are reported as IRongCoreEnum.CoreErrorCode through onError.
 */
public interface GroupDeliverCallback {
    void onDeliverUsers(int i, List<GroupMessageDeliverUser> list);

    void onError(IRongCoreEnum.CoreErrorCode errorCode2);
}
