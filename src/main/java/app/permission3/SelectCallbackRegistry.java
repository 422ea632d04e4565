/*
 * Keeps six int-keyed maps, one per callback or provider type, so selection components can
 * register an object under an id and look it up later by that id. Each type has a get, register
 * and unregister method, all synchronized on the registry. getInstance() returns one shared
 * registry. An id only has to be unique within one map, so the same id may be used in all six.
 */
package app.permission3;

import android.util.SparseArray;

/**
 * 选择数据的注册监听类
 */
public class SelectCallbackRegistry {
    /**
     * Holds the shared registry, built once when this nested class is first initialized, for
     * example by the first getInstance() call.
     */
    public static class SingletonHolder {
        public static final SelectCallbackRegistry instance = new SelectCallbackRegistry();

        public static SelectCallbackRegistry get() {
            return instance;
        }
    }

    /**
     * Each map starts with capacity 1 and grows on demand. A registry made with this public
     * constructor has its own maps, separate from the one getInstance() returns.
     */
    public SelectCallbackRegistry() {
        this.viewListeners = new SparseArray<>(1);
        this.positionListeners = new SparseArray<>(1);
        this.stateProviders = new SparseArray<>(1);
        this.selectListeners = new SparseArray<>(1);
        this.itemListeners = new SparseArray<>(1);
        this.pageListeners = new SparseArray<>(1);
    }

    public static SelectCallbackRegistry getInstance() {
        return SingletonHolder.get();
    }

    /** 监听器集合 */
    public final SparseArray<SelectItemListener> stateProviders;
    /** 选择器监听器*/
    public final SparseArray<SelectContactListener> selectListeners;
    /** 选择页监听器*/
    public final SparseArray<SelectContactView> viewListeners;
    /** 选择器位置监听器*/
    public final SparseArray<SelectPositionListener> positionListeners;
    /** 分页监听器集*/
    public final SparseArray<SelectPageListener> pageListeners;
    /** 选择状态提供者*/
    public final SparseArray<SelectStateProvider> itemListeners;

    /**
     * Reads itemListeners, the map that holds SelectStateProvider entries, and returns null when
     * the id was never registered or has been unregistered.
     */
    public synchronized SelectStateProvider getStateProvider(int idShort) {
        return itemListeners.get(idShort);
    }

    public synchronized SelectContactListener getSelectListener(int type) {
        return selectListeners.get(type);
    }

    public synchronized SelectPageListener getPageListener(int id) {
        return pageListeners.get(id);
    }

    public synchronized SelectContactView getViewListener(int id) {
        return viewListeners.get(id);
    }

    public synchronized SelectPositionListener getPositionListener(int orgId) {
        return positionListeners.get(orgId);
    }

    /**
     * Reads stateProviders, the map that holds SelectItemListener entries, and returns null when
     * nothing is registered under abs.
     */
    public synchronized SelectItemListener getItemListener(int abs) {
        return stateProviders.get(abs);
    }

    /**
     * A null argument returns early, so it neither stores null nor clears an existing entry. put
     * replaces any value already under abs: registering a and then b under 3 leaves
     * getStateProvider(3) returning b. The other register methods follow the same rule.
     */
    public synchronized void registerStateProvider(int abs, SelectStateProvider selectContactInfo) {
        if (selectContactInfo == null) {
            return;
        }
        itemListeners.put(abs, selectContactInfo);
    }

    public synchronized void registerSelectListener(int abs, SelectContactListener selectContactInfo) {
        if (selectContactInfo == null) {
            return;
        }
        selectListeners.put(abs, selectContactInfo);
    }

    public synchronized void registerPageListener(int abs, SelectPageListener selectContactInfo) {
        if (selectContactInfo == null) {
            return;
        }
        pageListeners.put(abs, selectContactInfo);
    }

    public synchronized void registerViewListener(int abs, SelectContactView selectContactInfo) {
        if (selectContactInfo == null) {
            return;
        }
        viewListeners.put(abs, selectContactInfo);
    }

    public synchronized void registerPositionListener(int abs, SelectPositionListener selectContactInfo) {
        if (selectContactInfo == null) {
            return;
        }
        positionListeners.put(abs, selectContactInfo);
    }

    public synchronized void registerItemListener(int abs, SelectItemListener selectContactInfo) {
        if (selectContactInfo == null) {
            return;
        }
        stateProviders.put(abs, selectContactInfo);
    }

    /**
     * Removing an id that was never registered does nothing. Unregistering is the only way to
     * clear an entry, because register ignores null.
     */
    public synchronized void unregisterStateProvider(int absListView) {
        itemListeners.remove(absListView);
    }

    public synchronized void unregisterSelectListener(int type) {
        selectListeners.remove(type);
    }

    public synchronized void unregisterPageListener(int id) {
        pageListeners.remove(id);
    }

    public synchronized void unregisterViewListener(int id) {
        viewListeners.remove(id);
    }

    public synchronized void unregisterPositionListener(int orgId) {
        positionListeners.remove(orgId);
    }

    public synchronized void unregisterItemListener(int abs) {
        stateProviders.remove(abs);
    }
}
