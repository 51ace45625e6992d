/*
 * View binding for the album pager screen's layout: the root FrameLayout, the album date text, the
 * photo description text and the ViewPager2. Both inflate methods inflate without attaching, add
 * the root to the parent themselves when asked, then hand the view to bind. bind looks the three
 * children up in that order and builds the binding only when all are found; otherwise it throws
 * with the name of the first missing id.
 */
package origins.clubapp.galleryalbumdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import origins.clubapp.galleryalbumdetails.R;

/**
 * Binding for gallery_album_horizontal_preview_fragment. Every view is resolved in bind, which fails if one is missing.
 */
public final class GalleryAlbumHorizontalPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView albumDate;

  @NonNull
  public final TextView photoDescription;

  @NonNull
  public final ViewPager2 viewpager;

  private GalleryAlbumHorizontalPreviewFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView albumDate, @NonNull TextView photoDescription, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.albumDate = albumDate;
    this.photoDescription = photoDescription;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryAlbumHorizontalPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAlbumHorizontalPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating unattached, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_album_horizontal_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAlbumHorizontalPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // id that was not found.
    missingId: {
      id = R.id.albumDate;
      TextView albumDate = ViewBindings.findChildViewById(rootView, id);
      if (albumDate == null) {
        break missingId;
      }

      id = R.id.photoDescription;
      TextView photoDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a FrameLayout.
      return new GalleryAlbumHorizontalPreviewFragmentBinding((FrameLayout) rootView, albumDate, photoDescription, viewpager);
    }
    // The name is looked up only on failure; getResourceName gives the full package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
