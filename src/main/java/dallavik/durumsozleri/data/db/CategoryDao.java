/*
 * Declares data access for Category records. The query getters return a Flow of category lists,
 * filtered by a search query, or a Flow of the count. Insert, update, delete and single-item
 * lookups are suspending calls in continuation form: each takes a Continuation and returns Object.
 * DefaultImpls holds the body of the two-argument getCategories, which picks one of the two sorted
 * queries.
 */
package dallavik.durumsozleri.data.db;

import app.repository.SortOrder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public interface CategoryDao {

  Flow<List<Category>> getCategoriesSortedByCount(String searchQuery);

  Flow<List<Category>> getCategoriesSortedByName(String searchQuery);

  Object getCategoryById(int id, Continuation<? super Category> continuation);

  /**
   * Its body lives in DefaultImpls.getCategories, which takes this DAO as its first argument.
   */
  Flow<List<Category>> getCategories(String searchQuery, SortOrder sortOrder);

  Flow<List<Category>> getCategories();

  Flow<Long> getCategoryCount();

  Object insert(Category category, Continuation<? super Unit> continuation);

  Object insertAll(List<Category> body, Continuation<? super Unit> continuation);

  Object delete(Category category, Continuation<? super Unit> continuation);

  Object deleteAll(List<Category> body, Continuation<? super Unit> continuation);

  Object deleteAllCategoriesEntirely(Continuation<? super Unit> continuation);

  /**
   * Unlike the Flow getters, this delivers a single list through the continuation.
   */
  Object getCategoriesAsList(Continuation<? super List<Category>> continuation);

  Object update(Category category, Continuation<? super Unit> continuation);

  Object updateAll(List<Category> body, Continuation<? super Unit> continuation);

  /**
   * Holds static default bodies for interface methods; each receives the DAO instance explicitly.
   */
  final class DefaultImpls {
    /**
     * BY_NAME sorts by name and BY_COUNT sorts by count. Any other order throws
     * NoWhenBranchMatchedException, so a SortOrder constant added later needs its own branch here.
     */
    public static Flow<List<Category>> getCategories(CategoryDao dao, String searchQuery, SortOrder sortOrder){
      // A null searchQuery or sortOrder throws here, before any query is chosen.
      Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
      Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
      final Flow<List<Category>> categories;
      if (sortOrder != SortOrder.BY_NAME) {
        if (sortOrder != SortOrder.BY_COUNT) {
          throw new NoWhenBranchMatchedException();
        }
        categories = dao.getCategoriesSortedByCount(searchQuery);
      }
      else {
        categories = dao.getCategoriesSortedByName(searchQuery);
      }
      return categories;
    }
  }
}
