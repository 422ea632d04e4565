/*
 * Declares addEntry, a void call taking an event type, a source id and type, two timestamps, a
 * phase and params.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.Value;

public interface NetLogProxySink extends Interface {
    public interface Proxy extends NetLogProxySink, Interface.Proxy {
    }
    void addEntry(int type, int id, int sourceType, TimeTicks timestamp, int phase, TimeTicks eventTimestamp, Value params);
}
