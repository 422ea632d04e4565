/*
 * Declares a single-method interface that downloads an image from a Url; its reply callback
 * receives an Integer, an array of BitmapN32 and an array of Size.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

public interface ImageDownloader extends Interface {
    void downloadImage(Url url, boolean isFavicon, Size preferredSize, int maxBitmapSize, boolean bypassCache, ImageDownloader.DownloadImage_Response callback);

    public interface DownloadImage_Response extends Callbacks.Callback3<Integer, BitmapN32[], Size[]> {
    }

    public interface Proxy extends ImageDownloader, Interface.Proxy {
    }
}
