/*
 * Binds shared-file messages on top of the common file provider. bindContent lets the parent fill
 * the file row, then reads the message's extra JSON to decide whether to show a title naming the
 * original sender. getFileSize gives the parent this message's size, onFileBound sets a background
 * by direction, and highlighting is limited to this message type.
 */
package app.docmessage;

import android.text.TextUtils;
import android.view.View;

import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

public class ShareFileItemProvider extends FileMessageItemProvider {

    public ShareFileItemProvider(){
        styleConfig.showProgress = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent messageContent) {
        return messageContent instanceof BeemShareFileMessage;
    }

    @Override
    public void bindContent(ViewHolder holder, View contentView, MediaMessageContent content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The parent binding runs first; the cast on the next line relies on isSupportedContent
        // having limited content to this type.
        super.bindContent(holder, contentView, content, uiMessage, position, adapter);
        BeemShareFileMessage shareFileMessage = (BeemShareFileMessage) content;

        ExtraModel extraModel = MessageExtraUtils.fromJson(shareFileMessage.getExtra());
        // A null extra model leaves this false, so only an explicit forward flag can suppress the
        // title.
        boolean isForwardMsg = false;
        if (extraModel != null) {
            if (extraModel.isForward()) {
                isForwardMsg = true;
            }

        }

        // 原始发送者不为空且不是转发消息时显示分享标题
        if (!TextUtils.isEmpty(shareFileMessage.getOriginalSender()) && !isForwardMsg) {
            holder.setVisibleOrGone(R.id.tv_share_message_title, true);
            String desc = holder.getContext().getString(R.string.share_message_title, shareFileMessage.getOriginalSender());
            holder.setText3(R.id.tv_share_message_title, desc);
        } else {
            // The title is hidden explicitly because a recycled holder may still show one from an
            // earlier message. For example, a set original sender on a message that is not
            // forwarded shows the title; the same sender on a forwarded message hides it.
            holder.setVisibleOrGone(R.id.tv_share_message_title, false);
        }
    }

    @Override
    public long getFileSize(MediaMessageContent content) {
        if (content instanceof BeemShareFileMessage) {
            BeemShareFileMessage shareFileMessage = (BeemShareFileMessage) content;
            return shareFileMessage.getSize();
        }
        // Non-share content reports zero bytes.
        return 0;
    }

    @Override
    public void onFileBound(ViewHolder holder, boolean isSend) {
        super.onFileBound(holder, isSend);
        // Called after super, so these backgrounds replace the parent's.
        if (isSend) {
            holder.getView(R.id.file_content_container).setBackgroundResource(R.drawable.kit_file_message_send_bg);
        } else {
            holder.getView(R.id.file_content_container).setBackgroundResource(R.drawable.kit_file_message_receive_bg);
        }
    }

    @Override
    public boolean shouldBindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter, Message message, VeldaTorViewModel viewModel, boolean ifRightHighLight) {
        // Only the content type of the message decides; the other arguments are ignored.
        return uiMessage.getMessage().getContent() instanceof BeemShareFileMessage;
    }
}
