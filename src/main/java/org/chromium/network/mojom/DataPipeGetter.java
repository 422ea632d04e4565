/*
 * Declares a mojo interface with two methods. read takes a producer handle and replies through
 * Read_Response with an Integer and a Long. clone passes an InterfaceRequest for another
 * DataPipeGetter.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface DataPipeGetter extends Interface {

    public interface Read_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback2<Integer, Long> {
    }

    Manager<DataPipeGetter, DataPipeGetter.Proxy> MANAGER = DataPipeGetter_Internal.MANAGER;

    void read(org.chromium.mojo.system.DataPipe.ProducerHandle pipe, Read_Response callback);

    void clone(InterfaceRequest<DataPipeGetter> receiver);

    interface Proxy extends DataPipeGetter, Interface.Proxy {}
}
