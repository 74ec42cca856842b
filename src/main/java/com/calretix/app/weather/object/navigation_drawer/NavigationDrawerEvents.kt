package com.calretix.app.weather.`object`.navigation_drawer

/**
 * Events sent on BaseApplication.bus() for the navigation drawer.
 */
class NavigationDrawerEvents {
    /** The loaded pages hold air-quality data, so the drawer menu should be rebuilt. */
    class UpdateNavigationDrawerEvent
}
