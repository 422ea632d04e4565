package io.rong.push.platform;

import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

/**
 * Registers the device with one push channel; the token it gets is handed on to the push manager.
 */
public interface IPush {
    void register(Context context, PushConfig pushConfig, long version);
}
