/*
 * Search result item that pairs an official account with highlight text and its row layout.
 */
package com.qualatec.im.search.model

import com.qualatec.im.officialaccount.OfficialAccountEntity
import com.qualatec.im.search.R

class SearchOfficialAccountModel(bean: OfficialAccountEntity?, val highlight: String) :
    SearchModel<OfficialAccountEntity>(bean, R.layout.item_search_result_official_account)
