/*
 * Defines the shared base for this package's RecyclerView row holders: each holder keeps the
 * Context it was built with and fills its row through bindData. Subclasses implement the
 * three-argument bindData and the window attach and detach hooks.
 */
package cn.rongcloud.sealmeeting.ui.adapter.holer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public final Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public abstract void bindData(int position, T data, List<Object> payloads);

    /**
     * By default the listener is ignored and binding goes straight to the three-argument form.
     * Subclasses override this to keep the listener, calling super so the row is still filled.
     */
    public void bindData(int position, T data, List<Object> payloads, Object listener) {
        bindData(position, data, payloads);
    }

    public void onRecycled() {
    }

    public abstract void onAttachedToWindow();

    public abstract void onDetachedFromWindow();
}
