/*
 * Receives the callbacks of one media download and passes each outcome to the owning
 * MessageViewModel. Every callback that updates the UI first finds the list's UiMessage for the
 * downloaded Message and skips the update when none is found. Plain successful downloads are
 * refreshed at once, while encrypted non-audio downloads go through DownloadCompleteTask on a
 * background thread and then ProgressUpdateTask on the main thread. Errors and successes are
 * reported to MediaDownloadTracker; cancels and progress are not.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import app.util.Logger2;
import app.chat.util2.FileSuffixUtils;
import app.util5.AppContext;
import app.util5.TaskExecutor;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.imkit.model.UiMessage;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.MediaMessageContent;

public class MediaDownloadListener implements IRongCallback.IDownloadMediaMessageCallback {

    public final MessageViewModel viewModel;

    public MediaDownloadListener(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
        Logger2.verbose(MessageViewModel.getTag(), "文件开始下载  uiMessage  ----- onError = " + errorInfo);
        // The tracker gets the error code and text joined by a space, and it is called before the
        // lookup, so the error is reported even when the message is no longer in the list.
        MediaDownloadTracker.getInstance().reportDownloadComplete(message, errorInfo.code + " " + errorInfo.getMessage());
        UiMessage uiMessage = MessageViewModel.findTargetMessage(MediaDownloadListener.this.viewModel, message);
        if (uiMessage != null) {
            MessageViewModel.refreshFileMessage(MediaDownloadListener.this.viewModel, message,0,1);
        }
    }

    @Override
    public void onSuccess(final Message message) {
        Logger2.verbose(MessageViewModel.getTag(), "文件开始下载  uiMessage  ----- onSuccess ");
        MediaDownloadTracker.getInstance().reportDownloadComplete(message, null);
        // Conversation types are compared by their integer values. Encrypted audio files, and
        // content that is not MediaMessageContent, get no refresh from this listener.
        if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            // Encrypted non-audio files are decrypted in the background before the UI is updated
            if (message.getContent() instanceof MediaMessageContent) {
                String fileName = ((MediaMessageContent) message.getContent()).getName();
                if (!FileSuffixUtils.hasSuffix(fileName, AppContext.getInstance().getApplication().getResources().getStringArray(R.array.rc_audio_file_suffix))) {
                    TaskExecutor.getInstance().executeOnBackground(new DownloadCompleteTask(MediaDownloadListener.this, message));
                }
            }
        } else {
            final UiMessage uiMessage = MessageViewModel.findTargetMessage(MediaDownloadListener.this.viewModel, message);
            if (uiMessage != null) {
                if (uiMessage.getMessage().getContent() instanceof MediaMessageContent) {
                    ((MediaMessageContent) uiMessage.getMessage().getContent()).setLocalPath(((MediaMessageContent) message.getContent()).getLocalPath());
                }
                // Progress 100 and code 6 are the same values ProgressUpdateTask passes on the
                // encrypted path, so both success paths end in the same refresh call.
                MessageViewModel.refreshFileMessage(MediaDownloadListener.this.viewModel, message,100,6);
                MessageViewModel.removeDownloadMessage(MediaDownloadListener.this.viewModel, message);
            }
        }
    }

    @Override
    public void onCanceled(Message message) {
        Logger2.verbose(MessageViewModel.getTag(), "文件开始下载 uiMessage  ----- onCanceled ");
        UiMessage uiMessage = MessageViewModel.findTargetMessage(MediaDownloadListener.this.viewModel, message);
        if (uiMessage != null) {
            MessageViewModel.refreshFileMessage(MediaDownloadListener.this.viewModel, message,0,3);
        }
    }

    @Override
    public void onProgress(final Message message, final int progress) {
        final UiMessage uiMessage = MessageViewModel.findTargetMessage(MediaDownloadListener.this.viewModel, message);
        if (uiMessage != null) {
            Logger2.verbose(MessageViewModel.getTag(), "文件开始下载   ----- onProgress "+uiMessage + "-----"+MessageViewModel.getFirstVisiblePosition(viewModel)+"-----"+MessageViewModel.getLastVisiblePosition(viewModel)+"-----");
            // The progress value is passed on unchanged, with code 2, to refreshFileProgress,
            // which takes the found UiMessage rather than the raw Message.
            MessageViewModel.refreshFileProgress(MediaDownloadListener.this.viewModel,uiMessage,progress,2);
        }
    }
}
