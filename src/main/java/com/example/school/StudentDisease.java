/*
 * Room entity for student_diseases, holding one row per student id and disease code pair, which
 * together form the primary key.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

    @Entity(
            tableName = "student_diseases",
            primaryKeys = {"studentId", "diseaseCode"}
    )
    public class StudentDisease {

        // The Java field is StudentId, but it maps to the lower-case studentId column used in the
        // queries.
        @ColumnInfo(name = "studentId")
        public int StudentId;

        @NonNull
        @ColumnInfo(name = "diseaseCode")
        public String diseaseCode;

        public StudentDisease() {}

        public StudentDisease(int StudentId, String diseaseCode) {
            this.StudentId = StudentId;
            // Null becomes "", and anything else is trimmed and upper-cased.
            this.diseaseCode = (diseaseCode == null) ? "" : diseaseCode.trim().toUpperCase();
        }
    }
