/*
 * Shows a bottom-anchored, undimmed dialog for typing a media comment, with an emoji panel that
 * takes turns with the soft keyboard. The with* methods configure it and must be called before it
 * is shown, because their values are read in onViewCreated and onStart. The CommentListener
 * receives text changes, board height changes, send and dismiss. When ContactGroupCache is enabled
 * and a GroupInputListener was given, the dialog attaches mention handling to the edit text,
 * forwards selection changes and deletes text on the cache's request. All of that is undone in
 * onDestroyView.
 */
package com.qualatec.kit.picture.widget.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.common.business.widget.keyboard.SelectionChangedListener;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.model.GroupConversationTextData;
import com.qualatec.kit.widget.SelectionListenEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import emoji.EmojiPanel;

import util.DisplayUtils;
import util.EmojiData;
import util.ResourceUtils;

import io.rong.imlib.model.Conversation;

import groupinput.ContactGroupCache;
import groupinput.GroupInputListener;
import groupinput.TextDeleteCallback;

import mention.MentionHelper;

import comment.CommentListener;

public class InputMediaCommentDialog extends DialogFragment implements SelectionChangedListener, TextDeleteCallback {
    public static final String CLASS_SIMPLE_NAME = InputMediaCommentDialog.class.getSimpleName();
    public Context attachedContext;
    /**
     * Created in onCreateView; only used for the delayed emoji-board show, and cleared when the
     * view is destroyed.
     */
    public Handler handler;
    public View rootView;
    public View memberChooseLayout;
    public SelectionListenEditText editText;
    public ImageView emojiButton;
    public ImageView finishButton;
    public RelativeLayout boardContainer;
    public EmojiPanel emojiBoard;
    /**
     * Set as soon as showing is requested, before the delayed show runs, so isEmojiBoardHidden
     * reflects the request.
     */
    public boolean emojiBoardVisible;
    public GroupInputListener inputListener;
    /**
     * A single instance is reused and overwritten on every forwarded selection change.
     */
    public GroupConversationTextData textData = new GroupConversationTextData();
    public String targetId;
    public navigation.ConversationNavigator extensionBoard;

    public CommentListener commentListener;
    public boolean canceledOnTouchOutside;
    public boolean showFinishButton;
    public String initialText;
    /**
     * Set by deleteText so that the selection change caused by that deletion is not forwarded back
     * to the input listener.
     */
    public boolean skipSelectionChange = false;


    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus only arrives here when the user taps the field or the keyboard is shown,
            // because toggleKeyboard clears focus when hiding.
            if (hasFocus) {
                // Focus to input edit text, just hide emoji input board.
                emojiButton.setActivated(false);
                showEmojiBoard(false);
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        public int start;
        public int count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records where the latest insertion started and how long it is, so afterTextChanged
            // can check exactly the inserted text.
            this.start = start;
            this.count = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (commentListener != null && s != null)
                commentListener.onTextChanged(s.toString());

            // For example, inserting 3 characters at offset 5 checks characters 5 to 8. A span is
            // added only if that exact string is a key of EmojiData.emojiMap.
            String emojiKey = s.subSequence(this.start, this.start + this.count).toString();
            if (EmojiData.emojiMap != null && EmojiData.emojiMap.containsKey(emojiKey)) {
                EmojiData.EmojiSpan beltaTiaSpan = new EmojiData.EmojiSpan(emojiKey);
                s.setSpan(beltaTiaSpan, start, this.start + this.count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog style with no title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InputMediaFragmentDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.input_media_comment_layout, container);
        // A click on the root layout outside the input closes the dialog.
        rootView.findViewById(R.id.root_layout).setOnClickListener(this::onRootClick);
        setCancelable(true);
        handler = new Handler();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending emoji-board show, so it cannot touch views that are gone.
        handler.removeCallbacksAndMessages(null);
        toggleKeyboard(false);
        if (commentListener != null) {
            commentListener.onDismiss();
        }
        ContactGroupCache contactGroupCache = ContactGroupCache.INSTANCE;
        // Same condition as the attach step in onViewCreated, so cleanup happens only when setup
        // did.
        if (contactGroupCache.isEnabled() && inputListener != null) {
            contactGroupCache.setTextDeleteCallback(null);
            MentionHelper.getInstance().detach(Conversation.ConversationType.GROUP, targetId);
        }
    }

    @Override
    public void onStart() {
        // The window attributes are set on every start: wrap-content size, anchored to the bottom,
        // no dimming behind.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow()
                .getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0f;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The keyboard is requested 200 ms after each resume through the edit text's own queue, so
        // it also reopens when the dialog comes back to the foreground.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleKeyboard(true);
            }
        }, 200);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        memberChooseLayout = view.findViewById(R.id.member_choose_layout);
        editText = view.findViewById(R.id.input_edittext);
        editText.setText(TextUtils.isEmpty(initialText) ? "" : initialText);
        // Puts the cursor after the restored text.
        if (!TextUtils.isEmpty(initialText)) {
            editText.setSelection(initialText.length());
        }
        editText.setOnFocusChangeListener(focusListener);
        editText.addTextChangedListener(textWatcher);
        editText.setSelectionChangedListener(this);
        ContactGroupCache contactGroupCache = ContactGroupCache.INSTANCE;
        // Mention support needs both the global switch and a listener from withConversation; the
        // navigator hosts member choosing in memberChooseLayout.
        if (contactGroupCache.isEnabled() && inputListener != null) {
            contactGroupCache.setTextDeleteCallback(this);
            MentionHelper.getInstance().attach(Conversation.ConversationType.GROUP, targetId, editText);

            extensionBoard = new navigation.ConversationNavigator(R.id.fragment_container, memberChooseLayout, getChildFragmentManager(), targetId);
            inputListener.bindNavigator(targetId, extensionBoard);
        }

        emojiButton = view.findViewById(R.id.emoji_button);
        emojiButton.setActivated(false);
        emojiButton.setOnClickListener(this::onEmojiButtonClick);
        finishButton = view.findViewById(R.id.comment_finish);
        finishButton.setVisibility(showFinishButton ? View.VISIBLE : View.GONE);
        finishButton.setOnClickListener(this::onFinishClick);
        boardContainer = view.findViewById(R.id.mBoardContainer);
        // The panel is built once per view and added to the container here; showEmojiBoard re-adds
        // the same panel view each time it opens.
        emojiBoard = new EmojiPanel(InputMediaCommentDialog.this, boardContainer, editText, ResourceUtils.getColor(getContext(), R.color.black), true);
        emojiBoard.getView().findViewById(R.id.rc_emoji_view_pager).setBackground(new ColorDrawable(Color.parseColor("#000000")));
        emojiBoard.getView().findViewById(R.id.constraintLayout_contain).setBackground(new ColorDrawable(Color.parseColor("#000000")));
        boardContainer.addView(emojiBoard.getView());

        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 显示或隐藏软键盘
     */
    public void toggleKeyboard(boolean show) {
        // Does nothing before onAttach, because the system service is looked up through the
        // attached context.
        if (attachedContext == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) attachedContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            if (show) {
                // show keyboard and then re-layout
                editText.requestFocus();
                manager.showSoftInput(editText, 0);
            } else {
                manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                // Clearing focus means the next tap on the field fires focusListener again, which
                // closes the emoji board.
                editText.clearFocus();
            }
        }
    }


    /**
     * 显示或隐藏表情面板
     */
    public void showEmojiBoard(boolean show) {
        if (show) {
            // show emoji board after keyboard hiding
            emojiBoardVisible = true;
            // first time to hide soft input board, then delay to show emoji board.
            if (DisplayUtils.isKeyboardShown(requireActivity())) {
                toggleKeyboard(false);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boardContainer.removeAllViews();
                    boardContainer.addView(emojiBoard.getView());
                    boardContainer.setVisibility(View.VISIBLE);
                    if (commentListener != null) {
                        // Posted to the container so the root's measured height is read after the
                        // now-visible board has been laid out.
                        boardContainer.post(this::notifyHeightChanged);
                    }
                }

                private void notifyHeightChanged() {
                    if (commentListener != null)
                        commentListener.onBoardChanged(true, rootView.getMeasuredHeight());
                }
            }, 60);
        } else {
            emojiBoardVisible = false;
            // Removes every pending message, which cancels a show still waiting in its 60 ms
            // delay.
            handler.removeCallbacksAndMessages(null);
            boardContainer.setVisibility(View.GONE);
            if (commentListener != null) {
                // On hiding, the height is reported straight away rather than after layout.
                commentListener.onBoardChanged(false, rootView.getMeasuredHeight());
            }
        }
    }

    public boolean isEmojiBoardHidden() {
        return !emojiBoardVisible;
    }

    public int getRootHeight() {
        return rootView == null ? 0 : rootView.getMeasuredHeight();
    }

    @SensorsDataInstrumented
    private void onRootClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFinishClick(View view) {
        sendComment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onEmojiButtonClick(View view) {
        // While the board is open, the button does nothing but record the click; the board closes
        // when the edit text gains focus.
        if (boardContainer.getVisibility() == View.VISIBLE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Flips the button state and opens or closes the board to match it.
            emojiButton.setActivated(!emojiButton.isActivated());
            showEmojiBoard(emojiButton.isActivated());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public void deleteText(int start, int end) {
        // Must be set before deleting, because the delete fires onSelectionChanged synchronously
        // through the edit text.
        skipSelectionChange = true;
        editText.getText().delete(start, end);
    }

    @Override
    public void onSelectionChanged(int start, int end, @NonNull String text) {
        if (skipSelectionChange) {
            skipSelectionChange = false;
            return;
        }
        ContactGroupCache contactGroupCache = ContactGroupCache.INSTANCE;
        if (contactGroupCache.isEnabled() && inputListener != null) {
            textData.setText(text);
            textData.setSelStart(start);
            textData.setSelEnd(end);
            // Sends the full text and selection range, for example text "hi @" with start and end
            // both 4, to the group input listener.
            inputListener.onTextDataChanged(textData);
        }
    }

    /**
     * The listener's send runs first, then the keyboard is hidden and the dialog dismissed, which
     * leads to onDestroyView and onDismiss.
     */
    public final void sendComment() {
        if (commentListener != null) {
            commentListener.send();
        }
        toggleKeyboard(false);
        dismiss();
    }

    /**
     * set是否允许点击外部来消失
     */
    public InputMediaCommentDialog withCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }


    /**
     * 获取输入框先前数据
     */
    public InputMediaCommentDialog withInitialText(String initialText) {
        this.initialText = initialText;
        return this;
    }

    /**
     * 设置提交评论的监听
     */
    public InputMediaCommentDialog withCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
        return this;
    }

    /**
     * 设置完成按钮是否显示
     */
    public InputMediaCommentDialog withFinishButton(boolean showFinishButton) {
        this.showFinishButton = showFinishButton;
        return this;
    }

    /**
     * Mention features turn on only if ContactGroupCache is also enabled when the view is created.
     */
    public InputMediaCommentDialog withConversation(GroupInputListener inputListener, String targetId) {
        this.inputListener = inputListener;
        this.targetId = targetId;
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the following lifecycle overrides call super, then pass the event to the
        // analytics fragment tracker.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
