/*
 * Renders high-quality voice messages by handing binding to an HQVoiceMessageProvider created in
 * the constructor. It hides the content time row after the base bind and builds a summary made of
 * a microphone symbol, the voice label and the formatted duration.
 */
package app.docmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import app.chat.provider.HQVoiceMessageProvider;
import app.chat.util2.TimeFormatUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

public class StarVoiceMessageItem extends StarBaseMessageItemProvider<HQVoiceMessage> {
    /**
     * Each item holds its own binder, created in the constructor and used on every bindContent
     * call.
     */
    public HQVoiceMessageProvider mediaBinder;

    /**
     * Read state and progress are shown; highlight is off.
     */
    public StarVoiceMessageItem() {
        styleConfig.showReadState = true;
        styleConfig.showProgress = true;
        styleConfig.showHighlight = false;
        this.mediaBinder = new HQVoiceMessageProvider();
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        // Destruct voice messages are not accepted here.
        return content instanceof HQVoiceMessage && !content.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_hq_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, HQVoiceMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // Voice content is rendered by the regular HQ voice provider
        this.mediaBinder.bindClusterContent(holder, itemView, content, message, position, adapter);
    }

    @Override
    public boolean onContentClick(ViewHolder holder, HQVoiceMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // Returns false, so this provider does not consume content clicks.
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindViewHolder(holder, uiMessage, position, adapter);
        // Runs after super.bindViewHolder, so hiding the time row is the last setting applied to
        // it.
        holder.setVisibleOrGone(R.id.rc_content_time, false);
    }

    @Override
    public Spannable buildSummary(Context context, HQVoiceMessage messageContent, Conversation.ConversationType conversationType, String targetId, String pushContent) {
        StringBuilder summary2 = new StringBuilder("🎙");
        summary2.append(context.getString(R.string.rc_message_content_voice));
        summary2.append(" ");
        // The duration is multiplied by 1000 before formatting; for example, 7 becomes 7000.
        summary2.append(String.format("%s", TimeFormatUtils.formatElapsed(messageContent.getDuration()*1000)));
        return new SpannableString(summary2.toString());
    }
}
