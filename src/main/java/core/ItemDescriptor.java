package core;

import androidx.annotation.LayoutRes;

/**
 * One row type of an adapter: the layout it inflates and how an item is bound to the row's
 * content (a ViewDataBinding or a plain View).
 */
public interface ItemDescriptor<D, V> {

    @LayoutRes
    int getLayoutId();

    void bind(D item, V view, int position);
}
