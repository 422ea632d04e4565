/*
 * Router interceptor that stops any navigation whose postcard carries a marker tag, so a caller
 * can resolve a route's destination without opening anything; other postcards pass through
 * unchanged.
 */
package com.qualatec.common.business.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(priority = 5)
public class BeemInterceptor implements IInterceptor {
    public static final String TAG_JUST_BUILD = "tag_just_build";

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The tag may be any object, so it is compared through its string form; a null tag always
        // continues.
        if (null != postcard.getTag() && TextUtils.equals(String.valueOf(postcard.getTag()), TAG_JUST_BUILD)) {
            callback.onInterrupt(null);
            return;
        }
        callback.onContinue(postcard);
    }
}
