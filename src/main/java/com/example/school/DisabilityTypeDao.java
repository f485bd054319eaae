package com.example.school;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * DiseaseTypeDao's twin on disability_type.
 */
@Dao
public interface DisabilityTypeDao {

    /**
     * An existing code is skipped, and the stored row is left as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIgnore(DisabilityType t);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllIgnore(List<DisabilityType> list);

    /**
     * The code matches regardless of ASCII case. No match means no change.
     */
    @Query("UPDATE disability_type SET name_ar = :ar, name_en = :en WHERE UPPER(code) = UPPER(:code)")
    void updateNames(String code, String ar, String en);

    @Query("UPDATE disability_type SET is_active = :isActive, sort_order = :order WHERE UPPER(code) = UPPER(:code)")
    void updateActiveAndOrder(String code, boolean isActive, int order);

    @Query("SELECT COUNT(*) FROM disability_type")
    int count();

    /**
     * Includes inactive rows. Ties on sort_order are broken by name_ar, ignoring ASCII case.
     */
    @Query("SELECT * FROM disability_type ORDER BY sort_order ASC , name_ar COLLATE NOCASE")
    List<DisabilityType> getAllForPicker();
}
