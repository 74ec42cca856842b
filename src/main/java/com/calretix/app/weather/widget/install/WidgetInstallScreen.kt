/*
 * Shows a screen that lists the widget types a user can pin, with a row of theme chips above the
 * list. One `theme` state, held at the top, is read by both the chips and every list item. Picking
 * a chip recomposes all previews in that theme's colour and border. Each item inflates its widget
 * layout once through `AndroidView` and keeps the inflated view. A click on an item snapshots that
 * view and passes the type, the lowercased theme name and the bitmap to `onWidgetClick`.
 * `glanceEnabled` decides whether Glance types are listed at all.
 */
package com.calretix.app.weather.widget.install

import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap
import android.view.View
import com.calretix.app.weather.R

/**
 * Lists the widget types that can be pinned, with the theme to pin them in. A click hands the
 * type, the theme name and a snapshot of the preview to [onWidgetClick].
 */
@Composable
fun WidgetInstallScreen(
    glanceEnabled: Boolean,
    onBack: () -> Unit,
    onWidgetClick: (WidgetType, String, Bitmap?) -> Unit,
    onOldWidget: () -> Unit,
) {
    // Starts at PHOTO and survives recomposition through `remember`. Every chip and preview reads
    // this one value, so one tap re-themes the whole list.
    var theme by remember { mutableStateOf(InstallWidgetTheme.PHOTO) }
    // With `glanceEnabled` true every entry passes the filter. With it false, only entries whose
    // `isGlanceWidget` is false remain, in declaration order.
    val types = WidgetType.entries.filter { glanceEnabled || !it.isGlanceWidget }
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF0F4F8))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = ComposableSingletonsWidgetInstallActivity.backIconLambda)
            TextButton(onClick = onOldWidget) { Text(stringResource(R.string.widget_config_more_settings)) }
        }
        // One chip per theme entry, spaced 8 dp apart. The selected chip is blue with white text;
        // the others are white with dark text.
        Row(modifier = Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            InstallWidgetTheme.entries.forEach { t ->
                Text(
                    stringResource(t.labelResId),
                    modifier = Modifier.clip(RoundedCornerShape(12.dp))
                        .background(if (t == theme) Color(0xFF118CFE) else Color.White)
                        .clickable { theme = t }.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (t == theme) Color.White else Color(0xFF1A1E22)
                )
            }
        }
        // `weight(1f)` gives the list the height left below the two rows, so the list scrolls
        // inside the screen rather than pushing past it.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            items(types) { type ->
                var previewView by remember { mutableStateOf<View?>(null) }
                Column(modifier = Modifier.clickable {
                    // A preview with no view yet, or with a width or height of 0 because it was
                    // never measured, gives a null bitmap rather than a snapshot.
                    val bitmap = previewView?.takeIf { it.width > 0 && it.height > 0 }?.drawToBitmap()
                    // The theme travels as its enum name in lower case; for example, PHOTO becomes
                    // "photo".
                    onWidgetClick(type, theme.name.lowercase(), bitmap)
                }) {
                    Box(
                        modifier = Modifier.size(type.widthDp.dp, type.heightDp.dp).clip(RoundedCornerShape(20.dp))
                            .background(theme.color ?: Color(0xFF118CFE))
                            .then(if (theme.hasBorder) Modifier.border(1.dp, Color(0xFFE2E6EA), RoundedCornerShape(20.dp)) else Modifier)
                    ) {
                        // The factory inflates the type's layout without a parent and records the
                        // view for the click snapshot. Theme changes restyle the surrounding
                        // `Box`, not the inflated view.
                        AndroidView(
                            factory = { ctx -> LayoutInflater.from(ctx).inflate(type.layoutResId, null, false).also { previewView = it } },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    Text(stringResource(type.labelResId), modifier = Modifier.padding(top = 6.dp), color = Color(0xFF1A1E22))
                }
            }
        }
    }
}
