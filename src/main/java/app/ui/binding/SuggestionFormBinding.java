package app.ui.binding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * closeIcon and clearIcon are both AppCompatImageView, and titleText and messageText are both
 * AppCompatTextView. Swapping either pair compiles, so argument order must match the fields.
 */
public final class SuggestionFormBinding {

    public final CoordinatorLayout root;
    public final Button submitButton;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputField;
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
}
