/*
 * An ArrayList of Word whose Object-typed contains, indexOf, lastIndexOf and remove answer false
 * or -1 for any non-Word argument. Word arguments are forwarded to Word-typed overloads that call
 * ArrayList. size goes through getSize, and remove(int) through removeAt, both ending in
 * ArrayList.
 */
package dallavik.durumsozleri.data.db;

import java.util.ArrayList;

public final class WordsResponse extends ArrayList<Word> {
	public boolean contains(Word word) {
		return super.contains(word);
	}

	public final boolean contains(Object obj) {
		if (obj instanceof Word) {
			return contains((Word) obj);
		}
		return false;
	}

	public int getSize() {
		return super.size();
	}

	public int indexOf(Word word) {
		return super.indexOf(word);
	}

	public final int indexOf(Object obj) {
		if (obj instanceof Word) {
			return indexOf((Word) obj);
		}
		return -1;
	}

	public int lastIndexOf(Word word) {
		return super.lastIndexOf(word);
	}

	public final int lastIndexOf(Object obj) {
		if (obj instanceof Word) {
			return lastIndexOf((Word) obj);
		}
		return -1;
	}

	public final Word remove(int i) {
		return removeAt(i);
	}

	public boolean remove(Word word) {
		return super.remove(word);
	}

	public final boolean remove(Object obj) {
		if (obj instanceof Word) {
			return remove((Word) obj);
		}
		return false;
	}

	public Word removeAt(int i) {
		return super.remove(i);
	}

	public final int size() {
		return getSize();
	}
}
