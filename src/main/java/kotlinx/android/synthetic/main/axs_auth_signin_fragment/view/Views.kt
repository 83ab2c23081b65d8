package kotlinx.android.synthetic.main.axs_auth_signin_fragment.view

// Views of layout axs_auth_signin_fragment, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsSignInBanner: com.belrelia.sdk.ui.template.AXSBanner get() = findViewById<com.belrelia.sdk.ui.template.AXSBanner>(R.id.axsSignInBanner)!!
val View.axsSignInBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsSignInBtn)!!
val View.axsSignInCloseBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsSignInCloseBtn)!!
val View.axsSignInContent: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.axsSignInContent)!!
val View.axsSignInEmail: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSignInEmail)!!
val View.axsSignInError: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsSignInError)!!
val View.axsSignInMoreWays: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsSignInMoreWays)!!
val View.axsSignInPassword: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSignInPassword)!!
val View.axsSignInProgress: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.axsSignInProgress)!!
val View.axsSignInResetPassword: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.axsSignInResetPassword)!!
val View.axsSignInSdkVersion: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsSignInSdkVersion)!!
val View.axsSignInSignUp: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsSignInSignUp)!!
val View.axsSignInTouchBlocker: android.view.View get() = findViewById<android.view.View>(R.id.axsSignInTouchBlocker)!!
val View.axsSignInWithBioAuth: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsSignInWithBioAuth)!!
val View.axsSignInWithFB: android.widget.Button get() = findViewById<android.widget.Button>(R.id.axsSignInWithFB)!!
