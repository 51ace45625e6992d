/*
 * Gives typed access to the twenty-one named views of signup_fragment: a scroll view, a sign-up
 * button, ten AccountFieldViews, three CheckBoxes with three matching TextViews, a message, a
 * social container and a view named blockingLoaderView. inflate builds the tree detached, attaches
 * it only on request and passes the root to bind. bind resolves the ids one at a time in field
 * order. Any absent view aborts the whole binding with an exception naming that id, so callers
 * never see a partly filled binding.
 */
package origins.clubapp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import origins.clubapp.profile.R;
import origins.clubapp.profile.view.AccountFieldView;

/**
 * Binds signup_fragment. Bound from any view that holds its views (the fragment's root), so the root is a
 * plain View.
 */
public final class SignupFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up first, so a layout without it is reported as missing contentScrollView before any
   * other id is checked.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final Button signUp;

  /**
   * This field and the nine after it, through birthday, are all AccountFieldView. Each needs its
   * own id in the layout, and any missing one fails the whole bind.
   */
  @NonNull
  public final AccountFieldView forename;

  @NonNull
  public final AccountFieldView surname;

  @NonNull
  public final AccountFieldView email;

  @NonNull
  public final AccountFieldView password;

  @NonNull
  public final AccountFieldView confirmPassword;

  @NonNull
  public final AccountFieldView phone;

  @NonNull
  public final AccountFieldView postalAddress;

  @NonNull
  public final AccountFieldView postalCode;

  @NonNull
  public final AccountFieldView postalCountry;

  @NonNull
  public final AccountFieldView birthday;

  /**
   * The three CheckBoxes tc, newsletter and promotions each have a TextView of matching name below
   * (tcText, newsletterText, promotionsText). The binding keeps them as separate fields and links
   * them in no way.
   */
  @NonNull
  public final CheckBox tc;

  @NonNull
  public final CheckBox newsletter;

  @NonNull
  public final CheckBox promotions;

  @NonNull
  public final TextView tcText;

  @NonNull
  public final TextView newsletterText;

  @NonNull
  public final TextView promotionsText;

  @NonNull
  public final TextView signInMessage;

  /**
   * Must be a LinearLayout, since bind assigns the lookup result to that type and any other class
   * throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout socialContainer;

  /**
   * Declared as View, so any view class with this id satisfies it.
   */
  @NonNull
  public final View blockingLoaderView;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private SignupFragmentBinding(@NonNull View rootView, @NonNull NestedScrollView contentScrollView, @NonNull Button signUp, @NonNull AccountFieldView forename, @NonNull AccountFieldView surname, @NonNull AccountFieldView email, @NonNull AccountFieldView password, @NonNull AccountFieldView confirmPassword, @NonNull AccountFieldView phone, @NonNull AccountFieldView postalAddress, @NonNull AccountFieldView postalCode, @NonNull AccountFieldView postalCountry, @NonNull AccountFieldView birthday, @NonNull CheckBox tc, @NonNull CheckBox newsletter, @NonNull CheckBox promotions, @NonNull TextView tcText, @NonNull TextView newsletterText, @NonNull TextView promotionsText, @NonNull TextView signInMessage, @NonNull LinearLayout socialContainer, @NonNull View blockingLoaderView) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.signUp = signUp;
    this.forename = forename;
    this.surname = surname;
    this.email = email;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.phone = phone;
    this.postalAddress = postalAddress;
    this.postalCode = postalCode;
    this.postalCountry = postalCountry;
    this.birthday = birthday;
    this.tc = tc;
    this.newsletter = newsletter;
    this.promotions = promotions;
    this.tcText = tcText;
    this.newsletterText = newsletterText;
    this.promotionsText = promotionsText;
    this.signInMessage = signInMessage;
    this.socialContainer = socialContainer;
    this.blockingLoaderView = blockingLoaderView;
  }

  /**
   * Returns the view that was passed to bind; when created through inflate, this is the root of
   * signup_fragment.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only to build layout parameters. The root is added with addView
   * before bind runs, so if bind then throws, the inflated tree is already in parent.
   */
  @NonNull
  public static SignupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-one lookups, each writing its id to id before the null test. The labelled break
   * jumps past the constructor, and the code after the block turns id into its resource name.
   */
  @NonNull
  public static SignupFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.signUp;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.forename;
      AccountFieldView forename = ViewBindings.findChildViewById(rootView, id);
      if (forename == null) {
        break missingId;
      }

      id = R.id.surname;
      AccountFieldView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.email;
      AccountFieldView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      AccountFieldView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      AccountFieldView confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.phone;
      AccountFieldView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalAddress;
      AccountFieldView postalAddress = ViewBindings.findChildViewById(rootView, id);
      if (postalAddress == null) {
        break missingId;
      }

      id = R.id.postalCode;
      AccountFieldView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.postalCountry;
      AccountFieldView postalCountry = ViewBindings.findChildViewById(rootView, id);
      if (postalCountry == null) {
        break missingId;
      }

      id = R.id.birthday;
      AccountFieldView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // The checkboxes are checked before their text views, so a layout missing both tc and tcText
      // reports tc.
      id = R.id.tc;
      CheckBox tc = ViewBindings.findChildViewById(rootView, id);
      if (tc == null) {
        break missingId;
      }

      id = R.id.newsletter;
      CheckBox newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }

      id = R.id.promotions;
      CheckBox promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      id = R.id.tcText;
      TextView tcText = ViewBindings.findChildViewById(rootView, id);
      if (tcText == null) {
        break missingId;
      }

      id = R.id.newsletterText;
      TextView newsletterText = ViewBindings.findChildViewById(rootView, id);
      if (newsletterText == null) {
        break missingId;
      }

      id = R.id.promotionsText;
      TextView promotionsText = ViewBindings.findChildViewById(rootView, id);
      if (promotionsText == null) {
        break missingId;
      }

      id = R.id.signInMessage;
      TextView signInMessage = ViewBindings.findChildViewById(rootView, id);
      if (signInMessage == null) {
        break missingId;
      }

      id = R.id.socialContainer;
      LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      id = R.id.blockingLoaderView;
      View blockingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoaderView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The argument order must match the
      // constructor's parameter list, which follows the field order.
      return new SignupFragmentBinding(rootView, contentScrollView, signUp, forename, surname, email, password, confirmPassword, phone, postalAddress, postalCode, postalCountry, birthday, tc, newsletter, promotions, tcText, newsletterText, promotionsText, signInMessage, socialContainer, blockingLoaderView);
    }
    // getResourceName gives the package:id/entry form, so a missing birthday view is reported by
    // its full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
