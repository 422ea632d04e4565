/*
 * Extra feedback options: device-info flag plus attached media entries.
 */
package com.qualatec.im.feedback.viewmodel

data class FeedBackRequestExtraParam(val includeDeviceInfo: Boolean, val medias: List<FeedBackRequestMediaParam>)
