/*
 * Binds the d_dialog_bottom_sheet_background_location_permission layout, whose ConstraintLayout
 * root holds three TextViews named description, descriptionAds and negativeButton plus a fourth
 * named positiveButton, a LinearLayout descriptionContainer and an ImageView locationIcon. inflate
 * builds the tree and passes it to bind. bind finds each of the six required children by id in a
 * fixed order and only then constructs the binding. The first child not found stops the search and
 * raises a NullPointerException naming that id, so a binding is never built with a null field.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class DDialogBottomSheetBackgroundLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionAds;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  private DDialogBottomSheetBackgroundLocationPermissionBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull TextView descriptionAds, @NonNull LinearLayout descriptionContainer,
      @NonNull ImageView locationIcon, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionAds = descriptionAds;
    this.descriptionContainer = descriptionContainer;
    this.locationIcon = locationIcon;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogBottomSheetBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogBottomSheetBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only. Attaching is done below
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.d_dialog_bottom_sheet_background_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogBottomSheetBackgroundLocationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both descriptionAds
      // and locationIcon were missing, id would last be set to descriptionAds, and only that name
      // would be reported.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionAds;
      TextView descriptionAds = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAds == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A missing child is therefore reported
      // before a wrong root type would throw ClassCastException.
      return new DDialogBottomSheetBackgroundLocationPermissionBinding((ConstraintLayout) rootView,
          description, descriptionAds, descriptionContainer, locationIcon, negativeButton,
          positiveButton);
    }
    // Resources.getResourceName turns the int id into a name of the form package:type/entry. This
    // gives a message such as "Missing required view with ID: <package>:id/positiveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
