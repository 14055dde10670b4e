/*
 * Room row for the recent table: id defaults to a random UUID, every other field must be passed,
 * and callDate is stored in the column send_time.
 */
package com.nornetec.livevideocall.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "recent")
data class Recent(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val partnerId: String,
    val userName: String,
    val userImage: String,
    @ColumnInfo(name = "send_time") val callDate: Long,
    val time: Int
)
