/*
 * Fetches the service registered with MeetingServiceProvider and casts it to PlatformFactory<V>
 * without checking V.
 */
package com.qualatec.rtc.meeting

internal fun <V : Any> getPlatformFactoryInternal(): PlatformFactory<V> = MeetingServiceProvider.getService() as PlatformFactory<V>
