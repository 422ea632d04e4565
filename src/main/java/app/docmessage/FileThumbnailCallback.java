/*
 * Glide listener for file-message thumbnails, created by
 * FileMessageItemProvider.createThumbnailCallback. On success it shows the image, stores the
 * thumbnail URL as the rc_message tag and shows the video play tag only for downloaded videos. On
 * failure it hides the image, calls the provider's onFileBound hook, clears the tag and, when a
 * local image had been tried and a remote URL exists, posts one PostThumbnailTask to retry with
 * the remote URL.
 */
package app.docmessage;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

public class FileThumbnailCallback implements RequestListener<Drawable> {

    /**
     * The captured fields are read again by PostThumbnailTask to build the retry request with the
     * same row, direction and flags.
     */
    public final ImageView view;
    public final ViewHolder holder;
    public final boolean isSend;
    /**
     * True when the failed load used a local image URL. PostThumbnailTask always passes false,
     * which limits the chain to one retry.
     */
    public final boolean hasLocalFile;
    public final String thumbnailUrl;
    public final boolean isImage;
    public final boolean isVideo;
    public final FileMessageItemProvider provider;
    public final UiMessage message;

    public FileThumbnailCallback(FileMessageItemProvider provider, ImageView view, ViewHolder holder, boolean isSend, boolean hasLocalFile, String thumbnailUrl, boolean isImage, boolean isVideo, UiMessage message) {
        this.provider = provider;
        this.view = view;
        this.holder = holder;
        this.isSend = isSend;
        this.hasLocalFile = hasLocalFile;
        this.thumbnailUrl = thumbnailUrl;
        this.isImage = isImage;
        this.isVideo = isVideo;
        this.message = message;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves Glide to put the drawable into the ImageView as usual. This
        // listener only adjusts visibility and tags.
        view.setVisibility(View.VISIBLE);
        // The rc_message tag is set to the thumbnail URL on success, and onLoadFailed clears it.
        holder.getView(R.id.rc_message).setTag(thumbnailUrl);
        if (isVideo) {
            // A video shows the play tag only after its message reached SUCCESS, even though a
            // thumbnail is available earlier.
            holder.setVisibleOrGone(R.id.iv_file_video_play_tag, message.getState() == State.SUCCESS);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The preview area collapses on failure, and the provider hook runs again so a subclass
        // can adjust the card.
        view.setVisibility(View.GONE);
        provider.onFileBound(holder, isSend);
        holder.getView(R.id.rc_message).setTag(null);
        // 加载失败后重新加载缩略图地址
        if (hasLocalFile && !TextUtils.isEmpty(thumbnailUrl)) {
            // The retry is posted to the view's message queue instead of running inside Glide's
            // callback.
            view.post(new PostThumbnailTask(this));
        }
        // Returning false lets Glide also apply its normal failure handling to the target.
        return false;
    }
}
