/*
 * Room entity for student_disability: one row per student id and disability code pair, the two
 * columns forming the primary key.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(
        tableName = "student_disability",
        primaryKeys = {"StudentId", "disabilityCode"}
)
public class StudentDisability {

    @ColumnInfo(name = "StudentId")
    public int StudentId;

    @NonNull
    @ColumnInfo(name = "disabilityCode")
    public String disabilityCode;

    public StudentDisability() {}

    public StudentDisability(int StudentId, String disabilityCode) {
        this.StudentId = StudentId;
        // Null becomes an empty code; other values are trimmed and upper-cased.
        this.disabilityCode = (disabilityCode == null) ? "" : disabilityCode.trim().toUpperCase();
    }
}
