package com.qualatec.widget.selectcontact.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.call2.CallResult;

/**
 * The picker's default result handler: a Back with nothing picked closes the picker through the
 * listener's default onAction, a Confirm leaves it open, and picked contacts go to onCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectContactsResultTest {

    @Test
    public void backClosesThePickerAndContactsReachTheHandler() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity picker = controller.setup().get();

        List<CallbackData> picked = new ArrayList<>();
        SelectContactsResult results = SelectContactsResult.getInstance();
        results.setDefaultHandler((activity, data) -> picked.add(data));

        results.dispatchDefaultResult(picker, new CallResult<>(null, CallResult.CallAction.Confirm));
        assertFalse(picker.isFinishing());

        CallbackData data = new CallbackData(new ArrayList<>());
        assertFalse(results.dispatchResult(picker, data, app.call2.CallKeys.defaultValue));
        assertEquals(List.of(data), picked);

        results.dispatchDefaultResult(picker, new CallResult<>(null, CallResult.CallAction.Back));
        assertTrue(picker.isFinishing());
    }
}
