package com.qualatec.im.broadcast.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.broadcast3.BroadcastManager;

import com.qualatec.im.broadcast.bean.BroadcastInfo;
import com.qualatec.im.broadcast.viewmodel.BroadcastListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Leaving edit mode clears the process-wide flag and the selection, even when no rows are left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastSelectionRuleTest {

    @Test
    public void exitWithEmptyListLeavesEditMode() {
        BroadcastListViewModel viewModel =
                new BroadcastListViewModel(ApplicationProvider.getApplicationContext());
        BroadcastInfo info = new BroadcastInfo();
        List<BroadcastInfo> rows = new ArrayList<>();
        rows.add(info);
        BroadcastSelectionRule.INSTANCE.enterEditMode(info, rows, viewModel);

        // Every row was deleted while in edit mode.
        rows.clear();
        BroadcastSelectionRule.INSTANCE.exitEditMode(rows);

        assertFalse(BroadcastSelectionRule.INSTANCE.isEditModeActive());
        assertEquals(0, BroadcastManager.getInstance().getCount());
    }
}
