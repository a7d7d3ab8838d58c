/*
 * Runs the DAO queries against a fresh in-memory Room database, so that Room's generated SQL and
 * the app's type converters are exercised together. Each test inserts model rows through a DAO,
 * then checks counts, filters, replacement on conflict and the round trip of list-valued fields.
 * Flow-returning queries are read once with first() inside runBlocking.
 */
package com.torrimex.smartpm.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.YearItem
import com.torrimex.smartpm.models.room_models.LeadDocItem
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.NoteModel
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.models.sub_models.RepliesModel
import com.torrimex.smartpm.models.sub_models.TaggedUsers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DAO queries the jobs rest on, against Room's generated code and the app's type converters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoQueriesTest {
    /**
     * Built per test instance, so each test starts empty; allowMainThreadQueries permits the
     * blocking reads done inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun leadCountForYearMatchesTheEstimatedDateAndInsertAllReplaces() = runBlocking {
        val dao = db.leadsDao()
        dao.insertAll(
            mutableListOf(
                LeadModel(id = "1", estimated_date = "2025-03-01"),
                LeadModel(id = "2", estimated_date = "2026-01-15"),
                LeadModel(id = "3", estimated_date = "2026-07-30")
            )
        )
        // Re-inserting id 1 with a new date and name replaces the row rather than adding a fourth
        // one.
        dao.insertAll(mutableListOf(LeadModel(id = "1", estimated_date = "2026-02-02", firstname = "Ann")))
        // After the replacement all three leads fall in 2026 and none in 2025, so the count has to
        // follow each row's current estimated_date.
        assertEquals(3, dao.getLeadCountForYear("2026").first())
        assertEquals(0, dao.getLeadCountForYear("2025").first())
        assertEquals("Ann", dao.getSingleLeadsDetails(1).first().firstname)
    }

    @Test
    fun imageQueueQueriesFilterOnUploadedAndQueued() = runBlocking {
        val dao = db.imagesDao()
        dao.insertToRoomDatabase(PhotoModel(id = "a", job_id = "7", uploaded = true, queued = true))
        dao.insertToRoomDatabase(PhotoModel(id = "b", job_id = "7", uploaded = false, queued = false))
        dao.insertToRoomDatabase(PhotoModel(id = "c", job_id = "8", uploaded = false, queued = true))
        // Rows b and c are not uploaded, giving 2; of those, only b is also not queued.
        assertEquals(2, dao.getUnUploadedImagesCount(false))
        assertEquals(listOf("b"), dao.getUnQueuedImages(false).map { it.id })
        // Only job 7's images return, in the order a then b.
        assertEquals(listOf("a", "b"), dao.getImagesIdDetailsByLeadID("7").first().map { it.id })
    }

    @Test
    fun documentPathUpdateAndNotesByLeadKeepTheirLists() = runBlocking {
        db.leadDocDao().insertToRoomDatabase(LeadDocItem(id = "d1", job_id = "5", name = "plan.pdf"))
        db.leadDocDao().updateLeadDocFilePath("d1", "/files/plan.pdf")
        // The path update has to reach the row found by its job id, with exactly one document
        // there.
        assertEquals("/files/plan.pdf", db.leadDocDao().getLeadDocItemsByJobId("5").first().single().filePath)

        val note = NoteModel(
            id = "n1", job_id = "5", note = "call back",
            tagged_users = listOf(TaggedUsers(id = "3", name = "Bo")),
            replies = listOf(RepliesModel(id = "r1", reply = "done")),
            to_users = listOf("3")
        )
        db.notesDao().insertToRoomDatabase(note)
        db.notesDao().insertToRoomDatabase(NoteModel(id = "n2", job_id = "6"))
        // Equality with the inserted note shows the tagged users, replies and recipient lists all
        // survive the converters; the job-6 note is filtered out.
        assertEquals(listOf(note), db.notesDao().getNotesDetails(5).first())
    }

    @Test
    fun yearListReadsTheYearsOnly() = runBlocking {
        db.yearsDao().insertToRoomDatabase(YearItem(true, "2026"))
        // Inserting the same year twice still lists it once, so the year acts as the row's key.
        db.yearsDao().insertToRoomDatabase(YearItem(true, "2026"))
        db.yearsDao().insertToRoomDatabase(YearItem(false, "2025"))
        // Sorted before comparing, because the query's order is not checked.
        assertEquals(listOf("2025", "2026"), db.yearsDao().getYearDetails().map { it.year }.sorted())
        assertEquals(true, db.yearsDao().getSingleYearItem(2026).selected)
    }
}
