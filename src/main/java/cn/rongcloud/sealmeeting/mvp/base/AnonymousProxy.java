package cn.rongcloud.sealmeeting.mvp.base;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

/**
 * A stand-in viewer for a presenter whose view is gone: an implementation of the viewer interface
 * whose calls do nothing (and answer null, false or 0).
 */
public class AnonymousProxy<V> {
    private final V proxy;

    @SuppressWarnings("unchecked")
    public AnonymousProxy(Class<?> viewerClass) {
        proxy = (V) Proxy.newProxyInstance(viewerClass.getClassLoader(), new Class<?>[]{viewerClass}, (p, method, args) -> {
            Class<?> type = method.getReturnType();
            // A primitive answer is its default value (the element of a new one-element array).
            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
        });
    }

    public V get() {
        return proxy;
    }
}
