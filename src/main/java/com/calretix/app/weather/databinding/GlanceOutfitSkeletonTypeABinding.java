/*
 * Binds the glance_outfit_skeleton_type_a layout, a FrameLayout root holding one required
 * ProgressBar exposed as skeletonProgress. inflate produces the tree, and bind looks up the
 * ProgressBar by id before casting the root. If the ProgressBar is absent, bind throws a
 * NullPointerException naming the resource instead of building the binding.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class GlanceOutfitSkeletonTypeABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar skeletonProgress;

  private GlanceOutfitSkeletonTypeABinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar skeletonProgress) {
    this.rootView = rootView;
    this.skeletonProgress = skeletonProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceOutfitSkeletonTypeABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceOutfitSkeletonTypeABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout params. A true attachToParent adds root
    // below via addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.glance_outfit_skeleton_type_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceOutfitSkeletonTypeABinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.skeletonProgress;
      ProgressBar skeletonProgress = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds. A missing ProgressBar is
      // reported first, and only then would a wrong root type throw ClassCastException.
      return new GlanceOutfitSkeletonTypeABinding((FrameLayout) rootView, skeletonProgress);
    }
    // Only the skeletonProgress lookup can fail, so the message always names that id, for example
    // "Missing required view with ID: <package>:id/skeletonProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
