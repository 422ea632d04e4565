package section;

import androidx.databinding.ViewDataBinding;

import core.ItemDescriptor;

/**
 * One row type of a multi-type adapter: the items of this class are bound by this descriptor.
 */
public class ItemSection<D> {

    private final Class<D> itemClass;
    private final ItemDescriptor<D, ViewDataBinding> descriptor;

    public ItemSection(Class<D> itemClass, ItemDescriptor<D, ViewDataBinding> descriptor) {
        this.itemClass = itemClass;
        this.descriptor = descriptor;
    }

    public Class<D> getItemClass() {
        return itemClass;
    }

    public ItemDescriptor<D, ViewDataBinding> getDescriptor() {
        return descriptor;
    }

    public boolean accepts(Object item) {
        return itemClass.isInstance(item);
    }
}
