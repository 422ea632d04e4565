/*
 * Runnable that retries a failed thumbnail load once, using the remote thumbnail URL stored in the
 * FileThumbnailCallback it was given. It requests the same 282 by 96 dp size and placeholder as
 * the first load. It does nothing if the view has no context or its Activity is finishing or
 * destroyed, since Glide refuses loads for a destroyed activity. The new callback gets
 * hasLocalFile false, so a second failure hides the view without posting another retry.
 */
package app.docmessage;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.util5.DensityUtils;

public class PostThumbnailTask implements Runnable {

    public final FileThumbnailCallback callback;

    public PostThumbnailTask(FileThumbnailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Same dp size as bindThumbnail, converted to pixels below, so the retried image matches
        // the first attempt.
        int[] defaultImageSize = new int[]{282, 96};
        if (callback.view.getContext() != null) {
            if (callback.view.getContext() instanceof Activity) {
                Activity activity = (Activity) callback.view.getContext();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            RequestBuilder<Drawable> requestBuilder = Glide.with(callback.view).load(callback.thumbnailUrl)
                    .override(DensityUtils.dpToPx(defaultImageSize[0]), DensityUtils.dpToPx(defaultImageSize[1]))
                    .placeholder(R.drawable.beem_item_message_placeholder);

            // Passing false as hasLocalFile stops FileThumbnailCallback from posting another retry
            // if this load also fails.
            requestBuilder.listener(callback.provider.createThumbnailCallback(callback.holder, callback.view, callback.isSend, callback.isImage, callback.isVideo, callback.message, callback.thumbnailUrl, false)).into(callback.view);
        }
    }
}
