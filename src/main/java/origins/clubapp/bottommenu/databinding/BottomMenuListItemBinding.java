/*
 * Binds the bottom menu list item layout to typed fields: a ConstraintLayout root with an icon
 * ImageView and a name TextView. Both inflate overloads inflate the layout and then pass the root
 * to bind, and callers holding an already inflated root can call bind directly. bind looks up each
 * child by id and throws as soon as one is missing. A binding instance only holds these view
 * references and has no other state.
 */
package origins.clubapp.bottommenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.bottommenu.R;

public final class BottomMenuListItemBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView name;
    private final ConstraintLayout rootView;

    private BottomMenuListItemBinding(ConstraintLayout rootView, ImageView icon, TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is never
     * attached anywhere.
     */
    public static BottomMenuListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; the root is added to parent afterwards only when
     * attachToParent is true, so parent must be non-null in that case or addView throws.
     */
    public static BottomMenuListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_menu_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks icon before name, and the first missing one raises a NullPointerException naming its
     * resource, so a layout lacking both reports only icon. The cast means rootView must be a
     * ConstraintLayout or a ClassCastException is thrown instead.
     */
    public static BottomMenuListItemBinding bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            int id2 = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (name != null) {
                return new BottomMenuListItemBinding((ConstraintLayout) rootView, icon, name);
            }
            String resourceName = rootView.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
