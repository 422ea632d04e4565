package com.qualatec.protocol.contacts;

import android.os.Parcelable;

/**
 * 跳转时，从不同的页面要传递的数据
 */
public interface BusinessDataFrom extends Parcelable {
}
