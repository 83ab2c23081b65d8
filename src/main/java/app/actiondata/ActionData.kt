@file:JvmName("ActionDataKt")

package app.actiondata

import actions.ActionBinding
import app.box.SceneData
import app.box.SceneKey
import app.util.Timestamp
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGONodeAttributeValueType
import com.calreren.sdk.box.params.JGOTransition

/*
 * Reading an action's arguments as the types the actions need. Each argument is resolved through
 * its value type, so expressions are evaluated and plain tokens converted the same way everywhere.
 */

/** The argument as text, or null when absent. */
fun ActionBinding.ValueResolver.asString(): String? = resolve(JGONodeAttributeValueType.StringType)

/** The argument as text, or null when absent. */
@JvmName("getStringArg")
fun ActionBinding.ValueResolver.stringArg(): String? = asString()

/** The argument as text, or null when absent. */
fun ActionBinding.ValueResolver.argumentAsString(): String? = asString()

/** The box the argument names, or null. */
fun ActionBinding.ValueResolver.asBox(): JGOBox? = resolve(JGONodeAttributeValueType.BoxType)

/** The argument as a flag; absent or not a flag gives false. */
fun ActionBinding.ValueResolver.asBoolean(): Boolean = resolve(JGONodeAttributeValueType.BooleanType)

/** The argument as a flag; absent or not a flag gives false. */
@JvmName("getBooleanArg")
fun ActionBinding.ValueResolver.booleanArg(): Boolean = asBoolean()

/** The argument as a point in time, or null. */
fun ActionBinding.ValueResolver.asDate(): Timestamp? = resolve(JGONodeAttributeValueType.ExpressionType)

/** The argument as a number, or null when absent or not a number. */
@JvmName("getDoubleArg")
fun ActionBinding.ValueResolver.doubleArg(): Double? =
    resolve(JGONodeAttributeValueType.DoubleType).takeUnless { it.isNaN() }

/** The argument as a whole number (a fraction is cut off), or null when absent or not a number. */
@JvmName("getIntArg")
fun ActionBinding.ValueResolver.intArg(): Int? = doubleArg()?.toInt()

/** The argument as a content id, or null when absent or blank. */
@JvmName("getContentIdArg")
fun ActionBinding.ValueResolver.contentIdArg(): JGOContentId? =
    asString()?.trim()?.takeUnless { it.isEmpty() || it.equals("null", ignoreCase = true) }?.let { JGOContentId(it) }

/** The argument as a scene id, or null when absent or blank. */
fun ActionBinding.ValueResolver.toSceneId(): JGOSceneId? = JGOSceneId.parseOrNull(asString())

/** The argument as a scene id, or null when absent or blank. */
@JvmName("getSceneIdArg")
fun ActionBinding.ValueResolver.toSceneIdArg(): JGOSceneId? = toSceneId()

/** The key of scene [sceneId] showing content [contentId], entered with [transition]. */
@JvmOverloads
fun createSceneKey(sceneId: JGOSceneId?, contentId: JGOContentId?, transition: JGOTransition? = null): SceneKey =
    SceneData(sceneId, contentId, transition)

/** The scenes to run: [target] alone, or none without one. */
fun toSceneList(target: SceneKey?): List<SceneKey> = listOfNotNull(target)
