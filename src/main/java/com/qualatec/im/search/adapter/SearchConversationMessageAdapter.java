/*
 * Shows message search hits in a RecyclerView. Each SearchMessageModel becomes a row with the
 * conversation avatar, name, optional team tag, formatted send time and a summary with the search
 * keyword tinted. A SearchEndModel becomes an end-of-results row. onBindViewHolder gets the
 * summary from buildContentSummary, which turns each supported content type into text and then
 * trims its start around the keyword's position using DisplayTextUtils.ellipsizeStart. Row taps go
 * to itemClickListener with the holder's absolute adapter position and are reported through
 * SensorsDataAutoTrackHelper. setDataList swaps the list and redraws every row.
 */
package com.qualatec.im.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.channelinfo.DisplayTextUtils;
import app.markdown.MarkdownRenderer;
import app.search.broadcast.SearchEndModel;

import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchResultEndViewHolder;
import com.qualatec.im.search.SearchViewModel;
import com.qualatec.im.search.model.SearchMessageModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import service.AppServiceHolder;

public class SearchConversationMessageAdapter extends BaseSearchResultAdapter<SearchModel<?>, RecyclerView.ViewHolder> {

    public SearchConversationMessageAdapter(Context context, ArrayList<SearchModel<?>> datas) {
        super(context, datas);
    }

    /**
     * Counts every entry, including a SearchEndModel, so the end row takes a position like any
     * other.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only SearchEndModel gets typeEnd. Every other entry becomes a message row, which
        // onBindViewHolder casts to SearchMessageModel.
        SearchModel<?> model = getDataList().get(position);
        if (model instanceof SearchEndModel) {
            return typeEnd;
        }
        return typeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= dataList.size()) {
            return;
        }
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder holder1 = (MessageViewHolder) holder;
            // The cast relies on each non-end entry being a SearchMessageModel. A model with a
            // null bean returns before any view is touched.
            SearchMessageModel model = (SearchMessageModel) dataList.get(position);
            if (model.getBean() == null) {
                return;
            }
            Message message = model.getBean();
            String keyWord = model.getSearch();
            String content = buildContentSummary(message, keyWord);
            SpannableString spannableString = new SpannableString(content);
            // Matching ignores case by upper-casing both sides, and only the first hit is tinted.
            // For example, summary "Hello World" with keyword "world" gives index 6 and tints
            // characters 6 to 11. With no hit the text is shown plain.
            final int index = content.toUpperCase().indexOf(keyWord.toUpperCase());
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                context, R.color.search_message_item_high_light_color)),
                        index, keyWord.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder1.content.setText(spannableString);
            } else {
                holder1.content.setText(spannableString);
            }
            // The tag is hidden when the short name is empty, but its text is still set through
            // the format string either way.
            holder1.orgShortName.setVisibility(TextUtils.isEmpty(model.getOrgShortName()) ? View.GONE : View.VISIBLE);
            holder1.orgShortName.setText(
                    context.getString(R.string.beem_string_search_team_tag, model.getOrgShortName()));

            holder1.title.setText(model.getName());
            String formattedTime = DisplayTextUtils.formatMessageTime(model.getBean().getSentTime(), holder1.itemView.getContext());
            holder1.date.setText(formattedTime);
            // Group conversations always load the portrait URL with the group placeholder. Other
            // types load it only when CommonUserInfoUtils.isPortraitAvailable accepts the URL for
            // that conversation type. Otherwise a bitmap avatar is generated from the target id
            // and name, and it still goes through Glide.
            if (model.getBean().getConversationType() == Conversation.ConversationType.GROUP) {
                Glide.with(context)
                        .load(model.getPortraitUrl())
                        .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                        .into(holder1.avatar);
            } else {
                if (CommonUserInfoUtils.isPortraitAvailable(model.getPortraitUrl(), model.getBean().getConversationType())) {
                    Glide.with(context)
                            .load(model.getPortraitUrl())
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(holder1.avatar);
                } else {
                    Bitmap portrait = AvatarUtils.createDefaultAvatar(model.getBean().getTargetId(), model.getName());
                    Glide.with(context)
                            .load(portrait)
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(holder1.avatar);
                }
            }
            // The listener is replaced on each bind so a recycled row reports its current holder.
            holder1.itemLayout.setOnClickListener(v -> onMessageClick(holder1, v));
        }
        if (holder instanceof SearchResultEndViewHolder) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only two layouts exist here: the end row, and the message row for every other type.
        if (viewType == typeEnd) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_result_end, parent, false);
            return new SearchResultEndViewHolder(view);
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_search_result_message, parent, false);
        return new MessageViewHolder(view);
    }

    /**
     * Produces the row text by content type. Plain text and reference text are rendered from
     * markdown, shared text only goes through the search filter, the three file kinds use their
     * names, and robot messages use the app service summary. Any other type leaves the text empty.
     */
    public final String buildContentSummary(Message message, String keyWord) {
        String summaryContent = "";
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            String content = SearchViewModel.textMessageFilter(textMessage, message.getConversationType());
            // When the extra cannot be read into an ExtraModel, markdown version 0 is used.
            ExtraModel extraModel = MessageExtraUtils.fromJson(textMessage.getExtra());
            summaryContent = MarkdownRenderer.INSTANCE.renderToString(
                    content, extraModel != null ? extraModel.getMdVer() : 0);
        } else if (message.getContent() instanceof BeemShareTextMessage) {
            BeemShareTextMessage shareTextMessage = (BeemShareTextMessage) message.getContent();
            summaryContent = SearchViewModel.textMessageFilter(shareTextMessage, message.getConversationType());
        } else if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage) message.getContent();
            ExtraModel extraModel = MessageExtraUtils.fromJson(referenceMessage.getExtra());
            String mdSendText = MarkdownRenderer.INSTANCE.renderToString(
                    referenceMessage.getEditSendText(), extraModel != null ? extraModel.getMdVer() : 0);
            // The rendered reference text is passed, along with its mention info and raw extra, to
            // MessageContentConvert to get the final summary.
            summaryContent = MessageContentConvert.convertMessageContent(mdSendText,
                    referenceMessage.getMentionedInfo(), ((ReferenceMessage) message.getContent()).getExtra());
        } else if (message.getContent() instanceof FileMessage) {
            String fileName = ((FileMessage) message.getContent()).getName();
            // A fixed character prefix is joined to the localized file label, which is filled with
            // the file name.
            summaryContent = "\uD83D\uDCC1" + String.format(context.getString(R.string.rc_conversation_summary_content_file), fileName);
        } else if (message.getContent() instanceof BeemShareFileMessage) {
            BeemShareFileMessage shareFileMessage = (BeemShareFileMessage) message.getContent();
            summaryContent = shareFileMessage.getName();
        } else if (message.getContent() instanceof BeemDocsFileMessage) {
            BeemDocsFileMessage messageContent = (BeemDocsFileMessage) message.getContent();
            summaryContent = messageContent.getName();
        } else if (message.getContent() instanceof BeemRobotGlobalMessage) {
            summaryContent = AppServiceHolder.getInstance().getMessageSummary(context, message.getContent(), message).toString();
        }
        // The keyword index is found the same case-insensitive way as in onBindViewHolder. When
        // the keyword is absent, ellipsizeStart receives -1.
        return DisplayTextUtils.ellipsizeStart(summaryContent, summaryContent.toUpperCase().indexOf(keyWord.toUpperCase()));
    }

    /**
     * Reads getAbsoluteAdapterPosition at tap time and passes it with the row layout. With no
     * listener only the tap is tracked.
     */
    @SensorsDataInstrumented
    public final void onMessageClick(MessageViewHolder holder, View v) {
        if (itemClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        itemClickListener.onItemClick(holder.itemLayout, holder.getAbsoluteAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the given list reference as is and redraws every row. Later edits to that list appear
     * only after another notify.
     */
    @Override
    public void setDataList(List<SearchModel<?>> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public List<SearchModel<?>> getDataList() {
        return dataList;
    }

    /**
     * Views are looked up once per inflated row, and onBindViewHolder writes to these fields
     * directly.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView title;
        public TextView orgShortName;
        public TextView date;
        public TextView content;
        public RelativeLayout itemLayout;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.rc_conversation_portrait);
            title = itemView.findViewById(R.id.rc_conversation_title);
            orgShortName = itemView.findViewById(R.id.rc_conversation_org_short_name);
            date = itemView.findViewById(R.id.rc_conversation_date);
            content = itemView.findViewById(R.id.rc_conversation_content);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }
}
