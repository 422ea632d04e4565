package com.qualatec.im.qrcode;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.tencent.mmkv.MMKV;

import config.BaseLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A personal profile code without u or ocode still gives a personal profile result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRCodeManagerTest {

    @Test
    public void personalProfileWithoutOrgCodeGivesAResult() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        BaseLibConfigProvider.getInstance().setConfig(new BaseLibConfig.Builder().setAppKey("test").build());

        QRCodeResult result = new QRCodeManager().getQRCodeType("bw://personalProfile?u=42&ts=5");

        assertEquals(QRCodeType.PERSONAL_PROFILE, result.getType());
        assertEquals("42", result.getPersonalProfileInfo().getUid());
        assertEquals("", result.getPersonalProfileInfo().getOid());
    }
}
