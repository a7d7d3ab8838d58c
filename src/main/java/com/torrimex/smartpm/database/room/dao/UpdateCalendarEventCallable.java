/*
 * Runs the DAO's update adapter for one CalendarData inside a transaction. dao and
 * calendar_options must be set before call().
 */
package com.torrimex.smartpm.database.room.dao;

import com.torrimex.smartpm.models.demo_model.CalendarData;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Updates the given event row inside a transaction.
class UpdateCalendarEventCallable implements Callable<Unit> {
  public CalendarEventDao_Impl dao;

  public CalendarData calendar_options;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      // Rewrites every column of the row with the entity's id; when no row matches, nothing
      // changes.
      dao.__updateAdapterOfCalendarData.handle(calendar_options);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
