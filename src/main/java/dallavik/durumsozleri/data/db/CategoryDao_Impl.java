/*
 * Implements CategoryDao on Room's runtime classes. Prebuilt adapters turn Category objects into
 * insert, update and delete statements, and a converter turns cursor rows back into Category
 * objects. Every write passes through write(), which runs the adapter call in one transaction on
 * Room's coroutine executor. Reads are either Flows that Room re-runs whenever category_table
 * changes, or one-shot suspend queries that release their statement after a single run. The column
 * order in the SQL text, in bindCategory and in the table definition must stay in step.
 */
package dallavik.durumsozleri.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.repository.SortOrder;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Maps Category to category_table as the six columns id, category, count, important, isSpecial,
 * specialPriority, hand-written in the style of WordDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every statement, transaction and flow in this class runs on this database.
  public final RoomDatabase __db;

  // Used by insert(). On an id conflict the stored row is replaced.
  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public final EntityInsertionAdapter<Category> __insertionAdapterOfCategory_1;

  // Deletes match on id alone, so the other fields of the passed Category do not matter.
  public final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  public final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // One statement is shared across calls; deleteAllCategoriesEntirely acquires it and releases it
  // each time.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCategoriesEntirely;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a category whose id already exists removes the old row and
        // writes the new one.
        return "INSERT OR REPLACE INTO `category_table` (`id`,`category`,`count`,`important`,`isSpecial`,`specialPriority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Category value) {
        bindCategory(statement, value);
      }
    };
    // Like the words, the bulk insert skips categories whose id is already stored.
    this.__insertionAdapterOfCategory_1 = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `category_table` (`id`,`category`,`count`,`important`,`isSpecial`,`specialPriority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Category value) {
        bindCategory(statement, value);
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Category value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The transaction in write() then ends without
        // success and rolls back.
        return "UPDATE OR ABORT `category_table` SET `id` = ?,`category` = ?,`count` = ?,`important` = ?,`isSpecial` = ?,`specialPriority` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Category value) {
        bindCategory(statement, value);
        // Slot 7 is the WHERE id. A Category whose id is not stored updates no row and raises no
        // error.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllCategoriesEntirely = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM category_table";
      }
    };
  }

  // Slots 1 to 6 follow the column list of the insert and update queries.
  private static void bindCategory(SupportSQLiteStatement statement, Category value) {
    // isSpecial is stored as an integer and read back with getInt in the converter.
    statement.bindLong(1, value.getId());
    statement.bindString(2, value.getCategory());
    statement.bindLong(3, value.getCount());
    statement.bindLong(4, value.getImportant());
    statement.bindLong(5, value.isSpecial());
    statement.bindLong(6, value.getSpecialPriority());
  }

  // Columns are found by name, so their position in SELECT * does not matter. A missing column
  // makes getColumnIndexOrThrow throw.
  private static Category __entityCursorConverter_Category(Cursor _cursor) {
    return new Category(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "important")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecial")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "specialPriority")));
  }

  // No type converters are needed because every column is an integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The true flag marks the work as a transaction for Room. If body throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole call. For example,
  // a failing third row in updateAll also undoes the first two.
  private Object write(final Runnable body, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          body.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Category category, final Continuation<? super Unit> continuation) {
    return write(() -> __insertionAdapterOfCategory.insert(category), continuation);
  }

  @Override
  public Object insertAll(final List<Category> body, final Continuation<? super Unit> continuation) {
    // The whole list is inserted in one transaction; because of OR IGNORE, rows with existing ids
    // are skipped without an error.
    return write(() -> __insertionAdapterOfCategory_1.insert(body), continuation);
  }

  @Override
  public Object delete(final Category category, final Continuation<? super Unit> continuation) {
    return write(() -> __deletionAdapterOfCategory.handle(category), continuation);
  }

  @Override
  public Object deleteAll(final List<Category> body, final Continuation<? super Unit> continuation) {
    // Each category is deleted by its id. Ids that are not stored change nothing.
    return write(() -> __deletionAdapterOfCategory.handleMultiple(body), continuation);
  }

  @Override
  public Object update(final Category category, final Continuation<? super Unit> continuation) {
    return write(() -> __updateAdapterOfCategory.handle(category), continuation);
  }

  @Override
  public Object updateAll(final List<Category> body, final Continuation<? super Unit> continuation) {
    return write(() -> __updateAdapterOfCategory.handleMultiple(body), continuation);
  }

  @Override
  public Object deleteAllCategoriesEntirely(final Continuation<? super Unit> continuation) {
    return write(() -> {
      // The shared statement is released in finally, so the next call can reuse it even after a
      // failure.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategoriesEntirely.acquire();
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteAllCategoriesEntirely.release(_stmt);
      }
    }, continuation);
  }

  // A Flow of the rows the query gives; the statement is released when the flow's callable is
  // finalized, as in WordDao_Impl.
  private Flow<List<Category>> listFlow(final RoomSQLiteQuery _statement) {
    // false means the query runs without a transaction. The table name tells Room which changes
    // re-run call(), so each change to category_table emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"category_table"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Category(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // A search of "ab" becomes '%ab%' and matches "tab" or "abc". An empty string gives '%%', which
  // matches every row. A null search makes the pattern NULL, and LIKE NULL matches no row, so the
  // flow emits an empty list.
  private static RoomSQLiteQuery queryWithSearch(final String _sql, final String searchQuery) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (searchQuery == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, searchQuery);
    }
    return _statement;
  }

  @Override
  public Flow<List<Category>> getCategoriesSortedByCount(final String searchQuery) {
    // Highest count first. Rows with equal counts have no fixed order.
    return listFlow(queryWithSearch("SELECT * FROM category_table WHERE category LIKE '%' || ? || '%' ORDER BY count DESC", searchQuery));
  }

  @Override
  public Flow<List<Category>> getCategoriesSortedByName(final String searchQuery) {
    return listFlow(queryWithSearch("SELECT * FROM category_table WHERE category LIKE '%' || ? || '%' ORDER BY category", searchQuery));
  }

  @Override
  public Flow<List<Category>> getCategories(final String searchQuery, final SortOrder sortOrder) {
    // Forwards to the interface's static default body and passes this DAO, so that body can call
    // the queries implemented here.
    return CategoryDao.DefaultImpls.getCategories(this, searchQuery, sortOrder);
  }

  @Override
  public Flow<List<Category>> getCategories() {
    // There is no filter and no ORDER BY, so rows come in whatever order SQLite returns them.
    return listFlow(RoomSQLiteQuery.acquire("SELECT * FROM category_table", 0));
  }

  @Override
  public Flow<Long> getCategoryCount() {
    // The statement is acquired once and reused by every re-run of the flow. It is released only
    // when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM category_table", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"category_table"}, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT always yields one row, so an empty table emits 0.
          return _cursor.moveToFirst() ? _cursor.getLong(0) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoryById(final int id, final Continuation<? super Category> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category_table WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // The CancellationSignal lets Room stop the query when the calling coroutine is cancelled.
    // Because the query runs once, its statement is released in finally.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Category>() {
      @Override
      public Category call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row has that id, the continuation is resumed with null.
          return _cursor.moveToFirst() ? __entityCursorConverter_Category(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCategoriesAsList(final Continuation<? super List<Category>> continuation) {
    // A one-shot snapshot of all rows; unlike getCategories() it is not observed for later
    // changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM category_table", 0);
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<Category>>() {
      @Override
      public List<Category> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Category(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
