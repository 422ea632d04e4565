/*
 * Renders a combined message of forwarded chat history in the chat list and opens the full history
 * on tap. bindContent builds a title from the conversation type and name list, stores it back on
 * the message, and shows up to four summary lines. onContentClick later reads that stored title
 * and resolves a URI for the history page. It prefers a local file, then a cached download, then
 * the remote media URL, and hands the result to CombineWebViewActivity. With no URI at all it
 * shows a dialog instead.
 */
package app.docmessage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.im.messagepreview.combine.CombineWebViewActivity;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.CombineMessage;

import app.util5.MediaFileResolver;

import app.hook.SafeInvoker;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.List;

public class CombineMessageItemProvider extends StarBaseMessageItemProvider<CombineMessage> {
    public CombineMessageItemProvider() {
        super();
        // Turns on the base provider's read-state indicator for combined-message items.
        styleConfig.showReadState = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        return content instanceof CombineMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_combine_message, parent, false);
        return new ViewHolder(v.getContext(), v);
    }

    @Override
    public boolean onPortraitClickIntercept(Context context, Conversation.ConversationType conversationType, UserInfo info) {
        return false;
    }

    @Override
    public boolean onPortraitLongClickIntercept(Context context, Conversation.ConversationType conversationType, UserInfo info) {
        return false;
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, CombineMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        String title = buildTitle(content);
        // The title is written onto the message so onContentClick can pass the same text as the
        // "title" extra.
        content.setTitle(title);
        holder.setText3(R.id.title, content.getTitle());
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        List<String> texts = content.getSummaryList();
        // Caps the preview at four summary entries: with six entries, entries 0 to 3 are shown,
        // joined by three newlines and with no trailing newline.
        for (int i = 0; (i < texts.size()) && i < 4; i++) {
            String s = texts.get(i);
            if (i == 0) {
                spannable.append(s);
            } else {
                spannable.append("\n").append(texts.get(i));
            }
        }
        holder.setCharSequence(R.id.summary, spannable);
    }

    @Override
    public Spannable buildSummary(Context context, CombineMessage data, Conversation.ConversationType type, String senderName, String msgContent) {
        // Conversation-list summaries use one fixed label rather than the summary lines shown in
        // the bubble.
        return new SpannableString(context.getString(R.string.rc_message_content_combine));
    }

    @Override
    public boolean onContentClick(ViewHolder holder, CombineMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        Uri cacheUri = content.getLocalPath();
        // Tells the history page whether "uri" points at a file on disk ("local") or at the remote
        // media URL ("media").
        String type = "local";
        // substring(7) strips the "file://" scheme
        if (cacheUri == null || !new File(cacheUri.toString().substring(7)).exists()) {
            // Used when the stored local path is absent or its file is gone: a copy already cached
            // for the media URL is preferred if it exists on disk, otherwise the remote URL itself
            // is used and marked as media.
            if (content.getMediaUrl() != null) {
                String s = MediaFileResolver.getInstance().getMediaCachePath(content.getMediaUrl());
                File temp = new File(s);
                if (temp.exists()) {
                    cacheUri = Uri.parse("file://" + s);
                } else {
                    cacheUri = content.getMediaUrl();
                    type = "media";
                }
            }
        }
        // Reached only when there is neither a local path nor a media URL; the dialog tells the
        // user the history was deleted, and no activity is started.
        if (cacheUri == null) {
            Context context = holder.getContext();
            String text = context.getString(R.string.rc_combine_history_deleted);
            String ok = context.getString(R.string.rc_dialog_ok);
            new AlertDialog.Builder(context).setMessage(text).setPositiveButton(ok, null).show();
            return false;
        }
        Intent intent = new Intent(holder.getContext(), CombineWebViewActivity.class);
        // Pinning the package keeps the intent inside this app, and NEW_TASK lets the start
        // succeed even when the holder's context is not an Activity.
        intent.setPackage(holder.getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("messageId", message.getMessage().getMessageId());
        intent.putExtra("conversationType", message.getMessage().getConversationType());
        intent.putExtra("uri", cacheUri.toString());
        intent.putExtra("type", type);
        intent.putExtra("title", content.getTitle());
        SafeInvoker.safeStartActivity(holder.getContext(), intent);
        // Returns false on both paths, so the click is reported as not consumed.
        return false;
    }

    @Override
    public boolean onContentLongClickIntercept(ViewHolder holder, CombineMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    /**
     * Group conversations get the generic group-chat title. Otherwise one name gives the "group
     * chat of" format with that name, and two names give the same format with "A and B" joined by
     * the localized "and". Any other count leaves text empty, so the chat-history label is used.
     */
    private String buildTitle(CombineMessage data) {
        Context context = IMCenter.getInstance().getContext();
        String text = "", titleHeader;
        if (Conversation.ConversationType.GROUP.equals(data.getConversationType())) {
            text = context.getString(R.string.rc_combine_group_chat);
        } else {
            List<String> names = data.getNameList();
            if (names == null) {
                return text;
            }
            if (names.size() == 1) {
                titleHeader = String.format(context.getString(R.string.rc_combine_the_group_chat_of), names.get(0));
                text = titleHeader;
            } else if (names.size() == 2) {
                String and = context.getString(R.string.rc_combine_and);
                titleHeader = String.format(context.getString(R.string.rc_combine_the_group_chat_of), names.get(0) + " " + and
                        + " " + names.get(1));
                text = titleHeader;
            }
        }
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.rc_combine_chat_history);
        }
        return text;
    }
}
