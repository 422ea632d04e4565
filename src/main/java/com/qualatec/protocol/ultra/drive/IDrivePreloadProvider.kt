/*
 * Declares an ARouter provider contract with no methods of its own.
 */
package com.qualatec.protocol.ultra.drive

import com.alibaba.android.arouter.facade.template.IProvider

interface IDrivePreloadProvider : IProvider {
}
