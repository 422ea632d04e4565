/*
 * Gives every Context one shared preferences DataStore file named call_preference, created lazily
 * by the delegate.
 */
@file:JvmName("ARResourceCacherKt")

package io.rong.callkit.faceunity.model

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.preference: DataStore<Preferences> by preferencesDataStore(name = "call_preference")
