/*
 * Marker type for parcelable business-data sources; it adds nothing to Parcelable.
 */
package com.qualatec.contact.kit.contactbook.modle;

import android.os.Parcelable;

public interface BusinessDataFrom extends Parcelable {
}
