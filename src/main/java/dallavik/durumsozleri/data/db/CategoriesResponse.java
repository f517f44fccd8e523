/*
 * A list of Category with typed overloads for the ArrayList methods that take an Object. contains,
 * indexOf, lastIndexOf and remove act only when the argument is a Category. Any other object gives
 * false or -1 without touching the list. remove(int) and size route through removeAt and getSize.
 */
package dallavik.durumsozleri.data.db;

import java.util.ArrayList;

public final class CategoriesResponse extends ArrayList<Category> {
	public boolean contains(Category category) {
		return super.contains(category);
	}

	public final boolean contains(Object obj) {
		// For example, contains("x") returns false here without ever calling ArrayList.contains.
		if (obj instanceof Category) {
			return contains((Category) obj);
		}
		return false;
	}

	public int getSize() {
		return super.size();
	}

	public int indexOf(Category category) {
		return super.indexOf(category);
	}

	public final int indexOf(Object obj) {
		if (obj instanceof Category) {
			return indexOf((Category) obj);
		}
		return -1;
	}

	public int lastIndexOf(Category category) {
		return super.lastIndexOf(category);
	}

	public final int lastIndexOf(Object obj) {
		if (obj instanceof Category) {
			return lastIndexOf((Category) obj);
		}
		return -1;
	}

	/**
	 * Removal by index goes through removeAt, so an override of removeAt also changes remove(int).
	 */
	public final Category remove(int i) {
		return removeAt(i);
	}

	public boolean remove(Category category) {
		return super.remove(category);
	}

	public final boolean remove(Object obj) {
		if (obj instanceof Category) {
			return remove((Category) obj);
		}
		return false;
	}

	public Category removeAt(int i) {
		return super.remove(i);
	}

	public final int size() {
		return getSize();
	}
}
