/*
 * Binds the n_m__a_search_location_activity layout: a ConstraintLayout root and nine required
 * child views, among them an EditText, a RecyclerView, a CardView, a LottieAnimationView and a
 * view bound only as a plain View. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up the nine views in a fixed order and builds the binding only once all are
 * present. The first missing id stops the search and is reported by resource name through a
 * NullPointerException, so every public field of a built binding is non-null. A changed id or view
 * type in the layout needs the matching field and lookup changed here.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calretix.app.weather.R;

public final class NMASearchLocationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atLeastOneFavoriteIsRequiredTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView hasNotSearchResultText;

  /**
   * An EditText, so callers can read and change the text in it directly.
   */
  @NonNull
  public final EditText inputSearchText;

  /**
   * Typed as the Lottie library's animation view, so the layout must use that class for this id.
   */
  @NonNull
  public final LottieAnimationView loadingIndicatorView;

  @NonNull
  public final RecyclerView locationResultList;

  @NonNull
  public final CardView searchInputContainer;

  /**
   * Typed as plain View, so the layout can use any view class for this id without a cast failure.
   */
  @NonNull
  public final View statusBar;

  private NMASearchLocationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atLeastOneFavoriteIsRequiredTextView, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull TextView hasNotSearchResultText,
      @NonNull EditText inputSearchText, @NonNull LottieAnimationView loadingIndicatorView,
      @NonNull RecyclerView locationResultList, @NonNull CardView searchInputContainer,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.atLeastOneFavoriteIsRequiredTextView = atLeastOneFavoriteIsRequiredTextView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.hasNotSearchResultText = hasNotSearchResultText;
    this.inputSearchText = inputSearchText;
    this.loadingIndicatorView = loadingIndicatorView;
    this.locationResultList = locationResultList;
    this.searchInputContainer = searchInputContainer;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NMASearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NMASearchLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params here; attaching depends on the flag below.
    View root = inflater.inflate(R.layout.n_m__a_search_location_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NMASearchLocationActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips construction; id is set before
    // every search, so after a break it names the view that was missing.
    missingId: {
      id = R.id.atLeastOneFavoriteIsRequiredTextView;
      // Null when no view under the root has this id; a view with the id but of another class
      // throws ClassCastException on assignment, as in each typed lookup below.
      TextView atLeastOneFavoriteIsRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (atLeastOneFavoriteIsRequiredTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.hasNotSearchResultText;
      TextView hasNotSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (hasNotSearchResultText == null) {
        break missingId;
      }

      id = R.id.inputSearchText;
      EditText inputSearchText = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchText == null) {
        break missingId;
      }

      id = R.id.loadingIndicatorView;
      // The view found here must be a LottieAnimationView or a subclass, or the assignment throws
      // ClassCastException.
      LottieAnimationView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.locationResultList;
      // Example: if this id is absent, the six earlier lookups succeed, id holds
      // R.id.locationResultList, the break follows, and searchInputContainer and statusBar are
      // never searched.
      RecyclerView locationResultList = ViewBindings.findChildViewById(rootView, id);
      if (locationResultList == null) {
        break missingId;
      }

      id = R.id.searchInputContainer;
      CardView searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // Only absence can fail this lookup; since the target type is View, any view class carrying
      // the id is accepted.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new NMASearchLocationActivityBinding((ConstraintLayout) rootView,
          atLeastOneFavoriteIsRequiredTextView, backButton, clearButton, hasNotSearchResultText,
          inputSearchText, loadingIndicatorView, locationResultList, searchInputContainer,
          statusBar);
    }
    // Only the first missing id in lookup order is reported, because the search stops at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
