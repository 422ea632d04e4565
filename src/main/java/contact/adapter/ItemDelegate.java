/*
 * Contract for one kind of list row: isForViewType picks its data, onCreateViewHolder builds the
 * view, onBindViewHolder fills it.
 */
package contact.adapter;

import android.view.ViewGroup;

import com.qualatec.contact.kit.contactbook.adapter.BaseAdapter;
import com.qualatec.contact.kit.contactbook.adapter.ViewHolder;

public interface ItemDelegate<T> {

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    boolean isForViewType(T data);

    void onBindViewHolder(ViewHolder holder, T data, int position, BaseAdapter<T> adapter);
}
