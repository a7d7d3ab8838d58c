/*
 * Stores task records of type WorkTaskItem in the SQLite table work_center_table through Room,
 * keeping each of 42 String properties in a column at the same position in every statement. The
 * constructor builds three entity adapters (insert-or-replace, delete by id, update by id) and two
 * shared statements (delete by numeric id, delete all). The write methods run these through
 * CoroutinesRoom.execute, which suspends the caller, and wrap each one in an explicit
 * begin/commit/end transaction. The two read methods return Flows that run a SELECT on
 * work_center_table again whenever Room sees that table change, and decode each row column by
 * column into a new WorkTaskItem. Every operation goes through the one RoomDatabase passed to the
 * constructor.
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

import com.torrimex.smartpm.models.sub_models.WorkTaskItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements WorkTaskDao with one prepared adapter or shared statement per write operation. Each
 * is created once in the constructor and reused on every call, so the SQL text is compiled when
 * first acquired and then shared rather than built per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkTaskDao_Impl implements WorkTaskDao {
  // The database that every adapter, shared statement and query here runs against. Each operation
  // below brackets its work with this object's beginTransaction and endTransaction, so a failure
  // rolls back only that operation.
  private final RoomDatabase __db;

  // Writes a whole WorkTaskItem with INSERT OR REPLACE. Only insertToRoomDatabase uses it.
  private final EntityInsertionAdapter<WorkTaskItem> __insertionAdapterOfWorkTaskItem;

  // Deletes the row whose id equals the passed item's id. No other property of the item is read.
  // Only deleteAllWorkTaskDetails uses it.
  private final EntityDeletionOrUpdateAdapter<WorkTaskItem> __deletionAdapterOfWorkTaskItem;

  // Rewrites all 42 columns of the row matched by the item's id. Only updateWorkTaskDetails uses
  // it.
  private final EntityDeletionOrUpdateAdapter<WorkTaskItem> __updateAdapterOfWorkTaskItem;

  // DELETE with a single placeholder that is bound per call with a long. It is acquired and
  // released inside deleteSingleWorkTaskDetails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleWorkTaskDetails;

  // Statement with no placeholders that empties work_center_table. Only deleteAllWorkTasks uses
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkTasks;

  // Only builds the five helpers. No SQL runs here: each statement is compiled the first time it
  // is acquired, and all five capture the same __db.
  public WorkTaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binding and SQL for inserts. The adapter compiles createQuery once, then calls bind for each
    // item before executing the statement.
    this.__insertionAdapterOfWorkTaskItem = new EntityInsertionAdapter<WorkTaskItem>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final WorkTaskItem value) {
        // Placeholder positions 1 to 42 match the column list in createQuery one for one. Moving a
        // column in one place without the other would store values in the wrong columns. Each null
        // property goes through bindNull, so a missing value is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAddress_option() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress_option());
        }
        if (value.getAll_day_event() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAll_day_event());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAmount());
        }
        if (value.getAssigned_to() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssigned_to());
        }
        if (value.getAssigned_user_fullname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssigned_user_fullname());
        }
        if (value.getCalendar_option() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCalendar_option());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory_id());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClient_id());
        }
        if (value.getClose_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClose_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_by());
        }
        if (value.getCreated_user_fullname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreated_user_fullname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnd_date());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnd_time());
        }
        if (value.getFirst_notification() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFirst_notification());
        }
        if (value.getGroup_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGroup_id());
        }
        // The is_deleted column is read from is_deleted() rather than a get-prefixed accessor, and
        // sits at position 19 in both the insert and the update binding.
        if (value.is_deleted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.is_deleted());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLabel());
        }
        if (value.getLabel_color() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLabel_color());
        }
        if (value.getLabel_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabel_name());
        }
        // Latitude, and longitude at position 26, are bound as strings like every other property.
        // This class does no numeric conversion.
        if (value.getLatitude() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLatitude());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLevel());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocation());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getName());
        }
        if (value.getProject_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProject_id());
        }
        if (value.getProject_short_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getProject_short_name());
        }
        if (value.getResource_type() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getResource_type());
        }
        if (value.getResource_user_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getResource_user_id());
        }
        if (value.getResource_vendor_id() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getResource_vendor_id());
        }
        if (value.getSecond_notification() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSecond_notification());
        }
        if (value.getShort_name() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShort_name());
        }
        // Dates and times (start_date 35, start_time 36, end_date 15, end_time 16) are bound as
        // plain strings. Any format they have is whatever the item holds.
        if (value.getStart_date() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStart_date());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getStart_time());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStatus());
        }
        if (value.getStatus_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStatus_name());
        }
        if (value.getTask_level_color() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTask_level_color());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUpdated_at());
        }
        if (value.getVendor_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getVendor_id());
        }
        // Position 42 is the last placeholder, and the VALUES list has exactly 42 question marks.
        // Adding a column means adding a column name, a placeholder and a bind together.
        if (value.getYear() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getYear());
        }
      }

      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, if the new row breaks a uniqueness constraint, SQLite deletes
        // the conflicting row and inserts this one. Inserting an item that clashes with an
        // existing key therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `work_center_table` (`id`,`address_option`,`all_day_event`,`amount`,`assigned_to`,`assigned_user_fullname`,`calendar_option`,`category_id`,`client_id`,`close_at`,`created_at`,`created_by`,`created_user_fullname`,`description`,`end_date`,`end_time`,`first_notification`,`group_id`,`is_deleted`,`label`,`label_color`,`label_name`,`latitude`,`level`,`location`,`longitude`,`name`,`project_id`,`project_short_name`,`resource_type`,`resource_user_id`,`resource_vendor_id`,`second_notification`,`short_name`,`start_date`,`start_time`,`status`,`status_name`,`task_level_color`,`updated_at`,`vendor_id`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding and SQL for deleting one entity. Only position 1 is bound, so every property except
    // the id is ignored.
    this.__deletionAdapterOfWorkTaskItem = new EntityDeletionOrUpdateAdapter<WorkTaskItem>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final WorkTaskItem value) {
        // A null id binds NULL. In SQL, `id` = NULL matches no row, so deleting an item without an
        // id removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // Matches on the id column alone. If several rows shared one id, all of them would be
        // removed.
        return "DELETE FROM `work_center_table` WHERE `id` = ?";
      }
    };
    // Binding and SQL for updates. There are 43 values: the 42 SET columns in the same order as
    // the insert, then the id again for the WHERE clause.
    this.__updateAdapterOfWorkTaskItem = new EntityDeletionOrUpdateAdapter<WorkTaskItem>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final WorkTaskItem value) {
        // Position 1 sets id to the item's own id, which is also the WHERE value at position 43,
        // so the row's id stays the same. For example, an item with id "12" rewrites only the row
        // whose id is "12".
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAddress_option() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress_option());
        }
        if (value.getAll_day_event() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAll_day_event());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAmount());
        }
        if (value.getAssigned_to() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssigned_to());
        }
        if (value.getAssigned_user_fullname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssigned_user_fullname());
        }
        if (value.getCalendar_option() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCalendar_option());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory_id());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClient_id());
        }
        if (value.getClose_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClose_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_by());
        }
        if (value.getCreated_user_fullname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreated_user_fullname());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnd_date());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnd_time());
        }
        if (value.getFirst_notification() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFirst_notification());
        }
        if (value.getGroup_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGroup_id());
        }
        // Same accessor and position as the insert binding. Keeping both blocks in step avoids the
        // insert and update paths writing different columns.
        if (value.is_deleted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.is_deleted());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLabel());
        }
        if (value.getLabel_color() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLabel_color());
        }
        if (value.getLabel_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabel_name());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLatitude());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLevel());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocation());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getName());
        }
        if (value.getProject_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProject_id());
        }
        if (value.getProject_short_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getProject_short_name());
        }
        if (value.getResource_type() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getResource_type());
        }
        if (value.getResource_user_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getResource_user_id());
        }
        if (value.getResource_vendor_id() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getResource_vendor_id());
        }
        if (value.getSecond_notification() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSecond_notification());
        }
        if (value.getShort_name() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShort_name());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStart_date());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getStart_time());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStatus());
        }
        if (value.getStatus_name() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStatus_name());
        }
        if (value.getTask_level_color() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTask_level_color());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getUpdated_at());
        }
        if (value.getVendor_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getVendor_id());
        }
        if (value.getYear() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getYear());
        }
        // Position 43 fills the WHERE placeholder. With a null id it binds NULL, which matches no
        // row, so the update changes nothing and reports no error.
        if (value.getId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement with an exception. The
        // calling method then skips setTransactionSuccessful, so the transaction rolls back. A
        // missing row is not a violation: zero rows simply change.
        return "UPDATE OR ABORT `work_center_table` SET `id` = ?,`address_option` = ?,`all_day_event` = ?,`amount` = ?,`assigned_to` = ?,`assigned_user_fullname` = ?,`calendar_option` = ?,`category_id` = ?,`client_id` = ?,`close_at` = ?,`created_at` = ?,`created_by` = ?,`created_user_fullname` = ?,`description` = ?,`end_date` = ?,`end_time` = ?,`first_notification` = ?,`group_id` = ?,`is_deleted` = ?,`label` = ?,`label_color` = ?,`label_name` = ?,`latitude` = ?,`level` = ?,`location` = ?,`longitude` = ?,`name` = ?,`project_id` = ?,`project_short_name` = ?,`resource_type` = ?,`resource_user_id` = ?,`resource_vendor_id` = ?,`second_notification` = ?,`short_name` = ?,`start_date` = ?,`start_time` = ?,`status` = ?,`status_name` = ?,`task_level_color` = ?,`updated_at` = ?,`vendor_id` = ?,`year` = ? WHERE `id` = ?";
      }
    };
    // Deletes by the id column using a long bound at call time, so callers need only the id rather
    // than a whole entity.
    this.__preparedStmtOfDeleteSingleWorkTaskDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder is bound by deleteSingleWorkTaskDetails as a long.
        final String _query = "DELETE FROM work_center_table WHERE id = ?";
        return _query;
      }
    };
    // Removes every row of work_center_table in one statement.
    this.__preparedStmtOfDeleteAllWorkTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so it deletes every row regardless of content.
        final String _query = "DELETE FROM work_center_table";
        return _query;
      }
    };
  }

  // Suspends the caller while Room runs the callable in a transaction (the true argument), then
  // resumes with the value that the insertion adapter returns.
  @Override
  public Object insertToRoomDatabase(final WorkTaskItem addWorkTaskItem,
      final Continuation<? super Long> $completion) {
    // CoroutinesRoom.execute moves the work off the caller's thread unless it is already inside a
    // Room transaction. The Callable body is the whole unit of work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // An explicit transaction surrounds the insert. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          // The returned Long is the row id SQLite reports for the insert, not the String id held
          // by the item.
          final Long _result = __insertionAdapterOfWorkTaskItem.insertAndReturnId(addWorkTaskItem);
          // Marks the transaction for commit. Only the endTransaction call in finally actually
          // commits.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure. Without the success mark set above, it rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes only the single row whose id equals addWorkTaskItem's id, through the deletion
  // adapter. To empty the table, deleteAllWorkTasks is the method that does it.
  @Override
  public Object deleteAllWorkTaskDetails(final WorkTaskItem addWorkTaskItem,
      final Continuation<? super Unit> $completion) {
    // Runs in a Room transaction off the caller's thread and completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is dropped here. A missing row causes
          // no error, and the caller gets Unit either way.
          __deletionAdapterOfWorkTaskItem.handle(addWorkTaskItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Rolls back if handle threw, because the success mark was never set.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces every column of the row whose id matches addWorkTaskItem's id with the item's current
  // values.
  @Override
  public Object updateWorkTaskDetails(final WorkTaskItem addWorkTaskItem,
      final Continuation<? super Unit> $completion) {
    // Same dispatch as the other writes: suspends the caller and runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Zero matched rows passes silently: the row count from handle is dropped and Unit is
          // returned.
          __updateAdapterOfWorkTaskItem.handle(addWorkTaskItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // A constraint failure from UPDATE OR ABORT reaches here without the success mark, so
          // the update is undone.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Takes an int id, which is widened to long when bound. Deleting an id that no row has changes
  // nothing.
  @Override
  public Object deleteSingleWorkTaskDetails(final int id,
      final Continuation<? super Unit> $completion) {
    // Suspends the caller and runs the callable in a transaction, completing with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a new one if another call is holding
        // it. That is why it must be released in the outer finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleWorkTaskDetails.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction starts. It only fills the placeholder and touches
        // no data.
        _stmt.bindLong(_argIndex, id);
        try {
          // The transaction sits inside the acquire/release try, so the statement is released even
          // if beginTransaction or the delete throws.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows, zero or more. That number
            // is not passed back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot so the next call can reuse it. Skipping this
          // would leave later calls compiling their own copies.
          __preparedStmtOfDeleteSingleWorkTaskDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties work_center_table in a suspending, transactional call that completes with Unit.
  @Override
  public Object deleteAllWorkTasks(final Continuation<? super Unit> $completion) {
    // Suspends the caller and runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the acquired statement runs exactly as compiled.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkTasks.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row. Flows from getWorkTaskDetails then run again and emit an empty
            // list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Rolls back if the delete threw, leaving the table as it was.
            __db.endTransaction();
          }
        } finally {
          // Released after endTransaction, on every path, so the shared statement is free for the
          // next call.
          __preparedStmtOfDeleteAllWorkTasks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow: nothing runs until it is collected. The callable then runs once, and
  // again after each change Room detects to work_center_table, emitting a newly built list each
  // time.
  @Override
  public Flow<List<WorkTaskItem>> getWorkTaskDetails() {
    // Rows come newest-id-first by SQLite ordering of the id values. If ids are stored as text,
    // the comparison is character by character, so "9" sorts before "10".
    final String _sql = "SELECT * FROM work_center_table ORDER BY id DESC";
    // Takes a pooled query with zero arguments. The Flow's callable holds it for the callable's
    // whole life and returns it only in finalize below, because each run reuses the same
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The first true runs each read in a transaction. The table array limits which changes trigger
    // a new run, so writes to other tables never refresh this list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"work_center_table"}, new Callable<List<WorkTaskItem>>() {
      @Override
      public List<WorkTaskItem> call() throws Exception {
        // The read runs inside a transaction so that all rows come from one consistent state. The
        // success mark before return lets endTransaction commit this transaction, which only
        // reads.
        __db.beginTransaction();
        try {
          // The false flag leaves the cursor as returned instead of copying it, and the null means
          // there is no cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name on each run rather than assumed from SELECT
            // *. getColumnIndexOrThrow throws if a column is missing, which would end the Flow
            // with that exception.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
            final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
            final int _cursorIndexOfAssignedUserFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_user_fullname");
            final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "close_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
            final int _cursorIndexOfCreatedUserFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_fullname");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfFirstNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "first_notification");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
            final int _cursorIndexOfProjectShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_short_name");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfResourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_user_id");
            final int _cursorIndexOfResourceVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_vendor_id");
            final int _cursorIndexOfSecondNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "second_notification");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "status_name");
            final int _cursorIndexOfTaskLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "task_level_color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            // Capacity is set to the row count up front. An empty table yields an empty list,
            // never null.
            final List<WorkTaskItem> _result = new ArrayList<WorkTaskItem>(_cursor.getCount());
            // The cursor starts before the first row, so each pass reads exactly one row, and list
            // order follows the ORDER BY.
            while (_cursor.moveToNext()) {
              final WorkTaskItem _item;
              final String _tmpId;
              // Every column is checked with isNull before getString, so SQL NULL reaches the item
              // as a null field.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAddress_option;
              if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                _tmpAddress_option = null;
              } else {
                _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
              }
              final String _tmpAll_day_event;
              if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                _tmpAll_day_event = null;
              } else {
                _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
              }
              final String _tmpAmount;
              if (_cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
              }
              final String _tmpAssigned_to;
              if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
                _tmpAssigned_to = null;
              } else {
                _tmpAssigned_to = _cursor.getString(_cursorIndexOfAssignedTo);
              }
              final String _tmpAssigned_user_fullname;
              if (_cursor.isNull(_cursorIndexOfAssignedUserFullname)) {
                _tmpAssigned_user_fullname = null;
              } else {
                _tmpAssigned_user_fullname = _cursor.getString(_cursorIndexOfAssignedUserFullname);
              }
              final String _tmpCalendar_option;
              if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                _tmpCalendar_option = null;
              } else {
                _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
              }
              final String _tmpCategory_id;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategory_id = null;
              } else {
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpClient_id;
              if (_cursor.isNull(_cursorIndexOfClientId)) {
                _tmpClient_id = null;
              } else {
                _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
              }
              final String _tmpClose_at;
              if (_cursor.isNull(_cursorIndexOfCloseAt)) {
                _tmpClose_at = null;
              } else {
                _tmpClose_at = _cursor.getString(_cursorIndexOfCloseAt);
              }
              final String _tmpCreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpCreated_by;
              if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreated_by = null;
              } else {
                _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
              }
              final String _tmpCreated_user_fullname;
              if (_cursor.isNull(_cursorIndexOfCreatedUserFullname)) {
                _tmpCreated_user_fullname = null;
              } else {
                _tmpCreated_user_fullname = _cursor.getString(_cursorIndexOfCreatedUserFullname);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpEnd_date;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEnd_date = null;
              } else {
                _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpEnd_time;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEnd_time = null;
              } else {
                _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
              }
              final String _tmpFirst_notification;
              if (_cursor.isNull(_cursorIndexOfFirstNotification)) {
                _tmpFirst_notification = null;
              } else {
                _tmpFirst_notification = _cursor.getString(_cursorIndexOfFirstNotification);
              }
              final String _tmpGroup_id;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroup_id = null;
              } else {
                _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
              }
              // is_deleted is read as a String like the rest. No boolean conversion happens here.
              final String _tmpIs_deleted;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmpIs_deleted = null;
              } else {
                _tmpIs_deleted = _cursor.getString(_cursorIndexOfIsDeleted);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final String _tmpLabel_color;
              if (_cursor.isNull(_cursorIndexOfLabelColor)) {
                _tmpLabel_color = null;
              } else {
                _tmpLabel_color = _cursor.getString(_cursorIndexOfLabelColor);
              }
              final String _tmpLabel_name;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabel_name = null;
              } else {
                _tmpLabel_name = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              final String _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
              }
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpProject_id;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProject_id = null;
              } else {
                _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
              }
              final String _tmpProject_short_name;
              if (_cursor.isNull(_cursorIndexOfProjectShortName)) {
                _tmpProject_short_name = null;
              } else {
                _tmpProject_short_name = _cursor.getString(_cursorIndexOfProjectShortName);
              }
              final String _tmpResource_type;
              if (_cursor.isNull(_cursorIndexOfResourceType)) {
                _tmpResource_type = null;
              } else {
                _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
              }
              final String _tmpResource_user_id;
              if (_cursor.isNull(_cursorIndexOfResourceUserId)) {
                _tmpResource_user_id = null;
              } else {
                _tmpResource_user_id = _cursor.getString(_cursorIndexOfResourceUserId);
              }
              final String _tmpResource_vendor_id;
              if (_cursor.isNull(_cursorIndexOfResourceVendorId)) {
                _tmpResource_vendor_id = null;
              } else {
                _tmpResource_vendor_id = _cursor.getString(_cursorIndexOfResourceVendorId);
              }
              final String _tmpSecond_notification;
              if (_cursor.isNull(_cursorIndexOfSecondNotification)) {
                _tmpSecond_notification = null;
              } else {
                _tmpSecond_notification = _cursor.getString(_cursorIndexOfSecondNotification);
              }
              final String _tmpShort_name;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShort_name = null;
              } else {
                _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
              }
              final String _tmpStart_date;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStart_date = null;
              } else {
                _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpStart_time;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStart_time = null;
              } else {
                _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpStatus_name;
              if (_cursor.isNull(_cursorIndexOfStatusName)) {
                _tmpStatus_name = null;
              } else {
                _tmpStatus_name = _cursor.getString(_cursorIndexOfStatusName);
              }
              final String _tmpTask_level_color;
              if (_cursor.isNull(_cursorIndexOfTaskLevelColor)) {
                _tmpTask_level_color = null;
              } else {
                _tmpTask_level_color = _cursor.getString(_cursorIndexOfTaskLevelColor);
              }
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpVendor_id;
              if (_cursor.isNull(_cursorIndexOfVendorId)) {
                _tmpVendor_id = null;
              } else {
                _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
              }
              final String _tmpYear;
              if (_cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
              }
              // Constructor arguments follow the same 42-column order as the insert binding.
              // Swapping two here would swap those values on every read.
              _item = new WorkTaskItem(_tmpId,_tmpAddress_option,_tmpAll_day_event,_tmpAmount,_tmpAssigned_to,_tmpAssigned_user_fullname,_tmpCalendar_option,_tmpCategory_id,_tmpClient_id,_tmpClose_at,_tmpCreated_at,_tmpCreated_by,_tmpCreated_user_fullname,_tmpDescription,_tmpEnd_date,_tmpEnd_time,_tmpFirst_notification,_tmpGroup_id,_tmpIs_deleted,_tmpLabel,_tmpLabel_color,_tmpLabel_name,_tmpLatitude,_tmpLevel,_tmpLocation,_tmpLongitude,_tmpName,_tmpProject_id,_tmpProject_short_name,_tmpResource_type,_tmpResource_user_id,_tmpResource_vendor_id,_tmpSecond_notification,_tmpShort_name,_tmpStart_date,_tmpStart_time,_tmpStatus,_tmpStatus_name,_tmpTask_level_color,_tmpUpdated_at,_tmpVendor_id,_tmpYear);
              _result.add(_item);
            }
            // Marks the read transaction as successful before the cursor and the transaction are
            // closed in the finally blocks.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before endTransaction in the outer finally, including when a
            // column lookup throws.
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path. A thrown exception skips the success mark and ends
          // it as a rollback.
          __db.endTransaction();
        }
      }

      // Returns the pooled query once the callable is garbage-collected. The Flow may run the
      // statement again at any time until then, so releasing it earlier could hand a statement
      // still in use back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose id matches, or null when none does. It emits again after every change to
  // work_center_table, including changes to other rows.
  @Override
  public Flow<WorkTaskItem> getSingleWorkTaskDetails(final long id) {
    // If more than one row matched, only the first one returned is read below.
    final String _sql = "SELECT * FROM work_center_table WHERE id = ? ORDER BY id DESC";
    // The pooled query has room for one argument, filled in just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is created, so every later run queries the same id.
    // Watching a different id needs a new Flow.
    _statement.bindLong(_argIndex, id);
    // Same setup as getWorkTaskDetails: each run is transactional and is triggered by changes to
    // work_center_table only.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"work_center_table"}, new Callable<WorkTaskItem>() {
      @Override
      public WorkTaskItem call() throws Exception {
        // A transaction keeps the single-row read consistent with concurrent writes and is
        // committed by the success mark below.
        __db.beginTransaction();
        try {
          // The cursor is returned uncopied, with no cancellation signal, exactly as in the list
          // query.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Lookups by column name throw if the table lacks any of the 42 columns, failing this
            // run.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAddressOption = CursorUtil.getColumnIndexOrThrow(_cursor, "address_option");
            final int _cursorIndexOfAllDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day_event");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfAssignedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to");
            final int _cursorIndexOfAssignedUserFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_user_fullname");
            final int _cursorIndexOfCalendarOption = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_option");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfCloseAt = CursorUtil.getColumnIndexOrThrow(_cursor, "close_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
            final int _cursorIndexOfCreatedUserFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_fullname");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfFirstNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "first_notification");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfLabelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
            final int _cursorIndexOfProjectShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_short_name");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
            final int _cursorIndexOfResourceUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_user_id");
            final int _cursorIndexOfResourceVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_vendor_id");
            final int _cursorIndexOfSecondNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "second_notification");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "status_name");
            final int _cursorIndexOfTaskLevelColor = CursorUtil.getColumnIndexOrThrow(_cursor, "task_level_color");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_id");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            // Assigned in exactly one branch below: either a decoded item or null.
            final WorkTaskItem _result;
            // moveToFirst returns false on an empty result, which takes the else branch and yields
            // null. Otherwise only the first row is decoded and any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              // NULL columns become null fields, matching the list query's decoding for each
              // column.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAddress_option;
              if (_cursor.isNull(_cursorIndexOfAddressOption)) {
                _tmpAddress_option = null;
              } else {
                _tmpAddress_option = _cursor.getString(_cursorIndexOfAddressOption);
              }
              final String _tmpAll_day_event;
              if (_cursor.isNull(_cursorIndexOfAllDayEvent)) {
                _tmpAll_day_event = null;
              } else {
                _tmpAll_day_event = _cursor.getString(_cursorIndexOfAllDayEvent);
              }
              final String _tmpAmount;
              if (_cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
              }
              final String _tmpAssigned_to;
              if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
                _tmpAssigned_to = null;
              } else {
                _tmpAssigned_to = _cursor.getString(_cursorIndexOfAssignedTo);
              }
              final String _tmpAssigned_user_fullname;
              if (_cursor.isNull(_cursorIndexOfAssignedUserFullname)) {
                _tmpAssigned_user_fullname = null;
              } else {
                _tmpAssigned_user_fullname = _cursor.getString(_cursorIndexOfAssignedUserFullname);
              }
              final String _tmpCalendar_option;
              if (_cursor.isNull(_cursorIndexOfCalendarOption)) {
                _tmpCalendar_option = null;
              } else {
                _tmpCalendar_option = _cursor.getString(_cursorIndexOfCalendarOption);
              }
              final String _tmpCategory_id;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategory_id = null;
              } else {
                _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final String _tmpClient_id;
              if (_cursor.isNull(_cursorIndexOfClientId)) {
                _tmpClient_id = null;
              } else {
                _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
              }
              final String _tmpClose_at;
              if (_cursor.isNull(_cursorIndexOfCloseAt)) {
                _tmpClose_at = null;
              } else {
                _tmpClose_at = _cursor.getString(_cursorIndexOfCloseAt);
              }
              final String _tmpCreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpCreated_by;
              if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreated_by = null;
              } else {
                _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
              }
              final String _tmpCreated_user_fullname;
              if (_cursor.isNull(_cursorIndexOfCreatedUserFullname)) {
                _tmpCreated_user_fullname = null;
              } else {
                _tmpCreated_user_fullname = _cursor.getString(_cursorIndexOfCreatedUserFullname);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpEnd_date;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEnd_date = null;
              } else {
                _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
              }
              final String _tmpEnd_time;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEnd_time = null;
              } else {
                _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
              }
              final String _tmpFirst_notification;
              if (_cursor.isNull(_cursorIndexOfFirstNotification)) {
                _tmpFirst_notification = null;
              } else {
                _tmpFirst_notification = _cursor.getString(_cursorIndexOfFirstNotification);
              }
              final String _tmpGroup_id;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroup_id = null;
              } else {
                _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
              }
              final String _tmpIs_deleted;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmpIs_deleted = null;
              } else {
                _tmpIs_deleted = _cursor.getString(_cursorIndexOfIsDeleted);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final String _tmpLabel_color;
              if (_cursor.isNull(_cursorIndexOfLabelColor)) {
                _tmpLabel_color = null;
              } else {
                _tmpLabel_color = _cursor.getString(_cursorIndexOfLabelColor);
              }
              final String _tmpLabel_name;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabel_name = null;
              } else {
                _tmpLabel_name = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              }
              final String _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
              }
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final String _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpProject_id;
              if (_cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProject_id = null;
              } else {
                _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
              }
              final String _tmpProject_short_name;
              if (_cursor.isNull(_cursorIndexOfProjectShortName)) {
                _tmpProject_short_name = null;
              } else {
                _tmpProject_short_name = _cursor.getString(_cursorIndexOfProjectShortName);
              }
              final String _tmpResource_type;
              if (_cursor.isNull(_cursorIndexOfResourceType)) {
                _tmpResource_type = null;
              } else {
                _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
              }
              final String _tmpResource_user_id;
              if (_cursor.isNull(_cursorIndexOfResourceUserId)) {
                _tmpResource_user_id = null;
              } else {
                _tmpResource_user_id = _cursor.getString(_cursorIndexOfResourceUserId);
              }
              final String _tmpResource_vendor_id;
              if (_cursor.isNull(_cursorIndexOfResourceVendorId)) {
                _tmpResource_vendor_id = null;
              } else {
                _tmpResource_vendor_id = _cursor.getString(_cursorIndexOfResourceVendorId);
              }
              final String _tmpSecond_notification;
              if (_cursor.isNull(_cursorIndexOfSecondNotification)) {
                _tmpSecond_notification = null;
              } else {
                _tmpSecond_notification = _cursor.getString(_cursorIndexOfSecondNotification);
              }
              final String _tmpShort_name;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShort_name = null;
              } else {
                _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
              }
              final String _tmpStart_date;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStart_date = null;
              } else {
                _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
              }
              final String _tmpStart_time;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStart_time = null;
              } else {
                _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpStatus_name;
              if (_cursor.isNull(_cursorIndexOfStatusName)) {
                _tmpStatus_name = null;
              } else {
                _tmpStatus_name = _cursor.getString(_cursorIndexOfStatusName);
              }
              final String _tmpTask_level_color;
              if (_cursor.isNull(_cursorIndexOfTaskLevelColor)) {
                _tmpTask_level_color = null;
              } else {
                _tmpTask_level_color = _cursor.getString(_cursorIndexOfTaskLevelColor);
              }
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpVendor_id;
              if (_cursor.isNull(_cursorIndexOfVendorId)) {
                _tmpVendor_id = null;
              } else {
                _tmpVendor_id = _cursor.getString(_cursorIndexOfVendorId);
              }
              final String _tmpYear;
              if (_cursor.isNull(_cursorIndexOfYear)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
              }
              // Same 42-argument order as the list query and the insert binding. Changing the
              // item's constructor means updating all three.
              _result = new WorkTaskItem(_tmpId,_tmpAddress_option,_tmpAll_day_event,_tmpAmount,_tmpAssigned_to,_tmpAssigned_user_fullname,_tmpCalendar_option,_tmpCategory_id,_tmpClient_id,_tmpClose_at,_tmpCreated_at,_tmpCreated_by,_tmpCreated_user_fullname,_tmpDescription,_tmpEnd_date,_tmpEnd_time,_tmpFirst_notification,_tmpGroup_id,_tmpIs_deleted,_tmpLabel,_tmpLabel_color,_tmpLabel_name,_tmpLatitude,_tmpLevel,_tmpLocation,_tmpLongitude,_tmpName,_tmpProject_id,_tmpProject_short_name,_tmpResource_type,_tmpResource_user_id,_tmpResource_vendor_id,_tmpSecond_notification,_tmpShort_name,_tmpStart_date,_tmpStart_time,_tmpStatus,_tmpStatus_name,_tmpTask_level_color,_tmpUpdated_at,_tmpVendor_id,_tmpYear);
            } else {
              // No matching row, for example after that id was deleted, so the Flow emits null.
              _result = null;
            }
            // Success is marked for both branches, so an empty result also commits normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed on every path before the outer finally ends the transaction.
            _cursor.close();
          }
        } finally {
          // Ends the transaction whether or not a row was found or an exception was thrown.
          __db.endTransaction();
        }
      }

      // Releases the pooled single-argument query only when the callable is collected, since every
      // run until then uses the id bound at creation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column here is bound and read as a String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
