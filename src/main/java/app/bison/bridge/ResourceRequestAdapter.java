/*
 * Presents a BvWebResourceRequest through the BisonResourceRequest interface. Each getter reads
 * the matching field of the wrapped request when called.
 */
package app.bison.bridge;

import android.net.Uri;

import im.shimo.bison.BisonResourceRequest;
import im.shimo.bison.internal.BvWebResourceRequest;

@androidx.annotation.RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class ResourceRequestAdapter implements BisonResourceRequest {
    public final BvWebResourceRequest request;

    public ResourceRequestAdapter(BvWebResourceRequest request) {
        this.request = request;
    }
    @Override
    public Uri getUrl() {
        // The stored URL string is parsed again on every call, so each call returns a new Uri
        // object.
        return Uri.parse(request.url);
    }

    @Override
    public boolean isForMainFrame() {
        return request.isMainFrame;
    }

    @Override
    public boolean isRedirect() {
        return request.isRedirect;
    }
}
