/*
 * ARouter provider contract through which a recording URL string is passed to its implementer.
 */
package com.qualatec.common.business.ultra

import com.alibaba.android.arouter.facade.template.IProvider

interface IMeetingRecordingUrlProvider : IProvider {
    fun notifyRecordingUrl(url: String)
}
