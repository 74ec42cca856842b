/*
 * Holds one app widget's id, the favorite location it shows and its widget type, with a toString
 * for logging.
 */
package com.calretix.app.weather.object;

import com.calretix.app.weather.object.favorite.Favorite;

public class WidgetData {
    public int appWidgetId;
    public Favorite widgetFavorite;
    public int widgetType;

    /**
     * Values are stored as passed, with no checks.
     */
    public WidgetData(int appWidgetId, Favorite widgetFavorite, int widgetType) {
        this.appWidgetId = appWidgetId;
        this.widgetFavorite = widgetFavorite;
        this.widgetType = widgetType;
    }

    @Override
    public String toString() {
        return "WidgetData{" +
                "appWidgetId=" + appWidgetId +
                ", widgetFavorite=" + widgetFavorite +
                ", widgetType=" + widgetType +
                '}';
    }
}
