/*
 * Widget provider registered under a route path that serves two bundle-driven requests. It opens
 * the gallery picker configured from bundle values and returns the finished selection through the
 * callback as attachments. It also turns a list of attachments into IM media messages and opens
 * the media preview at the first one.
 */
package app.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.kit.picture.gallery.PictureGalleryHelper;
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam;
import com.qualatec.protocol.widget.interf.IGallerySelectListCompleteCallback;
import com.qualatec.protocol.widget.interf.IWidgetProvider;
import com.qualatec.protocol.widget.model.AttachmentMedia;

import media.MediaTypes;
import app.media.PictureCallbackEvent;
import router.ConversationRouter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;

@Route(path = "/widget/widget_provider/")
public class MediaWidgetProvider implements IWidgetProvider {

    @Override
    public void init(Context context) {

    }

    /**
     * Without a bundle, no picker opens and the callback is never called. A missing
     * select_media_type leaves the picker's media type unset, while a missing MAX_SELECT_COUNT
     * reads as 0. Calling equals on the literal keeps the flag false when CALL_FORM is null.
     */
    @Override
    public void showGallerySelectListDialog(AppCompatActivity activity, Bundle activityParams, IGallerySelectListCompleteCallback callback) {

        if (activityParams == null) {
            return;
        }
        int selectType = activityParams.getInt("select_media_type", -1);
        int maxSelectCount = activityParams.getInt("MAX_SELECT_COUNT");

        String callForm = activityParams.getString("CALL_FORM");
        GallerySelectPictureParam.Builder picParam = new GallerySelectPictureParam.Builder()
                .setVideoMaxDuration2(300)
                .setMaxSize(maxSelectCount)
                .setFromUltra("select_calendar_media_attachments".equals(callForm));
        if (selectType != -1) {
            picParam.setMediaType(selectType);
        }
        PictureGalleryHelper.INSTANCE.showGalleryDialogWithCallback(
                picParam.build(),
                activity.getSupportFragmentManager(),
                result -> {
                    dispatchSelectedMedia(callback, result);
                }
        );
    }

    /**
     * Skips null attachments and those without a local URI or MIME type. Types are tested in the
     * order GIF, video, image, so the first match decides the message kind; other types are
     * dropped, and so is a video whose SightMessage is null.
     */
    @Override
    public void routeToMediaPreviewActivity(AppCompatActivity activity, Bundle bundle, View view) {
        if (bundle == null) {
            return ;
        }

        ArrayList<AttachmentMedia> attachments = bundle.getParcelableArrayList("Attachment_Media_list");
        if (attachments == null || attachments.isEmpty()) {
            return;
        }

        ArrayList<Message> mIMessageList = new ArrayList<>();
        Message mx;
        for (AttachmentMedia attachment : attachments) {
            if (attachment == null) {
                continue;
            }

            String mineType = attachment.getMimeType();
            Uri fileUri = attachment.getLocalUri();
            if (fileUri == null || TextUtils.isEmpty(mineType)) {
                continue;
            }
            if (MediaTypes.isGif(mineType)) {
                GIFMessage newMI = GIFMessage.obtain(fileUri);
                // Each message wraps its media content as a private message with null target ids.
                mx = Message.obtain(null, Conversation.ConversationType.PRIVATE, null, newMI);
                mIMessageList.add(mx);
            } else if (MediaTypes.isVideo(mineType)) {
                SightMessage newMI = SightMessage.obtain(fileUri, (int) attachment.getDuration());
                if (newMI != null) {
                    mx = Message.obtain(null, Conversation.ConversationType.PRIVATE, null, newMI);
                    mIMessageList.add(mx);
                }
            } else if (MediaTypes.isImage(mineType)) {
                ImageMessage newMI = ImageMessage.obtain(fileUri);
                mx = Message.obtain(null, Conversation.ConversationType.PRIVATE, null, newMI);
                mIMessageList.add(mx);
            }
        }

        // Opens the preview only if at least one attachment converted, starting at the first
        // converted message.
        if (!mIMessageList.isEmpty()) {
            ConversationRouter.openMediaPreview(activity, mIMessageList, mIMessageList.get(0), 5, view);
        }
    }

    /**
     * Only events of type 3 with a non-null callback are converted to attachments and delivered;
     * other events are ignored. A null result throws on getType.
     */
    public static void dispatchSelectedMedia(IGallerySelectListCompleteCallback callback, PictureCallbackEvent result) {
        // type 3: the selection was completed
        if (result.getType() == 3 && null != callback) {
            callback.onSelectedComplete(PictureGalleryHelper.INSTANCE.convertToAttachments(result.getSelectedList()));
        }
    }
}
