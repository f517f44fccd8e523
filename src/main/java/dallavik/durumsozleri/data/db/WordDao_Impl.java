/*
 * Stores, changes and reads rows of word_table for the app's word list, using Room's adapters,
 * shared statements and cursor mapping over one RoomDatabase. Writes run as suspend calls: each
 * opens a transaction, runs one prepared statement per word, and commits only if nothing threw.
 * Reads come in two kinds. Flow queries keep their bound RoomSQLiteQuery for the life of the flow
 * and run again whenever word_table changes. One-shot queries run once and release their statement
 * straight away. Every read maps the six columns id, word, category_id, is_fav, fav_time and
 * length into a Word in the same order.
 */
package dallavik.durumsozleri.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.repository.SortOrder;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDao_Impl implements WordDao {
  // Database that all adapters and statements are bound to; every transaction and query in the
  // class goes through it.
  public final RoomDatabase __db;

  // Adapter behind insert(): on an id conflict the old row is replaced.
  public final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

  // Adapter behind insertAll(): rows whose id conflicts are skipped, so a batch never overwrites
  // existing words.
  public final EntityInsertionAdapter<Word> __insertionAdapterOfWord_1;

  // Adapter behind delete() and deleteAll(); it matches rows by id alone.
  public final EntityDeletionOrUpdateAdapter<Word> __deletionAdapterOfWord;

  // Adapter behind update() and updateAll(); it rewrites every column of the row with the same id.
  public final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

  // Reusable DELETE with one category placeholder; acquire() before use and release() after.
  public final SharedSQLiteStatement __preparedStmtOfDeleteWordsByCategory;

  // Reusable DELETE with no placeholders that empties the whole table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllWordsEntirely;

  // Only builds the adapters and shared statements; each one creates its SQL from createQuery()
  // and binds a Word's values on every call.
  public WordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a Word whose id already exists deletes the old row and writes
        // the new one instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `word_table` (`id`,`word`,`category_id`,`is_fav`,`fav_time`,`length`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Word value) {
        // Placeholders 1 to 6 follow the column list in order. word is the only value checked for
        // null, and a null word is bound as SQL NULL.
        statement.bindLong(1, value.getId());
        if (value.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWord());
        }
        statement.bindLong(3, value.getCategory_id());
        statement.bindLong(4, value.is_fav());
        statement.bindLong(5, value.getFav_time());
        statement.bindLong(6, value.getLength());
      }
    };
    this.__insertionAdapterOfWord_1 = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a conflicting row is dropped without an exception, and the other rows in
        // the same batch are still inserted.
        return "INSERT OR IGNORE INTO `word_table` (`id`,`word`,`category_id`,`is_fav`,`fav_time`,`length`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Word value) {
        statement.bindLong(1, value.getId());
        if (value.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWord());
        }
        statement.bindLong(3, value.getCategory_id());
        statement.bindLong(4, value.is_fav());
        statement.bindLong(5, value.getFav_time());
        statement.bindLong(6, value.getLength());
      }
    };
    this.__deletionAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the given Word counts; if no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `word_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Word value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which the
        // caller's transaction then rolls back.
        return "UPDATE OR ABORT `word_table` SET `id` = ?,`word` = ?,`category_id` = ?,`is_fav` = ?,`fav_time` = ?,`length` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Word value) {
        statement.bindLong(1, value.getId());
        if (value.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWord());
        }
        statement.bindLong(3, value.getCategory_id());
        statement.bindLong(4, value.is_fav());
        statement.bindLong(5, value.getFav_time());
        statement.bindLong(6, value.getLength());
        // The seventh placeholder is the WHERE id, the same value as placeholder 1, so this
        // adapter never changes a row's id. A Word whose id is not in the table updates nothing.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWordsByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_table WHERE category_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWordsEntirely = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_table";
        return _query;
      }
    };
  }

  // Empty because every Word column maps to a plain SQLite type, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final Word word, final Continuation<? super Unit> continuation) {
    // true runs the Callable in Room's transaction context. The result comes back through the
    // continuation once the Callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // setTransactionSuccessful runs only if insert returns normally. If it throws,
        // endTransaction in finally rolls back, so a half write is never committed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWord.insert(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Word> word, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction. Id conflicts are skipped, but any other
          // failure rolls back every row in the list. An empty list commits nothing.
          __insertionAdapterOfWord_1.insert(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Word word, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, but the count is dropped here.
          __deletionAdapterOfWord.handle(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<Word> word, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per element in this one transaction. For
          // example, deleting three words with ids 4, 9 and 9 deletes at most two rows.
          __deletionAdapterOfWord.handleMultiple(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Word word, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // A Word with an unknown id leaves the table unchanged and still commits.
          __updateAdapterOfWord.handle(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<Word> word, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // All updates in the list commit together or, if one aborts, none of them do.
          __updateAdapterOfWord.handleMultiple(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteWordsByCategory(final int categoryId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired and bound before the transaction begins. Binding only sets the
        // placeholder, so it needs no transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWordsByCategory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        __db.beginTransaction();
        try {
          // Deletes every word whose category_id equals categoryId. If none match, zero rows are
          // removed and the call still succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release is in finally after endTransaction, so the shared statement is returned for
          // reuse even if the DELETE throws.
          __preparedStmtOfDeleteWordsByCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllWordsEntirely(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWordsEntirely.acquire();
        __db.beginTransaction();
        try {
          // Unlike delete(), this removes all rows without reading or binding any Word.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWordsEntirely.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Word>> getWords() {
    final String _sql = "SELECT * FROM word_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room to run call() again each time word_table is invalidated. false
    // means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"word_table"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() {
        // false asks for a cursor that is not copied into memory first, and null means no
        // cancellation signal. Each run must close the cursor itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, before the loop. getColumnIndexOrThrow
          // throws if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
          final int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          // The list is presized to the row count, so an empty table gives an empty list, never
          // null.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Word _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWord;
            // Only word may be NULL in the table. The other columns are read as primitives, so a
            // NULL there would come back as 0.
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmp_is_fav;
            _tmp_is_fav = _cursor.getInt(_cursorIndexOfIsFav);
            final long _tmpFav_time;
            _tmpFav_time = _cursor.getLong(_cursorIndexOfFavTime);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            // The Word constructor takes its arguments in the same order as the columns were read:
            // id, word, category_id, is_fav, fav_time, length.
            _item = new Word(_tmpId,_tmpWord,_tmpCategory_id,_tmp_is_fav,_tmpFav_time,_tmpLength);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of call(), so release() is put in finalize instead of the
      // finally block. The one-shot queries further down do it the other way.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Word>> getWordsSortedById(final String searchQuery, final int categoryId) {
    // The search text is wrapped as a substring pattern: "ab" becomes '%ab%' and matches "kabak".
    // An empty string becomes '%%' and matches every non-null word in the category. SQLite's LIKE
    // ignores ASCII case by default.
    final String _sql = "SELECT * FROM word_table WHERE (category_id = ?) AND word LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // If searchQuery is null, the concatenation is NULL and LIKE NULL is never true, so the flow
    // gives an empty list instead of an error.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // Parameters are bound once, outside call(), so every rerun of this flow uses the same
    // categoryId and search text.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"word_table"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
          final int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Word _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmp_is_fav;
            _tmp_is_fav = _cursor.getInt(_cursorIndexOfIsFav);
            final long _tmpFav_time;
            _tmpFav_time = _cursor.getLong(_cursorIndexOfFavTime);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            _item = new Word(_tmpId,_tmpWord,_tmpCategory_id,_tmp_is_fav,_tmpFav_time,_tmpLength);
            _result.add(_item);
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

  @Override
  public Flow<List<Word>> getFavedWords(final String searchQuery, final int isFav) {
    // Newest favourites come first. For example, fav_time values 300, 100 and 200 come out as 300,
    // 200, 100. The search pattern works as in getWordsSortedById.
    final String _sql = "SELECT * FROM word_table WHERE (is_fav = ?) AND word LIKE '%' || ? || '%' ORDER BY fav_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // isFav is compared with the stored is_fav value exactly, so one call can return only rows
    // with that one value.
    _statement.bindLong(_argIndex, isFav);
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"word_table"}, new Callable<List<Word>>() {
      @Override
      public List<Word> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
          final int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Word _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmp_is_fav;
            _tmp_is_fav = _cursor.getInt(_cursorIndexOfIsFav);
            final long _tmpFav_time;
            _tmpFav_time = _cursor.getLong(_cursorIndexOfFavTime);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            _item = new Word(_tmpId,_tmpWord,_tmpCategory_id,_tmp_is_fav,_tmpFav_time,_tmpLength);
            _result.add(_item);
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

  @Override
  public Flow<Long> getWordCountByCategory(final int categoryId) {
    // COUNT(id) counts rows with a non-null id in the category, so a category with 5 words gives 5
    // and an unknown category gives 0.
    final String _sql = "SELECT COUNT(id) FROM word_table WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"word_table"}, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate with no GROUP BY always returns exactly one row, so the flow emits a
          // number. The null branches only guard the cursor.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  @Override
  public Object getWordById(final int wordId, final Continuation<? super Word> continuation) {
    // Returns null when no row has this id. The statement runs only once here, so release() is
    // called in finally right after the cursor closes.
    final String _sql = "SELECT * FROM word_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordId);
    // The signal is handed to CoroutinesRoom.execute, which lets coroutine cancellation stop the
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Word>() {
      @Override
      public Word call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
          final int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final Word _result;
          // Only the first row is read; any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmp_is_fav;
            _tmp_is_fav = _cursor.getInt(_cursorIndexOfIsFav);
            final long _tmpFav_time;
            _tmpFav_time = _cursor.getLong(_cursorIndexOfFavTime);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            _result = new Word(_tmpId,_tmpWord,_tmpCategory_id,_tmp_is_fav,_tmpFav_time,_tmpLength);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getWordsByCategoryAsList(final int categoryId, final Continuation<? super List<Word>> continuation) {
    // A one-time snapshot of a category's words, unlike the flows above. It returns an empty list
    // when the category has no words.
    final String _sql = "SELECT * FROM word_table WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
          final int _cursorIndexOfFavTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Word _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmp_is_fav;
            _tmp_is_fav = _cursor.getInt(_cursorIndexOfIsFav);
            final long _tmpFav_time;
            _tmpFav_time = _cursor.getLong(_cursorIndexOfFavTime);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            _item = new Word(_tmpId,_tmpWord,_tmpCategory_id,_tmp_is_fav,_tmpFav_time,_tmpLength);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the one run, because this query is never run again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Word>> getWords(final String searchQuery, final SortOrder sortOrder,
      final int isFav, final int categoryId) {
    // Delegates to WordDao's default implementation and passes this instance as the receiver.
    return WordDao.DefaultImpls.getWords(this, searchQuery, sortOrder, isFav, categoryId);
  }
}
