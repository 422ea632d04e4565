package message;

import com.qualatec.imkit.widget.adapter.ViewHolder;

/**
 * Provider 生命周期静态钩子，方法均为空实现。
 */
public final class ProviderHooks {

    /**
     * 当ViewHolder附着时触发。
     *
     * @param provider 当前负责该类型的消息Provider
     * @param holder   被附着的ViewHolder
     */
    public static void onViewAttached(MessageProvider<?> provider, ViewHolder holder) {
    }

    /**
     * 当ViewHolder分离时触发。
     *
     * @param provider 当前负责该类型的消息Provider
     * @param holder   被分离的ViewHolder
     */
    public static void onViewDetached(MessageProvider<?> provider, ViewHolder holder) {
    }
}
