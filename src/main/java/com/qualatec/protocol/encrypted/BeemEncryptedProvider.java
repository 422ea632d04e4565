/*
 * Single shared entry point for encrypted-call lookups. Its instance receives its service from
 * ARouter at construction and passes session and call-target queries to that service unchanged.
 */
package com.qualatec.protocol.encrypted;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.protocol.encrypted.interf.IRCEncryptedProvider;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;

public class BeemEncryptedProvider {
    @Autowired(name = "/encrypted/encrypted_provider/")
    IRCEncryptedProvider mEncryptedService;

    /**
     * The nested class is initialized on the first getInstance call, which creates the instance
     * lazily, and the JVM does this only once even when calls run at the same time.
     */
    public static class Holder {
        static final BeemEncryptedProvider manager = new BeemEncryptedProvider();

        private Holder() {
        }
    }

    public static BeemEncryptedProvider getInstance() {
        return Holder.manager;
    }

    public RCEncryptedSession getEncryptedSession(String sessionUUID) {
        return mEncryptedService.getEncryptedSession(sessionUUID);
    }
    /**
     * 获取当前会话目标ID
     *
     * @param sessionIdWithoutPrefix 会话id
     * @return 目标id
     */
    @Nullable
    public String getEncryptionCallTargetId(String sessionIdWithoutPrefix) {
        return mEncryptedService.getEncryptionCallTargetId(sessionIdWithoutPrefix);
    }

    /**
     * The constructor is private, so getInstance is the only way in, and this injection fills
     * mEncryptedService before any lookup runs.
     */
    private BeemEncryptedProvider() {
        ARouter.getInstance().inject(this);
    }
}
