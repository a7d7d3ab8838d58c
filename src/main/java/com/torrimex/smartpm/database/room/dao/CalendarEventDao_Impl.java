/*
 * Stores calendar events in calendar_event_table through Room, one CalendarData object per row.
 * The constructor builds three statement adapters (insert-or-replace, delete by id, update by id)
 * and one shared delete-by-id statement; the package's Callable classes run the delete and update
 * paths. Two read methods turn rows back into CalendarData and expose them as Kotlin Flows that
 * query again whenever the table changes. Scalar fields are stored as text. Five list fields
 * become strings through converter objects on write and are rebuilt by the paired converter method
 * on read. Column order, placeholder numbers, cursor reads and constructor arguments must stay
 * aligned across all of these paths.
 */
package com.torrimex.smartpm.database.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrimex.smartpm.database.room.type_converters.HistoryTC;
import com.torrimex.smartpm.database.room.type_converters.PhotosCalenderEventTC;
import com.torrimex.smartpm.database.room.type_converters.StringTC;
import com.torrimex.smartpm.database.room.type_converters.TaggedUsersEventTC;
import com.torrimex.smartpm.models.demo_model.CalendarData;
import com.torrimex.smartpm.models.demo_model.PhotosEventModelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Fields are public so the delete and update Callable classes in the same package can reach the
 * database handle and the adapters directly. Every field is final and is set once, either in the
 * constructor or at its declaration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarEventDao_Impl implements CalendarEventDao {
  // The single database handle behind every transaction and query in this class and in the
  // Callable classes. Each adapter and statement below is created against this same handle.
  public final RoomDatabase __db;

  // Writes a whole event with INSERT OR REPLACE and returns its row id; insertToRoomDatabase uses
  // it.
  public final EntityInsertionAdapter<CalendarData> __insertionAdapterOfCalendarData;

  // Deletes by matching the entity's id alone, so every other field of the passed object is
  // ignored. DeleteCalendarEventCallable runs it.
  public final EntityDeletionOrUpdateAdapter<CalendarData> __deletionAdapterOfCalendarData;

  // Rewrites all 45 columns of the row whose id equals the entity's id.
  // UpdateCalendarEventCallable runs it.
  public final EntityDeletionOrUpdateAdapter<CalendarData> __updateAdapterOfCalendarData;

  // A delete-by-id statement that takes a plain id string instead of an entity, so a row can be
  // removed without loading it first. DeleteSingleCalendarEventCallable acquires it, and must
  // release it after each use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteSingleCalendarEventsDetails;

  // Converts the tagged_users column in both directions. Writes use listToJsonString1 and reads
  // use jsonStringToList1, so the two must stay inverses of each other or stored rows stop reading
  // back unchanged.
  public final TaggedUsersEventTC __taggedUsersEventTC = new TaggedUsersEventTC();

  // Shared by two List<String> columns, to_users and predecessors_events, so any change to its
  // string format changes how both are stored and read.
  public final StringTC __stringTC = new StringTC();

  // Handles only the photos column, a list of PhotosEventModelItem. It uses
  // listToJsonStringhistory on write and jsonStringToListhistory on read.
  public final PhotosCalenderEventTC __photosCalenderEventTC = new PhotosCalenderEventTC();

  // Handles only the history column, which is rebuilt as a list of CalendarData.History. Like the
  // other converters, it is created once per DAO and reused for every row.
  public final HistoryTC __historyTC = new HistoryTC();

  // Builds every adapter once against the given database; the same objects are reused for every
  // later write. Room compiles the SQL that each createQuery returns when the statement is first
  // acquired, not here.
  public CalendarEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // insertAndReturnId in insertToRoomDatabase acquires this adapter's statement, calls bind with
    // the entity to fill the 45 placeholders, executes it and hands back the resulting row id.
    this.__insertionAdapterOfCalendarData = new EntityInsertionAdapter<CalendarData>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a primary key or unique constraint is
        // deleted and replaced in full. Inserting an event whose key already exists therefore
        // overwrites every column, list columns included, instead of failing. The 45 question
        // marks map in order to the 45 listed columns, and bind numbers its parameters from 1 in
        // that same order.
        return "INSERT OR REPLACE INTO `calendar_event_table` (`id`,`date`,`start_date`,`end_date`,`calendar_option`,`all_day_event`,`start_time`,`end_time`,`client_id`,`vendor_id`,`address_option`,`location`,`latitude`,`longitude`,`title`,`sub_title`,`description`,`jobs_latitude`,`jobs_longitude`,`vendors_latitude`,`vendors_longitude`,`calendar_options_color`,`event_text_color`,`type`,`event_pre_fill_name`,`status`,`contract_status`,`vendor_name`,`est_station_count`,`budget_station_count`,`meas_station_count`,`po_station_count`,`pro_station_count`,`wo_station_count`,`problem_log_count`,`sub_title2`,`division_short_name`,`job_city`,`job_name`,`event_data_size`,`tagged_users`,`to_users`,`photos`,`predecessors_events`,`history`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are 1-based: position 1 is id and position 45 is history. Each getter is tested
      // first because bindString does not take null, so a null field is stored as SQL NULL instead
      // of raising an error.
      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd_date());
        }
        if (value.getCalendar_option() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCalendar_option());
        }
        if (value.getAll_day_event() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAll_day_event());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd_time());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClient_id());
        }
        if (value.getVendor_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVendor_id());
        }
        if (value.getAddress_option() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress_option());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        // Coordinates are carried as strings from end to end. bindString stores them exactly as
        // given, with no numeric parsing or range check here.
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        if (value.getSub_title() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSub_title());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        if (value.getJobs_latitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJobs_latitude());
        }
        if (value.getJobs_longitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJobs_longitude());
        }
        if (value.getVendors_latitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVendors_latitude());
        }
        if (value.getVendors_longitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVendors_longitude());
        }
        // Both color fields are stored as the entity holds them, as text, and no color format is
        // checked before binding.
        if (value.getCalendar_options_color() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCalendar_options_color());
        }
        if (value.getEvent_text_color() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEvent_text_color());
        }
        if (value.getType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getType());
        }
        if (value.getEvent_pre_fill_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEvent_pre_fill_name());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatus());
        }
        if (value.getContract_status() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getContract_status());
        }
        if (value.getVendor_name() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVendor_name());
        }
        // The station counts and problem log count are String fields bound with bindString, so
        // they reach the table as text values and not as integers.
        if (value.getEst_station_count() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEst_station_count());
        }
        if (value.getBudget_station_count() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBudget_station_count());
        }
        if (value.getMeas_station_count() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMeas_station_count());
        }
        if (value.getPo_station_count() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPo_station_count());
        }
        if (value.getPro_station_count() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPro_station_count());
        }
        if (value.getWo_station_count() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWo_station_count());
        }
        if (value.getProblem_log_count() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getProblem_log_count());
        }
        if (value.getSub_title2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSub_title2());
        }
        if (value.getDivision_short_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDivision_short_name());
        }
        if (value.getJob_city() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getJob_city());
        }
        if (value.getJob_name() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getJob_name());
        }
        // event_data_size is the last plain text column, at 40. The five converted list columns
        // follow at positions 41 to 45.
        if (value.getEvent_data_size() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEvent_data_size());
        }
        // Each list field is first turned into one string by its converter and then bound. Whether
        // NULL is stored depends on the converter's result, not on the list itself. For example,
        // if listToJsonString1 returns null, column 41 gets NULL; if it returns a string for an
        // empty list, that string is stored.
        final String _tmp = __taggedUsersEventTC.listToJsonString1(value.getTagged_users());
        if (_tmp == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp);
        }
        // to_users goes through StringTC.listToJsonString, as predecessors_events does below, so
        // the two columns share one string format.
        final String _tmp_1 = __stringTC.listToJsonString(value.getTo_users());
        if (_tmp_1 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_1);
        }
        // Photos use PhotosCalenderEventTC.listToJsonStringhistory, not HistoryTC. The readers
        // pair it with jsonStringToListhistory from the same converter.
        final String _tmp_2 = __photosCalenderEventTC.listToJsonStringhistory(value.getPhotos());
        if (_tmp_2 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_2);
        }
        final String _tmp_3 = __stringTC.listToJsonString(value.getPredecessors_events());
        if (_tmp_3 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_3);
        }
        // history fills the final placeholder, 45. Adding a column means extending the column
        // list, the placeholders and both bind methods together.
        final String _tmp_4 = __historyTC.listToJsonStringhistory(value.getHistory());
        if (_tmp_4 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_4);
        }
      }
    };
    // Binds only the id of the passed entity. handle, called from DeleteCalendarEventCallable,
    // runs this statement and returns the number of rows it matched.
    this.__deletionAdapterOfCalendarData = new EntityDeletionOrUpdateAdapter<CalendarData>(__db) {
      @Override
      public String createQuery() {
        // Matching is on id alone, so a CalendarData whose other fields are stale still deletes
        // the stored row. For example, an object with id "42" and an outdated title removes the
        // row whose id is "42".
        return "DELETE FROM `calendar_event_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarData value) {
        // A null id binds NULL. Because id = NULL is never true in SQL, nothing is deleted in that
        // case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Its bind writes the same 45 values in the same order as the insert adapter, then binds the
    // id again at position 46 for the WHERE clause. Any field change must be made in both bind
    // methods.
    this.__updateAdapterOfCalendarData = new EntityDeletionOrUpdateAdapter<CalendarData>(__db) {
      @Override
      public String createQuery() {
        // On a constraint violation, UPDATE OR ABORT stops this statement and undoes its change;
        // unlike the insert, it never replaces other rows. If no row has the given id, nothing
        // changes and no error is raised. The id appears both in SET and in WHERE with the same
        // value, so the key itself stays as it was.
        return "UPDATE OR ABORT `calendar_event_table` SET `id` = ?,`date` = ?,`start_date` = ?,`end_date` = ?,`calendar_option` = ?,`all_day_event` = ?,`start_time` = ?,`end_time` = ?,`client_id` = ?,`vendor_id` = ?,`address_option` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`title` = ?,`sub_title` = ?,`description` = ?,`jobs_latitude` = ?,`jobs_longitude` = ?,`vendors_latitude` = ?,`vendors_longitude` = ?,`calendar_options_color` = ?,`event_text_color` = ?,`type` = ?,`event_pre_fill_name` = ?,`status` = ?,`contract_status` = ?,`vendor_name` = ?,`est_station_count` = ?,`budget_station_count` = ?,`meas_station_count` = ?,`po_station_count` = ?,`pro_station_count` = ?,`wo_station_count` = ?,`problem_log_count` = ?,`sub_title2` = ?,`division_short_name` = ?,`job_city` = ?,`job_name` = ?,`event_data_size` = ?,`tagged_users` = ?,`to_users` = ?,`photos` = ?,`predecessors_events` = ?,`history` = ? WHERE `id` = ?";
      }

      // Positions 1 to 45 fill the SET list exactly as the insert binding does. Position 46 fills
      // the WHERE id.
      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd_date());
        }
        if (value.getCalendar_option() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCalendar_option());
        }
        if (value.getAll_day_event() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAll_day_event());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStart_time());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd_time());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClient_id());
        }
        if (value.getVendor_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVendor_id());
        }
        if (value.getAddress_option() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress_option());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocation());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        if (value.getSub_title() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSub_title());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        if (value.getJobs_latitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJobs_latitude());
        }
        if (value.getJobs_longitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJobs_longitude());
        }
        if (value.getVendors_latitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVendors_latitude());
        }
        if (value.getVendors_longitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVendors_longitude());
        }
        if (value.getCalendar_options_color() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCalendar_options_color());
        }
        if (value.getEvent_text_color() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEvent_text_color());
        }
        if (value.getType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getType());
        }
        if (value.getEvent_pre_fill_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEvent_pre_fill_name());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatus());
        }
        if (value.getContract_status() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getContract_status());
        }
        if (value.getVendor_name() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVendor_name());
        }
        // As in the insert binding, the count fields are bound as text values.
        if (value.getEst_station_count() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEst_station_count());
        }
        if (value.getBudget_station_count() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBudget_station_count());
        }
        if (value.getMeas_station_count() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMeas_station_count());
        }
        if (value.getPo_station_count() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPo_station_count());
        }
        if (value.getPro_station_count() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPro_station_count());
        }
        if (value.getWo_station_count() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWo_station_count());
        }
        if (value.getProblem_log_count() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getProblem_log_count());
        }
        if (value.getSub_title2() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSub_title2());
        }
        if (value.getDivision_short_name() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDivision_short_name());
        }
        if (value.getJob_city() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getJob_city());
        }
        if (value.getJob_name() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getJob_name());
        }
        if (value.getEvent_data_size() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEvent_data_size());
        }
        // The list columns reuse the same converter methods as the insert path, so an updated row
        // is stored in the same string formats the readers decode.
        final String _tmp = __taggedUsersEventTC.listToJsonString1(value.getTagged_users());
        if (_tmp == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp);
        }
        final String _tmp_1 = __stringTC.listToJsonString(value.getTo_users());
        if (_tmp_1 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_1);
        }
        final String _tmp_2 = __photosCalenderEventTC.listToJsonStringhistory(value.getPhotos());
        if (_tmp_2 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_2);
        }
        // predecessors_events shares StringTC with to_users, so both columns keep one string
        // format after an update too.
        final String _tmp_3 = __stringTC.listToJsonString(value.getPredecessors_events());
        if (_tmp_3 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_3);
        }
        // history at 45 is the last SET value; the WHERE id follows at 46.
        final String _tmp_4 = __historyTC.listToJsonStringhistory(value.getHistory());
        if (_tmp_4 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_4);
        }
        // The id is bound a second time, at 46, as the row selector. A null id matches no row, so
        // the update then changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getId());
        }
      }
    };
    // A shared statement for deleting by a bare id string. SharedSQLiteStatement hands out one
    // compiled statement at a time, and each use must be followed by release, as
    // DeleteSingleCalendarEventCallable does.
    this.__preparedStmtOfDeleteSingleCalendarEventsDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the row id, which the callable binds at index 1 as text, or as
        // NULL when it has no id.
        final String _query = "DELETE FROM calendar_event_table WHERE id = ?";
        return _query;
      }
    };
  }

  // Follows Kotlin's suspend calling convention, which is where the Continuation parameter and the
  // Object return type come from. CoroutinesRoom.execute runs the Callable on a Room executor and
  // resumes the caller with the Long row id it returns. Passing true marks the work as
  // transactional, so Room dispatches it on its transaction executor.
  @Override
  public Object insertToRoomDatabase(final CalendarData calendar_options,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // An explicit transaction wraps the single insert. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and the endTransaction in the finally block rolls
        // the change back.
        __db.beginTransaction();
        try {
          // Gives back, boxed as Long, the row id that SQLite reports for the written row.
          final Long _result = __insertionAdapterOfCalendarData.insertAndReturnId(calendar_options);
          // Must run before endTransaction. Without it, the insert would be rolled back even
          // though no exception occurred.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the whole table as a list sorted by id, descending. It emits again
  // each time Room sees calendar_event_table change, for example after any insert, update or
  // delete in this package. The list is never null; an empty table emits an empty list.
  @Override
  public Flow getCalendarEventsDetails() {
    final String _sql = "SELECT * FROM calendar_event_table ORDER BY id DESC";
    // The query object is acquired once, outside the Callable, and reused for every re-run of the
    // Flow. The 0 means it takes no bind arguments. It goes back to Room's pool only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is the set of tables that trigger a new emission, so only writes to
    // calendar_event_table cause a re-query. true makes each re-run happen inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"calendar_event_table"}, new Callable<List<CalendarData>>() {
      @Override
      public List<CalendarData> call() throws Exception {
        // All rows of one emission are read inside one transaction. The whole list is therefore
        // built from one database state and not from a mix of before and after some other write.
        __db.beginTransaction();
        try {
          // false tells Room not to copy the cursor before returning it, and null means no
          // cancellation signal is supplied. The cursor is closed in the inner finally, before the
          // transaction ends in the outer one.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up once per query, not once per row.
            // getColumnIndexOrThrow throws if a name is missing, so a table without any one of
            // these 45 columns fails here before any row is read.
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
            final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
            final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
            final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
            final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
            final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
            final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
            final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
            final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
            // Presized to the cursor's row count so that adding rows never has to grow the list.
            final List<CalendarData> _result = new ArrayList<CalendarData>(_cursor.getCount());
            // Each pass reads one row into a fresh CalendarData. The loop ends when moveToNext
            // returns false, so a query with zero rows skips it entirely.
            while (_cursor.moveToNext()) {
              final CalendarData _item;
              final String _tmpId;
              // Every scalar column follows the same pattern and checks isNull first. A NULL
              // column stays null in the entity; it is not turned into an empty string or a
              // default.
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
              // Coordinates come back as strings through getString; no conversion to numbers
              // happens on read either.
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
              // The count columns are read with getString to match the String fields. A column
              // holding an integer is returned by the cursor in its text form.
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
              // List columns are read as raw strings and handed to the converter even when the
              // column is NULL. The converter alone decides what a NULL column becomes in the
              // entity.
              final List<CalendarData.TaggedUser> _tmpTagged_users;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTaggedUsers);
              }
              // This must stay the inverse of listToJsonString1, which both bind methods use, or a
              // round trip through the table changes tagged_users.
              _tmpTagged_users = __taggedUsersEventTC.jsonStringToList1(_tmp);
              final List<String> _tmpTo_users;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfToUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfToUsers);
              }
              // This is the same StringTC method used for predecessors_events below, so both
              // columns decode one shared format.
              _tmpTo_users = __stringTC.jsonStringToList(_tmp_1);
              final List<PhotosEventModelItem> _tmpPhotos;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
              }
              _tmpPhotos = __photosCalenderEventTC.jsonStringToListhistory(_tmp_2);
              final List<String> _tmpPredecessors_events;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfPredecessorsEvents);
              }
              // predecessors_events decodes with the same StringTC method as to_users.
              _tmpPredecessors_events = __stringTC.jsonStringToList(_tmp_3);
              final List<CalendarData.History> _tmpHistory;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfHistory)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfHistory);
              }
              // HistoryTC rebuilds the history list. It is the last converted column read before
              // the entity is built.
              _tmpHistory = __historyTC.jsonStringToListhistory(_tmp_4);
              // The arguments are positional and mostly Strings, so a reordering still compiles
              // but puts values into the wrong fields. Their order must follow CalendarData's
              // constructor; here it matches the column order of the INSERT.
              _item = new CalendarData(_tmpId,_tmpDate,_tmpStart_date,_tmpEnd_date,_tmpCalendar_option,_tmpAll_day_event,_tmpStart_time,_tmpEnd_time,_tmpClient_id,_tmpVendor_id,_tmpAddress_option,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpTitle,_tmpSub_title,_tmpDescription,_tmpJobs_latitude,_tmpJobs_longitude,_tmpVendors_latitude,_tmpVendors_longitude,_tmpCalendar_options_color,_tmpEvent_text_color,_tmpType,_tmpEvent_pre_fill_name,_tmpStatus,_tmpContract_status,_tmpVendor_name,_tmpEst_station_count,_tmpBudget_station_count,_tmpMeas_station_count,_tmpPo_station_count,_tmpPro_station_count,_tmpWo_station_count,_tmpProblem_log_count,_tmpSub_title2,_tmpDivision_short_name,_tmpJob_city,_tmpJob_name,_tmpEvent_data_size,_tmpTagged_users,_tmpTo_users,_tmpPhotos,_tmpPredecessors_events,_tmpHistory);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so that endTransaction commits instead of
            // rolling back; nothing is written either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even if a converter throws while a row is being built, so a bad
            // stored string cannot leave it open.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query when this Callable is garbage collected, that is, once the Flow
      // no longer holds it. Until then, every emission reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getCalendarEventsDetails but for one id. It emits the matching event, or null when
  // no row matches, and emits again on every table change, so a collector receives null after that
  // row is deleted.
  @Override
  public Flow getSingleCalendarEventsDetails(final long id) {
    // The WHERE clause selects by id. ORDER BY id DESC only matters if several rows match, in
    // which case the first row after sorting is the one emitted.
    final String _sql = "SELECT * FROM calendar_event_table WHERE id = ? ORDER BY id DESC";
    // 1 reserves one bind slot; _argIndex starts at 1 because SQLite parameters count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is built, and every later re-query reuses it, so
    // watching a different id needs a new call.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"calendar_event_table"}, new Callable<CalendarData>() {
      @Override
      public CalendarData call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the same query call as in the list reader; the bound id travels inside
          // _statement.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The index lookups run even when no row matches, so a missing column throws before
            // the null result can be chosen.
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
            final int _cursorIndexOfSubTitle2 = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title2");
            final int _cursorIndexOfDivisionShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_short_name");
            final int _cursorIndexOfJobCity = CursorUtil.getColumnIndexOrThrow(_cursor, "job_city");
            final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
            final int _cursorIndexOfEventDataSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data_size");
            final int _cursorIndexOfTaggedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "tagged_users");
            final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "to_users");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfPredecessorsEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "predecessors_events");
            final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
            final CalendarData _result;
            // Only the first row is read. If the cursor is empty, _result is set to null below,
            // and that null is what the Flow emits.
            if (_cursor.moveToFirst()) {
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
              // Converters are applied exactly as in the list reader, so an event decoded alone
              // and the same event decoded in the full list come out identical.
              final List<CalendarData.TaggedUser> _tmpTagged_users;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTaggedUsers)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTaggedUsers);
              }
              _tmpTagged_users = __taggedUsersEventTC.jsonStringToList1(_tmp);
              final List<String> _tmpTo_users;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfToUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfToUsers);
              }
              _tmpTo_users = __stringTC.jsonStringToList(_tmp_1);
              final List<PhotosEventModelItem> _tmpPhotos;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPhotos);
              }
              // photos decode through PhotosCalenderEventTC, mirroring the listToJsonStringhistory
              // call in the bind methods.
              _tmpPhotos = __photosCalenderEventTC.jsonStringToListhistory(_tmp_2);
              final List<String> _tmpPredecessors_events;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPredecessorsEvents)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfPredecessorsEvents);
              }
              _tmpPredecessors_events = __stringTC.jsonStringToList(_tmp_3);
              final List<CalendarData.History> _tmpHistory;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfHistory)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfHistory);
              }
              _tmpHistory = __historyTC.jsonStringToListhistory(_tmp_4);
              // This is the same positional constructor call as in the list reader; both must
              // change together with CalendarData.
              _result = new CalendarData(_tmpId,_tmpDate,_tmpStart_date,_tmpEnd_date,_tmpCalendar_option,_tmpAll_day_event,_tmpStart_time,_tmpEnd_time,_tmpClient_id,_tmpVendor_id,_tmpAddress_option,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpTitle,_tmpSub_title,_tmpDescription,_tmpJobs_latitude,_tmpJobs_longitude,_tmpVendors_latitude,_tmpVendors_longitude,_tmpCalendar_options_color,_tmpEvent_text_color,_tmpType,_tmpEvent_pre_fill_name,_tmpStatus,_tmpContract_status,_tmpVendor_name,_tmpEst_station_count,_tmpBudget_station_count,_tmpMeas_station_count,_tmpPo_station_count,_tmpPro_station_count,_tmpWo_station_count,_tmpProblem_log_count,_tmpSub_title2,_tmpDivision_short_name,_tmpJob_city,_tmpJob_name,_tmpEvent_data_size,_tmpTagged_users,_tmpTo_users,_tmpPhotos,_tmpPredecessors_events,_tmpHistory);
            } else {
              // When no row has this id, null is emitted instead of an exception being thrown.
              _result = null;
            }
            __db.setTransactionSuccessful();
            // The returned value may be null; the Callable<CalendarData> type allows it, and
            // collectors must handle it.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction only after the inner finally has already closed the cursor.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query in the same way as the list Flow, tied to garbage collection
        // of this Callable.
        _statement.release();
      }
    });
  }

  // Returns an empty list because the four converters are created directly as fields of this
  // class, so nothing has to be supplied for them when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
