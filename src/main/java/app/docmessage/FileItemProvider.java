/*
 * Binds file messages in a conversation list on top of the shared file-message provider. It
 * accepts only FileMessage content, reports that message's size to the inherited layout, turns on
 * progress display, and repaints the file container background by direction after the parent has
 * bound the file view.
 */
package app.docmessage;

import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;

public class FileItemProvider extends FileMessageItemProvider {
    public FileItemProvider(){
        // Set in the constructor, before any binding, so the inherited rendering shows transfer
        // progress for these items.
        styleConfig.showProgress = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent messageContent) {
        return messageContent instanceof FileMessage;
    }

    @Override
    public long getFileSize(MediaMessageContent content) {
        if (content instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) content;
            return fileMessage.getSize();
        }
        // Any other media content reports zero bytes.
        return 0;
    }

    @Override
    public void onFileBound(ViewHolder holder, boolean isSend) {
        super.onFileBound(holder, isSend);

        // Runs after super, so this background replaces whatever the parent set: the send style
        // for outgoing messages and the receive style for incoming ones.
        holder.getView(R.id.file_content_container)
                .setBackgroundResource(isSend ? R.drawable.kit_file_message_send_bg : R.drawable.kit_file_message_receive_bg);

    }

    @Override
    public boolean shouldBindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter, Message message, VeldaTorViewModel viewModel, boolean ifRightHighLight) {
        return uiMessage.getMessage().getContent() instanceof FileMessage;
    }

}
