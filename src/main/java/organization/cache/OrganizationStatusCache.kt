/*
 * Base for caches that hold an observable OrganizationStatus under cacheKey.
 */
package organization.cache

import app.state4.ObservableStateHolder
import com.qualatec.multiplatform.modules.org.bean.OrganizationStatus

abstract class OrganizationStatusCache(cacheKey: String) : ObservableStateHolder<OrganizationStatus>(cacheKey)
