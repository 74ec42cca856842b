/*
 * A plain mutable holder with public fields and no logic.
 */
package com.calretix.app.weather.object;

/**
 * One row of the navigation drawer. An iconId of 0 marks a divider row.
 */
public class NavigationDrawerMenuItem {
    public int iconId;
    public String title;
}
