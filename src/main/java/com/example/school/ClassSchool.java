package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A class (grade). The key column is spelled classid; Student and Section point at it through
 * their classId. Class names are unique across the table.
 */
@Entity(
        tableName = "ClassSchool",
        indices = {
                @Index(value = {"classid"}, unique = true),
                @Index(value = {"className"}, unique = true),
                @Index(value = {"notes"})
        }
)
public class ClassSchool {

    @PrimaryKey(autoGenerate = true)
    private int classid;

    @NonNull
    private String className = "";

    private String notes;

    /**
     * Not stored. Filled by screens that show a class with its sections.
     */
    @Ignore
    private List<Section> sections;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    @NonNull
    public String getClassName() {
        return className;
    }

    public void setClassName(@NonNull String className) {
        this.className = className;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }
}
