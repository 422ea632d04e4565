/*
 * Builds a contact search bar from a layout and styled attributes, then reports input by two
 * routes. Typing feeds an RxJava pipeline that waits for a 400 ms pause, drops repeats of the last
 * published trimmed text and hands the result to SearchTextChangedListener on the main thread. The
 * keyboard search action sends the raw text straight to OnSearchButtonClickedListener. The
 * subscription lives in disposables, which detach disposes and nulls and attach rebuilds;
 * searchText is the state that filterText and publishSearchText share.
 */
package com.qualatec.widget.search;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.widget.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import binding.RxTextView;

import app.util5.DensityUtils;

/**
 * 联系人搜索栏
 */
public class ContactSearchBar extends RelativeLayout {
    public RelativeLayout layoutHead;
    public AutoTrimEditText searchEditText;
    public ImageView clearButton, searchIcon;
    // 左边icon
    public int leftDrawableResId;
    // 背景
    public int backgroundResId;
    // 左边icon和文字的间距
    public int leftDrawablePadding;
    // 控件距离左边内边距
    public int paddingStart;
    // 控件距离右边内边距
    public int paddingEnd;
    // 左边图片的宽度
    public int leftDrawableWidth;
    // 左边图片的高度
    public int leftDrawableHeight;
    /**
     * Optional callbacks; each call site in this class checks for null first.
     */
    public OnSearchClearTextClickedListener clearListener;
    public OnSearchButtonClickedListener searchButtonListener;
    public SearchTextChangedListener textChangedListener;
    public final int mode = 2;

    /**
     * Reads the BeemContactSearchTitleBar styleable; initViews must finish reading before recycle
     * returns the TypedArray to the pool.
     */
    public ContactSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BeemContactSearchTitleBar);
        initViews(ta);
        ta.recycle();
    }

    public ContactSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BeemContactSearchTitleBar);
        initViews(ta);
        ta.recycle();
    }

    public AutoTrimEditText getEtSearch() {
        return searchEditText;
    }

    public RelativeLayout getLayoutHead() {
        return layoutHead;
    }

    public interface OnSearchClearTextClickedListener {
        void onClearTextClicked();
    }

    public interface OnSearchButtonClickedListener {
        void onSearchButtonClicked(String keyword);
    }

    /**
     * Holds the text-change subscription; null means no pipeline is running, which
     * onAttachedToWindow checks before starting one.
     */
    public CompositeDisposable disposables;

    /**
     * Creates the container lazily so a subscribe after dispose gets a fresh one, because a
     * disposed CompositeDisposable disposes anything added to it at once.
     */
    public void subscribe(@NonNull Disposable subscription) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }

    /**
     * Clears, disposes and nulls the container so the next subscribe builds a new one; a second
     * call finds null and does nothing.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Returns early on empty text, so clearListener fires only when something was removed; the
     * emptied field then publishes an empty string after the pause if the last published text was
     * non-empty.
     */
    public void clearText() {
        if (TextUtils.isEmpty(searchEditText.getText()))
            return;
        searchEditText.setText("");
        if (clearListener != null) {
            clearListener.onClearTextClicked();
        }
    }

    /**
     * Debounce emits on RxJava's computation scheduler after 400 ms without change, so observeOn
     * moves filtering and publishing to the main thread where searchText and the listener are
     * used; typing "ab" quickly yields one emission.
     */
    public final void observeSearchText(final AutoTrimEditText searchEditText) {
        subscribe(
                RxTextView.textChanges(searchEditText)
                        .debounce(400L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(this::filterText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::publishSearchText, ContactSearchBar::logError)
        );
    }

    /**
     * Logs only the message; an error ends the subscription, and it resumes only after a detach
     * and reattach because attach restarts it only when disposables is null.
     */
    public static void logError(@NonNull Throwable throwable) throws Throwable {
        Logger.get().e("ContactSearchBar", throwable.getMessage());
    }

    /**
     * Inflates the layout into this view, reads the attributes, applies the icon and edit
     * background when given, then wires clear-button visibility, the debounced observation, the
     * clear click and the search action.
     */
    public final void initViews(TypedArray t) {
        View view = inflate(getContext(), R.layout.beem_contact_layout_contact_search, this);
        layoutHead = view.findViewById(R.id.layout_head);
        searchEditText = view.findViewById(R.id.et_search);
        clearButton = view.findViewById(R.id.iv_clear);
        searchIcon = view.findViewById(R.id.iv_search);
        layoutHead.setBackgroundColor(t.getColor(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_search_head_layout_backgroundColor, ContextCompat.getColor(getContext(), R.color.baselib_transparent)));
        leftDrawableResId = t.getResourceId(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_left_drawable, 0);
        leftDrawablePadding = t.getDimensionPixelSize(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_left_drawable_padding, 0);
        // Absent padding attributes read as -1, while the other dimensions read as 0.
        paddingStart = t.getDimensionPixelSize(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_padding_start, -1);
        paddingEnd = t.getDimensionPixelSize(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_padding_end, -1);
        leftDrawableWidth = t.getDimensionPixelSize(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_left_drawable_width, 0);
        leftDrawableHeight = t.getDimensionPixelSize(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_left_drawable_height, 0);
        backgroundResId = t.getResourceId(R.styleable.BeemContactSearchTitleBar_beem_contact_search_title_bar_edit_background, 0);
        // A resource id of 0 means the attribute was absent, so the layout's own icon is kept.
        if (leftDrawableResId != 0) {
            Drawable left = getResources().getDrawable(leftDrawableResId, null);
            searchIcon.setImageDrawable(left);
        }
        if (backgroundResId != 0) {
            searchEditText.setBackgroundResource(backgroundResId);
        }
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear button, including whitespace that trims to
                // empty.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        // Subscribes during construction, leaving disposables non-null so the first attach adds no
        // second pipeline.
        observeSearchText(searchEditText);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clearText();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the search action and only with a listener set, consuming the
                // event; otherwise false lets default handling run. The text sent is untrimmed.
                if (searchButtonListener != null && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Editable searchText = searchEditText.getText();
                    if (searchText != null && searchText.toString() != null) {
                        searchButtonListener.onSearchButtonClicked(searchText.toString());
                    } else {
                        searchButtonListener.onSearchButtonClicked("");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Last published trimmed text; starting empty makes initial blank input be dropped.
     */
    public String searchText = "";

    /**
     * Passes text whose trim differs from searchText, or blank text while searchText is non-empty.
     * With searchText "ab": "ab " is dropped, "abc" passes, "  " passes once so the listener
     * learns of the clearing, and a later blank is dropped.
     */
    public final boolean filterText(CharSequence text) throws Throwable {
        if (text != null && text.toString().trim().length() > 0) {
            return !text.toString().trim().equals(searchText);
        } else {
            return !TextUtils.isEmpty(searchText);
        }
    }

    /**
     * Stores the text trimmed as the baseline filterText compares against; null is stored as an
     * empty string.
     */
    public final void publishSearchText(@Nullable CharSequence text) throws Throwable {
        if (text == null) {
            searchText = "";
        } else {
            searchText = text.toString().trim();
        }

        Logger.get().d("搜索结果发布-" + searchText);

        if (textChangedListener != null) {
            textChangedListener.onSearchTextChanged(searchText);
        }
    }

    /**
     * 联系人搜索监听
     */
    public interface SearchTextChangedListener {
        void onSearchTextChanged(String text);
    }

    /**
     * Restarts observation only when a detach disposed the pipeline, so reattaching does not stack
     * subscriptions that would publish each change twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (disposables == null) {
            observeSearchText(searchEditText);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing here ends text observation; onAttachedToWindow restarts it.
        super.onDetachedFromWindow();
        dispose();
    }

    /**
     * Forces the bar's own layout height to wrap content before each measure, overriding any
     * height from XML or code.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams() != null) {
            getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        // Vertical padding is reset to 6dp before each measure; horizontal padding is
        // kept.
        searchEditText.setPadding(searchEditText.getPaddingLeft(), DensityUtils.dp2px(6.0F), searchEditText.getPaddingRight(), DensityUtils.dp2px(6.0F));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnSearchClearTextClickedListener(OnSearchClearTextClickedListener l) {
        clearListener = l;
    }

    /**
     * 设置按钮点击事件
     */
    public void setSearchButtonClickedListener(OnSearchButtonClickedListener l) {
        searchButtonListener = l;
    }

    /**
     * Ignores null; otherwise focuses the field, replaces the text and puts the cursor at its end.
     * The listener hears it trimmed after the 400 ms pause, and only if it differs from the last
     * published text.
     */
    public void setSearchText(String text) {
        if (text == null)
            return;
        searchEditText.requestFocus();
        searchEditText.setText(text);
        searchEditText.setSelection(text.length());
    }

    public void setSearchTextChangedListener(SearchTextChangedListener l) {
        textChangedListener = l;
    }
}
