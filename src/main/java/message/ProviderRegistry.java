/*
 * Maps messages to view types, and view types to MessageProviders, for a list adapter. Each
 * registered provider gets the next integer key. getItemType picks a key by asking providers
 * whether they can handle a message, and getProvider turns that key back into a provider, falling
 * back to defaultProvider.
 */
package message;

import androidx.collection.SparseArrayCompat;

import java.util.List;

public class ProviderRegistry<T> {
    public final int fallbackType = -100;
    public final  int noMatchType = -200;  // 没有Provider能处理时返回的类型

    public SparseArrayCompat<MessageProvider<T>> providers;
    public MessageProvider<T> defaultProvider;

    public ProviderRegistry() {
        providers = new SparseArrayCompat<>();
        defaultProvider = new DefaultMessageProvider();
    }

    public ProviderRegistry(List<MessageProvider<T>> providers) {
        this();
        for (MessageProvider<T> provider : providers) {
            register(provider);
        }
    }

    public void register(MessageProvider<T> provider) {
        // Keys run 0, 1, 2 in registration order; a null provider is skipped and uses up no key.
        int type = providers.size();
        if (provider != null) {
            providers.put(type, provider);
        }
    }

    public int getItemType(T message, int position) {
        // 从后往前查找能处理的Provider
        for (int i = providers.size() - 1; i >= 0; i--) {
            MessageProvider<T> provider = providers.valueAt(i);
            if (provider != null && provider.canHandle(message)) {
                // 找到能处理的Provider，返回其类型
                return providers.keyAt(i);
            }
        }

        return noMatchType;
    }

    public MessageProvider<T> getProvider(int viewType) {
        MessageProvider<T> provider = providers.get(viewType);
        // Unknown keys, including noMatchType, resolve to defaultProvider.
        return provider != null ? provider : defaultProvider;
    }

    /**
     * 查找第一个能处理目标message的注册MessageProvider
     * @param message 目标message
     * @return 能处理目标message的注册MessageProvider，找不到则返回默认Provider
     */
    public MessageProvider<T> findProvider(T message) {
        // Searches oldest first, the reverse of getItemType, so key 0 would win here in the same
        // case.
        for (int i = 0; i < providers.size(); i++) {
            MessageProvider<T> provider = providers.valueAt(i);
            if (provider != null && provider.canHandle(message)) {
                return provider;
            }
        }
        return defaultProvider;
    }

    // 获取所有注册的Provider
    public SparseArrayCompat<MessageProvider<T>> getProviders() {
        return providers;
    }


    public void setDefaultProvider(MessageProvider<T> provider) {
        this.defaultProvider = provider;
    }
}
