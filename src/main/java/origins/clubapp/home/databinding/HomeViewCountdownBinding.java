/*
 * Binds the home_view_countdown layout, whose eleven TextViews are inflated directly into a
 * caller-supplied parent: hour, minute and second values, their titles, two dividers, and three
 * views with a fake prefix. inflate adds the children to the parent and calls bind on that parent,
 * so the parent is the root that getRoot returns. bind resolves every view in one pass and either
 * returns a binding with all eleven fields set or throws, naming the first ID not found.
 */
package origins.clubapp.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import origins.clubapp.home.R;

public final class HomeViewCountdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fakeHours;

  @NonNull
  public final TextView fakeMinutes;

  @NonNull
  public final TextView fakeSeconds;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView hoursMinutesDivider;

  @NonNull
  public final TextView hoursTitle;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView minutesSecondsDivider;

  @NonNull
  public final TextView minutesTitle;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView secondsTitle;

  /**
   * The parameters are positional and all TextView, so swapping two arguments would still compile
   * and bind the wrong views; bind passes them in field order.
   */
  private HomeViewCountdownBinding(@NonNull View rootView, @NonNull TextView fakeHours,
      @NonNull TextView fakeMinutes, @NonNull TextView fakeSeconds, @NonNull TextView hours,
      @NonNull TextView hoursMinutesDivider, @NonNull TextView hoursTitle,
      @NonNull TextView minutes, @NonNull TextView minutesSecondsDivider,
      @NonNull TextView minutesTitle, @NonNull TextView seconds, @NonNull TextView secondsTitle) {
    this.rootView = rootView;
    this.fakeHours = fakeHours;
    this.fakeMinutes = fakeMinutes;
    this.fakeSeconds = fakeSeconds;
    this.hours = hours;
    this.hoursMinutesDivider = hoursMinutesDivider;
    this.hoursTitle = hoursTitle;
    this.minutes = minutes;
    this.minutesSecondsDivider = minutesSecondsDivider;
    this.minutesTitle = minutesTitle;
    this.seconds = seconds;
    this.secondsTitle = secondsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at run time; without
    // this check a null parent would only fail later, inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_view_countdown, parent);
    // bind receives the parent rather than the inflated view, since the two-argument inflate
    // returns the parent when attaching; lookups therefore search everything the parent holds,
    // including views it had before.
    return bind(parent);
  }

  @NonNull
  public static HomeViewCountdownBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and each sets id before searching, so if both minutes
    // and seconds are absent the exception names R.id.minutes, the first one reached.
    missingId: {
      id = R.id.fakeHours;
      TextView fakeHours = ViewBindings.findChildViewById(rootView, id);
      if (fakeHours == null) {
        break missingId;
      }

      id = R.id.fakeMinutes;
      TextView fakeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (fakeMinutes == null) {
        break missingId;
      }

      id = R.id.fakeSeconds;
      TextView fakeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (fakeSeconds == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hoursMinutesDivider;
      TextView hoursMinutesDivider = ViewBindings.findChildViewById(rootView, id);
      if (hoursMinutesDivider == null) {
        break missingId;
      }

      id = R.id.hoursTitle;
      TextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutesSecondsDivider;
      TextView minutesSecondsDivider = ViewBindings.findChildViewById(rootView, id);
      if (minutesSecondsDivider == null) {
        break missingId;
      }

      id = R.id.minutesTitle;
      TextView minutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (minutesTitle == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.secondsTitle;
      TextView secondsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondsTitle == null) {
        break missingId;
      }

      return new HomeViewCountdownBinding(rootView, fakeHours, fakeMinutes, fakeSeconds, hours,
          hoursMinutesDivider, hoursTitle, minutes, minutesSecondsDivider, minutesTitle, seconds,
          secondsTitle);
    }
    // Every missing view produces a NullPointerException, so callers cannot tell a missing child
    // from a null argument by exception type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
