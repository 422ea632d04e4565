/*
 * Contract for encrypted-session lookups keyed by session id; extending IProvider lets the router
 * resolve implementations by path.
 */
package com.qualatec.common.business.encrypted.interf;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;

/**
 * 密信 提供者依赖接口
 */

public interface IRCEncryptedProvider extends IProvider {

    RCEncryptedSession getEncryptedSession(String sessionId);


    String getEncryptionCallTargetId(String sessionId);
}
