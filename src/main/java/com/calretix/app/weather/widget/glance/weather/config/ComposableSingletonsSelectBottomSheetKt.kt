/*
 * Keeps the close-button icon as one shared composable lambda for the select bottom sheet: a gray
 * close drawable drawn at ConfigDimens.iconSizeLarge and tinted with ConfigColors.textPrimary.
 */
package com.calretix.app.weather.widget.glance.weather.config

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.config.ConfigColors
import com.calretix.app.weather.widget.glance.common.config.ConfigDimens

/**
 * Cached lambdas for SelectBottomSheet.kt
 */
internal object ComposableSingletonsSelectBottomSheetKt {
    /**
     * The contentDescription is the label screen readers announce for the icon.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_gray),
            contentDescription = "닫기",
            modifier = Modifier.size(ConfigDimens.iconSizeLarge),
            tint = ConfigColors.textPrimary
        )
    }
}
