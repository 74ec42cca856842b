/*
 * An Exception subclass with no message, cause or fields of its own.
 */
package com.calretix.app.weather.api.api_location.internal.permission

class PermissionUndefinedException : Exception()
