package com.pribedor.app.ui.ui.previous

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pribedor.app.model.ResultHistory
import com.pribedor.app.network.ResultHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a spinner until the first load ends, then one row per entry. A failed load shows no rows.
 */
@Composable
fun PreviousResultScreen() {
    var history by remember { mutableStateOf<List<ResultHistory>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    // getHistory blocks, so it runs on the IO dispatcher, once per entry into composition; a failed
    // read leaves the list empty.
    LaunchedEffect(Unit) {
        // A body with a missing key throws JSONException. It is caught here too, so the spinner
        // still goes.
        history = withContext(Dispatchers.IO) { runCatching { ResultHistoryRepository().getHistory() }.getOrDefault(emptyList()) }
        loading = false
    }

    // loading is never set back to true, so the spinner shows only before the first load ends.
    if(loading){
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center){ CircularProgressIndicator() }
        return
    }
    // One row per entry, in the order the server sent them.
    LazyColumn(Modifier.fillMaxSize()){
        items(history){ PreviousResultItem(it) }
    }
}
