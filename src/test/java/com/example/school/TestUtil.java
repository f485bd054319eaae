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
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(io(condition))) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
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
