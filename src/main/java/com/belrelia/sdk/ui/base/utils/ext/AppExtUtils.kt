/*
 * Extension helpers for an Android UI layer: two-way binding of form items to TextInputLayouts,
 * theme and color lookups, a one-shot device location fetch with reverse geocoding, Picasso image
 * loading and pre-caching, HTML rendering with inline images loaded in the background, and date to
 * calendar-day conversion. The String bind delegates to the generic bind, which seeds the edit
 * text, writes edits back into the form item and shows messages for observed error codes.
 * getCurrentLocation relies on resolveAddress to build its label and falls back to a
 * caller-supplied default. setHtmlTextWithImages shares a caller-owned cache with its image
 * getter, so later renders reuse drawables that have already loaded.
 */
package com.belrelia.sdk.ui.base.utils.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.belrelia.sdk.core.event.models.offers.TicketOffer
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.utils.tryOrElse
import com.belrelia.sdk.ui.base.utils.BG
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.base.utils.suspendAsync
import com.belrelia.sdk.ui.base.utils.widgets.ExtCalendarView
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Binds a String form item by passing identity transforms to the generic bind, so the text is
 * stored exactly as typed.
 */
fun InputForm.FormItem<String>.bind(
    lifecycleOwner: LifecycleOwner,
    textInputLayout: TextInputLayout,
    errorHandler: (Int) -> String?
) {
    this.bind(
        lifecycleOwner, textInputLayout, { it }, { it }, errorHandler
    )
}

/**
 * The JvmName is needed because on the JVM this function and the extension bind above would have
 * the same signature (FormItem, LifecycleOwner, TextInputLayout, Function1).
 */
@JvmName("bindData")
fun bind(data: InputForm.FormItem<String>, lifecycleOwner: LifecycleOwner, to: TextInputLayout, errorHandler: (Int) -> String?) =
    data.bind(lifecycleOwner, to, errorHandler)

fun TypedArray.getColorStateListCompat(context: Context, colorId: Int): ColorStateList? {
    // getResourceId returns the default 0 when the value is not a resource reference; the takeIf
    // below treats 0 as "no resource" and falls back to getColorStateList.
    val colorStateListId = if (hasValue(colorId)) getResourceId(colorId, 0) else null

    // Prefer the referenced color state list resource, else fall back to the attribute's own value
    return ((colorStateListId?.takeIf { it != 0 })?.let { AppCompatResources.getColorStateList(context, it) })
        ?: getColorStateList(colorId)
}

/**
 * permissionGranted is taken on the caller's word; no permission check happens here. If the
 * fragment has no context, null is returned and default is never called.
 */
@SuppressLint("MissingPermission")
suspend fun Fragment.getCurrentLocation(
    joinToStringSeparator: String,
    permissionGranted: Boolean,
    default: suspend () -> Location?
): Location? {

    val context = this.context ?: return null

    if (permissionGranted) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        var pendingCallback: LocationCallback? = null
        // The callback is removed also when no fix comes within the time limit.
        val location = try {
            // The request asks for a single high-accuracy update with a zero interval, so the
            // callback fires at most once.
            suspendAsync(5000) { cont ->

                val locationRequest = LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(0)
                    .setNumUpdates(1)

                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)

                        // Updates are removed as soon as the first result arrives, so the client
                        // stops delivering fixes once the continuation is resumed.
                        fusedLocationClient.removeLocationUpdates(this)

                        val lastLocation = locationResult?.lastLocation

                        val location = if (locationResult == null || lastLocation == null) null
                        else Location().apply {
                            latitude = lastLocation.latitude
                            longitude = lastLocation.longitude
                        }

                        cont(location)
                    }
                }

                // The callback is kept outside the block so the finally clause can remove it
                // whether the wait completes, times out or throws.
                pendingCallback = locationCallback
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    null
                )
            }
        } finally {
            pendingCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        }

        if (location != null) {
            // resolve the coordinates to an address to fill in the label and country code
            context.resolveAddress(location.latitude, location.longitude)?.let {
                // Example: locality "Springfield" and country code "US" with separator ", " give
                // "Springfield, US". When locality is null, adminArea is used, and null parts are
                // dropped.
                location.label = listOfNotNull(it.locality ?: it.adminArea, it.countryCode)
                    .joinToString(joinToStringSeparator)
                location.countryCode = it.countryCode
            }

            return location
        }
    }

    // The default location's label keeps at most the last two non-blank parts. City "Austin",
    // state "TX" and country "US" give "TX, US", while a lone city gives "Austin".
    return default()?.also { defaultLocation ->
        defaultLocation.label = listOf(
            defaultLocation.city, defaultLocation.stateProvince, defaultLocation.countryCode
        ).filterNot { it.isNullOrBlank() }
            .takeLast(2)
            .joinToString(joinToStringSeparator)
    }
}

/**
 * A user with no regionId falls back to RegionData.US.
 */
fun User.getRegion() = regionId?.let { LocalesRepository.RegionData.fromRegionId(it) } ?: LocalesRepository.RegionData.US

@get:JvmName("regionOf")
val User.region get() = getRegion()

/**
 * The return value of resolveAttribute is ignored, so an attribute missing from the theme yields
 * the TypedValue's initial data of 0.
 */
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.isAXSApp(): Boolean {
    val packageName = this.applicationContext.packageName
    // True only for these two exact package names.
    return packageName == "com.belrelia.android" || packageName == "com.belrelia.android.debug"
}


fun TicketOffer.isAvailable(): Boolean {
    // Sale start must be strictly before now, and a missing start date counts as unavailable.
    return startDateTime?.before(Date()) ?: false
}

/**
 * With a null url, no request is made and the placeholder is ignored. Only the error image is set
 * directly, and the view is left unchanged when errorResId is also null.
 */
fun Picasso.load(
    url: String?,
    target: ImageView,
    placeholderResId: Int? = null,
    errorResId: Int? = null,
    fit: Boolean = false
) {
    if (url == null) {
        errorResId?.let { target.setImageResource(it) }
    } else {
        val requestCreator = load(url)
        placeholderResId?.let { requestCreator.placeholder(it) }
        errorResId?.let { requestCreator.error(it) }
        if (fit) requestCreator.fit()
        requestCreator.into(target)
    }
}

/**
 * Both callbacks resume with Unit, so a failed fetch completes normally and is not reported to the
 * caller.
 */
suspend fun Picasso.preCache(url: String) {
    suspendAsync { cont ->
        this.load(url).fetch(object : Callback {
            override fun onSuccess() {
                cont(Unit)
            }

            override fun onError(e: Exception) {
                cont(Unit)
            }
        })
    }
}

fun InputForm.registerRequestFocusOnError(
    lifecycleOwner: LifecycleOwner,
    inputs: List<TextInputLayout>,
    scrollView: ScrollView? = null
) {
    // Each time valid emits, the first input that shows an error takes focus, and the scroll view,
    // if given, scrolls to that input's top.
    observe(valid, lifecycleOwner) {
        inputs.firstOrNull { it.error != null }?.let { error ->
            error.requestFocus()
            scrollView?.smoothScrollTo(0, error.top)
        }
    }
}

fun RecyclerView.resetAdapter() {
    // Assigning the current adapter again makes RecyclerView discard its current views and bind
    // them again from the adapter.
    adapter = adapter
}

suspend fun Context.resolveAddress(
    lat: Double? = null,
    lon: Double? = null,
    address: String? = null,
    locale: Locale = Locale.getDefault()
) =
    withContext(BG) {
        // Coordinates take precedence, and both lat and lon are needed. Otherwise address is used,
        // and with neither the result is null. Any exception from the Geocoder becomes null, and
        // at most one result is requested.
        runCatching {
            val geocoder = Geocoder(applicationContext, locale)
            (if (lat != null && lon != null) {
                geocoder.getFromLocation(lat, lon, 1)
            } else if (address != null) {
                geocoder.getFromLocationName(
                    address, 1
                )
            } else null)?.firstOrNull()
        }.getOrNull()
    }

fun TextView.setHtmlTextWithImages(
    text: String,
    scope: CoroutineScope,
    cache: HashMap<String, Drawable>,
    reloadFun: () -> Unit
) {

    val imageGetter = object : Html.ImageGetter {
        override fun getDrawable(src: String): Drawable? {
            // getDrawable runs synchronously while fromHtml parses. On the first miss, a
            // transparent placeholder is cached at once, so repeated calls for the same src start
            // only one load.
            if (cache[src] == null) {
                cache[src] = ColorDrawable(Color.TRANSPARENT)

                scope.launch(UI) {
                    val bitmap = withContext(BG) {
                        // A failed load yields null and leaves the placeholder in the cache, so
                        // that src is not retried while the cache entry remains.
                        tryOrElse({
                            // NO_STORE keeps the bitmap out of Picasso's memory cache; the
                            // caller's map is what holds it.
                            Picasso.get().load(src)
                                .memoryPolicy(MemoryPolicy.NO_STORE)
                                .get()
                        }, null)
                    }
                    if (bitmap != null) {
                        val drawable = BitmapDrawable(this@setHtmlTextWithImages.resources, bitmap)
                        // Html places images by their bounds; the placeholder ColorDrawable has
                        // empty bounds, so it takes no space.
                        drawable.setBounds(0, 0, bitmap.width, bitmap.height)

                        cache[src] = drawable
                        // reloadFun lets the caller render again; the next getDrawable call for
                        // this src returns the loaded drawable from the cache.
                        reloadFun()
                    }
                }

            }

            return cache[src]
        }
    }

    text.let { t ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The flags overload requires API 24 (N); older versions use the deprecated overload.
            setText(Html.fromHtml(t, Html.FROM_HTML_MODE_LEGACY, imageGetter, null))
        } else {
            @Suppress("DEPRECATION")
            setText(Html.fromHtml(t, imageGetter, null))
        }
    }
}

fun TextInputLayout.setText(text: String?) = this.editText?.setText(text)

fun TextInputLayout.setText(@StringRes res: Int) = this.editText?.setText(res)

internal fun LinkTextView.setUrlHandler(fragment: Fragment, urlHandler: (String) -> Unit) {
    this@setUrlHandler.setOnLinkClickListener { _, url ->
        if (url.startsWith("mailto:")) {
            fragment.activity?.launchEmail(Uri.parse(url))
        } else {
            urlHandler(url)
        }
    }
}

internal fun LinkTextView.setWithUrlHandling(
    fragment: Fragment,
    text: String,
    urlHandler: (String) -> Unit
) {
    // The text is set before the link handler is installed.
    this.setHtmlText(text)
    this.setUrlHandler(fragment, urlHandler)
}

/**
 * Calendar.set changes only year, month and day, so the receiver's time of day stays as it was.
 * month is zero-based (Calendar.JANUARY is 0), and the receiver itself is changed.
 */
fun Calendar.toDate(year: Int, month: Int, day: Int) = this.let {
    it.set(
        year,
        month,
        day
    )

    it.time
}

fun Date.toDayData() = Calendar.getInstance().let { calendar ->
    calendar.time = this
    // The month comes from Calendar.MONTH, so it is zero-based, and the default time zone decides
    // which day the date falls on.
    ExtCalendarView.DayData(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
}

fun Calendar.toDayData() = time.toDayData()

/**
 * A new Gson instance is created on every call.
 */
fun Any.toJson(): String = Gson().toJson(this)

fun <T> InputForm.FormItem<T>.bind(
    lifecycleOwner: LifecycleOwner,
    textInputLayout: TextInputLayout,
    transformIn: (T) -> String,
    transformOut: (String) -> T,
    errorHandler: (Int) -> String?
) {
    textInputLayout.editText?.also {
        // transformIn runs once, when binding, to fill the field from the current value.
        it.setText(transformIn(this.value))

        // Each edit clears the shown error and writes the transformed text back into the form
        // item.
        it.addOnTextChangedListener {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
            this.value = transformOut(it)
        }

        observe(errorCode, lifecycleOwner) {
            // Null error codes are ignored, so a shown error clears only on the next edit; an
            // errorHandler returning null clears it directly.
            if (it != null) {
                textInputLayout.error = errorHandler(it)
            }
        }
    }
}
