/*
 * Shared holder type for ringtone list rows. The adapter binds every row by calling bind with its
 * position, and this default does nothing.
 */
package com.qualatec.im.setting.dialog.ringtone;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder
{
    public BaseViewHolder( @NonNull View itemView )
    {
        super( itemView );
    }

    public void bind( int position )
    {

    }
}
