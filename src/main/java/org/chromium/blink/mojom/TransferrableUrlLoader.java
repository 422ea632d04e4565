/*
 * Holds a URL, a loader interface, a client request, a body data pipe and a response head.
 * encode() writes them into a 40-byte Mojo struct at fixed offsets, starting just after the 8-byte
 * header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.network.mojom.UrlLoader;
import org.chromium.network.mojom.UrlLoaderClient;
import org.chromium.network.mojom.UrlResponseHead;
import org.chromium.url.mojom.Url;

/**
 * Offsets in encode() must stay in step with any reader of this layout. clientRequest at 24 and
 * bodyHandle at 28 are 4 bytes each and share one 8-byte word.
 */
public final class TransferrableUrlLoader extends Struct {

    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url url;
    public UrlLoader loader;
    public InterfaceRequest<UrlLoaderClient> clientRequest;
    /**
     * Starts as InvalidHandle.INSTANCE rather than null. encode() writes it at offset 28 as
     * nullable, so an unset body goes out as an invalid handle.
     */
    public DataPipe.ConsumerHandle bodyHandle = InvalidHandle.INSTANCE;
    public UrlResponseHead responseHead;

    public TransferrableUrlLoader(int i) {
        super(STRUCT_SIZE, i);
    }

    public TransferrableUrlLoader() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // url, loader, clientRequest and responseHead are passed false for nullable; bodyHandle at
        // 28 is the one field marked nullable.
        encoder1.encode(url, 8, false);
        // The UrlLoader manager lets the encoder turn the loader object into a handle inside the
        // message.
        encoder1.encode(loader, 16, false, UrlLoader.MANAGER);
        encoder1.encode(clientRequest, 24, false);
        encoder1.encode(bodyHandle, 28, true);
        encoder1.encode(responseHead, 32, false);
    }
}
