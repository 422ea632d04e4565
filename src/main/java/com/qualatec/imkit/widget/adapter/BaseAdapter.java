/*
 * A RecyclerView adapter that shows optional header views, then either the data rows or a single
 * empty-state row, then optional footer views. Each data row is handed to the MessageProvider that
 * its ProviderRegistry picks for the item. Headers and footers are stored views keyed by view
 * type, the empty row uses type -200, and data rows use types from the registry. getItemCount,
 * getItemViewType and the position helpers all follow this same arrangement. The list mutators
 * change only the list, so callers must notify the RecyclerView themselves.
 */
package com.qualatec.imkit.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import message.MessageProvider;
import message.ProviderRegistry;

/**
 * 通用adapter类
 * 由于考虑到兼容多种type的数据在单一list里时，因此不约定数据类型
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public final String tag = BaseAdapter.class.getSimpleName();

    /**
     * The adapter's own list. A data index is the adapter position minus the header count.
     */
    public List<T> data = new ArrayList<>();

    /**
     * Maps items to view types and providers. getItemViewType throws for data rows when this is
     * null.
     */
    public ProviderRegistry<T> providerManager = new ProviderRegistry<>();

    public ItemClickListener itemClickListener;
    public BindChangeListener bindChangeListener;
    /**
     * Layout resource for the empty row; 0 means none. emptyView takes precedence when both are
     * set.
     */
    public @LayoutRes
    int emptyLayoutRes;
    public View emptyView;
    /**
     * View type of the empty row. Header, footer and provider types must all differ from it,
     * because onCreateViewHolder resolves header and footer types first and then treats -200 as
     * the empty row.
     */
    public final int emptyItemViewType = -200;
    /**
     * Header views keyed by view type. SparseArrayCompat keeps its keys sorted, so headers appear
     * in ascending key order, not in the order they were added.
     */
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    /**
     * Footer views, keyed and ordered the same way as headerViews.
     */
    public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    public RecyclerView recyclerView;
    public ViewModelStoreOwner viewModelStoreOwner;

    /**
     * When false, onBindViewHolder sets no click listener; the long-click listener is set either
     * way.
     */
    public boolean clickable = true;
    public DataChangeListener dataChangeListener;

    public BaseAdapter() {
    }

    public BaseAdapter(ViewModelStoreOwner viewModelStoreOwner, ProviderRegistry<T> providerManager) {
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.providerManager = providerManager;
    }

    /**
     * Changes only the list; the caller must notify the RecyclerView afterwards. The same holds
     * for addItemAt and remove.
     */
    public void addItem(T item) {
        data.add(item);
    }

    public  void addItemAt(T item, int index) {
        data.add(index, item);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public int getEmptyLayoutRes(){
        return emptyLayoutRes;
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getDataCount() {
        return data.size();
    }

    public ViewModelStoreOwner getViewModelStoreOwner() {
        return viewModelStoreOwner;
    }

    public boolean isEmptyViewShown() {
        // The empty row takes the place of the data rows only when a view or layout has been
        // configured for it and the list is empty. With neither set, an empty list simply shows no
        // middle rows.
        return (emptyView != null || emptyLayoutRes != 0) && getDataCount() == 0;
    }

    public boolean isFooterPosition(int position) {
        // Footers start after the headers plus either one empty row or all the data rows. For
        // example, 2 headers and 3 items put the first footer at 5, while 2 headers and the empty
        // row put it at 3.
        return position >= getHeaderCount() + (isEmptyViewShown() ? 1 : getDataCount());
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Header and footer rows are stored views shown as they are, so nothing is bound to them.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }

        // For the empty row, only the listener is told; no provider is involved.
        if (isEmptyViewShown()) {
            if (dataChangeListener != null) {
                dataChangeListener.onEmptyViewBound();
            }
            return;
        }
        // Converts the adapter position to a data index; the bounds check skips positions past the
        // end of the list.
        position -= getHeaderCount();
        if (position >= data.size()) {
            return;
        }
        if (bindChangeListener != null) {
            bindChangeListener.onBindChanged(true, position);
        }

        T data = this.data.get(position);
        // The registry picks a provider for each item, so one list can mix different kinds of
        // item.
        MessageProvider<T> provider = providerManager.findProvider(data);
        provider.bindViewHolder(holder, data, position, this);

        if (clickable) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        Logger.get().d("ClickConversationItem","onClick onItemClick");
                        // The position is read from the holder at click time, so it follows moves
                        // made after binding. It is a data index.
                        int position = holder.getLayoutPosition() - getHeaderCount();
                        itemClickListener.onItemClick(v, holder, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Logger.get().d("ClickConversationItem","onLongClick");
                if (itemClickListener != null) {
                    Logger.get().d("ClickConversationItem","onItemLongClick");
                    int position = holder.getLayoutPosition() - getHeaderCount();
                    return itemClickListener.onItemLongClick(v, holder, position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer types are checked before the empty type and the provider types, so a
        // provider type equal to a header key would get the header view.
        if (headerViews.get(viewType) != null) {
            // The same stored view is reused each time a holder is created, so createViewHolder
            // first detaches it from any earlier parent.
            return ViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
        } else if (viewType == emptyItemViewType) {
            // The stored emptyView is reused as it is, while emptyLayoutRes is inflated anew each
            // time.
            if (emptyView != null) {
                return ViewHolder.createViewHolder(parent.getContext(), emptyView);
            } else if (emptyLayoutRes != 0) {
                return ViewHolder.inflate2(parent.getContext(), parent, emptyLayoutRes);
            } else {
                return providerManager.getProvider(viewType).createViewHolder(parent, viewType);
            }
        } else {
            return providerManager.getProvider(viewType).createViewHolder(parent, viewType);
        }
    }

    public void unbindLifecycle(ViewModelStoreOwner lifecycleOwner) {
        // Passes the given owner to every registered provider, skipping empty slots, then drops
        // the adapter's own owner reference.
        SparseArrayCompat<MessageProvider<T>> providers = providerManager.getProviders();
        for (int index = 0; index < providers.size(); ++index) {
            MessageProvider<T> provider = providers.valueAt(index);
            if (null != provider) {
                provider.bindLifecycleOwner(lifecycleOwner);
            }
        }
        viewModelStoreOwner = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // In a staggered grid, header, footer and empty rows are made full width. Plain grids get
        // this from the span lookup set in onAttachedToRecyclerView.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            AdapterUtils.setFullSpan2(holder);
        } else if (isEmptyViewShown()) {
            AdapterUtils.setFullSpan2(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        if (bindChangeListener != null) {
            // Uses the same data index as onBindViewHolder, taken from the holder's current layout
            // position.
            bindChangeListener.onBindChanged(false, holder.getLayoutPosition() - getHeaderCount());
        }
    }

    public void setData(List<T> data) {
        // A null list is ignored. Otherwise the items are copied into the adapter's own list and
        // the listener gets the new size, which may be 0.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            if (dataChangeListener != null) {
                dataChangeListener.onDataSizeChanged(data.size());
            }
        }
    }

    public T getItem(int position) {
        // Takes a data index, not an adapter position; an out-of-range index or an empty list
        // gives null.
        return (data.isEmpty() || position < 0 || position >= data.size()) ? null : data.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 1 footer and 3 items give 6 rows. With the empty row shown, the
        // count is 2 + 1 + 1 = 4.
        return isEmptyViewShown() ? (getHeaderCount() + getFooterCount() + 1) : (getHeaderCount() + getFooterCount() + getDataCount());
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // A header's position is its index into headerViews, and the key in that slot is
            // returned as the view type.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // The footer index is the position minus the headers and the middle rows. For example,
            // with 2 headers and 3 items, position 5 gives footer 0.
            position = position - (getHeaderCount() + (isEmptyViewShown() ? 1 : getDataCount()));
            return footerViews.keyAt(position);
        } else {
            if (isEmptyViewShown()) {
                return emptyItemViewType;
            }
            position = position - getHeaderCount();
            if (providerManager == null) {
                throw new IllegalArgumentException("adapter did not set providerManager");
            }
            return providerManager.getItemType(data.get(position), position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        AdapterUtils.setSpanSizeCallback(this, recyclerView, new AdapterUtils.SpanSizeCallback() {

            @Override
            public int getSpanSize2(final GridLayoutManager gridLayoutManager, final GridLayoutManager.SpanSizeLookup oldSizeLookup, int position) {
                // The view type is looked up for each position, so headers and footers are
                // recognised by whether that type is a key in their arrays.
                final int itemViewType = getItemViewType(position);
                if (headerViews.get(itemViewType) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (footerViews.get(itemViewType) != null) {
                    return gridLayoutManager.getSpanCount();
                } else if (isEmptyViewShown()) {
                    return gridLayoutManager.getSpanCount();
                }
                // Other rows keep the size given by the lookup that was in place before
                // attachment, or 1 column when there was none.
                if (oldSizeLookup != null) {
                    return oldSizeLookup.getSpanSize(position);
                }

                return 1;
            }
        });
    }

    public List<T> getData() {
        return data;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Removes only the first equal element; the caller must notify the RecyclerView.
     */
    public void remove(T group) {
        data.remove(group);
    }

    public void setEmptyView(@LayoutRes int emptyLayoutRes) {
        this.emptyLayoutRes = emptyLayoutRes;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
    }

    public void setOnBindChangeListener(BindChangeListener bindChangeListener) {
        this.bindChangeListener = bindChangeListener;
    }

    public interface ItemClickListener {

        void onItemClick(View view, ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, ViewHolder viewHolder, int position);
    }

    public interface ScrollListener {

    }

    public interface BindChangeListener {

        /**
         * isBind is true when a row is bound and false when it is recycled. The position is a data
         * index.
         */
        void onBindChanged(boolean isBind, int viewHolderPosition);

    }
    public interface DataChangeListener {

        public void onDataSizeChanged(int size);

        public void onEmptyViewBound();

    }

    /** Header, footer and empty-view rows: they stay in place and are not swiped or dragged. */
    public boolean isFixedItem(int position) {
        // For example, with 1 header, the empty row shown and 1 footer, positions 0, 1 and 2 are
        // all fixed.
        return isHeaderPosition(position) || isFooterPosition(position)
                || (isEmptyViewShown() && position == getHeaderCount());
    }

    /** Swiping is off while the list shows its empty view (there is no row to act on). */
    public boolean isSwipeDisabled() {
        return isEmptyViewShown();
    }
}
