/*
 * Binds a list row for a MessageCluster, a UiMessage that holds several media messages, as a grid
 * of thumbnails with upload and download state, merged quick reactions, a download banner and a
 * short highlight mask. bindClusterContent reuses the grid adapter stored as a GridView tag when
 * the same cluster instance is bound again, then refreshes the load-state view and the download
 * banner. bindStatus turns the numeric state into the sending spinner and the failure warning,
 * then hides read receipts and posts a conversation event for the latest message. The load-state
 * buttons and the download banner set the cluster's State before calling MediaMessageOperator, so
 * the cluster and the views are kept in step by hand.
 */
package app.evmeza;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.event.HolderEvent;
import app.util.CountDownTimer2;
import app.util5.DensityUtils;

import cluster.MediaMessageOperator;
import cluster.MessageCluster;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.ReactionUtils;
import com.qualatec.im.widget.LimitWidthLinearLayout;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.adapter.UserReplyedEmojiAdapter;
import com.qualatec.protocol.model.MediaDirection;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.ActionClickListener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import message.ui.BadgeInfo;

/**
 * Most bind methods cast the UiMessage to MessageCluster, so this provider must only be bound to
 * cluster rows, or a ClassCastException follows.
 */
public class EvmeZaItemProvider
        extends BaseMessageItemProvider<MediaMessageContent> {
    /**
     * Tag for the Logger debug lines in bindExpansion and bindClusterContent.
     */
    private static final String TAG = "EvmeZaUiMessageItemProvider";

    /**
     * The cluster shows no content bubble, bubble progress or bubble warning, but does keep the
     * read state on.
     */
    public EvmeZaItemProvider() {
        bubbleConfig.showContentBubble = false;
        bubbleConfig.showProgress = false;
        bubbleConfig.showReadState = true;
        bubbleConfig.showWarning = false;
    }

    /**
     * Forwards only ACTION_UP to the adapter's item-provider listener as a HolderEvent. It returns
     * true for every action, so the touched view consumes the whole gesture. The adapter must be a
     * MessageListAdapter or the cast throws.
     */
    public static boolean onMediaTouch(BaseAdapter adapter, UiMessage uiMessage, ViewHolder holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(view, new HolderEvent(uiMessage, holder));
        }
        return true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to its
        // parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kit_item_cluster_media_message, viewGroup, false);
        // Only a LimitWidthLinearLayout parent gets the 280dp width cap, converted to pixels for
        // the current density.
        if (viewGroup instanceof LimitWidthLinearLayout) {
            ((LimitWidthLinearLayout) viewGroup).setMaxWidth(DensityUtils.dp2px(280));
        }
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindExpansion(ViewHolder holder, UiMessage message, boolean isRight, BaseAdapter  adapter) {
        // In INFO display mode no reactions are bound, and the reaction list keeps whatever state
        // the previous bind left.
        MessageListAdapter.DisplayMode displayMode = getDisplayMode(holder.getBindingAdapter());
        if (displayMode == MessageListAdapter.DisplayMode.INFO) {
            return;
        }
        // The logged flag is isSecret(), whatever the label says.
        Logger.get().d(TAG, "initQuickActionExpandContent. hasQuickActionEmoji:"+((MessageCluster)message).isSecret());

        // 查找需要加载的表态扩展数据
        final RecyclerView quickActionResult = holder.getView(R.id.rc_message_expansion_result);
        quickActionResult.setVisibility(((MessageCluster)message).isSecret() ? View.VISIBLE : View.GONE);  // 隐藏相关

        //查询快捷表态按钮
        List<BadgeInfo> mergeList = new ArrayList<>();
        // Collects the quick reactions of every message in the cluster into mergeList. Messages
        // with a null or empty expansion map add nothing.
        List<Message> set = ((MessageCluster) message).getAllMessages();
        for(Message msg : set) {
            Map<String, String> expansionMap = msg.getExpansion();
            if (expansionMap != null && !expansionMap.isEmpty()) {
                List<BadgeInfo> list = ReactionUtils.getQuickReactions(expansionMap, msg.getChannelId());
                ReactionUtils.mergeReactionCounts(list, mergeList);
            }
        }

        // Sorting oldest first before the cut means the earliest six reactions are the ones kept.
        ReactionUtils.sortByTimestampAsc(mergeList);
        // Example: with 9 merged badges, the first 6 whose title is not "emoji_more_tag" are kept,
        // and one new "more" badge is appended, giving 7. With exactly 6 badges, nothing is cut
        // and no "more" badge is added.
        if (mergeList.size() > 6) {
            List<BadgeInfo> max6ListTmp = new ArrayList<>();
            for(BadgeInfo badgeInfo : mergeList) {
                String unicodeEmoji = badgeInfo.getTitle();
                if ("emoji_more_tag".equals(unicodeEmoji)) {
                    continue;
                }
                max6ListTmp.add(badgeInfo);
                if (max6ListTmp.size() >= 6) {
                    break;
                }
            }

            mergeList.clear();
            mergeList.addAll(max6ListTmp);
            // The "more" badge carries the cluster's channel id, an empty list and a zero
            // timestamp.
            BadgeInfo moreBadge = new BadgeInfo("emoji_more_tag", message.getMessage().getChannelId(), new ArrayList<>(), 0L);
            mergeList.add(moreBadge);
        }
        // A new adapter and a new horizontal layout manager are set on every bind, and the
        // visibility set above is always replaced here or in the else branch.
        if (!mergeList.isEmpty()) {
            UserReplyedEmojiAdapter replyedEmojiAdapter = new UserReplyedEmojiAdapter(quickActionResult.getContext(), mergeList);
            quickActionResult.setLayoutManager(new LinearLayoutManagerWrapper(holder.getContext(), RecyclerView.HORIZONTAL, false));
            quickActionResult.setAdapter(replyedEmojiAdapter);
            quickActionResult.setVisibility(View.VISIBLE);

            // The list sits below rc_content with a -2dp top margin, so it overlaps the content
            // slightly. Sent rows align it to the content's start edge and received rows to the
            // end edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rc_content);
            layoutParams.setMargins(0, -DensityUtils.dp2px(2), 0, 0);
            if (isRight) {
                layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.rc_content);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.rc_content);
            }
            quickActionResult.setLayoutParams(layoutParams);

            // Touches on the reaction strip go to onMediaTouch, which reports the row to the
            // adapter's listener on release.
            quickActionResult.setOnTouchListener((v, event) ->
                    onMediaTouch(adapter, message, holder, v, event)
            );
        } else {
            quickActionResult.setVisibility(View.GONE);
        }
    }
    @Override
    public void bindReadReceipt(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSender) {
        // Read receipts and the progress view are hidden for clusters. The conversation event is
        // then posted for the cluster's latest message rather than for the message argument.
        holder.setVisibleOrGone(R.id.rc_read_receipt, false);
        holder.setVisibleOrGone(R.id.lav_progress, false);
        holder.setVisibleOrGone(R.id.rc_read_receipt_layout, false);

        Message lastMessage = ((MessageCluster) uiMessage).getLatestMessage();
        postConversationEvent(adapter, uiMessage, lastMessage, isSender);
    }

    /**
     * Clusters show no time icons.
     */
    @Override
    public void bindTimeIcons(ViewHolder holder, UiMessage uiMessage, TextView textView) {

    }

    @Override
    public void bindStatus(ViewHolder holder, UiMessage data, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSender) {
        if (isSender) {
            // 发送的消息
            MessageCluster messageCluster = (MessageCluster)data;
            // The raw int state is compared directly, so totalStatus is just a copy of it.
            int state = data.getState();
            int totalStatus = state;
            bindUploadState(holder, data, messageCluster, totalStatus);

            // States 1, 3 and 4 are still sending (the thumbnails show their progress), so no
            // warning; 2 and 5 show the failure warning, and any other state hides it. The 1, 3, 4
            // set matches the sending set in bindUploadState.
            if (totalStatus == 1 ||
                    totalStatus == 3 ||
                    totalStatus == 4
            ) {
                setWarningVisible(holder, data, false);//由缩略图进度条接管
            } else  {
                boolean isError = (totalStatus == 2 ||
                        totalStatus == 5);
                setWarningVisible(holder, data, isError);
            }
        } else {
            // 接收的消息
            bindSendingState(holder, data, false);
            setWarningVisible(holder, data, false);
        }
        // Read-receipt binding always runs last, after the spinner and the warning are set.
        bindReadReceipt(holder, data, position, adapter, message, config, isSender);
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        return false;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View view,
                                   MediaMessageContent content,
                                   UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // Clusters hide the per-message time view.
        holder.setVisibleOrGone(R.id.rc_content_time, false);

        MessageCluster msgCluster = (MessageCluster) uiMessage;

        GridView gridView = holder.getView(R.id.gv_thumb_list);
        // 根据位置设置不同的对齐
        setGridMargins(gridView, uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue());
        setIndicatorMargin(holder.getView(R.id.cluster_indicator),
                uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue());

        Logger.get().d(TAG, "bindMsgHolder hash:" + uiMessage.hashCode());

        // The GridView carries two tags set by bindGridAdapter: the adapter under rc_content_time
        // and the cluster under gv_thumb_list. The adapter is only reused when the tagged cluster
        // is the same instance (==), and then it is just refreshed; otherwise a new adapter is
        // built.
        Object tag1 = gridView.getTag(R.id.rc_content_time);
        if (tag1 instanceof ClusterGridItemAdapter) {
            Object tag2 = gridView.getTag(R.id.gv_thumb_list);
            if (tag2 instanceof MessageCluster && tag2 == msgCluster) {
                Logger.get().d(TAG, "bindMsgHolder 复用.");
                ((ClusterGridItemAdapter) tag1).notifyDataSetChanged();
            } else {
                bindGridAdapter(holder, msgCluster, gridView);
            }
        } else {
            bindGridAdapter(holder, msgCluster, gridView);
        }

        // 如果外部设置了 loadState状态, 需要紧接着更新显示.
        bindLoadState(holder, msgCluster);

        // 下载信息主动加载
        bindDownloadInfo(holder, msgCluster);
    }

    @Override
    public Spannable buildSummary(Context context, MediaMessageContent content,
                                  Conversation.ConversationType conversationType, String text, String extra) {
        return null;
    }

    /**
     * When downloadCount is above zero, autoDownload is triggered again on every bind. The banner
     * appears only for a DOWNLOAD cluster whose transfer is stopped. A size text of exactly "0KB"
     * hides the size. A count of 2 uses the formatted "items" string; 1, and also 0, use
     * "one_item".
     */
    public final void bindDownloadInfo(ViewHolder holder, MessageCluster msgCluster) {
        if (msgCluster.getDownloadCount() > 0) {
            msgCluster.autoDownload();
        }

        if (msgCluster.getMediaDirection().equals(MediaDirection.DOWNLOAD)
                && UiMessageUtil.isTransferStopped(msgCluster.getState())) {
            holder.setVisibleOrGone(R.id.download_info, true);
            if (msgCluster.getTotalSizeText().equals("0KB")) {
                holder.setVisibleOrGone(R.id.tv_size, false);
            } else {
                holder.setVisibleOrGone(R.id.tv_size, true);
                holder.setText3(R.id.tv_size, msgCluster.getTotalSizeText());
            }
            if (msgCluster.getDownloadCount() > 1) {
                holder.setText3(R.id.tv_count, holder.getContext().getString(R.string.items, msgCluster.getDownloadCount()));
            } else {
                holder.setText3(R.id.tv_count, holder.getContext().getString(R.string.one_item));
            }
            RelativeLayout rl_download = holder.getView(R.id.download_info);
            // The click listener is replaced on each bind, so it always captures the current
            // cluster and holder.
            rl_download.setOnClickListener(v -> onDownloadClick(rl_download, msgCluster, holder, v));
        } else {
            holder.setVisibleOrGone(R.id.download_info, false);
        }
    }
    public final void bindLoadState(ViewHolder holder, MessageCluster msgCluster) {
        ImgVideoLoadStateView loadStateView = holder.getView(R.id.ivl_state_view);

        // The load-state view is sized to 60dp in pixels.
        loadStateView.setViewSize(DensityUtils.dp2px(60));

        // Load type 0 for UPLOAD and 1 for any other direction.
        loadStateView.setLoadType(msgCluster.getMediaDirection().equals(MediaDirection.UPLOAD) ? 0:1);
        // The view is hidden on SUCCESS, and also for a stopped download, where the download
        // banner takes its place. START and PROGRESS show progress via getProgress2. Any other
        // state goes to setLoadState unchanged.
        if (msgCluster.getState() == State.SUCCESS
                || (UiMessageUtil.isTransferStopped(msgCluster.getState())
                  && msgCluster.getMediaDirection().equals(MediaDirection.DOWNLOAD) )
        ) {
            loadStateView.setViewVisible(false);
        }else if (msgCluster.getState() == State.PROGRESS
                || msgCluster.getState() == State.START) {
            loadStateView.updateLoadState(msgCluster.getState(), msgCluster.getProgress2());
        } else {
            loadStateView.setLoadState(msgCluster.getState());
        }

        // A new listener is set on each bind. Each callback first sets the cluster state, then the
        // view (3 when paused, 2 when running), then calls the operator. A paused download does
        // not force the view visible here.
        loadStateView.setActionClickListener(new ActionClickListener() {
            @Override
            public void onPauseUpload() {
                msgCluster.setState(State.CANCEL);
                loadStateView.setLoadState(3);
                // A paused upload keeps the view visible, as a paused download does.
                loadStateView.setViewVisible(true);

                MediaMessageOperator.MediaOperationHandler.pauseUpload(msgCluster);
            }

            @Override
            public void onResumeUpload() {
                msgCluster.setState(State.PROGRESS);
                loadStateView.setLoadState(2);
                MediaMessageOperator.MediaOperationHandler.resumeUpload(msgCluster);
            }

            @Override
            public void onStartDownload() {
                msgCluster.setState(State.PROGRESS);
                loadStateView.setLoadState(2);
                MediaMessageOperator.MediaOperationHandler.startDownload(msgCluster);
            }

            @Override
            public void onPauseDownload() {
                msgCluster.setState(State.CANCEL);
                loadStateView.setLoadState(3);
                MediaMessageOperator.MediaOperationHandler.pauseDownload(msgCluster);
            }
        });
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, MediaMessageContent content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    public final void setIndicatorMargin(TextView indicator, boolean isOwner) {
        // The parent must be a RelativeLayout for this cast. The margin is changed on the existing
        // params object, so it applies on the next layout pass.
        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        if (isOwner) {
            // Own messages get an 8dp start margin and other messages 12dp.
            params.setMarginStart(DensityUtils.dp2px(8f));
        } else {
            params.setMarginStart(DensityUtils.dp2px(12f));
        }
    }
    public final void setGridMargins(GridView gridView, boolean isOwner) {
        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
        // The 4dp and 8dp margins are mirrored: own messages get start 4dp and end 8dp, others
        // start 8dp and end 4dp.
        int lp4 = DensityUtils.dp2px(4f);
        int lp8 = DensityUtils.dp2px(8f);
        // 判断是否是本人发送的消息
        if (isOwner) {
            params.setMarginStart(lp4);
            params.setMarginEnd(lp8);
        } else {
            params.setMarginStart(lp8);
            params.setMarginEnd(lp4);
        }
    }

    @SensorsDataInstrumented
    public final void onDownloadClick(RelativeLayout rl_download, MessageCluster msgCluster, ViewHolder holder, View view) {
        rl_download.setVisibility(View.GONE);
        msgCluster.setState(State.PROGRESS);
        MediaMessageOperator.MediaOperationHandler.startDownload(msgCluster);
        holder.getView(R.id.ivl_state_view).setVisibility(View.VISIBLE);
        bindLoadState(holder, msgCluster);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void bindGridAdapter(ViewHolder holder, MessageCluster msgCluster, GridView gridView) {
        // Records the adapter and the cluster as tags, for the reuse check in bindClusterContent.
        ClusterGridItemAdapter itemAdapter = new ClusterGridItemAdapter(msgCluster, holder);
        gridView.setAdapter(itemAdapter);
        gridView.setTag(R.id.rc_content_time, itemAdapter);
        gridView.setTag(R.id.gv_thumb_list, msgCluster);
    }

    /**
     * 根据媒体方向更新发送中的状态显示
     */
    public final void bindUploadState(ViewHolder holder,  UiMessage uiMessage, MessageCluster msgCluster, int status) {
        // For UPLOAD, the spinner shows in states 1, 3 and 4. For any other direction, it depends
        // only on hasUploadPending.
        if (msgCluster.getMediaDirection().equals(MediaDirection.UPLOAD)) {
            bindSendingState(holder, uiMessage,(status == 1 || status == 3 || status == 4));
        } else {
            boolean isProcessing = msgCluster.hasUploadPending();
            bindSendingState(holder, uiMessage, isProcessing);
        }
    }

    /** The row's sending spinner, shown while the cluster's uploads are under way. */
    public final void bindSendingState(ViewHolder holder, UiMessage uiMessage, boolean sending) {
        setProgressAnimation(holder, sending);
    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int position,
                                   BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSender) {
        // The mask copies the grid's measured size, which is 0 if the grid has not been measured
        // yet. Its width adds 30 raw pixels, not dp.
        if (uiMessage.isHighLight()) {
            GridView gridView = holder.getView(R.id.gv_thumb_list);
            int width = gridView.getMeasuredWidth();
            int height = gridView.getMeasuredHeight();

            ImageView imageView = holder.getView(R.id.rc_cluster_mask);
            imageView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width + 30;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setImageResource(isSender ?
                    R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);


            // The timer's finish callback clears the highlight flag and hides the mask, so the
            // highlight shows once; onTick does nothing.
            new CountDownTimer2(1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    uiMessage.setHighLight(false);
                    holder.setVisibleOrGone(R.id.rc_cluster_mask, false);
                }
            }.start();
        }
    }
}
