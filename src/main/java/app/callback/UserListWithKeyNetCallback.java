package app.callback;

import java.util.List;

import app.cache.StringListCallback;

/**
 * A network callback for a list of user profiles asked for with a key (a room or group id that
 * filters the result): the ids stay in {@link #values} and the key in {@link #key}.
 */
public abstract class UserListWithKeyNetCallback<T> extends StringListCallback<T> {

    public String key;

    public UserListWithKeyNetCallback(List<String> values, String key) {
        super(values);
        this.key = key;
    }
}
