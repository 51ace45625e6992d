/*
 * Holds direct references to the views of the home_hero_postmatch_cell layout, so callers can
 * reach them without searching the tree each time. Either inflate overload builds the layout and
 * hands its root to bind. bind fetches twenty views by ID in a fixed order, wraps the sponsor view
 * in its own HomeHeroSponsorBinding, and passes everything to the private constructor. The
 * instance never changes after construction, and getRoot and every public field point into the
 * same view tree. If any expected ID is absent, bind throws rather than returning a partial
 * binding.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import origins.clubapp.home.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class HomeHeroPostmatchCellBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and exposed only through getRoot, and it is typed
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  @NonNull
  public final RecyclerView goalsInfoA;

  @NonNull
  public final RecyclerView goalsInfoB;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final MaterialButton matchView;

  @NonNull
  public final MaterialButton more;

  /**
   * The A/B suffix pairs views the same way across goalsInfo, moreGoals, score, teamLogo and
   * teamName. Each pair is looked up separately and either half can be the one reported missing.
   */
  @NonNull
  public final ImageView moreGoalsA;

  @NonNull
  public final ImageView moreGoalsB;

  @NonNull
  public final TextView penalties;

  @NonNull
  public final TextView scoreA;

  @NonNull
  public final TextView scoreB;

  @NonNull
  public final TextView scoreDash;

  /**
   * This is a binding object, not a view; the sponsor layout's own root is reached through
   * sponsor.getRoot().
   */
  @NonNull
  public final HomeHeroSponsorBinding sponsor;

  @NonNull
  public final ImageView teamALogo;

  @NonNull
  public final TextView teamAName;

  @NonNull
  public final ImageView teamBLogo;

  @NonNull
  public final TextView teamBName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private HomeHeroPostmatchCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull RecyclerView goalsInfoA, @NonNull RecyclerView goalsInfoB,
      @NonNull ImageView image, @NonNull TextView matchDate, @NonNull MaterialButton matchView,
      @NonNull MaterialButton more, @NonNull ImageView moreGoalsA, @NonNull ImageView moreGoalsB,
      @NonNull TextView penalties, @NonNull TextView scoreA, @NonNull TextView scoreB,
      @NonNull TextView scoreDash, @NonNull HomeHeroSponsorBinding sponsor,
      @NonNull ImageView teamALogo, @NonNull TextView teamAName, @NonNull ImageView teamBLogo,
      @NonNull TextView teamBName) {
    this.rootView = rootView;
    this.category = category;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.goalsInfoA = goalsInfoA;
    this.goalsInfoB = goalsInfoB;
    this.image = image;
    this.matchDate = matchDate;
    this.matchView = matchView;
    this.more = more;
    this.moreGoalsA = moreGoalsA;
    this.moreGoalsB = moreGoalsB;
    this.penalties = penalties;
    this.scoreA = scoreA;
    this.scoreB = scoreB;
    this.scoreDash = scoreDash;
    this.sponsor = sponsor;
    this.teamALogo = teamALogo;
    this.teamAName = teamAName;
    this.teamBLogo = teamBLogo;
    this.teamBName = teamBName;
  }

  /**
   * Returns the same object bind received as rootView, after the cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no container to produce LayoutParams
   * from, and the view stays detached.
   */
  @NonNull
  public static HomeHeroPostmatchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeroPostmatchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below, because inflating with attach set would return the parent instead of the new
    // root that bind needs.
    View root = inflater.inflate(R.layout.home_hero_postmatch_cell, parent, false);
    // When attachToParent is true, parent must be non-null, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: the IDs are searched among its descendants, and the final
   * cast requires a ConstraintLayout.
   */
  @NonNull
  public static HomeHeroPostmatchCellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id always holds the ID currently being tried, so after a break it names the first missing
    // view in lookup order. For example, if category is found but contentEnd is not, the message
    // names contentEnd and no later lookup runs.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.contentEnd;
      Guideline contentEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentEnd == null) {
        break missingId;
      }

      id = R.id.contentStart;
      Guideline contentStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStart == null) {
        break missingId;
      }

      id = R.id.goalsInfoA;
      RecyclerView goalsInfoA = ViewBindings.findChildViewById(rootView, id);
      if (goalsInfoA == null) {
        break missingId;
      }

      id = R.id.goalsInfoB;
      RecyclerView goalsInfoB = ViewBindings.findChildViewById(rootView, id);
      if (goalsInfoB == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchView;
      MaterialButton matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreGoalsA;
      ImageView moreGoalsA = ViewBindings.findChildViewById(rootView, id);
      if (moreGoalsA == null) {
        break missingId;
      }

      id = R.id.moreGoalsB;
      ImageView moreGoalsB = ViewBindings.findChildViewById(rootView, id);
      if (moreGoalsB == null) {
        break missingId;
      }

      id = R.id.penalties;
      TextView penalties = ViewBindings.findChildViewById(rootView, id);
      if (penalties == null) {
        break missingId;
      }

      id = R.id.scoreA;
      TextView scoreA = ViewBindings.findChildViewById(rootView, id);
      if (scoreA == null) {
        break missingId;
      }

      id = R.id.scoreB;
      TextView scoreB = ViewBindings.findChildViewById(rootView, id);
      if (scoreB == null) {
        break missingId;
      }

      id = R.id.scoreDash;
      TextView scoreDash = ViewBindings.findChildViewById(rootView, id);
      if (scoreDash == null) {
        break missingId;
      }

      // The sponsor ID marks the root of the nested layout, so it is fetched as a plain View and
      // bound separately.
      id = R.id.sponsor;
      View sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }
      // If sponsorList or sponsorPresentedBy is missing, the nested bind throws its own exception
      // here, before teamALogo and the remaining views are checked.
      HomeHeroSponsorBinding binding_sponsor = HomeHeroSponsorBinding.bind(sponsor);

      id = R.id.teamALogo;
      ImageView teamALogo = ViewBindings.findChildViewById(rootView, id);
      if (teamALogo == null) {
        break missingId;
      }

      id = R.id.teamAName;
      TextView teamAName = ViewBindings.findChildViewById(rootView, id);
      if (teamAName == null) {
        break missingId;
      }

      id = R.id.teamBLogo;
      ImageView teamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamBLogo == null) {
        break missingId;
      }

      id = R.id.teamBName;
      TextView teamBName = ViewBindings.findChildViewById(rootView, id);
      if (teamBName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. A root of any other class fails the cast
      // with ClassCastException.
      return new HomeHeroPostmatchCellBinding((ConstraintLayout) rootView, category, contentEnd,
          contentStart, goalsInfoA, goalsInfoB, image, matchDate, matchView, more, moreGoalsA,
          moreGoalsB, penalties, scoreA, scoreB, scoreDash, binding_sponsor, teamALogo, teamAName,
          teamBLogo, teamBName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
