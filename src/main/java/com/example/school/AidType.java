/*
 * Room entity for an aid type: a name, a creation date string, a fee flag with its amount, and a
 * nullable pay_aid text. The unique index on name and created_at rejects a second row with the
 * same pair, which the DAO's upsert relies on.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(
        tableName = "aid_types",
        indices = {
                @Index(value = {"name"}),
                @Index(value = {"created_at"}),
                @Index(value = {"name", "created_at"}, unique = true) // منع التكرار لنفس (الاسم + التاريخ)
        }
)
public class AidType {

    // Left at 0 before insert so Room assigns the id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "name")
    @NonNull
    public String name = "";

    // تخزن عادة بصيغة YYYY-MM-DD
    @ColumnInfo(name = "created_at")
    @NonNull
    public String createdAt = "";

    // When false, the distribution screen shows a dash and does not read feeAmount.
    @ColumnInfo(name = "has_fee")
    public boolean hasFee; // هل النوع يحتوي على رسوم؟

    @ColumnInfo(name = "fee_amount")
    public double feeAmount; // قيمة الرسوم

    // Nullable and set on its own by updatePayAidNotes in the DAO.
    @ColumnInfo(name = "pay_aid")
    @Nullable
    public String pay_aid;

    // The constructor Room uses when it reads rows.
    public AidType() { }

    // Marked @Ignore so Room does not use it; hasFee stays false, feeAmount 0.0 and pay_aid null.
    @Ignore
    public AidType(@NonNull String name, @NonNull String createdAt) {
        this.name = name;
        this.createdAt = createdAt;
    }

    // Marked @Ignore as well; fills every column except the generated id.
    @Ignore
    public AidType(@NonNull String name, @NonNull String createdAt, boolean hasFee,
                   double feeAmount, @Nullable String pay_aid) {
        this.name = name;
        this.createdAt = createdAt;
        this.hasFee = hasFee;
        this.feeAmount = feeAmount;
        this.pay_aid = pay_aid;
    }
}
