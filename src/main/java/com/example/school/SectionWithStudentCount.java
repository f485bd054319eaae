package com.example.school;

import androidx.room.Embedded;

/**
 * A section row with the number of students whose sectionId points at it.
 */
public class SectionWithStudentCount {

    @Embedded
    public Section section;

    public int studentCount;
}
