/*
 * Binds the 4x1 widget preview layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind looks up each required child by id and passes them all to the private
 * constructor, so an instance exists only for a tree that has every child. The root RelativeLayout
 * is stored twice: as the private rootView returned by getRoot, and as the public
 * widgetPreviewBackground. Five icon or button images come in five size variants each, held side
 * by side; the binding only references them and never picks among them. All fields are final and
 * set once, and they point into the inflated hierarchy.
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
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; as a ViewBinding it can also be handled through getRoot alone.
 */
public final class WWidgetLayoutPreview4x1Binding implements ViewBinding {
    /**
     * Same object as widgetPreviewBackground. It is kept private and exposed through getRoot,
     * whose return type is narrowed to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Default-size air quality icon. The four fields after it are its Large, Small, VeryLarge and
     * VerySmall variants, each bound to its own id with a snake-case suffix, for example
     * airQualityIcon_very_large.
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
     * Only one status text is bound here, unlike the five icon variants before it.
     */
    @NonNull
    public final TextView airQualityStatus;

    /**
     * Looked up as a RelativeLayout, so if the layout declares this id on another view class, bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout currentWeatherLayout;

    /**
     * The GPS icons follow the same default, Large, Small, VeryLarge, VerySmall pattern as the air
     * quality icons, and bind looks them up in that order.
     */
    @NonNull
    public final ImageView isGpsLocationIcon;

    @NonNull
    public final ImageView isGpsLocationIconLarge;

    @NonNull
    public final ImageView isGpsLocationIconSmall;

    @NonNull
    public final ImageView isGpsLocationIconVeryLarge;

    @NonNull
    public final ImageView isGpsLocationIconVerySmall;

    /**
     * Location container and its name text; both are required children like every other field.
     */
    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final TextView locationName;

    /**
     * The container types must match the layout: LinearLayout here and for weatherLayout,
     * RelativeLayout for the other three containers.
     */
    @NonNull
    public final LinearLayout misemiseDataLayout;

    /**
     * Typed as ImageView, so bind requires the view under R.id.misemiseLayout to be an ImageView
     * or a subclass.
     */
    @NonNull
    public final ImageView misemiseLayout;

    @NonNull
    public final TextView misemiseText;

    /**
     * Refresh image in five size variants, following the same suffix scheme as the icons above.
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
     * Settings image in five size variants, looked up right after the refresh images.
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
     * Four separate required TextViews follow (temperature, comparison with yesterday, high and
     * low, update time), and none has size variants.
     */
    @NonNull
    public final TextView temperature;

    @NonNull
    public final TextView temperatureCompareYesterday;

    @NonNull
    public final TextView temperatureHighAndLow;

    @NonNull
    public final TextView updateTime;

    /**
     * Weather icon in the same five size variants; these are the last ImageViews bind looks up.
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

    @NonNull
    public final LinearLayout weatherLayout;

    /**
     * Last child looked up by id; after it, bind only casts the root.
     */
    @NonNull
    public final RelativeLayout widgetMisemiseContainer;

    /**
     * Not looked up by id: bind assigns the root view itself, so this is the same object getRoot
     * returns, and changes to it, such as background or visibility, apply to the whole preview.
     */
    @NonNull
    public final RelativeLayout widgetPreviewBackground;

    /**
     * Arguments are positional and many share a type, so swapping two ImageView or TextView
     * arguments would compile and silently bind the wrong views. The order must match the call at
     * the end of bind.
     */
    private WWidgetLayoutPreview4x1Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView airQualityIcon, @NonNull ImageView airQualityIconLarge,
            @NonNull ImageView airQualityIconSmall, @NonNull ImageView airQualityIconVeryLarge,
            @NonNull ImageView airQualityIconVerySmall, @NonNull TextView airQualityStatus,
            @NonNull RelativeLayout currentWeatherLayout, @NonNull ImageView isGpsLocationIcon,
            @NonNull ImageView isGpsLocationIconLarge,
            @NonNull ImageView isGpsLocationIconSmall,
            @NonNull ImageView isGpsLocationIconVeryLarge,
            @NonNull ImageView isGpsLocationIconVerySmall,
            @NonNull RelativeLayout locationLayout, @NonNull TextView locationName,
            @NonNull LinearLayout misemiseDataLayout, @NonNull ImageView misemiseLayout,
            @NonNull TextView misemiseText, @NonNull ImageView refreshButtonImage,
            @NonNull ImageView refreshButtonImageLarge,
            @NonNull ImageView refreshButtonImageSmall,
            @NonNull ImageView refreshButtonImageVeryLarge,
            @NonNull ImageView refreshButtonImageVerySmall,
            @NonNull ImageView settingButtonImage, @NonNull ImageView settingButtonImageLarge,
            @NonNull ImageView settingButtonImageSmall,
            @NonNull ImageView settingButtonImageVeryLarge,
            @NonNull ImageView settingButtonImageVerySmall, @NonNull TextView temperature,
            @NonNull TextView temperatureCompareYesterday,
            @NonNull TextView temperatureHighAndLow, @NonNull TextView updateTime,
            @NonNull ImageView weatherIcon, @NonNull ImageView weatherIconLarge,
            @NonNull ImageView weatherIconSmall, @NonNull ImageView weatherIconVeryLarge,
            @NonNull ImageView weatherIconVerySmall, @NonNull LinearLayout weatherLayout,
            @NonNull RelativeLayout widgetMisemiseContainer,
            @NonNull RelativeLayout widgetPreviewBackground) {
        this.rootView = rootView;
        this.airQualityIcon = airQualityIcon;
        this.airQualityIconLarge = airQualityIconLarge;
        this.airQualityIconSmall = airQualityIconSmall;
        this.airQualityIconVeryLarge = airQualityIconVeryLarge;
        this.airQualityIconVerySmall = airQualityIconVerySmall;
        this.airQualityStatus = airQualityStatus;
        this.currentWeatherLayout = currentWeatherLayout;
        this.isGpsLocationIcon = isGpsLocationIcon;
        this.isGpsLocationIconLarge = isGpsLocationIconLarge;
        this.isGpsLocationIconSmall = isGpsLocationIconSmall;
        this.isGpsLocationIconVeryLarge = isGpsLocationIconVeryLarge;
        this.isGpsLocationIconVerySmall = isGpsLocationIconVerySmall;
        this.locationLayout = locationLayout;
        this.locationName = locationName;
        this.misemiseDataLayout = misemiseDataLayout;
        this.misemiseLayout = misemiseLayout;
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
        this.temperatureCompareYesterday = temperatureCompareYesterday;
        this.temperatureHighAndLow = temperatureHighAndLow;
        this.updateTime = updateTime;
        this.weatherIcon = weatherIcon;
        this.weatherIconLarge = weatherIconLarge;
        this.weatherIconSmall = weatherIconSmall;
        this.weatherIconVeryLarge = weatherIconVeryLarge;
        this.weatherIconVerySmall = weatherIconVerySmall;
        this.weatherLayout = weatherLayout;
        this.widgetMisemiseContainer = widgetMisemiseContainer;
        this.widgetPreviewBackground = widgetPreviewBackground;
    }

    /**
     * This is the view to add to a parent or use as content; every other field is a descendant of
     * it or the same object.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attachment. For example, inflate(inflater) runs
     * inflater.inflate(R.layout.w_widget_layout__preview_4x1, null, false) and then bind on the
     * result, so the root gets no layout params generated from a parent.
     */
    @NonNull
    public static WWidgetLayoutPreview4x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only so the root's layout params are built from it; any
     * attachment is done here with addView. attachToParent true needs a non-null parent, or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static WWidgetLayoutPreview4x1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root rather than
        // parent. With true it would return parent, and bind would then cast and search the wrong
        // view.
        View root = inflater.inflate(R.layout.w_widget_layout__preview_4x1, parent, false);
        // Attachment happens before bind, so if a child is missing, the root stays added to parent
        // when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout holding all the ids below, not only
     * one made by inflate. Lookups run in field order and stop at the first missing id, so only
     * that one is reported even if several are absent.
     */
    @NonNull
    public static WWidgetLayoutPreview4x1Binding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        // The block can only be left by break, since its last statement is a return.
        missingId: {
            id = R.id.airQualityIcon;
            // findChildViewById gives null when no view with this id is found under rootView, and
            // only that case breaks. A view of another class under the id fails the implicit cast
            // with a ClassCastException instead.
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

            id = R.id.airQualityStatus;
            TextView airQualityStatus = ViewBindings.findChildViewById(rootView, id);
            if (airQualityStatus == null) {
                break missingId;
            }

            id = R.id.currentWeatherLayout;
            RelativeLayout currentWeatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentWeatherLayout == null) {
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

            id = R.id.locationLayout;
            RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.locationName;
            TextView locationName = ViewBindings.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.misemiseDataLayout;
            LinearLayout misemiseDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (misemiseDataLayout == null) {
                break missingId;
            }

            id = R.id.misemiseLayout;
            ImageView misemiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (misemiseLayout == null) {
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

            id = R.id.temperatureCompareYesterday;
            TextView temperatureCompareYesterday = ViewBindings.findChildViewById(rootView, id);
            if (temperatureCompareYesterday == null) {
                break missingId;
            }

            id = R.id.temperatureHighAndLow;
            TextView temperatureHighAndLow = ViewBindings.findChildViewById(rootView, id);
            if (temperatureHighAndLow == null) {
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

            id = R.id.weatherLayout;
            LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherLayout == null) {
                break missingId;
            }

            id = R.id.widgetMisemiseContainer;
            RelativeLayout widgetMisemiseContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetMisemiseContainer == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a RelativeLayout throws a
            // ClassCastException here, only after all 38 lookups have succeeded.
            RelativeLayout widgetPreviewBackground = (RelativeLayout) rootView;

            // The same cast root is passed again as widgetPreviewBackground, which makes the two
            // fields one object.
            return new WWidgetLayoutPreview4x1Binding((RelativeLayout) rootView, airQualityIcon,
                    airQualityIconLarge, airQualityIconSmall, airQualityIconVeryLarge,
                    airQualityIconVerySmall, airQualityStatus, currentWeatherLayout,
                    isGpsLocationIcon, isGpsLocationIconLarge, isGpsLocationIconSmall,
                    isGpsLocationIconVeryLarge, isGpsLocationIconVerySmall, locationLayout,
                    locationName, misemiseDataLayout, misemiseLayout, misemiseText,
                    refreshButtonImage, refreshButtonImageLarge, refreshButtonImageSmall,
                    refreshButtonImageVeryLarge, refreshButtonImageVerySmall, settingButtonImage,
                    settingButtonImageLarge, settingButtonImageSmall, settingButtonImageVeryLarge,
                    settingButtonImageVerySmall, temperature, temperatureCompareYesterday,
                    temperatureHighAndLow, updateTime, weatherIcon, weatherIconLarge,
                    weatherIconSmall, weatherIconVeryLarge, weatherIconVerySmall, weatherLayout,
                    widgetMisemiseContainer, widgetPreviewBackground);
        }
        // Reached only after a break. The name has the form package:type/entry, e.g. a missing
        // weatherIcon_large gives "com.calretix.app.weather:id/weatherIcon_large".
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: a single absent id ends bind with this exception.
        // The same holds for inflate, which calls bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
