/*
 * Receives either a result object or an integer error code.
 */
package app.upload4;

public interface ResultListener {

    void onResult(Object result);

    void onError(int errorCode);
}
