/*
 * Holds a mutable list of string pairs and a success flag, which default to empty and false.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

data class UserIconInfo(
        val users:MutableList<Pair<String,String>> = mutableListOf(),
        var isSuccess:Boolean = false
){

}
