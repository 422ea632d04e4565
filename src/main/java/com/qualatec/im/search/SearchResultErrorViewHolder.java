/*
 * Holds the row shown when loading search results fails, with an error message and a retry view,
 * both found once by id; no tap handling is attached here.
 */
package com.qualatec.im.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <br/>
 * Description: 搜索结果加载失败
 */
public class SearchResultErrorViewHolder extends RecyclerView.ViewHolder {
    public TextView errorText;
    public View retryView;

    public SearchResultErrorViewHolder(@NonNull View itemView) {
        super(itemView);
        retryView = itemView.findViewById(R.id.search_retry);
        errorText = itemView.findViewById(R.id.tv_error);
    }
}
