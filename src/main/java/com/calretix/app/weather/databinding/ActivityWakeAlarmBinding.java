/*
 * Looks up every child view of the wake-alarm screen layout once and keeps typed references to
 * them, so callers avoid repeated findViewById calls and casts. The inflate methods create the
 * layout from R.layout.activity_wake_alarm and pass its root to bind. bind searches for each
 * expected id in a fixed order, stops at the first one it cannot find, and otherwise calls the
 * private constructor, which stores every reference in a final field. The finished object is
 * immutable: it is built in one step and shares no state with other instances, so each inflated
 * tree gets its own binding.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * One instance stands for one inflated view tree. Keep it no longer than the views it points to,
 * because every field holds a strong reference into that tree.
 */
public final class ActivityWakeAlarmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The field is typed FrameLayout because bind
   * casts the root to that type before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. bind only reaches the
   * constructor after a non-null check on each argument, so a binding made through bind never
   * holds a null view reference.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout bottomCardsContainer;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final LinearLayout clothesCard;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout hourlyContainer;

  /**
   * The field's type must match the element type of its id in the layout. If it does not, the
   * assignment in bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final HorizontalScrollView hourlyScrollView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClothesIcon;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivPmSlotAmIcon;

  @NonNull
  public final ImageView ivPmSlotEveningIcon;

  @NonNull
  public final ImageView ivPmSlotPmIcon;

  @NonNull
  public final ImageView ivRetryIcon;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout loadingBottomContainer;

  @NonNull
  public final LinearLayout loadingBottomLeftCard;

  @NonNull
  public final LinearLayout loadingBottomRightCard;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout pmCard;

  @NonNull
  public final LinearLayout pmSlotAm;

  @NonNull
  public final LinearLayout pmSlotEvening;

  @NonNull
  public final LinearLayout pmSlotPm;

  @NonNull
  public final LinearLayout pmSlotsContainer;

  /**
   * Typed as ScrollView, so scrolling methods such as scrollTo or fullScroll can be called without
   * a cast.
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * The shimmer fields are declared as plain View. Only View methods, such as visibility, alpha or
   * animations, are available on them unless the caller casts.
   */
  @NonNull
  public final View shimmerBottomLeftBody;

  @NonNull
  public final View shimmerBottomLeftTop;

  @NonNull
  public final View shimmerBottomRightBody;

  @NonNull
  public final View shimmerBottomRightTop;

  /**
   * This one is a LinearLayout rather than a plain View, unlike the other shimmer fields, so
   * children can be added to it or read from it.
   */
  @NonNull
  public final LinearLayout shimmerHourlyRow;

  @NonNull
  public final View shimmerLocation;

  @NonNull
  public final View shimmerSummary;

  @NonNull
  public final TextView tvClothesName;

  @NonNull
  public final TextView tvClothesTimeSlot;

  @NonNull
  public final TextView tvClothesTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvLocation;

  /**
   * Despite its prefix, this is typed LinearLayout, not TextView, so it has no setText. Text goes
   * through tvPmNoDataCaption and tvPmNoDataValue, which are separate fields.
   */
  @NonNull
  public final LinearLayout tvPmNoData;

  @NonNull
  public final TextView tvPmNoDataCaption;

  @NonNull
  public final TextView tvPmNoDataValue;

  @NonNull
  public final TextView tvPmSlotAmLabel;

  @NonNull
  public final TextView tvPmSlotEveningLabel;

  @NonNull
  public final TextView tvPmSlotPmLabel;

  @NonNull
  public final TextView tvPmTitle;

  @NonNull
  public final TextView tvRetryLabel;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMaxLabel;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvTempMinLabel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeatherSummary;

  @NonNull
  public final LinearLayout weatherCard;

  /**
   * Private, so bind is the only way to obtain an instance, and bind supplies every argument after
   * its null check. The parameters are positional and many share a type, so a change in their
   * order still compiles but assigns views to the wrong fields. Keep the parameter list, the
   * assignments and the call in bind in the same order.
   */
  private ActivityWakeAlarmBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout bottomCardsContainer,
      @NonNull TextView btnDismiss, @NonNull LinearLayout btnRetry,
      @NonNull LinearLayout clothesCard, @NonNull LinearLayout errorContainer,
      @NonNull LinearLayout hourlyContainer, @NonNull HorizontalScrollView hourlyScrollView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClothesIcon,
      @NonNull ImageView ivErrorIcon, @NonNull ImageView ivPmSlotAmIcon,
      @NonNull ImageView ivPmSlotEveningIcon, @NonNull ImageView ivPmSlotPmIcon,
      @NonNull ImageView ivRetryIcon, @NonNull ImageView ivWeatherIcon,
      @NonNull LinearLayout loadingBottomContainer, @NonNull LinearLayout loadingBottomLeftCard,
      @NonNull LinearLayout loadingBottomRightCard, @NonNull LinearLayout loadingContainer,
      @NonNull LinearLayout pmCard, @NonNull LinearLayout pmSlotAm,
      @NonNull LinearLayout pmSlotEvening, @NonNull LinearLayout pmSlotPm,
      @NonNull LinearLayout pmSlotsContainer, @NonNull ScrollView scrollContent,
      @NonNull View shimmerBottomLeftBody, @NonNull View shimmerBottomLeftTop,
      @NonNull View shimmerBottomRightBody, @NonNull View shimmerBottomRightTop,
      @NonNull LinearLayout shimmerHourlyRow, @NonNull View shimmerLocation,
      @NonNull View shimmerSummary, @NonNull TextView tvClothesName,
      @NonNull TextView tvClothesTimeSlot, @NonNull TextView tvClothesTitle,
      @NonNull TextView tvDate, @NonNull TextView tvErrorMessage, @NonNull TextView tvGreeting,
      @NonNull TextView tvLocation, @NonNull LinearLayout tvPmNoData,
      @NonNull TextView tvPmNoDataCaption, @NonNull TextView tvPmNoDataValue,
      @NonNull TextView tvPmSlotAmLabel, @NonNull TextView tvPmSlotEveningLabel,
      @NonNull TextView tvPmSlotPmLabel, @NonNull TextView tvPmTitle,
      @NonNull TextView tvRetryLabel, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMaxLabel, @NonNull TextView tvTempMin,
      @NonNull TextView tvTempMinLabel, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeatherSummary, @NonNull LinearLayout weatherCard) {
    // Assignments are plain reference stores with no copying or validation. All checking has
    // already happened in bind.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomCardsContainer = bottomCardsContainer;
    this.btnDismiss = btnDismiss;
    this.btnRetry = btnRetry;
    this.clothesCard = clothesCard;
    this.errorContainer = errorContainer;
    this.hourlyContainer = hourlyContainer;
    this.hourlyScrollView = hourlyScrollView;
    this.ivBackground = ivBackground;
    this.ivClothesIcon = ivClothesIcon;
    this.ivErrorIcon = ivErrorIcon;
    this.ivPmSlotAmIcon = ivPmSlotAmIcon;
    this.ivPmSlotEveningIcon = ivPmSlotEveningIcon;
    this.ivPmSlotPmIcon = ivPmSlotPmIcon;
    this.ivRetryIcon = ivRetryIcon;
    this.ivWeatherIcon = ivWeatherIcon;
    this.loadingBottomContainer = loadingBottomContainer;
    this.loadingBottomLeftCard = loadingBottomLeftCard;
    this.loadingBottomRightCard = loadingBottomRightCard;
    this.loadingContainer = loadingContainer;
    this.pmCard = pmCard;
    this.pmSlotAm = pmSlotAm;
    this.pmSlotEvening = pmSlotEvening;
    this.pmSlotPm = pmSlotPm;
    this.pmSlotsContainer = pmSlotsContainer;
    this.scrollContent = scrollContent;
    this.shimmerBottomLeftBody = shimmerBottomLeftBody;
    this.shimmerBottomLeftTop = shimmerBottomLeftTop;
    this.shimmerBottomRightBody = shimmerBottomRightBody;
    this.shimmerBottomRightTop = shimmerBottomRightTop;
    this.shimmerHourlyRow = shimmerHourlyRow;
    this.shimmerLocation = shimmerLocation;
    this.shimmerSummary = shimmerSummary;
    this.tvClothesName = tvClothesName;
    this.tvClothesTimeSlot = tvClothesTimeSlot;
    this.tvClothesTitle = tvClothesTitle;
    this.tvDate = tvDate;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGreeting = tvGreeting;
    this.tvLocation = tvLocation;
    this.tvPmNoData = tvPmNoData;
    this.tvPmNoDataCaption = tvPmNoDataCaption;
    this.tvPmNoDataValue = tvPmNoDataValue;
    this.tvPmSlotAmLabel = tvPmSlotAmLabel;
    this.tvPmSlotEveningLabel = tvPmSlotEveningLabel;
    this.tvPmSlotPmLabel = tvPmSlotPmLabel;
    this.tvPmTitle = tvPmTitle;
    this.tvRetryLabel = tvRetryLabel;
    this.tvTempMax = tvTempMax;
    this.tvTempMaxLabel = tvTempMaxLabel;
    this.tvTempMin = tvTempMin;
    this.tvTempMinLabel = tvTempMinLabel;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeatherSummary = tvWeatherSummary;
    this.weatherCard = weatherCard;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout. Callers can therefore use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes have no parent to be
   * resolved against. The caller sets layout parameters when it adds the root somewhere, for
   * example through Activity.setContentView.
   */
  @NonNull
  public static ActivityWakeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added with
   * parent.addView. When it is false, parent may be null. A non-null parent still supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static ActivityWakeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always called with attachToRoot false, even when the caller asks to
    // attach. With true it would return the parent instead of the inflated root, and bind would
    // then search the wrong view and cast a ViewGroup that may not be a FrameLayout.
    View root = inflater.inflate(R.layout.activity_wake_alarm, parent, false);
    // Attaching happens manually after inflation, so the root keeps the layout parameters
    // generated from parent and is added at the end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves all ids against the freshly inflated root. Any failure it raises
    // propagates out of inflate. The root has already been added to parent at that point if
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an activity_wake_alarm tree, and it must be a
   * FrameLayout, because the final cast would otherwise throw ClassCastException after all lookups
   * succeed. The result is either a fully populated binding or an exception; no partial binding is
   * returned.
   */
  @NonNull
  public static ActivityWakeAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labelled block acts as a single exit for all failures. Any break skips the return at the
    // end of the block and lands on the throw below, with id still holding the id that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when no view has this id.
      id = R.id.adViewContainer;
      // The found view is cast to the declared local type by the generic return. A view with the
      // right id but the wrong element type fails here with ClassCastException rather than
      // reaching the break.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottomCardsContainer;
      LinearLayout bottomCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardsContainer == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      LinearLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clothesCard;
      LinearLayout clothesCard = ViewBindings.findChildViewById(rootView, id);
      if (clothesCard == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.hourlyContainer;
      LinearLayout hourlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourlyContainer == null) {
        break missingId;
      }

      id = R.id.hourlyScrollView;
      HorizontalScrollView hourlyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyScrollView == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClothesIcon;
      ImageView ivClothesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClothesIcon == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivPmSlotAmIcon;
      ImageView ivPmSlotAmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPmSlotAmIcon == null) {
        break missingId;
      }

      id = R.id.ivPmSlotEveningIcon;
      ImageView ivPmSlotEveningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPmSlotEveningIcon == null) {
        break missingId;
      }

      id = R.id.ivPmSlotPmIcon;
      ImageView ivPmSlotPmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPmSlotPmIcon == null) {
        break missingId;
      }

      id = R.id.ivRetryIcon;
      ImageView ivRetryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryIcon == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // The lookups run in field order. If, say, both loadingContainer and pmCard are absent, only
      // loadingContainer is named, because the first break ends the search.
      id = R.id.loadingBottomContainer;
      LinearLayout loadingBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottomContainer == null) {
        break missingId;
      }

      id = R.id.loadingBottomLeftCard;
      LinearLayout loadingBottomLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottomLeftCard == null) {
        break missingId;
      }

      id = R.id.loadingBottomRightCard;
      LinearLayout loadingBottomRightCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottomRightCard == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.pmCard;
      LinearLayout pmCard = ViewBindings.findChildViewById(rootView, id);
      if (pmCard == null) {
        break missingId;
      }

      id = R.id.pmSlotAm;
      LinearLayout pmSlotAm = ViewBindings.findChildViewById(rootView, id);
      if (pmSlotAm == null) {
        break missingId;
      }

      id = R.id.pmSlotEvening;
      LinearLayout pmSlotEvening = ViewBindings.findChildViewById(rootView, id);
      if (pmSlotEvening == null) {
        break missingId;
      }

      id = R.id.pmSlotPm;
      LinearLayout pmSlotPm = ViewBindings.findChildViewById(rootView, id);
      if (pmSlotPm == null) {
        break missingId;
      }

      id = R.id.pmSlotsContainer;
      LinearLayout pmSlotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pmSlotsContainer == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The shimmer lookups accept any View subclass, so changing these elements' types in the
      // layout does not break binding. Only removing their ids does.
      id = R.id.shimmerBottomLeftBody;
      View shimmerBottomLeftBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomLeftBody == null) {
        break missingId;
      }

      id = R.id.shimmerBottomLeftTop;
      View shimmerBottomLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomLeftTop == null) {
        break missingId;
      }

      id = R.id.shimmerBottomRightBody;
      View shimmerBottomRightBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomRightBody == null) {
        break missingId;
      }

      id = R.id.shimmerBottomRightTop;
      View shimmerBottomRightTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomRightTop == null) {
        break missingId;
      }

      id = R.id.shimmerHourlyRow;
      LinearLayout shimmerHourlyRow = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHourlyRow == null) {
        break missingId;
      }

      id = R.id.shimmerLocation;
      View shimmerLocation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLocation == null) {
        break missingId;
      }

      id = R.id.shimmerSummary;
      View shimmerSummary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSummary == null) {
        break missingId;
      }

      id = R.id.tvClothesName;
      TextView tvClothesName = ViewBindings.findChildViewById(rootView, id);
      if (tvClothesName == null) {
        break missingId;
      }

      id = R.id.tvClothesTimeSlot;
      TextView tvClothesTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvClothesTimeSlot == null) {
        break missingId;
      }

      id = R.id.tvClothesTitle;
      TextView tvClothesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClothesTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The local is declared LinearLayout, so the element carrying this id must be a LinearLayout
      // or a subclass; a TextView here would throw ClassCastException.
      id = R.id.tvPmNoData;
      LinearLayout tvPmNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPmNoData == null) {
        break missingId;
      }

      id = R.id.tvPmNoDataCaption;
      TextView tvPmNoDataCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPmNoDataCaption == null) {
        break missingId;
      }

      id = R.id.tvPmNoDataValue;
      TextView tvPmNoDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPmNoDataValue == null) {
        break missingId;
      }

      id = R.id.tvPmSlotAmLabel;
      TextView tvPmSlotAmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPmSlotAmLabel == null) {
        break missingId;
      }

      id = R.id.tvPmSlotEveningLabel;
      TextView tvPmSlotEveningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPmSlotEveningLabel == null) {
        break missingId;
      }

      id = R.id.tvPmSlotPmLabel;
      TextView tvPmSlotPmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPmSlotPmLabel == null) {
        break missingId;
      }

      id = R.id.tvPmTitle;
      TextView tvPmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPmTitle == null) {
        break missingId;
      }

      id = R.id.tvRetryLabel;
      TextView tvRetryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryLabel == null) {
        break missingId;
      }

      id = R.id.tvTempMax;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tvTempMaxLabel;
      TextView tvTempMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxLabel == null) {
        break missingId;
      }

      id = R.id.tvTempMin;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tvTempMinLabel;
      TextView tvTempMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMinLabel == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeatherSummary;
      TextView tvWeatherSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherSummary == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the ids was found in the tree.
      id = R.id.weatherCard;
      LinearLayout weatherCard = ViewBindings.findChildViewById(rootView, id);
      if (weatherCard == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A wrong root type is reported
      // as ClassCastException, while a missing child is reported by the NullPointerException
      // below.
      return new ActivityWakeAlarmBinding((FrameLayout) rootView, adViewContainer,
          bottomCardsContainer, btnDismiss, btnRetry, clothesCard, errorContainer, hourlyContainer,
          hourlyScrollView, ivBackground, ivClothesIcon, ivErrorIcon, ivPmSlotAmIcon,
          ivPmSlotEveningIcon, ivPmSlotPmIcon, ivRetryIcon, ivWeatherIcon, loadingBottomContainer,
          loadingBottomLeftCard, loadingBottomRightCard, loadingContainer, pmCard, pmSlotAm,
          pmSlotEvening, pmSlotPm, pmSlotsContainer, scrollContent, shimmerBottomLeftBody,
          shimmerBottomLeftTop, shimmerBottomRightBody, shimmerBottomRightTop, shimmerHourlyRow,
          shimmerLocation, shimmerSummary, tvClothesName, tvClothesTimeSlot, tvClothesTitle, tvDate,
          tvErrorMessage, tvGreeting, tvLocation, tvPmNoData, tvPmNoDataCaption, tvPmNoDataValue,
          tvPmSlotAmLabel, tvPmSlotEveningLabel, tvPmSlotPmLabel, tvPmTitle, tvRetryLabel,
          tvTempMax, tvTempMaxLabel, tvTempMin, tvTempMinLabel, tvTemperature, tvTime,
          tvWeatherSummary, weatherCard);
    }
    // getResourceName expands the id into a package:type/entry string. For example, if the tvTime
    // lookup broke out, the message reads "Missing required view with ID: " followed by the app's
    // package and ":id/tvTime". An id that cannot be resolved would make getResourceName itself
    // throw Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
