package com.calretix.app.weather.widget.glance.weather.config
