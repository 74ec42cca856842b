/*
 * Keeps two composable lambdas as single shared instances: one fills an info bottom sheet, the
 * other adds a fixed 120 dp blank item to a lazy list.
 */
package com.calretix.app.weather.widget.glance.outfit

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

object ComposableSingletonsOutfitConfigActivityKt {

    /**
     * Runs in the caller's ColumnScope, so the two info texts stack vertically with an 8 dp gap
     * between them.
     */
    internal val infoBottomSheetLambda: @Composable ColumnScope.() -> Unit = {
        InfoBodyText(stringResource(R.string.outfit_type_info_a))
        Spacer(modifier = Modifier.height(8.dp))
        InfoBodyText(stringResource(R.string.outfit_type_info_b))
    }

    internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(120.dp))
    }
}
