/*
 * Keeps a separate color set that only this module can see, since it is internal. Several values,
 * such as background, textPrimary and accent, repeat ones in ConfigColors but are not linked, so
 * each object must be edited on its own to keep them matching.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.ui.graphics.Color

internal object FavoriteColors {
    val background = Color(0xFFF0F4F8)
    val textPrimary = Color(0xFF1A1E22)
    val textSecondary = Color(0xFF979B9F)
    val accent = Color(0xFF118CFE)
    val buttonBg = Color(0xFFE2E6EA)
    val divider = Color(0xFFE2E6EA)
    val white = Color.White
    val white48 = Color.White.copy(alpha = 0.48f)
    val white70 = Color.White.copy(alpha = 0.70f)
    val white12 = Color.White.copy(alpha = 0.12f)
    val white8 = Color.White.copy(alpha = 0.08f)
    val notAvailable = Color(0xFF72787E)  // 비활성 상태
    // 라디오 버튼 색상
    val radioOff = Color(0xFFB0B4B8)
    val radioOn = Color(0xFF118CFE)
}
