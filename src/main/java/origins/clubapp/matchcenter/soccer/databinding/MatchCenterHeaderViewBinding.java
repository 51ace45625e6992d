/*
 * Binds the match_center_header_view layout, the match header with team logos, names and scores,
 * status and live-minute texts, a penalty line, a goals container and a show-more control laid out
 * with guidelines and a barrier. Unlike an inflate that creates its own root, this one inflates
 * straight into a required parent and then binds that parent. The parent becomes the binding's
 * root. bind resolves twenty-one children in a fixed order and throws on the first missing one, so
 * every field of a returned binding holds a view.
 */
package origins.clubapp.matchcenter.soccer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchcenter.soccer.R;
import origins.clubapp.matchcenter.soccer.view.GoalsContainer;

public final class MatchCenterHeaderViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View because it is whatever parent the caller supplied, not a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final TextView dash;

  @NonNull
  public final Guideline end;

  @NonNull
  public final GoalsContainer goalsContainer;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView liveMinute;

  @NonNull
  public final TextView penalty;

  @NonNull
  public final ImageView showMore;

  @NonNull
  public final FrameLayout showMoreContainer;

  @NonNull
  public final Guideline start;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final LinearLayout titleContainer;

  private MatchCenterHeaderViewBinding(@NonNull View rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayName, @NonNull TextView awayScore, @NonNull Barrier barrier,
      @NonNull Guideline center, @NonNull TextView competitionName, @NonNull TextView dash,
      @NonNull Guideline end, @NonNull GoalsContainer goalsContainer, @NonNull ImageView homeLogo,
      @NonNull TextView homeName, @NonNull TextView homeScore, @NonNull TextView liveMinute,
      @NonNull TextView penalty, @NonNull ImageView showMore,
      @NonNull FrameLayout showMoreContainer, @NonNull Guideline start,
      @NonNull LinearLayout statusContainer, @NonNull TextView statusInfo,
      @NonNull TextView statusTitle, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.awayScore = awayScore;
    this.barrier = barrier;
    this.center = center;
    this.competitionName = competitionName;
    this.dash = dash;
    this.end = end;
    this.goalsContainer = goalsContainer;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homeScore = homeScore;
    this.liveMinute = liveMinute;
    this.penalty = penalty;
    this.showMore = showMore;
    this.showMoreContainer = showMoreContainer;
    this.start = start;
    this.statusContainer = statusContainer;
    this.statusInfo = statusInfo;
    this.statusTitle = statusTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCenterHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly despite @NonNull, because inflating into it and binding
    // from it both depend on it being present.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated children are added directly to parent.
    // There is no separate layout root to return, so bind is given parent itself.
    inflater.inflate(R.layout.match_center_header_view, parent);
    // bind then searches all of parent's descendants, so a view already in parent under one of
    // these ids can be bound in place of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static MatchCenterHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id, searches, and breaks on null. Reaching the code after this block
    // means id holds the first id, in field order, that was not found.
    missingId: {
      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayName;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.awayScore;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      // Barrier and Guideline are ConstraintLayout helper views. They must exist under these ids
      // just like the visible texts and images, or the binding fails.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.competitionName;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // GoalsContainer is a custom view class. Whatever view carries this id is cast to it, so the
      // layout must declare that exact type.
      id = R.id.goalsContainer;
      GoalsContainer goalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalsContainer == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.homeScore;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.liveMinute;
      TextView liveMinute = ViewBindings.findChildViewById(rootView, id);
      if (liveMinute == null) {
        break missingId;
      }

      id = R.id.penalty;
      TextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      // showMore and showMoreContainer are looked up separately and both are required. A layout
      // that drops the image but keeps its FrameLayout still fails, reporting showMore.
      id = R.id.showMore;
      ImageView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.showMoreContainer;
      FrameLayout showMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreContainer == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusInfo;
      TextView statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Only reached when all twenty-one lookups returned a view. rootView is passed through
      // uncast, so any View subtype is accepted as the root here.
      return new MatchCenterHeaderViewBinding(rootView, awayLogo, awayName, awayScore, barrier,
          center, competitionName, dash, end, goalsContainer, homeLogo, homeName, homeScore,
          liveMinute, penalty, showMore, showMoreContainer, start, statusContainer, statusInfo,
          statusTitle, titleContainer);
    }
    // Every failed lookup funnels here: the resource name of the missing id is looked up and
    // thrown inside a NullPointerException, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
