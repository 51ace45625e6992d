/*
 * Turns the home-side commentary card layout into a binding with eight public views under a
 * CardView root: description, minute and title text, an icon, a Guideline, two Space views and a
 * plain View. Whichever inflate overload is used, the root ends up in bind. bind walks the
 * children in a fixed sequence and constructs the binding only once every one has been found.
 * Otherwise it throws one NullPointerException for the first id that failed. Beyond these final
 * fields, no other state is kept.
 */
package origins.clubapp.commentui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.commentui.R;

public final class CommentaryHomeViewBinding implements ViewBinding {
    public final TextView description;
    public final Guideline guideline;
    public final ImageView icon;
    public final TextView minute;
    public final Space space;
    public final TextView title;
    public final Space topSpace;
    public final View view;
    private final CardView rootView;

    private CommentaryHomeViewBinding(CardView rootView, TextView description, Guideline guideline, ImageView icon, TextView minute, Space space, TextView title, Space topSpace, View view) {
        this.rootView = rootView;
        this.description = description;
        this.guideline = guideline;
        this.icon = icon;
        this.minute = minute;
        this.space = space;
        this.title = title;
        this.topSpace = topSpace;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static CommentaryHomeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, using parent only for layout params, and is added to parent
     * solely when attachToParent is true; that case requires a non-null parent.
     */
    public static CommentaryHomeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commentary_home_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested in the order description, guideline, icon, minute, space, title,
     * topSpace, view, so a later view is searched only once all earlier ones are found. rootView
     * has to be a CardView for the constructor call to succeed.
     */
    public static CommentaryHomeViewBinding bind(View rootView) {
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            int id2 = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id2);
            if (guideline != null) {
                int id3 = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (icon != null) {
                    int id4 = R.id.minute;
                    TextView minute = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (minute != null) {
                        int id5 = R.id.space;
                        Space space = (Space) ViewBindings.findChildViewById(rootView, id5);
                        if (space != null) {
                            int id6 = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (title != null) {
                                int id7 = R.id.topSpace;
                                Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id7);
                                if (topSpace != null) {
                                    int id8 = R.id.view;
                                    View view = ViewBindings.findChildViewById(rootView, id8);
                                    if (view != null) {
                                        return new CommentaryHomeViewBinding((CardView) rootView, description, guideline, icon, minute, space, title, topSpace, view);
                                    }
                                    // Each else branch stores the id that failed into id, so the
                                    // shared throw below reports only the earliest absent view; if
                                    // title is missing, for instance, id becomes R.id.title, and
                                    // later views are never checked.
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The id is unchanged from R.id.description when that first lookup is the one that failed,
        // so the message always names the first view that could not be found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
