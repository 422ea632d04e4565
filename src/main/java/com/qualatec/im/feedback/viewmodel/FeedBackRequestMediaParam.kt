/*
 * One attached feedback media item: optional name and URL, integer type.
 */
package com.qualatec.im.feedback.viewmodel

data class FeedBackRequestMediaParam(val name: String?, val url: String?, val type: Int)
