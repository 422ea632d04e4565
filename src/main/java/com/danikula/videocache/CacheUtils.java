/*
 * Empty final class in the cache package; it declares no members.
 */
package com.danikula.videocache;

public final class CacheUtils {
}
