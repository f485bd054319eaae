/*
 * Declares Room access to war_injury_type: ordered reads for pickers, inserts that skip rows whose
 * code already exists, in-place updates of the names or of the active flag and order, and a count
 * and an existence check.
 */
package com.example.school;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WarInjuryTypeDao {

    /**
     * Includes inactive rows; rows with the same sort_order are then ordered by name_ar, ignoring
     * ASCII case.
     */
    @Query("SELECT * FROM war_injury_type ORDER BY sort_order ASC , name_ar COLLATE NOCASE")
    List<WarInjuryType> getAllForPicker();



    @Query("SELECT * FROM war_injury_type WHERE is_active = 1 ORDER BY sort_order, name_ar")
    List<WarInjuryType> getAllActiveWarInjuryTypesOrdered();



    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIgnore(WarInjuryType type);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllIgnore(List<WarInjuryType> types);

    /**
     * Code matching goes through UPPER on both sides, here and in the two methods below.
     */
    @Query("UPDATE war_injury_type SET name_ar = :nameAr, name_en = :nameEn WHERE UPPER(code) = UPPER(:code)")
    void updateNames(String code, String nameAr, String nameEn);

    @Query("UPDATE war_injury_type SET is_active = :isActive, sort_order = :sortOrder WHERE UPPER(code) = UPPER(:code)")
    void updateActiveAndOrder(String code, boolean isActive, int sortOrder);

    @Query("SELECT COUNT(*) FROM war_injury_type")
    int count();

    @Query("SELECT EXISTS(SELECT 1 FROM war_injury_type WHERE UPPER(code) = UPPER(:code))")
    boolean existsByCode(String code);
}
