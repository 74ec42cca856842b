/*
 * Turns the page_w_widget_activity layout into one object with typed, non-null references to its
 * named children. Either inflate overload builds the view tree and then calls bind. bind looks up
 * every child by its R.id, checks it is present, and hands all of them to the private constructor
 * in a single call. The constructor stores them in final fields, and getRoot returns the tree's
 * root. If any required child is absent, bind throws and no binding is created. The object holds
 * nothing but these view references, which stay tied to the one tree they came from.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Final, with a private constructor, so bind is the only way to create an instance. Implementing
 * ViewBinding lets code that only knows the interface still reach the root through getRoot.
 */
public final class PageWWidgetActivityBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout. A layout whose root is another type
   * fails at that cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id n_widgetPage_backButton. The binding sets no listener on it or on any
   * other field, so all click handling belongs to the caller.
   */
  @NonNull
  public final ImageButton nWidgetPageBackButton;

  @NonNull
  public final TextView nWidgetPageDescription;

  /**
   * Only the ScrollView itself is bound. The layout may hold other children inside it, but bind
   * does not report whether any field sits within it.
   */
  @NonNull
  public final ScrollView nWidgetPageScrollView;

  @NonNull
  public final TextView nWidgetPageTitle;

  /**
   * From here on the fields come in groups of four per widget variant, in a fixed order: a
   * CardView image container, an ImageView, a CardView install button and a TextView title. There
   * are ten such groups, so forty fields, followed by five LinearLayout containers.
   */
  @NonNull
  public final CardView widget1x1ImageContainer;

  @NonNull
  public final ImageView widget1x1ImageView;

  /**
   * The install control is typed as CardView, not Button, so any click listener has to be set on
   * the card. Code that expects a Button here would need a cast that fails.
   */
  @NonNull
  public final CardView widget1x1InstallButton;

  @NonNull
  public final TextView widget1x1Title;

  @NonNull
  public final CardView widget2x1ImageContainer;

  @NonNull
  public final ImageView widget2x1ImageView;

  @NonNull
  public final CardView widget2x1InstallButton;

  @NonNull
  public final TextView widget2x1Title;

  @NonNull
  public final CardView widget2x1WatchImageContainer;

  @NonNull
  public final ImageView widget2x1WatchImageView;

  @NonNull
  public final CardView widget2x1WatchInstallButton;

  @NonNull
  public final TextView widget2x1WatchTitle;

  @NonNull
  public final CardView widget2x2ImageContainer;

  @NonNull
  public final ImageView widget2x2ImageView;

  @NonNull
  public final CardView widget2x2InstallButton;

  @NonNull
  public final TextView widget2x2Title;

  @NonNull
  public final CardView widget3x2WatchImageContainer;

  @NonNull
  public final ImageView widget3x2WatchImageView;

  @NonNull
  public final CardView widget3x2WatchInstallButton;

  @NonNull
  public final TextView widget3x2WatchTitle;

  @NonNull
  public final CardView widget4x1ImageContainer;

  @NonNull
  public final ImageView widget4x1ImageView;

  @NonNull
  public final CardView widget4x1InstallButton;

  @NonNull
  public final TextView widget4x1Title;

  /**
   * The layout ids for this group and the groups after it contain underscores, for example
   * widget4x2_dailyImageContainer. The field names drop them and use camel case, while bind uses
   * the ids exactly as they are spelled in R.id.
   */
  @NonNull
  public final CardView widget4x2DailyImageContainer;

  @NonNull
  public final ImageView widget4x2DailyImageView;

  @NonNull
  public final CardView widget4x2DailyInstallButton;

  @NonNull
  public final TextView widget4x2DailyTitle;

  @NonNull
  public final CardView widget4x2HourlyDailyImageContainer;

  @NonNull
  public final ImageView widget4x2HourlyDailyImageView;

  @NonNull
  public final CardView widget4x2HourlyDailyInstallButton;

  @NonNull
  public final TextView widget4x2HourlyDailyTitle;

  @NonNull
  public final CardView widget4x2HourlyImageContainer;

  @NonNull
  public final ImageView widget4x2HourlyImageView;

  @NonNull
  public final CardView widget4x2HourlyInstallButton;

  @NonNull
  public final TextView widget4x2HourlyTitle;

  @NonNull
  public final CardView widget4x3HourlyDailyImageContainer;

  @NonNull
  public final ImageView widget4x3HourlyDailyImageView;

  @NonNull
  public final CardView widget4x3HourlyDailyInstallButton;

  @NonNull
  public final TextView widget4x3HourlyDailyTitle;

  /**
   * The five numbered LinearLayout containers are required like every other field. A layout that
   * drops any one of them makes bind throw, even if no caller uses that container.
   */
  @NonNull
  public final LinearLayout widgetContainer0;

  @NonNull
  public final LinearLayout widgetContainer1;

  @NonNull
  public final LinearLayout widgetContainer2;

  @NonNull
  public final LinearLayout widgetContainer3;

  @NonNull
  public final LinearLayout widgetContainer4;

  /**
   * Takes the rootView and forty-nine child views, and the order must match the new call in bind
   * argument for argument. Many neighbouring parameters share a type (CardView, ImageView,
   * TextView), so a swapped pair would still compile but would wire the wrong view to a field.
   */
  private PageWWidgetActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton nWidgetPageBackButton, @NonNull TextView nWidgetPageDescription,
      @NonNull ScrollView nWidgetPageScrollView, @NonNull TextView nWidgetPageTitle,
      @NonNull CardView widget1x1ImageContainer, @NonNull ImageView widget1x1ImageView,
      @NonNull CardView widget1x1InstallButton, @NonNull TextView widget1x1Title,
      @NonNull CardView widget2x1ImageContainer, @NonNull ImageView widget2x1ImageView,
      @NonNull CardView widget2x1InstallButton, @NonNull TextView widget2x1Title,
      @NonNull CardView widget2x1WatchImageContainer, @NonNull ImageView widget2x1WatchImageView,
      @NonNull CardView widget2x1WatchInstallButton, @NonNull TextView widget2x1WatchTitle,
      @NonNull CardView widget2x2ImageContainer, @NonNull ImageView widget2x2ImageView,
      @NonNull CardView widget2x2InstallButton, @NonNull TextView widget2x2Title,
      @NonNull CardView widget3x2WatchImageContainer, @NonNull ImageView widget3x2WatchImageView,
      @NonNull CardView widget3x2WatchInstallButton, @NonNull TextView widget3x2WatchTitle,
      @NonNull CardView widget4x1ImageContainer, @NonNull ImageView widget4x1ImageView,
      @NonNull CardView widget4x1InstallButton, @NonNull TextView widget4x1Title,
      @NonNull CardView widget4x2DailyImageContainer, @NonNull ImageView widget4x2DailyImageView,
      @NonNull CardView widget4x2DailyInstallButton, @NonNull TextView widget4x2DailyTitle,
      @NonNull CardView widget4x2HourlyDailyImageContainer,
      @NonNull ImageView widget4x2HourlyDailyImageView,
      @NonNull CardView widget4x2HourlyDailyInstallButton,
      @NonNull TextView widget4x2HourlyDailyTitle, @NonNull CardView widget4x2HourlyImageContainer,
      @NonNull ImageView widget4x2HourlyImageView, @NonNull CardView widget4x2HourlyInstallButton,
      @NonNull TextView widget4x2HourlyTitle, @NonNull CardView widget4x3HourlyDailyImageContainer,
      @NonNull ImageView widget4x3HourlyDailyImageView,
      @NonNull CardView widget4x3HourlyDailyInstallButton,
      @NonNull TextView widget4x3HourlyDailyTitle, @NonNull LinearLayout widgetContainer0,
      @NonNull LinearLayout widgetContainer1, @NonNull LinearLayout widgetContainer2,
      @NonNull LinearLayout widgetContainer3, @NonNull LinearLayout widgetContainer4) {
    // Plain assignments with no checks. The only guarantee that these views are non-null is that
    // bind reaches the constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.nWidgetPageBackButton = nWidgetPageBackButton;
    this.nWidgetPageDescription = nWidgetPageDescription;
    this.nWidgetPageScrollView = nWidgetPageScrollView;
    this.nWidgetPageTitle = nWidgetPageTitle;
    this.widget1x1ImageContainer = widget1x1ImageContainer;
    this.widget1x1ImageView = widget1x1ImageView;
    this.widget1x1InstallButton = widget1x1InstallButton;
    this.widget1x1Title = widget1x1Title;
    this.widget2x1ImageContainer = widget2x1ImageContainer;
    this.widget2x1ImageView = widget2x1ImageView;
    this.widget2x1InstallButton = widget2x1InstallButton;
    this.widget2x1Title = widget2x1Title;
    this.widget2x1WatchImageContainer = widget2x1WatchImageContainer;
    this.widget2x1WatchImageView = widget2x1WatchImageView;
    this.widget2x1WatchInstallButton = widget2x1WatchInstallButton;
    this.widget2x1WatchTitle = widget2x1WatchTitle;
    this.widget2x2ImageContainer = widget2x2ImageContainer;
    this.widget2x2ImageView = widget2x2ImageView;
    this.widget2x2InstallButton = widget2x2InstallButton;
    this.widget2x2Title = widget2x2Title;
    this.widget3x2WatchImageContainer = widget3x2WatchImageContainer;
    this.widget3x2WatchImageView = widget3x2WatchImageView;
    this.widget3x2WatchInstallButton = widget3x2WatchInstallButton;
    this.widget3x2WatchTitle = widget3x2WatchTitle;
    this.widget4x1ImageContainer = widget4x1ImageContainer;
    this.widget4x1ImageView = widget4x1ImageView;
    this.widget4x1InstallButton = widget4x1InstallButton;
    this.widget4x1Title = widget4x1Title;
    this.widget4x2DailyImageContainer = widget4x2DailyImageContainer;
    this.widget4x2DailyImageView = widget4x2DailyImageView;
    this.widget4x2DailyInstallButton = widget4x2DailyInstallButton;
    this.widget4x2DailyTitle = widget4x2DailyTitle;
    this.widget4x2HourlyDailyImageContainer = widget4x2HourlyDailyImageContainer;
    this.widget4x2HourlyDailyImageView = widget4x2HourlyDailyImageView;
    this.widget4x2HourlyDailyInstallButton = widget4x2HourlyDailyInstallButton;
    this.widget4x2HourlyDailyTitle = widget4x2HourlyDailyTitle;
    this.widget4x2HourlyImageContainer = widget4x2HourlyImageContainer;
    this.widget4x2HourlyImageView = widget4x2HourlyImageView;
    this.widget4x2HourlyInstallButton = widget4x2HourlyInstallButton;
    this.widget4x2HourlyTitle = widget4x2HourlyTitle;
    this.widget4x3HourlyDailyImageContainer = widget4x3HourlyDailyImageContainer;
    this.widget4x3HourlyDailyImageView = widget4x3HourlyDailyImageView;
    this.widget4x3HourlyDailyInstallButton = widget4x3HourlyDailyInstallButton;
    this.widget4x3HourlyDailyTitle = widget4x3HourlyDailyTitle;
    this.widgetContainer0 = widgetContainer0;
    this.widgetContainer1 = widgetContainer1;
    this.widgetContainer2 = widgetContainer2;
    this.widgetContainer3 = widgetContainer3;
    this.widgetContainer4 = widgetContainer4;
  }

  /**
   * Overrides ViewBinding.getRoot, which returns View, with the narrower ConstraintLayout type.
   * Callers therefore get constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy. Changes made to it show up in the
    // displayed tree.
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment. The returned tree is
   * detached, so the caller must place getRoot into a window or container themselves.
   */
  @NonNull
  public static PageWWidgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout-params attributes on the XML root cannot be resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the addView call below dereferences it
   * without a check and would throw NullPointerException. When attachToParent is false, parent may
   * be null.
   */
  @NonNull
  public static PageWWidgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that inflate returns the layout's own root. Passing
    // true would return parent instead, and bind would then search and cast the wrong view.
    // Passing parent still lets the root get layout params suited to it.
    View root = inflater.inflate(R.layout.page_w_widget_activity, parent, false);
    // Attaching by hand after inflation has the same visible effect as letting the inflater
    // attach, while keeping a reference to the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup stay separate, so both inflate overloads share bind's checks and
    // failure message.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a ConstraintLayout that
   * contains every required id among its descendants. Failing the first condition throws
   * ClassCastException; failing the second throws NullPointerException.
   */
  @NonNull
  public static PageWWidgetActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    // A labelled block: each failed lookup breaks out of it with id still holding the id being
    // searched for. The return near its end is the only normal way out, so any code after the
    // block runs only on failure.
    missingId: {
      id = R.id.n_widgetPage_backButton;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It is generic, and the target type of the assignment picks the cast.
      // A view that has the right id but a different class throws ClassCastException here rather
      // than taking the missing-id path.
      ImageButton nWidgetPageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (nWidgetPageBackButton == null) {
        break missingId;
      }

      // Each lookup sets id first, so the error message below names exactly this resource if the
      // view is missing.
      id = R.id.n_widgetPage_description;
      TextView nWidgetPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (nWidgetPageDescription == null) {
        break missingId;
      }

      id = R.id.n_widgetPage_scrollView;
      ScrollView nWidgetPageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nWidgetPageScrollView == null) {
        break missingId;
      }

      id = R.id.n_widgetPage_title;
      TextView nWidgetPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (nWidgetPageTitle == null) {
        break missingId;
      }

      // Each of the ten widget groups is searched in the same order as its fields: image
      // container, image view, install button, title. If a group is missing several views, only
      // the first of them in this order is reported.
      id = R.id.widget1x1ImageContainer;
      CardView widget1x1ImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget1x1ImageContainer == null) {
        break missingId;
      }

      id = R.id.widget1x1ImageView;
      ImageView widget1x1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget1x1ImageView == null) {
        break missingId;
      }

      id = R.id.widget1x1InstallButton;
      CardView widget1x1InstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget1x1InstallButton == null) {
        break missingId;
      }

      id = R.id.widget1x1Title;
      TextView widget1x1Title = ViewBindings.findChildViewById(rootView, id);
      if (widget1x1Title == null) {
        break missingId;
      }

      id = R.id.widget2x1ImageContainer;
      CardView widget2x1ImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1ImageContainer == null) {
        break missingId;
      }

      id = R.id.widget2x1ImageView;
      ImageView widget2x1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1ImageView == null) {
        break missingId;
      }

      id = R.id.widget2x1InstallButton;
      CardView widget2x1InstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1InstallButton == null) {
        break missingId;
      }

      id = R.id.widget2x1Title;
      TextView widget2x1Title = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1Title == null) {
        break missingId;
      }

      id = R.id.widget2x1WatchImageContainer;
      CardView widget2x1WatchImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1WatchImageContainer == null) {
        break missingId;
      }

      id = R.id.widget2x1WatchImageView;
      ImageView widget2x1WatchImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1WatchImageView == null) {
        break missingId;
      }

      id = R.id.widget2x1WatchInstallButton;
      CardView widget2x1WatchInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1WatchInstallButton == null) {
        break missingId;
      }

      id = R.id.widget2x1WatchTitle;
      TextView widget2x1WatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (widget2x1WatchTitle == null) {
        break missingId;
      }

      id = R.id.widget2x2ImageContainer;
      CardView widget2x2ImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget2x2ImageContainer == null) {
        break missingId;
      }

      id = R.id.widget2x2ImageView;
      ImageView widget2x2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget2x2ImageView == null) {
        break missingId;
      }

      id = R.id.widget2x2InstallButton;
      CardView widget2x2InstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget2x2InstallButton == null) {
        break missingId;
      }

      id = R.id.widget2x2Title;
      TextView widget2x2Title = ViewBindings.findChildViewById(rootView, id);
      if (widget2x2Title == null) {
        break missingId;
      }

      id = R.id.widget3x2WatchImageContainer;
      CardView widget3x2WatchImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget3x2WatchImageContainer == null) {
        break missingId;
      }

      id = R.id.widget3x2WatchImageView;
      ImageView widget3x2WatchImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget3x2WatchImageView == null) {
        break missingId;
      }

      id = R.id.widget3x2WatchInstallButton;
      CardView widget3x2WatchInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget3x2WatchInstallButton == null) {
        break missingId;
      }

      id = R.id.widget3x2WatchTitle;
      TextView widget3x2WatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (widget3x2WatchTitle == null) {
        break missingId;
      }

      id = R.id.widget4x1ImageContainer;
      CardView widget4x1ImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget4x1ImageContainer == null) {
        break missingId;
      }

      id = R.id.widget4x1ImageView;
      ImageView widget4x1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget4x1ImageView == null) {
        break missingId;
      }

      id = R.id.widget4x1InstallButton;
      CardView widget4x1InstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget4x1InstallButton == null) {
        break missingId;
      }

      id = R.id.widget4x1Title;
      TextView widget4x1Title = ViewBindings.findChildViewById(rootView, id);
      if (widget4x1Title == null) {
        break missingId;
      }

      // The id here is written with an underscore, R.id.widget4x2_dailyImageContainer, although
      // the field that receives it is widget4x2DailyImageContainer. Renaming the id in the layout
      // means changing this reference too.
      id = R.id.widget4x2_dailyImageContainer;
      CardView widget4x2DailyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2DailyImageContainer == null) {
        break missingId;
      }

      id = R.id.widget4x2_dailyImageView;
      ImageView widget4x2DailyImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2DailyImageView == null) {
        break missingId;
      }

      id = R.id.widget4x2_dailyInstallButton;
      CardView widget4x2DailyInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2DailyInstallButton == null) {
        break missingId;
      }

      id = R.id.widget4x2_dailyTitle;
      TextView widget4x2DailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2DailyTitle == null) {
        break missingId;
      }

      // The hourly_daily ids contain two underscores. Only the id reference here must match the
      // layout; the camel-case field name is independent of it.
      id = R.id.widget4x2_hourly_dailyImageContainer;
      CardView widget4x2HourlyDailyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyDailyImageContainer == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourly_dailyImageView;
      ImageView widget4x2HourlyDailyImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyDailyImageView == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourly_dailyInstallButton;
      CardView widget4x2HourlyDailyInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyDailyInstallButton == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourly_dailyTitle;
      TextView widget4x2HourlyDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyDailyTitle == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourlyImageContainer;
      CardView widget4x2HourlyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyImageContainer == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourlyImageView;
      ImageView widget4x2HourlyImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyImageView == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourlyInstallButton;
      CardView widget4x2HourlyInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyInstallButton == null) {
        break missingId;
      }

      id = R.id.widget4x2_hourlyTitle;
      TextView widget4x2HourlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (widget4x2HourlyTitle == null) {
        break missingId;
      }

      // The 4x3 group is the last of the widget groups. Its four lookups fail independently, like
      // all the others.
      id = R.id.widget4x3_hourly_dailyImageContainer;
      CardView widget4x3HourlyDailyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (widget4x3HourlyDailyImageContainer == null) {
        break missingId;
      }

      id = R.id.widget4x3_hourly_dailyImageView;
      ImageView widget4x3HourlyDailyImageView = ViewBindings.findChildViewById(rootView, id);
      if (widget4x3HourlyDailyImageView == null) {
        break missingId;
      }

      id = R.id.widget4x3_hourly_dailyInstallButton;
      CardView widget4x3HourlyDailyInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (widget4x3HourlyDailyInstallButton == null) {
        break missingId;
      }

      id = R.id.widget4x3_hourly_dailyTitle;
      TextView widget4x3HourlyDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (widget4x3HourlyDailyTitle == null) {
        break missingId;
      }

      // The containers are checked last. A layout that lacks both a widget title and a container
      // reports only the title, because that check comes first.
      id = R.id.widgetContainer0;
      LinearLayout widgetContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer0 == null) {
        break missingId;
      }

      id = R.id.widgetContainer1;
      LinearLayout widgetContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer1 == null) {
        break missingId;
      }

      id = R.id.widgetContainer2;
      LinearLayout widgetContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer2 == null) {
        break missingId;
      }

      id = R.id.widgetContainer3;
      LinearLayout widgetContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer3 == null) {
        break missingId;
      }

      // Last of the forty-nine lookups; passing it means every local below is non-null.
      id = R.id.widgetContainer4;
      LinearLayout widgetContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer4 == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after all the searches, so a root of the wrong type costs
      // the full set of lookups before it fails.
      return new PageWWidgetActivityBinding((ConstraintLayout) rootView, nWidgetPageBackButton,
          nWidgetPageDescription, nWidgetPageScrollView, nWidgetPageTitle, widget1x1ImageContainer,
          widget1x1ImageView, widget1x1InstallButton, widget1x1Title, widget2x1ImageContainer,
          widget2x1ImageView, widget2x1InstallButton, widget2x1Title, widget2x1WatchImageContainer,
          widget2x1WatchImageView, widget2x1WatchInstallButton, widget2x1WatchTitle,
          widget2x2ImageContainer, widget2x2ImageView, widget2x2InstallButton, widget2x2Title,
          widget3x2WatchImageContainer, widget3x2WatchImageView, widget3x2WatchInstallButton,
          widget3x2WatchTitle, widget4x1ImageContainer, widget4x1ImageView, widget4x1InstallButton,
          widget4x1Title, widget4x2DailyImageContainer, widget4x2DailyImageView,
          widget4x2DailyInstallButton, widget4x2DailyTitle, widget4x2HourlyDailyImageContainer,
          widget4x2HourlyDailyImageView, widget4x2HourlyDailyInstallButton,
          widget4x2HourlyDailyTitle, widget4x2HourlyImageContainer, widget4x2HourlyImageView,
          widget4x2HourlyInstallButton, widget4x2HourlyTitle, widget4x3HourlyDailyImageContainer,
          widget4x3HourlyDailyImageView, widget4x3HourlyDailyInstallButton,
          widget4x3HourlyDailyTitle, widgetContainer0, widgetContainer1, widgetContainer2,
          widgetContainer3, widgetContainer4);
    }
    // id still holds the value set just before the failing check. For example, if the description
    // view is absent, the break happens right after id was set to R.id.n_widgetPage_description,
    // and getResourceName yields a name ending in id/n_widgetPage_description. getResourceName
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind. The message carries
    // the full resource name, so the broken layout can be found from a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
