/*
 * Where a contact click came from; allValues returns a new array on each call.
 */
package app.contacts2;

public enum ContactClickSource {
    VOIP, Others,
    /** 点击通讯录卡片使用 */
    CLICK_CONTACT_CARD;

    public static ContactClickSource[] allValues() {
        return new ContactClickSource[]{
                VOIP,
                Others,
                CLICK_CONTACT_CARD
        };
    }
}
