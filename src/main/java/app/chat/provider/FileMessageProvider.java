/*
 * Adapts the base file-message provider to file messages: it turns on read state, reads the size
 * from the file message, allows highlighting only for file content and sets the content background
 * by whether the current user sent the message.
 */
package app.chat.provider;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;

public class FileMessageProvider extends FileMessageItemProvider {



  public FileMessageProvider() {
    super();
    this.bubbleConfig.showReadState = true;
  }

  @Override
  public long getFileSize(MediaMessageContent content) {
    // Any media content other than a file message reports a size of 0.
    if (content instanceof FileMessage) {
      return ((FileMessage) content).getSize();
    }
    return 0;
  }

  @Override
  public boolean canBindHighlight(ViewHolder holder, UiMessage data, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isHistory) {
    return data.getMessage().getContent() instanceof FileMessage;
  }

  @Override
  public boolean checkContentSupport(MessageContent messageContent) {
    return messageContent instanceof FileMessage;
  }

  @Override
  public void bindExtraInfo(ViewHolder holder, boolean isSelf) {
    super.bindExtraInfo(holder,isSelf);
    // Set after the base binding, so this background is the last one applied to the container.
    holder.getView(R.id.file_content_container).setBackgroundResource(isSelf?  R.drawable.kit_file_message_send_bg: R.drawable.kit_file_message_receive_bg);
  }
}
