/*
 * Implements the IIMProvider contract as a routed service, mostly by forwarding. Listener
 * registration goes to the IMCenter singleton, and message summaries come from the
 * AppServiceHolder singleton. init stores the Context in a public field that the other methods
 * shown here never read.
 */
package app.im.provider;

import android.content.Context;
import android.text.Spannable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.interf.IIMProvider;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

import service.AppServiceHolder;

/**
 * The route path lets the router find this provider by a string instead of a class reference.
 */
@Route(path = "/im/im_provider/")
public class IMProvider2 implements IIMProvider {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean onReceivedMessage(Message message, int nLeft) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void sendMessage(String message) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        // Listeners are held by the IMCenter singleton, not by this provider, which keeps no list
        // of its own.
        IMCenter.getInstance().addOnReceiveMessageListener(listener);
    }

    @Override
    public void addOnRecallMessageListener(RongIMClient.OnRecallMessageListener listener) {
        IMCenter.getInstance().addOnRecallMessageListener(listener);
    }

    @Override
    public Spannable getMessageSummary(Context context, MessageContent content, Message message, boolean blocked) {
        // All four arguments pass through unchanged. The Context argument is used here, not the
        // stored field.
        return AppServiceHolder.getInstance().getMessageSummary(context, content, message, blocked);
    }

    @Override
    public Spannable getConvertUserNameMessageSummary(Context context, Message message) {
        // Forwards both arguments to the AppServiceHolder singleton without changing them.
        return AppServiceHolder.getInstance().getConvertUserNameMessageSummary(context, message);
    }
}
