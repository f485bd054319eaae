/*
 * Holds one attendance row's student, day and status, filled by getStatesForRange.
 */
package com.example.school;

public class AttendanceStateRow {
    public String date;      // yyyy-MM-dd
    public int studentId;
    public String status;
}
