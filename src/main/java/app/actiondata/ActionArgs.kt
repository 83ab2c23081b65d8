package app.actiondata

import actions.ActionBinding
import app.box.SceneKey
import app.util.Timestamp
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGONodeAttributeValueType

/*
 * The other names the actions read their arguments by; each one reads the argument as the
 * reader of the same type in ActionData.kt does.
 */

/** The argument as a number, or null when absent or not a number. */
fun ActionBinding.ValueResolver.asFloat(): Float? = doubleArg()?.toFloat()

fun ActionBinding.ValueResolver.argumentAsFloat(): Float? = asFloat()

fun ActionBinding.ValueResolver.asSceneId(): JGOSceneId? = toSceneId()

fun ActionBinding.ValueResolver.sceneIdArg(): JGOSceneId? = toSceneId()

fun ActionBinding.ValueResolver.argumentAsSceneId(): JGOSceneId? = toSceneId()

fun ActionBinding.ValueResolver.argumentAsContentId(): JGOContentId? = contentIdArg()

fun ActionBinding.ValueResolver.toContentId(): JGOContentId? = contentIdArg()

fun ActionBinding.ValueResolver.boxArg(): JGOBox? = asBox()

fun ActionBinding.ValueResolver.toBox(): JGOBox? = asBox()

fun ActionBinding.ValueResolver.timestampArg(): Timestamp? = asDate()

/** The argument as the name of a transition, or null. */
fun ActionBinding.ValueResolver.toTransitionString(): String? = asString()

@JvmName("transitionStringOf")
fun toTransitionString(argument: ActionBinding.ValueResolver): String? = argument.asString()

fun toSceneIdArg(argument: ActionBinding.ValueResolver): JGOSceneId? = argument.toSceneId()

fun toContentIdArg(argument: ActionBinding.ValueResolver): JGOContentId? = argument.contentIdArg()

/** How many scenes to pop, or null when absent. */
fun toPopArg(argument: ActionBinding.ValueResolver): Int? = argument.intArg()

/** The argument as text; absent gives an empty text. */
fun stringValue(argument: ActionBinding.ValueResolver): String = argument.asString() ?: ""

fun buildSceneKey(sceneId: JGOSceneId?, contentId: JGOContentId?): SceneKey = createSceneKey(sceneId, contentId)

/** The argument's value as a [T], or null when absent or of another type. */
inline fun <reified T> ActionBinding.ValueResolver.castArgument(): T? =
    resolve(JGONodeAttributeValueType.AnyType) as? T
