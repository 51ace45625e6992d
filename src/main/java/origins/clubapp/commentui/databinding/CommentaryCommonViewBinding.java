/*
 * Binds the common commentary card layout, whose CardView root contains description, minute and
 * title TextViews and an icon ImageView. Inflation funnels into bind, which checks the four
 * children in sequence. bind returns a binding only when all four exist and otherwise throws a
 * NullPointerException naming the first missing one. The binding only stores the references.
 */
package origins.clubapp.commentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.commentui.R;

public final class CommentaryCommonViewBinding implements ViewBinding {
    public final TextView description;
    public final ImageView icon;
    public final TextView minute;
    public final TextView title;
    private final CardView rootView;

    private CommentaryCommonViewBinding(CardView rootView, TextView description, ImageView icon, TextView minute, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.minute = minute;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static CommentaryCommonViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation unless attachToParent is true, in which
     * case the root is added to it explicitly and parent must not be null.
     */
    public static CommentaryCommonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commentary_common_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is description, icon, minute, title, and each nested check runs only after
     * the one before it succeeded. The root cast requires a CardView.
     */
    public static CommentaryCommonViewBinding bind(View rootView) {
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            int id2 = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (icon != null) {
                int id3 = R.id.minute;
                TextView minute = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (minute != null) {
                    int id4 = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (title != null) {
                        return new CommentaryCommonViewBinding((CardView) rootView, description, icon, minute, title);
                    }
                    // On a failure, id is reassigned to the id whose lookup returned null; for
                    // example, a missing minute with description and icon present leaves id equal
                    // to R.id.minute.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // A missing description leaves id at its initial R.id.description, so every failure path
        // reports exactly one resource name here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
