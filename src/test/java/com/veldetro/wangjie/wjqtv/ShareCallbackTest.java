/*
 * Checks that the WBShareActivity and WXEntryActivity callbacks are exported in the manifest,
 * which other apps need in order to start them, and that each one is finishing once set up.
 */
package com.veldetro.wangjie.wjqtv;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.veldetro.wangjie.wjqtv.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareCallbackTest {

    @Test
    public void theCallbacksAreExportedAndClose() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> callback : Arrays.asList(WBShareActivity.class, WXEntryActivity.class)) {
            Intent intent = new Intent().setComponent(new ComponentName(app, callback));
            // resolveActivity gives null for a component that is not declared, so this line would
            // then fail with a NullPointerException rather than a failed assertion.
            assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
            assertTrue(Robolectric.buildActivity(callback, intent).setup().get().isFinishing());
        }
    }
}
