/*
 * Looks up the id of a drawable resource by its name in this app's package.
 */
package com.calretix.app.weather.api.api_common;

import android.content.Context;

public class DrawableAPI {
    public static int getDrawableUsingStringName(Context context, String image_name) {
        // getIdentifier returns 0 when no drawable has that name.
        int drawableResourceId = context.getResources().getIdentifier(image_name, "drawable", context.getPackageName());

        return drawableResourceId;
    }
}
