package com.qualatec.ultratodo.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

@SuppressLint("CompositionLocalNaming")
val localTodoDetailComposition: ProvidableCompositionLocal<TodoDetailComposition> =
    compositionLocalOf { TodoDetailComposition() }
