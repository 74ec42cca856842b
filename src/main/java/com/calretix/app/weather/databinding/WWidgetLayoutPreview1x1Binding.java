/*
 * Binds the 1x1 preview layout to typed references of its views: icons, buttons, temperature texts
 * and containers. The inflate overloads create the tree and pass it to bind, and an inflated tree
 * can also go straight to bind. bind searches for every required child in declaration order and
 * throws, naming the first id it cannot find. A binding is built only when all lookups succeed,
 * and its fields all point into one view tree. The root RelativeLayout is both rootView and
 * widgetPreviewBackground, and getRoot returns it.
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
 * Each of the four icon groups comes in five forms, the plain id plus the _large, _small,
 * _very_large and _very_small variants, and all five are required by bind.
 */
public final class WWidgetLayoutPreview1x1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of five air-quality image references; its id is R.id.airQualityIcon, while the four
     * sized variants below use ids with underscores, such as R.id.airQualityIcon_very_large.
     */
    @NonNull
    public final ImageView airQualityIcon;

    @NonNull
    public final ImageView airQualityIconLarge;

    @NonNull
    public final ImageView airQualityIconSmall;

    @NonNull
    public final ImageView airQualityIconVeryLarge;

    @NonNull
    public final ImageView airQualityIconVerySmall;

    /**
     * Bound to R.id.misemiseText; like every field here it is non-null once bind returns.
     */
    @NonNull
    public final TextView misemiseText;

    /**
     * Both layouts below are LinearLayouts found by id, and bind fails if either one is absent
     * from the layout.
     */
    @NonNull
    public final LinearLayout pleaseIgnoreToDataSaverMode;

    @NonNull
    public final LinearLayout pleasePutOurAppToWhitelistLayout;

    /**
     * Refresh images follow the same five-variant pattern as the air-quality icons, each matched
     * to an id with the same underscore suffix.
     */
    @NonNull
    public final ImageView refreshButtonImage;

    @NonNull
    public final ImageView refreshButtonImageLarge;

    @NonNull
    public final ImageView refreshButtonImageSmall;

    @NonNull
    public final ImageView refreshButtonImageVeryLarge;

    @NonNull
    public final ImageView refreshButtonImageVerySmall;

    /**
     * Setting images follow the same pattern: the plain id and four suffixed variants, each looked
     * up on its own.
     */
    @NonNull
    public final ImageView settingButtonImage;

    @NonNull
    public final ImageView settingButtonImageLarge;

    @NonNull
    public final ImageView settingButtonImageSmall;

    @NonNull
    public final ImageView settingButtonImageVeryLarge;

    @NonNull
    public final ImageView settingButtonImageVerySmall;

    /**
     * The three temperature TextViews are separate ids, so all three must be present in the layout
     * even though they are bound side by side.
     */
    @NonNull
    public final TextView temperature;

    @NonNull
    public final TextView temperatureBelowZero;

    @NonNull
    public final TextView temperatureUnit;

    /**
     * The last five-variant group, the weather images, is checked after the temperature texts in
     * bind.
     */
    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final ImageView weatherIconLarge;

    @NonNull
    public final ImageView weatherIconSmall;

    @NonNull
    public final ImageView weatherIconVeryLarge;

    @NonNull
    public final ImageView weatherIconVerySmall;

    /**
     * Inner containers found by id; widgetContainer is a LinearLayout and widgetMisemiseContainer
     * a RelativeLayout, and a view with the right id but a different class would fail in bind.
     */
    @NonNull
    public final LinearLayout widgetContainer;

    @NonNull
    public final RelativeLayout widgetMisemiseContainer;

    /**
     * Holds the same object as rootView, because bind assigns the root here instead of searching
     * for a child.
     */
    @NonNull
    public final RelativeLayout widgetPreviewBackground;

    /**
     * Private, so instances come only from bind; the argument order must match the call in bind
     * exactly, since many arguments share the ImageView type and a swap would still compile.
     */
    private WWidgetLayoutPreview1x1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView airQualityIcon,
            @NonNull ImageView airQualityIconLarge, @NonNull ImageView airQualityIconSmall,
            @NonNull ImageView airQualityIconVeryLarge, @NonNull ImageView airQualityIconVerySmall,
            @NonNull TextView misemiseText, @NonNull LinearLayout pleaseIgnoreToDataSaverMode,
            @NonNull LinearLayout pleasePutOurAppToWhitelistLayout, @NonNull ImageView refreshButtonImage,
            @NonNull ImageView refreshButtonImageLarge, @NonNull ImageView refreshButtonImageSmall,
            @NonNull ImageView refreshButtonImageVeryLarge, @NonNull ImageView refreshButtonImageVerySmall,
            @NonNull ImageView settingButtonImage, @NonNull ImageView settingButtonImageLarge,
            @NonNull ImageView settingButtonImageSmall, @NonNull ImageView settingButtonImageVeryLarge,
            @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
            @NonNull TextView temperatureBelowZero, @NonNull TextView temperatureUnit,
            @NonNull ImageView weatherIcon, @NonNull ImageView weatherIconLarge, @NonNull ImageView weatherIconSmall,
            @NonNull ImageView weatherIconVeryLarge, @NonNull ImageView weatherIconVerySmall,
            @NonNull LinearLayout widgetContainer, @NonNull RelativeLayout widgetMisemiseContainer,
            @NonNull RelativeLayout widgetPreviewBackground) {
        this.rootView = rootView;
        this.airQualityIcon = airQualityIcon;
        this.airQualityIconLarge = airQualityIconLarge;
        this.airQualityIconSmall = airQualityIconSmall;
        this.airQualityIconVeryLarge = airQualityIconVeryLarge;
        this.airQualityIconVerySmall = airQualityIconVerySmall;
        this.misemiseText = misemiseText;
        this.pleaseIgnoreToDataSaverMode = pleaseIgnoreToDataSaverMode;
        this.pleasePutOurAppToWhitelistLayout = pleasePutOurAppToWhitelistLayout;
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
        this.temperatureUnit = temperatureUnit;
        this.weatherIcon = weatherIcon;
        this.weatherIconLarge = weatherIconLarge;
        this.weatherIconSmall = weatherIconSmall;
        this.weatherIconVeryLarge = weatherIconVeryLarge;
        this.weatherIconVerySmall = weatherIconVerySmall;
        this.widgetContainer = widgetContainer;
        this.widgetMisemiseContainer = widgetMisemiseContainer;
        this.widgetPreviewBackground = widgetPreviewBackground;
    }

    /**
     * Returns the RelativeLayout the binding was built on, the same view held by
     * widgetPreviewBackground.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root has no layout params from one, and the caller must attach it.
     */
    @NonNull
    public static WWidgetLayoutPreview1x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WWidgetLayoutPreview1x1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens through addView below,
        // which throws a NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.w_widget_layout__preview_1x1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding share one path, so an inflated layout that lacks any required id
        // fails here just as a direct bind call would.
        return bind(root);
    }

    @NonNull
    public static WWidgetLayoutPreview1x1Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the throw at
        // the end, and id, set before each lookup, tells the throw which view was missing.
        missingId: {
            // Lookups run in field order, so if airQualityIcon and temperature are both missing,
            // the exception names only airQualityIcon.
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

            // A lookup returns null both when the id is absent and when rootView has no children
            // to search, and either case ends the block.
            id = R.id.misemiseText;
            TextView misemiseText = ViewBindings.findChildViewById(rootView, id);
            if (misemiseText == null) {
                break missingId;
            }

            // The generic findChildViewById is typed by its target, so a found view of the wrong
            // class fails with a ClassCastException rather than the missing-id exception.
            id = R.id.pleaseIgnoreToDataSaverMode;
            LinearLayout pleaseIgnoreToDataSaverMode = ViewBindings.findChildViewById(rootView, id);
            if (pleaseIgnoreToDataSaverMode == null) {
                break missingId;
            }

            id = R.id.pleasePutOurAppToWhitelistLayout;
            LinearLayout pleasePutOurAppToWhitelistLayout = ViewBindings.findChildViewById(rootView, id);
            if (pleasePutOurAppToWhitelistLayout == null) {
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

            // The three temperature TextViews are checked one by one, each with its own id, so any
            // absent one stops binding.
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

            id = R.id.temperatureUnit;
            TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (temperatureUnit == null) {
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

            id = R.id.widgetContainer;
            LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetContainer == null) {
                break missingId;
            }

            // This is the last lookup; past it, all 28 child views have been found.
            id = R.id.widgetMisemiseContainer;
            RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetMisemiseContainer == null) {
                break missingId;
            }

            // The preview background is the root itself, so it is cast rather than found; a root
            // that is not a RelativeLayout makes this cast throw ClassCastException.
            RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

            // Reached only when every lookup above succeeded, so all 30 arguments are non-null;
            // the root is cast once more here and passed as rootView as well.
            return new WWidgetLayoutPreview1x1Binding((RelativeLayout) rootView, airQualityIcon, airQualityIconLarge,
                    airQualityIconSmall, airQualityIconVeryLarge, airQualityIconVerySmall, misemiseText,
                    pleaseIgnoreToDataSaverMode, pleasePutOurAppToWhitelistLayout, refreshButtonImage,
                    refreshButtonImageLarge, refreshButtonImageSmall, refreshButtonImageVeryLarge,
                    refreshButtonImageVerySmall, settingButtonImage, settingButtonImageLarge, settingButtonImageSmall,
                    settingButtonImageVeryLarge, settingButtonImageVerySmall, temperature, temperatureBelowZero,
                    temperatureUnit, weatherIcon, weatherIconLarge, weatherIconSmall, weatherIconVeryLarge,
                    weatherIconVerySmall, widgetContainer, widgetMisemiseContainer, widgetPreviewBackground);
        }
        // getResourceName returns the "package:type/entry" form, so a missing temperature view
        // yields "Missing required view with ID: com.calretix.app.weather:id/temperature".
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException with a descriptive message and
        // not as a null field, so a broken layout fails at bind time instead of at the first use
        // of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
