/*
 * Supplies Room with the schema, open helper, invalidation tracker and DAO instances for
 * WordDatabase. createOpenHelper wires a RoomOpenHelper delegate that creates or drops the three
 * tables and passes onCreate and onOpen on to the builder's callbacks. The identity hash written
 * into room_master_table is the value Room checks against on later opens to detect a schema
 * mismatch. Each DAO is built on its first request and then cached.
 */
package dallavik.durumsozleri.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the style of Room's generated database (no annotation processor): the tables of
 * Word, Category and EditTime, and their three DAOs, each built once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDatabase_Impl extends WordDatabase {
  // volatile lets the unlocked read in wordDao see an instance that another thread built under the
  // lock.
  private volatile WordDao _wordDao;

  private volatile CategoryDao _categoryDao;

  private volatile EditTimeDao _editTimeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version this delegate describes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and ids are supplied by the caller, since there is no
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `word_table` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `is_fav` INTEGER NOT NULL, `fav_time` INTEGER NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `count` INTEGER NOT NULL, `important` INTEGER NOT NULL, `isSpecial` INTEGER NOT NULL, `specialPriority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `edit_time_table` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c1f0e7d2b94c5e8f6a1b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `word_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `edit_time_table`");
      }

      // The builder's callbacks, WordDatabase.Callback among them, hear of the creation.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and change tracking is set up before the callbacks run, so a
        // callback can already query and its writes are observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "a3c1f0e7d2b94c5e8f6a1b2c3d4e5f60", "a3c1f0e7d2b94c5e8f6a1b2c3d4e5f60");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no shadow tables and no views. Changes to the three named
    // tables wake the DAO flows.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "word_table", "category_table", "edit_time_table");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `word_table`");
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `edit_time_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended, because SQLite cannot
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EditTimeDao.class, EditTimeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: threads that race on the first call all receive the same instance.
  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    }
    synchronized (this) {
      if (_wordDao == null) {
        _wordDao = new WordDao_Impl(this);
      }
      return _wordDao;
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    }
    synchronized (this) {
      if (_categoryDao == null) {
        _categoryDao = new CategoryDao_Impl(this);
      }
      return _categoryDao;
    }
  }

  @Override
  public EditTimeDao editTimeDao() {
    if (_editTimeDao != null) {
      return _editTimeDao;
    }
    synchronized (this) {
      if (_editTimeDao == null) {
        _editTimeDao = new EditTimeDao_Impl(this);
      }
      return _editTimeDao;
    }
  }
}
