package com.calretix.app.weather.widget.glance.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.calretix.app.weather.R
import com.calretix.app.weather.widget.glance.common.config.InfoBodyText
import com.calretix.app.weather.widget.glance.weather.config.SectionHeader

/** Composable content slots used by the weather widget configuration screen. */
object ComposableSingletonsWeatherConfigActivityKt {

    // Location section header
    internal val locationHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        SectionHeader(
            stringResource(R.string.widget_location_section_title),
        )
    }

    // Theme section header
    internal val themeHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.widget_theme_title),
        )
    }

    // Font size section header
    internal val fontSizeHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.widget_font_size_title),
        )
    }

    // Chrome section header
    internal val chromeHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            stringResource(R.string.widget_chrome_title),
        )
    }

    // Bottom spacer
    internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(120.dp))
    }

    // Preview info bottom sheet content
    internal val infoBottomSheetLambda: @Composable ColumnScope.() -> Unit = {
        InfoBodyText(
            stringResource(R.string.widget_preview_info_line1),
        )
        Spacer(modifier = Modifier.height(8.dp))
        InfoBodyText(
            stringResource(R.string.widget_preview_info_line2),
        )
        Spacer(modifier = Modifier.height(8.dp))
        InfoBodyText(
            stringResource(R.string.widget_preview_info_line3),
        )
    }
}
