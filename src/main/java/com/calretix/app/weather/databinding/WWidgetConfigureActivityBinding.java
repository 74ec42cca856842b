/*
 * Binds the views of the widget configuration layout to typed final fields, so callers can reach
 * each child without their own lookups. Control starts in either inflate overload, which inflates
 * the layout resource and hands its root to bind; bind may also be called directly on a view that
 * already holds this layout. bind looks up 45 children by id in a fixed order, and only when every
 * one is found does it call the private constructor, which stores them. If any lookup returns
 * null, bind stops at that view and throws with the resource name of its id, so an instance is
 * never built partly filled.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WWidgetConfigureActivityBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind obtains it by casting the view it was given,
     * so the layout's outer element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child found under the matching id during bind. All are final and
     * assigned only in the constructor, so they point at the same views for the whole life of this
     * binding.
     */
    @NonNull
    public final TextView AppSettingText;

    @NonNull
    public final Spinner additionalWeatherTypeSpinner;

    @NonNull
    public final ImageView backButton;

    /**
     * Field names drop the underscore of their ids: this one is found under
     * backgroundColorButton_Black. The same holds for the other Black and White buttons,
     * locationRadioButton_fixed, locationRadioButton_gps and setLocationButton_fixed, so search
     * the layout by the id spelling, not the field name.
     */
    @NonNull
    public final RadioButton backgroundColorButtonBlack;

    @NonNull
    public final RadioButton backgroundColorButtonWhite;

    @NonNull
    public final RadioGroup backgroundColorRadioGroup;

    @NonNull
    public final TextView backgroundText;

    @NonNull
    public final ScrollView configureScrollView;

    @NonNull
    public final TextView fontSizeText;

    /**
     * line1 to line5 are held as plain View, as are statusBar and widgetConfigureBackground, so
     * only View methods are available on them without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final LinearLayout locationAlwaysPermissionDescription;

    /**
     * Held as a TextView rather than a Button, and moreSettingButton is held as a LinearLayout.
     * The field type must match the class of the view with that id in the layout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView locationPermissionButton;

    @NonNull
    public final TextView locationPermissionDescription;

    @NonNull
    public final RadioButton locationRadioButtonFixed;

    @NonNull
    public final RadioButton locationRadioButtonGps;

    @NonNull
    public final RadioGroup locationRadioGroup;

    @NonNull
    public final RelativeLayout locationRadioGroupContainer;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final Button misemiseAppSettingButton;

    @NonNull
    public final RelativeLayout misemiseAppSettingLayout;

    @NonNull
    public final LinearLayout moreSettingButton;

    @NonNull
    public final LinearLayout moreSettingContainer;

    @NonNull
    public final TextView setLocationButtonFixed;

    @NonNull
    public final View statusBar;

    @NonNull
    public final RadioButton textColorButtonBlack;

    @NonNull
    public final RadioButton textColorButtonWhite;

    @NonNull
    public final RadioGroup textColorRadioGroup;

    @NonNull
    public final TextView textColorText;

    @NonNull
    public final SeekBar transparencySlider;

    @NonNull
    public final TextView transparencyText;

    @NonNull
    public final TextView weatherTypeText;

    @NonNull
    public final View widgetConfigureBackground;

    @NonNull
    public final TextView widgetConfigureTitle;

    @NonNull
    public final TextView widgetFontDefaultText;

    @NonNull
    public final TextView widgetFontLargeText;

    @NonNull
    public final SeekBar widgetFontSeekBar;

    @NonNull
    public final TextView widgetFontSmallText;

    @NonNull
    public final LinearLayout widgetFontTextContainer;

    @NonNull
    public final TextView widgetFontVeryLargeText;

    @NonNull
    public final TextView widgetFontVerySmallText;

    @NonNull
    public final RelativeLayout widgetPreviewContainer;

    /**
     * Private, so bind is the only path that creates an instance. It stores views that are already
     * resolved and checks none of them, and its parameters follow the same order as the fields and
     * as the arguments bind passes.
     */
    private WWidgetConfigureActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView AppSettingText, @NonNull Spinner additionalWeatherTypeSpinner,
            @NonNull ImageView backButton, @NonNull RadioButton backgroundColorButtonBlack,
            @NonNull RadioButton backgroundColorButtonWhite,
            @NonNull RadioGroup backgroundColorRadioGroup, @NonNull TextView backgroundText,
            @NonNull ScrollView configureScrollView, @NonNull TextView fontSizeText,
            @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
            @NonNull View line5, @NonNull LinearLayout locationAlwaysPermissionDescription,
            @NonNull TextView locationPermissionButton,
            @NonNull TextView locationPermissionDescription,
            @NonNull RadioButton locationRadioButtonFixed,
            @NonNull RadioButton locationRadioButtonGps, @NonNull RadioGroup locationRadioGroup,
            @NonNull RelativeLayout locationRadioGroupContainer, @NonNull TextView locationText,
            @NonNull Button misemiseAppSettingButton,
            @NonNull RelativeLayout misemiseAppSettingLayout,
            @NonNull LinearLayout moreSettingButton, @NonNull LinearLayout moreSettingContainer,
            @NonNull TextView setLocationButtonFixed, @NonNull View statusBar,
            @NonNull RadioButton textColorButtonBlack, @NonNull RadioButton textColorButtonWhite,
            @NonNull RadioGroup textColorRadioGroup, @NonNull TextView textColorText,
            @NonNull SeekBar transparencySlider, @NonNull TextView transparencyText,
            @NonNull TextView weatherTypeText, @NonNull View widgetConfigureBackground,
            @NonNull TextView widgetConfigureTitle, @NonNull TextView widgetFontDefaultText,
            @NonNull TextView widgetFontLargeText, @NonNull SeekBar widgetFontSeekBar,
            @NonNull TextView widgetFontSmallText, @NonNull LinearLayout widgetFontTextContainer,
            @NonNull TextView widgetFontVeryLargeText, @NonNull TextView widgetFontVerySmallText,
            @NonNull RelativeLayout widgetPreviewContainer) {
        this.rootView = rootView;
        this.AppSettingText = AppSettingText;
        this.additionalWeatherTypeSpinner = additionalWeatherTypeSpinner;
        this.backButton = backButton;
        this.backgroundColorButtonBlack = backgroundColorButtonBlack;
        this.backgroundColorButtonWhite = backgroundColorButtonWhite;
        this.backgroundColorRadioGroup = backgroundColorRadioGroup;
        this.backgroundText = backgroundText;
        this.configureScrollView = configureScrollView;
        this.fontSizeText = fontSizeText;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.locationAlwaysPermissionDescription = locationAlwaysPermissionDescription;
        this.locationPermissionButton = locationPermissionButton;
        this.locationPermissionDescription = locationPermissionDescription;
        this.locationRadioButtonFixed = locationRadioButtonFixed;
        this.locationRadioButtonGps = locationRadioButtonGps;
        this.locationRadioGroup = locationRadioGroup;
        this.locationRadioGroupContainer = locationRadioGroupContainer;
        this.locationText = locationText;
        this.misemiseAppSettingButton = misemiseAppSettingButton;
        this.misemiseAppSettingLayout = misemiseAppSettingLayout;
        this.moreSettingButton = moreSettingButton;
        this.moreSettingContainer = moreSettingContainer;
        this.setLocationButtonFixed = setLocationButtonFixed;
        this.statusBar = statusBar;
        this.textColorButtonBlack = textColorButtonBlack;
        this.textColorButtonWhite = textColorButtonWhite;
        this.textColorRadioGroup = textColorRadioGroup;
        this.textColorText = textColorText;
        this.transparencySlider = transparencySlider;
        this.transparencyText = transparencyText;
        this.weatherTypeText = weatherTypeText;
        this.widgetConfigureBackground = widgetConfigureBackground;
        this.widgetConfigureTitle = widgetConfigureTitle;
        this.widgetFontDefaultText = widgetFontDefaultText;
        this.widgetFontLargeText = widgetFontLargeText;
        this.widgetFontSeekBar = widgetFontSeekBar;
        this.widgetFontSmallText = widgetFontSmallText;
        this.widgetFontTextContainer = widgetFontTextContainer;
        this.widgetFontVeryLargeText = widgetFontVeryLargeText;
        this.widgetFontVerySmallText = widgetFontVerySmallText;
        this.widgetPreviewContainer = widgetPreviewContainer;
    }

    /**
     * Returns the same RelativeLayout that bind was given; every child field lies below it in the
     * view tree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the root element are not resolved
     * against a container, and the caller must attach the returned root itself.
     */
    @NonNull
    public static WWidgetConfigureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WWidgetConfigureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false and the view is added by hand
        // afterward. This way the inflater returns the layout root rather than the parent, which
        // bind needs, while parent, when given, still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.w_widget_configure_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, for example one inflated elsewhere. Each
     * id is searched for among the descendants of rootView, not on rootView itself.
     */
    @NonNull
    public static WWidgetConfigureActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it with
        // break, with id still holding the id being sought. The block cannot end normally, because
        // its last statement returns.
        missingId: {
            id = R.id.AppSettingText;
            // findChildViewById is generic, so its result is cast to the declared local type. A
            // view that has this id but another class raises ClassCastException here, not the
            // missing-view error.
            TextView AppSettingText = ViewBindings.findChildViewById(rootView, id);
            if (AppSettingText == null) {
                break missingId;
            }

            id = R.id.additionalWeatherTypeSpinner;
            Spinner additionalWeatherTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (additionalWeatherTypeSpinner == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.backgroundColorButton_Black;
            RadioButton backgroundColorButtonBlack = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorButtonBlack == null) {
                break missingId;
            }

            id = R.id.backgroundColorButton_White;
            RadioButton backgroundColorButtonWhite = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorButtonWhite == null) {
                break missingId;
            }

            id = R.id.backgroundColorRadioGroup;
            RadioGroup backgroundColorRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorRadioGroup == null) {
                break missingId;
            }

            id = R.id.backgroundText;
            TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
            if (backgroundText == null) {
                break missingId;
            }

            id = R.id.configureScrollView;
            ScrollView configureScrollView = ViewBindings.findChildViewById(rootView, id);
            if (configureScrollView == null) {
                break missingId;
            }

            id = R.id.fontSizeText;
            TextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeText == null) {
                break missingId;
            }

            // The order of lookups decides which id is reported when several are missing. If both
            // line1 and line5 were absent, the message names line1, because the block is left at
            // the first null.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            // This id names a LinearLayout that is used as a container, not a text view. If its
            // class changes in the layout, this local's type, the field and the constructor
            // parameter must change together.
            id = R.id.locationAlwaysPermissionDescription;
            LinearLayout locationAlwaysPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (locationAlwaysPermissionDescription == null) {
                break missingId;
            }

            id = R.id.locationPermissionButton;
            TextView locationPermissionButton = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionButton == null) {
                break missingId;
            }

            id = R.id.locationPermissionDescription;
            TextView locationPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionDescription == null) {
                break missingId;
            }

            id = R.id.locationRadioButton_fixed;
            RadioButton locationRadioButtonFixed = ViewBindings.findChildViewById(rootView, id);
            if (locationRadioButtonFixed == null) {
                break missingId;
            }

            id = R.id.locationRadioButton_gps;
            RadioButton locationRadioButtonGps = ViewBindings.findChildViewById(rootView, id);
            if (locationRadioButtonGps == null) {
                break missingId;
            }

            id = R.id.locationRadioGroup;
            RadioGroup locationRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationRadioGroup == null) {
                break missingId;
            }

            id = R.id.locationRadioGroupContainer;
            RelativeLayout locationRadioGroupContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationRadioGroupContainer == null) {
                break missingId;
            }

            id = R.id.locationText;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.misemiseAppSettingButton;
            Button misemiseAppSettingButton = ViewBindings.findChildViewById(rootView, id);
            if (misemiseAppSettingButton == null) {
                break missingId;
            }

            id = R.id.misemiseAppSettingLayout;
            RelativeLayout misemiseAppSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (misemiseAppSettingLayout == null) {
                break missingId;
            }

            id = R.id.moreSettingButton;
            LinearLayout moreSettingButton = ViewBindings.findChildViewById(rootView, id);
            if (moreSettingButton == null) {
                break missingId;
            }

            id = R.id.moreSettingContainer;
            LinearLayout moreSettingContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreSettingContainer == null) {
                break missingId;
            }

            id = R.id.setLocationButton_fixed;
            TextView setLocationButtonFixed = ViewBindings.findChildViewById(rootView, id);
            if (setLocationButtonFixed == null) {
                break missingId;
            }

            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.textColorButton_Black;
            RadioButton textColorButtonBlack = ViewBindings.findChildViewById(rootView, id);
            if (textColorButtonBlack == null) {
                break missingId;
            }

            id = R.id.textColorButton_White;
            RadioButton textColorButtonWhite = ViewBindings.findChildViewById(rootView, id);
            if (textColorButtonWhite == null) {
                break missingId;
            }

            id = R.id.textColorRadioGroup;
            RadioGroup textColorRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (textColorRadioGroup == null) {
                break missingId;
            }

            id = R.id.textColorText;
            TextView textColorText = ViewBindings.findChildViewById(rootView, id);
            if (textColorText == null) {
                break missingId;
            }

            // Both SeekBars, this one and widgetFontSeekBar, are looked up like any other view.
            // Their ranges and listeners are not touched here; only the references are captured.
            id = R.id.transparencySlider;
            SeekBar transparencySlider = ViewBindings.findChildViewById(rootView, id);
            if (transparencySlider == null) {
                break missingId;
            }

            id = R.id.transparencyText;
            TextView transparencyText = ViewBindings.findChildViewById(rootView, id);
            if (transparencyText == null) {
                break missingId;
            }

            id = R.id.weatherTypeText;
            TextView weatherTypeText = ViewBindings.findChildViewById(rootView, id);
            if (weatherTypeText == null) {
                break missingId;
            }

            id = R.id.widgetConfigureBackground;
            View widgetConfigureBackground = ViewBindings.findChildViewById(rootView, id);
            if (widgetConfigureBackground == null) {
                break missingId;
            }

            id = R.id.widgetConfigureTitle;
            TextView widgetConfigureTitle = ViewBindings.findChildViewById(rootView, id);
            if (widgetConfigureTitle == null) {
                break missingId;
            }

            id = R.id.widgetFontDefaultText;
            TextView widgetFontDefaultText = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontDefaultText == null) {
                break missingId;
            }

            id = R.id.widgetFontLargeText;
            TextView widgetFontLargeText = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontLargeText == null) {
                break missingId;
            }

            id = R.id.widgetFontSeekBar;
            SeekBar widgetFontSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontSeekBar == null) {
                break missingId;
            }

            id = R.id.widgetFontSmallText;
            TextView widgetFontSmallText = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontSmallText == null) {
                break missingId;
            }

            id = R.id.widgetFontTextContainer;
            LinearLayout widgetFontTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontTextContainer == null) {
                break missingId;
            }

            id = R.id.widgetFontVeryLargeText;
            TextView widgetFontVeryLargeText = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontVeryLargeText == null) {
                break missingId;
            }

            id = R.id.widgetFontVerySmallText;
            TextView widgetFontVerySmallText = ViewBindings.findChildViewById(rootView, id);
            if (widgetFontVerySmallText == null) {
                break missingId;
            }

            // This is the last lookup. Adding a view to the binding means adding a lookup in this
            // block, a field, a constructor parameter and an argument in the same position of the
            // call below.
            id = R.id.widgetPreviewContainer;
            RelativeLayout widgetPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetPreviewContainer == null) {
                break missingId;
            }

            // Reached only after all 45 lookups succeed. The cast of rootView to RelativeLayout
            // happens here, so a root of the wrong class fails only after every child was found.
            // Arguments are matched by position, so swapping two of the same type would silently
            // bind the wrong views.
            return new WWidgetConfigureActivityBinding((RelativeLayout) rootView, AppSettingText,
                    additionalWeatherTypeSpinner, backButton, backgroundColorButtonBlack,
                    backgroundColorButtonWhite, backgroundColorRadioGroup, backgroundText,
                    configureScrollView, fontSizeText, line1, line2, line3, line4, line5,
                    locationAlwaysPermissionDescription, locationPermissionButton,
                    locationPermissionDescription, locationRadioButtonFixed, locationRadioButtonGps,
                    locationRadioGroup, locationRadioGroupContainer, locationText,
                    misemiseAppSettingButton, misemiseAppSettingLayout, moreSettingButton,
                    moreSettingContainer, setLocationButtonFixed, statusBar, textColorButtonBlack,
                    textColorButtonWhite, textColorRadioGroup, textColorText, transparencySlider,
                    transparencyText, weatherTypeText, widgetConfigureBackground,
                    widgetConfigureTitle, widgetFontDefaultText, widgetFontLargeText,
                    widgetFontSeekBar, widgetFontSmallText, widgetFontTextContainer,
                    widgetFontVeryLargeText, widgetFontVerySmallText, widgetPreviewContainer);
        }
        // getResourceName turns the int id into its full name, in package:type/entry form, for the
        // message. For example, a missing backButton is reported by a name ending in id/backButton
        // instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown, not returned as null, so callers of inflate and bind get either a
        // fully bound instance or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
