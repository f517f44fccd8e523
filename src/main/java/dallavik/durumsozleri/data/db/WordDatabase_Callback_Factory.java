/*
 * Builds WordDatabase.Callback instances for dependency injection from two providers. get()
 * resolves the coroutine scope right away but passes the database provider on unresolved, so the
 * database is not built before the callback that is attached to it.
 */
package dallavik.durumsozleri.data.db;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"cast", "deprecation"})
public final class WordDatabase_Callback_Factory implements Provider<WordDatabase.Callback> {
  public final Provider<WordDatabase> databaseProvider;

  public final Provider<CoroutineScope> applicationScopeProvider;

  public WordDatabase_Callback_Factory(Provider<WordDatabase> databaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.databaseProvider = databaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public WordDatabase.Callback get() {
    // Each call to get() builds a new Callback. The scope is fetched from its provider on every
    // call.
    return newInstance(databaseProvider, applicationScopeProvider.get());
  }

  // Wraps the two providers without resolving either one.
  public static WordDatabase_Callback_Factory create(
      Provider<WordDatabase> databaseProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new WordDatabase_Callback_Factory(databaseProvider, applicationScopeProvider);
  }

  // Builds a Callback directly from a database provider and a resolved scope.
  public static WordDatabase.Callback newInstance(Provider<WordDatabase> database,
      CoroutineScope applicationScope) {
    return new WordDatabase.Callback(database, applicationScope);
  }
}
