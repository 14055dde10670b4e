/*
 * Room access to the partner table where inserts never overwrite, so a partner already stored
 * keeps its row; reads are one-shot suspend calls.
 */
package com.nornetec.livevideocall.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornetec.livevideocall.repository.db.entity.Partner

@Dao
interface PartnerDao {

    /**
     * IGNORE skips a row whose key already exists, so changed fields must go through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(partner: Partner)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertList(partners: List<Partner>)

    @Update
    suspend fun update(partner: Partner)

    @Delete
    suspend fun delete(partner: Partner)

    @Query("DELETE FROM partner")
    suspend fun deleteAll()

    /**
     * Sorted by title, returned once rather than observed.
     */
    @Query("SELECT * FROM partner ORDER BY title")
    suspend fun getAll(): List<Partner>

    @Query("SELECT * FROM partner WHERE id = :id")
    suspend fun getById(id: String): Partner?

}
