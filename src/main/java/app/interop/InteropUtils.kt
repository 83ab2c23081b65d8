/*
 * Collects standalone helpers that share no state: bounding and rotated-rectangle geometry for
 * points, building URLs and merging headers, UTF-8 text writes and exact byte reads on a byte
 * buffer, null-padded generic arrays, mapping a Kotlin class to a Java class, converting between
 * epoch milliseconds and calendar date-time values in a zone, unsigned comparison and hash mixing,
 * and error reporting through the SDK logger. Most helpers are independent. writeText delegates to
 * writeTextRange, which signals overflow through throwNotEnoughSpace, and resetRange clears slots
 * through resetAt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.util.InternalAPI::class, io.ktor.utils.io.core.internal.DangerousInternalIoApi::class)

package app.interop

import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.internal.mlkit_vision_text_common.zzf
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneStackItem
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.BufferLimitExceededException
import io.ktor.utils.io.core.internal.encodeUTF8
import java.io.EOFException
import java.nio.ByteBuffer
import java.time.ZoneId
import java.time.ZonedDateTime
import app.util.JGODate as CalendarDate
import app.util.JGODateTime as CalendarDateTime
import app.util.JGOTime as ClockTime
import app.util.Timestamp
import app.bridge.SdkDelegate
import app.bridge.SceneStack
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.reflect.KClass

/**
 * Takes the smallest and largest x and y as left, top, right and bottom, so extreme points lie on
 * the edges. For (1,5) and (4,2) it gives Rect(1,2,4,5). An empty list leaves the sentinels in
 * place and yields the inverted Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
 */
fun boundingRect(points: List<Point>): Rect {
    var minX = Int.MAX_VALUE
    var maxX = Int.MIN_VALUE
    var minY = Int.MAX_VALUE
    var maxY = Int.MIN_VALUE

    for (point in points) {
        minX = min(minX, point.x)
        maxX = max(maxX, point.x)
        minY = min(minY, point.y)
        maxY = max(maxY, point.y)
    }

    return Rect(minX, minY, maxX, maxY)
}

/**
 * Starts at corner (zza, zzb) and moves zzc along the angle zze, in degrees, then zzd at right
 * angles to it. The fourth corner closes the parallelogram. At 0 degrees with zza=10, zzb=20,
 * zzc=30 and zzd=5 the corners are (10,20), (40,20), (40,25) and (10,25). toInt truncates toward
 * zero, and corner 2 is built from the already truncated corner 1, so rounding errors add up.
 */
fun rotatedCorners(boundingBox: zzf): List<Point> {
    val degrees = boundingBox.zze.toDouble()
    val sin = sin(Math.toRadians(degrees))
    val cos = cos(Math.toRadians(degrees))

    val points: Array<Point?> = arrayOfNulls(4)
    points[0] = Point(boundingBox.zza, boundingBox.zzb)
    points[1] = Point(
        (boundingBox.zza + boundingBox.zzc * cos).toInt(),
        (boundingBox.zzb + boundingBox.zzc * sin).toInt()
    )
    points[2] = Point(
        (points[1]!!.x - boundingBox.zzd * sin).toInt(),
        (points[1]!!.y + boundingBox.zzd * cos).toInt()
    )
    points[3] = Point(
        points[0]!!.x + points[2]!!.x - points[1]!!.x,
        points[0]!!.y + points[2]!!.y - points[1]!!.y
    )

    return points.map { it!! }
}

fun buildUrl(urlString: String): URLBuilder {
    return URLBuilder().apply {
        takeFrom(urlString)
    }
}

/**
 * Builds a new list on every call, in ascending code order from the 1xx group through the 5xx
 * group.
 */
fun allStatusCodes(): List<HttpStatusCode> = listOf(
    HttpStatusCode.Continue,
    HttpStatusCode.SwitchingProtocols,
    HttpStatusCode.Processing,
    HttpStatusCode.OK,
    HttpStatusCode.Created,
    HttpStatusCode.Accepted,
    HttpStatusCode.NonAuthoritativeInformation,
    HttpStatusCode.NoContent,
    HttpStatusCode.ResetContent,
    HttpStatusCode.PartialContent,
    HttpStatusCode.MultiStatus,
    HttpStatusCode.MultipleChoices,
    HttpStatusCode.MovedPermanently,
    HttpStatusCode.Found,
    HttpStatusCode.SeeOther,
    HttpStatusCode.NotModified,
    HttpStatusCode.UseProxy,
    HttpStatusCode.SwitchProxy,
    HttpStatusCode.TemporaryRedirect,
    HttpStatusCode.PermanentRedirect,
    HttpStatusCode.BadRequest,
    HttpStatusCode.Unauthorized,
    HttpStatusCode.PaymentRequired,
    HttpStatusCode.Forbidden,
    HttpStatusCode.NotFound,
    HttpStatusCode.MethodNotAllowed,
    HttpStatusCode.NotAcceptable,
    HttpStatusCode.ProxyAuthenticationRequired,
    HttpStatusCode.RequestTimeout,
    HttpStatusCode.Conflict,
    HttpStatusCode.Gone,
    HttpStatusCode.LengthRequired,
    HttpStatusCode.PreconditionFailed,
    HttpStatusCode.PayloadTooLarge,
    HttpStatusCode.RequestURITooLong,
    HttpStatusCode.UnsupportedMediaType,
    HttpStatusCode.RequestedRangeNotSatisfiable,
    HttpStatusCode.ExpectationFailed,
    HttpStatusCode.UnprocessableEntity,
    HttpStatusCode.Locked,
    HttpStatusCode.FailedDependency,
    HttpStatusCode.UpgradeRequired,
    HttpStatusCode.TooManyRequests,
    HttpStatusCode.RequestHeaderFieldTooLarge,
    HttpStatusCode.InternalServerError,
    HttpStatusCode.NotImplemented,
    HttpStatusCode.BadGateway,
    HttpStatusCode.ServiceUnavailable,
    HttpStatusCode.GatewayTimeout,
    HttpStatusCode.VersionNotSupported,
    HttpStatusCode.VariantAlsoNegotiates,
    HttpStatusCode.InsufficientStorage
)

/**
 * Appends rather than replaces, so a name present in both builders keeps both value lists,
 * duplicates included. The argument is only read, and the receiver is returned for chaining.
 */
fun StringValuesBuilder.mergeHeaders(builder: StringValuesBuilder): StringValuesBuilder {
    builder.entries().forEach { (name, values) ->
        appendAll(name, values)
    }
    return this
}

/**
 * Appends the specified [csq] character sequence or `"null"`
 * (depending on its nullability) encoded as UTF-8 *text*.
 */
fun Buffer.writeText(csq: CharSequence?): Buffer =
    if (csq == null) writeText("null") else writeTextRange(csq, 0, csq.length)

/**
 * Appends the specified subsequence [csq] of [start] until [end] exclusive
 * character sequence or `"null"` (depending on its nullability)
 * encoded as UTF-8 *text*.
 */
fun Buffer.writeTextRange(
    csq: CharSequence?,
    start: Int,
    end: Int
): Buffer {
    if (csq == null) return writeTextRange("null", start, end)

    // Low 16 bits: bytes written, high 16 bits: characters consumed
    val charsTo = memory.encodeUTF8(csq, start, end, writePosition, limit).value
    // For example, a packed value of 0x00030005 means 5 bytes written and 3 characters consumed.
    val bytes = charsTo and 0xffff
    val charsWritten = charsTo ushr 16

    // Committed before the check, so the bytes that fit stay in the buffer even when the exception
    // below is thrown.
    commitWritten(bytes)

    // With start=2, end=10 and only 5 characters encoded, 7 != 10, so it throws and reports 8
    // characters.
    if (charsWritten + start != end) {
        throwNotEnoughSpace(end - start)
    }

    return this
}

fun throwNotEnoughSpace(busy: Int): Nothing =
    throw BufferLimitExceededException("Not enough free space available to write $busy character(s).")

/**
 * Creates a new array of [E] to keep only up to [capacity] references.
 */
fun <E> newArrayOfCapacity(capacity: Int): Array<E?> {
    // Zero is allowed and gives an empty array.
    require(capacity >= 0) { "capacity must be non-negative." }

    // The cast holds because generic arrays are erased; the runtime element type stays Any.
    @Suppress("UNCHECKED_CAST")
    return arrayOfNulls<Any?>(capacity) as Array<E?>
}

/**
 * Creates a new array of type [T] with [newSize] elements.
 */
fun <T> Array<T?>.copyOfUninitialized(newSize: Int): Array<T?> {
    // Grows by padding with nulls or shrinks by truncating, per Array.copyOf.
    @Suppress("UNCHECKED_CAST")
    return copyOf(newSize) as Array<T?>
}

fun throwIntOverflow(value: Long, name: String): Nothing {
    throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")
}

/**
 * Reads the property named by the "io.ktor.utils.io." prefix plus name. It falls back to default
 * when the property is absent, blocked by a SecurityException, or not an integer.
 */
fun getIntProperty(name: String, default: Int): Int {
    val raw = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (_: SecurityException) {
        null
    }

    return raw?.toIntOrNull() ?: default
}

/**
 * Works only for KClass implementations backed by ClassBasedDeclarationContainer; any other fails
 * the cast. Primitive classes come back as primitive Java classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
    (this as ClassBasedDeclarationContainer).jClass as Class<T>

@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlin.reflect.KClass<T>.toJavaObjectClass(): Class<T> {
    val clazz = (this as ClassBasedDeclarationContainer).jClass as Class<T>
    // Swaps a primitive for its wrapper so the result can hold objects. For example, Int::class
    // gives java.lang.Integer instead of int.
    return if (clazz.isPrimitive) {
        when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> clazz
        } as Class<T>
    } else {
        clazz
    }
}

/**
 * The top of the stack is the last item; an empty stack gives null.
 */
val SceneStack.sceneCoordinate: JGOSceneStackItem? get() = items.lastOrNull()

/**
 * Copies exactly bytes unread bytes into the destination, then advances the read position. With
 * readPosition 4, writePosition 10 and bytes 8, only 6 remain, so it throws EOFException before
 * anything is copied.
 */
fun Buffer.readBufferContent(buffer: ByteBuffer, bytes: Int) {
    val start = readPosition
    val rem = writePosition - start
    if (rem < bytes) throw EOFException("Not enough bytes to read a buffer content of size $bytes.")

    val limit = buffer.limit()
    try {
        // Narrowing the destination limit makes copyTo stop after exactly bytes bytes. The finally
        // block restores the caller's limit even if the copy throws.
        buffer.limit(buffer.position() + bytes)
        memory.copyTo(buffer, start)
    } finally {
        buffer.limit(limit)
    }
    discardExact(bytes)
}

/**
 * JvmOverloads gives Java callers a one-argument form that uses ERROR severity.
 */
@JvmOverloads
fun reportError(
    error: Throwable,
    severity: JGOLogger.ReportedError.Severity = JGOLogger.ReportedError.Severity.ERROR
) {
    SdkDelegate.instance.component.logger.report(error, severity)
}

/**
 * Same logger path as reportError, fixed to CONTENT severity.
 */
fun reportContentError(error: Throwable) {
    SdkDelegate.instance.component.logger
        .report(error, JGOLogger.ReportedError.Severity.CONTENT)
}

fun <E> Array<E?>.resetAt(index: Int) {
    this[index] = null
}

/**
 * endIndex is exclusive, and startIndex >= endIndex does nothing. An out-of-range index throws,
 * after the earlier slots have already been cleared.
 */
fun <E> Array<E?>.resetRange(startIndex: Int, endIndex: Int) {
    for (i in startIndex until endIndex) {
        resetAt(i)
    }
}

fun String.toCharArray(): CharArray {
    val result = CharArray(length)
    for (index in indices) {
        result[index] = this[index]
    }
    return result
}

/**
 * Sub-millisecond precision is truncated: nano 123456789 becomes millisecond 123. The month is the
 * 1-12 value.
 */
fun Timestamp.epochMillisToDateTime(zoneId: ZoneId): CalendarDateTime {
    val zonedDateTime: ZonedDateTime =
        java.time.Instant.ofEpochMilli(millis).atZone(zoneId)
    return CalendarDateTime(
        CalendarDate(
            zonedDateTime.year,
            zonedDateTime.monthValue,
            zonedDateTime.dayOfMonth
        ),
        ClockTime(
            zonedDateTime.hour,
            zonedDateTime.minute,
            zonedDateTime.second,
            zonedDateTime.nano / 1_000_000
        )
    )
}

/**
 * Converts this date-time in the given [zoneId] to epoch milliseconds.
 */
fun CalendarDateTime.dateTimeToEpochMillis(zoneId: ZoneId): Timestamp {
    // java.time resolves local times that fall in a zone gap by shifting forward and ambiguous
    // overlap times to the earlier offset. millisecond must be 0-999 or ZonedDateTime.of throws.
    val instant = ZonedDateTime.of(
        date.year,
        date.month,
        date.day,
        time.hour,
        time.minute,
        time.second,
        time.millisecond * 1_000_000,
        zoneId
    )
    return Timestamp(instant.toInstant().toEpochMilli())
}

/**
 * Same as [dateTimeToEpochMillis] on a receiver, for callers that pass the date-time first.
 */
@JvmName("dateTimeToEpochMillisOf")
fun dateTimeToEpochMillis(dateTime: CalendarDateTime, zoneId: ZoneId): Timestamp = dateTime.dateTimeToEpochMillis(zoneId)

/**
 * LinkedHashMap keeps the entries() order, and toList copies each value list, so later changes to
 * the source do not show in the result.
 */
fun StringValues.toStringListMap(): Map<String, List<String>> {
    val target: MutableMap<String, List<String>> = LinkedHashMap()
    entries().forEach { entry ->
        val key = entry.key
        val values = entry.value
        target[key] = values.toList()
    }
    return target
}

fun compareUnsignedInt(a: Int, b: Int): Int {
    // Flipping the sign bit turns signed order into unsigned order. -1 becomes MAX_VALUE and 1
    // becomes MIN_VALUE+1, so -1 ranks above 1. Only the sign of the result is meaningful.
    return (a xor Int.MIN_VALUE).compareTo(b xor Int.MIN_VALUE)
}

fun mixHash(hash: Int): Int {
    val c1 = -862048943
    val c2 = 461845907

    // Multiply, rotate left by 15 bits, then multiply again, with Int overflow wrapping silently
    // at each step.
    var mix = hash * c1
    mix = mix.rotateLeft(15)
    mix *= c2
    return mix
}

fun Long.compareUnsignedLong(other: Long): Int {
    // Uses the same sign-bit flip as compareUnsignedInt, but normalizes the result to exactly -1,
    // 0 or 1.
    val thisSign = this xor Long.MIN_VALUE
    val otherSign = other xor Long.MIN_VALUE
    return when {
        thisSign < otherSign -> -1
        thisSign == otherSign -> 0
        else -> 1
    }
}

/**
 * Converts [bits], read as an unsigned 64-bit value, to a double.
 */
fun toUnitDouble(bits: Long): Double =
    (bits ushr 11).toDouble() * 2048 + (bits and 2047L)

/** The scene on top of [sceneStack], or null while the stack is empty. */
fun toSceneStackItem(sceneStack: SceneStack): JGOSceneStackItem? = sceneStack.items.lastOrNull()
