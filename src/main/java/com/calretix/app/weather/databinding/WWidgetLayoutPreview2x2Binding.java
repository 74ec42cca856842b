/*
 * Wraps the 2x2 widget preview layout so callers reach its views through typed fields instead of
 * repeated id lookups. Callers either inflate the layout resource, optionally adding it to a
 * parent, or pass an already inflated view to bind, which is the single place where the fields get
 * filled. bind looks up each required child by resource id in a fixed order and stops at the first
 * absent one, throwing with that id's resource name. Only when all are found does it cast the root
 * and hand everything to the private constructor. The object then holds final references to the
 * views found at bind time and never searches the tree again.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end in
 * bind.
 */
public final class WWidgetLayoutPreview2x2Binding implements ViewBinding {

    /**
     * One of five air-quality image views that differ only by size suffix. bind requires all five,
     * so a layout lacking any one of them makes bind throw rather than leaving this field null.
     */
    public final ImageView airQualityIcon;

    public final ImageView airQualityIconLarge;

    public final ImageView airQualityIconSmall;

    public final ImageView airQualityIconVeryLarge;

    public final ImageView airQualityIconVerySmall;

    public final LinearLayout containerLayout;

    /**
     * Same five-size pattern as the air-quality icons, and the refresh, setting and weather groups
     * below follow it too. This binding does not pick among the sizes; it only exposes them all.
     */
    public final ImageView isGpsLocationIcon;

    public final ImageView isGpsLocationIconLarge;

    public final ImageView isGpsLocationIconSmall;

    public final ImageView isGpsLocationIconVeryLarge;

    public final ImageView isGpsLocationIconVerySmall;

    public final TextView locationName;

    public final TextView misemiseText;

    public final ImageView refreshButtonImage;

    public final ImageView refreshButtonImageLarge;

    public final ImageView refreshButtonImageSmall;

    public final ImageView refreshButtonImageVeryLarge;

    public final ImageView refreshButtonImageVerySmall;

    public final ImageView settingButtonImage;

    public final ImageView settingButtonImageLarge;

    public final ImageView settingButtonImageSmall;

    public final ImageView settingButtonImageVeryLarge;

    public final ImageView settingButtonImageVerySmall;

    public final TextView temperature;

    public final TextView temperatureBelowZero;

    public final LinearLayout temperatureLayout;

    public final TextView temperatureUnit;

    public final TextView updateTime;

    public final ImageView weatherIcon;

    public final ImageView weatherIconLarge;

    public final ImageView weatherIconSmall;

    public final ImageView weatherIconVeryLarge;

    public final ImageView weatherIconVerySmall;

    public final LinearLayout widgetMisemiseContainer;

    /**
     * Refers to the same object as rootView, because bind hands the cast root in for both. Every
     * field is non-null after construction, annotated or not, since the constructor is private and
     * bind rejects each null lookup before calling it.
     */
    public final @NonNull RelativeLayout widgetPreviewBackground;

    /**
     * Receives the root plus each child in the order the fields are declared. It only stores
     * references and does no checking of its own, relying on bind having rejected nulls.
     */
    private WWidgetLayoutPreview2x2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
            @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
            @NonNull ImageView airQualityIconVerySmall, @NonNull LinearLayout containerLayout,
            @NonNull ImageView isGpsLocationIcon, @NonNull ImageView isGpsLocationIconLarge,
            @NonNull ImageView isGpsLocationIconSmall, @NonNull ImageView isGpsLocationIconVeryLarge,
            @NonNull ImageView isGpsLocationIconVerySmall, @NonNull TextView locationName,
            @NonNull TextView misemiseText, @NonNull ImageView refreshButtonImage,
            @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
            @NonNull ImageView refreshButtonImageVeryLarge, @NonNull ImageView refreshButtonImageVerySmall,
            @NonNull ImageView settingButtonImage, @NonNull ImageView settingButtonImageLarge,
            @NonNull ImageView settingButtonImageSmall, @NonNull ImageView settingButtonImageVeryLarge,
            @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
            @NonNull TextView temperatureBelowZero, @NonNull LinearLayout temperatureLayout,
            @NonNull TextView temperatureUnit, @NonNull TextView updateTime,
            @NonNull ImageView weatherIcon, @NonNull ImageView weatherIconLarge,
            @NonNull ImageView weatherIconSmall, @NonNull ImageView weatherIconVeryLarge,
            @NonNull ImageView weatherIconVerySmall, @NonNull LinearLayout widgetMisemiseContainer,
            @NonNull RelativeLayout widgetPreviewBackground) {
        this.rootView = rootView;
        this.airQualityIcon = airQualityIcon;
        this.airQualityIconLarge = airQualityIconLarge;
        this.airQualityIconSmall = airQualityIconSmall;
        this.airQualityIconVeryLarge = airQualityIconVeryLarge;
        this.airQualityIconVerySmall = airQualityIconVerySmall;
        this.containerLayout = containerLayout;
        this.isGpsLocationIcon = isGpsLocationIcon;
        this.isGpsLocationIconLarge = isGpsLocationIconLarge;
        this.isGpsLocationIconSmall = isGpsLocationIconSmall;
        this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
        this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
        this.locationName = locationName;
        this.misemiseText = misemiseText;
        this.refreshButtonImage = refreshButtonImage;
        this.refreshButtonImageLarge = refreshButtonImageLarge;
        this.refreshButtonImageSmall = refreshButtonImageSmall;
        this.refreshButtonImageVeryLarge = refreshButtonImageVeryLarge;
        this.refreshButtonImageVerySmall = refreshButtonImageVerySmall;
        this.settingButtonImage = settingButtonImage;
        this.settingButtonImageLarge = settingButtonImageLarge;
        this.settingButtonImageSmall = settingButtonImageSmall;
        this.settingButtonImageVeryLarge = settingButtonImageVeryLarge;
        this.settingButtonImageVerySmall = settingButtonImageVerySmall;
        this.temperature = temperature;
        this.temperatureBelowZero = temperatureBelowZero;
        this.temperatureLayout = temperatureLayout;
        this.temperatureUnit = temperatureUnit;
        this.updateTime = updateTime;
        this.weatherIcon = weatherIcon;
        this.weatherIconLarge = weatherIconLarge;
        this.weatherIconSmall = weatherIconSmall;
        this.weatherIconVeryLarge = weatherIconVeryLarge;
        this.weatherIconVerySmall = weatherIconVerySmall;
        this.widgetMisemiseContainer = widgetMisemiseContainer;
        this.widgetPreviewBackground = widgetPreviewBackground;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        // Returns the same RelativeLayout held in widgetPreviewBackground, so getRoot() ==
        // widgetPreviewBackground holds for every instance.
        return rootView;
    }

    /**
     * Assigned once in the constructor body; declaring it after getRoot has no effect on when it
     * is set.
     */
    private final @NonNull RelativeLayout rootView;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must add getRoot() itself if the view is to appear anywhere.
     */
    public static @NonNull WWidgetLayoutPreview2x2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is then called on it. With a
     * parent but false, the parent only supplies layout params for the root during inflation.
     */
    public static @NonNull WWidgetLayoutPreview2x2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches separately below, so root is the
        // layout's own top view in both cases. Passing true would make the inflater return the
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.w_widget_layout__preview_2x2, parent, false);
        // addView with no params argument keeps the layout params the inflater derived from
        // parent, so the root is sized as the layout declares.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the exception leaves the
        // inflated view already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the ids: it searches rootView's descendants with
     * ViewBindings.findChildViewById and needs rootView itself to be a RelativeLayout. Example: if
     * a layout had every view except updateTime, the checks pass through temperatureUnit, the
     * updateTime lookup returns null, and control breaks out with id still equal to
     * R.id.updateTime. The exception then names that id, and later views such as weatherIcon are
     * never searched.
     */
    public static @NonNull WWidgetLayoutPreview2x2Binding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, on a break, it still holds the id of the view that
        // was not found.
        int id;
        // The labeled block gives one exit for all missing-view cases. Any break skips the
        // remaining lookups and the constructor call and falls through to the throw after the
        // block, while the success path returns from inside it.
        missingId: {
            id = R.id.airQualityIcon;
            ImageView airQualityIcon = ViewBindings.findChildViewById(rootView, id);
            if (airQualityIcon == null) {
                break missingId;
            }

            id = R.id.airQualityIcon_large;
            ImageView airQualityIconLarge = ViewBindings.findChildViewById(rootView, id);
            if (airQualityIconLarge == null) {
                break missingId;
            }

            id = R.id.airQualityIcon_small;
            ImageView airQualityIconSmall = ViewBindings.findChildViewById(rootView, id);
            if (airQualityIconSmall == null) {
                break missingId;
            }

            id = R.id.airQualityIcon_very_large;
            ImageView airQualityIconVeryLarge = ViewBindings.findChildViewById(rootView, id);
            if (airQualityIconVeryLarge == null) {
                break missingId;
            }

            id = R.id.airQualityIcon_very_small;
            ImageView airQualityIconVerySmall = ViewBindings.findChildViewById(rootView, id);
            if (airQualityIconVerySmall == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById has a generic return type, so assigning to
            // LinearLayout needs no written cast. A view of another class under this id would fail
            // with ClassCastException at this assignment rather than at the null check.
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.isGpsLocationIcon;
            ImageView isGpsLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (isGpsLocationIcon == null) {
                break missingId;
            }

            id = R.id.isGpsLocationIcon_large;
            ImageView isGpsLocationIconLarge = ViewBindings.findChildViewById(rootView, id);
            if (isGpsLocationIconLarge == null) {
                break missingId;
            }

            id = R.id.isGpsLocationIcon_small;
            ImageView isGpsLocationIconSmall = ViewBindings.findChildViewById(rootView, id);
            if (isGpsLocationIconSmall == null) {
                break missingId;
            }

            id = R.id.isGpsLocationIcon_very_large;
            ImageView isGpsLocationIconVeryLarge = ViewBindings.findChildViewById(rootView, id);
            if (isGpsLocationIconVeryLarge == null) {
                break missingId;
            }

            id = R.id.isGpsLocationIcon_very_small;
            ImageView isGpsLocationIconVerySmall = ViewBindings.findChildViewById(rootView, id);
            if (isGpsLocationIconVerySmall == null) {
                break missingId;
            }

            id = R.id.locationName;
            TextView locationName = ViewBindings.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.misemiseText;
            TextView misemiseText = ViewBindings.findChildViewById(rootView, id);
            if (misemiseText == null) {
                break missingId;
            }

            id = R.id.refreshButtonImage;
            ImageView refreshButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (refreshButtonImage == null) {
                break missingId;
            }

            id = R.id.refreshButtonImage_large;
            ImageView refreshButtonImageLarge = ViewBindings.findChildViewById(rootView, id);
            if (refreshButtonImageLarge == null) {
                break missingId;
            }

            id = R.id.refreshButtonImage_small;
            ImageView refreshButtonImageSmall = ViewBindings.findChildViewById(rootView, id);
            if (refreshButtonImageSmall == null) {
                break missingId;
            }

            id = R.id.refreshButtonImage_very_large;
            ImageView refreshButtonImageVeryLarge = ViewBindings.findChildViewById(rootView, id);
            if (refreshButtonImageVeryLarge == null) {
                break missingId;
            }

            id = R.id.refreshButtonImage_very_small;
            ImageView refreshButtonImageVerySmall = ViewBindings.findChildViewById(rootView, id);
            if (refreshButtonImageVerySmall == null) {
                break missingId;
            }

            id = R.id.settingButtonImage;
            ImageView settingButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonImage == null) {
                break missingId;
            }

            id = R.id.settingButtonImage_large;
            ImageView settingButtonImageLarge = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonImageLarge == null) {
                break missingId;
            }

            id = R.id.settingButtonImage_small;
            ImageView settingButtonImageSmall = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonImageSmall == null) {
                break missingId;
            }

            id = R.id.settingButtonImage_very_large;
            ImageView settingButtonImageVeryLarge = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonImageVeryLarge == null) {
                break missingId;
            }

            id = R.id.settingButtonImage_very_small;
            ImageView settingButtonImageVerySmall = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonImageVerySmall == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.temperatureBelowZero;
            TextView temperatureBelowZero = ViewBindings.findChildViewById(rootView, id);
            if (temperatureBelowZero == null) {
                break missingId;
            }

            id = R.id.temperatureLayout;
            LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
            if (temperatureLayout == null) {
                break missingId;
            }

            id = R.id.temperatureUnit;
            TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (temperatureUnit == null) {
                break missingId;
            }

            id = R.id.updateTime;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.weatherIcon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            id = R.id.weatherIcon_large;
            ImageView weatherIconLarge = ViewBindings.findChildViewById(rootView, id);
            if (weatherIconLarge == null) {
                break missingId;
            }

            id = R.id.weatherIcon_small;
            ImageView weatherIconSmall = ViewBindings.findChildViewById(rootView, id);
            if (weatherIconSmall == null) {
                break missingId;
            }

            id = R.id.weatherIcon_very_large;
            ImageView weatherIconVeryLarge = ViewBindings.findChildViewById(rootView, id);
            if (weatherIconVeryLarge == null) {
                break missingId;
            }

            id = R.id.weatherIcon_very_small;
            ImageView weatherIconVerySmall = ViewBindings.findChildViewById(rootView, id);
            if (weatherIconVerySmall == null) {
                break missingId;
            }

            id = R.id.widgetMisemiseContainer;
            LinearLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetMisemiseContainer == null) {
                break missingId;
            }

            // The root is not searched by id but cast directly. A root that is not a
            // RelativeLayout throws ClassCastException here, and only after every child lookup has
            // succeeded.
            RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

            // The root is cast again for the first argument, so rootView and
            // widgetPreviewBackground end up as one and the same object.
            return new WWidgetLayoutPreview2x2Binding((RelativeLayout) rootView, airQualityIcon,
                    airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
                    airQualityIconVerySmall, containerLayout, isGpsLocationIcon,
                    isGpsLocationIconLarge, isGpsLocationIconSmall, isGpsLocationIconVeryLarge,
                    isGpsLocationIconVerySmall, locationName, misemiseText, refreshButtonImage,
                    refreshButtonImageLarge, refreshButtonImageSmall, refreshButtonImageVeryLarge,
                    refreshButtonImageVerySmall, settingButtonImage, settingButtonImageLarge,
                    settingButtonImageSmall, settingButtonImageVeryLarge, settingButtonImageVerySmall,
                    temperature, temperatureBelowZero, temperatureLayout, temperatureUnit,
                    updateTime, weatherIcon, weatherIconLarge, weatherIconSmall, weatherIconVeryLarge,
                    weatherIconVerySmall, widgetMisemiseContainer, widgetPreviewBackground);
        }
        // Reached only through a break. getResourceName turns the numeric id into the
        // "package:type/entry" form, for the example above ending in "id/updateTime", which
        // matches the layout more readily than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view case ends here with the same exception type; only the message
        // differs, carrying the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
