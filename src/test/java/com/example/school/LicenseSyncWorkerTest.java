/*
 * Checks what a run of LicenseSyncWorker does to the licence that GateStore holds. The worker runs
 * through TestUtil.runWork. The first case launches MainActivity with the licence from
 * TestUtil.activate and finds exactly one ENQUEUED entry under the worker's unique name. A run of
 * the worker then leaves that licence active. The second case saves a licence under an id,
 * expiring a day ahead, and opens MainActivity. After a sync run that licence is no longer active,
 * and the activity's next resume starts ActivationActivity and finishes itself.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.school.gate.GateStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 3: the licence sync that MainActivity schedules, run as WorkManager runs it. */
@RunWith(AppTestRunner.class)
public class LicenseSyncWorkerTest {

    @Test
    public void mainActivitySchedulesTheSyncWhichLeavesALicenceWithoutIdAlone() throws Exception {
        TestUtil.activate();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Looking the work up by its unique name means the single entry proves setup enqueued the
        // sync exactly once; get() blocks on the returned future.
        List<WorkInfo> scheduled = WorkManager.getInstance(TestUtil.context())
                .getWorkInfosForUniqueWork(LicenseSyncWorker.UNIQUE_WORK_NAME).get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        // Instead of waiting on the scheduled entry, the test runs a new one-time request of the
        // same worker class.
        assertEquals(WorkInfo.State.SUCCEEDED, TestUtil.runWork(OneTimeWorkRequest.from(LicenseSyncWorker.class)));
        assertTrue(GateStore.isActive(TestUtil.context()));
    }

    @Test
    public void aLicenceTheServerDoesNotKnowExpiresAndTheNextResumeOpensActivation() throws Exception {
        Application app = (Application) TestUtil.context();
        // 86_400_000 ms is 24 hours, so by time alone the saved licence is still valid.
        GateStore.saveLicense(app, "someId", System.currentTimeMillis() + 86_400_000L);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity stays open at launch, so the saved licence passes the gate before the sync
        // runs.
        assertFalse(main.get().isFinishing());

        assertEquals(WorkInfo.State.SUCCEEDED, TestUtil.runWork(OneTimeWorkRequest.from(LicenseSyncWorker.class)));
        assertFalse(GateStore.isActive(app));

        // The pause and resume are what make MainActivity check the gate again; the intent it
        // starts is read from the shadow application.
        main.pause().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }
}
