/*
 * A LinearLayout holding a chat input panel and a board container that can swap in an emoji board.
 * Nothing works until bindToConversation has created the panel and the emoji board, linked emoji
 * clicks to the edit text, and attached the conversation to a ChatRoomExtensionViewModel. After
 * binding, the view model's input mode LiveData drives updateInputMode. That method shows the
 * keyboard for TextInput; for other modes it hides the keyboard, then 200 ms later shows the emoji
 * board or collapses it. sendMessage sends a chat room text message through MeetingImClient and,
 * on success, posts it on "chat_room_send_message", which ChatRoomActivity appends to its list.
 */
package cn.rongcloud.sealmeeting.ui.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import callback.SendMessageCallback;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeetinglib.client.MeetingImClient;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.widget.emoji.EmojiBoard;

import bus.LiveDataBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ChatRoomExtension extends LinearLayout {

    private Activity mActivity;
    private ChatInputPanel mInputPanel;
    private EmojiBoard mEmojiPage;
    private ChatRoomExtensionViewModel mExtensionViewModel;
    private ViewGroup mRoot;
    private RelativeLayout mInputPanelContainer;
    private RelativeLayout mBoardContainer;
    private String mChatRoomId;
    private Conversation.ConversationType mConversationType;

    private String mSenderId;
    private String mSenderName;

    private View mShadowView;
    /**
     * The delayed runnable in updateInputMode reads this field, so whichever mode was set last
     * within the 200 ms window decides what is shown.
     */
    private InputMode currentInputMode = InputMode.NoInput;

    public ChatRoomExtension(Context context) {
        this(context, null);
    }

    public ChatRoomExtension(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        // Because the layout is inflated with attachToRoot set to true, inflate returns this view
        // itself, so mRoot is the extension.
        mRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.meeting_chat_room_extension, this, true);
        mInputPanelContainer = mRoot.findViewById(R.id.meeting_ext_input_container);
        mBoardContainer = mRoot.findViewById(R.id.meeting_ext_board_container);
        mShadowView = mRoot.findViewById(R.id.shadow);
    }

    /**
     * Must be called before setNightMode has any effect, and before updateInputMode,
     * setSoftInputKeyBoard or sendMessage are used, because those rely on mInputPanel, mEmojiPage,
     * mActivity or the sender fields set here.
     */
    public void bindToConversation(AppCompatActivity activity, Conversation.ConversationType type, String id, String senderId, String userName) {
        this.mActivity = activity;
        this.mChatRoomId = id;
        this.mSenderId = senderId;
        this.mSenderName = userName;
        this.mConversationType = type;

        mInputPanel = new ChatInputPanel(activity, mInputPanelContainer, type, id);
        mEmojiPage = new EmojiBoard(activity, mBoardContainer, true);

        mEmojiPage.setEmojiListener(new EmojiBoard.OnEmojiListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The emoji is inserted at the cursor, or at the start of the current selection.
                int index = mInputPanel.getEditText().getSelectionStart();
                mInputPanel.getEditText().getText().insert(index, emoji);
            }

            @Override
            public void onEmojiDelete() {
                // Deleting is done by sending a backspace key-down to the edit text, so it removes
                // text just as the keyboard's delete key would.
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                mInputPanel.getEditText().dispatchKeyEvent(keyEventDown);
            }
        });

        // The view model is scoped to the activity, so its input mode LiveData is shared with any
        // other code that asks the same activity's provider for it.
        mExtensionViewModel = new ViewModelProvider(activity).get(ChatRoomExtensionViewModel.class);

        mExtensionViewModel.setAttachedConversation(
                type,
                id,
                mInputPanel.getEditText(),
                senderId,
                userName
        );

        mExtensionViewModel.getInputModeLiveData().observe(activity, new Observer<InputMode>() {
            @Override
            public void onChanged(InputMode inputMode) {
                updateInputMode(inputMode);
            }
        });


        // The panel's root view is added only while the container has no children.
        if (mInputPanelContainer.getChildCount() <= 0) {
            mInputPanelContainer.addView(mInputPanel.getRootView());
        }


    }

    public void collapseExtension() {
        mBoardContainer.setVisibility(GONE);
        mInputPanelContainer.setVisibility(VISIBLE);
    }


    /**
     * A null listener, or a call made before binding, is ignored.
     */
    public void setOnSendBtnClickListenerEx(OnClickListener listener) {
        if (mInputPanel != null) {
            if (listener != null) {
                mInputPanel.setOnSendBtnClickListenerEx(listener);
            }
        }
    }


    public void sendMessage(String text) {
        MessageContent content = TextMessage.obtain(text);
        // The sender info combines the current IM user id, the name passed at binding and the
        // portrait from the self meeting info.
        content.setUserInfo(new UserInfo(
                RongIMClient.getInstance().getCurrentUserId(),
                mSenderName,
                Uri.parse(MeetingController.getInstance().getSelfMeetingInfo().getPortrait())
        ));
        // The message is always built as a CHATROOM message for the bound id, whatever type was
        // given to bindToConversation.
        Message msg = Message.obtain(mChatRoomId, Conversation.ConversationType.CHATROOM, content);

        MeetingImClient.getInstance().sendMessage(msg, new SendMessageCallback() {
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                super.onError(message, errorCode);
                Logger.get().e("SealMeeting", "The interface failed to send a message during the meeting code：" + errorCode.getValue() + errorCode.getMessage());
            }

            @Override
            public void onSuccess(Message message) {
                // This post is what makes the sent message appear in ChatRoomActivity's list.
                LiveDataBus.get().with("chat_room_send_message").post(message);
                Logger.get().e("SealMeeting", "The interface sent a message successfully during the meeting：" + message.getContent());
            }
        });
    }

    public void setNightMode() {
        if (mInputPanel != null) {
            mInputPanel.setNightMode();
        }
        if (mShadowView != null) {
            mShadowView.setBackgroundResource(R.drawable.meeting_shape_shadow_night);
        }
    }

    public InputMode getCurrentInputMode() {
        return currentInputMode;
    }

    public void setSoftInputKeyBoard(final boolean show) {
        try {
            // The work runs 150 ms later on the edit text's queue. The catch only covers
            // scheduling it, for example when mInputPanel is still null.
            mInputPanel.getEditText().postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager)
                        mActivity.getApplication().getApplicationContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (show) {
                        mInputPanel.getEditText().requestFocus();
                        //open intelligence keyboard
                        imm.showSoftInput(mInputPanel.getEditText(), 0);
                    } else {
                        mInputPanel.getEditText().clearFocus();
                        //close intelligence keyboard
                        imm.hideSoftInputFromWindow(mInputPanel.getEditText().getWindowToken(), 0);
                    }
                }
            }, 150);
        } catch (NullPointerException e) {
            UmbrellaLog.e(2, "ChatRoomExtension", "NullPointerException: " + e.toString());
        }
    }

    /**
     * A null mode is ignored and does not change currentInputMode.
     */
    public void updateInputMode(InputMode mode) {
        if (mode == null) {
            return;
        }
        currentInputMode = mode;

        if (mode.equals(InputMode.TextInput)) {
            setSoftInputKeyBoard(true);
            mBoardContainer.setVisibility(GONE);

        } else {
            setSoftInputKeyBoard(false);
            // getHandler is non-null only while this view is attached to a window. The check after
            // 200 ms uses the latest mode, so choosing EmoticonMode and then TextInput within that
            // window leaves the board untouched.
            this.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentInputMode.equals(InputMode.EmoticonMode)) {
                        // A View can have only one parent, so the container is emptied before the
                        // emoji root is added again each time emoticon mode is entered.
                        mBoardContainer.removeAllViews();

                        mBoardContainer.addView(mEmojiPage.getRootView());
                        mBoardContainer.setVisibility(VISIBLE);
                    } else if (currentInputMode.equals(InputMode.NoInput)) {
                        collapseExtension();
                    }
                }
            }, 200);
        }

    }

}
