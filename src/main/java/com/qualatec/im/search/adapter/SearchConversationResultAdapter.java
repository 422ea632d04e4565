/*
 * Binds conversation search results into a RecyclerView. Each row is either a trailing end marker
 * or a conversation hit, chosen by whether the model is a SearchEndModel. For a conversation with
 * exactly one match, buildSummary turns the latest message into plain text, and the bind step
 * highlights the filter in it and shows the sent time. For any other match count the row shows a
 * count string with the number highlighted. Each row also gets an encryption icon, a team tag and
 * a portrait chosen by conversation type and robot status. Clicks go through onItemClick to the
 * inherited listener and then to analytics tracking.
 */
package com.qualatec.im.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchResultEndViewHolder;
import com.qualatec.im.search.SearchViewModel;
import com.qualatec.im.search.model.SearchConversationModel;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.markdown.MarkdownRenderer;
import app.search.broadcast.SearchEndModel;
import app.channelinfo.DisplayTextUtils;
import app.robot.RobotInfoCache;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.FileMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import service.AppServiceHolder;

import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * Uses context, dataList, typeItem, typeEnd and itemClickListener inherited from
 * BaseSearchResultAdapter.
 */
public class SearchConversationResultAdapter extends BaseSearchResultAdapter<SearchModel<?>, RecyclerView.ViewHolder> {

    public SearchConversationResultAdapter(Context context, ArrayList<SearchModel<?>> dataList, int type) {
        super(context, dataList, type);
    }

    public SearchConversationResultAdapter(Context context, ArrayList<SearchModel<?>> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // getDataList returns the same list that onBindViewHolder reads, so the view type and the
        // bound model agree for a position.
        SearchModel<?> model = getDataList().get(position);
        if (model instanceof SearchEndModel) {
            return typeEnd;
        } else {
            return typeItem;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Despite its name, the second parameter carries the view type from getItemViewType. Any
        // value other than typeEnd inflates a conversation row.
        if (position == typeEnd) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_search_result_end, viewGroup, false);
            return new SearchResultEndViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_conversation, viewGroup, false);
            return new ConversationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a position past the current list size; such a row keeps whatever it
        // showed before.
        if (position >= dataList.size()) {
            return;
        }
        if (holder instanceof ConversationViewHolder) {
            // The cast assumes every item that is not an end marker is a SearchConversationModel.
            // A model whose bean is null leaves the reused holder's old content in place.
            SearchConversationModel model = (SearchConversationModel) dataList.get(position);
            if (model.getBean() == null) {
                return;
            }
            ConversationViewHolder conversationViewHolder = (ConversationViewHolder) holder;

            SearchConversationResult bean = model.getBean();
            // Exactly one match shows the message summary with the filter highlighted. Zero or
            // several matches take the count branch.
            if (bean.getMatchCount() == 1) {
                String filter = model.getFilter();
                String text = buildSummary(bean, filter);
                SpannableString spannableString = new SpannableString(text);
                // Both strings are upper-cased, so the match ignores case, and only the first
                // occurrence is colored. For example, text "Hello World" with filter "wor" gives
                // index 6 and a span from 6 to 9.
                int index = text.toUpperCase().indexOf(filter.toUpperCase());
                if (index != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_message_item_high_light_color)), index, index + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                conversationViewHolder.contentView.setText(spannableString);

                // The time comes from the conversation's sentTime and is formatted with the row's
                // own context.
                String time = DisplayTextUtils.formatMessageTime(model.getBean().getConversation().getSentTime(), conversationViewHolder.itemView.getContext());
                conversationViewHolder.dateView.setText(time);
            } else {
                // The count is formatted into a string resource and then searched for as text. For
                // example, a count of 12 colors the first "12" found in the formatted string.
                String template = context.getString(R.string.app_filter_message_count, bean.getMatchCount());
                String target = String.valueOf(bean.getMatchCount());
                int index = template.toUpperCase().indexOf(target.toUpperCase());
                SpannableString spannableString = new SpannableString(template);
                if (index != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_message_item_high_light_color)), index, index + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    conversationViewHolder.contentView.setText(spannableString);
                } else {
                    conversationViewHolder.contentView.setText(spannableString);
                }
                // The date is cleared so a reused holder does not keep the time from an earlier
                // single-match row.
                conversationViewHolder.dateView.setText("");
            }

            // 端到端加密会话
            if (model.getBean().getConversation().getConversationType().equals(Conversation.ConversationType.E2EE)) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
                // set explicitly from its intrinsic size.
                Drawable drawable = ResourceUtils.getDrawableOrEmpty(context, R.drawable.search_secret_conversation_icon);
                if (drawable == null) return;
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                conversationViewHolder.titleView.setCompoundDrawablePadding(DensityUtils.dp2px(3.0F));
                // In right-to-left layouts the icon goes on the right, so it still comes before
                // the title in reading order.
                if (ResourceUtils.isRtlLayout()) {
                    conversationViewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
                } else {
                    conversationViewHolder.titleView.setCompoundDrawables(drawable, null, null, null);
                }
            } else {
                // 复用的视图可能仍带有加密图标
                conversationViewHolder.titleView.setCompoundDrawables(null, null, null, null);
            }

            // 设置会话名称
            conversationViewHolder.titleView.setText(model.getName());
            // The tag is hidden when the short name is null or empty, but its text is set either
            // way.
            conversationViewHolder.orgShortNameView.setVisibility(TextUtils.isEmpty(model.getOrgShortName()) ? View.GONE : View.VISIBLE);
            conversationViewHolder.orgShortNameView.setText(context.getString(R.string.beem_string_search_team_tag, model.getOrgShortName()));

            // 获取缓存的机器人的信息
            RobotInfoCache cache = RobotInfoCache.getInstance();
            // Portrait order: group conversations use the URL with the group placeholder.
            // Non-robot conversations use the URL when it is available, else the broadcast-list
            // image, else a generated avatar. Robot conversations, detected by object name or
            // target id, use the URL with the robot placeholder.
            if (model.getBean().getConversation().getConversationType() == Conversation.ConversationType.GROUP) {
                Glide.with(context).load(model.getPortraitUrl())
                        .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                        .into(conversationViewHolder.portraitView);
            } else if (!cache.isRobotMsgObjName(model.getBean().getConversation().getObjectName()) && !cache.isRobotId(model.getBean().getConversation().getTargetId())) { // 非机器人消息
                if (CommonUserInfoUtils.isPortraitAvailable(model.getPortraitUrl(), model.getBean().getConversation().getConversationType())) {
                    Glide.with(context).load(model.getPortraitUrl())
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(conversationViewHolder.portraitView);
                } else if (model.getBean().getConversation().getConversationType() == Conversation.ConversationType.BROADCAST_LIST) {
                    // 设置默认的头像
                    conversationViewHolder.portraitView.setImageResource(R.drawable.beem_broadcast_conversation_portrait);
                } else {
                    // 系统默认头像
                    Bitmap bitmap = AvatarUtils.createDefaultAvatar(model.getBean().getConversation().getTargetId(), model.getName().toString());
                    // The generated avatar is built from the target id and the name, then loaded
                    // through Glide. Because it goes through Glide like the other branches, it
                    // replaces any earlier request on this ImageView.
                    Glide.with(context).load(bitmap)
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(conversationViewHolder.portraitView);
                }
            } else { // 机器人消息加载专属头像图片
                Glide.with(context).load(model.getPortraitUrl())
                        .placeholder(R.mipmap.ic_robot_photo)
                        .into(conversationViewHolder.portraitView);
            }

            // The listener is reset on every bind. The holder is passed in and its position is
            // read only at click time, so the click follows later moves of the row.
            conversationViewHolder.itemLayout.setOnClickListener(v -> onItemClick(conversationViewHolder, v));
        }
    }

    /**
     * Picks the summary by the latest message's class, checked in order; any other type, including
     * a null message, gives an empty string. ellipsizeStart receives the position of filter found
     * ignoring case, which is -1 when filter does not appear.
     */
    public final String buildSummary(SearchConversationResult bean, String filter) {
        String summary;

        Conversation conversation = bean.getConversation();
        if (bean.getConversation().getLatestMessage() instanceof TextMessage) {
            TextMessage content = (TextMessage) bean.getConversation().getLatestMessage();
            ExtraModel extra = MessageExtraUtils.fromJson(content.getExtra());
            // The text is first filtered by SearchViewModel for the conversation type. It is then
            // rendered from markdown at the version stored in the extra JSON, or version 0 when no
            // extra is parsed.
            summary = MarkdownRenderer.INSTANCE.renderToString(SearchViewModel.textMessageFilter(content, bean.getConversation().getConversationType()), extra != null ? extra.getMdVer() : 0);
        } else if (bean.getConversation().getLatestMessage() instanceof ReferenceMessage) {
            // 适配引用消息
            ReferenceMessage content = (ReferenceMessage) bean.getConversation().getLatestMessage();
            String jsonExtra = ((ReferenceMessage) bean.getConversation().getLatestMessage()).getExtra();
            ExtraModel extra = MessageExtraUtils.fromJson(jsonExtra);
            // Reference messages render their edit text the same way, then pass through
            // MessageContentConvert with the mention info and the raw extra JSON.
            summary = MessageContentConvert.convertMessageContent(MarkdownRenderer.INSTANCE.renderToString(content.getEditSendText(), extra != null ? extra.getMdVer() : 0),
                    content.getMentionedInfo(), jsonExtra);
        } else if (bean.getConversation().getLatestMessage() instanceof FileMessage) {
            // 融云文件消息
            FileMessage content = (FileMessage) bean.getConversation().getLatestMessage();
            String name = content.getName();
            // The summary is a fixed prefix followed by the file-summary string resource formatted
            // with the file name.
            summary = "\uD83D\uDCC1" + String.format(context.getString(R.string.rc_conversation_summary_content_file), name);
        } else if (bean.getConversation().getLatestMessage() instanceof BeemShareFileMessage) {
            summary = ((BeemShareFileMessage) bean.getConversation().getLatestMessage()).getName();
        } else if (bean.getConversation().getLatestMessage() instanceof BeemDocsFileMessage) {
            summary = ((BeemDocsFileMessage) bean.getConversation().getLatestMessage()).getName();
        } else if (bean.getConversation().getLatestMessage() instanceof BeemRobotGlobalMessage) {
            // Robot global messages take their summary from the app service, which also receives
            // the conversation.
            summary = AppServiceHolder.getInstance().getMessageSummary(context, conversation.getLatestMessage(), conversation).toString();
        } else {
            summary = "";
        }

        return DisplayTextUtils.ellipsizeStart(summary, summary.toUpperCase().indexOf(filter.toUpperCase()));
    }

    /**
     * 更新适配器数据
     */
    @Override
    public void setDataList(List<SearchModel<?>> data) {
        // The given list is kept by reference, so the caller's later changes to it show here. The
        // full notify rebinds every visible row.
        this.dataList = data;
        notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    public final void onItemClick(ConversationViewHolder holder, View v) {
        // Clicks are tracked even when no listener is set. The listener gets the item layout and
        // the absolute adapter position.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.itemLayout, holder.getAbsoluteAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public List<SearchModel<?>> getDataList() {
        return dataList;
    }

    /**
     * Row views are looked up by id once, when the holder is created, so binding does no lookups.
     */
    public static class ConversationViewHolder extends RecyclerView.ViewHolder {

        public ImageView portraitView;

        public TextView titleView;
        public TextView orgShortNameView;
        public TextView dateView;
        public TextView contentView;

        public RelativeLayout itemLayout;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            portraitView = itemView.findViewById(R.id.rc_conversation_portrait);
            titleView = itemView.findViewById(R.id.rc_conversation_title);
            orgShortNameView = itemView.findViewById(R.id.rc_conversation_org_short_name);
            dateView = itemView.findViewById(R.id.rc_conversation_date);
            contentView = itemView.findViewById(R.id.rc_conversation_content);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }
}
