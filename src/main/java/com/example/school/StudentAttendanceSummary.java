/*
 * Holds one student's attendance for the table: the status of each day plus day counts and an
 * absence percentage.
 */
package com.example.school;

import java.util.LinkedHashMap;
import java.util.Map;

public class StudentAttendanceSummary {
    public int studentId;
    public String name;

    /** خريطة: اليوم -> حالة الحضور */
    public Map<String, String> dayStatusMap = new LinkedHashMap<>();

    public int totalSchoolDays = 0;
    public int absentDays = 0;
    public float absencePercent = 0f;
}
