/*
 * Binds the commentary popup layout, a LinearLayout root holding a single toastText TextView. Both
 * inflate paths end in bind, which fails if that one child is missing, so every constructed
 * binding has a non-null toastText.
 */
package origins.clubapp.commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.commentary.R;

public final class CommentaryPopupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView toastText;

    private CommentaryPopupBinding(LinearLayout rootView, TextView toastText) {
        this.rootView = rootView;
        this.toastText = toastText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CommentaryPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static CommentaryPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commentary_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one child is required here, so the error path always names R.id.toastText. A root that
     * is not a LinearLayout fails at the cast.
     */
    public static CommentaryPopupBinding bind(View rootView) {
        int id = R.id.toastText;
        TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (toastText != null) {
            return new CommentaryPopupBinding((LinearLayout) rootView, toastText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
