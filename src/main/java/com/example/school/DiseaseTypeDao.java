package com.example.school;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DiseaseTypeDao {

    /**
     * An existing code is skipped, and the stored row is left as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIgnore(DiseaseType t);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllIgnore(List<DiseaseType> list);

    /**
     * The code matches regardless of ASCII case. No match means no change.
     */
    @Query("UPDATE disease_type SET name_ar = :ar, name_en = :en WHERE UPPER(code) = UPPER(:code)")
    void updateNames(String code, String ar, String en);

    @Query("UPDATE disease_type SET is_active = :isActive, sort_order = :order WHERE UPPER(code) = UPPER(:code)")
    void updateActiveAndOrder(String code, boolean isActive, int order);

    @Query("SELECT COUNT(*) FROM disease_type")
    int count();

    /**
     * Includes inactive rows. Ties on sort_order are broken by name_ar, ignoring ASCII case.
     */
    @Query("SELECT * FROM disease_type ORDER BY sort_order ASC , name_ar COLLATE NOCASE")
    List<DiseaseType> getAllForPicker();

    @Query("SELECT * FROM disease_type WHERE is_active = 1 ORDER BY sort_order, name_ar")
    List<DiseaseType> getAllActiveDiseaseTypesOrdered();

    @Query("SELECT EXISTS(SELECT 1 FROM disease_type WHERE UPPER(code)=UPPER(:code))")
    boolean existsByCode(String code);

    /**
     * The code as stored, or null when no code matches regardless of ASCII case.
     */
    @Query("SELECT code FROM disease_type WHERE UPPER(code)=UPPER(:code) LIMIT 1")
    String canonicalCode(String code);
}
