/*
 * Drives the app's start under Robolectric. The first test checks what the application object sets
 * up before any screen opens: two notification channels and a daily backup job. The tests then
 * launch the package's launcher activity and follow where it goes, depending on the licence stored
 * through GateStore. The launch, nextStarted and scheduled helpers serve every test. They read
 * shared state through TestUtil's context: the started-activity queue of the shadow application,
 * WorkManager's unique work, and the gate's stored licence.
 */
package com.example.school;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.example.school.gate.GateStore;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The start: MyApp, the launcher's MainActivity, the licence gate and its activation screen. */
@RunWith(AppTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher activity as a device's launcher does. */
    private static Activity launch() throws Exception {
        // The activity class comes from the package manager's launch intent, not a fixed class, so
        // the test follows whatever the manifest declares as the launcher.
        Application app = (Application) TestUtil.context();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the whole create-to-resume lifecycle, so any redirect decided in onCreate
        // or onResume has already happened when get() returns.
        Activity a = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Idling the main looper runs work the activity posted, such as the gate check's result
        // and the permission request.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Intent nextStarted() {
        // Pops the next intent from the shadow application's queue of started activities, or
        // returns null when none is left; the no-licence test relies on that null.
        return shadowOf((Application) TestUtil.context()).getNextStartedActivity();
    }

    /** The one scheduled request of a unique work name. */
    private static WorkSpec scheduled(String name) throws Exception {
        // The future from getWorkInfosForUniqueWork is resolved with a blocking get().
        List<WorkInfo> infos = WorkManager.getInstance(TestUtil.context()).getWorkInfosForUniqueWork(name).get();
        // Exactly one request under the unique name, still waiting to run, shows it was enqueued
        // once and not replaced or run.
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        // The WorkSpec holds the interval, constraints and next-run time that WorkInfo does not
        // expose; it is read from WorkManager's own database on TestUtil's background thread.
        return TestUtil.io(() -> WorkManagerImpl.getInstance(TestUtil.context()).getWorkDatabase()
                .workSpecDao().getWorkSpec(infos.get(0).getId().toString()));
    }

    @Test
    public void appCreatesChannelsAndSchedulesBackupAndMainActivitySchedulesLicenceSync() throws Exception {
        NotificationManager nm = TestUtil.context().getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(MyApp.BACKUP_CHANNEL_ID));
        assertNotNull(nm.getNotificationChannel(MyApp.SMS_CH_ID));
        WorkSpec backup = scheduled(MyApp.BACKUP_WORK_NAME);
        // The backup repeats every 24 hours.
        assertEquals(TimeUnit.HOURS.toMillis(24), backup.intervalDuration);
        Calendar first = Calendar.getInstance();
        // calculateNextRunTime gives the first run, that is the enqueue time plus the initial
        // delay. For example, if the test runs at 14:30, the first run lands on the next day at
        // 09:00.
        first.setTimeInMillis(backup.calculateNextRunTime());
        assertEquals(9, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, first.get(Calendar.MINUTE));

        // Saving a licence before the launch keeps MainActivity open instead of sending it to
        // activation.
        TestUtil.activate();
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
        // Android 13+ (the host's 35): the start asks to post the channels' notifications.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        WorkSpec sync = scheduled(LicenseSyncWorker.UNIQUE_WORK_NAME);
        // The licence sync repeats every 12 hours and only runs with a connected network.
        assertEquals(TimeUnit.HOURS.toMillis(12), sync.intervalDuration);
        assertEquals(NetworkType.CONNECTED, sync.constraints.getRequiredNetworkType());
    }

    @Test
    public void withoutLicenceTheStartStaysOnActivationForEmptyWrongCodeAndTrial() throws Exception {
        // No licence is saved in this test, so the launched activity finishes itself right away.
        Activity main = launch();
        assertTrue(main.isFinishing());
        Intent next = nextStarted();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the finished start from the back stack, so going back
        // cannot return behind the gate.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        ActivationActivity act = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        TextView status = act.findViewById(R.id.tvActivationStatus);
        EditText code = act.findViewById(R.id.etCode);

        act.findViewById(R.id.btnActivate).performClick();
        // The empty-field message is read without idling the looper, so this check answers at
        // once; the next two cases post their result and need an idle.
        assertEquals("اكتب كود التفعيل أولاً", status.getText().toString());

        // A padded wrong code exercises trimming and the rejected-code path.
        code.setText(" not-a-code ");
        act.findViewById(R.id.btnActivate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("تعذّر التفعيل: الكود غير صحيح", status.getText().toString());

        act.findViewById(R.id.btnFreeTrial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The trial request fails in the test environment, and its failure text lands in the same
        // status view.
        assertEquals("تعذّر التفعيل: رفض خادم التراخيص الطلب", status.getText().toString());

        // After each failure the progress bar is hidden and both buttons are enabled again, so the
        // user can retry.
        assertEquals(View.GONE, act.findViewById(R.id.progressActivation).getVisibility());
        assertTrue(act.findViewById(R.id.btnActivate).isEnabled());
        assertTrue(act.findViewById(R.id.btnFreeTrial).isEnabled());
        assertFalse(act.isFinishing());
        // Nothing was started and the gate stays inactive: a failed activation never lets the user
        // through.
        assertNull(nextStarted());
        assertFalse(GateStore.isActive(act));
    }

    @Test
    public void activationShowsAndCopiesThisDevicesCode() throws Exception {
        launch();
        // Without a licence the launch starts activation, and that intent is reused to build the
        // screen.
        ActivationActivity act = Robolectric.buildActivity(ActivationActivity.class, nextStarted()).setup().get();
        String shown = ((TextView) act.findViewById(R.id.tvDeviceCode)).getText().toString();
        // The shown device code is 16 uppercase hex characters and equals
        // DeviceFingerprint.compute for this device.
        assertTrue(shown.matches("[0-9A-F]{16}"));
        assertEquals(DeviceFingerprint.compute(act), shown);

        act.findViewById(R.id.btnCopyDeviceCode).performClick();
        ClipboardManager cm = act.getSystemService(ClipboardManager.class);
        // Copying puts exactly the shown code in the clipboard's primary clip and confirms with a
        // toast.
        assertEquals(shown, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ كود الجهاز", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLicenceLocksTheGateUntilALicenceIsSavedAgain() throws Exception {
        shadowOf((Application) TestUtil.context()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // asked for by the first test
        // The expiry time passed one second ago, so the next launch treats the licence as expired.
        GateStore.saveLicense(TestUtil.context(), null, System.currentTimeMillis() - 1_000L);
        assertTrue(launch().isFinishing());
        assertEquals(ActivationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The launch records the expiry as permanent, not just a failed check.
        assertTrue(GateStore.isExpiredPermanently(TestUtil.context()));

        // Saving a fresh licence clears that lock, so the next launch stays on MainActivity and
        // starts nothing.
        TestUtil.activate();
        assertFalse(launch().isFinishing());
        assertNull(nextStarted());
    }
}
