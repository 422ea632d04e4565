package com.qualatec.protocol.encrypted.interf;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;

/**
 * ARouter resolves the implementation at "/encrypted/encrypted_provider/". BeemEncryptedProvider
 * forwards both calls to it unchanged.
 */
public interface IRCEncryptedProvider extends IProvider {
    /**
     * 获取加密通话当前会话
     *
     * @param sessionUUID 会话UUID
     * @return 通信会话信息
     */
    RCEncryptedSession getEncryptedSession(String sessionUUID);

    /**
     * 获取/接听通话时，可以选择呼叫对象。该方法用来根据当前的sessionId 查询到呼叫id
     *
     * @param sessionUUID 会话ID
     * @return 呼叫对象ID
     */
    String getEncryptionCallTargetId(String sessionUUID);
}
