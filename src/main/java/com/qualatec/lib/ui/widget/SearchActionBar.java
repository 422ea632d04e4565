/*
 * A search bar that inflates an input field with a search icon and a clear button, styles them
 * from XML attributes, and sends typing, clearing and the keyboard search action to three separate
 * listeners. Text changes go through an Rx stream. The stream waits 400 ms after typing stops,
 * keeps the text only if its trimmed form differs from the last value sent (held in searchText),
 * and then delivers it on the main thread to the text-changed listener. The subscription is held
 * in a CompositeDisposable that is disposed when the view leaves the window and rebuilt on the
 * next attach. The clear button shows only while the field holds text.
 */
package com.qualatec.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import binding.RxTextView;

/**
 * 顶部带有输入框的栏<br>
 * isSearchTextChanged & dispatchSearchText 方法处理AutoTrimEditText的文本变化<br>
 *
 */
public class SearchActionBar extends RelativeLayout {

    private RelativeLayout headLayout;

    private AutoTrimEditText searchEditText;
    // 清空按钮
    private ImageView clearIcon;
    // 搜索图标
    private ImageView searchIcon;

    /**
     * 资源id, 就是搜索图标的图片
     */
    private int leftDrawableResId;

    private int backgroundResId;

    private int leftDrawablePadding;

    private int paddingStart;

    private int paddingEnd;

    private int leftDrawableWidth;

    private int leftDrawableHeight;

    /**
     * Holds the trimmed text last passed to the listener. It starts empty, so an empty or
     * whitespace-only field is not dispatched until something real has been sent.
     */
    private String searchText = "";

    /**
     * This is null until the first subscription and null again after clearDisposable.
     * onAttachedToWindow checks for null to decide whether to subscribe again.
     */
    private CompositeDisposable disposable;

    /** 子类需重写 onTextChanged2 */
    public static class OnSearchTextChangedListener {
        public void onTextChanged2(String searchText) {
            throw null;
        }
    }

    private OnSearchTextChangedListener textChangedListener;

    public interface OnSearchClearTextClickedListener {
        void onClearText();
    }

    private OnSearchClearTextClickedListener clearTextListener;

    public interface OnSearchButtonClickedListener {
        void onSearch(String keyword);
    }

    private OnSearchButtonClickedListener searchButtonListener;

    /**
     * initViews reads the styled attributes, so they are recycled only after it returns.
     */
    public SearchActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchActionBar);
        initViews(ta);
        ta.recycle();
    }

    public SearchActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchActionBar);
        initViews(ta);
        ta.recycle();
    }

    /**
     * 输入文本是否改变
     *
     * @param s 输入文本
     */
    private boolean isSearchTextChanged(CharSequence s) throws Throwable {
        // Example: with searchText "abc", the input " abc " trims to "abc" and returns false. The
        // input "   " counts as empty and returns true only because searchText is non-empty, so
        // the listener then gets "".
        if (s != null && s.toString().trim().length() > 0) {
            return !s.toString().trim().equals(searchText);
        } else {
            return !TextUtils.isEmpty(searchText);
        }
    }

    /** 分发搜索 */
    private void dispatchSearchText(CharSequence s) throws Throwable {
        // The trimmed value is stored before the listener is called, so the next filter check
        // compares against what the listener last received.
        if (s == null) {
            searchText = "";
        } else {
            searchText = s.toString().trim();
        }
        Logger.get().d("搜索结果发布-" + searchText);

        if (textChangedListener != null) {
            textChangedListener.onTextChanged2(searchText);
        }
    }

    public void addDisposable(Disposable subscribe) {
        // The container is created lazily, so adding after clearDisposable starts a fresh one.
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        disposable.add(subscribe);
    }

    public void clearDisposable() {
        // Setting the field to null afterwards is what lets onAttachedToWindow subscribe again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
            disposable = null;
        }
    }

    /** 清除输入 */
    public void clearText() {
        // Nothing happens when the field is already empty, so the clear listener fires only when
        // text was really removed. Setting "" also hides the clear icon through the text watcher.
        // After the debounce it dispatches "" if a non-empty search had been sent before.
        if (TextUtils.isEmpty(searchEditText.getText())) {
            return;
        }
        searchEditText.setText("");
        if (clearTextListener != null) {
            clearTextListener.onClearText();
        }
    }

    private static void logError(Throwable tr) throws Throwable {
        Logger.get().e("ContactSearchBar", tr.getMessage());
    }

    public final void bindTextChanges(AutoTrimEditText keyword) {
        // RxJava's debounce emits on its computation scheduler by default. observeOn therefore
        // moves the filter, which reads searchText, and the dispatch back to the main thread.
        // Errors are only logged, and an error ends the stream.
        addDisposable(
                RxTextView.textChanges(keyword)
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(this::isSearchTextChanged)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::dispatchSearchText, SearchActionBar::logError));
    }

    public final void initViews(TypedArray typedArray) {
        View mContentView;
        // The layout is inflated into this view itself, so the returned view is this layout and
        // the lookups below search its children.
        mContentView = View.inflate(getContext(), R.layout.common_business_layout_search_action_bar, this);

        headLayout = mContentView.findViewById(R.id.layout_head);
        searchEditText = mContentView.findViewById(R.id.et_search);
        clearIcon = mContentView.findViewById(R.id.iv_clear);
        searchIcon = mContentView.findViewById(R.id.iv_search);

        headLayout.setBackgroundColor(typedArray.getColor(
                R.styleable.SearchActionBar_common_ui_search_action_bar_search_head_layout_backgroundColor,
                ContextCompat.getColor(getContext(), R.color.baselib_transparent)));

        // A resource id of 0 means the attribute was not given. The checks below then keep the
        // layout's own icon and background.
        leftDrawableResId = typedArray.getResourceId(
                R.styleable.SearchActionBar_common_ui_search_action_bar_edit_left_drawable, 0);
        leftDrawablePadding = typedArray.getDimensionPixelSize(
                R.styleable.SearchActionBar_common_ui_search_action_bar_edit_left_drawable_padding, 0);
        paddingStart = typedArray.getDimensionPixelSize(
                R.styleable.SearchActionBar_common_ui_search_action_bar_edit_padding_start, -1);
        paddingEnd = typedArray.getDimensionPixelSize(
                R.styleable.SearchActionBar_common_ui_search_action_bar_edit_padding_end, -1);
        leftDrawableWidth = typedArray.getDimensionPixelSize(
                R.styleable.SearchActionBar_common_ui_search_action_bar_edit_left_drawable_width, 0);
        leftDrawableHeight = typedArray.getDimensionPixelSize(
                R.styleable.SearchActionBar_common_ui_search_action_bar_edit_left_drawable_height, 0);
        backgroundResId =
                typedArray.getResourceId(R.styleable.SearchActionBar_common_ui_search_action_bar_edit_background, 0);

        if (leftDrawableResId != 0) {
            Drawable drawable = getResources().getDrawable(leftDrawableResId, null);
            searchIcon.setImageDrawable(drawable);
        }
        if (backgroundResId != 0) {
            searchEditText.setBackgroundResource(backgroundResId);
        }

        // The clear button shows while the field holds any character, whitespace included.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }
        });
        // Runs here and again from onAttachedToWindow after onDetachedFromWindow ends the
        // subscription.
        bindTextChanges(searchEditText);

        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clearText();
                // The tracking call runs after clearText whether or not anything was cleared.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 搜索动作
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed, and only when a listener is set.
                // Other actions return false so default handling still runs. The keyword passed on
                // is the raw text, not trimmed as in the debounced stream.
                if (searchButtonListener != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Editable text = searchEditText.getText();
                    if (text != null && text.toString() != null) {
                        searchButtonListener.onSearch(text.toString());
                    } else {
                        searchButtonListener.onSearch("");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setSearchText(String text) {
        if (text == null) {
            return;
        }
        // The field takes focus and the cursor moves to the end. The new text then reaches the
        // text-changed listener through the debounced stream.
        searchEditText.requestFocus();
        searchEditText.setText(text);
        searchEditText.setSelection(text.length());
    }

    public AutoTrimEditText getEtSearch() {
        return searchEditText;
    }

    public RelativeLayout getLayoutHead() {
        return headLayout;
    }

    public void setOnSearchClearTextClickedListener(OnSearchClearTextClickedListener listener) {
        clearTextListener = listener;
    }

    public void setSearchButtonClickedListener(OnSearchButtonClickedListener listener) {
        searchButtonListener = listener;
    }

    public void setSearchTextChangedListener(OnSearchTextChangedListener listener) {
        textChangedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the subscription made in initViews and skips. Only a reattach
        // after onDetachedFromWindow subscribes again.
        if (disposable == null) {
            bindTextChanges(searchEditText);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the text subscription here stops any dispatch from reaching listeners while the
        // view is detached.
        clearDisposable();
    }
}
