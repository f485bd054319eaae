package com.example.school;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * Room relation result that pairs a ClassSchool row with the Student rows whose classID equals its
 * id.
 */
public class ClassWithStudents {

    @Embedded
    public ClassSchool classSchool;

    @Relation(
            parentColumn = "id",
            entityColumn = "classID"
    )
    public List<Student> students;
}
