/*
 * Holds one process-wide UserInfoLoader in a lazily built singleton; the field stays null until
 * setManager is called.
 */
package app.manager;

import com.qualatec.imkit.manager.UserInfoLoader;

public class ManagerHolder {
    public UserInfoLoader manager;

    public static ManagerHolder getInstance() {
        return InstanceHolder.instance;
    }

    public UserInfoLoader getManager() {
        return this.manager;
    }

    public void setManager(UserInfoLoader manager) {
        this.manager = manager;
    }

    private ManagerHolder() {
    }

    /**
     * The nested holder class creates the instance on first getInstance call.
     */
    public static class InstanceHolder {
        public static final ManagerHolder instance = new ManagerHolder();
    }
}
