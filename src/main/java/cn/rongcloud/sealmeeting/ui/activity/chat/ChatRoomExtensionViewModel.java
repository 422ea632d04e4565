/*
 * Turns the chat input box's text into a chat room text message and sends it, and holds the
 * current input mode as LiveData for the input panel to observe. setAttachedConversation must run
 * first: it supplies the conversation type, target id, sender identity and the EditText that
 * onSendClick reads, and onSendClick dereferences that EditText directly. A successful send is
 * announced on the LiveDataBus key "chat_room_send_message" rather than returned; failures are
 * logged and reported.
 */
package cn.rongcloud.sealmeeting.ui.activity.chat;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.Logger2;

import cn.rongcloud.sealmeeting.report.OnSendMessageWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.BaseIM;

import bus.LiveDataBus;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.message.TextMessage;

public class ChatRoomExtensionViewModel extends AndroidViewModel {
    private final String TAG = getClass().getSimpleName();

    //聚合会议室信息
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mSenderId;
    private String mSenderName;
    //编辑框对象
    private EditText mEditText;
    //输入模式
    private MutableLiveData<InputMode> mInputModeLiveData = new MutableLiveData<>();

    public ChatRoomExtensionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 收起扩展面板
     */
    public void collapseExtensionBoard() {
        // postValue hands the value to the main thread, so this may be called from any thread, and
        // observers see NoInput only once the post is delivered.
        mInputModeLiveData.postValue(InputMode.NoInput);
    }

    /**
     * 发送消息
     */
    public void onSendClick() {
        // Whitespace-only text such as "   " passes the first check but trims to empty, so it is
        // rejected too; the text actually sent is the untrimmed original.
        if (TextUtils.isEmpty(mEditText.getText())
                || TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            Logger2.verbose(TAG, "can't send empty content.");
            return;
        }

        String content = mEditText.getText().toString();
        // The box is cleared before the send is attempted, so the typed text is not put back if
        // the send later fails.
        mEditText.setText("");
        MessageContent textMessage = TextMessage.obtain(content);
        Message message = Message.obtain(mTargetId, mConversationType, textMessage);
        // The sender id and name come from setAttachedConversation, while the portrait is read
        // from the current self meeting info at send time.
        textMessage.setUserInfo(new UserInfo(mSenderId, mSenderName, Uri.parse(MeetingController.getInstance().getSelfMeetingInfo().getPortrait())));

        BaseIM.getInstance().sendMessage(message, null, null, new OnSendMessageWrapper(new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Subscribers to this bus key receive the sent Message; nothing is posted on this
                // key when the send fails.
                LiveDataBus.get().with("chat_room_send_message").post(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                Logger.get().e(TAG, "send Chat Room message error :" + errorInfo.toString());
                // Failures are reported under code 11054 with the IM error value and message.
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11054, "code=" + errorInfo.getValue() + " msg=" + errorInfo.getMessage());
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init(), true);

    }

    /**
     * 扩展功能面板逻辑
     */
    public void setInputMode(InputMode inputMode) {
        // Posted the same way as collapseExtensionBoard, so the new mode reaches observers
        // asynchronously.
        mInputModeLiveData.postValue(inputMode);
    }

    public MutableLiveData<InputMode> getInputModeLiveData() {
        return mInputModeLiveData;
    }

    /**
     * 会议室信息准备
     */
    public void setAttachedConversation(Conversation.ConversationType conversationType, String targetId, EditText editText, String senderId, String senderName) {
        mConversationType = conversationType;
        mTargetId = targetId;
        mEditText = editText;
        mSenderId = senderId;
        mSenderName = senderName;
    }
}
