/*
 * Row operation codes; the resource classes default BaseRes.status to RESOURCE_SUBSCRIBE.
 */
package com.qualatec.base.status.foundation.bean.const_

enum class ResourceRowOperate(val value: Long) {

    RESOURCE_SUBSCRIBE(0),
    RESOURCE_UNSUBSCRIBE(1)

}
