/*
 * Common view over the face and gesture responses, giving both as a List<ArResource>.
 */
package io.rongcloud.beemcall.ar.data

interface ArResourceList {
    fun getList(): List<ArResource>
}
