/*
 * Gives typed access to the eighteen required children of the schedule_match_view layout: three
 * ImageViews, ten TextViews, a Barrier, a LinearLayout and three plain Views. The two inflate
 * overloads create the view tree and pass its root to bind, the only caller of the private
 * constructor. bind searches the children one id at a time, in alphabetical order of field name,
 * and stops at the first missing id. A binding is therefore returned only when every child exists,
 * and each field then stays fixed for the binding's lifetime.
 */
package origins.clubapp.matchui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.matchui.R;

public final class ScheduleMatchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToCalendar;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  /**
   * Typed as Barrier, so the layout element with this id must be a Barrier, or bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final View btnSeparator;

  @NonNull
  public final TextView buyTickets;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView dateAndVenue;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  /**
   * Typed as plain View and found through R.id.left_guideline, so only View methods are available
   * here and renaming that id in the layout requires changing bind.
   */
  @NonNull
  public final View leftGuideline;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView matchCenter;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView penalty;

  /**
   * Mirrors leftGuideline: a plain View found through R.id.right_guideline rather than an id
   * matching the field name.
   */
  @NonNull
  public final View rightGuideline;

  @NonNull
  public final TextView score;

  /**
   * Takes the root plus the eighteen children in the same alphabetical order that bind uses; ten
   * parameters are TextView, so a swapped argument in the call would compile yet bind the wrong
   * labels.
   */
  private ScheduleMatchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToCalendar, @NonNull ImageView awayTeamLogo,
      @NonNull TextView awayTeamName, @NonNull Barrier barrier, @NonNull LinearLayout btnLayout,
      @NonNull View btnSeparator, @NonNull TextView buyTickets, @NonNull TextView competition,
      @NonNull TextView dateAndVenue, @NonNull ImageView homeTeamLogo,
      @NonNull TextView homeTeamName, @NonNull View leftGuideline, @NonNull TextView liveLabel,
      @NonNull TextView matchCenter, @NonNull TextView minutes, @NonNull TextView penalty,
      @NonNull View rightGuideline, @NonNull TextView score) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.barrier = barrier;
    this.btnLayout = btnLayout;
    this.btnSeparator = btnSeparator;
    this.buyTickets = buyTickets;
    this.competition = competition;
    this.dateAndVenue = dateAndVenue;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.leftGuideline = leftGuideline;
    this.liveLabel = liveLabel;
    this.matchCenter = matchCenter;
    this.minutes = minutes;
    this.penalty = penalty;
    this.rightGuideline = rightGuideline;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the root's layout params are not resolved
    // against any container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the value returned here is the new root itself, not the
    // parent; the manual addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.schedule_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMatchViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.addToCalendar;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and the
      // generic result is cast on assignment, so a same-id view of another class fails here with
      // ClassCastException, not the missing-view error.
      ImageView addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.awayTeamLogo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnSeparator;
      View btnSeparator = ViewBindings.findChildViewById(rootView, id);
      if (btnSeparator == null) {
        break missingId;
      }

      id = R.id.buyTickets;
      TextView buyTickets = ViewBindings.findChildViewById(rootView, id);
      if (buyTickets == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.dateAndVenue;
      TextView dateAndVenue = ViewBindings.findChildViewById(rootView, id);
      if (dateAndVenue == null) {
        break missingId;
      }

      id = R.id.homeTeamLogo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      // The id uses an underscore name unlike the field, so a layout rename must be mirrored here.
      id = R.id.left_guideline;
      View leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.liveLabel;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.matchCenter;
      TextView matchCenter = ViewBindings.findChildViewById(rootView, id);
      if (matchCenter == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.penalty;
      TextView penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      // Same naming split as left_guideline: the field is rightGuideline, the resource id
      // right_guideline.
      id = R.id.right_guideline;
      View rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast comes last, so a root that
      // is not a ConstraintLayout is reported only once every child is present.
      return new ScheduleMatchViewBinding((ConstraintLayout) rootView, addToCalendar, awayTeamLogo,
          awayTeamName, barrier, btnLayout, btnSeparator, buyTickets, competition, dateAndVenue,
          homeTeamLogo, homeTeamName, leftGuideline, liveLabel, matchCenter, minutes, penalty,
          rightGuideline, score);
    }
    // Only the id that broke out is named; for example, with both penalty and score absent the
    // message names penalty, and score is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
