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

  Flow<List<Category>> getCategories(String searchQuery, SortOrder sortOrder);

  Flow<List<Category>> getCategories();

  Flow<Long> getCategoryCount();

  Object insert(Category category, Continuation<? super Unit> continuation);

  Object insertAll(List<Category> body, Continuation<? super Unit> continuation);

  Object delete(Category category, Continuation<? super Unit> continuation);

  Object deleteAll(List<Category> body, Continuation<? super Unit> continuation);

  Object deleteAllCategoriesEntirely(Continuation<? super Unit> continuation);

  Object getCategoriesAsList(Continuation<? super List<Category>> continuation);

  Object update(Category category, Continuation<? super Unit> continuation);

  Object updateAll(List<Category> body, Continuation<? super Unit> continuation);

  final class DefaultImpls {
    /**
     * The sort order is mapped by ordinal: 0 sorts by name and 1 sorts by count. Any other ordinal
     * throws NoWhenBranchMatchedException, so reordering or adding SortOrder constants changes or
     * breaks this mapping.
     */
    public static Flow<List<Category>> getCategories(CategoryDao dao, String searchQuery, SortOrder sortOrder){
      Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
      Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
      int ordinal = sortOrder.ordinal();
      // Despite its name, this holds the flow for either order.
      final Flow<List<Category>> categoriesSortedByCount;
      if (ordinal != 0) {
        if (ordinal != 1) {
          throw new NoWhenBranchMatchedException();
        }
        categoriesSortedByCount = dao.getCategoriesSortedByCount(searchQuery);
      }
      else {
        categoriesSortedByCount = dao.getCategoriesSortedByName(searchQuery);
      }
      return categoriesSortedByCount;
    }
  }
}
