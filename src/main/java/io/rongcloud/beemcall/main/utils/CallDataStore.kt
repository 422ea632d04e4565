/*
 * Gives every Context one shared preferences DataStore named CallDataStore, which CallDataCleaner
 * backs up and clears.
 */
package io.rongcloud.beemcall.main.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "CallDataStore")
