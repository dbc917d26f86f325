/*
 * Draws one row of a results history list from a single ResultHistory: a round badge, the entry's
 * date over a fixed label, then its first- and second-round values through ResultColumn, with a
 * thin divider underneath. Every row has the same fixed height, so a list of these stacks evenly.
 */
package com.pribedor.app.ui.ui.previous

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedor.app.model.ResultHistory
import com.pribedor.app.ui.ui.home.ResultColumn

@Composable
fun PreviousResultItem(result: ResultHistory) {

    Column {
        // The fixed 82dp height keeps every row the same size whatever text it holds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(82.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(12.dp))
            // The badge is a 44dp teal circle, and its letter is fixed rather than taken from the
            // result.
            Box(modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Color(0xFF59C7C7)),
                contentAlignment = Alignment.Center){
                Text(
                    text = "S",
                    color = Color.White,
                    fontSize = 30.sp
                )
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives this column all the width left after the badge, the spacers and
            // both ResultColumns, which pushes the two results to the right edge.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center) {
                Text(
                    text = result.date,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )

                Text(
                    text = "Shillong Night",
                    color = Color(0xFF59C7C7),
                    fontSize = 14.sp
                )
            }
            // The labels follow the same order as the values, with FR for firstRound and SR for
            // secondRound.
            ResultColumn("FR", result.firstRound)
            Spacer(Modifier.width(8.dp))
            ResultColumn("SR", result.secondRound)
            // This trailing 12dp matches the leading spacer, so the content is inset equally on
            // both sides.
            Spacer(Modifier.width(12.dp))
        }

        // The divider sits outside the Row, so it spans the full Column width below the 82dp row.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color(0xFFD9D9D9)
        )
    }

}
