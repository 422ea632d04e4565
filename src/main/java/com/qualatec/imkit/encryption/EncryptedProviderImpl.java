/*
 * Serves encrypted-session lookups through an ARouter route. Session retrieval goes to the
 * EncryptionManager singleton, and call-target lookups go to the RTC provider from
 * RtcServiceLocator.
 */
package com.qualatec.imkit.encryption;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.protocol.encrypted.interf.IRCEncryptedProvider;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;

import app.encryption.EncryptionManager;
import locator.RtcServiceLocator;

@Route(path = "/encrypted/encrypted_provider/")
public class EncryptedProviderImpl implements IRCEncryptedProvider {
    public Context context;

    @Override
    public void init(Context context) {
        // This must run before getEncryptionCallTargetId, which hands this stored context to the
        // RTC provider; before init it passes null.
        this.context = context;
    }

    @Override
    public RCEncryptedSession getEncryptedSession(String targetId) {
        return EncryptionManager.getInstance().getEncryptedSession(targetId);
    }

    @Override
    public @Nullable
    String getEncryptionCallTargetId(String voipKey) {
        return RtcServiceLocator.getInstance().getProvider().getEncryptionCallTargetId(context, voipKey);
    }
}
