/*
 * ARouter service that fetches profiles for several unique IDs in one org; it returns nothing.
 */
package com.qualatec.protocol.profile;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface IProfileService extends IProvider {
    void fetchProfiles(List<String> uniqueIds, String orgCode);

}
