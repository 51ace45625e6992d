/*
 * Binds the home_hero_livematch_cell layout to typed fields: category, image, live and more
 * buttons, match minute, two scores around a dash, each team's logo and name, per-team goal lists
 * with overflow icons, two guidelines and a nested sponsor binding. Inflation goes through bind,
 * which resolves nineteen children in field order and builds the binding only when all exist. The
 * sponsor child is wrapped in a HomeHeroSponsorBinding, so this binding holds a second binding
 * whose views live inside the same tree. Any absent child ends binding with a NullPointerException
 * naming its id.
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

public final class HomeHeroLivematchCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Guidelines are views too, so they are looked up and required like any other child even though
   * they draw nothing.
   */
  @NonNull
  public final Guideline contentEnd;

  @NonNull
  public final Guideline contentStart;

  /**
   * Lists for team A and team B; this binding only holds them, so adapters and layout managers
   * must be set by whoever uses it.
   */
  @NonNull
  public final RecyclerView goalsInfoA;

  @NonNull
  public final RecyclerView goalsInfoB;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton live;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final ImageView moreGoalsA;

  @NonNull
  public final ImageView moreGoalsB;

  @NonNull
  public final TextView scoreA;

  @NonNull
  public final TextView scoreB;

  @NonNull
  public final TextView scoreDash;

  /**
   * Not a view but the binding of the included sponsor layout, built from the child found under
   * R.id.sponsor.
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
   * Called only from bind; the arguments follow the field order, and sponsor arrives already
   * bound.
   */
  private HomeHeroLivematchCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull Guideline contentEnd, @NonNull Guideline contentStart,
      @NonNull RecyclerView goalsInfoA, @NonNull RecyclerView goalsInfoB, @NonNull ImageView image,
      @NonNull MaterialButton live, @NonNull TextView matchMinute, @NonNull MaterialButton more,
      @NonNull ImageView moreGoalsA, @NonNull ImageView moreGoalsB, @NonNull TextView scoreA,
      @NonNull TextView scoreB, @NonNull TextView scoreDash, @NonNull HomeHeroSponsorBinding sponsor,
      @NonNull ImageView teamALogo, @NonNull TextView teamAName, @NonNull ImageView teamBLogo,
      @NonNull TextView teamBName) {
    this.rootView = rootView;
    this.category = category;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.goalsInfoA = goalsInfoA;
    this.goalsInfoB = goalsInfoB;
    this.image = image;
    this.live = live;
    this.matchMinute = matchMinute;
    this.more = more;
    this.moreGoalsA = moreGoalsA;
    this.moreGoalsB = moreGoalsB;
    this.scoreA = scoreA;
    this.scoreB = scoreB;
    this.scoreDash = scoreDash;
    this.sponsor = sponsor;
    this.teamALogo = teamALogo;
    this.teamAName = teamAName;
    this.teamBLogo = teamBLogo;
    this.teamBName = teamBName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeroLivematchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here so the parent only lends layout parameters; attachToParent
   * true with a null parent throws at addView.
   */
  @NonNull
  public static HomeHeroLivematchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hero_livematch_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeroLivematchCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the same order as the fields, so with several views absent the message names
    // the earliest; for example, missing scoreB and teamBName reports scoreB.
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

      id = R.id.live;
      MaterialButton live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.matchMinute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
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

      id = R.id.sponsor;
      // The sponsor root is fetched as a plain View because only its nested binding is kept, not
      // the view itself.
      View sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }
      // The nested bind runs before teamALogo and the later lookups, so any failure inside it
      // surfaces ahead of a missing team view.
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

      // Reached only when all nineteen lookups succeed; the cast requires a ConstraintLayout root.
      return new HomeHeroLivematchCellBinding((ConstraintLayout) rootView, category, contentEnd,
          contentStart, goalsInfoA, goalsInfoB, image, live, matchMinute, more, moreGoalsA,
          moreGoalsB, scoreA, scoreB, scoreDash, binding_sponsor, teamALogo, teamAName, teamBLogo,
          teamBName);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
