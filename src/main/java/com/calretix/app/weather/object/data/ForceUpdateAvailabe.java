/*
 * Serializable holder for one flag telling whether a forced update is available.
 */
package com.calretix.app.weather.object.data;

import java.io.Serializable;

public class ForceUpdateAvailabe implements Serializable {
    public boolean forceUpdateAvailable;
}
