package app.chat.provider;

import android.content.Context;
import android.text.Spannable;

import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Base of the centred notice rows in the message list (group notices, pins, dividers, unknown
 * content): no avatar, bubble, status or menu, only the notice itself. A subclass says which
 * content it shows, inflates its row and binds the content.
 */
public abstract class BaseNoticeProvider<T extends MessageContent> implements StickerContentListener<T> {

    /** Whether this provider shows the given content. */
    public abstract boolean isNoticeContent(MessageContent content);

    /** Binds the notice content into a row made by createViewHolder. */
    public abstract void bindNotice(ViewHolder holder, T content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter);

    @Override
    public boolean isSupported(MessageContent content) {
        return isNoticeContent(content);
    }

    @Override
    public boolean canHandle(UiMessage uiMessage) {
        return uiMessage != null && uiMessage.getMessage() != null && isNoticeContent(uiMessage.getMessage().getContent());
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner lifecycleOwner) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        Message message = uiMessage.getMessage();
        if (adapter != null) {
            bindDateHeader(holder, position, adapter.data, message);
        }
        bindNotice(holder, (T) message.getContent(), uiMessage, position, adapter);
    }

    /**
     * Time header above the notice. Most notice rows have none; a row whose layout has one
     * overrides this.
     */
    public void bindDateHeader(ViewHolder holder, int position, List<UiMessage> data, Message message) {
    }

    /** The conversation-list preview of a notice is its summary. */
    @Override
    public Spannable buildPreview(Context context, T content, Conversation.ConversationType conversationType, String targetId, String pushId) {
        return buildSummary(context, content, conversationType, targetId, pushId);
    }

    @Override
    public void onViewAttached(ViewHolder holder) {
    }

    @Override
    public void onViewDetached(ViewHolder holder) {
    }
}
