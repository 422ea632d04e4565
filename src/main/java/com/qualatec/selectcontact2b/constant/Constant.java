/*
 * Constants for contact selection: a call code built from the default organisation code, two
 * switch tags, a custom external-contact code, integer message identifiers, and string keys for
 * bundle and intent extras.
 */
package com.qualatec.selectcontact2b.constant;

import com.qualatec.baselib.common.Consts;

public class Constant {
    public interface Common{
        /**
         * Built by appending a suffix to the default organisation code, so its value follows that
         * constant.
         */
        String NewGroupCallCode = Consts.DefaultOrgCode+"_call";
        String SwitchToFirst = "switch_first";
        String SwitchToSecond = "switch_second";

        String ExternalContactCode = "beem_external_contact_code_custom";
    }

    public interface MSG{
        /**
         * Numbered 1 to 7 with no gaps or repeats; a new identifier needs an unused value so it
         * cannot be confused with an existing one.
         */
        int REFRESH_SELECTED_DATA = 1;
        int GET_CONVERSATIONS = 2;
        int CONNECT_IM = 3;
        int INIT_SELECTED_MEMBER = 4;
        int LIVEDATA_REFRESH_SELECTED_DATA = 5;
        int INIT_INCLUDE_MEMBER = 6;
        int REFRESH_SINGLE_PRIVATE_DATA = 7;
    }

    /**
     * OrgCode and OrgName are the keys the contact fragment writes into a hierarchy fragment's
     * arguments.
     */
    public interface ExtraKey{
        String ContactHierarchy = "contact_hierarchy";
        String OrgCode = "orgCode";
        String OrgName = "OrgName";
        String IsExternal = "is_external";
        String SelectedList = "selectedList";
        String FullState = "fullState";
        String IncludeExternal = "IncludeExternal";
    }

}
