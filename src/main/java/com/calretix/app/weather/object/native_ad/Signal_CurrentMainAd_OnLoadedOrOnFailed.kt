package com.calretix.app.weather.`object`.native_ad

/**
 * Sent on the app bus when a current-main native ad has loaded or failed, so the page can add the ad row.
 */
class Signal_CurrentMainAd_OnLoadedOrOnFailed
