package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.qualatec.im.common.R;

import io.rong.imlib.model.Conversation;

/**
 * Loads portraits and other images into views with Glide. The app may set its own subclass
 * (AppServiceHolder.setAvatarLoader) to change how portraits look.
 */
public class AvatarImageLoader {

    public void loadPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_detault_header_place_holder).into(imageView);
    }

    public void loadDefaultPortrait(@NonNull Context context, @NonNull ImageView imageView) {
        loadDrawable(context, R.drawable.ic_detault_header_place_holder, imageView);
    }

    /**
     * A conversation's portrait; the base loader treats every type as a user portrait.
     */
    public void loadConversationAvatar(@NonNull Context context, Conversation.ConversationType conversationType,
                                       @NonNull String url, @NonNull ImageView imageView) {
        loadPortrait(context, url, imageView);
    }

    public void loadDrawable(@NonNull Context context, @DrawableRes int drawableRes, @NonNull ImageView imageView) {
        Glide.with(context).load(drawableRes).into(imageView);
    }

    public void loadBitmap(@NonNull Context context, Bitmap bitmap, @NonNull ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }
}
