/*
 * Holds typed references to the views of the article_details_fragment layout. inflate builds the
 * layout, attaches it if asked, then calls bind. bind looks up every required view by id in field
 * order. The first one not found stops the lookup and throws a NullPointerException that names its
 * resource. All fields are final and are set once in the private constructor.
 */
package origins.clubapp.article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import origins.clubapp.article_details.R;
import origins.clubapp.newsui.views.CarouselNewsView;

/**
 * Binding for article_details_fragment. Every view is resolved in bind, which fails if one is missing.
 */
public final class ArticleDetailsFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is non-null after construction, since bind builds no binding while any view
   * is missing.
   */
  @NonNull
  public final ImageView burgerIcon;

  @NonNull
  public final TextView category;

  @NonNull
  public final WebView content;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView more;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final CarouselNewsView similar;

  @NonNull
  public final ConstraintLayout similarContent;

  @NonNull
  public final TextView similarTitle;

  @NonNull
  public final View sponsor;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final View subdivider;

  @NonNull
  public final View subpadding;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final View toolbarContent;

  @NonNull
  public final ImageView toolbarShare;

  @NonNull
  public final TextView toolbarText;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ArticleDetailsFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView burgerIcon, @NonNull TextView category, @NonNull WebView content, @NonNull View header, @NonNull ImageView image, @NonNull TextView more, @NonNull NestedScrollView scrollView, @NonNull ImageView share, @NonNull CarouselNewsView similar, @NonNull ConstraintLayout similarContent, @NonNull TextView similarTitle, @NonNull View sponsor, @NonNull ImageView sponsorLogo, @NonNull View subdivider, @NonNull View subpadding, @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout toolbarContainer, @NonNull View toolbarContent, @NonNull ImageView toolbarShare, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.burgerIcon = burgerIcon;
    this.category = category;
    this.content = content;
    this.header = header;
    this.image = image;
    this.more = more;
    this.scrollView = scrollView;
    this.share = share;
    this.similar = similar;
    this.similarContent = similarContent;
    this.similarTitle = similarTitle;
    this.sponsor = sponsor;
    this.sponsorLogo = sponsorLogo;
    this.subdivider = subdivider;
    this.subpadding = subpadding;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.toolbarContent = toolbarContent;
    this.toolbarShare = toolbarShare;
    this.toolbarText = toolbarText;
  }

  /**
   * Returns the FrameLayout that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params declared on the root are not applied.
   */
  @NonNull
  public static ArticleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.article_details_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root; the final cast throws ClassCastException unless that root
   * is a FrameLayout.
   */
  @NonNull
  public static ArticleDetailsFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: break missingId skips the return and falls through to the single error path
    // below.
    missingId: {
      id = R.id.burgerIcon;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ImageView burgerIcon = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search; later ids are never checked.
      if (burgerIcon == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.similar;
      // The layout must declare a CarouselNewsView, or a subclass of it, under id similar.
      CarouselNewsView similar = ViewBindings.findChildViewById(rootView, id);
      if (similar == null) {
        break missingId;
      }

      id = R.id.similarContent;
      ConstraintLayout similarContent = ViewBindings.findChildViewById(rootView, id);
      if (similarContent == null) {
        break missingId;
      }

      id = R.id.similarTitle;
      TextView similarTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarTitle == null) {
        break missingId;
      }

      id = R.id.sponsor;
      View sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.sponsorLogo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.subdivider;
      View subdivider = ViewBindings.findChildViewById(rootView, id);
      if (subdivider == null) {
        break missingId;
      }

      id = R.id.subpadding;
      View subpadding = ViewBindings.findChildViewById(rootView, id);
      if (subpadding == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbarShare;
      ImageView toolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShare == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // Reached only when all twenty-one child views were found.
      return new ArticleDetailsFragmentBinding((FrameLayout) rootView, burgerIcon, category, content, header, image, more, scrollView, share, similar, similarContent, similarTitle, sponsor, sponsorLogo, subdivider, subpadding, subtitle, title, toolbarContainer, toolbarContent, toolbarShare, toolbarText);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
