package com.calretix.app.weather.application

/**
 * The older screens' name for the shared base screen; everything lives in page/a_base/BaseActivity.
 */
abstract class BaseActivity : com.calretix.app.weather.page.a_base.BaseActivity()
