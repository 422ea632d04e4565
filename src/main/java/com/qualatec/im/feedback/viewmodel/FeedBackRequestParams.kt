/*
 * Feedback request body: text, happen time and extra options.
 */
package com.qualatec.im.feedback.viewmodel

data class FeedBackRequestParams(val content: String, val happenTime: Long, val extra: FeedBackRequestExtraParam)
