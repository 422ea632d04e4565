/*
 * Plain data record of a user, with localName optional when constructed.
 */
package app.im.model

data class UserInfo(
    val userId: String,
    val userName: String,
    val portraitUri: String,
    val localName: String = ""
)
