/*
 * Global ARouter interceptor that interrupts any navigation whose postcard tag reads as
 * TAG_JUST_BUILD. All other postcards continue unchanged.
 */
package com.qualatec.protocol.router;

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
    public void process(Postcard postcard, InterceptorCallback callback) {
        // String.valueOf lets a tag of any type match by its text; a null tag skips the check and
        // continues.
        if (postcard.getTag() != null && TextUtils.equals(String.valueOf(postcard.getTag()), TAG_JUST_BUILD)) {
            callback.onInterrupt(null);
            return;
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
