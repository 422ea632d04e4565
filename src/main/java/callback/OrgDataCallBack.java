package callback;

/**
 * Hands back org data (a business config, a list of them) once it is at hand, from the cache or
 * after a request.
 */
public interface OrgDataCallBack<T> {

    void onCallBack(T data);
}
