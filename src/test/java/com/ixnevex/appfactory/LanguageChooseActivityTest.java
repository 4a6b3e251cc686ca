/*
 * Robolectric tests of the language screen and the start path: choosing another language saves it,
 * exits the process and schedules a restart through the splash screen, tapping the row already in
 * use just closes the screen, and a saved language is applied at launch.
 */
package com.ixnevex.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevex.appfactory.activity.home.SplashFragmentAcvity;
import com.ixnevex.appfactory.activity.setting.LanguageChooseActivity;
import com.ixnevex.appfactory.cache.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageChooseActivityTest {

    /** The screen that the activity of the intent opens. */
    public static LanguageChooseActivity open(Intent intent) throws Exception {
        // Builds the activity named by the intent's component, which must finish at once after
        // starting the next screen.
        Activity start = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertTrue(start.isFinishing());
        // The intent that first activity started is used to build the LanguageChooseActivity it
        // opens.
        return Robolectric.buildActivity(LanguageChooseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    public static TextView row(LanguageChooseActivity screen, int position) {
        return ((ListView) screen.findViewById(R.id.languageList)).getChildAt(position).findViewById(R.id.languageName);
    }

    @Test
    public void choosingAnotherLanguageSavesItAndRestartsTheAppInIt() throws Exception {
        // Nothing is saved, so the screen shows in the test runner's default locale.
        LanguageChooseActivity screen = Robolectric.buildActivity(LanguageChooseActivity.class).setup().get();
        assertEquals("Language", screen.getTitle());
        assertEquals(2, ((ListView) screen.findViewById(R.id.languageList)).getChildCount());
        assertEquals("简体中文", row(screen, 0).getText().toString());
        // Row 0 and row 1 differ in color here; after the restart row 0 takes the color row 1 has
        // now.
        assertEquals(0xff333333, row(screen, 0).getCurrentTextColor());
        assertEquals(0xffea413c, row(screen, 1).getCurrentTextColor());

        // Choosing another language calls System.exit; refusing the exitVM permission turns that
        // exit into an exception, so the test JVM survives and can check the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException(permission.getName());
                }
            }
        });
        try {
            ((ListView) screen.findViewById(R.id.languageList)).performItemClick(null, 0, 0);
            fail("the process goes on");
        } catch (SecurityException exited) {
            // The permission name exitVM.0 means exit status 0.
            assertEquals("exitVM.0", exited.getMessage());
        } finally {
            // Removed in finally so later tests run without it.
            System.setSecurityManager(null);
        }
        // Saved in AppConfig's language_COUNTRY form.
        assertEquals("zh_CN", new AppConfig(screen).getAppLanguage());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The restart alarm is due about 2000 ms ahead, anywhere from 1000 to 3000 ms given the
        // delta.
        assertEquals(2000, alarm.getTriggerAtMs() - System.currentTimeMillis(), 1000);
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's pending intent reopens the splash screen.
        assertEquals(SplashFragmentAcvity.class.getName(), restart.getComponent().getClassName());

        // Replaying that intent lets the splash apply the saved zh_CN before the screen opens.
        LanguageChooseActivity restarted = open(restart);
        assertEquals("选择语言", restarted.getTitle());
        assertEquals(0xffea413c, row(restarted, 0).getCurrentTextColor());
    }

    @Test
    public void tappingTheCurrentLanguageClosesTheScreen() {
        LanguageChooseActivity screen = Robolectric.buildActivity(LanguageChooseActivity.class).setup().get();
        ((ListView) screen.findViewById(R.id.languageList)).performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertNull(new AppConfig(screen).getAppLanguage());
    }

    @Test
    public void theAppStartsInTheSavedLanguage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new AppConfig(app).setAppLanguage("zh_CN");
        // The package's launch intent goes through open like a real start.
        LanguageChooseActivity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(Locale.CHINA, screen.getResources().getConfiguration().getLocales().get(0));
        assertEquals("选择语言", screen.getTitle());
        assertEquals(0xffea413c, row(screen, 0).getCurrentTextColor());
        assertFalse(screen.isFinishing());
    }
}
