/*
 * Collects CodeInterceptor listeners without duplicates and passes each intercepted code to all of
 * them, in the order they were added.
 */
package com.qualatec.baselib.net.code;

import java.util.ArrayList;

class InterceptorBean {

    /**
     * Stays null until the first non-null interceptor arrives; every method checks for null before
     * using it.
     */
    ArrayList<CodeInterceptor> mInterceptors;

    public void addInterceptor(CodeInterceptor codeInterceptor) {
        if (codeInterceptor == null) {
            return;
        }
        if (mInterceptors == null) {
            mInterceptors = new ArrayList<>();
            mInterceptors.add(codeInterceptor);
        } else {
            // Uses contains, and so equals, to spot duplicates: an interceptor equal to one
            // already in the list is not added again.
            if (!mInterceptors.contains(codeInterceptor)) {
                mInterceptors.add(codeInterceptor);
            }
        }
    }

    public void onIntercept(int code) {
        if (mInterceptors != null) {
            for (CodeInterceptor interceptor : mInterceptors) {
                interceptor.onIntercept(code);
            }
        }
    }

    /**
     * Returns how many interceptors remain after removal, or 0 if none were ever added.
     */
    public int remove(CodeInterceptor interceptor) {
        if (mInterceptors != null) {
            mInterceptors.remove(interceptor);
            return mInterceptors.size();
        }
        return 0;
    }

}
