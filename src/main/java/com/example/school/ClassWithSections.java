package com.example.school;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * Room relation result that pairs a ClassSchool row with the Section rows whose class_id equals
 * its id.
 */
public class ClassWithSections {

    @Embedded
    public ClassSchool classSchool;

    @Relation(
            parentColumn = "id",
            entityColumn = "class_id"
    )
    public List<Section> sections;
}
