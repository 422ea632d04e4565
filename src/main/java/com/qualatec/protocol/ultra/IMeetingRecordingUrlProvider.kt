/*
 * Service contract, found through ARouter, that plays a meeting recording from its URL.
 */
package com.qualatec.protocol.ultra

import com.alibaba.android.arouter.facade.template.IProvider

interface IMeetingRecordingUrlProvider : IProvider{
    fun playRecording(url:String)
}
