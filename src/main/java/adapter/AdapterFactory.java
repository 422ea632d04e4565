package adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaldavio.superadapter.base.DataRecyclerAdapter;
import com.jaldavio.superadapter.databinding.DataBindingRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import core.ItemDescriptor;
import section.ItemSection;

/**
 * Builds data-binding adapters: one row type from a single descriptor, or several row types, each
 * section serving the items of its class.
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    public static <D, T extends ItemDescriptor<D, ViewDataBinding>> DataRecyclerAdapter<D> create(
            Context context, final T descriptor) {
        return new DataBindingRecyclerAdapter<D>(context) {
            @NonNull
            @Override
            public ItemDescriptor<D, ViewDataBinding> getItemDescriptor(int viewType) {
                return descriptor;
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static DataRecyclerAdapter<Object> createAdapter(Context context,
                                                            List<? extends ItemSection<?>> sections) {
        final List<ItemSection<?>> sectionList = new ArrayList<>(sections);
        return new DataBindingRecyclerAdapter<Object>(context) {
            @Override
            public int getItemViewType(int position) {
                Object item = getItem(position);
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).accepts(item)) {
                        return i;
                    }
                }
                throw new IllegalStateException("no section for item " + item);
            }

            @NonNull
            @Override
            public ItemDescriptor<Object, ViewDataBinding> getItemDescriptor(int viewType) {
                return (ItemDescriptor<Object, ViewDataBinding>) sectionList.get(viewType).getDescriptor();
            }
        };
    }
}
