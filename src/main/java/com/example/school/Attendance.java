/*
 * Room maps each instance to one row of the Attendance table, with a getter and setter per column.
 * The DAO binds these getters when it writes a row and calls the setters to rebuild an instance
 * from each row it reads.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One attendance mark per student per date (unique studentId, date). date is the "yyyy-MM-dd"
 * key of DateKeys; status is free text. Deleting the student deletes its marks.
 */
@Entity(
        tableName = "Attendance",
        foreignKeys = {
                @ForeignKey(entity = Student.class,
                        parentColumns = "id",
                        childColumns = "studentId",
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {
                @Index(value = {"studentId", "date"}, unique = true),
                @Index(value = {"studentId"}),
                @Index(value = {"date"})
        }
)
public class Attendance {

    // Zero means the row has not been stored yet. The DAO's insert turns 0 into NULL, so SQLite
    // picks the next id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // Must equal an id in Student, since the foreign key above points at Student.id.
    private int studentId;

    @NonNull
    private String date = "";

    @NonNull
    private String status = "";

    // The only column that can be NULL. A null value here is stored and read back as NULL.
    private String notes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public void setDate(@NonNull String date) {
        this.date = date;
    }

    @NonNull
    public String getStatus() {
        return status;
    }

    public void setStatus(@NonNull String status) {
        this.status = status;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
