package com.example.school;

/**
 * Helper model for the per-section absence count query results.
 */
public class SectionAbsenceCount {
    /**
     * Boxed so a row can carry a null section id; SchoolFragment skips such rows.
     */
    public Integer sectionId;
    public int count;
}
