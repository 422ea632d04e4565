/*
 * Conversation-toolbar plugin that lets the user pick any document and send it as a RongCloud file
 * message. onClick snapshots the current conversation into public fields and, after a permission
 * check, launches the system document picker; the result returns on the activity-result
 * LiveDataBus channel into handlePickedFile. There the URI grant is persisted, storage and size
 * are checked on an IO thread, and onFileSizeChecked on the main thread shows an error dialog or
 * starts a SendFileThread. That thread builds the message, adds an audio duration for audio files,
 * and keeps the local URI in the extra for encrypted and E2EE conversations.
 */
package com.qualatec.im.conversation.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.PermissionUtils;
import util.ToastUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.helper.StorageAlertHelper;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ReferMessageHelper;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import app.conversation.state.CurrentConversation;

import dialog.AlertDialogBuilder;

import app.event.ActivityResultEvent;
import app.event.PermissionResultEvent;

import app.chat.util2.FileSuffixUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.message.FileMessage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import plugin.ConversationPlugin;

import app.util.Logger2;
import app.util.MessageEntry;
import app.util.UriUtils;

/**
 * 文件消息插件
 */
public class FilePlugin implements ConversationPlugin {

    /**
     * These fields are filled by onClick and read later, when the picked file returns, so a file
     * goes to whichever conversation was current at the last click.
     */
    public String targetId;
    public String channelId;
    public String conversationTitle;
    /**
     * Null until onClick runs; handlePickedFile ignores results while it is null.
     */
    public Context context;

    public Conversation.ConversationType conversationType;

    /**
     * The context must be a LifecycleOwner or the casts throw ClassCastException; both observers
     * stop with its lifecycle. The constructor does not set the context field.
     */
    public FilePlugin(Context context) {
        bus.LiveDataBus.get()
                .with("key_conversation_activity_result", ActivityResultEvent.class)
                .observe((LifecycleOwner) context, activityResultEvent -> {
                    handlePickedFile(activityResultEvent);
                });

        bus.LiveDataBus.get().with("key_conversation_permission_result", PermissionResultEvent.class)
                .observe((LifecycleOwner) context, event -> handlePermissionResult(context, event));
    }

    /**
     * Acts only on request code 1100, the code openFilePicker uses, with non-null data and after
     * onClick has stored a context. The size check runs on Schedulers.io and its result is handled
     * on the main thread.
     */
    private void handlePickedFile(ActivityResultEvent activityResultEvent) {
        int requestCode = activityResultEvent.getRequestCode();
        Intent data = activityResultEvent.getData();
        if (requestCode == 1100 && data != null && context != null) {
            Uri uri = persistUriPermission(context, data);
            // Example: a check result of -2 reaches onFileSizeChecked, which shows the too-large
            // dialog instead of sending.
            Observable.just(uri)
                    .map(this::checkFileSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> onFileSizeChecked(uri, integer));
        }
    }

    // 持久化URI权限
    public static Uri persistUriPermission(Context context, Intent data) {
        // Only the read and write grant bits of the result intent are kept, since those are the
        // modes takePersistableUriPermission takes; for an intent carrying read, write and
        // persistable-grant flags, only read and write are passed on.
        Uri sourceUri = data.getData();
        int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.getContentResolver().takePersistableUriPermission(sourceUri, takeFlags);
        return sourceUri;
    }

    /**
     * Worker thread that builds and sends one file message; it holds the conversation values it
     * was constructed with, so later clicks on the plugin do not change where this file goes.
     */
    public static class SendFileThread extends Thread {
        public Conversation.ConversationType conversationType;
        public String targetId;
        public String channelId;
        public Uri fileUri;
        public Context context;
        public String conversationTitle;

        public SendFileThread(String conversationTitle, Conversation.ConversationType conversationType, String targetId, String channelId, Uri fileUri, Context context) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.channelId = channelId;
            this.fileUri = fileUri;
            this.context = context;
            this.conversationTitle = conversationTitle;
        }

        @Override
        public void run() {
            // When obtain yields null, the thread ends without sending anything or telling the
            // user.
            FileMessage fileMessage = FileMessage.obtain(context, fileUri);
            if (fileMessage != null) {
                MessageExtraUtils.attachConversationTitle(fileMessage, conversationTitle);
                Message message = Message.obtain(targetId, conversationType, channelId, fileMessage);
                // For encrypted and E2EE conversations the local file URI is written into the
                // message extra before sending; types are compared by their numeric value.
                if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ||
                        message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                    extraModel.setLocalMediaFilePath(fileUri.toString());
                    message.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                }
                Context application = AppContext.getInstance().getApplication();

                // 解析音频文件的时长
                if (isAudioFile(context, fileMessage.getName())) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try (ParcelFileDescriptor fileDescriptor =
                                 application.getContentResolver().openFileDescriptor(fileUri, "r")) {
                        // 使用本地文件
                        if (fileDescriptor != null && fileDescriptor.getFileDescriptor() != null) {
                            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor());
                        }
                        mediaPlayer.prepare();
                        // getDuration gives milliseconds, stored in the file message's own extra,
                        // separate from the message extra set above.
                        int duration = mediaPlayer.getDuration();

                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(fileMessage.getExtra());
                        extraModel.setAudioFileDuration(duration);
                        fileMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mediaPlayer.release();
                    }
                }
                Logger.get().d("FilePlugin",  "发送文件 :  线程开始调用发送");

                UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method|event", AppInfo.getAppVersionName(), "FilePlugin", "SendMediaMessageThreadForQ",
                        "fileMessage.getFileUrl()=" + fileMessage.getFileUrl() + ", SendFile ");
                // sendFileMessage itself waits 400 ms, so with the pause below this thread stays
                // alive about 800 ms after handing off the message.
                sendFileMessage(message);

                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    Logger2.debug("FilePlugin", "sendMediaMessage e:" + e.toString());
                    // Restores the interrupt flag that catching InterruptedException clears.
                    Thread.currentThread().interrupt();
                }
            }
        }

        public static Uri getFileUri(SendFileThread sendFileThread) {
            return sendFileThread.fileUri;
        }

        /**
         * Passes the message to ReferMessageHelper.sendReferMessage first, then queues the media
         * send through IMCenter with both middle arguments null.
         */
        public final void sendFileMessage(Message message) {
            ReferMessageHelper.INSTANCE.sendReferMessage(message);

            IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                // onAttached, onError and onSuccess each rewrite the extra through
                // IMCenter.setMessageExtra for encrypted and E2EE conversations, so the extra
                // again holds the local URI at each of these points, whatever the outcome.
                @Override
                public void onAttached(Message message) {
                    if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                            || message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setLocalMediaFilePath(getFileUri(SendFileThread.this).toString());
                        IMCenter.getInstance().setMessageExtra(message, MessageExtraUtils.serializeExtraModel(extraModel), null);
                    }
                    Logger.get().d("FilePlugin", "发送文件 :  onAttached");
                }

                @Override
                public void onProgress(Message message, int progress) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Logger.get().e("FilePlugin", "onError errorCode = " + errorCode);
                    if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                            || message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setLocalMediaFilePath(getFileUri(SendFileThread.this).toString());
                        IMCenter.getInstance().setMessageExtra(message, MessageExtraUtils.serializeExtraModel(extraModel), null);
                    }
                    Logger.get().d("FilePlugin", "发送文件 :  onError");
                }

                @Override
                public void onSuccess(Message message) {
                    if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                            || message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                        extraModel.setLocalMediaFilePath(getFileUri(SendFileThread.this).toString());
                        IMCenter.getInstance().setMessageExtra(message, MessageExtraUtils.serializeExtraModel(extraModel), null);
                    }
                    Logger.get().d("FilePlugin", "发送文件 :  onSuccess");
                }

                @Override
                public void onCanceled(Message message) {

                }
            });
            // Blocks the sending thread for 400 ms after the send call returns.
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                Logger2.debug("FilePlugin", "sendMediaMessage e:" + e);
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Matches the file name against the suffix list in R.array.rc_audio_file_suffix via
         * FileSuffixUtils; the context is used only to read that resource.
         */
        public final boolean isAudioFile(Context context, String filePath) {
            // 获取后缀名
            String[] suffixes = context.getResources().getStringArray(R.array.rc_audio_file_suffix);
            boolean match = FileSuffixUtils.hasSuffix(filePath, suffixes);
            return match ? true : false;
        }
    }

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.beem_conversation_extension_plugin_file);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_file);
    }

    /**
     * Records the current conversation before anything else, so even a denied permission leaves
     * these fields updated. With permissions held the picker opens at once; otherwise the context
     * is cast to Activity and the request is skipped if it is finishing or destroyed.
     */
    @Override
    public void onClick(Context context, int containerId) {
        CurrentConversation instance = CurrentConversation.instance;
        conversationType = instance.getState().getConversationType();
        targetId = instance.getState().getTargetId();
        channelId = instance.getState().getChannelId();
        conversationTitle = instance.getState().getConversationTitle();

        this.context = context;
        String[] permissions = PermissionUtils.getRequiredPermissions();
        if (PermissionUtils.hasPermissions(context, permissions)) {
            openFilePicker(context);
        } else {
            // 请求权限
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            PermissionUtils.requestPermissions(activity, permissions, PermissionUtils.getFilePermissionRationale(context),
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            openFilePicker(context);
                        }
                    });
        }
    }

    /**
     * 检查文件大小
     *
     * @param uri 待检查的文件URI
     * @return 0文件大小正常
     * -1 存储容量不够
     * -2 文件过大
     */
    public final Integer checkFileSize(Uri uri) throws Throwable {
        // 存储空间告警
        int storageLevel = StorageAlertHelper.INSTANCE.getStorageLevel();
        // Storage levels 1 and 2 both return -1 before the file is inspected; any other level
        // falls through to the size check. This runs on the IO scheduler, keeping the file-info
        // lookup off the main thread.
        if (storageLevel == 2 || storageLevel == 1) {
            return -1;
        }
        // 检查文件大小
        MessageEntry messageEntry = UriUtils.getFileInfo(context, uri);
        // When no file info comes back, the file passes with 0. Example: a value of 2147483648
        // returns -2, while 2147483647 returns 0.
        if (messageEntry != null) {
            long size = messageEntry.getTimestamp();
            if (size >= 0x80000000L) { // 2^31
                return -2; // 大小超出限制
            }
        }
        return 0;
    }

    // 文件大小检查结果
    public final void onFileSizeChecked(Uri uri, Integer lengthOfFile) throws Throwable {
        // Any code other than 0, -1 or -2 is ignored. The thread gets the plugin's conversation
        // fields as they stand now, from the last onClick.
        if (lengthOfFile == 0) {
            SendFileThread sendFileThread = new SendFileThread(conversationTitle, conversationType, targetId, channelId, uri, context);
            sendFileThread.start();
        } else if (lengthOfFile == -1) {
            // 存储空间不足
            showOperationFailedMessage();
        } else if (lengthOfFile == -2) {
            // 文件过大
            showFileTooLargeDialog();
        }
    }

    // 处理权限结果
    public final boolean handlePermissionResult(Context context, PermissionResultEvent event) {
        // Only request code 3000 is handled; the grant-results array is not read, and
        // hasPermissions re-checks the listed permissions instead.
        int requestCode = event.getRequestCode();
        String[] permissions = event.getPermissions();
        int[] grantResults = event.getGrantResults();

        if (3000 == requestCode) {
            boolean allGranted = PermissionUtils.hasPermissions((Activity) context, permissions);

            if (allGranted) {
                // Opens the picker with the context stored by onClick, not the one passed in.
                openFilePicker(this.context);
            }
        }
        return true; // 事件已处理
    }

    public final void openFilePicker(Context context) {
        // 选择文件
        Intent intent;
        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            ((Activity) context).startActivityForResult(intent, 1100);
        } catch (ActivityNotFoundException e) {
            // Reached when no activity can handle the intent; the context must be an Activity or
            // the cast throws.
            ToastUtils.show(context, R.string.not_support_types);
        }
    }

    /**
     * 文件过大提示弹窗
     */
    public final void showFileTooLargeDialog() {
        // Shown only while the activity is alive; touching outside the dialog does not close it.
        if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            Dialog dialog = new AlertDialogBuilder(context, false).init()
                    .setConfirmText(context.getString(R.string.rc_dialog_ok))
                    .setMessage(context.getString(R.string.tips_send_file_exceed));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    // 显示操作失败弹窗
    public final void showOperationFailedMessage() {
        // Does nothing unless the context is a FragmentActivity that is neither finishing nor
        // destroyed, since showStorageDialog takes a FragmentActivity.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            StorageAlertHelper.INSTANCE.showStorageDialog((FragmentActivity) context, com.qualatec.im.common.R.string.beem_main_operation_failed);
        }
    }

    @Override
    public String getType() {
        return "file_type";
    }
}
