/*
 * Renders a horizontal theme picker with one preview card and one radio button for each ThemeType
 * entry. ThemeRow holds no selection state of its own. It compares each entry with selectedTheme
 * and passes taps to onThemeSelected, so the caller must store the choice and pass it back in
 * before the highlight moves. ThemeThumbnail builds each card from layered modifiers (clip, fill,
 * optional border, click) and picks the fill and overlay from the type, with getThemeColor giving
 * the solid fills.
 */
package com.calretix.app.weather.widget.glance.common.config

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calretix.app.weather.R

/**
 * Row of theme selection thumbnails, one per [ThemeType].
 *
 * Each column stacks a preview rectangle on top and a radio button
 * underneath. Photo/Weather previews use a vertical gradient, while
 * Dark/Light use a solid fill.
 */
@Composable
fun ThemeRow(
    selectedTheme: ThemeType,
    onThemeSelected: (ThemeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each thumbnail gets weight 1f, so the width left after padding and gaps is split evenly. For
    // example, a 360dp row minus 38dp of padding and 30dp of gaps leaves 292dp, or 73dp for each
    // of the four cards.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 19.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The order of entries follows the enum declaration, so changing the order of ThemeType
        // changes the left-to-right order of the picker.
        ThemeType.entries.forEach { theme ->
            ThemeThumbnail(
                type = theme,
                selected = theme == selectedTheme,
                onClick = { onThemeSelected(theme) },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun ThemeThumbnail(
    type: ThemeType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The grey value only shows for an unselected LIGHT card, because other unselected cards get
    // no border at all.
    val borderColor = if (selected) ConfigColors.accent else Color(0xFFCCCCCC)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip comes before the fill, border and clickable, so the background, the photo and the
        // click ripple all stay inside the rounded corners. An aspect ratio below 1 makes the card
        // taller than wide, so a 73dp-wide card is about 83dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.8756219f)
                .clip(RoundedCornerShape(16.dp))
                .then(
                    if (type == ThemeType.WEATHER || type == ThemeType.PHOTO) {
                        // Photo/Weather previews: vertical gradient.
                        Modifier.background(
                            Brush.verticalGradient(
                                listOf(Color(0xFF118CFE), Color(0xFF0076E3)),
                            ),
                        )
                    } else {
                        // Only DARK and LIGHT reach this branch.
                        Modifier.background(getThemeColor(type))
                    },
                )
                .then(
                    if (type == ThemeType.LIGHT || selected) {
                        // LIGHT gets a 1dp grey outline even when it is not selected, and the
                        // selected card of any type gets a 2dp accent outline.
                        Modifier.border(
                            width = if (selected) 2.dp else 1.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(16.dp),
                        )
                    } else {
                        Modifier
                    },
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop scales the image to cover the whole card and cuts off any overflow, and the
            // clip above rounds its corners.
            if (type == ThemeType.PHOTO) {
                Image(
                    painter = painterResource(R.drawable.weather_bg__sun__2x2),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // Cards other than PHOTO show the sun icon in the top-end corner, and the unspecified
            // tint keeps the drawable's own colours.
            if (type != ThemeType.PHOTO) {
                Icon(
                    painter = painterResource(id = R.drawable.widget_weather_icon__sun),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .size(22.dp),
                    tint = Color.Unspecified,
                )
            }
        }

        Spacer(Modifier.height(10.dp))

        // The radio button uses the same accent colour as the selected card border, so the two
        // highlights match.
        val colors = RadioButtonDefaults.colors(
            selectedColor = ConfigColors.accent,
            unselectedColor = ConfigColors.iconInactive,
        )
        // The radio button shares the card's onClick, so tapping either one reports the same
        // theme.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            colors = colors,
        )
    }
}

/**
 * The when has no else branch, so adding a ThemeType entry will not compile until it gets a colour
 * here.
 */
private fun getThemeColor(theme: ThemeType): Color {
    return when (theme) {
        ThemeType.WEATHER -> Color(0xFF118CFE)
        ThemeType.PHOTO -> Color(0xFF118CFE) // Gradient placeholder
        ThemeType.DARK -> Color(0xFF3A3A3D)
        ThemeType.LIGHT -> Color.White
    }
}
