package com.qualatec.ultrameeting.main

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The meeting list's layout manager: vertical, top to bottom.
 */
class MyLinearLayoutManager(context: Context) : LinearLayoutManager(context)
