/*
 * Builds the app's main screen: a modal navigation drawer around a scaffold with a top bar, whose
 * body shows one screen chosen by a remembered Screen value. The current and previous results are
 * fetched from PribeDorRepository when the composable enters composition and are kept in state;
 * only the home screen receives them. Drawer items set the chosen screen and then close the drawer
 * in a coroutine, while the top bar's menu button opens it.
 */
package com.pribedor.app.ui.ui.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.pribedor.app.model.PreviousResult
import com.pribedor.app.model.Result
import com.pribedor.app.network.PribeDorRepository
import com.pribedor.app.ui.ui.common.CommonNumberScreen
import com.pribedor.app.ui.ui.dream.DreamNumberScreen
import com.pribedor.app.ui.ui.home.HomeScreen
import com.pribedor.app.ui.ui.previous.PreviousResultScreen
import com.pribedor.app.ui.ui.web.WebViewScreen

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen() {
    // Both results start as null and stay null until the fetch below assigns them, so HomeScreen
    // has to draw with null values on its first frames.
    var result by remember { mutableStateOf<Result?>(null) }
    var previousResult by remember { mutableStateOf<PreviousResult?>(null) }

    // Unlike rememberSaveable, remember does not keep this choice when the activity is recreated,
    // so a recreation shows HOME again.
    var currentScreen by remember { mutableStateOf(Screen.HOME) }

    // The drawer starts closed; its open and close calls suspend while animating, which is why
    // they run through the scope below.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Click callbacks are not coroutines, so drawer animations are launched in this scope, which
    // is tied to this composable's time in composition.
    val scope = rememberCoroutineScope()

    // Load the current and previous results once
    LaunchedEffect(Unit) {
        val repo = PribeDorRepository()
        // The two requests run one after the other in the same coroutine, so the previous result
        // is requested only after the current one returns. Each assignment is a state write that
        // recomposes the readers of that value.
        result = repo.getCurrentResult()
        previousResult = repo.getPreviousResult()
    }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // Every callback sets the new screen before launching the close animation, so the
                // new content appears behind the closing drawer.
                DrawerContent(
                    onHomeClick = {
                        currentScreen = Screen.HOME
                        scope.launch { drawerState.close() }
                    },
                    onPreviousClick = {
                        currentScreen = Screen.PREVIOUS_RESULT
                        scope.launch { drawerState.close() }
                    },
                    onCommonClick = {
                        currentScreen = Screen.COMMON_NUMBER
                        scope.launch { drawerState.close() }
                    },
                    onDreamClick = {
                        currentScreen = Screen.DREAM_NUMBER
                        scope.launch { drawerState.close() }
                    },
                    onWebsiteClick = {
                        currentScreen = Screen.WEB_SITE
                        scope.launch { drawerState.close() }
                    }
                )
            }
        }
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Shillong Night Teer") },
                    navigationIcon = {
                        IconButton(onClick = {
                            scope.launch { drawerState.open() }
                        }) {
                            Icon(
                                imageVector = Icons.Default.Menu,
                                contentDescription = "Menu"
                            )
                        }
                    }
                )
            }
        ) { innerPadding ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // Switching screens removes the old branch from composition, so any state
                // remembered inside that screen is lost.
                when (currentScreen) {
                    Screen.HOME -> HomeScreen(result, previousResult)
                    Screen.PREVIOUS_RESULT -> PreviousResultScreen()
                    Screen.COMMON_NUMBER ->  CommonNumberScreen()
                    Screen.DREAM_NUMBER ->  DreamNumberScreen()
                    // The web screen gets a fixed address rather than any of the loaded data.
                    Screen.WEB_SITE ->  WebViewScreen("https://results.example/index.php")
                }
            }
        }
    }
}
