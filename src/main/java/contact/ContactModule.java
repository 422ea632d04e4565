/*
 * Exposes one eagerly created shared instance that holds two default collaborators, a Listener and
 * a User Interceptor2, which the two getters return. Both fields are public and non-final, so
 * reassigning one changes what later getter calls return.
 */
package contact;

import com.qualatec.im.db.model.User;

import app.filter.CancelledUserInterceptor;
import app.filter.DefaultListener;
import app.filter.Interceptor2;
import app.filter.Listener;

public class ContactModule {
    public static final ContactModule INSTANCE = new ContactModule();
    public Interceptor2<User> userInterceptor = new CancelledUserInterceptor();
    public Listener listener = new DefaultListener();
    public static ContactModule getInstance() {
        return INSTANCE;
    }
    public Listener getContactStore() {
        return listener;
    }
    public Interceptor2<User> getUserRepository() {
        return userInterceptor;
    }
}
