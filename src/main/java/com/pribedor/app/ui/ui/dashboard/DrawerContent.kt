/*
 * Builds the contents of a navigation drawer as a single vertical column. At the top is a teal
 * header with the launcher image and the app title, followed by a divider and five menu rows. Each
 * row reports taps only through the callback the caller passes in, so navigation logic and opening
 * or closing the drawer stay with the caller. Every row is drawn by the private DrawerMenuItem
 * helper, which keeps the rows' sizes and colors consistent.
 */
package com.pribedor.app.ui.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pribedor.app.R

/**
 * Every callback defaults to an empty lambda, so a row without a handler still shows a ripple when
 * tapped but does nothing.
 */
@Composable
fun DrawerContent(
    onHomeClick: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onCommonClick: () -> Unit = {},
    onDreamClick: () -> Unit = {},
    onWebsiteClick: () -> Unit = {}
) {
    Column {
        // Drawer Header
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF45B7B8))
                .padding(vertical = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_launcher),
                contentDescription = "Night Teer",
                modifier = Modifier.size(90.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "Night Teer",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

        HorizontalDivider()

        // The order of these calls sets the top-to-bottom order of the rows; each label is also
        // the icon's content description.
        DrawerMenuItem("Home", Icons.Default.Home, onHomeClick)

        DrawerMenuItem(
            "Previous Result",
            Icons.Default.Refresh,
            onPreviousClick
        )

        DrawerMenuItem(
            "Common Number",
            Icons.Default.GridView,
            onCommonClick
        )

        DrawerMenuItem(
            "Dream Number",
            Icons.Default.ChatBubbleOutline,
            onDreamClick
        )

        DrawerMenuItem(
            "Pribedor.com",
            Icons.Default.Language,
            onWebsiteClick
        )
    }
}

@Composable
private fun DrawerMenuItem(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    // The clickable modifier is applied before padding, so the touch and ripple area includes the
    // 18dp padding. If the order were reversed, only the inner icon and text would respond to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = 18.dp,
                vertical = 18.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = title,
            modifier = Modifier.size(28.dp),
            tint = Color.Black
        )

        // With 18dp padding, a 28dp icon and this 28dp gap, each label starts 74dp from the row's
        // left edge.
        Spacer(modifier = Modifier.width(28.dp))

        // The explicit fontSize and color take precedence over the values from bodyLarge, so only
        // the remaining style attributes come from the theme.
        Text(
            text = title,
            color = Color.Black,
            fontSize = 21.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
