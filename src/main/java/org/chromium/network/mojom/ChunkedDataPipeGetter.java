/*
 * Declares a two-method interface. getSize answers later through a callback that takes an Integer
 * and a Long, while startReading only hands over a data pipe producer handle.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface ChunkedDataPipeGetter extends Interface {
    Manager<ChunkedDataPipeGetter, ChunkedDataPipeGetter.Proxy> MANAGER = ChunkedDataPipeGetter_Internal.MANAGER;

    void getSize(GetSize_Response callback);

    void startReading(DataPipe.ProducerHandle dataPipe);

    interface GetSize_Response extends Callbacks.Callback2<Integer, Long> {}

    interface Proxy extends ChunkedDataPipeGetter
,         Interface.Proxy {}
}
