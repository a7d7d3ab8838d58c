/*
 * Runs the DAO's delete adapter for one CalendarData inside a transaction. dao and
 * calendar_event_table must be set before call().
 */
package com.torrimex.smartpm.database.room.dao;

import com.torrimex.smartpm.models.demo_model.CalendarData;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes the given event row inside a transaction.
class DeleteCalendarEventCallable implements Callable<Unit> {
  public CalendarEventDao_Impl dao;

  public CalendarData calendar_event_table;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      // Matches on the entity's id only; the deleted-row count that handle returns is dropped.
      dao.__deletionAdapterOfCalendarData.handle(calendar_event_table);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
