/*
 * Holds the two child views of the home_hero_sponsor layout, a RecyclerView and a TextView under a
 * LinearLayout root. The postmatch and prematch hero bindings call bind on their sponsor view; the
 * inflate overloads also allow it to be built alone. bind checks sponsorList first, then
 * sponsorPresentedBy, and throws naming the first one missing.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.home.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class HomeHeroSponsorBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; any other root fails the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sponsorList;

  @NonNull
  public final TextView sponsorPresentedBy;

  private HomeHeroSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sponsorList, @NonNull TextView sponsorPresentedBy) {
    this.rootView = rootView;
    this.sponsorList = sponsorList;
    this.sponsorPresentedBy = sponsorPresentedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeroSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the new LinearLayout, not parent. attachToParent set to true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_hero_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroSponsorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // When this binding is nested in a hero cell, an exception thrown here escapes from that
    // cell's bind call.
    missingId: {
      id = R.id.sponsorList;
      RecyclerView sponsorList = ViewBindings.findChildViewById(rootView, id);
      if (sponsorList == null) {
        break missingId;
      }

      id = R.id.sponsorPresentedBy;
      TextView sponsorPresentedBy = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentedBy == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new HomeHeroSponsorBinding((LinearLayout) rootView, sponsorList, sponsorPresentedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
