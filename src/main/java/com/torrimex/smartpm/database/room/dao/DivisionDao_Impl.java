/*
 * Stores, changes and watches DivisionId records in the SQLite table divisions_table through Room.
 * The constructor builds four reusable statement holders on one RoomDatabase: an insert-or-replace
 * writer, a delete by id, a full-row update keyed by id, and a shared raw delete by id. The write
 * methods pass a Callable to CoroutinesRoom.execute, which runs it away from the caller and
 * finishes through the given Continuation. The two read methods return Flows that run their query
 * again whenever Room reports a write to divisions_table. Every write and read runs between
 * beginTransaction, setTransactionSuccessful and endTransaction on the shared database.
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

import com.torrimex.smartpm.models.sub_models.DivisionId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DivisionDao_Impl implements DivisionDao {
  // Database handle shared by every adapter and method below. Each adapter compiles its statement
  // against this database, so all work here goes through one connection pool and one invalidation
  // tracker.
  private final RoomDatabase __db;

  // Writes all 16 columns of a DivisionId. Because its SQL uses INSERT OR REPLACE, a row that
  // clashes with an existing key replaces that row instead of failing.
  private final EntityInsertionAdapter<DivisionId> __insertionAdapterOfDivisionId;

  // Deletes by the `id` column alone. Only getId() is bound, so the other fields of the passed
  // object have no effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<DivisionId> __deletionAdapterOfDivisionId;

  // Rewrites every column of the row whose `id` matches. It binds 17 parameters: the 16 SET
  // values, then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<DivisionId> __updateAdapterOfDivisionId;

  // One compiled DELETE statement reused across calls. Each use must pair acquire() with
  // release(), or the next caller has to compile a fresh statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleDivisionIdDetails;

  public DivisionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each getter feeds the placeholder whose position matches the column list in createQuery. For
    // example, getName() goes to position 2 because `name` is the second column. A null field
    // becomes SQL NULL. Any other value, the is_locked and is_deleted flags included, is bound as
    // text.
    this.__insertionAdapterOfDivisionId = new EntityInsertionAdapter<DivisionId>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DivisionId value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getShort_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getShort_name());
        }
        // is_locked() and is_deleted() return String values, not booleans, so these flags are
        // written as text. Readers get the same strings back.
        if (value.is_locked() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.is_locked());
        }
        if (value.is_deleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.is_deleted());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUpdated_at());
        }
        if (value.getSettings_company_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSettings_company_id());
        }
        if (value.getDivision_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDivision_id());
        }
        if (value.getSettings_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSettings_url());
        }
        if (value.getSettings_color() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSettings_color());
        }
        if (value.getSettings_company_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSettings_company_name());
        }
        if (value.getSettings_company_address() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSettings_company_address());
        }
        if (value.getSettings_company_phone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSettings_company_phone());
        }
        if (value.getSettings_company_website() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSettings_company_website());
        }
        if (value.getSettings_company_email() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSettings_company_email());
        }
      }

      @Override
      protected String createQuery() {
        // The column order here fixes bind positions 1 to 16 in bind(). Adding a column means
        // adding a placeholder, a bind call at the matching position and a cursor read in both
        // queries.
        return "INSERT OR REPLACE INTO `divisions_table` (`id`,`name`,`short_name`,`is_locked`,`is_deleted`,`created_at`,`updated_at`,`settings_company_id`,`division_id`,`settings_url`,`settings_color`,`settings_company_name`,`settings_company_address`,`settings_company_phone`,`settings_company_website`,`settings_company_email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the id. If getId() is null, the statement compares `id = NULL`, which SQL never
    // treats as true, so no row is deleted.
    this.__deletionAdapterOfDivisionId = new EntityDeletionOrUpdateAdapter<DivisionId>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DivisionId value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `divisions_table` WHERE `id` = ?";
      }
    };
    // Binds all 16 columns in the same order as the insert adapter, then binds the id a second
    // time as parameter 17.
    this.__updateAdapterOfDivisionId = new EntityDeletionOrUpdateAdapter<DivisionId>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, DivisionId value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getShort_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getShort_name());
        }
        if (value.is_locked() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.is_locked());
        }
        if (value.is_deleted() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.is_deleted());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUpdated_at());
        }
        if (value.getSettings_company_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSettings_company_id());
        }
        if (value.getDivision_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDivision_id());
        }
        if (value.getSettings_url() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getSettings_url());
        }
        if (value.getSettings_color() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSettings_color());
        }
        if (value.getSettings_company_name() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSettings_company_name());
        }
        if (value.getSettings_company_address() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSettings_company_address());
        }
        if (value.getSettings_company_phone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSettings_company_phone());
        }
        if (value.getSettings_company_website() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getSettings_company_website());
        }
        if (value.getSettings_company_email() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSettings_company_email());
        }
        // Parameter 17 fills the WHERE clause. The same getter also fills SET `id` at position 1,
        // so this path rewrites the id to the value it already has. A row cannot be given a new id
        // through this adapter.
        if (value.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure undoes this statement's changes and throws. The
        // exception leaves handle() before setTransactionSuccessful runs, so the surrounding
        // transaction is also rolled back.
        return "UPDATE OR ABORT `divisions_table` SET `id` = ?,`name` = ?,`short_name` = ?,`is_locked` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`settings_company_id` = ?,`division_id` = ?,`settings_url` = ?,`settings_color` = ?,`settings_company_name` = ?,`settings_company_address` = ?,`settings_company_phone` = ?,`settings_company_website` = ?,`settings_company_email` = ? WHERE `id` = ?";
      }
    };
    // Same effect as the deletion adapter, but keyed by a number the caller passes in rather than
    // by an object's getId().
    this.__preparedStmtOfDeleteSingleDivisionIdDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM divisions_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertToRoomDatabase(final DivisionId div, final Continuation<? super Long> $completion) {
    // The second argument true makes CoroutinesRoom run the Callable on Room's transaction
    // executor. The method returns Object because the Continuation receives the Long result once
    // the work ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order matters: begin, do the work, mark success, then end in finally. If the adapter
        // throws, the success flag is never set, so endTransaction rolls the change back instead
        // of committing it.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the row just written. With REPLACE,
          // that is the id of the new row that took the old one's place.
          Long _result = __insertionAdapterOfDivisionId.insertAndReturnId(div);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllDivisionIdsDetails(final DivisionId div,
      final Continuation<? super Unit> $completion) {
    // Deletes only the single row whose `id` equals div.getId(). The rest of the table is
    // untouched.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of rows removed, but that count is dropped here. The
          // caller gets Unit whether or not any row matched.
          __deletionAdapterOfDivisionId.handle(div);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDivisionIdDetails(final DivisionId div,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An object whose id is not in the table changes nothing and raises no error, because
          // the UPDATE simply matches zero rows. The caller cannot tell this apart from a real
          // update.
          __updateAdapterOfDivisionId.handle(div);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSingleDivisionIdDetails(final int id,
      final Continuation<? super Unit> $completion) {
    // Unlike the adapter-based methods, this one binds its own parameter and manages the shared
    // statement's lifetime itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in the outer
        // finally, so it returns to the shared holder even if the delete or the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleDivisionIdDetails.acquire();
        // The int id is widened to long by bindLong. Parameter index 1 is the single `?` in the
        // DELETE.
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is not used. An id with no matching row completes
            // silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSingleDivisionIdDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DivisionId>> getDivisionIdDetails() {
    // Rows come back ordered by `id` descending, following however SQLite compares the stored id
    // values.
    final String _sql = "SELECT * FROM divisions_table ORDER BY id DESC";
    // The query object is created once per Flow and holds no parameters. It is released only in
    // finalize below, so every later run of the query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing divisions_table lets Room's invalidation tracker watch that table. Any write to it
    // through this database makes the Flow run call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"divisions_table"}, new Callable<List<DivisionId>>() {
      @Override
      public List<DivisionId> call() throws Exception {
        // The read runs inside a transaction so that the cursor sees one consistent state of the
        // table while it walks the rows.
        __db.beginTransaction();
        try {
          // The false argument tells DBUtil not to copy the cursor into memory first, and no
          // cancellation signal is given. Rows are read straight from the live cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a table without one of these 16 columns fails the
            // query instead of returning partial objects.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfSettingsCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_id");
            final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
            final int _cursorIndexOfSettingsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_url");
            final int _cursorIndexOfSettingsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_color");
            final int _cursorIndexOfSettingsCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_name");
            final int _cursorIndexOfSettingsCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_address");
            final int _cursorIndexOfSettingsCompanyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_phone");
            final int _cursorIndexOfSettingsCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_website");
            final int _cursorIndexOfSettingsCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_email");
            // The list is sized to the cursor's row count in advance. An empty table yields an
            // empty list, never null.
            final List<DivisionId> _result = new ArrayList<DivisionId>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DivisionId _item;
              final String _tmpId;
              // Each column is checked for NULL before reading, so a NULL cell becomes a null
              // field. The same pattern repeats for all 16 columns.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpShort_name;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShort_name = null;
              } else {
                _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
              }
              final String _tmpIs_locked;
              if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                _tmpIs_locked = null;
              } else {
                _tmpIs_locked = _cursor.getString(_cursorIndexOfIsLocked);
              }
              final String _tmpIs_deleted;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmpIs_deleted = null;
              } else {
                _tmpIs_deleted = _cursor.getString(_cursorIndexOfIsDeleted);
              }
              final String _tmpCreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpSettings_company_id;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyId)) {
                _tmpSettings_company_id = null;
              } else {
                _tmpSettings_company_id = _cursor.getString(_cursorIndexOfSettingsCompanyId);
              }
              final String _tmpDivision_id;
              if (_cursor.isNull(_cursorIndexOfDivisionId)) {
                _tmpDivision_id = null;
              } else {
                _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
              }
              final String _tmpSettings_url;
              if (_cursor.isNull(_cursorIndexOfSettingsUrl)) {
                _tmpSettings_url = null;
              } else {
                _tmpSettings_url = _cursor.getString(_cursorIndexOfSettingsUrl);
              }
              final String _tmpSettings_color;
              if (_cursor.isNull(_cursorIndexOfSettingsColor)) {
                _tmpSettings_color = null;
              } else {
                _tmpSettings_color = _cursor.getString(_cursorIndexOfSettingsColor);
              }
              final String _tmpSettings_company_name;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyName)) {
                _tmpSettings_company_name = null;
              } else {
                _tmpSettings_company_name = _cursor.getString(_cursorIndexOfSettingsCompanyName);
              }
              final String _tmpSettings_company_address;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyAddress)) {
                _tmpSettings_company_address = null;
              } else {
                _tmpSettings_company_address = _cursor.getString(_cursorIndexOfSettingsCompanyAddress);
              }
              final String _tmpSettings_company_phone;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyPhone)) {
                _tmpSettings_company_phone = null;
              } else {
                _tmpSettings_company_phone = _cursor.getString(_cursorIndexOfSettingsCompanyPhone);
              }
              final String _tmpSettings_company_website;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyWebsite)) {
                _tmpSettings_company_website = null;
              } else {
                _tmpSettings_company_website = _cursor.getString(_cursorIndexOfSettingsCompanyWebsite);
              }
              final String _tmpSettings_company_email;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyEmail)) {
                _tmpSettings_company_email = null;
              } else {
                _tmpSettings_company_email = _cursor.getString(_cursorIndexOfSettingsCompanyEmail);
              }
              // Arguments go to the DivisionId constructor in column order, from id through
              // settings_company_email. This must follow that constructor's parameter order, or
              // values land in the wrong fields.
              _item = new DivisionId(_tmpId,_tmpName,_tmpShort_name,_tmpIs_locked,_tmpIs_deleted,_tmpCreated_at,_tmpUpdated_at,_tmpSettings_company_id,_tmpDivision_id,_tmpSettings_url,_tmpSettings_color,_tmpSettings_company_name,_tmpSettings_company_address,_tmpSettings_company_phone,_tmpSettings_company_website,_tmpSettings_company_email);
              _result.add(_item);
            }
            // A read changes nothing, but setting the success flag lets endTransaction finish
            // normally rather than take the rollback path.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally runs before the outer one, so the cursor is always closed before
            // the transaction ends, even when mapping a row throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is returned only when the Callable itself is garbage collected. It
      // therefore stays valid for every time the Flow runs again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DivisionId> getSingleDivisionIdDetails(final long id) {
    // The `?` is bound once, when the Flow is built. Every run of the query uses that same id.
    final String _sql = "SELECT * FROM divisions_table WHERE id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter positions start at 1, so the single id goes to index 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches divisions_table like the list query. Any write to the table, even to a different
    // row, makes this Flow run again and emit its current result.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"divisions_table"}, new Callable<DivisionId>() {
      @Override
      public DivisionId call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfSettingsCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_id");
            final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
            final int _cursorIndexOfSettingsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_url");
            final int _cursorIndexOfSettingsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_color");
            final int _cursorIndexOfSettingsCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_name");
            final int _cursorIndexOfSettingsCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_address");
            final int _cursorIndexOfSettingsCompanyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_phone");
            final int _cursorIndexOfSettingsCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_website");
            final int _cursorIndexOfSettingsCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_company_email");
            final DivisionId _result;
            // Only the first row is read. If no row has this id, the result is null. If several
            // rows share it, only the first one the query returns is mapped and the rest are
            // ignored.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpShort_name;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShort_name = null;
              } else {
                _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
              }
              final String _tmpIs_locked;
              if (_cursor.isNull(_cursorIndexOfIsLocked)) {
                _tmpIs_locked = null;
              } else {
                _tmpIs_locked = _cursor.getString(_cursorIndexOfIsLocked);
              }
              final String _tmpIs_deleted;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmpIs_deleted = null;
              } else {
                _tmpIs_deleted = _cursor.getString(_cursorIndexOfIsDeleted);
              }
              final String _tmpCreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              final String _tmpSettings_company_id;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyId)) {
                _tmpSettings_company_id = null;
              } else {
                _tmpSettings_company_id = _cursor.getString(_cursorIndexOfSettingsCompanyId);
              }
              final String _tmpDivision_id;
              if (_cursor.isNull(_cursorIndexOfDivisionId)) {
                _tmpDivision_id = null;
              } else {
                _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
              }
              final String _tmpSettings_url;
              if (_cursor.isNull(_cursorIndexOfSettingsUrl)) {
                _tmpSettings_url = null;
              } else {
                _tmpSettings_url = _cursor.getString(_cursorIndexOfSettingsUrl);
              }
              final String _tmpSettings_color;
              if (_cursor.isNull(_cursorIndexOfSettingsColor)) {
                _tmpSettings_color = null;
              } else {
                _tmpSettings_color = _cursor.getString(_cursorIndexOfSettingsColor);
              }
              final String _tmpSettings_company_name;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyName)) {
                _tmpSettings_company_name = null;
              } else {
                _tmpSettings_company_name = _cursor.getString(_cursorIndexOfSettingsCompanyName);
              }
              final String _tmpSettings_company_address;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyAddress)) {
                _tmpSettings_company_address = null;
              } else {
                _tmpSettings_company_address = _cursor.getString(_cursorIndexOfSettingsCompanyAddress);
              }
              final String _tmpSettings_company_phone;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyPhone)) {
                _tmpSettings_company_phone = null;
              } else {
                _tmpSettings_company_phone = _cursor.getString(_cursorIndexOfSettingsCompanyPhone);
              }
              final String _tmpSettings_company_website;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyWebsite)) {
                _tmpSettings_company_website = null;
              } else {
                _tmpSettings_company_website = _cursor.getString(_cursorIndexOfSettingsCompanyWebsite);
              }
              final String _tmpSettings_company_email;
              if (_cursor.isNull(_cursorIndexOfSettingsCompanyEmail)) {
                _tmpSettings_company_email = null;
              } else {
                _tmpSettings_company_email = _cursor.getString(_cursorIndexOfSettingsCompanyEmail);
              }
              _result = new DivisionId(_tmpId,_tmpName,_tmpShort_name,_tmpIs_locked,_tmpIs_deleted,_tmpCreated_at,_tmpUpdated_at,_tmpSettings_company_id,_tmpDivision_id,_tmpSettings_url,_tmpSettings_color,_tmpSettings_company_name,_tmpSettings_company_address,_tmpSettings_company_phone,_tmpSettings_company_website,_tmpSettings_company_email);
            } else {
              // No matching row means the Flow emits null, so collectors must handle a null
              // DivisionId. This also happens after the row is deleted.
              _result = null;
            }
            // Marked successful even when no row was found, so an empty result is not treated as a
            // failure.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column is read and written as a plain string or long, so
  // no type converters are needed to map DivisionId.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
