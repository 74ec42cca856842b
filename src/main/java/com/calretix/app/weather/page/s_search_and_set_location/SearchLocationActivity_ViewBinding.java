/*
 * Binds SearchLocationActivity's annotated view fields to the views with matching ids and releases
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the given root. Each lookup fails if the id is absent or the view has another type.
 * unbind nulls every field and may run only once.
 */
package com.calretix.app.weather.page.s_search_and_set_location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Needs the content view already set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.searchLocationEditText = Utils.findRequiredViewAsType(source, R.id.searchLocationEditText, "field 'searchLocationEditText'", EditText.class);
    target.deleteSearchTextButton = Utils.findRequiredViewAsType(source, R.id.deleteSearchTextButton, "field 'deleteSearchTextButton'", ImageButton.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchResultRecyclerView, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.atLeastOneFavoriteIsRequiredTextView = Utils.findRequiredViewAsType(source, R.id.atLeastOneFavoriteIsRequiredTextView, "field 'atLeastOneFavoriteIsRequiredTextView'", TextView.class);
    target.hasNotSearchResultText = Utils.findRequiredViewAsType(source, R.id.hasNotSearchResultText, "field 'hasNotSearchResultText'", TextView.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loadingIndicatorView, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.statusBar = null;
    target.searchLocationEditText = null;
    target.deleteSearchTextButton = null;
    target.searchResultRecyclerView = null;
    target.atLeastOneFavoriteIsRequiredTextView = null;
    target.hasNotSearchResultText = null;
    target.loadingIndicatorView = null;
  }
}
