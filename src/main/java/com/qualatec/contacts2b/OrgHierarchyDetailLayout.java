/*
 * Hosts a horizontally scrolling RecyclerView inflated from a layout resource, shown as a strip of
 * crumbs. The caller supplies the adapter through setAdapter, and refresh scrolls the strip so its
 * last item is visible.
 */
package com.qualatec.contacts2b;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contacts.R;

public class OrgHierarchyDetailLayout extends RelativeLayout {
    public RecyclerView recyclerView;

    public OrgHierarchyDetailLayout(Context context) {
        this(context, null);
    }

    public OrgHierarchyDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgHierarchyDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor funnels here, so the child views exist and recyclerView is set
     * before any caller can reach setAdapter or refresh.
     */
    public OrgHierarchyDetailLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is attached to this view itself; the constructors already run this, and another
     * call would inflate a second copy into it.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_org_hierarchy_detail_layout, this);
        recyclerView = findViewById(R.id.rl_contact_organization);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Brings the deepest crumb into view after the crumbs changed.
     */
    public void refresh() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The check skips the scroll when there is no adapter or the list is empty; with 4 items
        // it scrolls to position 3.
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
