/*
 * Renders rich-content messages as a card with a title, body text and an optional image, and opens
 * the message's link on tap. createContentViewHolder inflates the card layout, bindContent fills
 * it on every bind or rebind, buildSummary supplies the conversation-list preview, and
 * onContentClick hands the URL to the app's deep-link handling.
 */
package app.docmessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.qualatec.im.util.DeepLinkUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

public class RichContentItemProvider extends StarBaseMessageItemProvider<RichContentMessage> {

    @Override
    public boolean isSupportedContent(MessageContent messageContent) {
        return messageContent instanceof RichContentMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.rc_item_rich_content_message, parent, false);
        // The holder keeps the inflated view's context, which the Glide calls in bindContent
        // reuse.
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindContent(ViewHolder holder, View contentView, RichContentMessage content, UiMessage uiMessage,
                            int position, BaseAdapter<UiMessage> adapter) {
        holder.setText3(R.id.rc_title, content.getTitle());
        holder.setText3(R.id.rc_content, content.getContent());
        if (content.getImgUrl() != null) {
            // Glide stores only the decoded resource in its disk cache, not the original download.
            Glide.with(holder.getContext())
                    .load(content.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) holder.getView(R.id.rc_img));
        } else {
            ImageView imageView = (ImageView) holder.getView(R.id.rc_img);
            // Clearing the Glide request and the drawable stops a recycled row from showing an
            // earlier message's image, or from having a still-pending load land on it later.
            Glide.with(holder.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public Spannable buildSummary(Context context, RichContentMessage content, Conversation.ConversationType conversationType, String targetId,
                                  String recipientId) {
        // The preview is always the fixed image summary string; the title and body text are not
        // included.
        SpannableString spannableString = new SpannableString(context.getString(R.string.rc_conversation_summary_content_image));
        return spannableString;
    }

    @Override
    public boolean onContentClick(ViewHolder holder, RichContentMessage content, UiMessage uiMessage, int position,
                                  BaseAdapter<UiMessage> adapter) {
        String url = content.getUrl();
        DeepLinkUtils.handleTextLink(holder.getContext(), url);
        // Returning true reports the tap as handled once the link has been passed on.
        return true;
    }
}
