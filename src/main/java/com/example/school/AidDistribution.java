/*
 * Room entity for one aid record: a student, an aid type and a date, with flags for whether the
 * aid was received and whether the fee was paid. The unique index on those three keys allows at
 * most one row per combination, and the DAO's insert-or-ignore and replace inserts depend on it.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "aid_distributions",
        indices = {
                @Index(value = {"studentId", "aidTypeId", "aidDate"}, unique = true),
                @Index(value = "studentId"),
                @Index(value = "aidTypeId"),
                @Index(value = "aidDate")
        }
)
public class AidDistribution {

    // يجب أن يبقى public حتى يراه Room
    @PrimaryKey(autoGenerate = true)
    public int id;

    // Stored as text and never null; a date that was never set is the empty string.
    @NonNull
    public String aidDate = "";

    public int studentId;
    public int aidTypeId;

    // اتبعنا تسمية قاعدة بياناتك: everAidReceived / everFeePaid
    @ColumnInfo(name = "everAidReceived")
    public boolean received;
    // DAO queries refer to the column names, not to the field names received and paidFee.
    @ColumnInfo(name = "everFeePaid")
    public boolean paidFee;

    // كونستركتور افتراضي ضروري لـ Room
    public AidDistribution() {}

    // Convenience constructors (اختياري)
    public AidDistribution(int studentId, int aidTypeId, @NonNull String aidDate,
                           boolean received, boolean paidFee) {
        this.studentId = studentId;
        this.aidTypeId = aidTypeId;
        this.aidDate = aidDate;
        this.received = received;
        this.paidFee  = paidFee;
    }

    // Leaves the fee unpaid.
    public AidDistribution(int studentId, int aidTypeId,
                           @NonNull String aidDate, boolean received) {
        this.studentId = studentId;
        this.aidTypeId = aidTypeId;
        this.aidDate   = aidDate;
        this.received  = received;
        this.paidFee   = false;
    }
}
