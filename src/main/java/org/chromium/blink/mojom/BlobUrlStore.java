/*
 * Declares a Mojo interface with five URL operations: four take a response callback whose
 * arguments are fixed by the nested _Response types, and revoke is one-way. Register_Response
 * carries no values, Resolve_Response delivers a Blob and an UnguessableToken,
 * ResolveAsUrlLoaderFactory_Response a token and a SchemefulSite, and
 * ResolveForNavigation_Response a token alone.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.SchemefulSite;
import org.chromium.network.mojom.UrlLoaderFactory;
import org.chromium.url.mojom.Url;

public interface BlobUrlStore extends Interface {
    void register(Blob p1, Url p2, UnguessableToken p3, SchemefulSite p4, Register_Response p5);

    void resolve(Url p1, Resolve_Response p2);

    void resolveAsUrlLoaderFactory(Url p1, InterfaceRequest<UrlLoaderFactory> p2, ResolveAsUrlLoaderFactory_Response p3);

    void resolveForNavigation(Url p1, InterfaceRequest<BlobUrlToken> p2, ResolveForNavigation_Response p3);

    /**
     * No callback parameter, so a caller gets no reply to wait on.
     */
    void revoke(Url p1);

    public interface ResolveAsUrlLoaderFactory_Response extends Callbacks.Callback2<UnguessableToken, SchemefulSite> {
    }

    public interface ResolveForNavigation_Response extends Callbacks.Callback1<UnguessableToken> {
    }

    public interface Resolve_Response extends Callbacks.Callback2<Blob, UnguessableToken> {
    }

    public interface Register_Response extends Callbacks.Callback0 {
    }

    /**
     * Client-side type joining these operations with the bindings' Interface.Proxy methods.
     */
    public interface Proxy extends BlobUrlStore, Interface.Proxy {
    }
}
