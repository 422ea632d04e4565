/*
 * Renders a combined chat-history message as a list bubble with a title and up to four summary
 * lines, and opens the full history in CombineWebViewActivity when tapped. bindClusterContent
 * computes the title through buildTitle and stores it on the CombineMessage. canShowMenu later
 * reads that stored title back for the "title" extra, so a tap relies on the item having been
 * bound first. canShowMenu picks what to show from the local path, then the media cache, then the
 * remote URL, and shows a dialog when there is none.
 */
package app.chat.provider;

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
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.messagepreview.combine.CombineWebViewActivity;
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

/**
 * 合并消息
 */
public class CombineMessageProvider extends BaseMessageItemProvider<CombineMessage> {

    public CombineMessageProvider() {
        bubbleConfig.showReadState = true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_combine_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public boolean interceptPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean interceptPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        return messageContent instanceof CombineMessage;
    }

    /**
     * The title is rebuilt on every bind and written back into the message, so the "title" extra
     * sent by canShowMenu matches what the list shows.
     */
    @Override
    public void bindClusterContent(ViewHolder v, View content, CombineMessage data, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        data.setTitle(buildTitle(data));

        v.setText3(R.id.title, data.getTitle());

        SpannableStringBuilder summary = new SpannableStringBuilder();
        List<String> nameList = data.getSummaryList();

        // At most the first four summary lines are shown
        for (int i = 0; i < nameList.size() && i < 4; i++) {
            String name = nameList.get(i);
            // The first entry is appended bare and each later one gets a leading newline, so there
            // is no stray break at either end. With six summary entries, the text is entries 0 to
            // 3 joined by three newlines.
            if (i == 0) {
                summary.append(name);
            } else {
                summary.append("\n").append(nameList.get(i));
            }
        }
        v.setCharSequence(R.id.summary, summary);
    }

    @Override
    public Spannable buildSummary(Context context, CombineMessage data, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        // The conversation-list preview is a fixed resource string and never includes the title or
        // the summary lines.
        return new SpannableString(context.getString(R.string.rc_message_content_combine));
    }

    /**
     * Group conversations always get the generic group title. Otherwise the title depends on how
     * many names the message carries, and an empty result falls back to the chat-history string.
     */
    public final String buildTitle(CombineMessage data) {
        Context context = IMCenter.getInstance().getContext();
        String title = "";
        if (Conversation.ConversationType.GROUP.equals(data.getConversationType())) {
            title = context.getString(R.string.rc_combine_group_chat);
        } else {
            List<String> nameList = data.getNameList();
            // A null name list returns an empty title at once, skipping the chat-history fallback
            // below.
            if (nameList == null) {
                return "";
            }

            if (nameList.size() == 1) {
                title = String.format(context.getString(R.string.rc_combine_the_group_chat_of), nameList.get(0));
            } else if (nameList.size() == 2) {
                title = String.format(context.getString(R.string.rc_combine_the_group_chat_of),
                        nameList.get(0) + " " + context.getString(R.string.rc_combine_and) + " " + nameList.get(1));
            }
        }

        // Reached with an empty title when the name list has zero or more than two entries, so
        // those cases show the generic chat-history title.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.rc_combine_chat_history);
        }
        return title;
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, CombineMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        Uri uri = content.getLocalPath();
        String type = "local";
        // Fall back to the cached download, then to the remote URL, when the local file is gone
        if ((uri == null || !new File(uri.toString().substring("file://".length())).exists())
                && content.getMediaUrl() != null) {
            String cachePath = MediaFileResolver.getInstance().getMediaCachePath(content.getMediaUrl());
            if (new File(cachePath).exists()) {
                uri = Uri.parse("file://" + cachePath);
            } else {
                uri = content.getMediaUrl();
                type = "media";
            }
        }
        // Null here means there was no local path and no media URL, so the history cannot be shown
        // at all.
        if (uri == null) {
            Context context = holder.getContext();
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.rc_combine_history_deleted))
                    .setPositiveButton(context.getString(R.string.rc_dialog_ok), null)
                    .show();
            return false;
        }
        Intent intent = new Intent(holder.getContext(), CombineWebViewActivity.class);
        intent.setPackage(holder.getContext().getPackageName());
        // NEW_TASK lets the start work even when the holder's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("messageId", message.getMessage().getMessageId());
        intent.putExtra("conversationType", message.getMessage().getConversationType());
        intent.putExtra("uri", uri.toString());
        intent.putExtra("type", type);
        // This is the title bindClusterContent stored on the content.
        intent.putExtra("title", content.getTitle());
        SafeInvoker.safeStartActivity(holder.getContext(), intent);
        // canShowMenu returns false on every path, including after launching the viewer.
        return false;
    }

    @Override
    public boolean interceptLongClick(ViewHolder holder, CombineMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }
}
