/*
 * One section of search results: a title, a RecyclerView of items, a more button, and its own
 * loading and error states, inflated into this LinearLayout. Each constructor calls initView,
 * which binds the children, sends the more and retry clicks to one OnSearchResultActionListener
 * and reads an optional title attribute. Callers switch states with showLoading, showError,
 * hideLoading, hidePartError and setMoreVisible, which only change visibility. They plug in an
 * adapter of type T with setViewTypeAdapter.
 */
package com.qualatec.im.search.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.search.R;
import com.qualatec.im.search.adapter.BaseSearchResultAdapter;
import com.qualatec.im.widget.ConsumerDrawableTextView;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchResultView<T extends BaseSearchResultAdapter> extends LinearLayout {

    public RecyclerView resultList;
    public View divider;
    public ConsumerDrawableTextView moreButton;
    public View partErrorView;
    public View loadingView;
    public View placeholderView;
    public View retryButton;
    public TextView errorText;
    public T adapter;
    public OnSearchResultActionListener resultActionListener;

    /**
     * These constructors call super directly instead of chaining, so each one must call initView
     * itself.
     */
    public SearchResultView(Context context) {
        super(context);
        initView(context, null);
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout, so the lookups that follow find the
        // child ids.
        inflate(getContext(), R.layout.layout_search_result, this);
        TextView title = findViewById(R.id.search_result_title);
        resultList = findViewById(R.id.search_result_data);
        divider = findViewById(R.id.search_result_line);
        moreButton = findViewById(R.id.search_result_more);
        loadingView = findViewById(R.id.search_result_loading);
        partErrorView = findViewById(R.id.search_result_part_error);
        placeholderView = findViewById(R.id.view);
        retryButton = findViewById(R.id.search_retry);
        errorText = findViewById(R.id.tv_error);
        // Clicks go through onMoreClick and onRetryClick, so the listener dispatch and the click
        // tracking stay in one place.
        moreButton.setOnClickListener(v -> onMoreClick(v));
        retryButton.setOnClickListener(v -> onRetryClick(v));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManagerWrapper(context);
        resultList.setLayoutManager(layoutManager);
        // Views created in code pass null attrs and skip attribute parsing, which keeps the title
        // the layout gives.
        TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs, R.styleable.SearchResultView);
        if (typedArray == null)
            return;
        // getIndexCount counts only the attributes actually set, so an unset title leaves the
        // layout's text untouched.
        int index = typedArray.getIndexCount();
        for (int i = 0; i < index; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SearchResultView_search_result_title_text) {
                title.setText(typedArray.getString(attr));
            }
        }
        // The TypedArray is recycled once read; the early return above happens only when none was
        // obtained.
        typedArray.recycle();
    }

    @SensorsDataInstrumented
    public final void onMoreClick(View v) {
        // With no listener set, the click is still tracked, because the tracking call runs after
        // the null check either way.
        if (resultActionListener != null)
            resultActionListener.onMoreClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onRetryClick(View v) {
        if (resultActionListener != null)
            resultActionListener.onRetryClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides every other state so only the loading view shows. hideLoading does not bring back the
     * more button or the placeholder, so setMoreVisible must do that.
     */
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        divider.setVisibility(GONE);
        placeholderView.setVisibility(GONE);
        partErrorView.setVisibility(GONE);
        moreButton.setVisibility(GONE);
    }

    /**
     * @param type error code; -3 shows the network error text
     */
    public void showError(int type) {
        // Of the views this class toggles, only the part-error block with its retry button stays
        // visible; the result list is not touched.
        loadingView.setVisibility(GONE);
        divider.setVisibility(GONE);
        placeholderView.setVisibility(GONE);
        moreButton.setVisibility(GONE);
        partErrorView.setVisibility(VISIBLE);
        if (type == -3) {
            errorText.setText(R.string.search_result_net_gardanex);
        } else {
            errorText.setText(R.string.search_result_part_error);
        }

    }

    /**
     * Reverses only the loading view and the divider, and leaves the more button and placeholder
     * as showLoading left them.
     */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
        divider.setVisibility(VISIBLE);
    }

    public void hidePartError() {
        partErrorView.setVisibility(GONE);
        divider.setVisibility(VISIBLE);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks, because both click handlers
     * check for null.
     */
    public void setOnSearchResultMoreClickListener(OnSearchResultActionListener listener) {
        resultActionListener = listener;
    }

    /**
     * @param visible visibility applied to the divider, the more button and the placeholder
     */
    public void setMoreVisible(int visible) {
        // Pass View.VISIBLE, View.INVISIBLE or View.GONE. All three views take the same value, so
        // GONE also hides the divider that hideLoading or hidePartError had shown.
        divider.setVisibility(visible);
        moreButton.setVisibility(visible);
        placeholderView.setVisibility(visible);
    }

    /**
     * Keeps the adapter typed as T, so getViewTypeAdapter returns it without a cast, and attaches
     * it to the list.
     */
    public void setViewTypeAdapter(T adapter) {
        this.adapter = adapter;
        resultList.setAdapter(adapter);
    }

    public T getViewTypeAdapter() {
        return adapter;
    }

    /**
     * Both callbacks take no arguments, so the clicked view is not passed on to the listener.
     */
    public interface OnSearchResultActionListener {
        void onMoreClick();

        void onRetryClick();
    }
}
