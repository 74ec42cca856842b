/*
 * Package-private callback interface reporting either success or error, carrying no data.
 */
package com.calretix.app.weather.work_manager;

interface AsyncCallback {
    void onSuccess();
    void onError();
}
