/*
 * Holds typed references to the views of the video details screen. These include a FrameLayout
 * root, toolbar and video containers, a YouTubePlayerView, a WebView for content, text views for
 * title, category and duration, and a CarouselNewsView with its container and title. inflate
 * builds the layout and calls bind. bind looks each child up by id in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. fragmentRoot is not looked up: it is
 * the root itself, so it and rootView refer to the same FrameLayout.
 */
package origins.clubapp.videos.databinding;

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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import origins.clubapp.newsui.views.CarouselNewsView;
import origins.clubapp.videos.R;

public final class VideoDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView burgerIcon;

  @NonNull
  public final TextView category;

  @NonNull
  public final WebView content;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * divider is typed as a plain View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  /**
   * Same object as the private rootView; the root is reachable through this public field as well
   * as through getRoot.
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView newsBackground;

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
  public final TextView title;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Found by R.id.youtube_player_view, the only id in this binding written in snake_case rather
   * than matching its camelCase field name.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Each reference is stored once into a final field, so a binding never changes which views it
   * points to.
   */
  private VideoDetailsFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView burgerIcon,
      @NonNull TextView category, @NonNull WebView content, @NonNull FrameLayout contentFrame,
      @NonNull View divider, @NonNull TextView duration, @NonNull FrameLayout fragmentRoot,
      @NonNull TextView more, @NonNull ImageView newsBackground, @NonNull NestedScrollView scrollView,
      @NonNull ImageView share, @NonNull CarouselNewsView similar,
      @NonNull ConstraintLayout similarContent, @NonNull TextView similarTitle,
      @NonNull TextView title, @NonNull FrameLayout toolbarContainer,
      @NonNull FrameLayout videoContainer, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.burgerIcon = burgerIcon;
    this.category = category;
    this.content = content;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.duration = duration;
    this.fragmentRoot = fragmentRoot;
    this.more = more;
    this.newsBackground = newsBackground;
    this.scrollView = scrollView;
    this.share = share;
    this.similar = similar;
    this.similarContent = similarContent;
    this.similarTitle = similarTitle;
    this.title = title;
    this.toolbarContainer = toolbarContainer;
    this.videoContainer = videoContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind expects.
    // Passing parent still lets the root's layout params be built against it.
    View root = inflater.inflate(R.layout.video_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each step assigns id before searching, so after a break id names the failed child. The
      // order here decides which child is reported when several are absent.
      id = R.id.burgerIcon;
      ImageView burgerIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, not rootView itself. The root
      // is therefore cast rather than searched for, and this step cannot break out; it does throw
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.newsBackground;
      ImageView newsBackground = ViewBindings.findChildViewById(rootView, id);
      if (newsBackground == null) {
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

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; the first argument and
      // fragmentRoot are the same view.
      return new VideoDetailsFragmentBinding((FrameLayout) rootView, burgerIcon, category, content,
          contentFrame, divider, duration, fragmentRoot, more, newsBackground, scrollView, share,
          similar, similarContent, similarTitle, title, toolbarContainer, videoContainer,
          youtubePlayerView);
    }
    // Turns the failed id into its resource name. For example, a missing share view reports the
    // full name of R.id.share rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
