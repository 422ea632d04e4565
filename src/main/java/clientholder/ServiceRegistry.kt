/*
 * Process-wide holder for contact and user-info service instances; each starts null until
 * assigned, so readers must handle null.
 */
package clientholder

import com.qualatec.protocol.contacts.IContactBookService
import com.qualatec.protocol.contacts.IContactManagerService
import com.qualatec.protocol.userinfo.NewUserInfoManager

object ServiceRegistry {
    var contactManagerService: IContactManagerService? = null
    var contactBookService: IContactBookService? = null
    var userInfoManager: NewUserInfoManager? = null
}
