package app.contacts2;

public enum SelectableState {
    /** 可选状态 */
    CanSelect,
    /** 不可选状态 */
    CanNotSelect,
    /** 该群已经存在此联系人，The group already has this contact. */
    CanNotSelectOfHad,
    /** 不显示 */
    DoNotShow;

    /**
     * Returns a fresh array each call. A new constant must be listed here too.
     */
    public static SelectableState[] allValues() {
        return new SelectableState[]{
                CanSelect,
                CanNotSelect,
                CanNotSelectOfHad,
                DoNotShow
        };
    }
}
