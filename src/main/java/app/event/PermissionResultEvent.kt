/*
 * Carries the code, permission names and grant results of a permission request. Equality and
 * hashing use the array contents, so two events built from equal arrays compare and hash alike.
 */
package app.event

/**
 * 权限请求结果事件封装
 * 用于传递权限请求的结果
 */
data class PermissionResultEvent(
    val requestCode: Int,           // 请求码
    val permissions: Array<String>, // 权限列表
    val grantResults: IntArray      // 授权结果
) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionResultEvent

        if (requestCode != other.requestCode) return false
        if (!permissions.contentEquals(other.permissions)) return false
        if (!grantResults.contentEquals(other.grantResults)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestCode
        // The hash uses the same three fields as equals, which keeps the hashes of equal events
        // equal.
        result = 31 * result + permissions.contentHashCode()
        result = 31 * result + grantResults.contentHashCode()
        return result
    }
}
