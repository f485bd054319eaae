/*
 * Holds plain public int counters with no behavior; every field starts at zero, StudentsCount
 * explicitly and the rest by default.
 */
package com.example.school;

public class FamilyHealthSummary {
    public int femaleCount, StudentsCount=0;
    public int lactatingCount,pregnantCount;
    public int maleCount;
    public int chronicEntries, chronicStudents;
    public int disabilityEntries, disabilityStudents;
    public int warInjuryEntries, warInjuryStudents;
}
