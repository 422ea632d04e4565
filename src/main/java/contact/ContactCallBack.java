package contact;

/**
 * Hands back one result of a contact look-up (e.g. the local contact entry of a user, or null when
 * there is none).
 */
public interface ContactCallBack<T> {

    void callBack(T data);
}
