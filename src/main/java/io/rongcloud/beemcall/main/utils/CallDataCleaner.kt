/*
 * Copies each stored call preference into KeyValueStore by key name, then clears the call
 * DataStore.
 */
package io.rongcloud.beemcall.main.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import storage.KeyValueStore

object CallDataCleaner {
    suspend fun clearCallData(context: Context) {
        // first() takes a single snapshot, so the copy ends before the clear starts. Any failure
        // is printed and swallowed, and a failed read skips the clear.
        try {
            // 先备份所有数据
            context.dataStore.data.map { preferences ->
                preferences.asMap().keys.forEach { key ->
                    preferences[key]?.let { value ->
                        KeyValueStore.set(key.name, value)
                    }
                }
            }.first()

            // 然后清除数据
            context.dataStore.edit { preferences ->
                preferences.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
