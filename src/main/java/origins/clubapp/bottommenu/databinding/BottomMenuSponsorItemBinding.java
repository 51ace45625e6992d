/*
 * Connects the sponsor entry layout of the bottom menu to its views: a ConstraintLayout root
 * holding an icon ImageView and a plain View used as separator. Inflation and binding share one
 * path, since every inflate call finishes in bind, which resolves the two children by id. A
 * missing child stops construction with an exception, so a returned binding always has both
 * references set. No other state is kept beyond these final fields.
 */
package origins.clubapp.bottommenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.bottommenu.R;

public final class BottomMenuSponsorItemBinding implements ViewBinding {
    public final ImageView icon;
    public final View separator;
    private final ConstraintLayout rootView;

    private BottomMenuSponsorItemBinding(ConstraintLayout rootView, ImageView icon, View separator) {
        this.rootView = rootView;
        this.icon = icon;
        this.separator = separator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent the inflated root carries no container layout params and stays detached.
     */
    public static BottomMenuSponsorItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, its layout params are used during inflation even when attachToParent
     * is false. addView is called separately and only on request, and a null parent with
     * attachToParent true fails at that call.
     */
    public static BottomMenuSponsorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_menu_sponsor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * icon is resolved first and separator second; whichever is absent first is named in the
     * NullPointerException message. The separator needs no cast because the binding stores it as a
     * plain View.
     */
    public static BottomMenuSponsorItemBinding bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            int id2 = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id2);
            if (separator != null) {
                return new BottomMenuSponsorItemBinding((ConstraintLayout) rootView, icon, separator);
            }
            String resourceName = rootView.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
