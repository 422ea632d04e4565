/*
 * Base holder for the ringtone list; the adapter calls bind with each position, and subclasses
 * fill their views there.
 */
package com.qualatec.ringtone.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Does nothing here; each subclass overrides it.
     */
    public void bind(int position) {
    }

}
