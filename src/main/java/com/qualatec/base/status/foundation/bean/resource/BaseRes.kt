/*
 * Common base for every resource row: table, type, owner id, resource id, version, creation time
 * and status, with helpers that pick the larger version or creation time.
 */
package com.qualatec.base.status.foundation.bean.resource

open class BaseRes(val resTable: String, val resType: Long, val oId: String, val resId: String,
                   var version: String, val createtime: Long, val status : Long) {
    companion object {
        /**
         * Lowest possible Long marks an unset time, so maxCreateTime returns the other value.
         */
        const val DEFAULT_CREATETIME: Long = Long.MIN_VALUE
        val DEFAULT_VALUE : Nothing? = null

        const val DEFAULT_OID : String = ""
        const val DEFAULT_CHILD_ID : String = ""
        const val DEFAULT_KEY : String = ""

        const val DEFAULT_VERSION : String = ""

        const val DEFAULT_ORG_CODE = "RAUC9MVR"

        /**
         * Uses lexicographic String.compareTo, so "b" beats "a"; on a tie versionOther is
         * returned.
         */
        fun maxVersion(versionSelf: String, versionOther: String): String {
            return if (versionSelf.compareTo(versionOther) > 0) {
                versionSelf
            } else {
                versionOther
            }
        }

        /**
         * On a tie createtimeOther is returned.
         */
        fun maxCreateTime(createtimeSelf: Long, createtimeOther: Long): Long {
            return if (createtimeSelf > createtimeOther){
                createtimeSelf
            }else{
                createtimeOther
            }
        }
    }
}
