/*
 * Keeps bookmarked handbook content in Room. Bookmarks are inserted with duplicates ignored,
 * listed by publication as lesson numbers, and deleted by entity.
 */
package com.syvodex.pilottraining.data.courseprogress.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.syvodex.pilottraining.data.courseprogress.model.RoomBookmarkedContent

import io.reactivex.Flowable

@Dao
interface StructuredHandbookDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBookmarkedContent(bookmarkedContent: RoomBookmarkedContent): Long

    @Query("SELECT lesson_number FROM bookmarked_content WHERE publication = :source")
    fun findBookmarkedContentBySource(source: String): Flowable<List<Int>>

    /**
     * Room matches the row by primary key and returns the number of rows removed, or 0 if there
     * was none.
     */
    @Delete
    fun deleteBookmarkedContent(bookmarkedContent: RoomBookmarkedContent): Int
}
