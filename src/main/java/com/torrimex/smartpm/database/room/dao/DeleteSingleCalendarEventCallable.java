/*
 * Deletes the row whose id equals the id string, using the DAO's shared statement. dao and id must
 * be set before call().
 */
package com.torrimex.smartpm.database.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes the event with the given id using the shared prepared statement.
class DeleteSingleCalendarEventCallable implements Callable<Unit> {
  public CalendarEventDao_Impl dao;

  public String id;

  @Override
  public Unit call() {
    // Released in the outer finally, even if the delete throws, so the shared statement can be
    // acquired again.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteSingleCalendarEventsDetails.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteSingleCalendarEventsDetails.release(_stmt);
    }
  }
}
