/*
 * Int codes for search result categories, each one more than the one before: all 0, contact 1,
 * message 2, group 3. Value is kept only in source, not in class files.
 */
package com.qualatec.im.search.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchAllType {
    public static final int SEARCH_RESULT_ALL = 0;
    public static final int SEARCH_RESULT_CONTACT = SEARCH_RESULT_ALL + 1;
    public static final int SEARCH_RESULT_MESSAGE = SEARCH_RESULT_CONTACT + 1;
    public static final int SEARCH_RESULT_GROUP = SEARCH_RESULT_MESSAGE + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {
    }
}
