package com.qualatec.contact.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.im.widget.search.SearchRecyclerView;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The contact kit's search card: a result list inside a refresh layout (which pages the server
 * results) and a no-results layout, which starts hidden.
 */
public class SearchCardLayout extends RelativeLayout {
    public RecyclerView.Adapter<?> adapter;
    public ConstraintLayout noSearchFoundLayout;
    public SearchRecyclerView rvGroupPersons;
    public View smartRefresh;
    public Context context;

    public SearchCardLayout(Context context) {
        super(context);
        initView(context);
    }

    public SearchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_layout_search_card, this);
        noSearchFoundLayout = findViewById(R.id.rl_no_search_found);
        rvGroupPersons = findViewById(R.id.lv_group_persons);
        smartRefresh = findViewById(R.id.srl_search_contacts_refresh);
        noSearchFoundLayout.setVisibility(View.GONE);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        LinearLayoutManagerWrapper lm = new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false);
        rvGroupPersons.setLayoutManager(lm);
        rvGroupPersons.setAdapter(this.adapter);
    }

    /**
     * Only toggles the no-results layout; the list's own visibility is left unchanged.
     */
    public void setEmptyVisible(boolean visible) {
        noSearchFoundLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public SearchRecyclerView getRvGroupPersons() {
        return rvGroupPersons;
    }

    /**
     * The layout's SmartRefreshLayout (srl_search_contacts_refresh). Held as a View: the refresh
     * library's class names a support-library interface that is not on the class path here.
     */
    public SmartRefreshLayout getSmartRefresh() {
        return (SmartRefreshLayout) (Object) smartRefresh;
    }
}
