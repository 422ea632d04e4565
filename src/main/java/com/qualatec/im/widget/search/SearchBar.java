/*
 * Compound search field that inflates kit_layout_search into itself and exposes its EditText and
 * clear ImageView. Text can be cleared in two ways: a click on the ImageView only notifies the
 * registered OnSearchClearTextClickedListener, while an up touch near the EditText's right
 * drawable empties the text and drops focus directly. The remaining methods pass text watchers,
 * input type and editor-action listeners through to the EditText. Every constructor runs initView,
 * so both view fields are set before any other method is called.
 */
package com.qualatec.im.widget.search;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.common.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchBar extends ConstraintLayout {
    public EditText etSearch;
    public ImageView ivClear;

    public SearchBar(Context context) {
        super(context);
        initView();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.kit_layout_search, this);
        etSearch = view.findViewById(R.id.et_search);
        ivClear = view.findViewById(R.id.iv_clear);
        // Shown whatever visibility the layout gives it.
        ivClear.setVisibility(VISIBLE);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With no listener set, a click clears nothing and only reaches the analytics call
                // below.
                if (clearTextClickedListener != null) {
                    clearTextClickedListener.onClear();
                }
                // Reports the click to Sensors Data after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Tapping the right compound drawable clears the search text
        etSearch.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable; with no right
                    // drawable there is no hit zone and every touch falls through.
                    if (etSearch.getCompoundDrawables()[2] != null) {
                        // The hit zone is twice the drawable's width: with getWidth() 1000 and a
                        // 40 px drawable, an up event at x 920 or more clears.
                        if (event.getX() >= (etSearch.getWidth() - etSearch.getCompoundDrawables()[2].getBounds().width() * 2)) {
                            etSearch.setText("");
                            // Focus is dropped after emptying the text, so the field no longer
                            // takes typed input until it is touched again.
                            etSearch.clearFocus();
                            // Consuming the up event stops the EditText from handling this tap
                            // itself.
                            return true;
                        }
                    }
                }
                return false;
            }
        });

    }

    public void addTextWatcher(TextWatcher watcher) {
        // Watchers add up rather than replace each other, and they also fire when the touch
        // handler empties the text.
        etSearch.addTextChangedListener(watcher);
    }

    public void setEtSearchInputType(int inputType) {
        etSearch.setInputType(inputType);
    }

    public void setEtSearchOnEditorActionListener(TextView.OnEditorActionListener listener) {
        etSearch.setOnEditorActionListener(listener);
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public ImageView getIvClear() {
        return ivClear;
    }

    public void setOnSearchClearTextClickedListener(OnSearchClearTextClickedListener listener) {
        // Replaces any earlier listener; passing null turns the clear callback off.
        this.clearTextClickedListener = listener;
    }

    /**
     * Read when a click happens, so setting it after initView still takes effect.
     */
    public OnSearchClearTextClickedListener clearTextClickedListener;

    public interface OnSearchClearTextClickedListener {
        void onClear();
    }
}
