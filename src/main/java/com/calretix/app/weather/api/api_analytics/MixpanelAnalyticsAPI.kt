/*
 * Declares an empty class with no members or behaviour.
 */
package com.calretix.app.weather.api.api_analytics

class MixpanelAnalyticsAPI
