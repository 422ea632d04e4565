/*
 * Sends a recorded voice file as a chat message. sendVoiceMessage checks that the file exists and
 * is not empty, turns the path into a file Uri, and picks the high-quality media path or the plain
 * voice path from the voice quality in VoiceConfig. Both paths build the message content, add a
 * destruct time and a burn summary when DestructProvider is active, and hand the message to
 * IMCenter. Only a reported success deletes the recording, on a TaskExecutor thread; an error or
 * cancel leaves the file on disk.
 */
package com.qualatec.im.conversation.extension.component.voice.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.qualatec.im.common.R;
import com.qualatec.im.core.DestructProvider;
import com.qualatec.imkit.manager.IMCenter;

import utils.FileHelper;
import app.util5.TaskExecutor;

import io.rong.common.RLog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.VoiceMessage;

import java.io.File;

import config.VoiceConfig;

public class VoiceBoardViewModel extends AndroidViewModel {
    private static final String TAG = "VoiceBoardViewModel";
    /**
     * Application context taken from the AndroidViewModel, used only to load the burn summary
     * string, so it lives as long as the ViewModel without tying it to an activity.
     */
    private Context mContext;

    public VoiceBoardViewModel(@NonNull Application application) {
        super(application);
        this.mContext = application.getApplicationContext();
    }

    /**
     * Entry point for a finished recording: it validates the file, then sends it through exactly
     * one of the two paths below, or sends nothing at all.
     */
    public void sendVoiceMessage(String targetId, String userId,
                                 Conversation.ConversationType conversationType,
                                 String voiceFilePath, int recordTime) {

        // A null or empty path is logged and ignored, so no message is created.
        if (TextUtils.isEmpty(voiceFilePath)) {
            RLog.d(TAG, "voiceFilePath path = " + voiceFilePath);
            return;
        }
        File file = new File(voiceFilePath);
        // A missing file and a zero-length file are both dropped here before any Uri or message
        // exists, so the send paths can assume real audio data.
        if (!file.exists() || file.length() == 0) {
            RLog.e(TAG, "sendAudioFile fail cause of file length 0 or audio permission denied");
            return;
        }
        recordTime += recordTime / 1000;

        Uri voiceUri = Uri.fromFile(file);

        // Only HighQuality goes to the media send; every other quality setting falls through to
        // the plain voice message.
        if (VoiceConfig.getInstance().getVoiceQuality() == IMCenter.VoiceQuality.HighQuality) {
            sendHQVoiceMessage(targetId, userId, conversationType, recordTime, voiceUri);
        } else {
            sentVoiceMessage(targetId, userId, conversationType, voiceUri, recordTime);
        }
    }

    /**
     * Plain path: builds a VoiceMessage and uses sendMessage, whose callback has no progress or
     * cancel events.
     */
    private void sentVoiceMessage(String targetId, String userId,
                                  Conversation.ConversationType conversationType, final Uri voiceUri, int recordTime) {
        MessageContent voiceMessage = VoiceMessage.obtain(voiceUri, recordTime);

        // DestructProvider is checked twice, once for the content and once for the summary, so
        // both follow the same active state as long as it does not change between the two calls.
        if (DestructProvider.getInstance().isActive()) {
            voiceMessage.setDestructTime(10);
        }

        final Message message = Message.obtain(targetId, conversationType, userId, voiceMessage);
        String burnMessageSummary = null;
        if (DestructProvider.getInstance().isActive()) {
            burnMessageSummary = mContext.getResources().getString(R.string.rc_conversation_summary_content_burn);
        }

        IMCenter.getInstance().sendMessage(
                message,
                burnMessageSummary,
                null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    // The callback captures voiceUri, so the file that gets deleted is the one
                    // that was sent.
                    @Override
                    public void onSuccess(Message message) {
                        // the local recording is no longer needed once sent
                        TaskExecutor.getInstance().execute(() -> deleteSentFile(voiceUri));
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }

                    // Uri.fromFile produced a file Uri, so getPath returns the filesystem path
                    // that FileHelper deletes.
                    private void deleteSentFile(Uri voiceUri) {
                        String voicePath = voiceUri.getPath();
                        FileHelper.deleteFile(voicePath);

                    }
                });
    }

    /**
     * High-quality path: note that recordTime comes before voiceUri here, unlike in
     * sentVoiceMessage, so callers must keep the argument order straight.
     */
    private void sendHQVoiceMessage(String targetId, String userId,
                                    Conversation.ConversationType conversationType, int recordTime, Uri voiceUri) {

        MessageContent mVoiceMessage = HQVoiceMessage.obtain(voiceUri, recordTime);

        if (DestructProvider.getInstance().isActive()) {
            mVoiceMessage.setDestructTime(10);
        }

        Message message = Message.obtain(targetId, conversationType, userId, mVoiceMessage);
        String burnMessageSummary = null;
        if (DestructProvider.getInstance().isActive()) {
            burnMessageSummary = mContext.getResources().getString(R.string.rc_conversation_summary_content_burn);
        }

        // Uses sendMediaMessage, whose callback also reports progress and cancellation; neither
        // event deletes the file.
        IMCenter.getInstance().sendMediaMessage(
                message,
                burnMessageSummary,
                null,
                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // the local recording is no longer needed once sent
                        TaskExecutor.getInstance().execute(() -> deleteSentFile(voiceUri));

                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // Only the error code is logged; the recording is kept and no retry is
                        // made.
                        RLog.d(TAG, "onError = " + errorCode.toString());
                    }

                    @Override
                    public void onCanceled(Message message) {

                    }

                    private void deleteSentFile(Uri voiceUri) {
                        String voicePath = voiceUri.getPath();
                        FileHelper.deleteFile(voicePath);
                    }
                });
    }

}
