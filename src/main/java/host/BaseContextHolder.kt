/*
 * Abstract base that exposes an Android Context as its host property.
 */
package host

import android.content.Context

abstract class BaseContextHolder(val host: Context)
