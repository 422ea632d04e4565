/*
 * Lays out a RecyclerView list as header views, then either the data rows or a single empty-state
 * row, then footer views, and maps each adapter position to one of those regions. Header and
 * footer views are keyed by their view type, so getItemViewType returns that key and
 * onCreateViewHolder looks it up again to wrap the same View. Data rows get their view type,
 * holder and binding from the DelegateManager, and the item click listener receives positions
 * counted from the first data row. In a grid, headers, footers and the empty row take the full
 * width.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import contact.adapter.DelegateManager;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public final String TAG = BaseAdapter.class.getSimpleName();

    /**
     * View type returned for the empty-state row; onCreateViewHolder then uses emptyView if set,
     * otherwise inflates emptyLayoutId.
     */
    public final int emptyViewType = -200;

    /**
     * 头部的集合
     */
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();

    /**
     * 底部的集合
     */
    public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    public List<T> data = new ArrayList<>();

    public BaseAdapter() {
    }

    public void addHeaderView(View headerView) {
        // The key is size minus 300, so the first header gets -300, the second -299 and so on;
        // keys rise with insertion order, so keyAt(position) in getItemViewType returns headers in
        // the order they were added.
        headerViews.put(headerViews.size() - 300, headerView);
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }


    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getDataCount() {
        return data.size();
    }

    public boolean isEmptyViewShown() {
        // The empty row replaces the data rows only when an empty view or layout has been given
        // and the data list has no items; with neither set, an empty list shows just headers and
        // footers.
        return (emptyView != null || emptyLayoutId != 0) && getDataCount() == 0;
    }

    public boolean isFooterPosition(int position) {
        // Footers start after the headers plus either the one empty row or all data rows: with 2
        // headers and 5 items, positions 7 and up are footers; with 2 headers and an empty row,
        // positions 3 and up.
        return position >= getHeaderViewCount() + (isEmptyViewShown() ? 1 : getDataCount());
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        if (isHeaderPosition(i)) {
            return;
        }
        if (isFooterPosition(i)) {
            return;
        }
        // The empty-state row has no data item to bind.
        if (isEmptyViewShown()) {
            return;
        }

        // Converts the adapter position into an index into data; the bounds check skips positions
        // past the end of the list.
        i -= getHeaderViewCount();
        if (i >= data.size()) {
            return;
        }
        T data = this.data.get(i);
        // The delegate chosen for this item does the binding and receives the data index, not the
        // adapter position.
        providerManager.findDelegate(data).onBindViewHolder(holder, data, i, this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read from the holder at click time rather than captured at
                    // bind, so it follows the row after items move; subtracting the headers turns
                    // it into a data index.
                    int position = holder.getLayoutPosition();
                    position -= getHeaderViewCount();
                    itemClickListener.onItemClick(v, holder, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = holder.getLayoutPosition();
                    position -= getHeaderViewCount();
                    return itemClickListener.onItemLongClick(v, holder, position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    public ItemClickListener itemClickListener;

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header and footer view types are their keys in the sparse arrays, so a lookup hit means
        // this type belongs to that stored View.
        if (headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(viewGroup.getContext(), headerViews.get(viewType));
        }
        if (footerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(viewGroup.getContext(), footerViews.get(viewType));
        }
        if (viewType == emptyViewType) {
            if (emptyView != null) {
                return ViewHolder.createViewHolder(viewGroup.getContext(), emptyView);
            }
            if (emptyLayoutId != 0) {
                return ViewHolder.inflateViewHolder(viewGroup.getContext(),
                        viewGroup, emptyLayoutId);
            }
        }

        // Any other type, including the empty type when neither an empty view nor a layout is set,
        // goes to the delegate registered for it.
        return providerManager.getDelegate(viewType).onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        // Full span is applied to each holder as it attaches, for headers, footers and the empty
        // row; data rows keep their own span.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            GridSpanHelper.applyFullSpan(holder);
            return;
        }
        if (isEmptyViewShown()) {
            GridSpanHelper.applyFullSpan(holder);
        }
    }

    public DelegateManager<T> providerManager = new DelegateManager<T>();

    /**
     * A null list is ignored and the current rows stay; otherwise the items are copied into the
     * adapter's own list. No notify call is made here, so the caller has to refresh the view
     * afterwards.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    /**
     * 设置点击事件
     */
    public interface ItemClickListener {

        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置滚动事件
     */
    public interface ScrollListener {

    }

    public void setOnScrollListener(BaseAdapter.ScrollListener listener) {
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            // Headers and footers stay visible around the single empty-state row.
            return getHeaderViewCount() + getFooterViewCount() + 1;// 包含空布局
        }
        return getHeaderViewCount() + getFooterViewCount() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        }

        if (isFooterPosition(position)) {
            // The footer index is the position minus everything before the footers: with 2 headers
            // and 5 items, position 8 is footer index 1.
            return footerViews.keyAt(position - (getHeaderViewCount() + (isEmptyViewShown() ? 1 : getDataCount())));
        }

        if (isEmptyViewShown()) {
            return emptyViewType;
        }
        position -= getHeaderViewCount();
        if (providerManager == null) {
            throw new IllegalArgumentException("adapter did not set providerManager");
        }
        // Data rows take their type from the delegate manager, which receives the item and its
        // data index.
        return providerManager.getItemViewType(data.get(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The span size is worked out from the view type at each position. Header and footer keys
        // and the empty state take the whole row; anything else uses the lookup the grid had
        // before, or 1 if it had none.
        GridSpanHelper.attachSpanSizeLookup(this, recyclerView, new GridSpanHelper.SpanSizeResolver() {
            @Override
            public int resolveSpanSize(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                final int type = getItemViewType(position);

                if (headerViews.get(type) != null) {
                    return manager.getSpanCount();
                }

                if (footerViews.get(type) != null) {
                    return manager.getSpanCount();
                }
                if (isEmptyViewShown()) {
                    return manager.getSpanCount();
                }
                return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
            }
        });
    }

    @LayoutRes
    public int emptyLayoutId;
    public View emptyView;


}
