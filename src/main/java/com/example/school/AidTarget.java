/*
 * Room entity linking one aid type, one day and one student, used as the target list for that aid.
 * The three-column primary key allows at most one row for each triple, and the foreign keys
 * cascade deletes and id changes from aid types and students.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Entity(
        tableName = "aid_targets",
        primaryKeys = {"aidTypeId","date","studentId"},   // لا تكرار لنفس الطالب/اليوم/النوع
        indices = {
                @Index(value = {"aidTypeId", "date"}),
                @Index(value = {"studentId"})
        },
        foreignKeys = {
                @ForeignKey(entity = AidType.class,
                        parentColumns = "id",
                        childColumns = "aidTypeId",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE),
                @ForeignKey(entity = Student.class,
                        parentColumns = "id",
                        childColumns = "studentId",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)
        }
)
public class AidTarget {
    // A plain column outside the composite key; rows are identified by type, date and student.
    public int id;
    @ColumnInfo(name = "aidTypeId") public int aidTypeId;

    // نخزّن التاريخ بصيغة YYYY-MM-DD (أول 10 خانات لو وقت)
    @NonNull
    @ColumnInfo(name = "date") public String date = "";

    // Indexed, so lookups and cascades by student avoid a full table scan.
    @ColumnInfo(name = "studentId") public int studentId;

    // The constructor Room uses; callers set the fields afterwards.
    public AidTarget() {}

}
