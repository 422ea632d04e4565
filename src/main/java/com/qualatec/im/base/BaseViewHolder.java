/*
 * Abstract RecyclerView view holder that passes the item view up and declares a type parameter for
 * subclasses.
 */
package com.qualatec.im.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
