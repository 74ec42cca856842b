/*
 * Binds a layout with a FrameLayout root and one required ImageView child, preview_image. inflate
 * turns the resource into a tree and hands it to bind, which finds the image by id and then casts
 * the root. Either step failing stops with an exception, so a returned binding always holds both
 * views.
 */
package com.calretix.app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretix.app.weather.R;

public final class WidgetBitmapPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView previewImage;

    private WidgetBitmapPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBitmapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetBitmapPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which bind needs.
        // Attachment, if requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_bitmap_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetBitmapPreviewBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // The cast runs only after the image is found; a root that is not a FrameLayout throws
            // a ClassCastException here.
            return new WidgetBitmapPreviewBinding((FrameLayout) rootView, previewImage);
        }
        // For example, without preview_image the message ends with the package name followed by
        // :id/preview_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
