package com.jaldavio.superadapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavio.superadapter.R;

import core.ItemDescriptor;

/**
 * Adapter that builds each row from a per-view-type ItemDescriptor and a content object of type
 * GView. onCreateViewHolder gets the descriptor, the ItemViewHolder constructor calls
 * createItemView, and createItemView builds the content, turns it into a View and tags the view
 * with the content. onBindViewHolder reads the descriptor back from the holder and the content
 * back from the tag, then passes the item at that position to descriptor.bind. Subclasses supply
 * createContent, toView and getItemDescriptor.
 */
public abstract class HolderRecyclerAdapter<Data, GView> extends DataRecyclerAdapter<Data> {

    @NonNull
    public abstract GView createContent(ItemDescriptor<Data, GView> descriptor, ViewGroup parent);

    @NonNull
    public abstract View toView(GView gView);

    @NonNull
    public abstract ItemDescriptor<Data, GView> getItemDescriptor(int viewType);


    public HolderRecyclerAdapter(Context context) {
        super(context);
    }

    public View createItemView(ItemDescriptor<Data, GView> descriptor, ViewGroup parent) {
        // The content object is kept in the view's tag under R.id.tag_g_view, where
        // onBindViewHolder later reads it back.
        GView bindingContent = createContent(descriptor, parent);
        View itemView = toView(bindingContent);
        //存储ViewBinding绑定对象
        itemView.setTag(R.id.tag_g_view, bindingContent);
        return itemView;
    }

    @Override
    @CallSuper
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder came from onCreateViewHolder below; any other holder type fails
        // this cast.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ItemDescriptor<Data, GView> descriptor = viewHolder.getDescriptor();
        final Data dataItem = getItem(position);
        // This unchecked cast relies on createItemView having stored the same GView type under
        // this tag.
        GView viewBinding = (GView) viewHolder.itemView.getTag(R.id.tag_g_view);
        descriptor.bind(dataItem, viewBinding, position);
    }

    @NonNull
    @Override
    @CallSuper
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The descriptor chosen here is stored on the holder, so later binds for this holder use
        // this view type's descriptor.
        final ItemDescriptor<Data, GView> descriptor = getItemDescriptor(viewType);
        //填充item
        ItemViewHolder viewHolder = new ItemViewHolder(descriptor, parent);
        //保存descriptor
        viewHolder.setDescriptor(descriptor);
        return viewHolder;
    }

    /**
     * item viewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until setDescriptor is called, which onCreateViewHolder does right after
         * construction.
         */
        public ItemDescriptor<Data, GView> descriptor;


        /**
         * 创建itemView
         */
        public ItemViewHolder(ItemDescriptor<Data, GView> descriptor, ViewGroup parent) {
            // The item view is built before the holder exists, through the outer adapter, which
            // this inner class can reach because it is not static.
            super(createItemView(descriptor, parent));
        }

        public ItemDescriptor<Data, GView> getDescriptor() {
            return descriptor;
        }

        public void setDescriptor(ItemDescriptor<Data, GView> descriptor) {
            this.descriptor = descriptor;
        }
    }
}
