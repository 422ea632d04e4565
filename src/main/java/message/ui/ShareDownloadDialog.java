/*
 * Shows a modal progress dialog while a media message is downloaded for sharing. onCreate inflates
 * the layout, builds the download callback, binds the views and then starts a download: messages
 * whose id is not positive go through reDownloadFile, which pauses by UID and then calls
 * downloadMediaFile3, and the others go through reDownload, which pauses the message download and
 * then calls downloadMessage. Each callback writes the shared state field and posts updateViews to
 * the UI thread. On success while showing, the callback posts the UiMessage or the Message to a
 * LiveDataBus channel, detaches itself and dismisses. cancel() and the cancel button detach the
 * callback by message id, and retry acts only after an error or a cancel.
 */
package message.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.message.callback.MessageSendCallback;
import app.util.Logger2;
import app.util5.NetworkUtils;
import app.util5.TaskExecutor;
import app.imagedownload.MediaPreviewDownloadManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.CircleProgressBar;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.DimUtils;

import bus.LiveDataBus;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

/**
 * 分享下载圈圈
 **/

public class ShareDownloadDialog extends Dialog {

    public static final String TAG = "b";
    public CircleProgressBar progressBar;
    public TextView cancelBtn;
    public TextView retryBtn;
    public TextView progressTxt;
    public ImageView errorIcon, successIcon;

    public Context context;

    public UiMessage uiMessage;
    public Message message;

    /**
     * Current download phase, written by the callbacks and the download paths and read by
     * onRetryClick; updateViews has no case for STATE_START, so that value alone changes no views.
     */
    public int state = STATE_START;

    /**
     * Stays null until initCallback runs in onCreate; the download paths start nothing while it is
     * null, and cancel() then skips detaching.
     */
    public MessageSendCallback downloadCallback;

    private static final int STATE_START = 0;
    private static final int STATE_PROGRESS = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_SUCCESS = 3;
    /**
     * updateViews draws STATE_CANCELED and STATE_ERROR the same way, and both are the only states
     * in which retry acts.
     */
    private static final int STATE_CANCELED = 5;

    /**
     * message is the optional UiMessage wrapper and contentMessage is the Message that is actually
     * downloaded; no views or downloads are touched until onCreate.
     */
    public ShareDownloadDialog(@NonNull Context context, UiMessage message, Message contentMessage) {
        super(context, com.qualatec.baselib.R.style.BaseLib_BaseDialog);
        this.context = context;
        this.uiMessage = message;
        this.message = contentMessage;
    }

    public int getState() {
        return state;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Must run before any download path, because those paths start a download only when
     * downloadCallback is non-null.
     */
    public final void initCallback() {
        downloadCallback = new MessageSendCallback() {

            @Override
            public void onSuccess(Message message) {
                Logger.get().d(TAG, "mediaPreviewDownloadCallBack onSuccess");
                // State is recorded even when the dialog is no longer showing, but then nothing is
                // drawn, posted, detached or dismissed.
                state = STATE_SUCCESS;
                if (isShowing()) {
                    TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable reads the state field when it runs, not when it is
                            // posted, so it draws whatever state the latest callback left.
                            updateViews(state, 100);
                        }
                    });
                    // The UiMessage wins: when present it goes to SHARE_TO_OTHER, otherwise the
                    // Message passed to onSuccess goes to SHARE_TO_OTHER_MediaPreview.
                    if (uiMessage != null) {
                        Logger.get().d(TAG, "" + ((MediaMessageContent) message.getContent()).getLocalPath());
                        LiveDataBus.get().with("SHARE_TO_OTHER").post(uiMessage);
                    } else if (message != null) {
                        LiveDataBus.get().with("SHARE_TO_OTHER_MediaPreview").post(message);
                    }
                    // Detaches by the dialog's own message id, the same message the download paths
                    // registered the callback with.
                    MediaPreviewDownloadManager.getInstance().removeDownloadListener(ShareDownloadDialog.this.message.getMessageId(), ShareDownloadDialog.this.downloadCallback);
                    dismiss();
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                Logger.get().d(TAG, "mediaPreviewDownloadCallBack onProgress    i=" + i);
                state = STATE_PROGRESS;
                if (uiMessage != null) {
                    // Progress is mirrored into the UiMessage so that its holder sees the same
                    // percentage as the dialog.
                    uiMessage.setProgress(i);
                }
                TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateViews(state, i);
                    }
                });
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                Logger.get().d(TAG, "mediaPreviewDownloadCallBack onError    errorCode=" + errorCode);
                state = STATE_ERROR;
                if (uiMessage != null) {
                    // An error marks the UiMessage ERROR and sets its force-refresh flag; the
                    // dialog itself stays open so the user can retry.
                    uiMessage.setState(State.ERROR);
                    uiMessage.setForceRefresh(true);
                }
                TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateViews(state, 0);
                    }
                });
            }

            @Override
            public void onCancel(Message messages) {
                Logger.get().d(TAG, "downloadMediaMessageCallback onCanceled  onCanceled");
                state = STATE_CANCELED;
                if (uiMessage != null) {
                    // A cancel from the download manager marks the UiMessage CANCEL, and
                    // updateViews draws it like an error, so retry becomes possible.
                    uiMessage.setState(State.CANCEL);
                    uiMessage.setForceRefresh(true);
                }
                TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateViews(state, 0);
                    }
                });
            }

        };
    }

    /**
     * Must run after setContentView, since findViewById resolves against the dialog's content;
     * until it runs, updateViews returns early.
     */
    public final void initViews() {
        progressBar = findViewById(R.id.out_share_download_progress_bar);
        cancelBtn = findViewById(R.id.out_share_download_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.get().d(TAG, "OnClick cancelBtn");
                if (isShowing()) {
                    // The cancel button only detaches this dialog's listener and dismisses; it
                    // makes no pause call of its own.
                    MediaPreviewDownloadManager.getInstance().removeDownloadListener(message.getMessageId(), downloadCallback);
                    dismiss();
                }
            }
        });
        retryBtn = findViewById(R.id.out_share_download_retry_btn);
        retryBtn.setOnClickListener(this::onRetryClick);
        progressTxt = findViewById(R.id.out_share_download_progress_txt);

        errorIcon = findViewById(R.id.out_share_download_state_error);
        successIcon = findViewById(R.id.out_share_download_state_success);
    }

    /**
     * Uses the same routing as onCreate: a message id of 0 or below goes by UID through
     * reDownloadFile, any other id through reDownload. Clicks in the START, PROGRESS or SUCCESS
     * states are ignored, and updateViews also disables the button in those states.
     */
    public final void onRetryClick(View v) {
        Logger.get().d(TAG, "OnClick reTryBtn");
        if (state == STATE_ERROR || state == STATE_CANCELED) {
            if (message.getMessageId() <= 0) {
                reDownloadFile(message, true);
            } else {
                reDownload(uiMessage, message, true);
            }
        }
    }

    /**
     * Draws one state with progress i. For example, STATE_PROGRESS with i = 42 shows the bar at 42
     * with the text "42%", hides both icons and greys out retry. STATE_SUCCESS shows only the
     * success icon, and both failure states show the bar and the error icon.
     */
    public final void updateViews(int state, int i) {
        if (progressTxt == null || errorIcon == null || successIcon == null || progressBar == null) {
            return;
        }
        switch (state) {
            case STATE_PROGRESS:
                // A negative progress leaves every view as it was.
                if (i < 0) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                progressTxt.setVisibility(View.VISIBLE);
                progressBar.setProgress(i);
                progressBar.setStatus(1);
                progressTxt.setText(i + "%");
                errorIcon.setVisibility(View.GONE);
                successIcon.setVisibility(View.GONE);
                retryBtn.setEnabled(false);
                retryBtn.setTextColor(context.getResources().getColor(R.color.out_share_download_dialog_retry_unenabke_clor));
                break;
            case STATE_SUCCESS:
                progressBar.setVisibility(View.GONE);
                progressBar.setStatus(3);
                progressTxt.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
                successIcon.setVisibility(View.VISIBLE);
                retryBtn.setEnabled(false);
                retryBtn.setTextColor(context.getResources().getColor(R.color.out_share_download_dialog_retry_unenabke_clor));
                break;
            case STATE_CANCELED:
            case STATE_ERROR:
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setStatus(2);
                progressTxt.setVisibility(View.GONE);
                errorIcon.setVisibility(View.VISIBLE);
                successIcon.setVisibility(View.GONE);
                // Retry is enabled only if the network is available at the moment of drawing; the
                // text colour follows the enabled flag.
                if (!NetworkUtils.isNetworkAvailable()) {
                    retryBtn.setEnabled(false);
                    retryBtn.setTextColor(context.getResources().getColor(R.color.out_share_download_dialog_retry_unenabke_clor));
                } else {
                    retryBtn.setEnabled(true);
                    retryBtn.setTextColor(context.getResources().getColor(R.color.out_share_download_dialog_retry_enabke_clor));
                }
                break;

        }
    }

    /**
     * With a null context or message nothing is inflated and the dialog dismisses itself if it is
     * showing. The callback is built before the views, and both exist before the download starts,
     * because the download paths draw and register the callback right away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.get().d(TAG, "onCreate");
        if (context != null && message != null) {
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.out_share_layout);
            initCallback();
            initViews();
            if (message.getMessageId() <= 0) {
                reDownloadFile(message, true);
            } else {
                reDownload(uiMessage, message, true);
            }
        } else {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.get().d(TAG, "onCreate");
        // Applies the dim amount to the window each time the dialog starts.
        DimUtils.applyDimAmount(getContext(), getWindow());

    }

    /**
     * Back presses and other cancel() calls detach the listener here; the success and button paths
     * detach it themselves before calling dismiss().
     */
    @Override
    public void cancel() {
        if (message != null && downloadCallback != null) {
            MediaPreviewDownloadManager.getInstance().removeDownloadListener(message.getMessageId(), downloadCallback);
        }
        super.cancel();
    }

    /**
     * Clears the previous download state through RongIMClient.getInstance().pauseDownloadMediaMessage, then restarts the preview download.
     * The message passed to that call depends on the dialog's UiMessage. When the UiMessage holds
     * no message or no content, the message argument is used; otherwise the UiMessage's own
     * message is used. The download itself always runs on this dialog's message field, so it uses
     * the same id that the callbacks and the cancel button detach with. Non-media content makes
     * this a no-op, and the dialog keeps its initial views.
     */
    public final void reDownload(UiMessage uiMessage, Message message, boolean needDownLoad) {
        // Every call in this class passes needDownLoad as true.
        Logger.get().d(TAG, "reDownload needDownLoad ? " + needDownLoad + ",MessageId=" + message.getMessageId());

        // The first test reads the uiMessage parameter, while the other two read the uiMessage
        // field.
        if (uiMessage == null || this.uiMessage.getMessage() == null || this.uiMessage.getMessage().getContent() == null) {
            // Null content returns before any pause, so the views stay as initViews left them.
            if(null == message.getContent()){
                return;
            }
            MessageContent content = message.getContent();
            final MediaMessageContent finalContent = (content instanceof MediaMessageContent) ? (MediaMessageContent) content : null;
            if (finalContent != null) {
                Message finalMessage = message;
                RongIMClient.getInstance().pauseDownloadMediaMessage(message, new RongIMClient.OperationCallback() {

                    @Override
                    public void onSuccess() {
                        Logger2.verbose(TAG, "文件下载START暂停成功 --- ");
                        // If the UiMessage already reports 100 percent, it is only marked SUCCESS
                        // and no new download starts, so the dialog receives no further callbacks
                        // from this path.
                        if (ShareDownloadDialog.this.uiMessage != null && ShareDownloadDialog.this.uiMessage.getProgress() == 100) {
                            ShareDownloadDialog.this.uiMessage.setState(State.SUCCESS);
                        } else {
                            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(finalContent.getExtra());
                            extraModel.setAutoDownloadState(4);
                            String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                            finalContent.setExtra(extra);
                            // The new extra is written both to the in-memory content and to the
                            // stored message by id; passing a null callback means the result of
                            // that write is not observed.
                            RongIMClient.getInstance().setMessageExtra(finalMessage.getMessageId(), extra, null);
                            if (needDownLoad) {
                                if (downloadCallback != null) {
                                    // The state is reset to START while the views are drawn as 0
                                    // percent, so retry stays ignored until a callback reports an
                                    // error or a cancel.
                                    state = STATE_START;
                                    updateViews(STATE_PROGRESS, 0);
                                    MediaPreviewDownloadManager.getInstance().downloadMessage(ShareDownloadDialog.this.message, downloadCallback);
                                }
                            } else {
                                // Without needDownLoad, the download is left paused: the state
                                // becomes CANCELED and the UiMessage PAUSE, and the views are
                                // redrawn only when a UiMessage exists.
                                state = STATE_CANCELED;
                                if (ShareDownloadDialog.this.uiMessage != null) {
                                    if (ShareDownloadDialog.this.uiMessage != null) {
                                        ShareDownloadDialog.this.uiMessage.setState(State.PAUSE);
                                    }
                                    TaskExecutor.getInstance().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            updateViews(state, 0);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        Logger2.verbose(TAG, "文件下载START暂停失败 --- " + errorInfo);
                        // A failed pause still starts the download when needDownLoad is set, so a
                        // pause error does not block the retry.
                        if(needDownLoad) {
                            if (downloadCallback != null) {
                                state = STATE_START;
                                updateViews(STATE_PROGRESS, 0);
                                MediaPreviewDownloadManager.getInstance().downloadMessage(ShareDownloadDialog.this.message, downloadCallback);
                            }
                        }
                    }
                });
            }
        } else {
            // Content that is not media falls through and does nothing.
            if (this.uiMessage.getMessage().getContent() instanceof MediaMessageContent) {
                MediaMessageContent mediaMessageContent = (MediaMessageContent) this.uiMessage.getMessage().getContent();
                // The extra is saved under the UiMessage's message id, while the download below
                // uses the dialog's message field.
                Message finalMessage = this.uiMessage.getMessage();
                RongIMClient.getInstance().pauseDownloadMediaMessage(this.uiMessage.getMessage(), new RongIMClient.OperationCallback() {

                    @Override
                    public void onSuccess() {
                        Logger2.verbose(TAG, "文件下载START暂停成功 --- ");
                        // Same decisions as in the first branch, applied to the UiMessage's
                        // content.
                        if (ShareDownloadDialog.this.uiMessage != null && ShareDownloadDialog.this.uiMessage.getProgress() == 100) {
                            ShareDownloadDialog.this.uiMessage.setState(State.SUCCESS);
                        } else {
                            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(mediaMessageContent.getExtra());
                            extraModel.setAutoDownloadState(4);
                            String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                            mediaMessageContent.setExtra(extra);
                            RongIMClient.getInstance().setMessageExtra(finalMessage.getMessageId(), extra, null);
                            if (needDownLoad) {
                                if (downloadCallback != null) {
                                    state = STATE_START;
                                    updateViews(STATE_PROGRESS, 0);
                                    MediaPreviewDownloadManager.getInstance().downloadMessage(ShareDownloadDialog.this.message, downloadCallback);
                                }
                            } else {
                                state = STATE_CANCELED;
                                if (ShareDownloadDialog.this.uiMessage != null) {
                                    if (ShareDownloadDialog.this.uiMessage != null) {
                                        ShareDownloadDialog.this.uiMessage.setState(State.PAUSE);
                                    }
                                    TaskExecutor.getInstance().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            updateViews(state, 0);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorInfo) {
                        Logger2.verbose(TAG, "文件下载START暂停失败 --- " + errorInfo);
                        // As in the first branch, a failed pause still restarts the download.
                        if(needDownLoad) {
                            if (downloadCallback != null) {
                                state = STATE_START;
                                updateViews(STATE_PROGRESS, 0);
                                MediaPreviewDownloadManager.getInstance().downloadMessage(ShareDownloadDialog.this.message, downloadCallback);
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Used for messages whose id is not positive, so it pauses by UID. Unlike reDownload, it
     * updates the extra only in memory, has no 100-percent check and downloads through
     * downloadMediaFile3 with the dialog's context. The log line reads the id of the message
     * field, not of the parameter.
     */
    public final void reDownloadFile(Message message, boolean needDownLoad) {
        Logger.get().d(TAG, "reDownloadFileStyle needDownLoad ? " + needDownLoad + ",MessageId=" + this.message.getMessageId());
        // A null message or null content returns before any pause, leaving the views unchanged.
        if (null == message || null == message.getContent()) {
            return;
        }
        MessageContent content = message.getContent();
        final MediaMessageContent finalContent = (content instanceof MediaMessageContent) ? (MediaMessageContent) content : null;
        if (finalContent == null) {
            return;
        }
        RongIMClient.getInstance().pauseDownloadMediaFile(message.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The updated extra is set on the content object only; no setMessageExtra call is
                // made on this path.
                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(finalContent.getExtra());
                extraModel.setAutoDownloadState(4);
                String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                finalContent.setExtra(extra);

                if (needDownLoad) {
                    if (downloadCallback != null) {
                        state = STATE_START;
                        updateViews(STATE_PROGRESS, 0);
                        MediaPreviewDownloadManager.getInstance().downloadMediaFile3(ShareDownloadDialog.this.getContext(),message, downloadCallback);
                    }
                } else {
                    state = STATE_CANCELED;
                    // Without a UiMessage, the state still becomes CANCELED but the views are not
                    // redrawn.
                    if (uiMessage != null) {
                        uiMessage.setState(State.PAUSE);
                        TaskExecutor.getInstance().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                updateViews(state, 0);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                Logger2.verbose(TAG, "文件下载START暂停失败 --- " + errorInfo);
                // A failed pause falls back to starting the file download when needDownLoad is
                // set.
                if(needDownLoad) {
                    if (downloadCallback != null) {
                        state = STATE_START;
                        updateViews(STATE_PROGRESS, 0);
                        MediaPreviewDownloadManager.getInstance().downloadMediaFile3(ShareDownloadDialog.this.getContext(),message, downloadCallback);
                    }
                }
            }
        });
    }
}
