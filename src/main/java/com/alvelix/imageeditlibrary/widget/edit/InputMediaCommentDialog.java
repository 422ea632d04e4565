/*
 * Shows a bottom-anchored comment input dialog whose emoji board takes turns with the soft
 * keyboard, and reports text edits, sends, board height changes and dismissal to a
 * CommentCallback. Callers configure it through the chained setters before it is shown, because
 * onStart and onViewCreated read cancelOnTouchOutside, initialText and showFinishButton only once.
 * onViewCreated wires the views and builds the board, and onResume opens the keyboard after a
 * short delay. Focusing the text field or pressing the emoji button then switches between keyboard
 * and board through setEmojiBoardVisible. One Handler carries the delayed board reveal and is
 * cleared when the board hides or the view is destroyed, and dismissReported keeps onDismiss from
 * firing twice.
 */
package com.alvelix.imageeditlibrary.widget.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xinlan.imageeditlibrary.R;

import util.DisplayUtils;
import util.ResourceUtils;

import emoticon.EmoticonBoard;

import comment.CommentCallback;

public class InputMediaCommentDialog extends DialogFragment {
    public static final String TAG = InputMediaCommentDialog.class.getSimpleName();

    /**
     * Read in onStart for the dialog's outside-touch behaviour and in onViewCreated to pick the
     * panel background, so it must be set before the dialog is shown.
     */
    public boolean cancelOnTouchOutside;
    /**
     * Set as soon as setEmojiBoardVisible is called, so it is already true during the 60 ms before
     * the board appears.
     */
    public boolean emojiShowing;
    public boolean showFinishButton;
    /**
     * True once dismiss() has told the callback. onDestroyView checks it, so that a dismiss call
     * followed by view teardown reports onDismiss once. onCreateView resets it for each new view.
     */
    private boolean dismissReported;

    public CommentCallback callback;
    public Context context;
    /**
     * Created in onCreateView and null before then. setEmojiBoardVisible and onDestroyView both
     * use it, so neither may run before the view exists.
     */
    public Handler handler;
    public String initialText;
    public LinearLayout panelLayout;
    public EditText inputEditText;
    public ImageView emojiButton;
    public ImageView finishButton;
    public View rootView;
    public RelativeLayout boardContainer;
    public EmoticonBoard emojiBoard;

    /**
     * Gaining focus means the keyboard is in use, so the board is closed and the button
     * deactivated to keep the two from showing together.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                emojiButton.setActivated(false);
                setEmojiBoardVisible(false);
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the whole current text after every edit, not just the changed range.
            if (callback != null && s != null) {
                callback.onTextChanged(s.toString());
            }
        }
    };

    public boolean isEmojiHidden() {
        return !emojiShowing;
    }

    public InputMediaCommentDialog setCancelOnTouchOutside(boolean enable) {
        this.cancelOnTouchOutside = enable;
        return this;
    }

    public InputMediaCommentDialog setInitialText(String text) {
        this.initialText = text;
        return this;
    }

    public InputMediaCommentDialog setCallback(CommentCallback callback) {
        this.callback = callback;
        return this;
    }

    public InputMediaCommentDialog setShowFinishButton(boolean show) {
        this.showFinishButton = show;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imageeditlibrary_input_media_comment_layout, container);
        setCancelable(true);
        // The no-argument Handler is bound to the looper of the thread running onCreateView.
        handler = new Handler();
        dismissReported = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending board reveal so its runnable cannot touch the views after teardown.
        handler.removeCallbacksAndMessages(null);
        toggleSoftInput(false);
        // Covers teardown that did not pass through this class's dismiss(), so the callback still
        // hears of it.
        if (callback != null && !dismissReported) {
            callback.onDismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The keyboard request is posted on the text field with a 200 ms delay instead of being
        // made directly.
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleSoftInput(true);
            }
        }, 200);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // Stretches the window to full width, sizes it to its content, pins it to the bottom and
        // turns off dimming. This runs before super.onStart(), which shows the dialog, so the
        // attributes are in place when it appears.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.0f;
        getDialog().getWindow().setBackgroundDrawableResource(R.color.imageeditlibrary_black_90);
        getDialog().getWindow().setAttributes(params);
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        super.onStart();
    }

    /**
     * Returns quietly if onAttach has not set context yet or the service is missing, and needs
     * inputEditText from onViewCreated. Opening requests focus first, which fires focusListener
     * and hides the board. Closing clears focus and hides the keyboard by the field's window
     * token.
     */
    public void toggleSoftInput(final boolean open) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        if (open) {
            inputEditText.requestFocus();
            manager.showSoftInput(inputEditText, 0);
        } else {
            inputEditText.clearFocus();
            manager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        panelLayout = (LinearLayout) view.findViewById(R.id.input_panel);
        // The tinted panel background is used only in outside-touch mode.
        if (cancelOnTouchOutside) {
            panelLayout.setBackgroundColor(getResources().getColor(R.color.kit_input_panel_bg_color));
        }
        inputEditText = (EditText) view.findViewById(R.id.input_edittext);
        // A null or empty initial text gives an empty field. Otherwise the cursor moves to the
        // end, so "abc" puts it at index 3.
        inputEditText.setText(TextUtils.isEmpty(initialText) ? "" : initialText);
        if (!TextUtils.isEmpty(initialText)) {
            inputEditText.setSelection(initialText.length());
        }
        inputEditText.setOnFocusChangeListener(focusListener);
        inputEditText.addTextChangedListener(textWatcher);

        emojiButton = (ImageView) view.findViewById(R.id.emoji_button);
        emojiButton.setActivated(false);
        emojiButton.setOnClickListener(v -> onEmojiButtonClick(v));

        finishButton = (ImageView) view.findViewById(R.id.comment_finish);
        finishButton.setVisibility(showFinishButton ? View.VISIBLE : View.GONE);
        finishButton.setOnClickListener(v -> onFinishButtonClick(v));
        boardContainer = view.findViewById(R.id.mBoardContainer);

        // The board inserts emoji into inputEditText. Its pager and container backgrounds are
        // forced to black before the board is added to boardContainer.
        emojiBoard = new EmoticonBoard(this, boardContainer, inputEditText, ResourceUtils.getColor(getContext(), R.color.black));
        emojiBoard.init();
        ((View) emojiBoard.getView().findViewById(R.id.rc_emoji_view_pager)).setBackground(new ColorDrawable(Color.parseColor("#000000")));
        ((View) emojiBoard.getView().findViewById(R.id.constraintLayout_contain)).setBackground(new ColorDrawable(Color.parseColor("#000000")));
        boardContainer.addView(emojiBoard.getView());
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onEmojiButtonClick(View view) {
        // The button's activated state is the toggle: each click flips it, and the board shows
        // exactly when it becomes active.
        emojiButton.setActivated(!emojiButton.isActivated());
        setEmojiBoardVisible(emojiButton.isActivated());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFinishButtonClick(View view) {
        sendComment();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The callback's send runs first, while the field and dialog still exist. Then the keyboard
     * closes, and dismiss() reports onDismiss.
     */
    public final void sendComment() {
        if (callback != null) {
            callback.send();
        }
        toggleSoftInput(false);
        dismiss();
    }

    /**
     * Hiding is immediate: pending reveals are cancelled, the container is gone, and the callback
     * gets false with the root's measured height. Showing closes the keyboard if it is open. After
     * 60 ms it re-adds the board view and makes it visible, and the height is reported in a
     * further post after that.
     */
    public void setEmojiBoardVisible(boolean visible) {
        if (!visible) {
            emojiShowing = false;
            handler.removeCallbacksAndMessages(null);
            boardContainer.setVisibility(View.GONE);
            if (callback != null) {
                callback.onBoardVisibilityChanged(false, rootView.getMeasuredHeight());
            }
        } else {
            emojiShowing = true;
            if (DisplayUtils.isSoftInputVisible(requireActivity())) {
                toggleSoftInput(false);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Removing before adding leaves the container with exactly one copy of the
                    // board view.
                    boardContainer.removeAllViews();
                    boardContainer.addView(emojiBoard.getView());
                    boardContainer.setVisibility(View.VISIBLE);
                    if (callback != null) {
                        boardContainer.post(() -> notifyBoardShown());
                    }
                }

                private void notifyBoardShown() {
                    if (callback != null) {
                        callback.onBoardVisibilityChanged(true, rootView.getMeasuredHeight());
                    }
                }
            }, 60);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void dismiss() {
        // Closes the keyboard and reports onDismiss before super.dismiss(), and sets
        // dismissReported so onDestroyView does not report again.
        toggleSoftInput(false);
        if (callback != null) {
            callback.onDismiss();
        }
        dismissReported = true;
        super.dismiss();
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
