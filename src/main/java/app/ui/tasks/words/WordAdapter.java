/*
 * Shows Word rows in a RecyclerView through ListAdapter, which diffs each newly submitted list
 * using WordDiffCallback. onCreateViewHolder inflates item_word and binds its views by hand into a
 * CategoryItemBinding, throwing if any view is missing. Each WordViewHolder sets its click
 * handlers once, at creation. onBindViewHolder only sets the text and favorite icon. At click time
 * the handlers look up the word at the holder's current position and pass it to WordClickListener,
 * and the report action is reached through a popup menu on the more-options icon.
 */
package app.ui.tasks.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CategoryItemBinding;

import dallavik.durumsozleri.util.ContextExtKt;

import dallavik.durumsozleri.data.db.Word;

import androidx.appcompat.widget.PopupMenu;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import sozler.dallavik.durumsozleri.R;

/**
 * List adapter for Word rows. The current items come from the inherited getItem, which both binding
 * and every click handler read.
 */
public final class WordAdapter extends ListAdapter<Word, RecyclerView.ViewHolder> {
    /**
     * Used only as the popup menu's context. Row inflation uses the parent's context instead.
     */
    public final Context context;
    /**
     * One listener receives the actions of every row.
     */
    public final WordClickListener listener;

    /**
     * Rows count as the same item when ids match. Whether their contents match is left to areEqual on
     * the two words.
     */
    public static final class WordDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Word oldWord = (Word) oldItem;
            Word newWord = (Word) newItem;
            // Example: old id 5 with text "a" and new id 5 with text "b" count as the same item,
            // then areContentsTheSame is false, so the row is rebound in place rather than removed
            // and reinserted.
            return oldWord.getId() == newWord.getId();
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Word oldWord = (Word) oldItem;
            Word newWord = (Word) newItem;
            // Intrinsics.areEqual is a null-safe equals call, so the outcome rests on Word's
            // equals.
            return Intrinsics.areEqual(oldWord, newWord);
        }
    }

    /**
     * Each callback gets the Word at the clicked row's position at the moment of the click, not
     * the word from the last bind.
     */
    public interface WordClickListener {
        void onItemClick(Word word);

        void onCopyClick(Word word);

        void onToggleFavoriteClick(Word word);

        void onShareClick(Word word);

        void onReportClick(Word word);
    }

    public WordAdapter(Context context, WordClickListener listener) {
        // The diff callback is fixed here, and ListAdapter compares submitted lists with it off
        // the main thread.
        super(new WordDiffCallback());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only WordViewHolder instances.
        WordViewHolder wordHolder = (WordViewHolder) holder;
        // Binding and the click handlers read the same getItem list, so they see the same word for a
        // position.
        Word word = getItem(position);
        CategoryItemBinding binding = wordHolder.binding;
        TextView textViewWord = binding.title;
        textViewWord.setText(word.getWord());
        // The filled heart shows only when toBoolean gives true for is_fav(); otherwise the outline
        // shows.
        boolean isFavorite = ContextExtKt.toBoolean(word.is_fav());
        binding.toggleFavIcon.setImageResource(isFavorite ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is passed so
        // layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        // Tracks the id of the view looked up last, for the error when one is missing
        int missingId = R.id.imageView;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        if (imageView != null) {
            missingId = R.id.image_view_copy;
            ImageView imageViewCopy = (ImageView) view.findViewById(R.id.image_view_copy);
            if (imageViewCopy != null) {
                missingId = R.id.image_view_more_options;
                ImageView imageViewMoreOptions = (ImageView) view.findViewById(R.id.image_view_more_options);
                if (imageViewMoreOptions != null) {
                    missingId = R.id.image_view_more_options_fake;
                    ImageView imageViewMoreOptionsFake = (ImageView) view.findViewById(R.id.image_view_more_options_fake);
                    if (imageViewMoreOptionsFake != null) {
                        missingId = R.id.image_view_share;
                        ImageView imageViewShare = (ImageView) view.findViewById(R.id.image_view_share);
                        if (imageViewShare != null) {
                            missingId = R.id.image_view_toggle_fav;
                            ImageView imageViewToggleFav = (ImageView) view.findViewById(R.id.image_view_toggle_fav);
                            if (imageViewToggleFav != null) {
                                // The layout's root must be a CardView, or this cast throws
                                // ClassCastException.
                                CardView card = (CardView) view;
                                missingId = R.id.text_view_word;
                                TextView textViewWord = (TextView) view.findViewById(R.id.text_view_word);
                                if (textViewWord != null) {
                                    // The card is passed twice, as the root and as the card field
                                    // that WordViewHolder uses as its item view.
                                    CategoryItemBinding binding = new CategoryItemBinding(card, imageView, imageViewCopy,
                                            imageViewMoreOptions, imageViewMoreOptionsFake, imageViewShare,
                                            imageViewToggleFav, card, textViewWord);
                                    return new WordViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if image_view_share is missing, missingId was set to that id just before its
        // lookup, so the message names image_view_share.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner rather than static, so its handlers can reach the adapter's getItem, listener and
     * context.
     */
    public final class WordViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public WordViewHolder(CategoryItemBinding binding) {
            // binding.card becomes the item view that RecyclerView lays out and recycles.
            super(binding.card);
            this.binding = binding;
            CardView cardView = binding.card;
            // Handlers are set once per holder, not on each bind, so each reads the position when
            // clicked instead of capturing a word.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    // NO_POSITION has no item behind it, so the click is dropped rather than
                    // indexing the list.
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(position));
                    }
                }
            });
            ImageView imageViewCopy = binding.copyIcon;
            imageViewCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onCopyClick(getItem(position));
                    }
                }
            });
            ImageView imageViewShare = binding.shareIcon;
            imageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onShareClick(getItem(position));
                    }
                }
            });
            ImageView imageViewToggleFav = binding.toggleFavIcon;
            imageViewToggleFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onToggleFavoriteClick(getItem(position));
                    }
                }
            });
            // Final so the anonymous listener can capture it as the popup's anchor.
            final ImageView imageViewMoreOptions = binding.moreOptionsIcon;
            imageViewMoreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A new popup is built and inflated on every click.
                    PopupMenu popupMenu = new PopupMenu(context, imageViewMoreOptions);
                    popupMenu.inflate(R.menu.menu_word);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public final boolean onMenuItemClick(MenuItem item) {
                            // Only the report item acts, but returning true marks any chosen item
                            // as handled.
                            if (item.getItemId() == R.id.action_report) {
                                // The position is read when the item is chosen, so if the row was
                                // removed while the popup was open it is NO_POSITION and nothing
                                // is reported.
                                int position = getBindingAdapterPosition();
                                if (position != RecyclerView.NO_POSITION) {
                                    listener.onReportClick(getItem(position));
                                }
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }
    }
}
