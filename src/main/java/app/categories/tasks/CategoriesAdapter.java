/*
 * Shows categories in a RecyclerView, each row inflated from a word card layout with a title, a
 * count subtitle and an icon. Lists are diffed with the nested callback, so rows are matched by id
 * and redrawn when equals reports a change. Each view holder sets its click handler once at
 * creation and looks up the item at its current adapter position when clicked, so the listener
 * gets the category shown there at that moment.
 */
package app.categories.tasks;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.ui.binding.WordCardBinding;

import dallavik.durumsozleri.data.db.Category;

import sozler.dallavik.durumsozleri.R;

public final class CategoriesAdapter extends ListAdapter<Category, CategoriesAdapter.CategoryViewHolder> {

    public final OnCategoryClickListener listener;

    public CategoriesAdapter(OnCategoryClickListener listener) {
        super(new CategoryDiffCallback());
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WordCardBinding bind = WordCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category currentItem = getItem(position);
        holder.bind(currentItem);
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }

    /**
     * areItemsTheSame compares ids, so a category whose name or count changes but keeps its id is
     * rebound in place rather than removed and inserted.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {

        @Override
        public boolean areContentsTheSame(Category oldItem, Category newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Category oldItem, Category newItem) {
            return oldItem.getId() == newItem.getId();
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final WordCardBinding binding;

        public CategoryViewHolder(WordCardBinding binding) {
            super(binding.card);
            this.binding = binding;
            binding.card.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // A click can arrive while the row is being removed and its position is pending;
                // skipping NO_POSITION keeps getItem from being called with -1, which would throw.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onCategoryClick(getItem(position));
                }
            });
        }

        public void bind(Category category) {
            WordCardBinding binding = this.binding;
            TextView textViewTitle = binding.title;
            textViewTitle.setText(category.getCategory());
            TextView textViewCount = binding.subtitle;
            String countText;
            // Ids 286, 287 and 288 show a fixed "100" and ids 285 and 289 show "***" instead of
            // the stored count; for example, id 287 shows "100" whatever getCount returns.
            switch (category.getId()) {
                case 286:
                case 287:
                case 288:
                    countText = "100";
                    break;
                case 285:
                case 289:
                    countText = "***";
                    break;
                default:
                    countText = String.valueOf(category.getCount());
            }
            textViewCount.setText(countText);
            int categoryId = category.getId();
            ImageView imageView = binding.icon;
            // Starts from the plain book icon on every bind, so a recycled holder never keeps a
            // colored icon from an earlier row; only ids 286 to 289 get a colored variant, and 285
            // keeps the plain icon.
            int resId = R.drawable.ic_book;
            switch (categoryId) {
                case 286:
                    resId = R.drawable.ic_book_red;
                    break;
                case 287:
                    resId = R.drawable.ic_book_yellow;
                    break;
                case 288:
                    resId = R.drawable.ic_book_green;
                    break;
                case 289:
                    resId = R.drawable.ic_book_purple;
                    break;
            }
            imageView.setImageResource(resId);
        }
    }
}
