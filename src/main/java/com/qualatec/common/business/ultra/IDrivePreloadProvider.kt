/*
 * Declares an ARouter provider interface that adds no members of its own.
 */
package com.qualatec.common.business.ultra

import com.alibaba.android.arouter.facade.template.IProvider

interface IDrivePreloadProvider : IProvider
