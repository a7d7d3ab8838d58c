/*
 * Draws the login form in Jetpack Compose and connects it to LoginVM. The email and password
 * fields read from and write to properties on the view model, so the typed text lives in LoginVM.
 * The Sign In button calls loginClick. Results come back as flows that LoginScreen collects:
 * progress values are passed to an optional host callback, and navigation events become
 * NavHostController calls. When the view model's showPowerSaverAlert flag is true, a confirmation
 * dialog built from the device manufacturer can launch the view model's powerSaverIntent.
 */
package com.torrimex.smartpm.modules.on_boarding.login

import android.os.Build
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.AppLogo
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.utils.popUpToTop
import kotlinx.coroutines.launch

/**
 * Builds the full login screen. The view model defaults to the one Hilt provides. Progress is
 * nullable; when it is null, emitted progress values are only logged, because the callback is
 * called with a null-safe call.
 */
@Composable
fun LoginScreen(
    navController: NavHostController,
    vm: LoginVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?,
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The constant key starts this effect once, when the screen enters composition, and
    // recomposition does not restart it. The collection runs in the remembered composition scope,
    // so it lasts until the screen leaves composition.
    LaunchedEffect(key1 = "listenProgress"){
        coroutineScope.launch {
            vm.progress.collect{
                // Each progress value is logged at error level before it is forwarded to the host.
                Log.e("__progress__", "LoginScreenProgress: $it")
                progress?.invoke(it)
            }
        }
    }

    // Keyed on the local context, so collection restarts only if that context instance changes.
    // Each Screens value emitted by the view model leads to exactly one navigate call.
    LaunchedEffect(key1 = context) {
        vm.navigationEvents.collect { navScreen ->
            if (navScreen == Screens.SyncScreen) {
                // SyncScreen is the one destination given an extra path segment: for a route R,
                // the target becomes "R/year". The navigation options are passed to popUpToTop
                // along with the controller.
                navController.navigate(navScreen.route + "/year") {
                    popUpToTop(navController)
                }
            } else {
                // Every other screen is navigated to by its plain route, with the same popUpToTop
                // options.
                navController.navigate(navScreen.route) {
                    popUpToTop(navController)
                }
            }


        }
    }

    Scaffold {
        // The vertical scroll lets the form move when its content is taller than the space
        // available, for example on small screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            // The inner column centres the logo, fields and buttons horizontally inside the 5dp
            // side padding.
            Column(
                modifier = Modifier
                    .padding(
                        start = 5.dp,
                        end = 5.dp,
                        bottom = 10.dp
                    )
                    .fillMaxSize()
                    .background(Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                AppLogo()
                // The fields bind directly to vm.email and vm.password, so no field state is kept
                // in this composable.
                LoginFields(vm)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {

                    // No back-stack options are given here, so ForgotPasswordScreen is pushed on
                    // top of login and back returns to this screen.
                    TextButton(
                        onClick = {
                            navController.navigate(Screens.ForgotPasswordScreen.route)
                        }
                    ) {
                        Text(
                            "Forgot your Password?",
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                color = MaterialTheme.colors.primary,
                                textAlign = TextAlign.End,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )

                        )
                    }

                }

                // Sign-in only calls the view model. Any screen change after login arrives later
                // through navigationEvents, which the effect above collects.
                LoginSignUpButton(vm, navController)

            }
        }
        // The flag is collected as Compose State, so the screen recomposes and shows or hides the
        // dialog whenever the view model changes it.
        val showPowerSaverAlert = vm.showPowerSaverAlert.collectAsState()
        if(showPowerSaverAlert.value){
            // Both the title and the message are built from Build.MANUFACTURER, so the wording
            // names the device maker.
            val title = "${Build.MANUFACTURER}Protected Apps"
            val msg = "${Build.MANUFACTURER} Does not allow background processing when app is removed from background. Please allow Auto-Start Permission in settings if you want background processing."
            ConfirmationDialog(
                title = title,
                text = String.format(msg, context.getString(R.string.app_name)),
                confirmBtnText = "Go to settings",
                dismissBtnText = "Cancel",
            ) {
                // The callback receives true for the confirm button. Only then is powerSaverIntent
                // started from the composition's context; the Cancel button starts nothing.
                if (it) {
                    context.startActivity(vm.powerSaverIntent)
                }
            }
            // This runs in every composition pass in which the flag is true, directly after the
            // dialog is composed, not inside the dialog callback.
            vm.savePermAsked()
        }
    }
}

/**
 * Shows the two labelled inputs. Each keystroke assigns the new string to loginVM.email or
 * loginVM.password, and each field shows whatever value the view model currently holds.
 */
@Composable
fun LoginFields(loginVM: LoginVM) {
    // EMAIL FIELD
    Column(
        modifier = Modifier.padding(10.dp)
    ) {
        Text(
            "Email Id *",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The input text is white in the system dark theme and black otherwise. Both indicator
        // colours are transparent, so the rounded field has no underline whether it is focused or
        // not.
        TextField(
            value = loginVM.email,
            onValueChange = { loginVM.email = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    "Enter Email Id",
                    style = TextStyle(
                        color = Color.Gray,
                        fontSize = 18.sp
                    )
                )
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
        )
    }

    // PASSWORD FIELD
    Column(
        modifier = Modifier.padding(10.dp)
    ) {
        Text(
            "Password *",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Visibility is local UI state held by remember rather than in the view model. It starts
        // as false (masked) and resets whenever this composable leaves composition.
        var passwordVisible by remember { mutableStateOf(false) }

        // While passwordVisible is false, PasswordVisualTransformation masks the characters;
        // tapping the trailing icon flips it to VisualTransformation.None. The keyboard type is
        // set to Password in both cases.
        TextField(
            value = loginVM.password,
            onValueChange = { loginVM.password = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    "Enter Password",
                    style = TextStyle(
                        color = Color.Gray,
                        fontSize = 18.sp
                    )
                )
            },

            trailingIcon = {
                val image = if (passwordVisible)
                    R.drawable.ic_eye_open
                else R.drawable.ic_eye_closed

                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The open-eye drawable is shown while the text is visible and the closed-eye
                    // one while it is masked. The image has no content description.
                    Image(
                        painter = painterResource(id = image),
                        contentDescription = null
                    )
                }
            },
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
        )
    }
}

/**
 * Stacks the main Sign In action above an outlined Sign Up action. Both buttons are 50dp tall,
 * fill the width and have 10dp side insets.
 */
@Composable
fun LoginSignUpButton(
    loginVM: LoginVM, navController: NavHostController
) {
    Column(
        modifier = Modifier
            .padding(
                top = 8.dp,
                bottom = 8.dp
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click only delegates to loginVM.loginClick; this composable does not read the email
        // or password itself.
        Button(
            onClick = { loginVM.loginClick() }, modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp, end = 10.dp
                )
                .height(50.dp)
        ) {
            Text(
                "Sign In", style = TextStyle(
                    color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium
                )
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Sign up pushes SignUpScreen with no back-stack options, so back returns to login.
        OutlinedButton(
            onClick = {
                navController.navigate(Screens.SignUpScreen.route)
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 10.dp, end = 10.dp
                )
                .height(50.dp)
                .fillMaxWidth(),
            border = BorderStroke(1.5.dp, MaterialTheme.colors.primary)
        ) {
            Text(
                "Not a User Yet? Sign Up now.",
                style = TextStyle(
                    color = MaterialTheme.colors.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * The preview builds its own nav controller, passes a null progress callback and relies on the
 * default hiltViewModel argument for the view model.
 */
@Preview
@Composable
fun LoginPreview() {
    LoginScreen(rememberNavController(), progress = null)
}
