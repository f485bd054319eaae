/*
 * Holds one row of the war_injury_type lookup table: a code key, a required Arabic name, an
 * optional English name, an active flag and a sort position. Room fills it through the no-argument
 * constructor and the setters when reading, and reads the getters when inserting.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "war_injury_type")
public class WarInjuryType {

    /**
     * The key follows SQLite's default case-sensitive comparison, so "A1" and "a1" can be separate
     * rows even though the DAO's update and exists queries match codes through UPPER.
     */
    @PrimaryKey
    @NonNull
    private String code;

    @ColumnInfo(name = "name_ar")
    @NonNull
    private String nameAr;

    @ColumnInfo(name = "name_en")
    @Nullable
    private String nameEn;

    /**
     * Stored as 1 or 0 in is_active; only rows holding 1 reach the active-types query.
     */
    @ColumnInfo(name = "is_active")
    private boolean isActive;

    /**
     * Lower values come first in both list queries.
     */
    @ColumnInfo(name = "sort_order")
    private int sortOrder;

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public void setNameAr(@NonNull String nameAr) {
        this.nameAr = nameAr;
    }

    public void setNameEn(@Nullable String nameEn) {
        this.nameEn = nameEn;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    // Constructor
    public WarInjuryType(
            @NonNull String code,
            @NonNull String nameAr,
            @Nullable String nameEn,
            boolean isActive,
            int sortOrder
    ) {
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

    @NonNull
    public String getNameAr() {
        return nameAr;
    }

    @Nullable
    public String getNameEn() {
        return nameEn;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    // Used by Room when reading rows, followed by the setters
    public WarInjuryType() {}
}
