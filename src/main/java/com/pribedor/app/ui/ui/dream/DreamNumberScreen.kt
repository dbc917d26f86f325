/*
 * Lists the dreams from the results API, each as a coloured name bar followed by its number table.
 * The list starts empty and is filled once by a coroutine started when the screen enters
 * composition, and assigning the state recomposes the LazyColumn. No spinner shows meanwhile, so
 * the screen stays blank until the repository returns.
 */
package com.pribedor.app.ui.ui.dream

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedor.app.model.DreamNumber
import com.pribedor.app.network.DreamNumberRepository
import com.pribedor.app.ui.ui.common.NumberTable

@Composable
fun DreamNumberScreen() {
    // Stays empty when the API can't be read, since the repository then returns no dreams.
    var dreams by remember { mutableStateOf<List<DreamNumber>>(emptyList()) }
    // Keyed on Unit, the fetch runs once per entry into composition, and the recomposition caused
    // by its own assignment doesn't restart it.
    LaunchedEffect(Unit) {
        dreams = DreamNumberRepository().getDreamNumbers()
    }

    // Each dream in the server's order: its name in a bar, then the Direct / House / Ending table.
    LazyColumn(Modifier.fillMaxSize()){
        // No key is given, so rows are tracked by their position in the list.
        items(dreams){ item ->
            Box(Modifier.fillMaxWidth().padding(start = 8.dp, top = 10.dp, end = 8.dp).background(Color(0xFF0F8075)).border(1.dp, Color.Gray), contentAlignment = Alignment.Center){
                Text(item.dream, Modifier.padding(vertical = 6.dp), color = Color.White, fontSize = 18.sp)
            }
            NumberTable(item.direct, item.house, item.ending)
        }
    }
}
