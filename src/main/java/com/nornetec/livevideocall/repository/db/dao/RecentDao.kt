/*
 * Room access to the recent table: inserts replace rows with the same key, and getAll streams
 * every row newest first by send_time.
 */
package com.nornetec.livevideocall.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.nornetec.livevideocall.repository.db.entity.Recent

@Dao
interface RecentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recent: Recent)

    @Update
    suspend fun update(recent: Recent)

    @Delete
    suspend fun delete(recent: Recent)

    @Query("DELETE FROM recent")
    suspend fun deleteAll()

    @Query("SELECT * FROM recent ORDER BY send_time DESC")
    fun getAll(): LiveData<List<Recent>>

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM recent WHERE id = :id")
    suspend fun getById(id: String): Recent?

}
