package dallavik.durumsozleri.data.db;

import j.a.a;

import l.a.e0;

@SuppressWarnings({"cast", "deprecation"})
public final class WordDatabase_Callback_Factory implements a {
  public final a<WordDatabase> databaseProvider;

  public final a<e0> applicationScopeProvider;

  public WordDatabase_Callback_Factory(a<WordDatabase> databaseProvider,
      a<e0> applicationScopeProvider) {
    this.databaseProvider = databaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  // Each call builds a new Callback. The scope is resolved now, while the database provider is
  // passed on unresolved.
  @Override
  public WordDatabase.Callback get() {
    return newInstance(databaseProvider, applicationScopeProvider.get());
  }

  // Only stores the two providers. Nothing is resolved until get() is called.
  public static WordDatabase_Callback_Factory create(
      a<WordDatabase> databaseProvider, a<e0> applicationScopeProvider) {
    return new WordDatabase_Callback_Factory(databaseProvider, applicationScopeProvider);
  }

  public static WordDatabase.Callback newInstance(a<WordDatabase> database,
      e0 applicationScope) {
    return new WordDatabase.Callback(database, applicationScope);
  }
}
