/*
 * Declares the addLogRecord call; z2 points at MediaLog_Internal's manager, which builds proxies
 * and stubs.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MediaLog extends Interface {

    public static final Interface.Manager<MediaLog, MediaLog.Proxy> z2 = MediaLog_Internal.a;

    void addLogRecord(MediaLogRecord record);

    interface Proxy extends MediaLog, Interface.Proxy {
    }
}
