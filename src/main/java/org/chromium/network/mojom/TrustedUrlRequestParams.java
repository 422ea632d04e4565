/*
 * Carries the privileged fields of a URL request as a 64-byte Mojo struct. decode builds one from
 * a Decoder, and encode writes it back at identical offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TrustedUrlRequestParams extends Struct {
    /**
     * Version 0 layout, 64 bytes: the isolation info pointer at 8, the two flags as bits 0 and 1
     * of byte 16, and four 8-byte interface fields at 20, 28, 36 and 56. The security state
     * pointer sits at 48. Bytes 44 to 47 are padding that puts this pointer on an 8-byte boundary.
     */
    public static final DataHeader[] headers = {new DataHeader(64, 0)};
    public static final DataHeader header = headers[0];
    public AcceptChFrameObserver acceptChFrameObserver;
    public ClientSecurityState clientSecurityState;
    public CookieAccessObserver cookieAccessObserver;
    public DevToolsObserver devToolsObserver;
    public boolean isInitiatedByUser;
    public boolean isMainFrame;
    public IsolationInfo isolationInfo;
    public UrlLoaderNetworkServiceObserver networkServiceObserver;

    public TrustedUrlRequestParams(int i) {
        super(64, i);
    }

    public TrustedUrlRequestParams() {
        this(0);
    }

    public static TrustedUrlRequestParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The version in the received header becomes the struct's version; headers lists only
            // version 0.
            TrustedUrlRequestParams trustedUrlRequestParams = new TrustedUrlRequestParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            // isolationInfo is the only non-nullable reference. Every observer and
            // clientSecurityState is read with nullable true and may come back null.
            trustedUrlRequestParams.isolationInfo = IsolationInfo.decode(decoder.readPointer(8, false));
            boolean mainFrame = decoder.readBoolean(16, 0);
            trustedUrlRequestParams.isMainFrame = mainFrame;
            boolean initiatedByUser = decoder.readBoolean(16, 1);
            trustedUrlRequestParams.isInitiatedByUser = initiatedByUser;
            // Each observer is rebuilt through its own interface's MANAGER, so the manager passed
            // here must match the field's type.
            trustedUrlRequestParams.cookieAccessObserver = decoder.readServiceInterface(20, true, CookieAccessObserver.MANAGER);
            trustedUrlRequestParams.networkServiceObserver = decoder.readServiceInterface(28, true, UrlLoaderNetworkServiceObserver.MANAGER);
            trustedUrlRequestParams.devToolsObserver = decoder.readServiceInterface(36, true, DevToolsObserver.MANAGER);
            trustedUrlRequestParams.clientSecurityState = ClientSecurityState.decode(decoder.readPointer(48, true));
            trustedUrlRequestParams.acceptChFrameObserver = decoder.readServiceInterface(56, true, AcceptChFrameObserver.MANAGER);
            return trustedUrlRequestParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Offsets and nullability mirror decode exactly. The two booleans share byte 16, so
        // changing one bit index without the other would make them overlap.
        Encoder encoder1 = encoder.getEncoderAtDataOffset(header);
        encoder1.encode(this.isolationInfo, 8, false);
        encoder1.encode(this.isMainFrame, 16, 0);
        encoder1.encode(this.isInitiatedByUser, 16, 1);
        encoder1.encode(this.cookieAccessObserver, 20, true, CookieAccessObserver.MANAGER);
        encoder1.encode(this.networkServiceObserver, 28, true, UrlLoaderNetworkServiceObserver.MANAGER);
        encoder1.encode(this.devToolsObserver, 36, true, DevToolsObserver.MANAGER);
        encoder1.encode(this.clientSecurityState, 48, true);
        encoder1.encode(this.acceptChFrameObserver, 56, true, AcceptChFrameObserver.MANAGER);
    }
}
