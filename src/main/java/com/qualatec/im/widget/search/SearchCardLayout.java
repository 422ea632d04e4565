/*
 * RelativeLayout that inflates layout_search_card and holds a vertical result list plus a "no
 * search found" panel that starts hidden. Callers attach data with setAdapter and show or hide the
 * panel with setEmptyVisible. The panel is not tied to the adapter's contents, so the caller must
 * switch it whenever results change.
 */
package com.qualatec.im.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.common.R;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

public class SearchCardLayout extends RelativeLayout {
    public RecyclerView.Adapter<?> adapter;
    public ConstraintLayout noSearchFoundLayout;
    public SearchRecyclerView rvGroupPersons;
    public Context context;

    public SearchCardLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Final, because each constructor calls it while the object is still being built.
     */
    public final void initView(Context context) {
        // Kept so setAdapter can build its layout manager.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search_card, this);
        noSearchFoundLayout = findViewById(R.id.rl_no_search_found);
        rvGroupPersons = findViewById(R.id.lv_group_persons);
        // Hidden until a caller reports an empty result.
        noSearchFoundLayout.setVisibility(View.GONE);
    }


    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        // A fresh vertical manager is created on each call, so calling setAdapter again resets the
        // list's layout state.
        LinearLayoutManagerWrapper lm = new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false);
        rvGroupPersons.setLayoutManager(lm);
        rvGroupPersons.setAdapter(this.adapter);
    }

    public void setEmptyVisible(boolean visible) {
        if (visible) {
            noSearchFoundLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the panel takes up no space.
            noSearchFoundLayout.setVisibility(View.GONE);
        }
    }

    public SearchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SearchRecyclerView getRvGroupPersons() {
        return rvGroupPersons;
    }
}
