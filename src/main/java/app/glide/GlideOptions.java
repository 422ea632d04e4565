package app.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide request options of the notification pictures: build() as they are, forAvatar() cut
 * to a circle like the avatars in the app.
 */
public class GlideOptions extends RequestOptions {

    public GlideOptions() {
        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public GlideOptions forAvatar() {
        circleCrop();
        return this;
    }

    public RequestOptions build() {
        return this;
    }
}
