/*
 * Declares an application-scoped view model that has no fields or methods of its own.
 */
package com.qualatec.im.conversation.nickname

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class NicknameViewModel(application: Application) : AndroidViewModel(application) {
}
