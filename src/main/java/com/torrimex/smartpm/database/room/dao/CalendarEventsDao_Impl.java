/*
 * Maps rows of the calendar_events_local_db table to CalendarEventsLocalDB objects and back, with
 * every one of the 46 columns handled as text: it is written with bindString or bindNull and read
 * back with getString or as null. All writes use helper objects built once in the constructor.
 * Each write method opens a transaction on the shared RoomDatabase in __db, runs its statement,
 * and commits only if no exception escaped, all inside a suspending CoroutinesRoom.execute call.
 * Reads either run once (getAllCalendarEvents) or return a Flow that re-runs its query whenever
 * Room sees the table change. The bind positions in the adapters, the column lists in their SQL,
 * and the column names read from cursors must stay in step.
 */
package com.torrimex.smartpm.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CalendarEventsDao on top of one RoomDatabase. Prebuilt statement helpers in final
 * fields let each write's SQL be compiled once and reused by later calls on this instance. The
 * annotation only silences unchecked and deprecation warnings and has no run-time effect. One
 * instance can serve calls from several coroutines at once. The helpers hand out their compiled
 * statement to one user at a time and make a new one for any concurrent caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarEventsDao_Impl implements CalendarEventsDao {
    // The single database that every adapter, shared statement and query in this class runs
    // against. Its beginTransaction, setTransactionSuccessful and endTransaction calls decide
    // whether each write in this class is committed or rolled back. Its invalidation tracking is
    // what wakes the Flows returned by the read methods after a write.
    private final RoomDatabase __db;

    // Writes a whole CalendarEventsLocalDB as one row with INSERT OR REPLACE. Only
    // insertToRoomDatabase uses it, because that method needs the row id that insertAndReturnId
    // reports.
    private final EntityInsertionAdapter<CalendarEventsLocalDB> __insertionAdapterOfCalendarEventsLocalDB;

    // Deletes by the entity's id alone, so every other property of the object passed in is
    // ignored. Only deleteAllCalendarEventsDetails uses it. Two objects that share an id but
    // differ elsewhere remove the same row.
    private final EntityDeletionOrUpdateAdapter<CalendarEventsLocalDB> __deletionAdapterOfCalendarEventsLocalDB;

    // Rewrites all 46 columns of the row whose id equals the entity's id. Only
    // updateCalendarEventsDetails uses it. A row with a different id is never touched, even when
    // every other value matches.
    private final EntityDeletionOrUpdateAdapter<CalendarEventsLocalDB> __updateAdapterOfCalendarEventsLocalDB;

    // Reusable compiled DELETE keyed by a bare id string, behind
    // deleteSingleCalendarEventsDetails. Each use must acquire it, bind the id, execute it and
    // then release it. Skipping the release keeps the shared copy marked as busy, so every later
    // caller gets a freshly compiled statement instead.
    private final SharedSQLiteStatement __preparedStmtOfDeleteSingleCalendarEventsDetails;

    // Reusable compiled DELETE with no arguments and no WHERE clause, behind
    // deleteAllCalendarEvents. It follows the same acquire and release pairing as the single-row
    // delete.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllCalendarEvents;

    // Builds all five statement helpers up front against the same database. None of them compiles
    // SQL or touches the database until a method first acquires a statement, so creating this DAO
    // does no disk I/O. The anonymous subclasses only supply SQL text and binding code; statement
    // reuse and execution come from the Room base classes.
    public CalendarEventsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insertion helper. Each insertAndReturnId call acquires the compiled INSERT, calls bind
        // with the given entity, executes it, and returns the statement for reuse by the next
        // insert.
        this.__insertionAdapterOfCalendarEventsLocalDB = new EntityInsertionAdapter<CalendarEventsLocalDB>(__db) {
            // Fills the 46 placeholders of the INSERT statement from the entity, each property at
            // the position of its column in createQuery's column list. Positions start at 1, as in
            // SQLite: id goes to 1, date to 2, and history to 46. A null property is bound as SQL
            // NULL rather than passed to bindString, because the framework statement rejects a
            // null string argument with an exception.
            @Override
            protected void bind(SupportSQLiteStatement statement,
                                CalendarEventsLocalDB value) {
                // Every property follows this same two-branch pattern, NULL when the getter
                // returns null and the text otherwise. That pairing is what lets the read methods
                // distinguish a missing value (null) from an empty string, which is stored as an
                // empty text cell.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // Position 2 is `date`. Reordering these blocks without also reordering the column
                // list in createQuery would shift every following value by one column. For
                // example, start_date's text would land in `date`, with no error raised because
                // every column takes text.
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                // Positions 3 and 4 carry start_date and end_date exactly as the entity holds
                // them. No formatting, parsing or validation happens in this class, so an end
                // before the start is stored as given.
                if (value.getStart_date() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStart_date());
                }
                if (value.getEnd_date() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEnd_date());
                }
                // calendar_option at position 5 is stored verbatim; its colour companion
                // calendar_options_color is bound much later, at position 22, so the two are
                // independent cells.
                if (value.getCalendar_option() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCalendar_option());
                }
                // The all-day flag travels as a string at position 6. Whatever text the entity
                // holds is written unchanged, and getAllCalendarEvents hands that same text back.
                if (value.getAll_day_event() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAll_day_event());
                }
                // start_time and end_time (positions 7 and 8) are separate from start_date and
                // end_date. A row can carry times with null dates or the other way round, since
                // each cell is bound on its own null check.
                if (value.getStart_time() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getStart_time());
                }
                if (value.getEnd_time() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getEnd_time());
                }
                // client_id (9) and vendor_id (10) are plain text cells here. This adapter
                // enforces no link to any other table, so an id with no matching client or vendor
                // is stored without complaint.
                if (value.getClient_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getClient_id());
                }
                if (value.getVendor_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getVendor_id());
                }
                if (value.getAddress_option() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAddress_option());
                }
                // location at position 12 sits just before the first coordinate pair; the
                // address_option value bound at 11 is stored alongside it with no rule tying the
                // two together.
                if (value.getLocation() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLocation());
                }
                // Coordinates are strings too: latitude at 13 and longitude at 14. No numeric
                // conversion happens, so a value such as "12.50" round-trips as that exact text,
                // trailing zero included, rather than as a number.
                if (value.getLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getLongitude());
                }
                // title (15), sub_title (16) and description (17) are free text; a long
                // description is bound in one call like any other value, with no truncation in
                // this class.
                if (value.getTitle() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getTitle());
                }
                if (value.getSub_title() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSub_title());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getDescription());
                }
                // Three coordinate pairs are kept per row: the plain pair at 13 and 14, the jobs_
                // pair at 18 and 19, and the vendors_ pair at 20 and 21. Each value is checked for
                // null on its own, so one pair may be empty while another is filled.
                if (value.getJobs_latitude() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getJobs_latitude());
                }
                if (value.getJobs_longitude() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getJobs_longitude());
                }
                if (value.getVendors_latitude() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getVendors_latitude());
                }
                if (value.getVendors_longitude() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getVendors_longitude());
                }
                // The two colour values (22 and 23) are stored as given. Any colour format the
                // entity uses is preserved unchanged, because nothing here parses them.
                if (value.getCalendar_options_color() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getCalendar_options_color());
                }
                if (value.getEvent_text_color() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getEvent_text_color());
                }
                // type at 24 and event_pre_fill_name at 25 are ordinary text cells; the insert
                // does not branch on type, so every type is written through the same 46-column
                // layout.
                if (value.getType() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getType());
                }
                if (value.getEvent_pre_fill_name() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getEvent_pre_fill_name());
                }
                // status (26) and contract_status (27) are two separate cells; setting one never
                // changes the other, whether on insert here or on update later.
                if (value.getStatus() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getStatus());
                }
                if (value.getContract_status() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getContract_status());
                }
                if (value.getVendor_name() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getVendor_name());
                }
                // The eight count columns run from est_station_count (29) through co_station_count
                // (36), with problem_log_count at 35. All are bound as strings. A null count stays
                // NULL instead of becoming 0, so readers see null, not "0".
                if (value.getEst_station_count() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getEst_station_count());
                }
                if (value.getBudget_station_count() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getBudget_station_count());
                }
                if (value.getMeas_station_count() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getMeas_station_count());
                }
                if (value.getPo_station_count() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getPo_station_count());
                }
                if (value.getPro_station_count() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getPro_station_count());
                }
                if (value.getWo_station_count() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getWo_station_count());
                }
                if (value.getProblem_log_count() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getProblem_log_count());
                }
                if (value.getCo_station_count() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getCo_station_count());
                }
                // sub_title2 (37) is independent of sub_title (16); the numeral is part of the
                // column name, and the two positions must not be confused when the list is edited.
                if (value.getSub_title2() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getSub_title2());
                }
                if (value.getDivision_short_name() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getDivision_short_name());
                }
                if (value.getJob_city() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getJob_city());
                }
                if (value.getJob_name() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getJob_name());
                }
                // event_data_size at 41 is text like every other column; whatever size value the
                // entity reports is written as given, with no check against the row's actual
                // contents.
                if (value.getEvent_data_size() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getEvent_data_size());
                }
                // to_users, predecessors_events and tagged_users (42 to 44) are each a single text
                // cell. This adapter stores each string exactly as given and does no splitting,
                // joining or de-duplication.
                if (value.getTo_users() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, value.getTo_users());
                }
                if (value.getPredecessors_events() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, value.getPredecessors_events());
                }
                if (value.getTagged_users() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getTagged_users());
                }
                if (value.getPhotos() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getPhotos());
                }
                // history is the last placeholder, 46, matching the 46th `?` in the VALUES list.
                // Adding a column needs a new block here, a name and a `?` in createQuery, a
                // matching SET entry and a bump of the key position in the update adapter, and new
                // cursor reads in every query method.
                if (value.getHistory() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, value.getHistory());
                }
            }

            // Called by the statement helper when it first compiles the insert. The returned SQL
            // is then reused for every later insert made through this adapter instance.
            @Override
            protected String createQuery() {
                // OR REPLACE means that when the new row would break a uniqueness constraint such
                // as the primary key, SQLite deletes the conflicting row and inserts this one. Two
                // calls with the same key therefore leave one row holding the second call's values
                // instead of failing. Columns the second object leaves null become NULL, because
                // the whole row is replaced, not merged.
                return "INSERT OR REPLACE INTO `calendar_events_local_db` (`id`,`date`,`start_date`,`end_date`,`calendar_option`,`all_day_event`,`start_time`,`end_time`,`client_id`,`vendor_id`,`address_option`,`location`,`latitude`,`longitude`,`title`,`sub_title`,`description`,`jobs_latitude`,`jobs_longitude`,`vendors_latitude`,`vendors_longitude`,`calendar_options_color`,`event_text_color`,`type`,`event_pre_fill_name`,`status`,`contract_status`,`vendor_name`,`est_station_count`,`budget_station_count`,`meas_station_count`,`po_station_count`,`pro_station_count`,`wo_station_count`,`problem_log_count`,`co_station_count`,`sub_title2`,`division_short_name`,`job_city`,`job_name`,`event_data_size`,`to_users`,`predecessors_events`,`tagged_users`,`photos`,`history`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion helper. handle(entity) binds the entity through bind below, executes the
        // DELETE, and returns how many rows it removed.
        this.__deletionAdapterOfCalendarEventsLocalDB = new EntityDeletionOrUpdateAdapter<CalendarEventsLocalDB>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement,
                                CalendarEventsLocalDB value) {
                // A null id is bound as NULL, and `id = NULL` is never true in SQL. Deleting an
                // entity without an id therefore removes no rows and raises no error, and handle
                // reports 0.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }

            @Override
            protected String createQuery() {
                // Only the id is compared. At most the rows whose id equals the bound value are
                // removed, and a missing id simply removes nothing.
                return "DELETE FROM `calendar_events_local_db` WHERE `id` = ?";
            }
        };
        // Update helper. handle(entity) binds all 46 column values plus the key, executes the
        // UPDATE, and returns the number of rows changed, which is 0 when no row has that id.
        this.__updateAdapterOfCalendarEventsLocalDB = new EntityDeletionOrUpdateAdapter<CalendarEventsLocalDB>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement,
                                CalendarEventsLocalDB value) {
                // Positions 1 to 46 feed the SET list in the same order the insert adapter uses;
                // position 47, bound at the end, feeds the WHERE clause. Keeping the two adapters'
                // orders identical means an object inserted and later updated lands in the same
                // columns both times.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                if (value.getStart_date() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStart_date());
                }
                if (value.getEnd_date() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEnd_date());
                }
                if (value.getCalendar_option() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCalendar_option());
                }
                if (value.getAll_day_event() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAll_day_event());
                }
                if (value.getStart_time() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getStart_time());
                }
                if (value.getEnd_time() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getEnd_time());
                }
                if (value.getClient_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getClient_id());
                }
                if (value.getVendor_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getVendor_id());
                }
                if (value.getAddress_option() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAddress_option());
                }
                if (value.getLocation() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLocation());
                }
                // Position 13 is latitude here exactly as in the insert adapter; a coordinate the
                // caller leaves null is written as NULL and overwrites any earlier value, because
                // every column is always in the SET list.
                if (value.getLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getLongitude());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getTitle());
                }
                if (value.getSub_title() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSub_title());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getDescription());
                }
                if (value.getJobs_latitude() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getJobs_latitude());
                }
                if (value.getJobs_longitude() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getJobs_longitude());
                }
                if (value.getVendors_latitude() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getVendors_latitude());
                }
                if (value.getVendors_longitude() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getVendors_longitude());
                }
                if (value.getCalendar_options_color() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getCalendar_options_color());
                }
                if (value.getEvent_text_color() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getEvent_text_color());
                }
                if (value.getType() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getType());
                }
                if (value.getEvent_pre_fill_name() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getEvent_pre_fill_name());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getStatus());
                }
                if (value.getContract_status() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getContract_status());
                }
                if (value.getVendor_name() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getVendor_name());
                }
                // The count columns keep positions 29 to 36 in the update as well. An update that
                // means to change one count still rewrites the other seven with whatever the
                // passed object holds.
                if (value.getEst_station_count() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getEst_station_count());
                }
                if (value.getBudget_station_count() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getBudget_station_count());
                }
                if (value.getMeas_station_count() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getMeas_station_count());
                }
                if (value.getPo_station_count() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getPo_station_count());
                }
                if (value.getPro_station_count() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getPro_station_count());
                }
                if (value.getWo_station_count() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getWo_station_count());
                }
                if (value.getProblem_log_count() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getProblem_log_count());
                }
                if (value.getCo_station_count() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getCo_station_count());
                }
                if (value.getSub_title2() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getSub_title2());
                }
                if (value.getDivision_short_name() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getDivision_short_name());
                }
                if (value.getJob_city() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getJob_city());
                }
                if (value.getJob_name() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getJob_name());
                }
                if (value.getEvent_data_size() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getEvent_data_size());
                }
                if (value.getTo_users() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, value.getTo_users());
                }
                if (value.getPredecessors_events() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, value.getPredecessors_events());
                }
                if (value.getTagged_users() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getTagged_users());
                }
                if (value.getPhotos() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getPhotos());
                }
                // history at 46 is the last SET value; the next bind, at 47, no longer targets a
                // column but the WHERE condition.
                if (value.getHistory() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, value.getHistory());
                }
                // The id is bound a second time, at 47, for `WHERE id = ?`. Because SET `id` gets
                // the same value, an update never changes a row's key. Moving a row to a new id is
                // not possible here, because the WHERE would search for the new id; a null id
                // matches nothing and changes 0 rows.
                if (value.getId() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, value.getId());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT: if the new values break a constraint, SQLite undoes this statement's
                // changes and reports an error. That error propagates out of handle, so
                // updateCalendarEventsDetails ends its transaction without marking it successful.
                return "UPDATE OR ABORT `calendar_events_local_db` SET `id` = ?,`date` = ?,`start_date` = ?,`end_date` = ?,`calendar_option` = ?,`all_day_event` = ?,`start_time` = ?,`end_time` = ?,`client_id` = ?,`vendor_id` = ?,`address_option` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`title` = ?,`sub_title` = ?,`description` = ?,`jobs_latitude` = ?,`jobs_longitude` = ?,`vendors_latitude` = ?,`vendors_longitude` = ?,`calendar_options_color` = ?,`event_text_color` = ?,`type` = ?,`event_pre_fill_name` = ?,`status` = ?,`contract_status` = ?,`vendor_name` = ?,`est_station_count` = ?,`budget_station_count` = ?,`meas_station_count` = ?,`po_station_count` = ?,`pro_station_count` = ?,`wo_station_count` = ?,`problem_log_count` = ?,`co_station_count` = ?,`sub_title2` = ?,`division_short_name` = ?,`job_city` = ?,`job_name` = ?,`event_data_size` = ?,`to_users` = ?,`predecessors_events` = ?,`tagged_users` = ?,`photos` = ?,`history` = ? WHERE `id` = ?";
            }
        };
        // Shared single-row delete. Unlike the deletion adapter it takes a bare id string, so
        // callers that only know the id need not build an entity.
        this.__preparedStmtOfDeleteSingleCalendarEventsDetails = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as the deletion adapter's SQL, written with an unquoted table name.
                // One placeholder, bound by the caller on every use because the statement is
                // shared.
                String _query = "DELETE FROM calendar_events_local_db WHERE id = ?";
                return _query;
            }
        };
        // Shared whole-table delete. It has no placeholders, so acquiring it needs no binding step
        // before execution.
        this.__preparedStmtOfDeleteAllCalendarEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row goes. Row ids handed out later by
                // insertToRoomDatabase depend on the table's schema, not on this delete.
                String _query = "DELETE FROM calendar_events_local_db";
                return _query;
            }
        };
    }

    // Suspending insert. The Continuation is the coroutine plumbing, and the returned Object is
    // either the result or Room's suspension marker. It completes with the SQLite row id that
    // insertAndReturnId reports for the written row.
    @Override
    public Object
    insertToRoomDatabase(final CalendarEventsLocalDB task,
                         Continuation<? super Long> continuation) {
        // The true flag makes Room run the block on its transaction executor, off the caller's
        // thread and serialized with other transactional work started through CoroutinesRoom on
        // this database.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Opened so the insert, and for OR REPLACE the removal of any conflicting row,
                // commit together or not at all.
                __db.beginTransaction();
                try {
                    // The row id of the new row. With OR REPLACE this is the id of the freshly
                    // inserted row, even when an older conflicting row was deleted first to make
                    // room for it.
                    long _result = __insertionAdapterOfCalendarEventsLocalDB.insertAndReturnId(task);
                    // Marks the transaction to commit. If insertAndReturnId throws, this line is
                    // skipped and the endTransaction below rolls the insert back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Always runs, committing only if setTransactionSuccessful was reached, so an
                    // exception never leaves the transaction open on the connection for the next
                    // caller.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Removes only the row whose id equals task's id, through the deletion adapter; the table-wide
    // delete is deleteAllCalendarEvents. Completes with Unit whether or not a row was found.
    @Override
    public Object deleteAllCalendarEventsDetails(final CalendarEventsLocalDB task,
                                                 Continuation<? super Unit> continuation) {
        // Runs on the transaction executor like the other writes, so it cannot interleave with an
        // insert or update issued through this class.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The count of removed rows that handle returns is dropped, so callers cannot
                    // tell whether the id existed. Deleting a missing id completes normally, and
                    // any active Flow sees no change.
                    __deletionAdapterOfCalendarEventsLocalDB.handle(task);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Overwrites every column of the row matching task's id with task's values, nulls included. A
    // partially filled object therefore clears the columns it leaves null; callers wanting to
    // change one field must pass a fully populated object.
    @Override
    public Object updateCalendarEventsDetails(final CalendarEventsLocalDB task,
                                              Continuation<? super Unit> continuation) {
        // Same transactional wrapper as the insert. The update and its constraint checks either
        // commit as a whole or leave the row as it was.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The affected-row count is discarded. Updating an id that is not in the table
                    // changes nothing, inserts nothing, and still completes with Unit.
                    __updateAdapterOfCalendarEventsLocalDB.handle(task);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Deletes the row with the given id string through the shared statement rather than an entity.
    // A null id matches nothing, so it completes with no rows removed.
    @Override
    public Object deleteSingleCalendarEventsDetails(final String id,
                                                    Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement when it is free, or compiles a
                // fresh one when another caller holds it. It must be paired with the release in
                // the outer finally.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleCalendarEventsDetails.acquire();
                int _argIndex = 1;
                // Binding happens before the transaction begins, on the acquired statement. A null
                // id is bound as NULL, and since `id = NULL` never matches, nothing is deleted.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                // The transaction is opened inside this try so the finally below returns the
                // statement even if beginTransaction or the delete throws.
                try {
                    __db.beginTransaction();
                    try {
                        // Returns the number of rows deleted, ignored here. For an id absent from
                        // the table it is 0 and the transaction still commits.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Gives the statement back so the next single-row delete can reuse it.
                    // Skipping this keeps the shared copy marked as busy, and every later caller
                    // would then compile a new statement.
                    __preparedStmtOfDeleteSingleCalendarEventsDetails.release(_stmt);
                }
            }
        }, continuation);
    }

    // Empties the table in one statement inside a transaction. Completes with Unit even when the
    // table was already empty.
    @Override
    public Object deleteAllCalendarEvents(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No binding follows, because the shared DELETE has no placeholders.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCalendarEvents.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // Removes every row. When rows were removed, Room's invalidation tracking
                        // makes each active Flow from this class re-query: the list Flows then
                        // emit empty lists and getSingleCalendarEventsDetails emits null.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally for the same reason as in the single-row
                    // delete: the statement is shared across calls.
                    __preparedStmtOfDeleteAllCalendarEvents.release(_stmt);
                }
            }
        }, continuation);
    }

    // One-shot suspending read of every row in the table, in SQLite's chosen order since the query
    // has no ORDER BY. Completes with an empty list, never null, when the table is empty.
    @Override
    public Object getAllCalendarEvents(
            Continuation<? super List<CalendarEventsLocalDB>> continuation) {
        // Selects every column with `*`; the reads below look each column up by name, so a change
        // in the table's column order does not break them.
        final String _sql = "SELECT * FROM calendar_events_local_db";

        // Takes a pooled query object with 0 argument slots. It is returned to the pool in the
        // finally at the end of call, so each invocation of this method uses it exactly once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A signal that lets cancellation of the calling coroutine abort the running query instead
        // of letting it finish unobserved.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: no explicit transaction is needed for one SELECT, so Room may use its query
        // executor rather than the transaction executor. The cancellation signal is handed to Room
        // here, not to the query call below.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new Callable<List<CalendarEventsLocalDB>>() {
                    @Override
                    public List<CalendarEventsLocalDB> call() throws Exception {
                        // false for the copy flag keeps the live cursor rather than copying it
                        // into memory first. The null last argument means no cancellation signal
                        // is passed to the query itself; cancellation is handled by the execute
                        // call above.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Each column index is looked up by name once per query, before the
                            // row loop, so the loop reads by index. getColumnIndexOrThrow throws
                            // if the result lacks a column, which surfaces a mismatch between this
                            // class and the table on the first read instead of as silent nulls.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                            final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
                            final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
                            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                            final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                            final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
                            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                            final int _cursorIndexOfJobsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_latitude");
                            final int _cursorIndexOfJobsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_longitude");
                            final int _cursorIndexOfVendorsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_latitude");
                            final int _cursorIndexOfVendorsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_longitude");
                            final int _cursorIndexOfCalendarOptionsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_options_color");
                            final int _cursorIndexOfEventTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_text_color");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfEventPreFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pre_fill_name");
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                            final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_status");
                            final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
                            // Count columns are resolved the same way; their values are read back
                            // below as strings, mirroring how the adapters wrote them.
                            final int _cursorIndexOfEstStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "est_station_count");
                            final int _cursorIndexOfBudgetStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_station_count");
                            final int _cursorIndexOfMeasStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meas_station_count");
                            final int _cursorIndexOfPoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "po_station_count");
                            final int _cursorIndexOfProStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_station_count");
                            final int _cursorIndexOfWoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wo_station_count");
                            final int _cursorIndexOfProblemLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_log_count");
                            final int _cursorIndexOfCoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "co_station_count");
                            final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
                            final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
                            final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
                            final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
                            final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
                            final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
                            final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
                            final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
                            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                            final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                            // Pre-sizes the list to the row count, so adding every row needs no
                            // regrowth. For an empty table the capacity is 0 and the loop body
                            // never runs.
                            final List<CalendarEventsLocalDB> _result = new ArrayList<CalendarEventsLocalDB>(_cursor.getCount());
                            // The cursor starts before the first row, so the first moveToNext
                            // lands on row 0. It returns false after the last row, ending the
                            // loop; with 3 rows it returns true three times.
                            while (_cursor.moveToNext()) {
                                final CalendarEventsLocalDB _item;
                                final String _tmpId;
                                // isNull is checked first because what getString does on a NULL
                                // cell varies between Cursor implementations. The entity must
                                // receive null exactly where the table stores NULL, matching the
                                // bindNull calls on write.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpDate;
                                if (_cursor.isNull(_cursorIndexOfDate)) {
                                    _tmpDate = null;
                                } else {
                                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                                }
                                final String _tmpStart_date;
                                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                    _tmpStart_date = null;
                                } else {
                                    _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
                                }
                                final String _tmpEnd_date;
                                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmpEnd_date = null;
                                } else {
                                    _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
                                }
                                final String _tmpCalendar_option;
                                if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                                    _tmpCalendar_option = null;
                                } else {
                                    _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
                                }
                                final String _tmpAll_day_event;
                                if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                                    _tmpAll_day_event = null;
                                } else {
                                    _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
                                }
                                final String _tmpStart_time;
                                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                    // A NULL start_time stays null in the entity; no default such
                                    // as midnight is substituted here.
                                    _tmpStart_time = null;
                                } else {
                                    _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                                }
                                final String _tmpEnd_time;
                                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                    _tmpEnd_time = null;
                                } else {
                                    _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                                }
                                final String _tmpClient_id;
                                if (_cursor.isNull(_cursorIndexOfClientId)) {
                                    _tmpClient_id = null;
                                } else {
                                    _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
                                }
                                final String _tmpVendor_id;
                                if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                    _tmpVendor_id = null;
                                } else {
                                    _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
                                }
                                final String _tmpAddress_option;
                                if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                                    _tmpAddress_option = null;
                                } else {
                                    _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
                                }
                                final String _tmpLocation;
                                if (_cursor.isNull(_cursorIndexOfLocation)) {
                                    _tmpLocation = null;
                                } else {
                                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                                }
                                final String _tmpLatitude;
                                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                    _tmpLatitude = null;
                                } else {
                                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                                }
                                final String _tmpLongitude;
                                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                    _tmpLongitude = null;
                                } else {
                                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpSub_title;
                                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                                    _tmpSub_title = null;
                                } else {
                                    _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                                }
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final String _tmpJobs_latitude;
                                if (_cursor.isNull(_cursorIndexOfJobsLatitude)) {
                                    _tmpJobs_latitude = null;
                                } else {
                                    _tmpJobs_latitude = _cursor.getString(_cursorIndexOfJobsLatitude);
                                }
                                final String _tmpJobs_longitude;
                                if (_cursor.isNull(_cursorIndexOfJobsLongitude)) {
                                    _tmpJobs_longitude = null;
                                } else {
                                    _tmpJobs_longitude = _cursor.getString(_cursorIndexOfJobsLongitude);
                                }
                                final String _tmpVendors_latitude;
                                if (_cursor.isNull(_cursorIndexOfVendorsLatitude)) {
                                    _tmpVendors_latitude = null;
                                } else {
                                    _tmpVendors_latitude = _cursor.getString(_cursorIndexOfVendorsLatitude);
                                }
                                final String _tmpVendors_longitude;
                                if (_cursor.isNull(_cursorIndexOfVendorsLongitude)) {
                                    _tmpVendors_longitude = null;
                                } else {
                                    _tmpVendors_longitude = _cursor.getString(_cursorIndexOfVendorsLongitude);
                                }
                                final String _tmpCalendar_options_color;
                                if (_cursor.isNull(_cursorIndexOfCalendarOptionsColor)) {
                                    _tmpCalendar_options_color = null;
                                } else {
                                    _tmpCalendar_options_color = _cursor.getString(_cursorIndexOfCalendarOptionsColor);
                                }
                                final String _tmpEvent_text_color;
                                if (_cursor.isNull(_cursorIndexOfEventTextColor)) {
                                    _tmpEvent_text_color = null;
                                } else {
                                    _tmpEvent_text_color = _cursor.getString(_cursorIndexOfEventTextColor);
                                }
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final String _tmpEvent_pre_fill_name;
                                if (_cursor.isNull(_cursorIndexOfEventPreFillName)) {
                                    _tmpEvent_pre_fill_name = null;
                                } else {
                                    _tmpEvent_pre_fill_name = _cursor.getString(_cursorIndexOfEventPreFillName);
                                }
                                final String _tmpStatus;
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmpStatus = null;
                                } else {
                                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                                }
                                final String _tmpContract_status;
                                if (_cursor.isNull(_cursorIndexOfContractStatus)) {
                                    _tmpContract_status = null;
                                } else {
                                    _tmpContract_status = _cursor.getString(_cursorIndexOfContractStatus);
                                }
                                final String _tmpVendor_name;
                                if (_cursor.isNull(_cursorIndexOfVendorName)) {
                                    _tmpVendor_name = null;
                                } else {
                                    _tmpVendor_name = _cursor.getString(_cursorIndexOfVendorName);
                                }
                                final String _tmpEst_station_count;
                                if (_cursor.isNull(_cursorIndexOfEstStationCount)) {
                                    _tmpEst_station_count = null;
                                } else {
                                    // A NULL count comes back as null, not "0", matching how the
                                    // adapters store a null count.
                                    _tmpEst_station_count = _cursor.getString(_cursorIndexOfEstStationCount);
                                }
                                final String _tmpBudget_station_count;
                                if (_cursor.isNull(_cursorIndexOfBudgetStationCount)) {
                                    _tmpBudget_station_count = null;
                                } else {
                                    _tmpBudget_station_count = _cursor.getString(_cursorIndexOfBudgetStationCount);
                                }
                                final String _tmpMeas_station_count;
                                if (_cursor.isNull(_cursorIndexOfMeasStationCount)) {
                                    _tmpMeas_station_count = null;
                                } else {
                                    _tmpMeas_station_count = _cursor.getString(_cursorIndexOfMeasStationCount);
                                }
                                final String _tmpPo_station_count;
                                if (_cursor.isNull(_cursorIndexOfPoStationCount)) {
                                    _tmpPo_station_count = null;
                                } else {
                                    _tmpPo_station_count = _cursor.getString(_cursorIndexOfPoStationCount);
                                }
                                final String _tmpPro_station_count;
                                if (_cursor.isNull(_cursorIndexOfProStationCount)) {
                                    _tmpPro_station_count = null;
                                } else {
                                    _tmpPro_station_count = _cursor.getString(_cursorIndexOfProStationCount);
                                }
                                final String _tmpWo_station_count;
                                if (_cursor.isNull(_cursorIndexOfWoStationCount)) {
                                    _tmpWo_station_count = null;
                                } else {
                                    _tmpWo_station_count = _cursor.getString(_cursorIndexOfWoStationCount);
                                }
                                final String _tmpProblem_log_count;
                                if (_cursor.isNull(_cursorIndexOfProblemLogCount)) {
                                    _tmpProblem_log_count = null;
                                } else {
                                    _tmpProblem_log_count = _cursor.getString(_cursorIndexOfProblemLogCount);
                                }
                                final String _tmpCo_station_count;
                                if (_cursor.isNull(_cursorIndexOfCoStationCount)) {
                                    _tmpCo_station_count = null;
                                } else {
                                    _tmpCo_station_count = _cursor.getString(_cursorIndexOfCoStationCount);
                                }
                                final String _tmpSub_title2;
                                if (_cursor.isNull(_cursorIndexOfSubTitle2)) {
                                    _tmpSub_title2 = null;
                                } else {
                                    _tmpSub_title2 = _cursor.getString(_cursorIndexOfSubTitle2);
                                }
                                final String _tmpDivision_short_name;
                                if (_cursor.isNull(_cursorIndexOfDivisionShortName)) {
                                    _tmpDivision_short_name = null;
                                } else {
                                    _tmpDivision_short_name = _cursor.getString(_cursorIndexOfDivisionShortName);
                                }
                                final String _tmpJob_city;
                                if (_cursor.isNull(_cursorIndexOfJobCity)) {
                                    _tmpJob_city = null;
                                } else {
                                    _tmpJob_city = _cursor.getString(_cursorIndexOfJobCity);
                                }
                                final String _tmpJob_name;
                                if (_cursor.isNull(_cursorIndexOfJobName)) {
                                    _tmpJob_name = null;
                                } else {
                                    _tmpJob_name = _cursor.getString(_cursorIndexOfJobName);
                                }
                                final String _tmpEvent_data_size;
                                if (_cursor.isNull(_cursorIndexOfEventDataSize)) {
                                    _tmpEvent_data_size = null;
                                } else {
                                    _tmpEvent_data_size = _cursor.getString(_cursorIndexOfEventDataSize);
                                }
                                final String _tmpTo_users;
                                if (_cursor.isNull(_cursorIndexOfToUsers)) {
                                    _tmpTo_users = null;
                                } else {
                                    _tmpTo_users = _cursor.getString(_cursorIndexOfToUsers);
                                }
                                final String _tmpPredecessors_events;
                                if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                                    _tmpPredecessors_events = null;
                                } else {
                                    _tmpPredecessors_events = _cursor.getString(_cursorIndexOfPredecessorsEvents);
                                }
                                final String _tmpTagged_users;
                                if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                                    _tmpTagged_users = null;
                                } else {
                                    _tmpTagged_users = _cursor.getString(_cursorIndexOfTaggedUsers);
                                }
                                final String _tmpPhotos;
                                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                    _tmpPhotos = null;
                                } else {
                                    _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                                }
                                final String _tmpHistory;
                                if (_cursor.isNull(_cursorIndexOfHistory)) {
                                    _tmpHistory = null;
                                } else {
                                    _tmpHistory = _cursor.getString(_cursorIndexOfHistory);
                                }
                                // Positional constructor call. The 46 values must follow the
                                // constructor's parameter order, which here matches the INSERT
                                // column order. Because every argument is a String, swapping two
                                // would still compile and would silently swap those fields.
                                _item = new CalendarEventsLocalDB(_tmpId, _tmpDate, _tmpStart_date, _tmpEnd_date, _tmpCalendar_option, _tmpAll_day_event, _tmpStart_time, _tmpEnd_time, _tmpClient_id, _tmpVendor_id, _tmpAddress_option, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpTitle, _tmpSub_title, _tmpDescription, _tmpJobs_latitude, _tmpJobs_longitude, _tmpVendors_latitude, _tmpVendors_longitude, _tmpCalendar_options_color, _tmpEvent_text_color, _tmpType, _tmpEvent_pre_fill_name, _tmpStatus, _tmpContract_status, _tmpVendor_name, _tmpEst_station_count, _tmpBudget_station_count, _tmpMeas_station_count, _tmpPo_station_count, _tmpPro_station_count, _tmpWo_station_count, _tmpProblem_log_count, _tmpCo_station_count, _tmpSub_title2, _tmpDivision_short_name, _tmpJob_city, _tmpJob_name, _tmpEvent_data_size, _tmpTo_users, _tmpPredecessors_events, _tmpTagged_users, _tmpPhotos, _tmpHistory);
                                // Rows are appended in cursor order, so the list order is exactly
                                // the order SQLite returned.
                                _result.add(_item);
                            }
                            // Returned only after every row has been read. The finally below still
                            // runs afterwards to close the cursor and release the query.
                            return _result;
                        } finally {
                            // Closes the cursor before the pooled query is released. This runs on
                            // success, on exception, and when cancellation interrupts the read, so
                            // neither resource leaks.
                            _cursor.close();
                            // Released here rather than in a finalize override because this
                            // callable runs only once per call of getAllCalendarEvents.
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    // Observable list of every row, sorted by id from highest to lowest. Collecting the Flow runs
    // the query, and each later change to calendar_events_local_db through this database runs it
    // again and emits a fresh list.
    @Override
    public Flow<List<CalendarEventsLocalDB>> geCalendarEventsDetails() {
        // Descending: larger ids first, by SQLite's rules for comparing the stored values. Text
        // compares character by character, so "9" sorts above "10" when both are stored as text.
        final String _sql = "SELECT * FROM calendar_events_local_db ORDER BY id DESC";
        // Acquired once, when the Flow is created, not per emission. The callable below runs many
        // times and reuses it, so it is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array is what Room watches: any insert, update or delete on that table
        // through this database triggers another run of call. true asks Room to run each re-query
        // inside a transaction on its transaction executor.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"calendar_events_local_db"}, new Callable<List<CalendarEventsLocalDB>>() {
            @Override
            public List<CalendarEventsLocalDB> call() throws Exception {
                // With a transaction open, the whole read sees one consistent state of the table,
                // even if another connection writes while the rows are being converted.
                __db.beginTransaction();
                try {
                    // Re-executes the same bound query on every emission; the cursor is new each
                    // time, while the statement object is shared across runs.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Indexes are looked up again on every emission because each run gets a
                        // new cursor.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                        final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
                        final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                        final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                        final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                        final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
                        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfJobsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_latitude");
                        final int _cursorIndexOfJobsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_longitude");
                        final int _cursorIndexOfVendorsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_latitude");
                        final int _cursorIndexOfVendorsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_longitude");
                        final int _cursorIndexOfCalendarOptionsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_options_color");
                        final int _cursorIndexOfEventTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_text_color");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfEventPreFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pre_fill_name");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_status");
                        final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
                        final int _cursorIndexOfEstStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "est_station_count");
                        final int _cursorIndexOfBudgetStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_station_count");
                        final int _cursorIndexOfMeasStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meas_station_count");
                        final int _cursorIndexOfPoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "po_station_count");
                        final int _cursorIndexOfProStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_station_count");
                        final int _cursorIndexOfWoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wo_station_count");
                        final int _cursorIndexOfProblemLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_log_count");
                        final int _cursorIndexOfCoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "co_station_count");
                        final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
                        final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
                        final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
                        final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
                        final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
                        final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
                        final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
                        final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
                        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                        final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                        // Capacity comes from this run's row count; an empty table yields an empty
                        // list, and the Flow emits it rather than skipping the emission.
                        final List<CalendarEventsLocalDB> _result = new ArrayList<CalendarEventsLocalDB>(_cursor.getCount());
                        // Each pass builds a new entity, so lists from different emissions never
                        // share entity objects.
                        while (_cursor.moveToNext()) {
                            final CalendarEventsLocalDB _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            }
                            final String _tmpStart_date;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStart_date = null;
                            } else {
                                _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
                            }
                            final String _tmpEnd_date;
                            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEnd_date = null;
                            } else {
                                _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
                            }
                            final String _tmpCalendar_option;
                            if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                                _tmpCalendar_option = null;
                            } else {
                                _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
                            }
                            final String _tmpAll_day_event;
                            if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                                _tmpAll_day_event = null;
                            } else {
                                _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
                            }
                            final String _tmpStart_time;
                            if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                _tmpStart_time = null;
                            } else {
                                _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                            }
                            final String _tmpEnd_time;
                            if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                _tmpEnd_time = null;
                            } else {
                                _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                            }
                            final String _tmpClient_id;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClient_id = null;
                            } else {
                                _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
                            }
                            final String _tmpVendor_id;
                            if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                _tmpVendor_id = null;
                            } else {
                                _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
                            }
                            final String _tmpAddress_option;
                            if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                                _tmpAddress_option = null;
                            } else {
                                _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
                            }
                            final String _tmpLocation;
                            if (_cursor.isNull(_cursorIndexOfLocation)) {
                                _tmpLocation = null;
                            } else {
                                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                            }
                            final String _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            }
                            final String _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpSub_title;
                            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                                _tmpSub_title = null;
                            } else {
                                _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpJobs_latitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLatitude)) {
                                _tmpJobs_latitude = null;
                            } else {
                                _tmpJobs_latitude = _cursor.getString(_cursorIndexOfJobsLatitude);
                            }
                            final String _tmpJobs_longitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLongitude)) {
                                _tmpJobs_longitude = null;
                            } else {
                                _tmpJobs_longitude = _cursor.getString(_cursorIndexOfJobsLongitude);
                            }
                            final String _tmpVendors_latitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLatitude)) {
                                _tmpVendors_latitude = null;
                            } else {
                                _tmpVendors_latitude = _cursor.getString(_cursorIndexOfVendorsLatitude);
                            }
                            final String _tmpVendors_longitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLongitude)) {
                                _tmpVendors_longitude = null;
                            } else {
                                _tmpVendors_longitude = _cursor.getString(_cursorIndexOfVendorsLongitude);
                            }
                            final String _tmpCalendar_options_color;
                            if (_cursor.isNull(_cursorIndexOfCalendarOptionsColor)) {
                                _tmpCalendar_options_color = null;
                            } else {
                                _tmpCalendar_options_color = _cursor.getString(_cursorIndexOfCalendarOptionsColor);
                            }
                            final String _tmpEvent_text_color;
                            if (_cursor.isNull(_cursorIndexOfEventTextColor)) {
                                _tmpEvent_text_color = null;
                            } else {
                                _tmpEvent_text_color = _cursor.getString(_cursorIndexOfEventTextColor);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpEvent_pre_fill_name;
                            if (_cursor.isNull(_cursorIndexOfEventPreFillName)) {
                                _tmpEvent_pre_fill_name = null;
                            } else {
                                _tmpEvent_pre_fill_name = _cursor.getString(_cursorIndexOfEventPreFillName);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpContract_status;
                            if (_cursor.isNull(_cursorIndexOfContractStatus)) {
                                _tmpContract_status = null;
                            } else {
                                _tmpContract_status = _cursor.getString(_cursorIndexOfContractStatus);
                            }
                            final String _tmpVendor_name;
                            if (_cursor.isNull(_cursorIndexOfVendorName)) {
                                _tmpVendor_name = null;
                            } else {
                                _tmpVendor_name = _cursor.getString(_cursorIndexOfVendorName);
                            }
                            final String _tmpEst_station_count;
                            if (_cursor.isNull(_cursorIndexOfEstStationCount)) {
                                _tmpEst_station_count = null;
                            } else {
                                _tmpEst_station_count = _cursor.getString(_cursorIndexOfEstStationCount);
                            }
                            final String _tmpBudget_station_count;
                            if (_cursor.isNull(_cursorIndexOfBudgetStationCount)) {
                                _tmpBudget_station_count = null;
                            } else {
                                _tmpBudget_station_count = _cursor.getString(_cursorIndexOfBudgetStationCount);
                            }
                            final String _tmpMeas_station_count;
                            if (_cursor.isNull(_cursorIndexOfMeasStationCount)) {
                                _tmpMeas_station_count = null;
                            } else {
                                _tmpMeas_station_count = _cursor.getString(_cursorIndexOfMeasStationCount);
                            }
                            final String _tmpPo_station_count;
                            if (_cursor.isNull(_cursorIndexOfPoStationCount)) {
                                _tmpPo_station_count = null;
                            } else {
                                _tmpPo_station_count = _cursor.getString(_cursorIndexOfPoStationCount);
                            }
                            final String _tmpPro_station_count;
                            if (_cursor.isNull(_cursorIndexOfProStationCount)) {
                                _tmpPro_station_count = null;
                            } else {
                                _tmpPro_station_count = _cursor.getString(_cursorIndexOfProStationCount);
                            }
                            final String _tmpWo_station_count;
                            if (_cursor.isNull(_cursorIndexOfWoStationCount)) {
                                _tmpWo_station_count = null;
                            } else {
                                _tmpWo_station_count = _cursor.getString(_cursorIndexOfWoStationCount);
                            }
                            final String _tmpProblem_log_count;
                            if (_cursor.isNull(_cursorIndexOfProblemLogCount)) {
                                _tmpProblem_log_count = null;
                            } else {
                                _tmpProblem_log_count = _cursor.getString(_cursorIndexOfProblemLogCount);
                            }
                            final String _tmpCo_station_count;
                            if (_cursor.isNull(_cursorIndexOfCoStationCount)) {
                                _tmpCo_station_count = null;
                            } else {
                                _tmpCo_station_count = _cursor.getString(_cursorIndexOfCoStationCount);
                            }
                            final String _tmpSub_title2;
                            if (_cursor.isNull(_cursorIndexOfSubTitle2)) {
                                _tmpSub_title2 = null;
                            } else {
                                _tmpSub_title2 = _cursor.getString(_cursorIndexOfSubTitle2);
                            }
                            final String _tmpDivision_short_name;
                            if (_cursor.isNull(_cursorIndexOfDivisionShortName)) {
                                _tmpDivision_short_name = null;
                            } else {
                                _tmpDivision_short_name = _cursor.getString(_cursorIndexOfDivisionShortName);
                            }
                            final String _tmpJob_city;
                            if (_cursor.isNull(_cursorIndexOfJobCity)) {
                                _tmpJob_city = null;
                            } else {
                                _tmpJob_city = _cursor.getString(_cursorIndexOfJobCity);
                            }
                            final String _tmpJob_name;
                            if (_cursor.isNull(_cursorIndexOfJobName)) {
                                _tmpJob_name = null;
                            } else {
                                _tmpJob_name = _cursor.getString(_cursorIndexOfJobName);
                            }
                            final String _tmpEvent_data_size;
                            if (_cursor.isNull(_cursorIndexOfEventDataSize)) {
                                _tmpEvent_data_size = null;
                            } else {
                                _tmpEvent_data_size = _cursor.getString(_cursorIndexOfEventDataSize);
                            }
                            final String _tmpTo_users;
                            if (_cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmpTo_users = null;
                            } else {
                                _tmpTo_users = _cursor.getString(_cursorIndexOfToUsers);
                            }
                            final String _tmpPredecessors_events;
                            if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                                _tmpPredecessors_events = null;
                            } else {
                                _tmpPredecessors_events = _cursor.getString(_cursorIndexOfPredecessorsEvents);
                            }
                            final String _tmpTagged_users;
                            if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                                _tmpTagged_users = null;
                            } else {
                                _tmpTagged_users = _cursor.getString(_cursorIndexOfTaggedUsers);
                            }
                            final String _tmpPhotos;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmpPhotos = null;
                            } else {
                                _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                            }
                            final String _tmpHistory;
                            if (_cursor.isNull(_cursorIndexOfHistory)) {
                                _tmpHistory = null;
                            } else {
                                _tmpHistory = _cursor.getString(_cursorIndexOfHistory);
                            }
                            // Same 46-argument positional call as in getAllCalendarEvents; both
                            // must change together if the entity's constructor changes.
                            _item = new CalendarEventsLocalDB(_tmpId, _tmpDate, _tmpStart_date, _tmpEnd_date, _tmpCalendar_option, _tmpAll_day_event, _tmpStart_time, _tmpEnd_time, _tmpClient_id, _tmpVendor_id, _tmpAddress_option, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpTitle, _tmpSub_title, _tmpDescription, _tmpJobs_latitude, _tmpJobs_longitude, _tmpVendors_latitude, _tmpVendors_longitude, _tmpCalendar_options_color, _tmpEvent_text_color, _tmpType, _tmpEvent_pre_fill_name, _tmpStatus, _tmpContract_status, _tmpVendor_name, _tmpEst_station_count, _tmpBudget_station_count, _tmpMeas_station_count, _tmpPo_station_count, _tmpPro_station_count, _tmpWo_station_count, _tmpProblem_log_count, _tmpCo_station_count, _tmpSub_title2, _tmpDivision_short_name, _tmpJob_city, _tmpJob_name, _tmpEvent_data_size, _tmpTo_users, _tmpPredecessors_events, _tmpTagged_users, _tmpPhotos, _tmpHistory);
                            _result.add(_item);
                        }
                        // Marked successful only after every row is built. The read writes
                        // nothing, so commit and rollback leave the table the same, but an
                        // exception skips this line and endTransaction then rolls back cleanly.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closes the cursor before the transaction ends, through nested finally
                        // blocks, so an exception while reading still closes the cursor first and
                        // then ends the transaction.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Called by the garbage collector at some point after the callable becomes
            // unreachable, once the Flow no longer needs it. Only then is the pooled query
            // returned, because any later re-run would still use it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Observable list of rows whose id equals the given number, ordered by id. The number is bound
    // as an integer argument, and rows match according to SQLite's comparison of that integer with
    // the stored id value.
    @Override
    public Flow<List<CalendarEventsLocalDB>> getCalendarEventsIdDetailsByLeadID(final long id) {
        // Every matching row has the same id, so ORDER BY id does not change which rows come back.
        final String _sql = "SELECT * FROM calendar_events_local_db WHERE id = ? ORDER BY id";
        // One argument slot, filled right below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once at Flow creation, and every re-run of call reuses this same value. The Flow
        // follows one id for its whole life; observing another id needs a new call.
        _statement.bindLong(_argIndex, id);
        // Re-runs on any change to the table, including changes to rows with other ids. Collectors
        // can therefore receive repeated, identical lists.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"calendar_events_local_db"}, new Callable<List<CalendarEventsLocalDB>>() {
            @Override
            public List<CalendarEventsLocalDB> call() throws Exception {
                // Same consistent-read transaction as in geCalendarEventsDetails, opened afresh
                // for each emission.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                        final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
                        final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                        final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                        final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                        final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
                        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfJobsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_latitude");
                        final int _cursorIndexOfJobsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_longitude");
                        final int _cursorIndexOfVendorsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_latitude");
                        final int _cursorIndexOfVendorsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_longitude");
                        final int _cursorIndexOfCalendarOptionsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_options_color");
                        final int _cursorIndexOfEventTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_text_color");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfEventPreFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pre_fill_name");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_status");
                        final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
                        final int _cursorIndexOfEstStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "est_station_count");
                        final int _cursorIndexOfBudgetStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_station_count");
                        final int _cursorIndexOfMeasStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meas_station_count");
                        final int _cursorIndexOfPoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "po_station_count");
                        final int _cursorIndexOfProStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_station_count");
                        final int _cursorIndexOfWoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wo_station_count");
                        final int _cursorIndexOfProblemLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_log_count");
                        final int _cursorIndexOfCoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "co_station_count");
                        final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
                        final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
                        final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
                        final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
                        final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
                        final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
                        final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
                        final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
                        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                        final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                        // An id with no rows yields an empty list, which is still emitted.
                        final List<CalendarEventsLocalDB> _result = new ArrayList<CalendarEventsLocalDB>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CalendarEventsLocalDB _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            }
                            final String _tmpStart_date;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStart_date = null;
                            } else {
                                _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
                            }
                            final String _tmpEnd_date;
                            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEnd_date = null;
                            } else {
                                _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
                            }
                            final String _tmpCalendar_option;
                            if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                                _tmpCalendar_option = null;
                            } else {
                                _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
                            }
                            final String _tmpAll_day_event;
                            if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                                _tmpAll_day_event = null;
                            } else {
                                _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
                            }
                            final String _tmpStart_time;
                            if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                _tmpStart_time = null;
                            } else {
                                _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                            }
                            final String _tmpEnd_time;
                            if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                _tmpEnd_time = null;
                            } else {
                                _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                            }
                            final String _tmpClient_id;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClient_id = null;
                            } else {
                                _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
                            }
                            final String _tmpVendor_id;
                            if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                _tmpVendor_id = null;
                            } else {
                                _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
                            }
                            final String _tmpAddress_option;
                            if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                                _tmpAddress_option = null;
                            } else {
                                _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
                            }
                            final String _tmpLocation;
                            if (_cursor.isNull(_cursorIndexOfLocation)) {
                                _tmpLocation = null;
                            } else {
                                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                            }
                            final String _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            }
                            final String _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpSub_title;
                            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                                _tmpSub_title = null;
                            } else {
                                _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpJobs_latitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLatitude)) {
                                _tmpJobs_latitude = null;
                            } else {
                                _tmpJobs_latitude = _cursor.getString(_cursorIndexOfJobsLatitude);
                            }
                            final String _tmpJobs_longitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLongitude)) {
                                _tmpJobs_longitude = null;
                            } else {
                                _tmpJobs_longitude = _cursor.getString(_cursorIndexOfJobsLongitude);
                            }
                            final String _tmpVendors_latitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLatitude)) {
                                _tmpVendors_latitude = null;
                            } else {
                                _tmpVendors_latitude = _cursor.getString(_cursorIndexOfVendorsLatitude);
                            }
                            final String _tmpVendors_longitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLongitude)) {
                                _tmpVendors_longitude = null;
                            } else {
                                _tmpVendors_longitude = _cursor.getString(_cursorIndexOfVendorsLongitude);
                            }
                            final String _tmpCalendar_options_color;
                            if (_cursor.isNull(_cursorIndexOfCalendarOptionsColor)) {
                                _tmpCalendar_options_color = null;
                            } else {
                                _tmpCalendar_options_color = _cursor.getString(_cursorIndexOfCalendarOptionsColor);
                            }
                            final String _tmpEvent_text_color;
                            if (_cursor.isNull(_cursorIndexOfEventTextColor)) {
                                _tmpEvent_text_color = null;
                            } else {
                                _tmpEvent_text_color = _cursor.getString(_cursorIndexOfEventTextColor);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpEvent_pre_fill_name;
                            if (_cursor.isNull(_cursorIndexOfEventPreFillName)) {
                                _tmpEvent_pre_fill_name = null;
                            } else {
                                _tmpEvent_pre_fill_name = _cursor.getString(_cursorIndexOfEventPreFillName);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpContract_status;
                            if (_cursor.isNull(_cursorIndexOfContractStatus)) {
                                _tmpContract_status = null;
                            } else {
                                _tmpContract_status = _cursor.getString(_cursorIndexOfContractStatus);
                            }
                            final String _tmpVendor_name;
                            if (_cursor.isNull(_cursorIndexOfVendorName)) {
                                _tmpVendor_name = null;
                            } else {
                                _tmpVendor_name = _cursor.getString(_cursorIndexOfVendorName);
                            }
                            final String _tmpEst_station_count;
                            if (_cursor.isNull(_cursorIndexOfEstStationCount)) {
                                _tmpEst_station_count = null;
                            } else {
                                _tmpEst_station_count = _cursor.getString(_cursorIndexOfEstStationCount);
                            }
                            final String _tmpBudget_station_count;
                            if (_cursor.isNull(_cursorIndexOfBudgetStationCount)) {
                                _tmpBudget_station_count = null;
                            } else {
                                _tmpBudget_station_count = _cursor.getString(_cursorIndexOfBudgetStationCount);
                            }
                            final String _tmpMeas_station_count;
                            if (_cursor.isNull(_cursorIndexOfMeasStationCount)) {
                                _tmpMeas_station_count = null;
                            } else {
                                _tmpMeas_station_count = _cursor.getString(_cursorIndexOfMeasStationCount);
                            }
                            final String _tmpPo_station_count;
                            if (_cursor.isNull(_cursorIndexOfPoStationCount)) {
                                _tmpPo_station_count = null;
                            } else {
                                _tmpPo_station_count = _cursor.getString(_cursorIndexOfPoStationCount);
                            }
                            final String _tmpPro_station_count;
                            if (_cursor.isNull(_cursorIndexOfProStationCount)) {
                                _tmpPro_station_count = null;
                            } else {
                                _tmpPro_station_count = _cursor.getString(_cursorIndexOfProStationCount);
                            }
                            final String _tmpWo_station_count;
                            if (_cursor.isNull(_cursorIndexOfWoStationCount)) {
                                _tmpWo_station_count = null;
                            } else {
                                _tmpWo_station_count = _cursor.getString(_cursorIndexOfWoStationCount);
                            }
                            final String _tmpProblem_log_count;
                            if (_cursor.isNull(_cursorIndexOfProblemLogCount)) {
                                _tmpProblem_log_count = null;
                            } else {
                                _tmpProblem_log_count = _cursor.getString(_cursorIndexOfProblemLogCount);
                            }
                            final String _tmpCo_station_count;
                            if (_cursor.isNull(_cursorIndexOfCoStationCount)) {
                                _tmpCo_station_count = null;
                            } else {
                                _tmpCo_station_count = _cursor.getString(_cursorIndexOfCoStationCount);
                            }
                            final String _tmpSub_title2;
                            if (_cursor.isNull(_cursorIndexOfSubTitle2)) {
                                _tmpSub_title2 = null;
                            } else {
                                _tmpSub_title2 = _cursor.getString(_cursorIndexOfSubTitle2);
                            }
                            final String _tmpDivision_short_name;
                            if (_cursor.isNull(_cursorIndexOfDivisionShortName)) {
                                _tmpDivision_short_name = null;
                            } else {
                                _tmpDivision_short_name = _cursor.getString(_cursorIndexOfDivisionShortName);
                            }
                            final String _tmpJob_city;
                            if (_cursor.isNull(_cursorIndexOfJobCity)) {
                                _tmpJob_city = null;
                            } else {
                                _tmpJob_city = _cursor.getString(_cursorIndexOfJobCity);
                            }
                            final String _tmpJob_name;
                            if (_cursor.isNull(_cursorIndexOfJobName)) {
                                _tmpJob_name = null;
                            } else {
                                _tmpJob_name = _cursor.getString(_cursorIndexOfJobName);
                            }
                            final String _tmpEvent_data_size;
                            if (_cursor.isNull(_cursorIndexOfEventDataSize)) {
                                _tmpEvent_data_size = null;
                            } else {
                                _tmpEvent_data_size = _cursor.getString(_cursorIndexOfEventDataSize);
                            }
                            final String _tmpTo_users;
                            if (_cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmpTo_users = null;
                            } else {
                                _tmpTo_users = _cursor.getString(_cursorIndexOfToUsers);
                            }
                            final String _tmpPredecessors_events;
                            if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                                _tmpPredecessors_events = null;
                            } else {
                                _tmpPredecessors_events = _cursor.getString(_cursorIndexOfPredecessorsEvents);
                            }
                            final String _tmpTagged_users;
                            if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                                _tmpTagged_users = null;
                            } else {
                                _tmpTagged_users = _cursor.getString(_cursorIndexOfTaggedUsers);
                            }
                            final String _tmpPhotos;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmpPhotos = null;
                            } else {
                                _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                            }
                            final String _tmpHistory;
                            if (_cursor.isNull(_cursorIndexOfHistory)) {
                                _tmpHistory = null;
                            } else {
                                _tmpHistory = _cursor.getString(_cursorIndexOfHistory);
                            }
                            _item = new CalendarEventsLocalDB(_tmpId, _tmpDate, _tmpStart_date, _tmpEnd_date, _tmpCalendar_option, _tmpAll_day_event, _tmpStart_time, _tmpEnd_time, _tmpClient_id, _tmpVendor_id, _tmpAddress_option, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpTitle, _tmpSub_title, _tmpDescription, _tmpJobs_latitude, _tmpJobs_longitude, _tmpVendors_latitude, _tmpVendors_longitude, _tmpCalendar_options_color, _tmpEvent_text_color, _tmpType, _tmpEvent_pre_fill_name, _tmpStatus, _tmpContract_status, _tmpVendor_name, _tmpEst_station_count, _tmpBudget_station_count, _tmpMeas_station_count, _tmpPo_station_count, _tmpPro_station_count, _tmpWo_station_count, _tmpProblem_log_count, _tmpCo_station_count, _tmpSub_title2, _tmpDivision_short_name, _tmpJob_city, _tmpJob_name, _tmpEvent_data_size, _tmpTo_users, _tmpPredecessors_events, _tmpTagged_users, _tmpPhotos, _tmpHistory);
                            _result.add(_item);
                        }
                        // Commits the read-only transaction after the list is complete; an
                        // exception during conversion skips this and rolls back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Frees the pooled query, with its bound id, only once the callable is collected;
            // until then the query stays out of the pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Observable single row for the given numeric id. It emits null when no row matches, for
    // example after the row is deleted while the Flow is being collected.
    @Override
    public Flow<CalendarEventsLocalDB> getSingleCalendarEventsDetails(final long id) {
        // DESC only matters if several rows share the id; combined with the moveToFirst below, it
        // picks the first row in that descending order.
        final String _sql = "SELECT * FROM calendar_events_local_db WHERE id = ? ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once; every emission of this Flow looks up the same numeric id.
        _statement.bindLong(_argIndex, id);
        // The element type is one entity, not a list. Each table change re-runs call and emits the
        // current match or null.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"calendar_events_local_db"}, new Callable<CalendarEventsLocalDB>() {
            @Override
            public CalendarEventsLocalDB call() throws Exception {
                // Opens a fresh transaction for each lookup, like the list Flows.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                        final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
                        final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                        final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                        final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                        final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
                        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfJobsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_latitude");
                        final int _cursorIndexOfJobsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_longitude");
                        final int _cursorIndexOfVendorsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_latitude");
                        final int _cursorIndexOfVendorsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_longitude");
                        final int _cursorIndexOfCalendarOptionsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_options_color");
                        final int _cursorIndexOfEventTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_text_color");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfEventPreFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pre_fill_name");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_status");
                        final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
                        final int _cursorIndexOfEstStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "est_station_count");
                        final int _cursorIndexOfBudgetStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_station_count");
                        final int _cursorIndexOfMeasStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meas_station_count");
                        final int _cursorIndexOfPoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "po_station_count");
                        final int _cursorIndexOfProStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_station_count");
                        final int _cursorIndexOfWoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wo_station_count");
                        final int _cursorIndexOfProblemLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_log_count");
                        final int _cursorIndexOfCoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "co_station_count");
                        final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
                        final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
                        final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
                        final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
                        final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
                        final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
                        final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
                        final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
                        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                        final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                        final CalendarEventsLocalDB _result;
                        // moveToFirst returns false on an empty result, which leads to the null
                        // branch below. When several rows match, only the first one is converted
                        // and the rest are ignored.
                        if (_cursor.moveToFirst()) {
                            final String _tmpId;
                            // A NULL id is read as null, as in the other readers.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            }
                            final String _tmpStart_date;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStart_date = null;
                            } else {
                                _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
                            }
                            final String _tmpEnd_date;
                            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEnd_date = null;
                            } else {
                                _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
                            }
                            final String _tmpCalendar_option;
                            if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                                _tmpCalendar_option = null;
                            } else {
                                _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
                            }
                            final String _tmpAll_day_event;
                            if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                                _tmpAll_day_event = null;
                            } else {
                                _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
                            }
                            final String _tmpStart_time;
                            if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                _tmpStart_time = null;
                            } else {
                                _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                            }
                            final String _tmpEnd_time;
                            if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                _tmpEnd_time = null;
                            } else {
                                _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                            }
                            final String _tmpClient_id;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClient_id = null;
                            } else {
                                _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
                            }
                            final String _tmpVendor_id;
                            if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                _tmpVendor_id = null;
                            } else {
                                _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
                            }
                            final String _tmpAddress_option;
                            if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                                _tmpAddress_option = null;
                            } else {
                                _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
                            }
                            final String _tmpLocation;
                            if (_cursor.isNull(_cursorIndexOfLocation)) {
                                _tmpLocation = null;
                            } else {
                                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                            }
                            final String _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            }
                            final String _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpSub_title;
                            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                                _tmpSub_title = null;
                            } else {
                                _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpJobs_latitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLatitude)) {
                                _tmpJobs_latitude = null;
                            } else {
                                _tmpJobs_latitude = _cursor.getString(_cursorIndexOfJobsLatitude);
                            }
                            final String _tmpJobs_longitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLongitude)) {
                                _tmpJobs_longitude = null;
                            } else {
                                _tmpJobs_longitude = _cursor.getString(_cursorIndexOfJobsLongitude);
                            }
                            final String _tmpVendors_latitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLatitude)) {
                                _tmpVendors_latitude = null;
                            } else {
                                _tmpVendors_latitude = _cursor.getString(_cursorIndexOfVendorsLatitude);
                            }
                            final String _tmpVendors_longitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLongitude)) {
                                _tmpVendors_longitude = null;
                            } else {
                                _tmpVendors_longitude = _cursor.getString(_cursorIndexOfVendorsLongitude);
                            }
                            final String _tmpCalendar_options_color;
                            if (_cursor.isNull(_cursorIndexOfCalendarOptionsColor)) {
                                _tmpCalendar_options_color = null;
                            } else {
                                _tmpCalendar_options_color = _cursor.getString(_cursorIndexOfCalendarOptionsColor);
                            }
                            final String _tmpEvent_text_color;
                            if (_cursor.isNull(_cursorIndexOfEventTextColor)) {
                                _tmpEvent_text_color = null;
                            } else {
                                _tmpEvent_text_color = _cursor.getString(_cursorIndexOfEventTextColor);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpEvent_pre_fill_name;
                            if (_cursor.isNull(_cursorIndexOfEventPreFillName)) {
                                _tmpEvent_pre_fill_name = null;
                            } else {
                                _tmpEvent_pre_fill_name = _cursor.getString(_cursorIndexOfEventPreFillName);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpContract_status;
                            if (_cursor.isNull(_cursorIndexOfContractStatus)) {
                                _tmpContract_status = null;
                            } else {
                                _tmpContract_status = _cursor.getString(_cursorIndexOfContractStatus);
                            }
                            final String _tmpVendor_name;
                            if (_cursor.isNull(_cursorIndexOfVendorName)) {
                                _tmpVendor_name = null;
                            } else {
                                _tmpVendor_name = _cursor.getString(_cursorIndexOfVendorName);
                            }
                            final String _tmpEst_station_count;
                            if (_cursor.isNull(_cursorIndexOfEstStationCount)) {
                                _tmpEst_station_count = null;
                            } else {
                                _tmpEst_station_count = _cursor.getString(_cursorIndexOfEstStationCount);
                            }
                            final String _tmpBudget_station_count;
                            if (_cursor.isNull(_cursorIndexOfBudgetStationCount)) {
                                _tmpBudget_station_count = null;
                            } else {
                                _tmpBudget_station_count = _cursor.getString(_cursorIndexOfBudgetStationCount);
                            }
                            final String _tmpMeas_station_count;
                            if (_cursor.isNull(_cursorIndexOfMeasStationCount)) {
                                _tmpMeas_station_count = null;
                            } else {
                                _tmpMeas_station_count = _cursor.getString(_cursorIndexOfMeasStationCount);
                            }
                            final String _tmpPo_station_count;
                            if (_cursor.isNull(_cursorIndexOfPoStationCount)) {
                                _tmpPo_station_count = null;
                            } else {
                                _tmpPo_station_count = _cursor.getString(_cursorIndexOfPoStationCount);
                            }
                            final String _tmpPro_station_count;
                            if (_cursor.isNull(_cursorIndexOfProStationCount)) {
                                _tmpPro_station_count = null;
                            } else {
                                _tmpPro_station_count = _cursor.getString(_cursorIndexOfProStationCount);
                            }
                            final String _tmpWo_station_count;
                            if (_cursor.isNull(_cursorIndexOfWoStationCount)) {
                                _tmpWo_station_count = null;
                            } else {
                                _tmpWo_station_count = _cursor.getString(_cursorIndexOfWoStationCount);
                            }
                            final String _tmpProblem_log_count;
                            if (_cursor.isNull(_cursorIndexOfProblemLogCount)) {
                                _tmpProblem_log_count = null;
                            } else {
                                _tmpProblem_log_count = _cursor.getString(_cursorIndexOfProblemLogCount);
                            }
                            final String _tmpCo_station_count;
                            if (_cursor.isNull(_cursorIndexOfCoStationCount)) {
                                _tmpCo_station_count = null;
                            } else {
                                _tmpCo_station_count = _cursor.getString(_cursorIndexOfCoStationCount);
                            }
                            final String _tmpSub_title2;
                            if (_cursor.isNull(_cursorIndexOfSubTitle2)) {
                                _tmpSub_title2 = null;
                            } else {
                                _tmpSub_title2 = _cursor.getString(_cursorIndexOfSubTitle2);
                            }
                            final String _tmpDivision_short_name;
                            if (_cursor.isNull(_cursorIndexOfDivisionShortName)) {
                                _tmpDivision_short_name = null;
                            } else {
                                _tmpDivision_short_name = _cursor.getString(_cursorIndexOfDivisionShortName);
                            }
                            final String _tmpJob_city;
                            if (_cursor.isNull(_cursorIndexOfJobCity)) {
                                _tmpJob_city = null;
                            } else {
                                _tmpJob_city = _cursor.getString(_cursorIndexOfJobCity);
                            }
                            final String _tmpJob_name;
                            if (_cursor.isNull(_cursorIndexOfJobName)) {
                                _tmpJob_name = null;
                            } else {
                                _tmpJob_name = _cursor.getString(_cursorIndexOfJobName);
                            }
                            final String _tmpEvent_data_size;
                            if (_cursor.isNull(_cursorIndexOfEventDataSize)) {
                                _tmpEvent_data_size = null;
                            } else {
                                _tmpEvent_data_size = _cursor.getString(_cursorIndexOfEventDataSize);
                            }
                            final String _tmpTo_users;
                            if (_cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmpTo_users = null;
                            } else {
                                _tmpTo_users = _cursor.getString(_cursorIndexOfToUsers);
                            }
                            final String _tmpPredecessors_events;
                            if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                                _tmpPredecessors_events = null;
                            } else {
                                _tmpPredecessors_events = _cursor.getString(_cursorIndexOfPredecessorsEvents);
                            }
                            final String _tmpTagged_users;
                            if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                                _tmpTagged_users = null;
                            } else {
                                _tmpTagged_users = _cursor.getString(_cursorIndexOfTaggedUsers);
                            }
                            final String _tmpPhotos;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmpPhotos = null;
                            } else {
                                _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                            }
                            final String _tmpHistory;
                            if (_cursor.isNull(_cursorIndexOfHistory)) {
                                _tmpHistory = null;
                            } else {
                                _tmpHistory = _cursor.getString(_cursorIndexOfHistory);
                            }
                            // Built from the first row only; no loop is needed because at most one
                            // entity is returned.
                            _result = new CalendarEventsLocalDB(_tmpId, _tmpDate, _tmpStart_date, _tmpEnd_date, _tmpCalendar_option, _tmpAll_day_event, _tmpStart_time, _tmpEnd_time, _tmpClient_id, _tmpVendor_id, _tmpAddress_option, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpTitle, _tmpSub_title, _tmpDescription, _tmpJobs_latitude, _tmpJobs_longitude, _tmpVendors_latitude, _tmpVendors_longitude, _tmpCalendar_options_color, _tmpEvent_text_color, _tmpType, _tmpEvent_pre_fill_name, _tmpStatus, _tmpContract_status, _tmpVendor_name, _tmpEst_station_count, _tmpBudget_station_count, _tmpMeas_station_count, _tmpPo_station_count, _tmpPro_station_count, _tmpWo_station_count, _tmpProblem_log_count, _tmpCo_station_count, _tmpSub_title2, _tmpDivision_short_name, _tmpJob_city, _tmpJob_name, _tmpEvent_data_size, _tmpTo_users, _tmpPredecessors_events, _tmpTagged_users, _tmpPhotos, _tmpHistory);
                        } else {
                            // Null is a normal result here, so collectors must handle it; it is
                            // emitted rather than thrown.
                            _result = null;
                        }
                        // Reached on both the found and the not-found path, so a missing row still
                        // commits the read transaction normally.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the pooled query when the callable is collected, as in the other Flow
            // methods.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Observable list of rows whose id column equals the given string; the comparison is on id,
    // not on any job column. A null argument is bound as NULL, which matches no row, so that Flow
    // keeps emitting empty lists.
    @Override
    public Flow<List<CalendarEventsLocalDB>> getCalendarEventsByJobId(final String id) {
        // No ORDER BY, so rows arrive in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM calendar_events_local_db WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once at Flow creation. Because the argument is text rather than an integer, this
        // matches rows by string comparison with the stored id.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Watches the same table as the other Flows and re-queries on any change to it.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"calendar_events_local_db"}, new Callable<List<CalendarEventsLocalDB>>() {
            @Override
            public List<CalendarEventsLocalDB> call() throws Exception {
                // Each emission runs in its own transaction for a consistent read.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
                        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
                        final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
                        final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
                        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                        final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
                        final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
                        final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
                        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfJobsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_latitude");
                        final int _cursorIndexOfJobsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_longitude");
                        final int _cursorIndexOfVendorsLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_latitude");
                        final int _cursorIndexOfVendorsLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors_longitude");
                        final int _cursorIndexOfCalendarOptionsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_options_color");
                        final int _cursorIndexOfEventTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "event_text_color");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfEventPreFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pre_fill_name");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_status");
                        final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_name");
                        final int _cursorIndexOfEstStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "est_station_count");
                        final int _cursorIndexOfBudgetStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_station_count");
                        final int _cursorIndexOfMeasStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "meas_station_count");
                        final int _cursorIndexOfPoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "po_station_count");
                        final int _cursorIndexOfProStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_station_count");
                        final int _cursorIndexOfWoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wo_station_count");
                        final int _cursorIndexOfProblemLogCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_log_count");
                        final int _cursorIndexOfCoStationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "co_station_count");
                        final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
                        final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
                        final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
                        final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
                        final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
                        final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
                        final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
                        final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
                        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                        final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                        // An id with no rows produces an empty list, never null.
                        final List<CalendarEventsLocalDB> _result = new ArrayList<CalendarEventsLocalDB>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CalendarEventsLocalDB _item;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpDate;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null;
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                            }
                            final String _tmpStart_date;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStart_date = null;
                            } else {
                                _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
                            }
                            final String _tmpEnd_date;
                            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEnd_date = null;
                            } else {
                                _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
                            }
                            final String _tmpCalendar_option;
                            if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                                _tmpCalendar_option = null;
                            } else {
                                _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
                            }
                            final String _tmpAll_day_event;
                            if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                                _tmpAll_day_event = null;
                            } else {
                                _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
                            }
                            final String _tmpStart_time;
                            if (_cursor.isNull(_cursorIndexOfStartTime)) {
                                _tmpStart_time = null;
                            } else {
                                _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
                            }
                            final String _tmpEnd_time;
                            if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                _tmpEnd_time = null;
                            } else {
                                _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
                            }
                            final String _tmpClient_id;
                            if (_cursor.isNull(_cursorIndexOfClientId)) {
                                _tmpClient_id = null;
                            } else {
                                _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
                            }
                            final String _tmpVendor_id;
                            if (_cursor.isNull(_cursorIndexOfVendorId)) {
                                _tmpVendor_id = null;
                            } else {
                                _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
                            }
                            final String _tmpAddress_option;
                            if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                                _tmpAddress_option = null;
                            } else {
                                _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
                            }
                            final String _tmpLocation;
                            if (_cursor.isNull(_cursorIndexOfLocation)) {
                                _tmpLocation = null;
                            } else {
                                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                            }
                            final String _tmpLatitude;
                            if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                            }
                            final String _tmpLongitude;
                            if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpSub_title;
                            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                                _tmpSub_title = null;
                            } else {
                                _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpJobs_latitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLatitude)) {
                                _tmpJobs_latitude = null;
                            } else {
                                _tmpJobs_latitude = _cursor.getString(_cursorIndexOfJobsLatitude);
                            }
                            final String _tmpJobs_longitude;
                            if (_cursor.isNull(_cursorIndexOfJobsLongitude)) {
                                _tmpJobs_longitude = null;
                            } else {
                                _tmpJobs_longitude = _cursor.getString(_cursorIndexOfJobsLongitude);
                            }
                            final String _tmpVendors_latitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLatitude)) {
                                _tmpVendors_latitude = null;
                            } else {
                                _tmpVendors_latitude = _cursor.getString(_cursorIndexOfVendorsLatitude);
                            }
                            final String _tmpVendors_longitude;
                            if (_cursor.isNull(_cursorIndexOfVendorsLongitude)) {
                                _tmpVendors_longitude = null;
                            } else {
                                _tmpVendors_longitude = _cursor.getString(_cursorIndexOfVendorsLongitude);
                            }
                            final String _tmpCalendar_options_color;
                            if (_cursor.isNull(_cursorIndexOfCalendarOptionsColor)) {
                                _tmpCalendar_options_color = null;
                            } else {
                                _tmpCalendar_options_color = _cursor.getString(_cursorIndexOfCalendarOptionsColor);
                            }
                            final String _tmpEvent_text_color;
                            if (_cursor.isNull(_cursorIndexOfEventTextColor)) {
                                _tmpEvent_text_color = null;
                            } else {
                                _tmpEvent_text_color = _cursor.getString(_cursorIndexOfEventTextColor);
                            }
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final String _tmpEvent_pre_fill_name;
                            if (_cursor.isNull(_cursorIndexOfEventPreFillName)) {
                                _tmpEvent_pre_fill_name = null;
                            } else {
                                _tmpEvent_pre_fill_name = _cursor.getString(_cursorIndexOfEventPreFillName);
                            }
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpContract_status;
                            if (_cursor.isNull(_cursorIndexOfContractStatus)) {
                                _tmpContract_status = null;
                            } else {
                                _tmpContract_status = _cursor.getString(_cursorIndexOfContractStatus);
                            }
                            final String _tmpVendor_name;
                            if (_cursor.isNull(_cursorIndexOfVendorName)) {
                                _tmpVendor_name = null;
                            } else {
                                _tmpVendor_name = _cursor.getString(_cursorIndexOfVendorName);
                            }
                            final String _tmpEst_station_count;
                            if (_cursor.isNull(_cursorIndexOfEstStationCount)) {
                                _tmpEst_station_count = null;
                            } else {
                                _tmpEst_station_count = _cursor.getString(_cursorIndexOfEstStationCount);
                            }
                            final String _tmpBudget_station_count;
                            if (_cursor.isNull(_cursorIndexOfBudgetStationCount)) {
                                _tmpBudget_station_count = null;
                            } else {
                                _tmpBudget_station_count = _cursor.getString(_cursorIndexOfBudgetStationCount);
                            }
                            final String _tmpMeas_station_count;
                            if (_cursor.isNull(_cursorIndexOfMeasStationCount)) {
                                _tmpMeas_station_count = null;
                            } else {
                                _tmpMeas_station_count = _cursor.getString(_cursorIndexOfMeasStationCount);
                            }
                            final String _tmpPo_station_count;
                            if (_cursor.isNull(_cursorIndexOfPoStationCount)) {
                                _tmpPo_station_count = null;
                            } else {
                                _tmpPo_station_count = _cursor.getString(_cursorIndexOfPoStationCount);
                            }
                            final String _tmpPro_station_count;
                            if (_cursor.isNull(_cursorIndexOfProStationCount)) {
                                _tmpPro_station_count = null;
                            } else {
                                _tmpPro_station_count = _cursor.getString(_cursorIndexOfProStationCount);
                            }
                            final String _tmpWo_station_count;
                            if (_cursor.isNull(_cursorIndexOfWoStationCount)) {
                                _tmpWo_station_count = null;
                            } else {
                                _tmpWo_station_count = _cursor.getString(_cursorIndexOfWoStationCount);
                            }
                            final String _tmpProblem_log_count;
                            if (_cursor.isNull(_cursorIndexOfProblemLogCount)) {
                                _tmpProblem_log_count = null;
                            } else {
                                _tmpProblem_log_count = _cursor.getString(_cursorIndexOfProblemLogCount);
                            }
                            final String _tmpCo_station_count;
                            if (_cursor.isNull(_cursorIndexOfCoStationCount)) {
                                _tmpCo_station_count = null;
                            } else {
                                _tmpCo_station_count = _cursor.getString(_cursorIndexOfCoStationCount);
                            }
                            final String _tmpSub_title2;
                            if (_cursor.isNull(_cursorIndexOfSubTitle2)) {
                                _tmpSub_title2 = null;
                            } else {
                                _tmpSub_title2 = _cursor.getString(_cursorIndexOfSubTitle2);
                            }
                            final String _tmpDivision_short_name;
                            if (_cursor.isNull(_cursorIndexOfDivisionShortName)) {
                                _tmpDivision_short_name = null;
                            } else {
                                _tmpDivision_short_name = _cursor.getString(_cursorIndexOfDivisionShortName);
                            }
                            final String _tmpJob_city;
                            if (_cursor.isNull(_cursorIndexOfJobCity)) {
                                _tmpJob_city = null;
                            } else {
                                _tmpJob_city = _cursor.getString(_cursorIndexOfJobCity);
                            }
                            final String _tmpJob_name;
                            if (_cursor.isNull(_cursorIndexOfJobName)) {
                                _tmpJob_name = null;
                            } else {
                                _tmpJob_name = _cursor.getString(_cursorIndexOfJobName);
                            }
                            final String _tmpEvent_data_size;
                            if (_cursor.isNull(_cursorIndexOfEventDataSize)) {
                                _tmpEvent_data_size = null;
                            } else {
                                _tmpEvent_data_size = _cursor.getString(_cursorIndexOfEventDataSize);
                            }
                            final String _tmpTo_users;
                            if (_cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmpTo_users = null;
                            } else {
                                _tmpTo_users = _cursor.getString(_cursorIndexOfToUsers);
                            }
                            final String _tmpPredecessors_events;
                            if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                                _tmpPredecessors_events = null;
                            } else {
                                _tmpPredecessors_events = _cursor.getString(_cursorIndexOfPredecessorsEvents);
                            }
                            final String _tmpTagged_users;
                            if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                                _tmpTagged_users = null;
                            } else {
                                _tmpTagged_users = _cursor.getString(_cursorIndexOfTaggedUsers);
                            }
                            final String _tmpPhotos;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmpPhotos = null;
                            } else {
                                _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                            }
                            final String _tmpHistory;
                            if (_cursor.isNull(_cursorIndexOfHistory)) {
                                _tmpHistory = null;
                            } else {
                                _tmpHistory = _cursor.getString(_cursorIndexOfHistory);
                            }
                            _item = new CalendarEventsLocalDB(_tmpId, _tmpDate, _tmpStart_date, _tmpEnd_date, _tmpCalendar_option, _tmpAll_day_event, _tmpStart_time, _tmpEnd_time, _tmpClient_id, _tmpVendor_id, _tmpAddress_option, _tmpLocation, _tmpLatitude, _tmpLongitude, _tmpTitle, _tmpSub_title, _tmpDescription, _tmpJobs_latitude, _tmpJobs_longitude, _tmpVendors_latitude, _tmpVendors_longitude, _tmpCalendar_options_color, _tmpEvent_text_color, _tmpType, _tmpEvent_pre_fill_name, _tmpStatus, _tmpContract_status, _tmpVendor_name, _tmpEst_station_count, _tmpBudget_station_count, _tmpMeas_station_count, _tmpPo_station_count, _tmpPro_station_count, _tmpWo_station_count, _tmpProblem_log_count, _tmpCo_station_count, _tmpSub_title2, _tmpDivision_short_name, _tmpJob_city, _tmpJob_name, _tmpEvent_data_size, _tmpTo_users, _tmpPredecessors_events, _tmpTagged_users, _tmpPhotos, _tmpHistory);
                            _result.add(_item);
                        }
                        // Commits only after the list is fully built; an exception skips this and
                        // the read transaction is rolled back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Same deferred release of the pooled query as in the other Flow methods.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns an empty list because every column maps directly to a String that SQLite can store,
    // so this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
