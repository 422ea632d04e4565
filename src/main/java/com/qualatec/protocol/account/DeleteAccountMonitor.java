/*
 * Listens once for two server result codes, 15037 and 12015, through one CodeInterceptor
 * registered with BaseLibConfigProvider. Code 15037 posts a localized message on a LiveDataBus
 * channel, and code 12015 runs AccountCleaner.clearAccountData on TaskExecutor. Whichever code
 * arrives first, the interceptor then removes itself from both codes, so startMonitor must be
 * called again to listen anew.
 */
package com.qualatec.protocol.account;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.code.CodeInterceptor;
import com.qualatec.protocol.R;

import app.util5.AppContext;
import app.util5.TaskExecutor;

import bus.LiveDataBus;

public class DeleteAccountMonitor {

    public static class DeleteAccountMonitorHolder {
        public static final DeleteAccountMonitor instance = new DeleteAccountMonitor();
    }

    public static DeleteAccountMonitor getInstance() {
        return DeleteAccountMonitorHolder.instance;
    }

    public CodeInterceptor codeInterceptor;

    private DeleteAccountMonitor() {
        initInterceptor();
    }

    public final void initInterceptor() {
        // The null check keeps a single interceptor per singleton, so the instance removed in
        // stopMonitor is the same one added in startMonitor.
        if (codeInterceptor == null) {
            codeInterceptor = new CodeInterceptor() {
                @Override
                public void onIntercept(int code) {
                    if(code == 15037){
                        LiveDataBus.getInstance()
                                .channel("DELETE_ACCOUNT_IS_ORG_OWNER")
                                .post(AppContext.getInstance().getApplication().getString(R.string.common_business_delete_account_is_org_owner));
                    }else if(code == 12015){
                        // clearAccountData throws when called on the main thread, so the work is
                        // handed to TaskExecutor.
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                AccountCleaner.getInstance().clearAccountData();
                            }
                        });
                    }
                    // only the first intercepted code is handled
                    stopMonitor();
                }
            };
        }
    }

    public void startMonitor() {
        Logger.get().d("DeleteAccountCodeInterc", "monitorCode");
        // The same interceptor is added for both codes, so removal must name both as well.
        BaseLibConfigProvider.getInstance().addCodeInterceptor(12015, codeInterceptor);
        BaseLibConfigProvider.getInstance().addCodeInterceptor(15037, codeInterceptor);
    }

    public void stopMonitor() {
        Logger.get().d("DeleteAccountCodeInterc", "monitorEnd");
        BaseLibConfigProvider.getInstance().removeCodeInterceptor(12015, codeInterceptor);
        BaseLibConfigProvider.getInstance().removeCodeInterceptor(15037, codeInterceptor);
    }
}
