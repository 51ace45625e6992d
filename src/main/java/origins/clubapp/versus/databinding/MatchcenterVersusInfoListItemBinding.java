/*
 * Holds typed references to the views of the versus info list item: a CardView root with three
 * CircularStatView backgrounds and three TextView values for wins, draws and losses. Either
 * inflate overload builds the layout and hands its root to bind. bind looks up each child by id in
 * a fixed order and throws on the first one that is absent. The fields are final and set once in
 * the private constructor, so an instance always holds all six children.
 */
package origins.clubapp.versus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvimex.coreui.views.CircularStatView;

import origins.clubapp.versus.R;

public final class MatchcenterVersusInfoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircularStatView backDraws;

  @NonNull
  public final CircularStatView backLosses;

  @NonNull
  public final CircularStatView backWin;

  @NonNull
  public final TextView drawsValue;

  @NonNull
  public final TextView lossesValue;

  @NonNull
  public final TextView winValue;

  private MatchcenterVersusInfoListItemBinding(@NonNull CardView rootView,
      @NonNull CircularStatView backDraws, @NonNull CircularStatView backLosses,
      @NonNull CircularStatView backWin, @NonNull TextView drawsValue,
      @NonNull TextView lossesValue, @NonNull TextView winValue) {
    this.rootView = rootView;
    this.backDraws = backDraws;
    this.backLosses = backLosses;
    this.backWin = backWin;
    this.drawsValue = drawsValue;
    this.lossesValue = lossesValue;
    this.winValue = winValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchcenterVersusInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout_ attributes get no parent to build layout
    // params against and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchcenterVersusInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted. It then returns the layout
    // root itself, which bind needs, rather than the parent. The parent is still used to build
    // layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.matchcenter_versus_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchcenterVersusInfoListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the error names the first
      // one, backDraws before backLosses and so on.
      id = R.id.backDraws;
      CircularStatView backDraws = ViewBindings.findChildViewById(rootView, id);
      if (backDraws == null) {
        break missingId;
      }

      id = R.id.backLosses;
      CircularStatView backLosses = ViewBindings.findChildViewById(rootView, id);
      if (backLosses == null) {
        break missingId;
      }

      id = R.id.backWin;
      CircularStatView backWin = ViewBindings.findChildViewById(rootView, id);
      if (backWin == null) {
        break missingId;
      }

      id = R.id.drawsValue;
      TextView drawsValue = ViewBindings.findChildViewById(rootView, id);
      if (drawsValue == null) {
        break missingId;
      }

      id = R.id.lossesValue;
      TextView lossesValue = ViewBindings.findChildViewById(rootView, id);
      if (lossesValue == null) {
        break missingId;
      }

      id = R.id.winValue;
      TextView winValue = ViewBindings.findChildViewById(rootView, id);
      if (winValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new MatchcenterVersusInfoListItemBinding((CardView) rootView, backDraws, backLosses,
          backWin, drawsValue, lossesValue, winValue);
    }
    // id still holds the id of the child whose lookup failed. For example, a missing winValue is
    // reported by its full package:id/name resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
