package com.example.school;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.example.school.gate.GateStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared steps of the tests: the app's database, waiting on its background work, the licence. */
final class TestUtil {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private TestUtil() {}

    /** Runs database work off the main thread, as the app does, and returns its result. */
    static <T> T io(Callable<T> work) throws Exception {
        return IO.submit(work).get();
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    static AppDataBase db() {
        return DataBaseClient.getINSTANCE(context()).appDataBase();
    }

    /** Runs the main looper and waits (up to 10 s) until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        waitUntil(10_000, condition);
    }

    /** Saves a licence the way an accepted activation does: tests begin behind the gate. */
    static void activate() {
        GateStore.saveLicense(context(), null, System.currentTimeMillis() + 86_400_000L);
    }

    static int addClass(String name) throws Exception {
        ClassSchool c = new ClassSchool();
        c.setClassName(name);
        return io(() -> (int) db().classSchoolDao().insert(c));
    }

    static int addSection(int classId, String name) throws Exception {
        Section s = new Section();
        s.setClassId(classId);
        s.setSectionName(name);
        return io(() -> (int) db().sectionDao().insert(s));
    }

    static int addStudent(String name, String nationalId, int classId, Integer sectionId, String gender,
                          String birthDate, String phone) throws Exception {
        Student s = new Student();
        s.setName(name);
        s.setNationalId(nationalId);
        s.setClassId(classId);
        s.setSectionId(sectionId);
        s.setGender(gender);
        s.setBirthDate(birthDate);
        s.setPhone(phone);
        return io(() -> (int) db().studentDao().insertStudent(s));
    }

    /** Enqueues the request on the app's WorkManager and runs the main looper until the work has
     *  finished (up to 60 s: a worker's first run loads its libraries), returning its end state. */
    static androidx.work.WorkInfo.State runWork(androidx.work.WorkRequest request) throws Exception {
        androidx.work.WorkManager wm = androidx.work.WorkManager.getInstance(context());
        wm.enqueue(request);
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            androidx.work.WorkInfo.State state = wm.getWorkInfoById(request.getId()).get().getState();
            if (state.isFinished()) return state;
            if (System.currentTimeMillis() > end) throw new AssertionError("work still " + state);
            Thread.sleep(20);
        }
    }

    /**
     * Like waitUntil, but lets the main looper's clock run (20 ms a step), so that posted frames
     * happen: layout (RecyclerView rows, Spinner selections), Snackbar and dialog animations.
     */
    static void waitUntilDrawn(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (Boolean.TRUE.equals(io(condition))) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** The texts of the visible TextViews under a view, one a line. */
    static String screenText(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        collectText(view, sb);
        return sb.toString();
    }

    private static void collectText(android.view.View view, StringBuilder sb) {
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), sb);
        }
    }

    /** The row of a list whose texts include the given text, or null. */
    static android.view.View rowWith(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (screenText(row).contains(text + "\n")) return row;
        }
        return null;
    }

    /** waitUntil with another limit, for work that paces itself (the SMS worker waits between texts). */
    static void waitUntil(long millis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(io(condition))) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }
}
