/*
 * Declares an instant-messaging service that other modules look up through ARouter's provider
 * mechanism. Callers register listeners for incoming and recalled Rong messages, send by a jid
 * string, build styled Spannable summaries of a message, and pass received messages in together
 * with an int left.
 */
package com.qualatec.protocol.im.interf;

import android.content.Context;
import android.text.Spannable;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

public interface IIMProvider extends IProvider {

    void addOnReceiveMessageListener(OnReceiveMessageListener receiveMessageListener);

    void addOnRecallMessageListener(RongIMClient.OnRecallMessageListener recallMessageListener);

    void sendMessage(String jid);

    Spannable getMessageSummary(Context context, MessageContent messageContent, Message message, final boolean isUsedSingleLine);

    /**
     * 将用户名替换成自定义昵称
     */
    Spannable getConvertUserNameMessageSummary(Context context, Message message);

    /**
     * 接受消息
     */
    boolean onReceivedMessage(Message message, int left);

}
