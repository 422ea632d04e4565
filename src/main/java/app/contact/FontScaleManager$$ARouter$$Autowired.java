/*
 * ARouter injector for FontScaleManager: inject casts the target to FontScaleManager and fills its
 * fontScaleProvider from the "/font/fontScale_provider/" route. Any other target type throws
 * ClassCastException at the cast.
 */
package app.contact;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;


public class FontScaleManager$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FontScaleManager substitute = (FontScaleManager) target;
        substitute.fontScaleProvider = (com.qualatec.protocol.provider.IFontScaleChangedProvider) ARouter.getInstance().build("/font/fontScale_provider/").navigation();
      }
}
