/*
 * Holds one stored composable lambda that draws a 24 dp back-caret icon tinted near-black and
 * labelled "Back". Because it is a val in an object, every caller shares the same lambda instance.
 */
package com.calretix.app.weather.widget.install

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calretix.app.weather.R

internal object ComposableSingletonsWidgetInstallActivity {
    // 뒤로가기 아이콘
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_caret_left_line),
            contentDescription = "Back",
            modifier = Modifier.size(24.dp),
            tint = Color(0xFF1A1A1A),
        )
    }
}
