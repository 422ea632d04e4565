/*
 * Outcome codes for a contact load, plus a clear-all signal. allValues lists them in declaration
 * order and must be updated whenever a constant is added.
 */
package app.contacts2;

/**
 * 联系人加载结果。
 */
public enum ContactLoadResult {
    SUCCESS_HAS_DATA,    // 加载结束，并且有数据
    SUCCESS_NO_DATA,     // 加载结束，但无数据
    SUCCESS_OUT_COUNT,   // 加载结束，但超过控制条数的个数
    ERROR,  // 加载结束，加载出错
    NET_WORK_UNAVAILABLE, //网络不可用
    CLEAR_DATA;   //清除所有数据

    public static ContactLoadResult[] allValues() {
        return new ContactLoadResult[]{
                SUCCESS_HAS_DATA,
                SUCCESS_NO_DATA,
                SUCCESS_OUT_COUNT,
                ERROR,
                NET_WORK_UNAVAILABLE,
                CLEAR_DATA
        };
    }


}
