/*
 * Serializable immutable state pairing a thumbnail-visibility flag with optional, default-null
 * reference data.
 */
package com.qualatec.im.conversation.extension.uistate

import app.choice.ReferenceData
import java.io.Serializable

data class ReferenceViewUiState(
    val isShowThumb: Boolean = false,
    val referenceData: ReferenceData? = null
) : Serializable
