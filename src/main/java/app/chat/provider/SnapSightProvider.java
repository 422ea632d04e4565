/*
 * Renders self-destructing video messages. It decides which overlays are visible for received and
 * sent videos: media info, countdown, progress, load-state view and video tag. It also wires the
 * media-info callbacks to pause or resume downloads, builds the summary text, and opens the viewer
 * on tap. Both binding paths take an isMediaCached flag from their caller, and their listeners
 * keep that value as it was at bind time. Sent videos are routed by send status to the show*
 * helpers, which set numeric load states on the ImgVideoLoadStateView.
 */
package app.chat.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.markdown.MarkdownRenderer;
import app.chat.util2.MessageUtils;
import router.ConversationRouter;
import app.util5.MediaUtils;
import voiceplayer.AudioPlayerManager;
import ui.display.PageListener;

import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

/**
 * 阅后即焚视频渲染 Provider。
 */
public class SnapSightProvider extends BaseSnapMediaItemProvider<BeemSnapSightMessage> {

    /**
     * Same bubble setup as the image provider: portrait and content bubble shown, read state
     * hidden.
     */
    public SnapSightProvider() {
        bubbleConfig.showPortrait = true;
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showReadState = false;
    }

    @Override
    public boolean isMediaCached(ViewHolder holder, UiMessage uiMessage) {
        // A message that is not a snap video is never treated as cached. For a snap video, the
        // local file must have a length above zero.
        if (!(uiMessage.getMessage().getContent() instanceof BeemSnapSightMessage)) return false;
        Uri uri = MediaDownloadHelper.getLocalUri(uiMessage.getMessage());
        return MediaUtils.getFileLength(holder.getContext(), uri) > 0;
    }

    @Override
    public void bindReceivedLoadState(
            ViewHolder holder,
            UiMessage uiMessage,
            boolean isMediaCached,
            ImgVideoLoadStateView stateView,
            BaseAdapter<UiMessage> adapter) {
        // Media info and the progress view start visible. The generic load-state view is hidden
        // because the received path never uses it.
        holder.setVisibleOrGone(R.id.media_info, true);
        holder.setVisibleOrGone(R.id.rc_snap_media_progress, true);
        stateView.setVisibility(View.GONE);

        MediaInfoView mediaInfoView = (MediaInfoView) holder.getView(R.id.media_info);
        // The media info is refreshed from the message before the cached check decides its final
        // visibility.
        mediaInfoView.updateByMessage(uiMessage, isMediaCached);
        // A cached video hides the media info and shows the countdown. An uncached video shows the
        // media info and hides the countdown.
        if (isMediaCached) {
            holder.setVisibleOrGone(R.id.media_info, false);
            holder.setVisibleOrGone(R.id.rc_snap_media_countdown, true);
        } else {
            holder.setVisibleOrGone(R.id.media_info, true);
            holder.setVisibleOrGone(R.id.rc_snap_media_countdown, false);
        }
        // Both callbacks capture holder, adapter and the isMediaCached value from this bind. A
        // change in cache state is only seen after the item is bound again.
        mediaInfoView.setMediaActionListener(new PageListener() {
            @Override
            public void onPageShown() {
                // The content is cast at callback time, so the message must still hold a snap
                // video when the page is shown. The tracker is told the download stopped right
                // after startPausedDownload.
                startPausedDownload(
                        (BeemSnapSightMessage) uiMessage.getMessage().getContent(),
                        uiMessage,
                        adapter
                );
                ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage);
            }

            @Override
            public void onPageHidden() {
                // The last argument is always true on this path.
                autoDownloadIfAllowed(uiMessage, (BeemSnapSightMessage) uiMessage.getMessage().getContent(), holder, adapter, isMediaCached, true);
            }
        });
    }

    @Override
    public void bindSentLoadState(
            ViewHolder holder,
            UiMessage uiMessage,
            boolean isMediaCached,
            ImgVideoLoadStateView stateView,
            BaseAdapter<UiMessage> adapter) {
        Message.SentStatus status = uiMessage.getMessage().getSentStatus();
        int progress = uiMessage.getProgress();
        // Only progress strictly between 0 and 100 hides the video tag. For example, 40 hides it,
        // while 0 or 100 leave it as it was.
        if (progress > 0 && progress < 100) {
            holder.setVisibleOrGone(R.id.rc_sight_tag, false);
        }
        // The cast requires the message content to be a SightMessage. The same object is later
        // passed to the show* helpers and to the download calls.
        SightMessage content = (SightMessage) uiMessage.getMessage().getContent();
        // A received message reaching the sent binder gets the same media-info and countdown
        // handling as bindReceivedLoadState. Here the state view is hidden through its id, and the
        // method returns before the status switch.
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            MessageItemUtils.logMessageDownloadState("SightMessageItemProvide", "receive video", uiMessage, isMediaCached);
            holder.setVisibleOrGone(R.id.ivl_state_view, false);
            holder.setVisibleOrGone(R.id.media_info, true);
            MediaInfoView mediaInfoView = (MediaInfoView) holder.getView(R.id.media_info);
            mediaInfoView.updateByMessage(uiMessage, isMediaCached);
            if (isMediaCached) {
                holder.setVisibleOrGone(R.id.media_info, false);
                holder.setVisibleOrGone(R.id.rc_snap_media_countdown, true);
            } else {
                holder.setVisibleOrGone(R.id.media_info, true);
                holder.setVisibleOrGone(R.id.rc_snap_media_countdown, false);
            }
            mediaInfoView.setMediaActionListener(new PageListener() {
                @Override
                public void onPageShown() {
                    startPausedDownload(content, uiMessage, adapter);
                    ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage);
                }

                @Override
                public void onPageHidden() {
                    autoDownloadIfAllowed(uiMessage, content, holder, adapter, isMediaCached, true);
                }
            });
            return;
        }

        MessageItemUtils.logMessageDownloadState("SightMessageItemProvide", "send video", uiMessage, isMediaCached);
        int loadState = uiMessage.getState();
        // Outgoing videos hide the tag and the progress view first. The status helpers below may
        // show them again, for example showSentMedia for cached media or showDefaultState.
        holder.setVisibleOrGone(R.id.rc_sight_tag, false);
        holder.setVisibleOrGone(R.id.rc_snap_media_progress, false);
        // READ, RECEIVED and SENT share the delivered path. CANCELED shows paused, FAILED shows
        // failure, SENDING shows progress, and any other status gets the default state.
        switch (status) {
            case READ:
            case RECEIVED:
            case SENT:
                showSentMedia(holder, uiMessage, content, adapter, isMediaCached, stateView);
                break;
            case CANCELED:
                showPausedState(holder, stateView);
                break;
            case FAILED:
                showFailedLoad(holder, uiMessage, progress, stateView);
                break;
            case SENDING:
                showSendingProgress(holder, uiMessage, progress, stateView, loadState);
                break;
            default:
                showDefaultState(holder, stateView);
                break;
        }
    }

    /**
     * Decides between starting or resuming a download and pausing one, based on the message's
     * current state value.
     */
    public final void handleStateClick(
            ViewHolder holder,
            SightMessage content,
            UiMessage uiMessage,
            boolean isMediaCached,
            BaseAdapter<UiMessage> adapter) {
        // SUCCESS with a null or empty local path is handled like a video that was never
        // downloaded, so it goes to autoDownloadIfAllowed along with NORMAL, PAUSE, CANCEL and
        // ERROR.
        if ((uiMessage.getState() == State.SUCCESS
                && (content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString())))
                || uiMessage.getState() == State.NORMAL
                || uiMessage.getState() == State.PAUSE
                || uiMessage.getState() == State.CANCEL
                || uiMessage.getState() == State.ERROR) {
            autoDownloadIfAllowed(uiMessage, content, holder, adapter, isMediaCached, true);
            return;
        }
        // START and PROGRESS mean a transfer is running, so it is paused. SUCCESS with a local
        // path matches neither branch and does nothing.
        if (uiMessage.getState() == State.START
                || uiMessage.getState() == State.PROGRESS) {
            startPausedDownload(content, uiMessage, adapter);
        }
    }

    /**
     * Shows the video tag and sets load state 6, the same value showSentMedia uses for cached
     * media.
     */
    public static void showDefaultState(ViewHolder holder, ImgVideoLoadStateView stateView) {
        holder.setVisibleOrGone(R.id.rc_sight_tag, true);
        stateView.setLoadState(6);
    }

    public final void showFailedLoad(ViewHolder holder, UiMessage uiMessage, int progress, ImgVideoLoadStateView stateView) {
        holder.setVisibleOrGone(R.id.media_info, false);
        // A resending message shows state 2 with the current progress, for example (2, 35).
        // Otherwise it shows state 1 with progress reset to 0.
        if (isResending(uiMessage)) {
            stateView.updateLoadState(2, progress);
        } else {
            stateView.updateLoadState(1, 0);
        }
    }

    /**
     * Hides the media info and shows state 3 with zero progress.
     */
    public static void showPausedState(ViewHolder holder, ImgVideoLoadStateView stateView) {
        holder.setVisibleOrGone(R.id.media_info, false);
        stateView.updateLoadState(3, 0);
    }

    public final void showSentMedia(ViewHolder holder, UiMessage uiMessage, SightMessage content, BaseAdapter<UiMessage> adapter, boolean isMediaCached, ImgVideoLoadStateView stateView) {
        // Cached media needs no download controls: media info is hidden, state 6 is set, the
        // progress view is shown, and the method returns.
        if (isMediaCached) {
            holder.setVisibleOrGone(R.id.media_info, false);
            stateView.setLoadState(6);
            holder.setVisibleOrGone(R.id.rc_snap_media_progress, true);
            return;
        }
        // Uncached media hides the state view and uses the media info instead. It is updated with
        // a hard-coded false cache flag.
        stateView.setViewVisible(false);
        holder.setVisibleOrGone(R.id.media_info, true);
        MediaInfoView mediaInfoView = (MediaInfoView) holder.getView(R.id.media_info);
        mediaInfoView.updateByMessage(uiMessage, false);
        // Both callbacks log different text but call the same handleStateClick, which chooses
        // between pause and resume from the message state.
        mediaInfoView.setMediaActionListener(new PageListener() {
            @Override
            public void onPageShown() {
                MessageItemUtils.logMessageState("SightMessageItemProvide", "click pause download", uiMessage);
                handleStateClick(holder, content, uiMessage, isMediaCached, adapter);
            }

            @Override
            public void onPageHidden() {
                MessageItemUtils.logMessageState("SightMessageItemProvide", "click continue download", uiMessage);
                handleStateClick(holder, content, uiMessage, isMediaCached, adapter);
            }
        });
    }

    public final void showSendingProgress(ViewHolder holder, UiMessage uiMessage, int progress, ImgVideoLoadStateView stateView, int loadState) {
        holder.setVisibleOrGone(R.id.media_info, false);
        // Load state 1 becomes 2 when the message is being resent. Otherwise 1 is set as is.
        if (loadState == 1) {
            if (isResending(uiMessage)) {
                stateView.setLoadState(2);
            } else {
                stateView.setLoadState(loadState);
            }
            return;
        }
        // States 3 and 4 are shown unchanged, with no progress value.
        if (loadState == 3
                || loadState == 4) {
            stateView.setLoadState(loadState);
            return;
        }
        // State 2 with progress below 100 shows the progress, for example (2, 60).
        if (loadState == 2 && progress < 100) {
            stateView.updateLoadState(loadState, progress);
            return;
        }
        // Every other case ends here: the tag is shown and the raw load state is set. Examples are
        // state 2 at progress 100, or values such as 0 or 5.
        holder.setVisibleOrGone(R.id.rc_sight_tag, true);
        stateView.setLoadState(loadState);
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, BeemSnapSightMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The click is tracked before any check, so it is counted even when the method returns
        // false.
        AnalyticsTracker.getInstance().getTracker().track("VideoClick");
        if (content == null) return false;
        // Same gates as the image provider: content present, sent status value not below SENT's,
        // and local file cached.
        if (uiMessage.getMessage().getSentStatus().getValue() < Message.SentStatus.SENT.getValue()) {
            return false;
        }
        if (!isMediaCached(holder, uiMessage)) {
            return false;
        }
        // Any running audio playback is paused before the video viewer opens.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().pausePlayback();
        }
        View recyclerView = adapter.getRecyclerView();
        View recyclerParent = (View) recyclerView.getParent();
        View imageView = holder.itemView.findViewById(R.id.layout_snap_media_container);
        // PINNED display mode passes a null anchor. The boolean after it is true when the list is
        // at least as tall as its parent.
        boolean isFull = getDisplayMode(adapter) == MessageListAdapter.DisplayMode.PINNED;
        ConversationRouter.openSnapMedia(
                imageView.getContext(),
                uiMessage.getMessage(),
                isFull ? null : imageView,
                recyclerView.getHeight() >= recyclerParent.getHeight(),
                position
        );
        // The superclass result is ignored; once the checks pass, the method always returns true.
        super.canShowMenu(holder, content, uiMessage, position, adapter);
        return true;
    }

    @Override
    public Spannable buildSummary(Context context, BeemSnapSightMessage content, Conversation.ConversationType conversationType, String targetId, String pushId) {
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        String text = MessageUtils.getMediaCommentText(content, extraModel);
        // An empty caption gives just the localized label, with no trailing space. A non-empty
        // caption first has its mentions converted from the content's mention info and extra, then
        // is markdown-rendered and placed after the label and one space.
        if (TextUtils.isEmpty(text)) {
            text = "" + context.getString(R.string.self_destruct_video);
        } else {
            text = MessageContentConvert.convertMessageContent(text, content.getMentionedInfo(), content.getExtra());
            // Falls back to markdown version 0 when the extra JSON does not parse to a model.
            int mdVer = extraModel == null ? 0 : extraModel.getMdVer();
            String summary = MarkdownRenderer.INSTANCE.renderToString(text, mdVer);
            text = context.getString(R.string.self_destruct_video) + " " + summary;
        }
        return ConversationSummaryUtils.buildEmojiSummary(
                context,
                ConversationSummaryUtils.EmojiType.EMOJI_SNAP,
                text
        );
    }

    @Override
    public String getImageData(BeemSnapSightMessage content) {
        return content.getBase64();
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        return content instanceof BeemSnapSightMessage;
    }
}
