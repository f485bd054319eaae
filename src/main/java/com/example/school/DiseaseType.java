/*
 * Maps one row of the disease_type table to an object whose primary key is the code, backed by a
 * unique index on that column. The two names are nullable text, and the flag and order are plain
 * columns. The five-argument constructor is marked @Ignore, so Room never uses it when reading
 * rows. It lets calling code build a complete row in a single call, for example before passing it
 * to one of the DAO's insert methods.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Lookup row for a chronic-disease category, keyed by code. Rows are read through the empty
 * constructor and then the setters. is_active defaults to 1 and sort_order to 0.
 */
@Entity(
        tableName = "disease_type",
        indices = {@Index(value = {"code"}, unique = true)}
)
public class DiseaseType {

    // The initializer keeps this @NonNull field non-null from construction until setCode or the
    // full constructor assigns a real code.
    @PrimaryKey
    @NonNull
    private String code = "";

    @ColumnInfo(name = "name_ar")
    @Nullable
    private String nameAr;

    @ColumnInfo(name = "name_en")
    @Nullable
    private String nameEn;

    // In Java the field starts false when the empty constructor is used. The column default
    // applies only when SQLite writes a row that leaves this column out.
    @ColumnInfo(name = "is_active", defaultValue = "1")
    private boolean isActive;

    @ColumnInfo(name = "sort_order", defaultValue = "0")
    private int sortOrder;

    public DiseaseType() {}

    @Ignore
    public DiseaseType(@NonNull String code, @Nullable String nameAr, @Nullable String nameEn,
                       boolean isActive, int sortOrder) {
        this.code = code;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.isActive = isActive;
        this.sortOrder = sortOrder;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    @Nullable
    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(@Nullable String nameAr) {
        this.nameAr = nameAr;
    }

    @Nullable
    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(@Nullable String nameEn) {
        this.nameEn = nameEn;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
