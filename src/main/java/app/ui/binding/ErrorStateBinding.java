/*
 * Binds the error view: a LinearLayout holding a retry button and an error message. bind looks up
 * both children and throws if either is missing, naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sozler.dallavik.durumsozleri.R;

public final class ErrorStateBinding {

    public final LinearLayout root;
    public final Button retryButton;
    public final LinearLayout container;
    public final TextView errorText;

    public ErrorStateBinding(LinearLayout root, Button retryButton, LinearLayout container,
        TextView errorText) {
        this.root = root;
        this.retryButton = retryButton;
        this.container = container;
        this.errorText = errorText;
    }

    public static ErrorStateBinding bind(View rootView) {
        int id;
        // id always holds the last looked-up id, so the exception names the view that was not
        // found.
        missingId:
        {
            id = R.id.btn_try_again;
            Button retryButton = (Button) rootView.findViewById(id);
            if (retryButton != null) {
                // root and container both refer to rootView itself.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.tv_error;
                TextView errorText = (TextView) rootView.findViewById(id);
                if (errorText != null) {
                    return new ErrorStateBinding((LinearLayout) rootView, retryButton, container, 
                        errorText);
                }
            } else {
                break missingId;
            }
        }
        // For example, with no tv_error view, id still holds R.id.tv_error, and its full resource
        // name ends the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
