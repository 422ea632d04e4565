/*
 * Lets a module run its own setup when given the host Application.
 */
package com.qualatec.baselib.common;

import android.app.Application;

public interface IApplication {
    void initModuleApplication(Application baseApplication);
}
