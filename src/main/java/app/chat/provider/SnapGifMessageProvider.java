/*
 * Renders self-destructing GIF messages on top of the snap media provider. It adds a download
 * check, a conversation-list summary built from the media's markdown comment, and tap handling
 * that opens the media viewer. A tap opens the viewer only once the message is sent and its media
 * is downloaded. The preview image is the GIF's first frame stored in the message extra.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import app.markdown.MarkdownRenderer;
import app.chat.util2.MessageUtils;
import router.ConversationRouter;

public class SnapGifMessageProvider extends BaseSnapMediaItemProvider<BeemSnapGifMessage> {

    public SnapGifMessageProvider() {
        // No bubble background; a progress indicator and the read state are shown.
        bubbleConfig.showContentBubble = false;
        bubbleConfig.showProgress = true;
        bubbleConfig.showReadState = true;
    }

    @Override
    public boolean isMediaCached(ViewHolder holder, UiMessage message) {
        MessageContent content = message.getMessage().getContent();
        // Any content other than a GIF snap reports as not cached.
        if (content instanceof BeemSnapGifMessage) {
            return MediaDownloadHelper.isMediaDownloaded(
                    holder.getContext(),
                    (BeemSnapGifMessage) content,
                    message.getMessage());
        }
        return false;
    }

    @Override
    public void bindClusterContent(ViewHolder v, View content, BeemSnapGifMessage data, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        super.bindClusterContent(v, content, data, message, position, adapter);
    }

    @Override
    public Spannable buildSummary(Context context, BeemSnapGifMessage data, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        ExtraModel extraModel = MessageExtraUtils.fromJson(data.getExtra());
        String mdContent = MessageUtils.getMediaCommentText(data, extraModel);
        // With no extra, markdown version 0 is passed to the renderer.
        int mdVer = extraModel == null ? 0 : extraModel.getMdVer();
        String markdown = MarkdownRenderer.INSTANCE.renderToString(mdContent, mdVer);

        // The summary is the localized photo label, a space, then the rendered comment, so a
        // comment "hi" gives the label followed by " hi".
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_SNAP, context.getString(R.string.self_destruct_photo) + " " + markdown);
    }

    @Override
    public String getImageData(BeemSnapGifMessage messageContent) {
        // The preview is the first-frame value read from the extra, not the GIF itself.
        return MessageExtraUtils.deserializeExtraModel(messageContent.getExtra()).getGifFirstFrame();
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, final BeemSnapGifMessage data, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        if (data == null) {
            return false;
        }

        // Messages whose sent-status value is below that of SENT are not opened yet.
        if (message.getMessage().getSentStatus().getValue() < Message.SentStatus.SENT.getValue()) {
            return false;
        }

        if (!isMediaCached(holder, message)) {
            return false;
        }

        View recyclerView = adapter.getRecyclerView();
        View parent = (View) recyclerView.getParent();

        // Pinned lists open the media without a shared source view
        View mediaContainer = holder.itemView.findViewById(R.id.layout_snap_media_container);
        // In pinned display mode no source view is passed. The boolean is true when the list is at
        // least as tall as its parent.
        ConversationRouter.openSnapMedia(
                mediaContainer.getContext(),
                message.getMessage(),
                getDisplayMode(adapter) == MessageListAdapter.DisplayMode.PINNED ? null : mediaContainer,
                recyclerView.getHeight() >= parent.getHeight(),
                position);

        // Base handling runs after the viewer is opened, its result is ignored, and true is
        // returned.
        super.canShowMenu(holder, data, message, position, adapter);
        return true;
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        return messageContent instanceof BeemSnapGifMessage;
    }
}
