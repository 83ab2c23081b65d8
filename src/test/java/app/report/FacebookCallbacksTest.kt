package app.report

import actions.TestScene
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.bridge.ShareService
import app.bridge.SdkDelegate
import com.calreren.app.MainActivity
import com.calreren.sdk.report.JGOReportEventType
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookOperationCanceledException
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.NativeProtocol
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Facebook's answers reach the app through the main screen's activity results: a login is reported, a share dialog's close ends the share. */
@RunWith(RobolectricTestRunner::class)
class FacebookCallbacksTest {
    private val events = mutableListOf<JGOReportEventType>()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The Graph requests that follow a login go to this machine.
        FacebookSdk.setFacebookDomain("localhost")
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        SdkDelegate.instance.component.reports.events.subscribe { events += it.event }
    }

    @Test
    fun successfulLoginIsReported() {
        val appId = FacebookSdk.getApplicationId()
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("public_profile"), DefaultAudience.FRIENDS,
            "rerequest", appId, "auth-1")
        val token = AccessToken("t0ken", appId, "user-1", listOf("public_profile"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))

        activity.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK, result)
        assertTrue(events.toString(), events.contains(JGOReportEventType.FACEBOOK_CONNECT))
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun facebookShareEndsWhenItsDialogCloses() {
        val share = GlobalScope.async(Dispatchers.Main) {
            SdkDelegate.instance.component.mediaDownloader.share(ShareService.ShareData("Game night", "Join us", null, null, null), TestScene.context())
        }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getShownDialogs().last { (it as? AlertDialog)?.listView != null } as AlertDialog).listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, dialog.intent.component!!.className)
        assertFalse(share.isCompleted)

        // What Facebook's screen hands back when it is closed unshared.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_CANCELED, NativeProtocol.createProtocolResultIntent(dialog.intent, null, FacebookOperationCanceledException()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(share.isCompleted)
        assertTrue(events.toString(), events.contains(JGOReportEventType.SHARE_FACEBOOK))
    }
}
