/*
 * Defines the fixed column layout of the students spreadsheet and writes it with Apache POI:
 * writeHeader fills row 0 from HEADERS, and writeRow fills one student's row at the same COL_
 * positions. Null text becomes empty, dates are brought to yyyy-MM-dd where possible, and the
 * three health columns join names fetched through the DAO.
 */
package com.example.school;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * The student sheet's columns, in one place: the daily backup (BackupWorker), the students export,
 * the import template and the import (SettingsFragment) all use these headers and positions.
 */
public final class StudentSheet {

    public static final String SHEET_NAME = "Students";

    /**
     * Positions are zero-based and each must equal the index of its text in HEADERS. Adding or
     * moving a column means changing both, or headers and data drift apart.
     */
    public static final int COL_ID = 0;
    public static final int COL_NAME = 1;
    public static final int COL_NATIONAL_ID = 2;
    public static final int COL_BIRTH_DATE = 3;
    public static final int COL_AGE = 4;
    public static final int COL_GENDER = 5;
    public static final int COL_CLASS_ID = 6;
    public static final int COL_SECTION_ID = 7;
    public static final int COL_PHONE = 8;
    public static final int COL_ALT_PHONE = 9;
    public static final int COL_SCHOOL_NAME = 10;
    public static final int COL_ADMIN_NAME = 11;
    public static final int COL_IS_ORPHAN = 12;
    public static final int COL_ORPHAN_TYPE = 13;
    public static final int COL_LIVING_WITH = 14;
    public static final int COL_DISEASES = 15;
    public static final int COL_DISABILITIES = 16;
    public static final int COL_WAR_INJURIES = 17;
    public static final int COL_PRE_ADDRESS = 18;
    public static final int COL_POST_ADDRESS = 19;
    public static final int COL_NOTES = 20;

    /** Header texts, indexed by the COL_ constants above. */
    public static final List<String> HEADERS = Collections.unmodifiableList(Arrays.asList(
            "ID الطالب",            // 0
            "اسم الطالب",           // 1
            "الرقم الوطني",         // 2
            "تاريخ الميلاد",        // 3
            "العمر (سنة)",          // 4
            "الجنس",                // 5
            "ID الصف",              // 6
            "ID الشعبة",            // 7
            "الهاتف",               // 8
            "الهاتف البديل",        // 9
            "اسم المدرسة",          // 10
            "اسم المدير/المديرة",   // 11
            "يتيم؟",                // 12
            "نوع اليتم",            // 13
            "يعيش مع من",           // 14
            "أمراض مزمنة (أسماء)",  // 15
            "إعاقات (أسماء)",       // 16
            "إصابات حرب (أسماء)",    // 17
            "عنوان قبل النزوح",     // 18
            "عنوان بعد النزوح",     // 19
            "ملاحظات الطالب"        // 20
    ));

    /**
     * The is-orphan column holds one of these two texts rather than a boolean: true becomes YES
     * and false becomes NO.
     */
    public static final String YES = "نعم";
    public static final String NO = "لا";

    private StudentSheet() {}

    /** Writes the header row as row 0 of the sheet. */
    public static void writeHeader(Sheet sheet) {
        // Header cells run from column 0 to HEADERS.size()-1, that is 0 to 20, one per COL_
        // constant.
        Row headerRow = sheet.createRow(0);
        for (int i = 0; i < HEADERS.size(); i++) {
            headerRow.createCell(i).setCellValue(HEADERS.get(i));
        }
    }

    /**
     * Writes one student into row. The health columns hold the names of the student's linked
     * diseases, disabilities and war injuries, read through dao (so call this off the main thread).
     */
    public static void writeRow(Row row, StudentWithAge s, StudentDao dao) {
        // Id and class id are the only values passed as they are. Every nullable field goes
        // through n2e or a null check, so a missing value gives empty cell text rather than an
        // exception.
        row.createCell(COL_ID).setCellValue(s.id);
        row.createCell(COL_NAME).setCellValue(n2e(s.name));
        row.createCell(COL_NATIONAL_ID).setCellValue(n2e(s.nationalId));
        // Null becomes empty before normalizing, so a missing birth date and one already in
        // yyyy-MM-dd both come through without any parsing.
        row.createCell(COL_BIRTH_DATE).setCellValue(normDate(n2e(s.birthDate)));
        row.createCell(COL_AGE).setCellValue(s.age == null ? "" : String.valueOf(s.age));
        row.createCell(COL_GENDER).setCellValue(n2e(s.gender));
        row.createCell(COL_CLASS_ID).setCellValue(s.classId);
        row.createCell(COL_SECTION_ID).setCellValue(s.sectionId == null ? "" : String.valueOf(s.sectionId));
        row.createCell(COL_PHONE).setCellValue(n2e(s.phone));
        row.createCell(COL_ALT_PHONE).setCellValue(n2e(s.altPhone));
        row.createCell(COL_SCHOOL_NAME).setCellValue(n2e(s.schoolname));
        row.createCell(COL_ADMIN_NAME).setCellValue(n2e(s.adminstorname));
        row.createCell(COL_IS_ORPHAN).setCellValue(s.isOrphan ? YES : NO);
        row.createCell(COL_ORPHAN_TYPE).setCellValue(n2e(s.orphanType));
        row.createCell(COL_LIVING_WITH).setCellValue(n2e(s.orphanLivingWith));
        // Three DAO queries run for every student, each keyed by s.id, so a sheet costs three
        // lookups per row.
        row.createCell(COL_DISEASES).setCellValue(joinNames(dao.getDiseaseNamesByStudentId(s.id)));
        row.createCell(COL_DISABILITIES).setCellValue(joinNames(dao.getDisabilityNamesByStudentId(s.id)));
        row.createCell(COL_WAR_INJURIES).setCellValue(joinNames(dao.getWarInjuryNamesByStudentId(s.id)));
        row.createCell(COL_PRE_ADDRESS).setCellValue(n2e(s.preDisplacementAddress));
        row.createCell(COL_POST_ADDRESS).setCellValue(n2e(s.postDisplacementAddress));
        row.createCell(COL_NOTES).setCellValue(n2e(s.notes));
    }

    /**
     * Joins names with an Arabic comma and a space, skipping null entries. A null or empty list,
     * or one holding only nulls, gives empty text. For example ["Asthma", null, "Diabetes"]
     * becomes "Asthma، Diabetes", because the separator is added only once text is already
     * present.
     */
    static String joinNames(List<String> names) {
        if (names == null || names.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            if (name != null) {
                if (sb.length() > 0) sb.append("، ");
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * Null becomes empty text, so setCellValue always gets a string.
     */
    private static String n2e(String s) { return s == null ? "" : s; }

    /**
     * yyyy-MM-dd stays; d/M/yyyy becomes yyyy-MM-dd (ASCII digits whatever the app's language);
     * anything else is returned as it is.
     */
    static String normDate(String s) {
        if (s == null || s.isEmpty()) return "";
        // Java's \d matches only ASCII digits, so dates written in Arabic-Indic digits match
        // neither pattern and come back unchanged. Only the shape is checked here, so 2024-13-45
        // also passes as it is.
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return s;
        try {
            if (s.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
                // Worked example: 5/3/2024 parses as day 5, month 3 and formats to 2024-03-05. If
                // parsing throws, the input falls through and is returned untouched.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        .format(new SimpleDateFormat("d/M/yyyy", Locale.US).parse(s));
            }
        } catch (Exception ignore) {}
        return s;
    }
}
