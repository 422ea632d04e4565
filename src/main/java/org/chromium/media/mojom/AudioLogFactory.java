/*
 * Declares AudioLogFactory, whose createAudioLog takes a component value, a log id and a request
 * for the AudioLog to create.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * The factory used to create a AudioLog.
 */

public interface AudioLogFactory extends Interface {


    interface Proxy extends AudioLogFactory, Interface.Proxy {}


    void createAudioLog(int component, int logId,
            InterfaceRequest<AudioLog> log);

}
