/*
 * Activity base that adds nothing to BaseActivity; its attachBaseContext override only delegates
 * to the superclass.
 */
package io.rong.callkit.view;

import android.content.Context;

import com.qualatec.common.business.base.BaseActivity;

public class BaseNoActionBarActivity extends BaseActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
