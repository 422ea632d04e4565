/*
 * Delivers a generated invite link URL or an error message.
 */
package app.attribution;

public interface InviteLinkCallback {

    void onResponse(String url);

    void onError(String msg);
}
