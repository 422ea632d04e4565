/*
 * Base RecyclerView adapter for search result lists. It keeps the context and data list, can cap
 * how many rows are shown, and defines view type codes plus a click-and-retry callback for
 * subclasses. Subclasses create and bind the rows.
 */
package com.qualatec.im.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * <br/>
 * Description: 搜索结果的基类
 */
public abstract class BaseSearchResultAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * -1 means no cap; any other value caps the row count in getItemCount.
     */
    public int limit = -1;
    /**
     * These distinct view type codes are what subclasses return from getItemViewType and test in
     * onCreateViewHolder.
     */
    public int typeEnd = 100;
    public int typeItem = 200;
    public int typeHeader = 300;
    public int typeFooter = 400;
    public List<T> dataList;
    public Context context;
    public OnItemClickListener itemClickListener;

    public BaseSearchResultAdapter(Context mContext, List<T> mDataList){
        this.context=mContext;
        this.dataList=mDataList;
    }

    public BaseSearchResultAdapter(Context mContext,List<T> mDataList, int limit){
        this.context=mContext;
        this.dataList=mDataList;
        this.limit=limit;
    }


    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference and redraws every row, because no finer-grained change notice is
     * sent.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (limit == -1) {
            return dataList.size() + 0;
        }
        // A limit of 3 shows 3 rows out of 10 results, but only 2 rows when there are 2 results; a
        // limit of 0 shows nothing.
        return Math.min(dataList.size(), limit);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getLimit() {
        return limit;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onRetry();
    }

}
