package message;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

/**
 * 消息Provider接口，用于处理特定类型的消息
 */
public interface MessageProvider<T> {

    /**
     * 创建ViewHolder
     *
     * @param parent   父容器
     * @param viewType 布局类型
     * @return 创建的ViewHolder
     */
    ViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * 判断是否能处理指定的消息
     *
     * @param message 消息对象
     * @return true表示能处理，false表示不能处理
     */
    boolean canHandle(T message);

    /**
     * Gives the provider a ViewModelStoreOwner. DefaultMessageProvider ignores it.
     */
    void bindLifecycleOwner(ViewModelStoreOwner lifecycleOwner);

    /**
     * 绑定数据到ViewHolder
     *
     * @param holder   ViewHolder
     * @param model    消息数据
     * @param position 位置索引
     * @param adapter  适配器
     */
    void bindViewHolder(ViewHolder holder, T model, int position, BaseAdapter<T> adapter);


    /**
     * Called per holder on attach. Pairs with onViewDetached for the same holder.
     */
    void onViewAttached(ViewHolder holder);

    void onViewDetached(ViewHolder holder);
}
