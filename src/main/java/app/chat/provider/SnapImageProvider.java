/*
 * Renders self-destructing image messages in the conversation list. It sets the bubble layout,
 * checks whether the image file is on the device, builds the one-line summary, and opens the full
 * media viewer on tap. isMediaCached gates canShowMenu, so the viewer opens only once the message
 * has been sent and its file exists locally. Highlight binding is allowed only while the content
 * has not yet been destructed.
 */
package app.chat.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;

import app.markdown.MarkdownRenderer;
import app.chat.util2.MessageUtils;
import router.ConversationRouter;
import app.util5.MediaUtils;

import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 阅后即焚图片渲染 Provider。
 */
public class SnapImageProvider extends BaseSnapMediaItemProvider<BeemSnapImageMessage> {

    /**
     * Shows the content bubble and the portrait, and hides the read-state indicator for snap
     * images.
     */
    public SnapImageProvider() {
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showPortrait = true;
        bubbleConfig.showReadState = false;
    }

    @Override
    public boolean isMediaCached(ViewHolder holder, UiMessage uiMessage) {
        // Any content other than a snap image counts as not cached, so the file lookup below runs
        // only for this type.
        if (!(uiMessage.getMessage().getContent() instanceof BeemSnapImageMessage)) return false;
        Uri uri = MediaDownloadHelper.getLocalUri(uiMessage.getMessage());
        // The image counts as cached only when the local file has a length greater than zero; a
        // zero-length file still reads as not cached.
        return MediaUtils.getFileLength(holder.getContext(), uri) > 0;
    }

    @Override
    public Spannable buildSummary(Context context, BeemSnapImageMessage content, Conversation.ConversationType conversationType, String targetId, String pushId) {
        // The extra JSON may fail to parse and give null. In that case the markdown version falls
        // back to 0.
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        String caption = MessageUtils.getMediaCommentText(content, extraModel);
        int mdVer = extraModel == null ? 0 : extraModel.getMdVer();
        // The caption goes through markdown rendering before it is placed after the localized
        // self-destruct photo label.
        String renderedCaption = MarkdownRenderer.INSTANCE.renderToString(caption, mdVer);
        String prefix = context.getString(R.string.self_destruct_photo);
        // The label and rendered caption are always joined with one space, even when the caption
        // is empty. For example, label "P" and caption "" give "P ".
        return ConversationSummaryUtils.buildEmojiSummary(
                context,
                ConversationSummaryUtils.EmojiType.EMOJI_SNAP,
                prefix + " " + renderedCaption
        );
    }

    @Override
    public String getImageData(BeemSnapImageMessage content) {
        return content.getBase64();
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, BeemSnapImageMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The viewer opens only when content is present, the message's sent status value is not
        // below SENT's, and the file is cached. Any failing check returns false and opens nothing.
        if (content == null) return false;
        if (uiMessage.getMessage().getSentStatus().getValue() < Message.SentStatus.SENT.getValue()) {
            return false;
        }
        if (!isMediaCached(holder, uiMessage)) {
            return false;
        }
        View recyclerView = adapter.getRecyclerView();
        View recyclerParent = (View) recyclerView.getParent();
        View imageView = holder.itemView.findViewById(R.id.layout_snap_media_container);
        // In PINNED display mode no anchor view is passed, so the viewer opens without tying
        // itself to the list item's image container.
        boolean isFull = getDisplayMode(adapter) == MessageListAdapter.DisplayMode.PINNED;
        // The fourth argument is true when the list is at least as tall as its parent view.
        ConversationRouter.openSnapMedia(
                imageView.getContext(),
                uiMessage.getMessage(),
                isFull ? null : imageView,
                recyclerView.getHeight() >= recyclerParent.getHeight(),
                position
        );
        // The superclass call runs after the viewer opens, and its result is ignored: once the
        // checks pass, the method always returns true.
        super.canShowMenu(holder, content, uiMessage, position, adapter);
        return true;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        return content instanceof BeemSnapImageMessage;
    }

    @Override
    public boolean canBindHighlight(
            ViewHolder viewHolder,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> baseAdapter,
            Message prevMessage,
            MessageListConfig config,
            boolean isRecall) {
        MessageContent content = uiMessage.getMessage().getContent();
        // Highlight is refused once the image content reports itself destructed, and also for any
        // other content type.
        return content instanceof BeemSnapImageMessage && !content.isDestruct();
    }
}
