/*
 * Declares a callback interface whose single method receives an integer count.
 */
package app.contacts;

public interface LocalContactsCallback {

    /**
     * 获取本地联系人
     */
    void getLocalContacts(int count);
}
