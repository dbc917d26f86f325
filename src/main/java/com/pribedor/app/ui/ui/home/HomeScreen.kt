/*
 * Draws the home screen from two nullable inputs. The current Result fills the large round numbers
 * in the header, and PreviousResult fills a bordered card below the header; a missing object shows
 * "--" in place of each of its values. The layout is one top-to-bottom Column: a header image with
 * round labels and results, a heading, a card built partly from ResultColumn cells, and a footer.
 * Nothing is remembered between recompositions, so every value is read again from the parameters,
 * and the footer year from the device clock, each time the screen recomposes.
 */
package com.pribedor.app.ui.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pribedor.app.R
import com.pribedor.app.model.PreviousResult
import com.pribedor.app.model.Result

import java.util.Calendar

/**
 * Either parameter may be null. Each text that reads from one falls back to "--", so the full
 * layout still renders when one or both are missing.
 */
@Composable
fun HomeScreen(
    result: Result?,
    previousResult: PreviousResult?
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // ── Header ──
        Box(
            modifier = Modifier.fillMaxWidth().height(320.dp),
            contentAlignment = Alignment.TopStart
        ) {

            // Background image
            Image(
                painter = painterResource(R.drawable.back),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds

            )

            // Round labels — top start
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 18.dp, top = 55.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The round labels and times are fixed strings, not taken from the data. The left
                // and right columns are placed independently in the Box, so only their paddings,
                // font sizes and spacers keep each label level with its number on the right.
                // Changing one side without the other shifts the pairing.
                Text("First Round", fontSize = 34.sp, fontStyle = FontStyle.Italic, color = Color.White, fontWeight = FontWeight.Light)
                Spacer(Modifier.height(4.dp))
                Text("11:10 PM", fontSize = 18.sp, color = Color.White)
                Spacer(Modifier.height(55.dp))
                Text("Second Round", fontSize = 34.sp, fontStyle = FontStyle.Italic, color = Color.White, fontWeight = FontWeight.Light)
                Spacer(Modifier.height(4.dp))
                Text("12:10 PM", fontSize = 18.sp, color = Color.White)
            }

            // Results — top end
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 35.dp, end = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The safe call yields null when result is null, and the elvis then shows "--".
                // The same fallback applies if the field itself holds null.
                Text(result?.firstRound ?: "--", fontSize = 72.sp, color = Color(0xFF56C7C9))
                Spacer(Modifier.height(48.dp))
                Text(result?.secondRound ?: "--", fontSize = 72.sp, color = Color(0xFF56C7C9))
            }
        }

        Spacer(Modifier.height(10.dp))

        // ── Previous Result heading ──
        Text(
            "Previous Result",
             modifier = Modifier.padding(start = 16.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.height(8.dp))

        // ── Previous Result Card ──
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).border(1.dp, Color.LightGray)
                .height(82.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is a fixed 70dp slot that fills the 82dp card height so the 48dp circle can be
            // centred in both directions.
            Box(
                modifier = Modifier.width(70.dp).fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.size(48.dp).clip(CircleShape).background(Color(0xFF56C7C9)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("S", fontSize = 28.sp, color = Color.White)
                }
            }
            // weight(1f) gives this column whatever width is left after the 70dp slot and the two
            // 55dp ResultColumns. On a 360dp-wide screen, the 12dp padding on each side leaves
            // 336dp, so the date gets 336 − 70 − 110 = 156dp.
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(previousResult?.date ?: "--", fontSize = 22.sp)
                Spacer(Modifier.height(4.dp))
                Text("Shillong Night", fontSize = 17.sp, color = Color(0xFF56C7C9))
            }

            // Each cell is a fixed 55dp wide, and the first-round value comes before the
            // second-round one, matching the header's order.
            ResultColumn("F/R", previousResult?.firstRound ?: "--")
            ResultColumn("S/R", previousResult?.secondRound ?: "--")
        }

        Spacer(Modifier.height(18.dp))

        // ── Footer ──
        Row(
            modifier = Modifier.fillMaxWidth().background(Color(0xFFD3ECF7)).padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text("Home | Terms & Conditions |", fontSize = 12.sp, color = Color(0xFF1A73E8))
                Text("About Us | Blog | Privacy Policy |", fontSize = 12.sp, color = Color(0xFF1A73E8))
                Text("Contact Us |", fontSize = 12.sp, color = Color(0xFF1A73E8))
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text("Copyright © : All site reserved", fontSize = 12.sp)
                // Calendar.getInstance() uses the default time zone and the current time, so the
                // end of the range follows the device clock at each recomposition.
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                Text("2016-$currentYear", fontSize = 12.sp)
            }
        }
    }
}

/**
 * Draws a 55dp-wide cell that fills its parent's height, split into a filled title box over a
 * bordered value box. Both boxes use weight(1f), so they share the height equally; inside the 82dp
 * card, each gets 41dp.
 */
@Composable
internal fun ResultColumn(title: String, value: String) {
    Column(
        modifier = Modifier.width(55.dp).fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth().background(Color.DarkGray), contentAlignment = Alignment.Center) {
            Text(title, color = Color.White)
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth().border(1.dp, Color.Gray), contentAlignment = Alignment.Center) {
            Text(value, fontSize = 24.sp, color = Color(0xFF56C7C9))
        }
    }
}
