/*
 * Confirms and then runs a bulk send of WhatsApp messages to the chosen conversations, showing
 * progress while SendShareTask works in the background. The static alreadyShared flag picks the
 * flow. When it is set, onCreate shows an import prompt and sending starts only after the import
 * button is tapped. When it is clear, the progress view is shown and onStart starts sending at
 * once. The public fields are shared state read by SendShareTask, ProgressUpdater and
 * DismissDialogTask, so the views must be bound in onCreate before any send begins.
 */
package com.qualatec.kit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.protocol.forward.model.WhatsAppMessage;
import com.qualatec.protocol.utils.DimUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;
import app.util5.TaskExecutor;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.NumberFormat;
import java.util.List;

/**
 * 将 WhatsApp 消息逐条发送到所选会话，并展示发送进度的dialog
 */
public class ShareMessageDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public List<Conversation> conversations;
    public List<WhatsAppMessage> messages;

    public TextView titleText;

    public ConstraintLayout importTipContainer;
    public TextView importTipText;
    public TextView cancelImportButton;
    public TextView importButton;

    public ConstraintLayout importingProgressContainer;

    public ConstraintLayout gifContainer;
    public ImageView gifImage;
    public TextView progressText;
    public ProgressBar progressBar;
    public TextView shareButton;

    /**
     * Only the constructor clears this flag, so once it is set this dialog instance sends nothing
     * further.
     */
    public boolean cancelled;
    /**
     * Set by onClick, onStart and cancelSending, but the send loop never reads it. It is not
     * cleared when the last message finishes.
     */
    public boolean sending = false;
    /**
     * SendShareTask replaces this for every message, so it refers to the latest send. It is null
     * until the first send starts.
     */
    public ShareInManager.SendShareCallback sendCallback;
    //最多展示120字符
    public String conversationTitles = "";
    /**
     * Being static, it applies to every instance in the process; nothing in this class sets it.
     */
    public static boolean alreadyShared = false;

    public ShareMessageDialog(@NonNull Activity context, List<Conversation> conversations, List<WhatsAppMessage> messages) {
        super(context, com.qualatec.baselib.R.style.BaseLib_BaseDialog);
        this.activity = context;
        this.cancelled = false;
        this.conversations = conversations;
        this.messages = messages;
        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < this.conversations.size(); i++) {
                // The length check runs before each append, so a cut only happens while titles
                // remain. With titles of 130 "A"s and then "B", the second pass cuts the text to
                // 120 characters plus "..." and drops "B". If the long title is the last one,
                // nothing cuts it.
                if (conversationTitles.length() > 120) {
                    conversationTitles = conversationTitles.substring(0, 120) + "...";
                    break;
                }
                if (i == this.conversations.size() - 1) {

                    conversationTitles = conversationTitles + this.conversations.get(i).getConversationTitle();
                } else {
                    conversationTitles = conversationTitles + this.conversations.get(i).getConversationTitle() + ",";
                }
            }
        }
    }

    public void cancelSendMessage(final String tag) {
        Logger.get().d("SendMessageForShareDialog", "cancleSendMessage tag=" + tag);
        // Copies the field to a local so that a replacement by SendShareTask during this method
        // does not change which callback is used.
        ShareInManager.SendShareCallback callback = sendCallback;
        if (callback == null) return;
        Message message = callback.getSentMessage();
        // Only a non-null sent message is passed to IMCenter for cancelling, and the result is
        // only logged.
        if (null != message) {
            IMCenter.getInstance().cancelSendMediaMessage(message, new RongIMClient.OperationCallback() {
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.get().d("SendMessageForShareDialog", "cancleSendMessage =>(" + tag + ") onError errorCode=" + errorCode.toString());
                }

                @Override
                public void onSuccess() {
                    Logger.get().d("SendMessageForShareDialog", "cancleSendMessage =>(" + tag + ") onSuccess");
                }
            });
        }
    }

    public boolean isSending() {
        return sending;
    }

    public void cancelSending() {
        // Has no effect unless sending is true, so a dialog that never started sending is not
        // marked cancelled.
        if (sending) {
            cancelled = true;
            sending = false;
        }
    }

    public void sendShareMessages() {
        // Returns on null or empty lists without starting a task, leaving sending as the caller
        // set it.
        if (conversations == null || messages == null || conversations.size() == 0 || messages.size() == 0) {
            return;
        }
        // The product is the number of sends; the step whose index equals it counts as the last
        // one. For example, 2 conversations and 3 messages give 6.
        double total = conversations.size() * messages.size();
        Logger.get().d("SendMessageForShareDialog", "=>sendShareMessage tatal = " + total);
        // The task blocks on each send, so it runs on the background executor rather than on the
        // UI thread that calls this method.
        TaskExecutor.getInstance().executeInBackground(new SendShareTask(this, total));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_cancle_import) {
            // Declining the import closes the dialog without sending anything.
            sending = false;
            cancel();
        } else if (v.getId() == R.id.tv_share_import) {
            // Swaps the prompt for the progress view before the background task can post updates
            // to it.
            importTipContainer.setVisibility(View.GONE);
            importingProgressContainer.setVisibility(View.VISIBLE);
            sending = true;
            sendShareMessages();
        }else if (v.getId()==R.id.tv_share_btn){
            // Setting cancelled first stops the loop from starting another send; then the message
            // in flight is cancelled.
            cancelled = true;
            cancelSendMessage("btn_cancle");
            cancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.kit_send_share_message_dialog_layout);
        titleText = findViewById(R.id.share_tips_title);
        importTipContainer = findViewById(R.id.ll_import_tip_containerr);
        importTipText = findViewById(R.id.tv_import_share_message_tip);
        cancelImportButton = findViewById(R.id.tv_share_cancle_import);
        importButton = findViewById(R.id.tv_share_import);
        // Fills the prompt with the joined conversation titles built in the constructor.
        importTipText.setText(activity.getString(R.string.share_message_dialog_share_import_text, conversationTitles));
        cancelImportButton.setOnClickListener(this);
        importButton.setOnClickListener(this);

        importingProgressContainer = findViewById(R.id.ll_importing_progress_containerr);

        gifContainer = findViewById(R.id.ll_gif_containerr);
        gifImage = findViewById(R.id.iv_share_gif);
        progressText = findViewById(R.id.tv_share_progress);
        progressBar = findViewById(R.id.share_progress_bar);
        shareButton = findViewById(R.id.tv_share_btn);
        // The initial text shows zero in the locale's percent format. Later updates from
        // ProgressUpdater use the integer percent followed by a literal % sign.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        String bfb = numberFormat.format((double) 0);
        progressText.setText(activity.getString(R.string.share_message_dialog_progress_text, bfb));
        shareButton.setOnClickListener(this);


        // The prompt flow shows the import tip and hides the progress container until import is
        // tapped. The direct flow shows the progress container but hides the gif and the progress
        // text.
        if (ShareMessageDialog.alreadyShared) {
            titleText.setText(activity.getString(R.string.share_message_dialog_title));
            importTipContainer.setVisibility(View.VISIBLE);
            importingProgressContainer.setVisibility(View.GONE);
            gifContainer.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(activity.getString(R.string.share_message_dialog_title_seding));
            importTipContainer.setVisibility(View.GONE);
            importingProgressContainer.setVisibility(View.VISIBLE);
            gifContainer.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
        // 开启 Gif 展示
        if (ResourceUtils.isRtlLayout()) {
            Glide.with(gifImage.getContext())
                    .asGif()
                    .load(R.drawable.share_whats_app_message_rtl)
                    .into(gifImage);
        } else {
            Glide.with(gifImage.getContext())
                    .asGif()
                    .load(R.drawable.share_whats_app_message)
                    .into(gifImage);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DimUtils.applyDimAmount(getContext(), getWindow());
        // onStart runs again each time the dialog is shown, and every such call in the direct flow
        // starts a new SendShareTask.
        if (!ShareMessageDialog.alreadyShared) {
            sending = true;
            sendShareMessages();
        }

    }
}
