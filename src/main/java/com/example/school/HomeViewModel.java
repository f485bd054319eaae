/*
 * Sits between the screens and the database: it hands out live student, class, section and
 * aid-type lists, keeps the current filter state, records attendance and aid distribution, and
 * builds attendance summaries. init must run first with the database, and until then most methods
 * return an empty, zero or false result or do nothing. Writes and one-shot reads go to a single
 * background executor, so they run one at a time in the order they were submitted. Their results
 * come back through a new LiveData filled with postValue, or through a callback. Live queries come
 * straight from the DAOs, and some are wrapped by Transformations.map to turn attendance rows into
 * per-student maps.
 */
package com.example.school;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

//وظائفك داخل الـ ViewModel:
//جلب وإرسال البيانات من/إلى الـ DAOs.
//دمج الفلاتر والبحث.
//إرسال النتائج للواجهة عبر LiveData.
//تحديث العدّادات وإحصائيات وتوزيع المساعدات.
public class HomeViewModel extends ViewModel {
    /**
     * These status strings are what attendance rows store and what the reads below compare
     * against. Several methods repeat the same Arabic literals instead of using the constants, so
     * a change here also has to be made in those literals.
     */
    public static final String ATT_STATUS_PRESENT = "حاضر";
    public static final String ATT_STATUS_ABSENT  = "غائب";
    public static final String ATT_STATUS_EXCUSED = "مأذون";
    public static final String ATT_STATUS_UNKNOWN = "غير محدد";
    // ========= Infrastructure =========
    private AppDataBase db;
    /**
     * One worker thread runs every submitted task in submission order. A write queued before a
     * one-shot read on this executor, for example markAidAsPaid followed by getPaidCountForAid, is
     * therefore applied before the read runs.
     */
    private final Executor io = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper. loadTodayAttendanceForStudents uses it so that its callback runs
     * on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    // ========= Live data =========
    private LiveData<List<Student>> students = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts as null and is written only by applyFilters.
     */
    private final MutableLiveData<FilterState> filterState = new MutableLiveData<>(null);
    /**
     * Has no initial value, so getValue() returns null until loadAidTypesFromDb posts the first
     * list.
     */
    private final MutableLiveData<List<AidType>> aidTypesLiveData = new MutableLiveData<>();

    // ========= Callbacks =========
    public interface AidCheckCallback { void onCheck(boolean exists); }
    /**
     * Keys are student ids and values are the raw status strings stored in the attendance rows.
     */
    public interface AttendanceMapCallback { void onReady(Map<Integer, String> statusById); }

    // ========= Init =========
    public void init(AppDataBase appDb) {
        // Only the first call takes effect, so repeated calls are harmless, and a later call with
        // another database instance is ignored.
        if (db == null) {
            db = appDb;
            // If the DAO call throws, students falls back to an empty list that never updates, and
            // the fields stay usable.
            try { students = db.studentDao().getAllStudentsLive(); }
            catch (Exception e) { students = new MutableLiveData<>(new ArrayList<>()); }
        }
    }

    // ========= Helpers =========
    private static <T> List<T> nn(List<T> l) { return l == null ? Collections.emptyList() : l; }
    /**
     * Maps TRUE to 1 and both FALSE and null to null. An unticked switch then reaches the query as
     * null rather than as 0.
     */
    private static Integer flag(Boolean b) { return (b != null && b) ? 1 : null; }

    /**
     * Trims the text and turns blank input into null, so "  x " becomes "x" and "   " counts as no
     * filter.
     */
    private static String toNull(String s) {
        if (s == null) return null;
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    private static boolean notBlank(String s) { return s != null && !s.trim().isEmpty(); }

    /**
     * Today's key comes from DateKeys, the same helper that setAttendanceForStudent uses once it
     * has parsed a date, so today's rows and parsed-date rows share one key format.
     */
    private static String todayIso() {
       return DateKeys.todayKey();
    }

    /**
     * Steps back whole calendar years from today and formats as yyyy-MM-dd. Calendar.add clamps
     * the day when the target month is shorter, and Locale.ROOT keeps the digits ASCII.
     */
    private static String minusYearsIso(int years) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(new java.util.Date());
        c.add(java.util.Calendar.YEAR, -years);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(c.getTime());
    }

    /**
     * Gives the earliest birth date for someone who is at most maxAge. For maxAge 10 it goes back
     * 11 years and then forward one day: a child born exactly 11 years ago today has turned 11 and
     * falls outside, while one born a day later is still 10 and falls inside.
     */
    private static String lowerBoundFromMaxAgeInclusive(int maxAge) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(new java.util.Date());
        c.add(java.util.Calendar.YEAR, -(maxAge + 1));
        c.add(java.util.Calendar.DAY_OF_MONTH, +1);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(c.getTime());
    }

    /**
     * Gives the latest birth date for someone who is at least minAge. For minAge 6 it is today
     * minus 6 years, the birth date of a child whose sixth birthday is today.
     */
    private static String upperBoundFromMinAgeInclusive(int minAge) { return minusYearsIso(minAge); }

    /**
     * Null or blank becomes "". Longer input is cut to its first ten characters, so a value with a
     * time part keeps only its yyyy-MM-dd prefix. Shorter strings pass through trimmed but
     * otherwise unchanged.
     */
    private static String normalizeDate(String s) {
        if (s == null || s.trim().isEmpty()) return "";
        s = s.trim();
        return s.length() >= 10 ? s.substring(0,10) : s;
    }

    // =========================================================
    // الحصول على الطلاب
    // =========================================================
    public LiveData<List<Student>> getStudents() { return students; }

    /**
     * Returns the same object as getStudents and GetStudents. After init or reloadAllStudents, all
     * three return the replaced object.
     */
    public LiveData<List<Student>> getAllStudentsLive() { return students; }

    // جميع الطلاب مع العمر المحسوب.
    public LiveData<List<StudentWithAge>> getAllStudentsWithAge() {
        // With a database, each call returns a new live query from the DAO. Without one, it
        // returns a fixed empty list that never updates.
        if (db == null) return new MutableLiveData<>(new ArrayList<>());
        return db.studentDao().getAllStudentsWithAgeLive();
    }

    public LiveData<List<StudentWithAge>> getAllStudentsWithAgeLive() { return getAllStudentsWithAge(); }

    // يعيد ربط الـ LiveData بآخر لقطة من DAO.
    public void reloadAllStudents() {
        if (db == null) return;
        // Replaces the field only. Observers attached to the earlier LiveData keep watching it, so
        // a screen has to call getStudents again and re-observe to see the new source.
        students = db.studentDao().getAllStudentsLive();
    }

    // =========================================================
    // فلترة الطلاب (بناءً على الجنس، العمر، الحالة المرضية)
    // =========================================================
    // studentDao().filterStudentsSimple() → LiveData
    public LiveData<List<StudentWithAge>> filterStudents(
            String gender,
            Integer minAge,
            Integer maxAge,
            Boolean hasChronic
    ) {
        // The four arguments go to the DAO unchanged, nulls included. Any meaning of a null filter
        // is decided by that query.
        if (db == null) return new MutableLiveData<>(new ArrayList<>());
        return db.studentDao().filterStudentsSimple(gender, minAge, maxAge, hasChronic);
    }

    // =========================================================
    // تخزين حالة الفلاتر الحالية
    // =========================================================
    // لا يُحدَّث إلا إذا تغيّرت الحالة فعلاً.
    public void applyFilters(FilterState fs) {
        // Relies on FilterState.equals. An equal state is dropped so observers are not notified
        // again. setValue must be called on the main thread, as LiveData requires.
        if (Objects.equals(filterState.getValue(), fs)) return;
        filterState.setValue(fs);
    }

    // =========================================================
    // عدّ عدد الطلاب وفق الفلاتر المطبقة
    // =========================================================
    // countFilteredStudentsSimple() → Integer
    public LiveData<Integer> countFilteredStudents(
            String gender,
            Integer minAge,
            Integer maxAge,
            Boolean hasChronic
    ) {
        // Starts at 0, so an observer sees 0 before the real count arrives. Each call creates a
        // new object that receives a single value and does not follow later database changes.
        MutableLiveData<Integer> result = new MutableLiveData<>(0);
        if (db == null) return result;
        io.execute(() -> {
            result.postValue(db.studentDao().countFilteredStudentsSimple(gender, minAge, maxAge, hasChronic));
        });
        return result;
    }

    // =========================================================
    // جلب الطلاب الأكبر عمرًا (كبار السن)
    // =========================================================
    // getSeniors() → LiveData
    public LiveData<List<StudentWithAge>> getSeniors(int seniorAge) {
        // seniorAge is passed through unchanged. Whether the bound is inclusive is decided by the
        // DAO query.
        if (db == null) return new MutableLiveData<>(new ArrayList<>());
        return db.studentDao().getSeniors(seniorAge);
    }

    // =========================================================
    // فلترة متقدمة تشمل كل عناصر FilterState
    // =========================================================
    // تستخدم عند تطبيق كل الفلاتر (الجنس، الصف والشعبة، العمر، اليُتم، الحالات الصحية، الملاحظات).
    // studentDao().filterStudentsAdvanced() → LiveData
    public LiveData<List<StudentWithAge>> filterStudentsMerged(FilterState fs) {
        if (db == null) return new MutableLiveData<>(new ArrayList<>());

        // A null or empty state returns the unfiltered list with ages, the same as
        // getAllStudentsWithAge.
        if (fs == null || fs.isEmpty()) {
            return db.studentDao().getAllStudentsWithAgeLive();
        }

        // classId and sectionId are passed on as given, while gender is trimmed and blank becomes
        // null.
        String gender = toNull(fs.gender);
        Integer classId = fs.classId;
        Integer sectionId = fs.sectionId;

        Integer minAge = fs.minAge;
        Integer maxAge = fs.maxAge;

        String dobFrom = fs.dobFrom;
        String dobTo   = fs.dobTo;

        // As with flag(): an unticked "orphans only" switch (FALSE) asks nothing of the student.
        Boolean isOrphan = Boolean.TRUE.equals(fs.isOrphan) ? Boolean.TRUE : null;
        // A blank orphan type becomes null and is passed alongside isOrphan, so either one can be
        // set on its own.
        String orphanType = toNull(fs.orphanType);

        // Each health switch becomes 1 when ticked and null otherwise.
        Integer hasChronic = flag(fs.hasChronicFlag);
        Integer hasDisability = flag(fs.hasDisabilityFlag);
        Integer hasWarInjury = flag(fs.hasWarInjuryFlag);

        // The chronic type text is trimmed, and blank becomes null.
        String chronicTypeLike = toNull(fs.chronicType);

        // Each list is replaced by an empty list when null. It is passed together with a 0/1 value
        // that says whether it has any entries, so the query gets an explicit "list in use" flag
        // next to the list itself.
        List<String> dzs = nn(fs.dzList());
        int dzsAny = dzs.isEmpty() ? 0 : 1;

        List<String> dss = nn(fs.dsList());
        int dssAny = dss.isEmpty() ? 0 : 1;

        List<String> wis = nn(fs.wiList());
        int wisAny = wis.isEmpty() ? 0 : 1;

        String notesLike = fs.notesLikeWrapped();

        // بدون تواريخ ميلاد صريحة تُشتق الحدود من العمر
        if (!notBlank(dobFrom) && !notBlank(dobTo)) {
            // Explicit birth dates win over ages. If either dobFrom or dobTo is non-blank, both
            // dates are kept as given and minAge and maxAge are ignored, even when only one date
            // is set. Otherwise maxAge 10 gives the lower bound from lowerBoundFromMaxAgeInclusive
            // and minAge 6 gives the upper bound, and a missing age leaves its bound null.
            dobFrom = (maxAge != null) ? lowerBoundFromMaxAgeInclusive(maxAge) : null;
            dobTo   = (minAge != null) ? upperBoundFromMinAgeInclusive(minAge) : null;
        }

        // Arguments are matched by position to the DAO method, so their order must follow its
        // signature. name, minAge and maxAge stay null: the text search runs on the list, and the
        // ages arrive as the birth-date bounds.
        return db.studentDao().filterStudentsAdvanced(
                null, null, null,
                classId, sectionId, gender,
                orphanType, isOrphan, null,
                hasChronic, dzs, dzsAny,
                null, hasDisability, dss, dssAny,
                hasWarInjury, wis, wisAny, null,
                dobFrom, dobTo, chronicTypeLike, notesLike
        );
    }

    // =========================================================
    // جلب جميع الصفوف الدراسية
    // =========================================================
    // classSchoolDao().getAllLive() → LiveData
    public LiveData<List<ClassSchool>> getAllClassesLive() {
        // Live list of all classes from the class DAO, or a fixed empty list when there is no
        // database.
        if (db == null) return new MutableLiveData<>(new ArrayList<>());
        return db.classSchoolDao().getAllLive();
    }

    // =========================================================
    // جلب جميع الشُعب (غير مرتبطة بصف محدد)
    // =========================================================
    // sectionDao().getAllSectionsLive() → LiveData
    public LiveData<List<Section>> getAllSectionsLive() {
        // Live list of every section, whatever its class.
        if (db == null) return new MutableLiveData<>(new ArrayList<>());
        return db.sectionDao().getAllSectionsLive();
    }

    // =========================================================
    // جلب شُعب صف معين
    // =========================================================
    // getSectionsForClassLive() → LiveData
    public LiveData<List<Section>> getSectionsForClassLive(int classId) {
        // Live list of the sections that belong to classId.
        if (db == null) return new MutableLiveData<>(new ArrayList<>());
        return db.sectionDao().getSectionsForClassLive(classId);
    }

    // =========================================================
    // جلب شُعب صف معين بشكل متزامن (يُفضل استخدامه داخل executor)
    // =========================================================
    // getSectionsForClassSync() → List
    public List<Section> getSectionsForClassSync(int classId) {
        // Queries on the calling thread and returns the list directly.
        if (db == null) return new ArrayList<>();
        return db.sectionDao().getSectionsForClassSync(classId);
    }

    // =========================================================
    // عمليات إدارة الشُعب (إضافة / تعديل / حذف)
    // =========================================================
    // insertSection() → void
    // updateSection() → void
    // deleteSection() → void
    // deleteSectionsForClass() → void
    public void insertSection(Section sec) {
        // Null sections are ignored. The insert runs later on the executor and reports nothing
        // back, so screens see the result only through the live section queries.
        if (db == null || sec == null) return;
        io.execute(() -> db.sectionDao().insert(sec));
    }
    public void updateSection(Section sec) {
        if (db == null || sec == null) return;
        // Same pattern as insertSection, and it runs after any earlier queued section write.
        io.execute(() -> db.sectionDao().update(sec));
    }
    public void deleteSection(Section sec) {
        if (db == null || sec == null) return;
        // Deletes the given section on the executor.
        io.execute(() -> db.sectionDao().delete(sec));
    }
    public void deleteSectionsForClass(int classId) {
        // Removes every section of classId on the executor. It touches sections only, and nothing
        // in this method updates the students in them.
        if (db == null) return;
        io.execute(() -> db.sectionDao().deleteAllForClass(classId));
    }

    // =========================================================
    // الحضور
    // =========================================================

    // تسجيل حضور يومي لجميع الطلاب المُمرَّرين.
    // يستدعي markStudentsPresentForDate() بالتاريخ الحالي (todayIso()).
    public void markStudentsPresent(List<StudentWithAge> allStudents) {
        // Uses the same today key as getTodayAbsentCountLive and loadTodayAttendanceForStudents,
        // so rows written here are the ones those methods read.
        markStudentsPresentForDate(todayIso(), allStudents);
    }

    // markStudentsPresentForDate
    // - يضمن أن كل طالب يحصل على سجل حضور مبدئي،
    //   كأن تقول: "اعتبر الجميع حاضرين بداية اليوم، ثم نعدل."
    public void markStudentsPresentForDate(String isoDate, List<StudentWithAge> allStudents) {
        // A null or empty list does nothing. The list is read later on the executor thread, so the
        // caller should not change it after the call.
        if (db == null || allStudents == null || allStudents.isEmpty()) return;

        // The date is normalized on the caller thread before the task is queued. A blank date
        // becomes "".
        final String dateKey = normalizeDate(isoDate);

        io.execute(() -> {
            for (StudentWithAge s : allStudents) {
                if (s == null) continue;
                Attendance a = new Attendance();
                a.setStudentId(s.id);
                a.setDate(dateKey);
                a.setStatus(ATT_STATUS_PRESENT);
                a.setNotes(null);
                // One PRESENT row with no notes is inserted per non-null student. Nothing is
                // deleted first, unlike setAttendanceForStudent.
                db.attendanceDao().insert(a);
            }
        });
    }

    // =========================================================
    // تعريف الحضور لطالب معيّن لتاريخ معيّن
    // =========================================================
    // يحول الحالة المنطقية (true/false/null) إلى حالة معروفة في قاعدة البيانات:
    // "حاضر" / "غائب" / "مأذون".
    // دائماً يبدأ بحذف الحضور القديم لذلك الطالب في ذلك اليوم، ثم يُدرج الجديد إن وُجد.
    public void setAttendanceForStudent(String isoDate, int studentId, Boolean isPresent) {
        // isExcused stays null here, so FALSE always gives ABSENT, never EXCUSED.
        setAttendanceForStudent(isoDate, studentId, isPresent, null);
    }

    public void setAttendanceForStudent(String isoDate, int studentId, Boolean isPresent, Boolean isExcused) {
        if (db == null) return;


        final String key;
        try {
            // SimpleDateFormat.parse reads only a leading yyyy-MM-dd and ignores trailing text. It
            // is lenient by default, so month 13 rolls into January of the next year instead of
            // failing.
            java.text.SimpleDateFormat in = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
            java.util.Date d = in.parse(isoDate);
            // A parsed date is re-keyed through DateKeys.dateKey, which keeps this key in the same
            // format as todayIso.
            key = (d != null) ? DateKeys.dateKey(d) : isoDate;
        } catch (Exception e) {
            // When parsing throws, the first ten characters of the raw input become the key. The
            // same delete-then-insert steps then run with that key.
            final String fallbackKey = (isoDate.length() >= 10) ? isoDate.substring(0,10) : isoDate;
            io.execute(() -> {
                AttendanceDao dao = db.attendanceDao();
                dao.deleteForStudentOnDate(fallbackKey, studentId);
                // A null isPresent only removes the existing row and leaves the day unmarked.
                if (isPresent == null) return; // null: حذف فقط

                Attendance attendance = new Attendance();
                attendance.setStudentId(studentId);
                attendance.setDate(fallbackKey);

                String status;
                // TRUE gives PRESENT. FALSE together with isExcused TRUE gives EXCUSED. FALSE with
                // isExcused null or FALSE gives ABSENT.
                if (Boolean.TRUE.equals(isPresent)) {
                    status = ATT_STATUS_PRESENT;    // "حاضر"
                } else {
                    if (Boolean.TRUE.equals(isExcused)) {
                        status = ATT_STATUS_EXCUSED; // "مأذون"
                    } else {
                        status = ATT_STATUS_ABSENT;  // "غائب"

                    }
                }
                attendance.setStatus(status);
                attendance.setNotes(null);
                dao.insert(attendance);
            });
            return;
        }

        // The delete and the insert run in one executor task, in that order, so the new status
        // replaces the earlier one for this key instead of sitting beside it.
        io.execute(() -> {
            AttendanceDao dao = db.attendanceDao();

            // احذف أي سجل سابق لنفس اليوم (بالمفتاح النهائي)
            dao.deleteForStudentOnDate(key, studentId);

            // An unticked state (null) removes the row and writes nothing new.
            if (isPresent == null) {
                // حالة unchecked=null مدعومة صراحة
                return;
            }

            Attendance attendance = new Attendance();
            attendance.setStudentId(studentId);
            attendance.setDate(key);                    // استخدم المفتاح المطلوب
            String status;
            // isExcused is looked at only when isPresent is FALSE. A present student is stored as
            // PRESENT even if isExcused is TRUE.
            if (Boolean.TRUE.equals(isPresent)) {
                status = ATT_STATUS_PRESENT;             // "حاضر"
            } else {
                status = Boolean.TRUE.equals(isExcused)
                        ? ATT_STATUS_EXCUSED             // "مأذون"
                        : ATT_STATUS_ABSENT;              // "غائب"
            }
            attendance.setStatus(status);
            attendance.setNotes(null);
            dao.insert(attendance);
        });
    }

    // =========================================================
    // تعريف الحضور لطالب معيّن لليوم الحالي
    // =========================================================
    public void setAttendanceForStudentToday(int studentId, Boolean isPresent) {
        // Today's attendance goes through the three-argument overload, so a student can't be
        // marked excused this way.
        setAttendanceForStudent(todayIso(), studentId, isPresent);
    }

    // بديل اختصار لتحديث حضور اليوم — يُستخدم نفس setAttendanceForStudentToday().
    public void updateStudentAttendanceToday(int studentId, Boolean isPresent) {
        // Plain alias that takes the same path.
        setAttendanceForStudentToday(studentId, isPresent);
    }

    // =========================================================
    // عدّ الغائبين اليوم
    // =========================================================
    // يُترجم عبر attendanceDao().countByDateAndStatus().
    public LiveData<Integer> getTodayAbsentCountLive() {
        if (db == null) return new MutableLiveData<>(0);
        final String todayIso = todayIso();
        // Counts ABSENT rows only. Excused students are left out here, while
        // getAbsentCountForDateLive adds both statuses.
        return db.attendanceDao().countByDateAndStatus(todayIso, ATT_STATUS_ABSENT);
    }

    // =========================================================
    // تحميل الحضور اليومي للطلاب المحددين
    // =========================================================
    // يعيد خريطة (studentId → status) على الخيط الرئيسي.
    public void loadTodayAttendanceForStudents(List<Integer> studentIds, AttendanceMapCallback cb) {
        // In this early case the callback runs at once on the calling thread with an empty map. In
        // every other case it runs later on the main thread.
        if (db == null || studentIds == null || studentIds.isEmpty()) {
            cb.onReady(Collections.emptyMap());
            return;
        }
        final String todayIso = todayIso();
        io.execute(() -> {
            List<Attendance> rows = db.attendanceDao()
                    .getAttendanceForStudentsSync(todayIso, studentIds);
            // If a student has several rows for today, the one listed last wins. Students without
            // a row have no key in the map.
            Map<Integer, String> map = new HashMap<>();
            if (rows != null) {
                for (Attendance a : rows) {
                    if (a == null) continue;
                    map.put(a.getStudentId(), a.getStatus());
                }
            }
            // The map is handed over through the main Handler, so the callback can touch views
            // directly.
            main.post(() -> cb.onReady(map));
        });
    }

    // =========================================================
    // جلب حالات الحضور لجميع الطلاب في تاريخ معيّن
    // =========================================================
    // تعيد Map<Integer, Boolean> حيث قيمة true = حاضر، false = غائب، null = غير معرف.
    public LiveData<Map<Integer, Boolean>> getAttendanceStatesForDateLive(String isoDate) {
        MutableLiveData<Map<Integer, Boolean>> result = new MutableLiveData<>(new HashMap<>());
        if (db == null) return result;
        // The date is normalized before the live query is built. Each call creates a new observed
        // source.
        final String key = normalizeDate(isoDate);

        LiveData<List<Attendance>> source = db.attendanceDao().getAttendanceForDateLive(key);

        // Runs again on each emission of the attendance query, so the map follows database changes
        // for that date.
        return Transformations.map(source, (Function1<List<Attendance>, Map<Integer, Boolean>>) attendances -> {
            Map<Integer, Boolean> map = new HashMap<>();
            if (attendances != null) {
                for (Attendance a : attendances) {
                    if (a == null) continue;
                    String st = a.getStatus();
                    Boolean v = null; // null = غير معرف صراحة

                    if (ATT_STATUS_PRESENT.equals(st)) {
                        v = true;
                    } else if (ATT_STATUS_ABSENT.equals(st) || ATT_STATUS_EXCUSED.equals(st)) {
                        v = false; // نعامل "مأذون" كغائب في الواجهة العامة
                    }
                    // "غير محدد" أو أي قيمة أخرى → تبقى null (لا نضع مفتاحًا)
                    if (v != null) {
                        map.put(a.getStudentId(), v);
                    }
                }
            }
            return map;
        });
    }

    // =========================================================
    // إدارة المساعدات، الأنواع، الاستلام، والدفع
    // =========================================================
    // تُغطي عمليات كاملة: إضافة، توزيع، تتبع الاستلام والدفع، الإحصائيات، والاستعلامات.
    // جميعها تعمل من خلال AidDistributionDao و aidTypeDao.

    // 1️⃣ إدراج توزيع مساعدة فردية
    // تاريخ المساعدة يُؤخذ من تاريخ إنشاء نوعها، ويُضاف الطالب كهدف إن لم يكن.
    public void insertAidDistribution(AidDistribution ad) {
        // The database check runs inside the task. If there is no database, the call silently does
        // nothing.
        io.execute(() -> {
            if (db == null || ad == null) return;
            // The type lookup, the student lookup, the target insert and the distribution insert
            // share one transaction. If something throws, none of the writes stays.
            db.runInTransaction(() -> {
                final int typeId = ad.aidTypeId;
                AidType type = db.aidTypeDao().getAidTypeById(typeId);
                Student s = db.studentDao().getStudentByIdDirect(ad.studentId);
                if (type == null || s == null) return;

                // Any aidDate the caller set is overwritten by a value derived from the type's
                // createdAt, and the caller's object is changed in place.
                ad.aidDate = AidTargetDao.clampDate10(type.createdAt);

                // A count of 0 means there is no target yet for this type, date and student, so
                // one is added before the distribution row.
                int exists = db.aidTargetDao().existsTarget(ad.aidTypeId, ad.aidDate, ad.studentId);
                if (exists == 0) {
                    AidTarget t = new AidTarget();
                    t.aidTypeId = ad.aidTypeId;
                    t.date = ad.aidDate;
                    t.studentId = ad.studentId;
                    db.aidTargetDao().insertOne(t);
                }

                db.aidDistributionDao().insertAid(ad);
            });
        });
    }

    // 2️⃣ إضافة عدة طلاب تحت نفس نوع المساعدة (توزيع جماعي)
    // يتحقق من أن كل طالب لم يُسجل من قبل لنفس النوع والتاريخ، ثم يضيف السجلات.
    public void addStudentsToAid(int aidTypeId, String aidDate, List<Integer> studentIds) {
        // The database, list and empty checks run on the caller thread. The lookups and inserts
        // then run as one executor task, with no surrounding transaction.
        if (db == null || studentIds == null || studentIds.isEmpty()) return;
        io.execute(() -> {
            AidType type = db.aidTypeDao().getAidTypeById(aidTypeId);
            if (type == null) return;
            // The key comes from the type's createdAt, so every student added here gets the same
            // date as insertAidDistribution would give them.
            final String dateKey = AidTargetDao.clampDate10(type.createdAt);

            for (Integer id : studentIds) {
                // Null ids and ids with no student row are skipped. The remaining students are
                // still processed.
                if (id == null) continue;

                Student s = db.studentDao().getStudentByIdDirect(id);
                if (s == null) continue;

                AidDistribution existing = db.aidDistributionDao().getAidForStudent(id, aidTypeId, dateKey);
                // A student who already has a distribution for this type and key is skipped, so
                // calling again with the same ids adds no duplicates.
                if (existing != null) continue;

                // A target row is created only when none exists, the same rule as in
                // insertAidDistribution.
                int exists = db.aidTargetDao().existsTarget(aidTypeId, dateKey, id.intValue());
                if (exists == 0) {
                    AidTarget t = new AidTarget();
                    t.aidTypeId = aidTypeId;
                    t.date = dateKey;
                    t.studentId = id;
                    db.aidTargetDao().insertOne(t);
                }

                AidDistribution ad = new AidDistribution();
                ad.studentId = id;
                ad.aidTypeId = aidTypeId;
                ad.aidDate = dateKey;
                // New rows start as neither received nor paid, and the mark and undo methods below
                // change these flags.
                ad.received = false;
                ad.paidFee = false;
                db.aidDistributionDao().insertAid(ad);
            }
        });
    }

    // 3️⃣ إضافة نوع مساعدة جديد (مثلاً: "مساعدة غذائية - شهر 5")
    // يتم إدخال الاسم وتاريخ الإنشاء تلقائيًا.
    public void insertAidType(String name) {
        if (db == null) return;
        io.execute(() -> {
            // Locale.US keeps ASCII digits in the stored createdAt. Distribution keys are derived
            // from that value later.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new Date());
            AidType type = new AidType(name, today);
            db.aidTypeDao().insertAidType(type);
        });
    }

    // 4️⃣ جلب كل أنواع المساعدات
    public List<AidType> getAllAidTypes() {
        // Runs the query on the calling thread and returns the list directly.
        if (db == null) return new ArrayList<>();
        return db.aidTypeDao().getAllAidTypes();
    }

    // 5️⃣ جلب أسماء أنواع المساعدات فقط
    public List<String> getAidNamesFromAidType() {
        if (db == null) return new ArrayList<>();
        // Returns only the names, queried on the calling thread.
        return db.aidTypeDao().getAllAidNames();
    }

    // 6️⃣ البحث عن نوع مساعدة باسمه
    public AidType getAidTypeByName(String aidName) {
        if (db == null) return null;
        // Looks the type up by name on the calling thread, or returns null without a database.
        return db.aidTypeDao().getAidTypeByName(aidName);
    }

    // 7️⃣ حفظ الأنواع المحمّلة في LiveData لعرضها في الواجهة
    public LiveData<List<AidType>> getAidTypesLiveData() { return aidTypesLiveData; }

    public void loadAidTypesFromDb() {
        if (db == null) return;
        io.execute(() -> {
            List<AidType> list = db.aidTypeDao().getAllAidTypes();
            // postValue hands the list to the main thread, so observers of getAidTypesLiveData
            // receive it there.
            aidTypesLiveData.postValue(list);
        });
    }

    // =========================================================
    // APIs للمساعدات ومن استلم ومن لم يستلم
    // =========================================================

    // جلب جميع الطلاب.
    public LiveData<List<Student>> GetStudents() { return students; }

    // جلب الطلاب الذين استلموا مساعدة معينة.
    // selectedDateKey يُمثّل تاريخ المساعدة بصيغة yyyy-MM-dd
    public LiveData<List<Student>> getStudentsReceived(int aidTypeId, String selectedDateKey) {
        // This pattern repeats in the list methods below. A new LiveData starts with an empty
        // list, the key is normalized on the executor, and one result is posted, with a null list
        // turned into an empty one. The object does not follow later database changes.
        MutableLiveData<List<Student>> liveData = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(selectedDateKey);
            List<Student> list = db.aidDistributionDao().getStudentsReceived(aidTypeId, key);
            liveData.postValue(list == null ? new ArrayList<>() : list);
        });
        return liveData;
    }

    // جلب الطلاب الذين لم يستلموا مساعدة معينة.
    public LiveData<List<Student>> getStudentsNotReceived(int aidTypeId, String selectedDateKey) {
        // Same one-shot pattern, asking the DAO for the students who have not received the aid.
        MutableLiveData<List<Student>> liveData = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(selectedDateKey);
            List<Student> list = db.aidDistributionDao().getStudentsNotReceived(aidTypeId, key);
            liveData.postValue(list == null ? new ArrayList<>() : list);
        });
        return liveData;
    }

    // جلب الطلاب حسب حالة الدفع (مدفوع / غير مدفوع).
    public LiveData<List<Student>> getStudentsByPaymentStatus(int aidTypeId, String selectedDateKey, boolean paid) {
        // paid selects which side of the payment flag is listed.
        MutableLiveData<List<Student>> liveData = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(selectedDateKey);
            List<Student> list = db.aidDistributionDao()
                    .getStudentsByPaymentStatus(aidTypeId, key, paid);
            liveData.postValue(list == null ? new ArrayList<>() : list);
        });
        return liveData;
    }

    // =========================================================
    // التحقق من الاستلام والدفع لطالب معيّن
    // =========================================================

    // هل الطالب استلم هذه المساعدة؟
    public void checkIfAidReceived(int studentId, int aidTypeId, String aidDate, AidCheckCallback cb) {
        // Without a database the callback answers false at once. Otherwise it runs on the executor
        // thread, not the main thread, so a caller that touches views has to switch threads
        // itself.
        if (db == null) {
            cb.onCheck(false);
            return;
        }
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            AidDistribution d = db.aidDistributionDao().getAidForStudent(studentId, aidTypeId, key);
            // True only when a row exists and its received flag is set. A missing row and an
            // unreceived row both give false.
            boolean exists = (d != null && d.received);
            cb.onCheck(exists);
        });
    }

    // هل الطالب دفع الرسوم الخاصة بالمساعدة؟
    public void checkIfFeePaid(int studentId, int aidTypeId, String aidDate, AidCheckCallback cb) {
        if (db == null) {
            cb.onCheck(false);
            return;
        }
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            Boolean paid = db.aidDistributionDao().isFeePaid(studentId, aidTypeId, key);
            // A null answer from the DAO counts as not paid. As in checkIfAidReceived, the
            // callback runs on the executor thread.
            cb.onCheck(paid != null && paid);
        });
    }

    // =========================================================
    // إحصائيات وحسابات مالية
    // =========================================================

    // عدد المدفوعين لمساعدة معينة.
    public LiveData<Integer> getPaidCountForAid(int aidTypeId, String aidDate) {
        // Starts at 0 and receives one posted count.
        MutableLiveData<Integer> liveData = new MutableLiveData<>(0);
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            Integer count = db.aidDistributionDao().getPaidCountForAid(aidTypeId, key);
            liveData.postValue(count);
        });
        return liveData;
    }

    // إجمالي الرسوم غير المدفوعة للمساعدة.
    public LiveData<Double> getTotalUnpaidFees(int aidTypeId, String aidDate) {
        MutableLiveData<Double> liveData = new MutableLiveData<>(0.0);
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            Double total = db.aidDistributionDao().getTotalUnpaidFees(aidTypeId, key);
            // A null total from the DAO is posted as 0.0.
            liveData.postValue(total == null ? 0.0 : total);
        });
        return liveData;
    }

    // =========================================================
    // تحديث الحالات (دفع / استلام)
    // =========================================================

    public void markAidAsPaid(int studentId, int aidTypeId, String aidDate) {
        // The four mark and undo methods queue their DAO call on the one executor, so a mark
        // followed by its undo is applied in that order.
        if (db == null) return;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            db.aidDistributionDao().markPaidEnsuringRow(studentId, aidTypeId, key);
        });
    }

    public void markAidAsReceived(int studentId, int aidTypeId, String aidDate) {
        if (db == null) return;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            // Same as markAidAsPaid, for the received flag.
            db.aidDistributionDao().markReceivedEnsuringRow(studentId, aidTypeId, key);
        });
    }

    public void undoMarkAidAsPaid(int studentId, int aidTypeId, String aidDate) {
        if (db == null) return;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            // Reverses markAidAsPaid for the same normalized key.
            db.aidDistributionDao().unmarkPaidEnsuringRow(studentId, aidTypeId, key);
        });
    }

    public void undoMarkAidAsReceived(int studentId, int aidTypeId, String aidDate) {
        if (db == null) return;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            // Reverses markAidAsReceived for the same normalized key.
            db.aidDistributionDao().unmarkReceivedEnsuringRow(studentId, aidTypeId, key);
        });
    }

    // =========================================================
    // حذف السجلات المشروطة (فقط received أو فقط paid)
    // =========================================================
    public void deletePaidOnlyDistribution(int studentId, int aidTypeId, String aidDate) {
        // The condition for deleting is checked inside the DAO call. This method only normalizes
        // the key and queues it.
        if (db == null) return;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            db.aidDistributionDao().deleteIfPaidOnly(studentId, aidTypeId, key);
        });
    }

    public void deleteReceivedOnlyDistribution(int studentId, int aidTypeId, String aidDate) {
        if (db == null) return;
        io.execute(() -> {
            String key = normalizeDate(aidDate);
            // Counterpart of deletePaidOnlyDistribution for rows marked only as received.
            db.aidDistributionDao().deleteIfReceivedOnly(studentId, aidTypeId, key);
        });
    }

    // =========================================================
    // إصدار مدمج يُرجع الطلاب مع العمر (StudentWithAge)
    // =========================================================

    public LiveData<List<StudentWithAge>> getStudentsWithAge() {
        // Same live query as getAllStudentsWithAge.
        return getAllStudentsWithAge();
    }

    /**
     * Two steps on the executor. The received students are fetched first and their ids collected,
     * then the rows with ages are fetched by those ids. An empty first result stops early and
     * posts an empty list.
     */
    public LiveData<List<StudentWithAge>> getStudentsReceivedWithAge(int aidTypeId, String selectedDateKey) {
        MutableLiveData<List<StudentWithAge>> liveData = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(selectedDateKey);
            List<Student> list = db.aidDistributionDao().getStudentsReceived(aidTypeId, key);
            if (list == null || list.isEmpty()) {
                liveData.postValue(new ArrayList<>());
                return;
            }
            List<Integer> ids = new ArrayList<>();
            // Null entries are dropped before the id list is built.
            for (Student s : list) if (s != null) ids.add(s.getId());
            List<StudentWithAge> out = db.studentDao().getStudentsWithAgeByIds(ids);
            liveData.postValue(out == null ? new ArrayList<>() : out);
        });
        return liveData;
    }

    public LiveData<List<StudentWithAge>> getStudentsNotReceivedWithAge(int aidTypeId, String selectedDateKey) {
        MutableLiveData<List<StudentWithAge>> liveData = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(selectedDateKey);
            // Same two-step lookup, starting from the students who have not received the aid.
            List<Student> list = db.aidDistributionDao().getStudentsNotReceived(aidTypeId, key);
            if (list == null || list.isEmpty()) {
                liveData.postValue(new ArrayList<>());
                return;
            }
            List<Integer> ids = new ArrayList<>();
            for (Student s : list) if (s != null) ids.add(s.getId());
            List<StudentWithAge> out = db.studentDao().getStudentsWithAgeByIds(ids);
            liveData.postValue(out == null ? new ArrayList<>() : out);
        });
        return liveData;
    }

    public LiveData<List<StudentWithAge>> getStudentsByPaymentStatusWithAge(int aidTypeId, String selectedDateKey, boolean paid) {
        MutableLiveData<List<StudentWithAge>> liveData = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return liveData;
        io.execute(() -> {
            String key = normalizeDate(selectedDateKey);
            // Same two-step lookup, starting from the payment-status list.
            List<Student> list = db.aidDistributionDao().getStudentsByPaymentStatus(aidTypeId, key, paid);
            if (list == null || list.isEmpty()) {
                liveData.postValue(new ArrayList<>());
                return;
            }
            List<Integer> ids = new ArrayList<>();
            for (Student s : list) if (s != null) ids.add(s.getId());
            List<StudentWithAge> out = db.studentDao().getStudentsWithAgeByIds(ids);
            liveData.postValue(out == null ? new ArrayList<>() : out);
        });
        return liveData;
    }

    // =========================================================
    // إحصائيات الحضور (الأسبوع / الشهر / فترة مخصصة)
    // =========================================================

    // 1️⃣ بناء ملخص الغياب لكل الطلاب ضمن فترة زمنية محددة.
    // يُعيد قائمة بكائنات StudentAttendanceSummary
    // تحتوي على (الاسم + خريطة بالأيام وحالتها + عدد أيام الدوام + نسبة الغياب).
    private LiveData<List<StudentAttendanceSummary>> buildAttendanceSummary(String start, String end) {
        // Counts Fridays as holidays and only ABSENT as an absence, so the figures differ from
        // getAttendanceSheetForClass. Any exception, including a date that fails to parse, posts
        // an empty list instead of failing.
        MutableLiveData<List<StudentAttendanceSummary>> live = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return live;

        io.execute(() -> {
            try {
                AttendanceDao aDao = db.attendanceDao();
                StudentDao sDao = db.studentDao();
                SimpleDateFormat sdfIso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                Date dStart = sdfIso.parse(start);
                Date dEnd = sdfIso.parse(end);
                if (dStart == null || dEnd == null) {
                    live.postValue(new ArrayList<>());
                    return;
                }

                // Builds every calendar day from start to end inclusive. If start is after end the
                // list stays empty and an empty result is posted.
                Calendar cur = Calendar.getInstance();
                cur.setTime(dStart);
                Calendar last = Calendar.getInstance();
                last.setTime(dEnd);

                List<String> days = new ArrayList<>();
                while (!cur.after(last)) {
                    days.add(sdfIso.format(cur.getTime()));
                    cur.add(Calendar.DATE, 1);
                }
                if (days.isEmpty()) {
                    live.postValue(new ArrayList<>());
                    return;
                }

                // The range sent to the query is rebuilt from the formatted days, so start and end
                // are in clean yyyy-MM-dd form even if the input had trailing text.
                String startIso = days.get(0);
                String endIso = days.get(days.size() - 1);

                // Every student gets a summary, including those with no attendance rows in the
                // range.
                List<Student> students = sDao.getAllStudentsSync();
                if (students == null)
                    students = new ArrayList<>();

                List<AttendanceStateRow> rows = aDao.getStatesForRange(startIso, endIso);
                Map<Integer, Map<String, String>> matrix = new HashMap<>();

                if (rows != null) {
                    for (AttendanceStateRow r : rows) {
                        if (r == null) continue;
                        // Groups rows as studentId → (date → status). A later row for the same
                        // student and day overwrites an earlier one.
                        Map<String, String> m = matrix.get(r.studentId);
                        if (m == null) {
                            m = new HashMap<>();
                            matrix.put(r.studentId, m);
                        }
                        // نخزن الحالة النصية كما سجلت، ونطابقها بالعربية أدناه:
                        m.put(r.date, r.status);
                    }
                }

                List<StudentAttendanceSummary> out = new ArrayList<>();

                for (Student s : students) {
                    if (s == null) continue;
                    StudentAttendanceSummary sum = new StudentAttendanceSummary();
                    sum.studentId = s.getId();
                    sum.name = s.getName();

                    Map<String, String> byDate = matrix.get(s.getId());
                    if (byDate == null)
                        byDate = new HashMap<>();

                    // Both counters are reset for each student.
                    int missing = 0, schoolDayCount = 0;

                    for (String isoDate : days) {
                        String mapVal = byDate.get(isoDate);
                        // Each day is parsed again to find its weekday. A Friday is shown as
                        // "عطلة" and is left out of schoolDayCount.
                        Date d = sdfIso.parse(isoDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);

                        // الجمعة عطلة، والباقي أيام دوام
                        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                            sum.dayStatusMap.put(isoDate, "عطلة");
                        } else {
                            schoolDayCount++;
                            // Only ABSENT counts as missing. EXCUSED and any other status, like a
                            // day with no row, are shown as "—" and still count as school days.
                            if ("غائب".equals(mapVal)) {
                                sum.dayStatusMap.put(isoDate, "غائب");
                                missing++;
                            } else if ("حاضر".equals(mapVal)) {
                                sum.dayStatusMap.put(isoDate, "حاضر");
                            } else {
                                sum.dayStatusMap.put(isoDate, "—"); // لا يوجد صف
                            }
                        }
                    }

                    sum.totalSchoolDays = schoolDayCount;
                    sum.absentDays = missing;
                    // For example, a seven-day week with one Friday has 6 school days, and 2
                    // absences give 2 × 100 / 6 ≈ 33.3 percent. Zero school days gives 0 instead
                    // of dividing by zero.
                    sum.absencePercent = (schoolDayCount == 0) ? 0f : (missing * 100f / schoolDayCount);

                    out.add(sum);
                }

                live.postValue(out);
            } catch (Exception e) {
                live.postValue(new ArrayList<>());
            }
        });
        return live;
    }

    // 2️⃣ ملخص أسبوعي يبدأ من تاريخ معين
    public LiveData<List<StudentAttendanceSummary>> getWeeklyAttendanceSummary(String startIso) {
        if (db == null)
            return new MutableLiveData<>(new ArrayList<>());
        try {
            SimpleDateFormat sdfIso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date s = sdfIso.parse(startIso);
            if (s == null)
                return new MutableLiveData<>(new ArrayList<>());

            Calendar endCal = Calendar.getInstance();
            endCal.setTime(s);
            // Adding 6 days to the start gives a seven-day inclusive range.
            endCal.add(Calendar.DATE, 6);/////// يعطي فترة إسبوع

            String endIso = sdfIso.format(endCal.getTime());
            return buildAttendanceSummary(startIso, endIso);

        } catch (Exception e) {
            return new MutableLiveData<>(new ArrayList<>());
        }
    }

    // 3️⃣ ملخص شهر كامل بناءً على تاريخ داخل الشهر
    public LiveData<List<StudentAttendanceSummary>> getMonthlyAttendanceSummary(String anyDayInMonthIso) {
        if (db == null)
            return new MutableLiveData<>(new ArrayList<>());
        try {
            SimpleDateFormat sdfIso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = sdfIso.parse(anyDayInMonthIso);
            if (d == null)
                return new MutableLiveData<>(new ArrayList<>());

            Calendar startCal = Calendar.getInstance();
            startCal.setTime(d);
            // The start is moved to day 1 of the given month.
            startCal.set(Calendar.DAY_OF_MONTH, 1);
            String startIso = sdfIso.format(startCal.getTime());

            startCal.add(Calendar.MONTH, 1);
            startCal.set(Calendar.DAY_OF_MONTH, 1);
            // Day 1 of the next month minus one day is the last day of the given month: day 30 for
            // a 30-day month, and 28 or 29 for February.
            startCal.add(Calendar.DATE, -1);
            String endIso = sdfIso.format(startCal.getTime());

            return buildAttendanceSummary(startIso, endIso);
        } catch (Exception e) {
            return new MutableLiveData<>(new ArrayList<>());
        }
    }

    // =========================================================
    // جدول الحضور لصف/شعبة محددة في فترة معيّنة
    // =========================================================

    // 4️⃣ جلب جدول حضور الصف والشعبة خلال فترة محددة (من تاريخ إلى تاريخ).
    // classId <= 0 مع sectionId == null → كل الطلاب.
    // يُعيد لكل طالب ملخص غيابه ضمن الفترة + عدد الأيام + النسبة.
    public LiveData<List<StudentAttendanceSummary>> getAttendanceSheetForClass(int classId, Integer sectionId, String fromDate, String toDate) {
        MutableLiveData<List<StudentAttendanceSummary>> live = new MutableLiveData<>(new ArrayList<>());
        if (db == null) return live;

        io.execute(() -> {
            List<Student> students;
            // No class and no section: every student. A class with no section ("all sections"):
            // every student of the class. Any section goes through the class-and-section query.
            if (classId <= 0 && sectionId == null) {
                students = db.studentDao().getAllStudentsSync();

            } else if (sectionId == null) {
                // For a whole class, the ids of the class are fetched first and the students are
                // then loaded by those ids.
                students = db.studentDao().getStudentsByIdsSync(db.studentDao().getStudentIdsByClass(classId));
            } else {
                students = db.studentDao().getStudentsForClassAndSection(classId, sectionId);
            }
            if (students == null || students.isEmpty()) {
                live.postValue(new ArrayList<>());
                return;
            }

            List<Integer> ids = new ArrayList<>();
            for (Student s : students) if (s != null) ids.add(s.getId());
            if (ids.isEmpty()) {
                live.postValue(new ArrayList<>());
                return;
            }

            // fromDate and toDate go to the query as given, without normalizing.
            List<Attendance> rows = db.attendanceDao().getAttendanceForStudentsBetweenDates(fromDate, toDate, ids);
            // A LinkedHashMap keeps the order in which the student query returned the students,
            // and that order becomes the order of the posted list.
            Map<Integer, StudentAttendanceSummary> summaryMap = new LinkedHashMap<>();

            for (Student s : students) {
                if (s == null) continue;
                StudentAttendanceSummary sum = new StudentAttendanceSummary();
                sum.studentId = s.getId();
                sum.name = s.getName();
                // Each summary gets its own insertion-ordered day map, so days appear in the order
                // the rows arrive.
                sum.dayStatusMap = new LinkedHashMap<>();
                sum.absentDays = 0;
                sum.totalSchoolDays = 0;
                sum.absencePercent = 0f;
                summaryMap.put(sum.studentId, sum);
            }

            if (rows != null) {
                for (Attendance a : rows) {
                    if (a == null) continue;
                    StudentAttendanceSummary s = summaryMap.get(a.getStudentId());
                    if (s == null) continue;
                    String day = a.getDate();
                    String st = a.getStatus();
                    s.dayStatusMap.put(day, st);
                    // The status is stored as recorded. Both ABSENT and EXCUSED add to absentDays,
                    // and every row counts.
                    if ("غائب".equals(st) || "مأذون".equals(st)) {
                        s.absentDays++;
                    }
                }
            }

            // The divisor is every calendar day in the range, Fridays included. Ten days with 3
            // absent or excused rows give 3 × 100 / 10 = 30 percent, and a range that can't be
            // counted gives 0 percent.
            int totalDays = countDaysInclusive(fromDate, toDate);
            for (StudentAttendanceSummary s : summaryMap.values()) {
                s.totalSchoolDays = totalDays;
                if (totalDays > 0) s.absencePercent = s.absentDays * 100f / totalDays;
                else s.absencePercent = 0f;
            }
            live.postValue(new ArrayList<>(summaryMap.values()));
        });
        return live;
    }

    // 5️⃣ الطلاب المأذون لهم في يوم معين (أو خريطة بالحالات).
    // يُعيد خريطة (studentId → true أو false) حسب الحالة المسجلة “مأذون” أو “غائب”.
    public LiveData<Map<Integer, Boolean>> getExcusedStatesForDateLive(String isoDate) {
        // The date is normalized, and the returned map is rebuilt on each emission of the live
        // query for that day.
        MutableLiveData<Map<Integer, Boolean>> live = new MutableLiveData<>(new HashMap<>());
        if (db == null) return live;
        final String key = normalizeDate(isoDate);
        LiveData<List<Attendance>> source = db.attendanceDao().getAttendanceForDateLive(key);
// تحويل List<Attendance> → Map<Integer, Boolean> حيث true = مأذون، false = غائب، والحاضرون لا يظهرون.
        return Transformations.map(source, (Function1<List<Attendance>, Map<Integer, Boolean>>) list -> {
            Map<Integer, Boolean> map = new HashMap<>();
            if (list != null) {
                for (Attendance a : list) {
                    if (a == null) continue;
                    String st = a.getStatus();
                    // Students marked present, or with any other status, get no key, so looking
                    // them up returns null.
                    if ("مأذون".equals(st)) {
                        map.put(a.getStudentId(), true);
                    } else if ("غائب".equals(st)) {
                        map.put(a.getStudentId(), false);
                    }
                }
            }
            return map;
        });
    }

    // 6️⃣ عدد الغائبين + المأذونين ليوم محدد.
    // يُحسب عبر دمج نتائج countByDateAndStatusSync(ABSENT, EXCUSED).
    public LiveData<Integer> getAbsentCountForDateLive(String dateKey) {
        MutableLiveData<Integer> live = new MutableLiveData<>(0);
        if (db == null) return live;
        final String key = normalizeDate(dateKey);
        io.execute(() -> {
            // Two synchronous counts run in one executor task, and their sum is posted once.
            int cAbsent = db.attendanceDao().countByDateAndStatusSync(key, "غائب");
            int cExcused = db.attendanceDao().countByDateAndStatusSync(key, "مأذون");
            live.postValue(cAbsent + cExcused);
        });
        return live;
    }

    // =========================================================
    // وظيفة مساعدة: عدّ الأيام ضمن مجال تاريخي (يُستخدم في تقارير الحضور)
    // =========================================================
    private int countDaysInclusive(String fromIso, String toIso) {
        // Counts calendar days from fromIso to toIso, both ends included. The same date twice
        // gives 1, and a start after the end gives 0.
        int days = 0;
        try {
            SimpleDateFormat sdfIso = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Date dFrom = sdfIso.parse(fromIso);
            Date dTo = sdfIso.parse(toIso);
            Calendar c = Calendar.getInstance();
            c.setTime(dFrom);
            // Compares whole Date values, so a parsed start and end at midnight step evenly one
            // day at a time.
            while (!c.getTime().after(dTo)) {
                days++;
                c.add(Calendar.DATE, 1);
            }
        } catch (Exception ignore) {
        }
        // If either date fails to parse, the exception is swallowed and the count so far is
        // returned, which is 0 because parsing happens before the loop.
        return days;
    }

}
