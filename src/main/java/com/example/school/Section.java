package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A section of a class. Deleting the class deletes its sections. Section names are unique within
 * a class, not across classes.
 */
@Entity(
        tableName = "Section",
        foreignKeys = {
                @ForeignKey(entity = ClassSchool.class,
                        parentColumns = "classid",
                        childColumns = "classId",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {
                @Index(value = {"classId"}),
                @Index(value = {"classId", "sectionName"}, unique = true)
        }
)
public class Section {

    // An id of 0 marks a section that is not yet stored. The insert statements in SectionDao_Impl
    // turn 0 into NULL, so SQLite assigns a fresh id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // The foreign key ties this value to classid in ClassSchool, and together with sectionName it
    // must be unique.
    private int classId;

    @NonNull
    private String sectionName = "";

    // Null notes are stored as NULL and read back as null.
    private String notes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @NonNull
    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(@NonNull String sectionName) {
        this.sectionName = sectionName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
