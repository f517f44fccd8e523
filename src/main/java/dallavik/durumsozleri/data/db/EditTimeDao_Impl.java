/*
 * Implements EditTimeDao with one insertion adapter and one query. insert runs the adapter inside
 * a transaction on Room's coroutine executor. getEditTimeById reads at most one row and resumes
 * the continuation with an EditTime or with null.
 */
package dallavik.durumsozleri.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps EditTime to edit_time_table as the two columns id and time, hand-written in the style of
 * WordDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EditTimeDao_Impl implements EditTimeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EditTime> __insertionAdapterOfEditTime;

  public EditTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A newer time for the same id replaces the stored one.
    this.__insertionAdapterOfEditTime = new EntityInsertionAdapter<EditTime>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `edit_time_table` (`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EditTime value) {
        statement.bindLong(1, value.getId());
        // The time is bound as a long and read back with getLong, so the full 64-bit value is
        // kept.
        statement.bindLong(2, value.getTime());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final EditTime editTime, final Continuation<? super Unit> continuation) {
    // true marks a transaction. If the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEditTime.insert(editTime);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getEditTimeById(final int id, final Continuation<? super EditTime> continuation) {
    // The statement is acquired before the call and released in finally after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM edit_time_table WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<EditTime>() {
      @Override
      public EditTime call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // id is the primary key, so there is at most one row. With no row, the result is null.
          if (_cursor.moveToFirst()) {
            return new EditTime(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
