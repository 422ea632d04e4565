package message;

import com.qualatec.imkit.widget.adapter.ViewHolder;

import chat.state.ListVisibilityNotifier;
import chat.state.MessageModuleRegistry;

/**
 * Provider 生命周期静态钩子: an attached row's position counts as visible for the list's one-row refreshes
 * (MessageListViewModel.exteriorRefreshList drops a refresh of a row not shown), a detached one no more.
 */
public final class ProviderHooks {

    /**
     * 当ViewHolder附着时触发。
     *
     * @param provider 当前负责该类型的消息Provider
     * @param holder   被附着的ViewHolder
     */
    public static void onViewAttached(MessageProvider<?> provider, ViewHolder holder) {
        setBound(true, holder);
    }

    /**
     * 当ViewHolder分离时触发。
     *
     * @param provider 当前负责该类型的消息Provider
     * @param holder   被分离的ViewHolder
     */
    public static void onViewDetached(MessageProvider<?> provider, ViewHolder holder) {
        setBound(false, holder);
    }

    private static void setBound(boolean bound, ViewHolder holder) {
        ListVisibilityNotifier notifier = MessageModuleRegistry.INSTANCE.getScrollNotifier();
        if (notifier != null) {
            notifier.setPositionBound(bound, holder.getBindingAdapterPosition());
        }
    }
}
