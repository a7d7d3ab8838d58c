/*
 * Builds the forgot-password screen in Compose, with a top bar, two text fields for a company code
 * and an email, and a submit button. The fields read and write properties on ForgotPasswordVM, and
 * the button calls its forgotClick. The screen only listens to the view model through two flows.
 * One forwards progress values to the optional caller callback. The other turns navigation events
 * into NavController calls.
 */
package com.torrimex.smartpm.modules.on_boarding.forgot_password

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.navigation.Screens
import kotlinx.coroutines.launch

@Composable
fun ForgotPasswordScreen(
    navController: NavHostController,
    vm: ForgotPasswordVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    Log.e("ForgotOpening", "12345")

    val coroutineScope = rememberCoroutineScope()
    // The constant key means this effect starts once when the screen enters composition. The
    // collection is launched in the remembered scope, so it keeps running until the screen leaves
    // composition. A null progress callback is skipped by the safe call, so the values are simply
    // dropped.
    LaunchedEffect(key1 = "listenProgress") {
        coroutineScope.launch { vm.progress.collect { progress?.invoke(it) } }
    }

    val localContext = LocalContext.current
    // Keyed on the current Context, so the collection restarts only if that Context changes.
    // collect suspends for as long as the effect lives, handling each event in order.
    LaunchedEffect(localContext) {
        vm.navigationEvents.collect { event ->
            when (event) {
                // NavigateUp is matched first and pops one level. Every other event is passed to
                // navigate using its own route and default options.
                Screens.NavigateUp -> {
                    navController.navigateUp()
                }

                else -> navController.navigate(event.route) { }
            }
        }
    }



    Scaffold(
        topBar = { TopBar(navController) }) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The inner column adds a 5dp side margin and a 10dp bottom margin. The 20dp spacers
            // put the fields and the button a fixed distance below the top bar.
            Column(
                Modifier
                    .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 10.dp)
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                ForgotPasswordFields(vm)
                Spacer(modifier = Modifier.height(20.dp))
                ForgotPasswordButton(vm)
            }
        }
    }
}

@Composable
fun TopBar(navController: NavController) {
    Box(
        modifier = Modifier
            .background(
                MaterialTheme.colors.primary,
                RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp)
            )
            .height(56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back uses popBackStack on the controller directly, so it does not go through the
            // view model's navigation events.
            IconButton(onClick = { navController.popBackStack() }) {
                Image(painterResource(R.drawable.ic_back_arrow), contentDescription = "Back")
            }

            Text(
                text = "Forgot Password",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // With SpaceBetween, a two-child row would push the title to the right edge. This
            // blank text fills the right-hand slot, so the title sits between it and the back
            // icon.
            Text(text = "        ")
        }
    }
}

@Composable
fun ForgotPasswordFields(forgotVm: ForgotPasswordVM) {
    Column(
        modifier = Modifier
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Company Code *", modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The field shows forgotVm.companyCode on each recomposition and writes every edit
        // straight back, so the view model holds the only copy of the text. The text color follows
        // the system dark theme. The transparent indicator colors hide the underline whether or
        // not the field is focused.
        TextField(
            value = forgotVm.companyCode, onValueChange = { forgotVm.companyCode = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 20.sp, fontWeight = FontWeight.Normal,
            ),
            placeholder = {},
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )

        )
    }

    Column(
        modifier = Modifier
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Email Id *", modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Works the same way as the company-code field, but is bound to forgotVm.emailId.
        TextField(
            value = forgotVm.emailId, onValueChange = { forgotVm.emailId = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 20.sp, fontWeight = FontWeight.Normal,
            ),
            placeholder = {},
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )

        )
    }

}


@Composable
fun ForgotPasswordButton(forgotVm: ForgotPasswordVM) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button does not read the fields. It calls forgotClick, which works from the
        // companyCode and emailId values already stored on the view model.
        Button(
            onClick = { forgotVm.forgotClick() }, modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(50.dp)
        ) {
            Text(
                "Send Reset Link", style = TextStyle(
                    color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

@Preview
@Composable
fun ForgotPasswordPreview() {
    // Passes null for progress, so progress values from the view model are dropped. The view model
    // comes from the hiltViewModel default.
    ForgotPasswordScreen(rememberNavController(), progress = null)
}
