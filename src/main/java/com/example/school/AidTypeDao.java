/*
 * Room data access for aid types, covering insert, a manual upsert keyed on name plus creation
 * date, partial updates, deletes, and lists ordered newest first. The upsert depends on the unique
 * (name, created_at) index: an ignored insert signals an existing pair, whose id is then looked up
 * and updated. Only getAllAidTypesLive and getAllAidNamesLive return LiveData; the other methods
 * are blocking calls.
 */
package com.example.school;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AidTypeDao {

    // --------- Insert / upsert ----------
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAidType(AidType aid);

    /**
     * Conflicts are ignored instead of thrown, which lets upsertAidType detect an existing pair.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertReturnRowId(AidType aid); // يرجّع -1 لو الاسم+التاريخ موجودين

    // "upsert" يدوي: يحاول إدخال، وإذا التكرار يرجّع id الموجود ويحدّثه
    @Transaction
    default int upsertAidType(AidType aid) {
        // Runs in a single transaction, so the insert, lookup and update are applied together.
        long rowId = insertReturnRowId(aid); // -1 لو موجود
        if (rowId == -1) {
            // Looks up the row that blocked the insert using the same name and createdAt.
            Integer existing = findIdByNameAndDate(aid.name, aid.createdAt);
            if (existing != null) {
                // Copies the existing id into the object so that @Update targets that row and
                // overwrites its fee and pay_aid values.
                aid.id = existing;
                updateAidType(aid);
                return existing;
            }
        }
        // After a new insert, the id is read back by name and date instead of casting the row id;
        // -1 is returned when no row matches.
        Integer id = findIdByNameAndDate(aid.name, aid.createdAt);
        return id != null ? id : -1;
    }

    // --------- Update / Delete ----------
    @Update
    void updateAidType(AidType aid);

    /**
     * Renaming to a name that already exists with the same created_at breaks the unique index and
     * the update fails.
     */
    @Query("UPDATE aid_types SET name = :newName WHERE id = :id")
    void renameAidType(int id, String newName);

    @Query("UPDATE aid_types SET pay_aid = :payAid WHERE id = :id")
    void updatePayAidNotes(int id, String payAid);

    /**
     * Changes only the fee columns; name, date and pay_aid stay as they are.
     */
    @Query("UPDATE aid_types SET has_fee = :hasFee, fee_amount = :feeAmount WHERE id = :id")
    void updateFeeConfig(int id, boolean hasFee, double feeAmount);

    @Delete
    void deleteAidType(AidType aid);

    /**
     * The aid_targets foreign key declares cascade on this table's id, so that type's target rows
     * go with it.
     */
    @Query("DELETE FROM aid_types WHERE id = :id")
    void deleteAidTypeById(int id);

    /**
     * Removes every row with this name, whatever its created_at.
     */
    @Query("DELETE FROM aid_types WHERE name = :name")
    void deleteAidTypeByName(String name);

    // --------- Queries ----------
    @Query("SELECT * FROM aid_types ORDER BY created_at DESC, id DESC")
    List<AidType> getAllAidTypes();

    /**
     * Same order as getAllAidTypes: newest created_at first, with the higher id first on ties.
     */
    @Query("SELECT * FROM aid_types ORDER BY created_at DESC, id DESC")
    LiveData<List<AidType>> getAllAidTypesLive();

    @Query("SELECT * FROM aid_types WHERE id = :id")
    AidType getAidTypeById(int id);

    /**
     * When several dates share the name, the ordering makes this return the one with the latest
     * created_at.
     */
    @Query("SELECT * FROM aid_types WHERE name = :name ORDER BY created_at DESC, id DESC")
    AidType getAidTypeByName(String name);

    @Query("SELECT created_at FROM aid_types WHERE id = :id")
    String getCreatedAtById(int id);

    /**
     * An exact match on the stored created_at string, without the 10-character trim used by the
     * date-range queries.
     */
    @Query("SELECT id FROM aid_types WHERE name = :name AND created_at = :createdAt LIMIT 1")
    Integer findIdByNameAndDate(String name, String createdAt);

    /**
     * BINARY collation orders names by raw character codes, not by Arabic alphabetical order.
     */
    @Query("SELECT DISTINCT name FROM aid_types ORDER BY name COLLATE BINARY ASC")
    List<String> getAllAidNames();

    @Query("SELECT DISTINCT name FROM aid_types ORDER BY name COLLATE BINARY ASC")
    LiveData<List<String>> getAllAidNamesLive();

    /**
     * Yields 1 when at least one row has this name.
     */
    @Query("SELECT 1 FROM aid_types WHERE name = :name LIMIT 1")
    int isAidTypeNameExists(String name);

    // --- Aid types having / not having fees ---
    @Query("SELECT COUNT(*) FROM aid_types WHERE has_fee = 1")
    int countFeeBasedAidTypes();

    /**
     * Same ordering as the full list, limited to types with has_fee set.
     */
    @Query("SELECT * FROM aid_types WHERE has_fee = 1 ORDER BY created_at DESC, id DESC")
    List<AidType> getFeeBasedAidTypes();

    @Query("SELECT * FROM aid_types WHERE has_fee = 0 ORDER BY created_at DESC, id DESC")
    List<AidType> getFreeAidTypes();

    @Query("SELECT COUNT(*) FROM aid_types")
    int countAidTypes();

    // نطاق تواريخ (إدخالك "YYYY-MM-DD")
    // 1) على تاريخ واحد
    @Query("SELECT * FROM aid_types " +
            "WHERE SUBSTR(created_at,1,10) = :day " +
            "ORDER BY created_at DESC, id DESC")
    List<AidType> getCreatedOn(String day);

    // 2) ضمن مدى
    @Query("SELECT * FROM aid_types " +
            "WHERE SUBSTR(created_at,1,10) BETWEEN :start AND :end " +
            "ORDER BY created_at DESC, id DESC")
    List<AidType> getCreatedBetween(String start, String end);

    // بحث بالاسم
    @Query("SELECT * FROM aid_types WHERE name LIKE :pattern ORDER BY name ASC, created_at DESC")
    List<AidType> searchByName(String pattern);
}
