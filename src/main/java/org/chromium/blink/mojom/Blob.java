/*
 * Declares a blob service. It reads all of its data or a range into a data-pipe producer, passing
 * a BlobReaderClient along with the pipe. It can also clone itself, hand out a data-pipe getter or
 * a URL loader, and answer snapshot, uuid and side-data queries through callbacks. MANAGER is
 * taken from Blob_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.network.mojom.DataPipeGetter;
import org.chromium.network.mojom.HttpRequestHeaders;
import org.chromium.network.mojom.UrlLoader;
import org.chromium.network.mojom.UrlLoaderClient;

public interface Blob extends Interface {
    public static final Interface.Manager<Blob, Proxy> MANAGER = Blob_Internal.BLOB_MANAGER;

    void captureSnapshot(CaptureSnapshot_Response callback);

    void clone(InterfaceRequest<Blob> request);

    void getDataPipe(InterfaceRequest<DataPipeGetter> request);

    void getInternalUuid(GetInternalUuid_Response callback);

    void openLoader(InterfaceRequest<UrlLoader> request, String method, HttpRequestHeaders headers, UrlLoaderClient client);

    void readAll(DataPipe.ProducerHandle pipe, BlobReaderClient readerClient);

    /**
     * offset and length are both longs giving the range to read.
     */
    void readRange(long offset, long length, DataPipe.ProducerHandle pipe, BlobReaderClient readerClient);

    void readSideData(ReadSideData_Response callback);

    /**
     * captureSnapshot answers with two values, a Long and a Time.
     */
    public interface CaptureSnapshot_Response extends Callbacks.Callback2<Long, Time> {
    }

    public interface GetInternalUuid_Response extends Callbacks.Callback1<String> {
    }

    public interface Proxy extends Blob, Interface.Proxy {
    }

    public interface ReadSideData_Response extends Callbacks.Callback1<BigBuffer> {
    }
}
