/*
 * Builds the chat input bar from a layout with an edit box, an emoji toggle and a send button, and
 * drives a ChatRoomExtensionViewModel taken from the activity's ViewModelProvider. Focusing or
 * tapping the edit box switches the view model to text input, while the emoji button toggles
 * between text and emoticon mode based on its own selected state. The send button is enabled only
 * while the text is non-empty. Its clicks are throttled and call the view model's onSendClick
 * before an optional extra listener. A delete-key callback from the custom edit text removes
 * characters before the cursor.
 */
package cn.rongcloud.sealmeeting.ui.activity.chat;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util5.ClickThrottle;

import cn.rongcloud.sealmeeting.R;

import com.qualatec.protocol.widget.keyboard.KeyListenEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

public class ChatInputPanel implements KeyListenEditText.OnDelKeyEventListener {

    private ChatRoomExtensionViewModel mExtensionViewModel;
    private Context mContext;
    private View mInputPanel;
    private KeyListenEditText mEditText;
    private ImageView mIvEmoji;
    private Button mSendBtn;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    private View.OnClickListener mOnSendBtnClick = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Clicks within 500 ms of the last one are dropped, but they are still recorded by the
            // analytics tracker.
            if (ClickThrottle.isFastClickWithin(500L)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mExtensionViewModel.onSendClick();
            if (mOnSendBtnClickListenerEx != null) {
                mOnSendBtnClickListenerEx.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Optional extra listener that runs after the view model's onSendClick; null means there is
     * none.
     */
    private View.OnClickListener mOnSendBtnClickListenerEx = null;

    private View.OnFocusChangeListener mOnEditTextFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus acts: it returns to text mode and deselects the emoji button so
            // the toggle state stays in step with the mode.
            if (hasFocus) {
                mExtensionViewModel.setInputMode(InputMode.TextInput);
                mIvEmoji.setSelected(false);
            }
        }
    };

    private TextWatcher mEditTextWatcher = new TextWatcher() {
        private int start, count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.start = start;
            this.count = count;
            // Null or empty text disables send; any character, including whitespace, enables it.
            if (s == null || s.length() == 0) {
                mSendBtn.setEnabled(false);
            } else {
                mSendBtn.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public ChatInputPanel(AppCompatActivity activity, ViewGroup root, Conversation.ConversationType conversationType, String targetId) {
        mContext = activity;
        mConversationType = conversationType;
        mTargetId = targetId;
        initView(activity, root);

        // initView runs before this assignment, so its call to updateViewByVoiceToggle finds a
        // null view model and sets no mode at construction.
        mExtensionViewModel = new ViewModelProvider(activity).get(ChatRoomExtensionViewModel.class);
    }

    /**
     * Removes the range from select minus count (or select minus 1 when count is not positive) up
     * to select minus 1, with both ends clamped at 0. This stops one character short of the
     * cursor. For example, with the cursor at 5 and count 3, indices 2 and 3 are removed and the
     * cursor moves to 3. The DEL event dispatched in onDeleteClick then removes the third
     * character. With count 0 the range is empty and only the DEL event deletes.
     */
    private void delete(EditText editText, int select, int count) {
        int start = count > 0 ? select - count : select - 1;
        if (start < 0)
            start = 0;

        int end = select - 1 >= 0 ? select - 1 : 0;
        editText.getEditableText().delete(start, end);
    }

    private void initView(Context context, ViewGroup root) {
        mInputPanel = LayoutInflater.from(context).inflate(R.layout.meeting_extension_input_panel, root, false);
        mEditText = mInputPanel.findViewById(R.id.edit_btn);
        mIvEmoji = mInputPanel.findViewById(R.id.iv_emoji);
        mSendBtn = mInputPanel.findViewById(R.id.input_panel_send_btn);

        updateViewByVoiceToggle();

        mSendBtn.setOnClickListener(mOnSendBtnClick);

        mEditText.setOnFocusChangeListener(mOnEditTextFocusChangeListener);
        mEditText.addTextChangedListener(mEditTextWatcher);
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mExtensionViewModel.setInputMode(InputMode.TextInput);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Registers this panel for the custom edit text's delete-key and GIF callbacks.
        mEditText.setDelKeyEventListener(this);

        mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The selected state is read before it is flipped: a selected button means
                // emoticon mode was active, so the tap returns to text input.
                if (mIvEmoji.isSelected()) {
                    mExtensionViewModel.setInputMode(InputMode.TextInput);
                } else {
                    mExtensionViewModel.setInputMode(InputMode.EmoticonMode);
                }
                mIvEmoji.setSelected(!mIvEmoji.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onIMEGifClick(Uri gifUri, String describe) {
    }

    /**
     * Sets text input mode only if the view model already exists.
     */
    private void updateViewByVoiceToggle() {
        if (mExtensionViewModel != null)
            mExtensionViewModel.setInputMode(InputMode.TextInput);
    }

    @Override
    public void onDeleteClick(KeyListenEditText editText, int count) {
        // getSelectionStart returns -1 when there is no selection. delete then clamps both ends to
        // 0 and removes nothing, and the check below skips the DEL event.
        int index = editText.getSelectionStart();
        delete(editText, index, count);

        if (editText.getSelectionStart() >= 0) {
            // The synthetic DEL press removes the last character in the range, the one just before
            // the cursor.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }

    }


    /**
     * 切换到夜间模式！
     */
    public void setNightMode(){
        // Each view is null-checked, so this can be called safely even if a view lookup returned
        // null.
        if(mInputPanel!=null){
            // 修改背景色
            mInputPanel.setBackgroundResource(R.color.color_11232E);
        }
        if(mEditText!=null){
            //修改文字颜色
            mEditText.setTextColor(mEditText.getResources().getColor(R.color.color_E6FFFFFF));
            mEditText.setHintTextColor(mEditText.getResources().getColor(R.color.color_66FFFFFF));
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public View getRootView() {
        return mInputPanel;
    }

    /**
     * Replaces the default send handler entirely, so throttling, onSendClick and the extra
     * listener stop running unless the new listener does that work itself.
     */
    public void setOnSendBtnClickListener(View.OnClickListener listener) {
        mOnSendBtnClick = listener;
        if (mSendBtn != null) {
            mSendBtn.setOnClickListener(listener);
        }
    }

    /**
     * Adds behaviour after the default send handling without replacing it. It has no effect once
     * setOnSendBtnClickListener has swapped out the default handler.
     */
    public void setOnSendBtnClickListenerEx(View.OnClickListener listener) {
        mOnSendBtnClickListenerEx = listener;
    }

}
