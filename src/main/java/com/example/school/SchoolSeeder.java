/*
 * Fills an empty database with default classes and two sections per class on a background thread,
 * then reports on the main thread whether it inserted anything. It counts the classes first. Only
 * when there are none does it insert one class per StaticClasses default, and it uses the returned
 * row ids as the classId of the new sections. Every path posts the callback and the executor
 * shutdown to the main thread, and a failure reports false.
 */
package com.example.school;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SchoolSeeder {

    private SchoolSeeder() {}

    public interface SeedCallback {
        /**
         * true only when this call inserted rows; false when classes already existed or when an
         * error occurred.
         */
        void onDone(boolean seededNow);
    }

    /**
     * ✅ يضيف الصفوف الافتراضية مع شعبتين لكل صف عندما لا يوجد أي صف في DB.
     * الضمان: إذا كان في أي صفوف موجودة في DB => يعتبر تم التهيئة ولا يضيف.
     *
     * علاقة: Section.classId -> ClassSchool.classid
     */
    public static void seedDefaultClassesAndSections(Context ctx, SeedCallback cb) {
        // Uses the application context, so the background work holds no reference to an activity.
        Context app = ctx.getApplicationContext();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The callback is always delivered on the main thread through this handler.
        Handler main = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            boolean seededNow = false;

            try {
                AppDataBase db = DataBaseClient.getINSTANCE(app).appDataBase();
                ClassSchoolDao classDao = db.classSchoolDao();
                SectionDao sectionDao = db.sectionDao();

                // ✅ لو فيه أي صف موجود => نعتبر المهيأ محفوظ مسبقاً
                int countClasses = classDao.countClasses();
                // Even a single existing class stops all seeding.
                if (countClasses > 0) {
                    seededNow = false;
                } else {

                    // ✅ تجهيز الصفوف
                    List<StaticClasses.ClassSeed> defaults = StaticClasses.defaultClasses();
                    List<ClassSchool> toInsert = new ArrayList<>();

                    for (StaticClasses.ClassSeed c : defaults) {
                        ClassSchool cs = new ClassSchool();
                        cs.setClassName(c.nameAr);
                        cs.setNotes(null);
                        toInsert.add(cs);
                    }

                    // ✅ أهم سطر: نخزن IDs الناتجة
                    long[] newClassIds = classDao.insertAll(toInsert);

                    // ✅ الآن ننشئ شعبتين لكل صف جديد
                    List<Section> sections = new ArrayList<>();
                    // For example, three defaults inserted as ids 1, 2 and 3 give six sections.
                    for (long idLong : newClassIds) {
                        // Section.classId is an int, so the long row id is narrowed here.
                        int classId = (int) idLong;

                        Section s1 = new Section();
                        s1.setClassId(classId);
                        s1.setSectionName(" شعبة 1");
                        sections.add(s1);

                        Section s2 = new Section();
                        s2.setClassId(classId);
                        s2.setSectionName(" شعبة 2");
                        sections.add(s2);
                    }

                    // Empty only when there were no defaults.
                    if (!sections.isEmpty()) {
                        sectionDao.insertAll(sections);
                    }

                    seededNow = true;
                }

            } catch (Exception e) {
                main.post(() -> {
                    if (cb != null) cb.onDone(false);
                    executor.shutdown();
                });
                return;
            } catch (Throwable t) {
                // Errors that are not Exceptions also report false, then are rethrown on the
                // executor thread.
                main.post(() -> {
                    if (cb != null) cb.onDone(false);
                    executor.shutdown();
                });
                throw t;
            }

            final boolean doneNow = seededNow;
            // seededNow is copied to a final local so the posted lambda can capture it.
            main.post(() -> {
                if (cb != null) cb.onDone(doneNow);
                executor.shutdown();
            });
        });
    }
}
