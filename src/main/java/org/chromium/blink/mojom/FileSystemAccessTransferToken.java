/*
 * Declares an interface with two calls. getInternalId answers its callback with an
 * UnguessableToken, and bind passes an InterfaceRequest for this same interface. MANAGER comes
 * from FileSystemAccessTransferToken_Internal, which builds its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface FileSystemAccessTransferToken extends Interface {

    public interface GetInternalId_Response extends Callbacks.Callback1<UnguessableToken> { }

    void getInternalId(GetInternalId_Response callback);

    public static final Interface.Manager<FileSystemAccessTransferToken, FileSystemAccessTransferToken.Proxy> MANAGER = FileSystemAccessTransferToken_Internal.MANAGER;

    interface Proxy extends FileSystemAccessTransferToken, Interface.Proxy {

    }

    public void bind(InterfaceRequest<FileSystemAccessTransferToken> request);

}
