/*
 * Holds the views of the word-suggestion form, all found under one CoordinatorLayout root. They
 * are a text input with its layout, a submit button, close and clear icons, a progress bar, and
 * title and message texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sozler.dallavik.durumsozleri.R;

public final class SuggestionFormBinding {

    public final CoordinatorLayout root;
    public final Button submitButton;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputField;
    /**
     * closeIcon and clearIcon share a type, as do titleText and messageText, so swapping them in
     * the constructor still compiles.
     */
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView clearIcon;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;

    public SuggestionFormBinding(CoordinatorLayout root, Button submitButton,
        TextInputLayout inputLayout, TextInputEditText inputField, AppCompatImageView closeIcon,
        AppCompatImageView clearIcon, ProgressBar progressBar, AppCompatTextView titleText,
        AppCompatTextView messageText) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.closeIcon = closeIcon;
        this.clearIcon = clearIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Binds the views of the suggestion_fragment layout, in the order of the fields.
     */
    public static SuggestionFormBinding bind(View view) {
        // The root must be a CoordinatorLayout or the first cast throws. The uncast findViewById
        // calls infer each view's type from the constructor parameter, so a view of the wrong
        // class throws ClassCastException here, while a missing id passes null instead.
        return new SuggestionFormBinding((CoordinatorLayout) view,
            view.findViewById(R.id.submit_button), view.findViewById(R.id.input_layout),
            view.findViewById(R.id.input_field), view.findViewById(R.id.close_icon),
            view.findViewById(R.id.clear_icon), view.findViewById(R.id.progress_bar),
            view.findViewById(R.id.title_text), view.findViewById(R.id.message_text));
    }
}
