/*
 * Holds the row shown after the last search result, looking up its layout and end-of-results text
 * once by id so binding code can fill them.
 */
package com.qualatec.im.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <br/>
 * Description: 搜索到了尽头
 */
public class SearchResultEndViewHolder extends RecyclerView.ViewHolder{
    public ConstraintLayout itemLayout;
    public TextView endText;
    public SearchResultEndViewHolder(@NonNull View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.rl_item);
        endText=itemView.findViewById(R.id.result_end);
    }
}
