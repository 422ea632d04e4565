/*
 * Adapter for the ringtone list in the setting dialog. It shows either a single loading row or
 * sound rows, chosen by one loading flag for the whole list. The initial selection comes from the
 * tone stored in RingtoneStore under the given key. A row click calls select, which clears the old
 * mark and reports the new position to the listener; the listener then marks the new item and
 * rebinds it.
 */
package com.qualatec.ringtone.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import app.util5.DensityUtils;

import java.util.List;

public class RingtoneSettingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The same list object the caller passed in; setItems clears and refills it in place.
     */
    public final List<RingtoneItem> items;
    public final Context context;
    public OnItemClickListener listener;

    /**
     * -1 means nothing selected yet.
     */
    public int selectedPosition = -1;
    public boolean loading;
    public final String key;

    public RingtoneSettingAdapter(Context context, List<RingtoneItem> ringtoneItems, String key, boolean loading) {
        this.context = context;
        this.items = ringtoneItems;
        this.loading = loading;
        this.key = key;

        updateSelection(key, loading, ringtoneItems);
    }

    /**
     * An empty stored title with real rows present selects index 1, which the dialog fills with
     * the system default entry. Otherwise every row whose title equals the stored title is marked,
     * and selectedPosition ends on the last match: with rows none, default, A, B and stored title
     * B it becomes 3. With only the placeholder row the first branch is skipped.
     */
    private void updateSelection(String key, boolean loading, List<RingtoneItem> ringtoneItems) {
        RingtoneItem ringtoneItem = RingtoneStore.getInstance().queryRingtone(key);

        if (TextUtils.isEmpty(ringtoneItem.getTitle()) && items.size() > 1 && !loading) {
            items.get(1).setSelected(true);
            selectedPosition = 1;
        } else {
            int size = ringtoneItems.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(items.get(i).getTitle(), ringtoneItem.getTitle())) {
                    items.get(i).setSelected(true);
                    selectedPosition = i;
                }
            }
        }
    }

    /**
     * Any position out of range, including -1, returns the first item.
     */
    public RingtoneItem getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return items.get(0);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type, taken from the loading flag, picks the holder, so a loading holder is
        // never rebound as a sound row. The loading row fills the screen height minus the status
        // bar.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_ringtone_setting_loading, null);
            int height = DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight();
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new LoadingViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_ringtone_setting_item_notification_sound, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RingtoneSettingViewHolder(itemView, this);
        }
    }

    /**
     * Only the old mark is cleared and rebound here; the listener marks the new item and rebinds
     * it. When nothing is selected yet, getItem(-1) clears item 0.
     */
    public void select(int position) {
        if (position == selectedPosition && selectedPosition != -1) {
            return;
        }

        RingtoneItem ringtoneItem = getItem(selectedPosition);
        ringtoneItem.setSelected(false);
        notifyItemChanged(selectedPosition);
        this.selectedPosition = position;

        // 通知外界该条目被点击
        if (listener != null) {
            listener.onItemClick(position, getItem(position));
        }
    }

    /**
     * Selection is recomputed from the store, using the key and loading flag saved when the
     * adapter was built or set since.
     */
    public void setItems(List<RingtoneItem> ringtoneItems) {
        int oldSize = items.size();
        items.clear();
        items.addAll(ringtoneItems);

        updateSelection(key, loading, ringtoneItems);

        // The old rows are rebound and the rows past them are announced as inserted.
        notifyItemRangeChanged(0, oldSize);
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    /**
     * This only changes the view type for later binds; no notify call is made here.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, 1 while loading and 0 otherwise, matching the checks
        // in onCreateViewHolder.
        return loading ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RingtoneItem item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
