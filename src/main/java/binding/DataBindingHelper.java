package binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import core.ItemDescriptor;

/**
 * Inflates a row's layout as a data binding and gives back the row's root view.
 */
public class DataBindingHelper<Data> {

    private final Context context;

    public DataBindingHelper(Context context) {
        this.context = context;
    }

    public ViewDataBinding createBinding(ItemDescriptor<Data, ViewDataBinding> descriptor, ViewGroup parent) {
        Context inflateContext = context != null ? context : parent.getContext();
        return DataBindingUtil.inflate(LayoutInflater.from(inflateContext), descriptor.getLayoutId(), parent, false);
    }

    public View toView(ViewDataBinding binding) {
        return binding.getRoot();
    }
}
