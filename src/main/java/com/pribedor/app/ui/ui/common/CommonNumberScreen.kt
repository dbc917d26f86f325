/*
 * Shows one common-number record from CommonNumberRepository as a date heading, a city banner, two
 * three-column number tables, a disclaimer and a footer. CommonNumberScreen loads the record once
 * on the IO dispatcher inside a LaunchedEffect. It keeps the result and a loading flag in
 * remembered state and shows a spinner until the load ends. NumberTable builds a header row and a
 * value row from Header and Cell, which share one fixed width so each heading lines up over its
 * value.
 */
package com.pribedor.app.ui.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedor.app.model.CommonNumber
import com.pribedor.app.network.CommonNumberRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun CommonNumberScreen() {
    // Stays null until the effect finishes, and also after a failed read; the early returns below
    // depend on both cases.
    var data by remember { mutableStateOf<CommonNumber?>(null) }
    var loading by remember { mutableStateOf(true) }
    // Keyed on Unit, the effect runs once when the screen enters composition and does not rerun on
    // recomposition. Setting loading after data means the spinner is replaced only once the result
    // is stored.
    LaunchedEffect(Unit) {
        // A failed read (network or a missing key) leaves data null instead of escaping the effect.
        data = withContext(Dispatchers.IO) { runCatching { CommonNumberRepository().getCommonNumber() }.getOrNull() }
        loading = false
    }

    // Returning from a composable ends this composition pass; when loading changes, recomposition
    // calls the function again.
    if(loading){
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center){ CircularProgressIndicator() }
        return
    }
    // After a failed read, the screen shows nothing once the spinner goes away.
    val item = data ?: return

    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // year-month-day from the data, shown as day-Mon-year
        val dateParts = item.date.split("-")
        // The date must split into at least three parts, or the indexing here and below throws.
        // Every month string other than "01" to "11" falls to else and shows as Dec.
        val month = when(dateParts[1]){
            "01"->"Jan";"02"->"Feb";"03"->"Mar";"04"->"Apr";"05"->"May";"06"->"Jun"
            "07"->"Jul";"08"->"Aug";"09"->"Sep";"10"->"Oct";"11"->"Nov";else->"Dec"
        }
        // For example, "2023-07-15" gives the parts 2023, 07 and 15 and displays as "15-Jul-2023".
        val displayDate = "${dateParts[2]}-${month}-${dateParts[0]}"
        Text(displayDate, Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp), fontSize = 18.sp, textAlign = TextAlign.Center)
        Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp).background(Color(0xFF0F8075)).border(1.dp, Color.Gray), contentAlignment = Alignment.Center){
            Text(item.city, Modifier.padding(vertical = 6.dp), color = Color.White, fontSize = 18.sp)
        }
        // The first and second groups of fields fill two identical tables, separated by a divider.
        NumberTable(item.firstDirect, item.firstHouse, item.firstEnding)
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        NumberTable(item.secondDirect, item.secondHouse, item.secondEnding)
        Spacer(Modifier.height(120.dp))
        Text("Disclaimer :", Modifier.fillMaxWidth(), color = Color(0xFF0F8075), fontSize = 18.sp, textAlign = TextAlign.Center)
        Text("These common numbers are purely based on certain calculations done\nusing past results. There is no guarantee on the accuracy of these numbers.", Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 18.sp)
        Row(Modifier.fillMaxWidth().background(Color(0xFFB8E6E8)).padding(horizontal = 8.dp, vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top){
            Text("Home | Terms and Conditions |\nAbout Us | Blog | Privacy Policy |\nContact Us |", Modifier.weight(1f), color = Color(0xFF1565C0), fontSize = 13.sp, lineHeight = 18.sp)
            Text("Copyright © : All site reserved\n2016-2023", Modifier.padding(start = 8.dp), fontSize = 13.sp, textAlign = TextAlign.End, lineHeight = 18.sp)
        }
    }
}

@Composable
internal fun NumberTable(direct: String, house: String, ending: String){
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp).border(1.dp, Color.Gray), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Row(Modifier.fillMaxWidth().background(Color(0xFF58C5C4)), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
            Header("Direct"); Header("House"); Header("Ending")
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
            Cell(direct); Cell(house); Cell(ending)
        }
    }
}

/**
 * Header and Cell are both 110 dp wide, so with SpaceEvenly each heading sits straight above its
 * value.
 */
@Composable
private fun Header(text: String){ Box(Modifier.width(110.dp).padding(vertical = 5.dp), contentAlignment = Alignment.Center){ Text(text, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold) } }

@Composable
private fun Cell(text: String){ Box(Modifier.width(110.dp).padding(vertical = 6.dp), contentAlignment = Alignment.Center){ Text(text, fontSize = 18.sp) } }
