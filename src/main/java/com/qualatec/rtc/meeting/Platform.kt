package com.qualatec.rtc.meeting

/**
 * The cast is unchecked because V is erased, so a mismatched V fails only later, where a value is
 * used.
 */
fun <V> getPlatformFactoryInternal():PlatformFactory<V> = MeetingServiceProvider.getService<V>() as PlatformFactory<V>
