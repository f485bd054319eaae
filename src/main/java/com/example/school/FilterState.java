/*
 * Holds a set of optional student search filters and moves them between an Android Parcel, a
 * Bundle and values ready for a query. Every filter field is nullable, and null means the filter
 * is off. fromBundle cleans incoming strings through normalize, toBundle writes only values that
 * are set, and the Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * Code lists are stored raw and cleaned only when read through dzList, dsList and wiList. equals
 * and hashCode also use those lists, so states that differ only in code case, spacing or
 * duplicates compare equal. The ...Wrapped methods turn text fields into SQL LIKE patterns through
 * toLike.
 */
package com.example.school;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * كائن بيانات يمثل حالة الفلاتر.
 * يحتوي دوال مساعدة للتحويل إلى/من Bundle وكذلك دوال لتوليد متغيّرات LIKE للنصوص
 * ودعم قوائم رموز الإصابات (MULTI_SELECT).
 */
public class FilterState implements Parcelable {

    // ====== مفاتيح خصائص ======
    public interface Keys {
        /**
         * Bundle key names that toBundle writes and fromBundle reads; renaming one breaks Bundles
         * built with the old name unless fromBundle also reads the old name.
         */
        String CLASS_ID               = "class_id";
        String SECTION_ID             = "section_id";
        String CLASS_NAME_LIKE        = "class_name_like";
        String SECTION_NAME_LIKE      = "section_name_like";
        String GENDER                 = "gender";
        String MIN_AGE                = "min_age";
        String MAX_AGE                = "max_age";
        String DOB_FROM               = "dob_from";
        String DOB_TO                 = "dob_to";

        String IS_ORPHAN              = "is_orphan";          // Boolean
        String ORPHAN_TYPE            = "orphan_type";

        // Flags
        String HAS_CHRONIC            = "has_chronic_flag";
        String HAS_DISAB              = "has_disability_flag";
        String HAS_WAR                = "has_war_flag";

        // MULTI_SELECT codes
        String DISEASE_CODES          = "disease_codes";      // List<String>
        String DISABILITY_CODES       = "disability_codes";   // List<String>
        String WAR_INJURY_CODES       = "war_injury_codes";   // List<String>

        // أخرى
        String CHRONIC_TYPE           = "chronic_type";
        String CHRONIC_OTHER          = "chronic_other";
        String DISAB_OTHER            = "disability_other";
        String WAR_OTHER              = "warinjury_other";

        // LIKE نصية
        String PRE_ADDR_LIKE          = "pre_addr_like";
        String POST_ADDR_LIKE         = "post_addr_like";
        String SCHOOL_NAME_LIKE       = "school_name_like";
        String ADMIN_NAME_LIKE        = "admin_name_like";
        String NOTES_LIKE             = "notes_like";

        // حضور
        String ATTENDANCE_STATUS      = "attendance_status";  // Int
    }

    // ====== قيم حضور ثابتة ======
    public static final int ATTENDANCE_PRESENT   = 1;
    public static final int ATTENDANCE_ABSENT    = 2;
    public static final int ATTENDANCE_UNDEFINED = 3;
    public static final int ATTENDANCE_EXCUSED   = 4;

    // ====== الحقول ======
    public Integer classId;
    /**
     * Boxed so that null can mean no class or section filter; fromBundle sets these only when the
     * key is present.
     */
    public Integer sectionId;

    public String  classNameLike;
    public String  sectionNameLike;

    public String  gender;

    /**
     * Null means no age bound. validate rejects a state whose minAge is above its maxAge, but
     * either bound alone is accepted.
     */
    public Integer minAge;
    public Integer maxAge;

    /**
     * Kept as strings and compared with String.compareTo in validate, so the order only matches
     * date order for a fixed-width, year-first text form.
     */
    public String  dobFrom;
    public String  dobTo;

    /**
     * Three states: null and FALSE both leave hasStudentFilters unaffected, and only TRUE counts
     * as an active filter.
     */
    public Boolean isOrphan;
    public String  orphanType;

    /**
     * Same three-state rule as isOrphan: only Boolean.TRUE makes hasStudentFilters return true.
     */
    public Boolean hasChronicFlag;
    public Boolean hasDisabilityFlag;
    public Boolean hasWarInjuryFlag;

    /**
     * Raw code lists as set by callers or taken from a Bundle. They may hold nulls, blanks,
     * duplicates or mixed case, and readers should go through dzList, dsList or wiList to get the
     * cleaned form.
     */
    public ArrayList<String> diseaseCodes;
    public ArrayList<String> disabilityCodes;
    public ArrayList<String> warInjuryCodes;

    public String  chronicType;
    public String  chronicOtherLike;
    public String  disabilityOtherLike;
    public String  warInjuryOtherLike;

    public String  preAddrLike;
    public String  postAddrLike;
    public String  schoolNameLike;
    public String  adminNameLike;
    public String  notesLike;

    /**
     * Stored as given; any int is kept, and the ATTENDANCE_ constants are the named values.
     */
    public Integer attendanceStatus;

    /**
     * Leaves every field null, so a fresh instance reports isEmpty() as true and passes
     * validate().
     */
    public FilterState() {}

    /**
     * Unmarshalling constructor used by CREATOR. Each read must match writeToParcel field for
     * field and in the same order, or every later field gets misread bytes.
     */
    protected FilterState(Parcel in) {
        // A leading byte of 0 marks a null Integer, and no int follows it; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            classId = null;
        } else {
            classId = in.readInt();
        }
        if (in.readByte() == 0) {
            sectionId = null;
        } else {
            sectionId = in.readInt();
        }
        classNameLike = in.readString();
        sectionNameLike = in.readString();
        gender = in.readString();
        if (in.readByte() == 0) {
            minAge = null;
        } else {
            minAge = in.readInt();
        }
        if (in.readByte() == 0) {
            maxAge = null;
        } else {
            maxAge = in.readInt();
        }
        dobFrom = in.readString();
        dobTo = in.readString();
        // Booleans use the presence-byte scheme of readNullableBoolean, taking one byte for null
        // and two for a value.
        isOrphan = readNullableBoolean(in);
        orphanType = in.readString();
        hasChronicFlag = readNullableBoolean(in);
        hasDisabilityFlag = readNullableBoolean(in);
        hasWarInjuryFlag = readNullableBoolean(in);
        diseaseCodes = in.createStringArrayList();
        disabilityCodes = in.createStringArrayList();
        warInjuryCodes = in.createStringArrayList();
        chronicType = in.readString();
        chronicOtherLike = in.readString();
        disabilityOtherLike = in.readString();
        warInjuryOtherLike = in.readString();
        preAddrLike = in.readString();
        postAddrLike = in.readString();
        schoolNameLike = in.readString();
        adminNameLike = in.readString();
        notesLike = in.readString();
        if (in.readByte() == 0) {
            attendanceStatus = null;
        } else {
            attendanceStatus = in.readInt();
        }
    }

    /**
     * Marshals fields in the exact order the Parcel constructor reads them; adding a field means
     * adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (classId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(classId);
        }
        if (sectionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sectionId);
        }
        dest.writeString(classNameLike);
        dest.writeString(sectionNameLike);
        dest.writeString(gender);
        if (minAge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minAge);
        }
        if (maxAge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxAge);
        }
        dest.writeString(dobFrom);
        dest.writeString(dobTo);
        writeNullableBoolean(dest, isOrphan);
        dest.writeString(orphanType);
        writeNullableBoolean(dest, hasChronicFlag);
        writeNullableBoolean(dest, hasDisabilityFlag);
        writeNullableBoolean(dest, hasWarInjuryFlag);
        dest.writeStringList(diseaseCodes);
        dest.writeStringList(disabilityCodes);
        dest.writeStringList(warInjuryCodes);
        dest.writeString(chronicType);
        dest.writeString(chronicOtherLike);
        dest.writeString(disabilityOtherLike);
        dest.writeString(warInjuryOtherLike);
        dest.writeString(preAddrLike);
        dest.writeString(postAddrLike);
        dest.writeString(schoolNameLike);
        dest.writeString(adminNameLike);
        dest.writeString(notesLike);
        if (attendanceStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(attendanceStatus);
        }
    }

    /**
     * Encodes a nullable Boolean as [0] for null, [1,1] for true and [1,0] for false, so null
     * survives the round trip.
     */
    private static void writeNullableBoolean(Parcel out, Boolean value) {
        if (value == null) {
            out.writeByte((byte) 0);
            return;
        }
        out.writeByte((byte) 1);
        out.writeByte((byte) (value ? 1 : 0));
    }

    /**
     * Reverses writeNullableBoolean: a first byte of 0 gives null, otherwise the second byte gives
     * true only when it equals 1.
     */
    private static Boolean readNullableBoolean(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        return in.readByte() == 1;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that Android looks up to rebuild FilterState objects and arrays from a
     * Parcel.
     */
    public static final Creator<FilterState> CREATOR = new Creator<FilterState>() {
        @Override
        public FilterState createFromParcel(Parcel in) {
            return new FilterState(in);
        }

        @Override
        public FilterState[] newArray(int size) {
            return new FilterState[size];
        }
    };

    // ====== دوال مساعدة للقوائم ======
    public List<String> dzList() {
        // Returns a cleaned copy of the code list built by normalizeCodes; the stored list is not
        // changed.
        return normalizeCodes(diseaseCodes);
    }

    public List<String> dsList() {
        return normalizeCodes(disabilityCodes);
    }

    public List<String> wiList() {
        return normalizeCodes(warInjuryCodes);
    }

    /**
     * Yields 1 only when the cleaned list has at least one code, so a list of only nulls or blanks
     * gives 0. For example, [" ", null] gives 0 and [" d1 "] gives 1.
     */
    public int useDisease() {
        return dzList().isEmpty() ? 0 : 1;
    }

    public int useDisability() {
        return dsList().isEmpty() ? 0 : 1;
    }

    public int useWarInjury() {
        return wiList().isEmpty() ? 0 : 1;
    }

    // ====== LIKE helpers ======
    public String preAddrLikeWrapped()       { return toLike(preAddrLike); }
    /**
     * Each wrapper passes its field through toLike, so a blank or placeholder value gives null and
     * plain text such as "gaza" gives "%gaza%".
     */
    public String postAddrLikeWrapped()      { return toLike(postAddrLike); }
    public String notesLikeWrapped()         { return toLike(notesLike); }
    public String schoolNameLikeWrapped()    { return toLike(schoolNameLike); }
    public String adminNameLikeWrapped()     { return toLike(adminNameLike); }
    public String chronicOtherLikeWrapped()  { return toLike(chronicOtherLike); }
    public String disabilityOtherLikeWrapped(){return toLike(disabilityOtherLike); }
    public String warInjuryOtherLikeWrapped(){return toLike(warInjuryOtherLike); }
    public String classNameLikeWrapped()     { return toLike(classNameLike); }
    public String sectionNameLikeWrapped()   { return toLike(sectionNameLike); }

    // ====== Exist / validate ======
    public boolean isEmpty() { return !hasStudentFilters(); }

    /**
     * True when at least one filter is active. Strings count only when not blank, Booleans only
     * when TRUE, code lists only when their cleaned form is non-empty, and the remaining Integers
     * whenever they are non-null. isEmpty is its negation.
     */
    public boolean hasStudentFilters() {
        return (classId != null)
                || (sectionId != null)
                || notEmpty(classNameLike)
                || notEmpty(sectionNameLike)
                || notEmpty(gender)
                || (minAge != null) || (maxAge != null)
                || notEmpty(dobFrom) || notEmpty(dobTo)
                || Boolean.TRUE.equals(isOrphan)
                || notEmpty(orphanType)
                || Boolean.TRUE.equals(hasChronicFlag)
                || Boolean.TRUE.equals(hasDisabilityFlag)
                || Boolean.TRUE.equals(hasWarInjuryFlag)
                || useDisease() == 1
                || useDisability() == 1
                || useWarInjury() == 1
                || notEmpty(chronicType)
                || notEmpty(chronicOtherLike)
                || notEmpty(disabilityOtherLike)
                || notEmpty(warInjuryOtherLike)
                || notEmpty(preAddrLike)
                || notEmpty(postAddrLike)
                || notEmpty(schoolNameLike)
                || notEmpty(adminNameLike)
                || notEmpty(notesLike)
                || attendanceStatus != null;
    }

    public boolean hasFamilyFilters() {
        // الحالة الحالية: لا يوجد فلاتر خاصة بعائلة الطالب
        return false;
    }

    /**
     * Whitespace-only text counts as empty, so "   " does not activate a filter.
     */
    private static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Checks only that each range is in order; a range with one end missing or equal ends passes.
     * For example, minAge 12 with maxAge 10 returns false, and dobFrom "2010-05-01" with dobTo
     * "2009-12-31" returns false.
     */
    public boolean validate() {
        if (minAge != null && maxAge != null && minAge > maxAge) {
            return false;
        }
        if (dobFrom != null && dobTo != null && dobFrom.compareTo(dobTo) > 0) {
            return false;
        }
        return true;
    }

    // ====== Normalization helpers ======
    private static List<String> normalizeCodes(List<String> input) {
        // Null and empty input both give an immutable empty list, so callers must not add to the
        // result.
        if (input == null || input.isEmpty()) {
            return Collections.emptyList();
        }
        // LinkedHashSet drops duplicates while keeping first-seen order.
        LinkedHashSet<String> uniq = new LinkedHashSet<>();
        for (String code : input) {
            if (code == null) {
                continue;
            }
            // Trims and upper-cases with Locale.ROOT so the result does not change with the device
            // language. For example, [" ab ", "AB", null, ""] becomes ["AB"].
            String normalized = code.trim().toUpperCase(Locale.ROOT);
            if (normalized.isEmpty()) {
                continue;
            }
            uniq.add(normalized);
        }
        // Copies into a new ArrayList so the caller owns a modifiable list apart from the set.
        return new ArrayList<>(uniq);
    }

    // ====== إزالة الرموز الفارغة الشائعة ======
    public static String normalize(String s) {
        // Null stays null; the other exits return null for blank or placeholder input and the
        // trimmed text otherwise.
        if (s == null) {
            return null;
        }
        // Removes every U+0640 Arabic tatweel character before trimming, so a value made only of
        // tatweel and spaces counts as empty.
        String raw = s.replace("\u0640", "").trim();
        if (raw.isEmpty()) {
            return null;
        }
        // The lower-cased form is used only for matching; the returned value keeps the caller's
        // case. For example, "N/A" matches "n/a" and gives null, while "Ali" is returned as "Ali".
        String lower = raw.toLowerCase(Locale.ROOT);
        // A fixed set of placeholder labels, including "-", "—" and "n/a", is treated as no
        // selection and turned into null.
        if (lower.equals("الكل")
                || lower.equals("غير محدد")
                || lower.equals("اختر…")
                || lower.equals("—")
                || lower.equals("-")
                || lower.equals("n/a")) {
            return null;
        }
        return raw;
    }

    /**
     * Turns a search text into a LIKE pattern. normalize runs first, so blank or placeholder input
     * gives null rather than "%%".
     */
    public static String toLike(String s) {
        String n = normalize(s);
        if (n == null) {
            return null;
        }
        // Text that already holds % or _ is returned unchanged, so the caller's own pattern is
        // kept. For example, "ab%" stays "ab%", "a_b" stays "a_b" and "ab" becomes "%ab%".
        if (n.contains("%") || n.contains("_")) {
            return n; // يحتوي محارف LIKE بالفعل
        }
        return "%" + n + "%";
    }

    // ====== Bundle conversions ======
    public static FilterState fromBundle(Bundle b) {
        // A null Bundle yields an empty state with every field null.
        FilterState s = new FilterState();
        if (b == null) {
            return s;
        }

        // Integer fields are set only when their key exists, so a missing key leaves null rather
        // than the 0 that getInt would return.
        if (b.containsKey(Keys.CLASS_ID)) {
            s.classId = b.getInt(Keys.CLASS_ID);
        }
        if (b.containsKey(Keys.SECTION_ID)) {
            s.sectionId = b.getInt(Keys.SECTION_ID);
        }

        // String fields pass through normalize, so blank or placeholder values arriving from the
        // UI are stored as null.
        s.classNameLike   = normalize(b.getString(Keys.CLASS_NAME_LIKE));
        s.sectionNameLike = normalize(b.getString(Keys.SECTION_NAME_LIKE));
        s.gender          = normalize(b.getString(Keys.GENDER));

        if (b.containsKey(Keys.MIN_AGE)) {
            s.minAge = b.getInt(Keys.MIN_AGE);
        }
        if (b.containsKey(Keys.MAX_AGE)) {
            s.maxAge = b.getInt(Keys.MAX_AGE);
        }

        s.dobFrom = normalize(b.getString(Keys.DOB_FROM));
        s.dobTo   = normalize(b.getString(Keys.DOB_TO));

        // The canonical key wins; the "orphan_only_flag" key is read only when the canonical key
        // is absent.
        if (b.containsKey(Keys.IS_ORPHAN)) {
            s.isOrphan = b.getBoolean(Keys.IS_ORPHAN);
        } else if (b.containsKey("orphan_only_flag")) {
            s.isOrphan = b.getBoolean("orphan_only_flag");
        }
        // Falls back to "orphan_type_text" only when the canonical value is missing or normalizes
        // to null.
        String orphanType = normalize(b.getString(Keys.ORPHAN_TYPE));
        if (orphanType == null) {
            orphanType = normalize(b.getString("orphan_type_text"));
        }
        s.orphanType = orphanType;

        // Flags (support legacy keys)
        if (b.containsKey(Keys.HAS_CHRONIC)) {
            s.hasChronicFlag = b.getBoolean(Keys.HAS_CHRONIC);
        }
        if (b.containsKey(Keys.HAS_DISAB)) {
            s.hasDisabilityFlag = b.getBoolean(Keys.HAS_DISAB);
        }
        if (b.containsKey(Keys.HAS_WAR)) {
            s.hasWarInjuryFlag = b.getBoolean(Keys.HAS_WAR);
        }
        // Each alternate flag key is used only when the canonical key left the flag null, so a
        // canonical false is never overwritten.
        if (b.containsKey("has_disease_flag") && s.hasChronicFlag == null) {
            s.hasChronicFlag = b.getBoolean("has_disease_flag");
        }
        if (b.containsKey("has_disability_flag") && s.hasDisabilityFlag == null) {
            s.hasDisabilityFlag = b.getBoolean("has_disability_flag");
        }
        if (b.containsKey("has_warinjury_flag") && s.hasWarInjuryFlag == null) {
            s.hasWarInjuryFlag = b.getBoolean("has_warinjury_flag");
        }

        // Code lists are taken as stored in the Bundle, without cleaning; dzList, dsList and
        // wiList clean them on read.
        s.diseaseCodes     = b.getStringArrayList(Keys.DISEASE_CODES);
        s.disabilityCodes  = b.getStringArrayList(Keys.DISABILITY_CODES);
        s.warInjuryCodes   = b.getStringArrayList(Keys.WAR_INJURY_CODES);

        s.chronicType        = normalize(b.getString(Keys.CHRONIC_TYPE));
        s.chronicOtherLike   = normalize(b.getString(Keys.CHRONIC_OTHER));
        s.disabilityOtherLike= normalize(b.getString(Keys.DISAB_OTHER));
        s.warInjuryOtherLike = normalize(b.getString(Keys.WAR_OTHER));

        s.preAddrLike   = normalize(b.getString(Keys.PRE_ADDR_LIKE));
        s.postAddrLike  = normalize(b.getString(Keys.POST_ADDR_LIKE));
        s.schoolNameLike= normalize(b.getString(Keys.SCHOOL_NAME_LIKE));
        s.adminNameLike = normalize(b.getString(Keys.ADMIN_NAME_LIKE));
        // Notes fall back to "student_notes_like" only when the canonical notes value is missing
        // or normalizes to null.
        String notes = normalize(b.getString(Keys.NOTES_LIKE));
        if (notes == null && b.containsKey("student_notes_like")) {
            notes = normalize(b.getString("student_notes_like"));
        }
        s.notesLike = notes;

        if (b.containsKey(Keys.ATTENDANCE_STATUS)) {
            s.attendanceStatus = b.getInt(Keys.ATTENDANCE_STATUS);
        }

        return s;
    }

    /**
     * Writes only canonical keys and only set values: null Integers and Booleans, blank strings
     * and empty code lists are left out. Feeding the result to fromBundle gives back the same
     * state, except that placeholder strings become null.
     */
    public Bundle toBundle() {
        Bundle b = new Bundle();
        if (classId != null)           b.putInt(Keys.CLASS_ID, classId);
        if (sectionId != null)         b.putInt(Keys.SECTION_ID, sectionId);
        putString(b, Keys.CLASS_NAME_LIKE, classNameLike);
        putString(b, Keys.SECTION_NAME_LIKE, sectionNameLike);
        putString(b, Keys.GENDER, gender);

        if (minAge != null)            b.putInt(Keys.MIN_AGE, minAge);
        if (maxAge != null)            b.putInt(Keys.MAX_AGE, maxAge);

        putString(b, Keys.DOB_FROM, dobFrom);
        putString(b, Keys.DOB_TO,   dobTo);

        putBool(b, Keys.IS_ORPHAN, isOrphan);
        putString(b, Keys.ORPHAN_TYPE, orphanType);

        putBool(b, Keys.HAS_CHRONIC, hasChronicFlag);
        putBool(b, Keys.HAS_DISAB,   hasDisabilityFlag);
        putBool(b, Keys.HAS_WAR,     hasWarInjuryFlag);

        // Non-empty lists are put as stored, uncleaned.
        if (diseaseCodes != null && !diseaseCodes.isEmpty())         b.putStringArrayList(Keys.DISEASE_CODES, diseaseCodes);
        if (disabilityCodes != null && !disabilityCodes.isEmpty())    b.putStringArrayList(Keys.DISABILITY_CODES, disabilityCodes);
        if (warInjuryCodes != null && !warInjuryCodes.isEmpty())      b.putStringArrayList(Keys.WAR_INJURY_CODES, warInjuryCodes);

        putString(b, Keys.CHRONIC_TYPE,   chronicType);
        putString(b, Keys.CHRONIC_OTHER,  chronicOtherLike);
        putString(b, Keys.DISAB_OTHER,    disabilityOtherLike);
        putString(b, Keys.WAR_OTHER,      warInjuryOtherLike);

        putString(b, Keys.PRE_ADDR_LIKE,  preAddrLike);
        putString(b, Keys.POST_ADDR_LIKE, postAddrLike);
        putString(b, Keys.SCHOOL_NAME_LIKE, schoolNameLike);
        putString(b, Keys.ADMIN_NAME_LIKE,  adminNameLike);
        putString(b, Keys.NOTES_LIKE,       notesLike);

        if (attendanceStatus != null)  b.putInt(Keys.ATTENDANCE_STATUS, attendanceStatus);

        return b;
    }

    /**
     * Skips null and whitespace-only values, matching the blank rule of notEmpty.
     */
    private static void putString(Bundle b, String k, String v) {
        if (v != null && !v.trim().isEmpty()) {
            b.putString(k, v);
        }
    }

    /**
     * Skips null so that fromBundle's containsKey check keeps null distinct from false.
     */
    private static void putBool(Bundle b, String k, Boolean v) {
        if (v != null) {
            b.putBoolean(k, v);
        }
    }

    // ====== Clone يدوي ======
    public FilterState copyOf() {
        // Strings and boxed numbers are shared, since they are immutable.
        FilterState c = new FilterState();
        c.classId = classId;
        c.sectionId = sectionId;

        c.classNameLike = classNameLike;
        c.sectionNameLike = sectionNameLike;
        c.gender = gender;

        c.minAge = minAge;
        c.maxAge = maxAge;
        c.dobFrom = dobFrom;
        c.dobTo = dobTo;

        c.isOrphan = isOrphan;
        c.orphanType = orphanType;

        c.hasChronicFlag = hasChronicFlag;
        c.hasDisabilityFlag = hasDisabilityFlag;
        c.hasWarInjuryFlag = hasWarInjuryFlag;

        // Each code list gets its own ArrayList, so editing the copy's lists leaves the original
        // unchanged; null stays null.
        c.diseaseCodes    = diseaseCodes == null ? null : new ArrayList<>(diseaseCodes);
        c.disabilityCodes = disabilityCodes == null ? null : new ArrayList<>(disabilityCodes);
        c.warInjuryCodes  = warInjuryCodes == null ? null : new ArrayList<>(warInjuryCodes);

        c.chronicType = chronicType;
        c.chronicOtherLike = chronicOtherLike;
        c.disabilityOtherLike = disabilityOtherLike;
        c.warInjuryOtherLike = warInjuryOtherLike;

        c.preAddrLike = preAddrLike;
        c.postAddrLike = postAddrLike;
        c.schoolNameLike = schoolNameLike;
        c.adminNameLike = adminNameLike;
        c.notesLike = notesLike;

        c.attendanceStatus = attendanceStatus;
        return c;
    }

    // ====== equals/hashCode ======
    @Override
    public boolean equals(Object o) {
        // Compares every field. Code lists are compared in their cleaned form, so null, [] and ["
        // "] are all equal, and so are ["a"] and ["A "].
        if (this == o) return true;
        if (!(o instanceof FilterState)) return false;
        FilterState that = (FilterState) o;
        return Objects.equals(classId, that.classId) &&
                Objects.equals(sectionId, that.sectionId) &&
                Objects.equals(classNameLike, that.classNameLike) &&
                Objects.equals(sectionNameLike, that.sectionNameLike) &&
                Objects.equals(gender, that.gender) &&
                Objects.equals(minAge, that.minAge) &&
                Objects.equals(maxAge, that.maxAge) &&
                Objects.equals(dobFrom, that.dobFrom) &&
                Objects.equals(dobTo, that.dobTo) &&
                Objects.equals(isOrphan, that.isOrphan) &&
                Objects.equals(orphanType, that.orphanType) &&
                Objects.equals(hasChronicFlag, that.hasChronicFlag) &&
                Objects.equals(hasDisabilityFlag, that.hasDisabilityFlag) &&
                Objects.equals(hasWarInjuryFlag, that.hasWarInjuryFlag) &&
                dzList().equals(that.dzList()) &&
                dsList().equals(that.dsList()) &&
                wiList().equals(that.wiList()) &&
                Objects.equals(chronicType, that.chronicType) &&
                Objects.equals(chronicOtherLike, that.chronicOtherLike) &&
                Objects.equals(disabilityOtherLike, that.disabilityOtherLike) &&
                Objects.equals(warInjuryOtherLike, that.warInjuryOtherLike) &&
                Objects.equals(preAddrLike, that.preAddrLike) &&
                Objects.equals(postAddrLike, that.postAddrLike) &&
                Objects.equals(schoolNameLike, that.schoolNameLike) &&
                Objects.equals(adminNameLike, that.adminNameLike) &&
                Objects.equals(notesLike, that.notesLike) &&
                Objects.equals(attendanceStatus, that.attendanceStatus);
    }

    @Override
    public int hashCode() {
        // Hashes the same cleaned code lists that equals compares, so equal states get equal hash
        // codes.
        return Objects.hash(
                classId, sectionId, classNameLike, sectionNameLike, gender,
                minAge, maxAge, dobFrom, dobTo, isOrphan, orphanType,
                hasChronicFlag, hasDisabilityFlag, hasWarInjuryFlag,
                dzList(), dsList(), wiList(),
                chronicType, chronicOtherLike, disabilityOtherLike, warInjuryOtherLike,
                preAddrLike, postAddrLike, schoolNameLike, adminNameLike, notesLike,
                attendanceStatus
        );
    }

    /**
     * Returns null for null, blank or unparseable text. For example, " 42 " gives 42, while "4.2"
     * and "99999999999" both give null, the second because it overflows int.
     */
    public static Integer parseIntOrNull(String s) {
        try {
            // Turns null into "" so that null and blank input take the same early return.
            String t = (s == null) ? "" : s.trim();
            if (t.isEmpty()) {
                return null;
            }
            // Integer.parseInt throws NumberFormatException for non-digits and out-of-range
            // values, and the catch below turns that into null.
            return Integer.parseInt(t);
        } catch (Exception ignored) {
            return null;
        }
    }
}
