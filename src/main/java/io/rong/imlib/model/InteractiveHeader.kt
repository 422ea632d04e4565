package io.rong.imlib.model

import android.os.Parcelable

/**
 * Header of an interactive (official account) message: text, image, video or document, each a
 * subclass that writes its own parcel.
 */
abstract class InteractiveHeader : Parcelable
