/*
 * Shows when a single message was delivered and read. The message arrives as the Parcelable extra
 * "message". Which times are fetched depends on its sent status: SENT and any other unlisted
 * status show placeholders, RECEIVED fetches only the delivery time, and READ fetches both. The
 * read time comes through MessageReadInfoViewModel's LiveData. The delivery time comes straight
 * from ChannelClient and is shown from its callback.
 */
package com.qualatec.im.conversation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.viewmodel.MessageReadInfoViewModel;
import com.qualatec.widget.title.custom.BaseTitleBar;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCoreCallback;

import app.util5.DateUtils2;

@Route(path = "/conversation/activity_message_read_info")
public class MessageReadInfoActivity extends BaseActivity {

    public Message message;
    public BaseTitleBar titleBar;
    public TextView readTimeView;
    public TextView deliverTimeView;
    public ConstraintLayout deliverLayout;
    public MessageReadInfoViewModel viewModel;
    /**
     * This text is shown wherever a time is unknown or its lookup failed.
     */
    public final String placeholder = "...";

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_read_info);
        message = getIntent().getParcelableExtra("message");
        // Without a message every later step would fail, so the screen closes at once.
        if (message == null) {
            finish();
            return;
        }
        initView();
        initViewModel();
    }

    private void initView() {
        titleBar = findViewById(R.id.manage_group_toolbar);
        readTimeView = findViewById(R.id.message_read_time);
        deliverLayout = findViewById(R.id.layout_item_deliver);
        deliverTimeView = findViewById(R.id.tv_deliver_time);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MessageReadInfoViewModel.class);
        // The observer is registered before the read-time request is made further down. An empty
        // or null result falls back to the message's sent time, formatted by DateUtils2.
        viewModel.getMessageReadTimeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    String readTime = DateUtils2.formatSmartDateTime(message.getSentTime(), true, getApplication());
                    readTimeView.setText(readTime);
                } else {
                    readTimeView.setText(s);
                }
            }
        });
        if (message.getSentStatus() == Message.SentStatus.SENT) {
            readTimeView.setText(placeholder);
            deliverTimeView.setText(placeholder);
        } else if (message.getSentStatus() == Message.SentStatus.RECEIVED) {
            loadDeliverTime();
            readTimeView.setText(placeholder);
        } else if (message.getSentStatus() == Message.SentStatus.READ) {
            // Only READ messages request a read time, keyed by target, channel, sent time and
            // conversation type; the answer arrives in the observer above.
            viewModel.getMessageReadTime(message.getTargetId(), message.getChannelId(), message.getSentTime(), message.getConversationType());
            loadDeliverTime();
        } else {
            readTimeView.setText(placeholder);
            deliverTimeView.setText(placeholder);
        }
    }

    /**
     * Returns early when the channel id is empty, leaving the delivery text as the layout set it.
     * Otherwise it queries by the message UId and channel id.
     */
    public final void loadDeliverTime() {
        String channelId = message.getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        ChannelClient.getInstance().getPrivateMessageDeliverTime(message.getUId(), channelId, new IRongCoreCallback.ResultCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // Only a positive timestamp is formatted; for example, 0 shows the placeholder,
                // just as an error does.
                if (aLong > 0L) {
                    String deliverTime = DateUtils2.formatSmartDateTime(aLong, true, getApplication());
                    deliverTimeView.setText(deliverTime);
                } else {
                    deliverTimeView.setText(placeholder);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                deliverTimeView.setText(placeholder);
            }
        });
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }
}
