/*
 * Kinds of business level change. DialogModel parcels these by ordinal, so reordering them changes
 * how parcelled values decode.
 */
package com.qualatec.im.model.business;

public enum  BusinessLevelChange {

    //当前等级变更类型
   BUSINESS_LEVEL_CHANGE_UPGRADE,
   BUSINESS_LEVEL_CHANGE_DOWNGRADE,
   BUSINESS_LEVEL_CHANGE_EXPIRES,

}
