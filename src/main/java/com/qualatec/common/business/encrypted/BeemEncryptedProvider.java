/*
 * Singleton front for encrypted-session lookups: each method forwards its session id to the
 * provider in mEncryptedService, which RouteNavigator injection fills in the private constructor.
 */
package com.qualatec.common.business.encrypted;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.encrypted.interf.IRCEncryptedProvider;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import router.RouteNavigator;

/**
 * 路由管理单例类
 */
public class BeemEncryptedProvider {

    private BeemEncryptedProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    public static class Holder {
        /**
         * Built on first access to Holder, such as through getInstance, and class initialization
         * runs it only once.
         */
        public static final BeemEncryptedProvider manager = new BeemEncryptedProvider();

        private Holder() {}
    }

    public static BeemEncryptedProvider getInstance() {
        return Holder.manager;
    }

    @Autowired(name = "/encrypted/encrypted_provider/")
    public IRCEncryptedProvider mEncryptedService;


    public RCEncryptedSession getEncryptedSession(String sessionId) {
        // Throws NullPointerException if injection left mEncryptedService null.
        return mEncryptedService.getEncryptedSession(sessionId);
    }


    /**
     * Callers must handle a null result.
     */
    public @Nullable
    String getEncryptionCallTargetId(String sessionId) {
        return mEncryptedService.getEncryptionCallTargetId(sessionId);
    }
}
