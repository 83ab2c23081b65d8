/*
 * Resolves one token of a dotted expression path against the current receiver, with separate rules
 * for boxes, scenes, layout specs, the global scope, variables and plain maps or lists.
 * resolveToken dispatches on the receiver's type and hands boxes to resolveBoxProperty. The
 * "vars", "boxesById" and "env" tokens return NamedLookup objects whose closures resolve the
 * following token only when it is asked for. The companion's splitPath turns a path into tokens,
 * and walkMap and walkList descend nested maps and lists one token per level. Missing scene
 * members, env variables, env attributes and box ids throw JGOLookupError, while the other misses
 * shown here give null.
 */
package com.calreren.sdk.parsers

import app.bridge.DeviceIdentity
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOPagerBox
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_HEIGHT
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_LEFT
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_TOP
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_BOUNDS_WIDTH
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT
import com.calreren.sdk.box.params.JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH
import com.calreren.sdk.infra.JGOSceneRoot
import app.core.GlobalVariables
import app.core.IncludeBox
import app.core.LayoutSpec
import app.core.VariableKey
import app.core.ViewportVariables
import com.calreren.sdk.monitor.JGOVariable
import app.utils.ConversionUtilsKt.evaluateWithContext

/**
 * A variable read as an expression value: its last and default values are followed by the
 * attribute on top of [context], then its value is given.
 */
internal fun JGOVariable<*>.evaluate(context: JGOExpressionContext): Any? {
    refresh(JGONodeAttributeKey.VARIABLE_LASTVALUE, context.topBox, context.topAttributeKey)
    refresh(JGONodeAttributeKey.VARIABLE_DEFAULTVALUE, context.topBox, context.topAttributeKey)
    return value
}

/** This box or its nearest ancestor that a replicator made, which holds the replica's data. */
private fun JGOBox.getNearestBoxWithData(): JGOBox? =
    generateSequence(this) { it.parent }.firstOrNull { it.params.replicantSpec != null }

/** The scene an include box shows; null for any other box. */
private val JGOBox.includedScene: Any?
    get() = (this as? IncludeBox)?.includedScene?.value

/**
 * Holds the sources the lookups read: the repository for env variables and attributes, the
 * viewport for $env bounds, the device identity, the global scope and the scene root for
 * "rootScene".
 */
public class JGOTreeObjectLookup internal constructor(
    private val variableRepository: JGOVariableRepository,
    private val boundsProvider: ViewportVariables,
    private val deviceInfo: DeviceIdentity,
    private val globalScope: GlobalVariables,
    private val sceneRoot: JGOSceneRoot
) {
    /**
     * The receiver's type picks the branch. On a box, a name known to JGOJsFunction wins over any
     * box property of the same name. A map gives its value under the token, as a fetch path step
     * does. Receivers of other types give null rather than an error.
     */
    public fun resolveToken(self: Any?, token: String, context: JGOExpressionContext): Any? = when (self) {
        is NamedLookup -> self.lookup(token)
        is JGOBox -> JGOJsFunction.fromName(token) ?: resolveBoxProperty(self, token, context)
        is LayoutSpec -> when (JGONodeAttributeKey.fromName(token)) {
            // A layout spec answers only size keys, and all three width keys give the same
            // resolveWidth result, as all three height keys give resolveHeight.
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH, JGONodeAttributeKey.BOX_BOUNDS_WIDTH, JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_WIDTH -> self.resolveWidth(context)
            JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT, JGONodeAttributeKey.BOX_BOUNDS_HEIGHT, JGONodeAttributeKey.BOX_CONSTRAINTS_INNER_HEIGHT -> self.resolveHeight(context)
            else -> null
        }
        is JGOScene -> when {
            // "vars" yields a lookup object rather than a value, so the next token names the
            // variable. An empty name gives null, and an unknown name throws.
            token.equals("vars", ignoreCase = true) -> NamedLookup("SceneVars") { name ->
                when {
                    name.isEmpty() -> null
                    // For a scene with a content id, a plain name is tried first under the key
                    // built from the name and that id, then as given. A name containing "/" is
                    // only looked up as given.
                    self.contentId != null && !name.contains("/") -> {
                        val key = VariableKey.of(name, self.contentId)
                        self.variables[key.name] ?: self.variables[name]
                    }
                    else ->
                        self.variables[name]
                } ?: throw JGOLookupError("Scene variable '$name' does not exist")
            }
            // Scans the whole tree under the scene's root box and returns the first box whose spec
            // id matches, so with duplicate ids the first in tree order wins.
            token.equals("boxesById", ignoreCase = true) -> NamedLookup("BoxesById") { id ->
                self.box.tree.firstOrNull { it.params.spec.boxId == id }
                    ?: throw JGOLookupError("Box with ID '$id' does not exist")
            }
            token.equals("env", ignoreCase = true) -> NamedLookup("Environment") { name ->
                when {
                    name.isBlank() -> null
                    name.equals("vars", ignoreCase = true) ->
                        NamedLookup("EnvironmentVars") { name ->
                            when {
                                name.isBlank() -> null
                                else -> {
                                    // Only the exact, case-sensitive name "currentTime" is read
                                    // from the top box's scene clock. With no top box it falls
                                    // through to a repository variable of that name.
                                    val box = if (name == "currentTime") context.topBox else null
                                    if (box != null) {
                                        evaluateWithContext(
                                            box.params.scene.context.clock,
                                            context
                                        )
                                    } else {
                                        // Any other name must exist in the repository under its
                                        // exact key. Both stored values are refreshed against the
                                        // top box and attribute before the value is read.
                                        val key = VariableKey.of(name)
                                        val variable = variableRepository.getVariable(key)
                                            ?: throw JGOLookupError("Env variable '$name' does not exist")
                                        variable.refresh(JGONodeAttributeKey.VARIABLE_LASTVALUE, context.topBox, context.topAttributeKey)
                                        variable.refresh(JGONodeAttributeKey.VARIABLE_DEFAULTVALUE, context.topBox, context.topAttributeKey)
                                        variable.value
                                    }
                                }
                            }
                        }
                    name.equals("rootScene", ignoreCase = true) -> sceneRoot.currentScene
                    name.equals("device_token", ignoreCase = true) -> deviceInfo.shortDeviceId
                    // support for referencing built ins through $env.<attribute>
                    else -> when (JGONodeAttributeKey.fromName(name)) {
                        // The $env bounds come from the viewport, not from any box. The intrinsic
                        // and inner-constraint keys give the same top, left, width and height as
                        // the plain bounds keys.
                        BOX_BOUNDS_TOP -> boundsProvider.getTop(context)
                        BOX_BOUNDS_LEFT -> boundsProvider.getLeft(context)
                        BOX_BOUNDS_WIDTH -> boundsProvider.resolveWidth(context)
                        BOX_BOUNDS_HEIGHT -> boundsProvider.resolveHeight(context)
                        BOX_BOUNDS_INTRINSIC_LEFT -> boundsProvider.getLeft(context)
                        BOX_BOUNDS_INTRINSIC_TOP -> boundsProvider.getTop(context)
                        BOX_BOUNDS_INTRINSIC_WIDTH -> boundsProvider.resolveWidth(context)
                        BOX_BOUNDS_INTRINSIC_HEIGHT -> boundsProvider.resolveHeight(context)
                        BOX_CONSTRAINTS_INNER_WIDTH -> boundsProvider.resolveWidth(context)
                        BOX_CONSTRAINTS_INNER_HEIGHT -> boundsProvider.resolveHeight(context)
                        else -> {
                            // A name that matches none of the keys above falls back to a
                            // repository search by name and is then read through evaluate.
                            val variable = variableRepository.findVariable(name)
                                ?: throw JGOLookupError("Env attribute '$name' does not exist")
                            variable.evaluate(context)
                        }
                    }
                }
            }
            // special props
            token.equals("parentScene", ignoreCase = true) -> self.parentScene
            token.equals("rootBox", ignoreCase = true) -> self.box
            token.equals("rootScene", ignoreCase = true) -> self.rootScene
            token.equals("contentId", ignoreCase = true) -> self.contentId
            token.equals("instanceId", ignoreCase = true) -> self.instanceId
            token.equals("isRendered", ignoreCase = true) -> false
            token.equals("sceneTemplate", ignoreCase = true) -> self.template
            token.equals("templateId", ignoreCase = true) -> self.templateId
            else -> throw JGOLookupError("Scene attribute '$token' does not exist")
        }
        is GlobalVariables -> globalScope.getValue(token, context)
        is Map<*, *> -> walkMap(self as Map<Any?, Any?>, arrayOf(token), 0, context)
        is JGOVariable<*> -> when {
            // On a variable, "lastValue" and "defaultValue" each refresh only the value they read,
            // "ttl" is persistDuration cut to Int, and other names give null.
            token.isEmpty() -> null
            // special props
            token.equals("lastValue", ignoreCase = true) -> {
                self.refresh(JGONodeAttributeKey.VARIABLE_LASTVALUE, context.topBox, context.topAttributeKey)
                self.currentValue()
            }
            token.equals("defaultValue", ignoreCase = true) -> {
                self.refresh(JGONodeAttributeKey.VARIABLE_DEFAULTVALUE, context.topBox, context.topAttributeKey)
                self.initialValue()
            }
            token.equals("ttl", ignoreCase = true) -> self.persistDuration.toInt()
            else -> null
        }
        // With no receiver, only a JGOJsFunction name resolves, and anything else gives null.
        null -> JGOJsFunction.fromName(token)
        else -> null
    }

    /**
     * Checks run in order: fixed names, then attribute keys that have a value provider, then child
     * boxes by name, then "root". A child box named like an attribute or a fixed name is therefore
     * unreachable by that name.
     */
    fun resolveBoxProperty(self: JGOBox, token: String, context: JGOExpressionContext): Any? = when {
        token.isEmpty() -> null
        // Returns the scope object itself, so the next token is resolved by resolveToken's
        // GlobalVariables branch.
        token.equals("global", ignoreCase = true) -> globalScope
        // Same $env resolution as in the scene branch of resolveToken, so any change must be made
        // in both places.
        token.equals("env", ignoreCase = true) ->
            NamedLookup("Environment") { name ->
                when {
                    name.isBlank() -> null
                    name.equals("vars", ignoreCase = true) ->
                        NamedLookup("EnvironmentVars") { name ->
                            when {
                                name.isBlank() -> null
                                else -> {
                                    val box = if (name == "currentTime") context.topBox else null
                                    if (box != null) {
                                        evaluateWithContext(
                                            box.params.scene.context.clock,
                                            context
                                        )
                                    } else {
                                        val key = VariableKey.of(name)
                                        val variable = variableRepository.getVariable(key)
                                            ?: throw JGOLookupError("Env variable '$name' does not exist")
                                        variable.refresh(JGONodeAttributeKey.VARIABLE_LASTVALUE, context.topBox, context.topAttributeKey)
                                        variable.refresh(JGONodeAttributeKey.VARIABLE_DEFAULTVALUE, context.topBox, context.topAttributeKey)
                                        variable.value
                                    }
                                }
                            }
                        }
                    name.equals("rootScene", ignoreCase = true) -> sceneRoot.currentScene
                    name.equals("device_token", ignoreCase = true) -> deviceInfo.shortDeviceId
                    // support for referencing built ins through $env.<attribute>
                    else -> when (JGONodeAttributeKey.fromName(name)) {
                        BOX_BOUNDS_TOP -> boundsProvider.getTop(context)
                        BOX_BOUNDS_LEFT -> boundsProvider.getLeft(context)
                        BOX_BOUNDS_WIDTH -> boundsProvider.resolveWidth(context)
                        BOX_BOUNDS_HEIGHT -> boundsProvider.resolveHeight(context)
                        BOX_BOUNDS_INTRINSIC_LEFT -> boundsProvider.getLeft(context)
                        BOX_BOUNDS_INTRINSIC_TOP -> boundsProvider.getTop(context)
                        BOX_BOUNDS_INTRINSIC_WIDTH -> boundsProvider.resolveWidth(context)
                        BOX_BOUNDS_INTRINSIC_HEIGHT -> boundsProvider.resolveHeight(context)
                        BOX_CONSTRAINTS_INNER_WIDTH -> boundsProvider.resolveWidth(context)
                        BOX_CONSTRAINTS_INNER_HEIGHT -> boundsProvider.resolveHeight(context)
                        else -> {
                            val variable = variableRepository.findVariable(name)
                                ?: throw JGOLookupError("Env attribute '$name' does not exist")
                            variable.evaluate(context)
                        }
                    }
                }
            }
        // special props
        token.equals("this", ignoreCase = true) -> self
        token.equals("scene", ignoreCase = true) -> self.params.scene
        // The replica values come from the nearest replicator-made box at or above this one, so a
        // box nested inside a replica sees that replica's data, and any box outside a replica gets
        // null.
        token.equals("prevSibling", ignoreCase = true) ->
            self.getNearestBoxWithData()?.params?.replicantSpec?.prevSibling
        token.equals("replicantData", ignoreCase = true) ->
            self.getNearestBoxWithData()?.params?.replicantSpec?.data
        token.equals("replicantIndex", ignoreCase = true) ->
            self.getNearestBoxWithData()?.params?.replicantSpec?.index
        token.equals("parent", ignoreCase = true) -> self.parent
        // Gives the scene of an include box, or null for any other box.
        token.equals("included", ignoreCase = true) -> {
            self.includedScene
        }
        // The position among the pager parent's children, such as 2 for the third page. It is null
        // without a pager parent, and indexOf gives -1 if the box is not among them.
        token.equals("pageIndex", ignoreCase = true) -> {
            val buffer = self.pagerParent?.childBoxes
            buffer?.indexOf(self)
        }
        // Only pager boxes answer this token, with a list of their child indices; for example,
        // three pages give [0, 1, 2]. On other boxes the token goes on to the attribute and child
        // lookup.
        token.equals("pageIndexes", ignoreCase = true) && self is JGOPagerBox -> {
            (self as? JGOPagerBox)?.let { pagerBox ->
                pagerBox.childBoxes.indices.toList()
            }
        }
        else -> {
            // The attribute path needs both a provider and a key other than NONE; otherwise the
            // token is tried as a child box name.
            val key = JGONodeAttributeKey.fromName(token)
            val valueProvider = self.findAttributeValueProvider(key)
            if (valueProvider != null && key != JGONodeAttributeKey.NONE) {
                valueProvider.evaluate(context)
            } else {
                // Child names are compared exactly, case included, and the first match wins.
                val childBox = self.childBoxes.firstOrNull { it.name == token }
                when {
                    childBox != null -> childBox
                    else -> {
                        // special props
                        val rootScene = if (token.equals("root", ignoreCase = true)) {
                            self.includedScene
                        } else null
                        self.getChildBoxes(context)
                        // This path yields null unless the token is "root".
                        rootScene
                    }
                }
            }
        }
    }

    /**
     * Wraps a closure so that a path step can return an object whose members are computed on
     * demand. toString shows its name, for example "[object SceneVars]".
     */
    class NamedLookup(val name: String, val lookup: (String) -> Any?) {
        override fun toString(): String = "[object $name]"
    }

    /**
     * Thrown by lookups whose name must exist, such as scene members, box ids and env variables.
     */
    public class JGOLookupError(override val message: String) : RuntimeException(message)

    public companion object {
        /**
         * For example, "a.b.c" gives ["a", "b", "c"], and null or "" gives null. "." becomes ["",
         * ""] and passes through, and the empty elements then make walkMap and walkList return
         * null.
         */
        public fun splitPath(path: String?): Array<String>? =
            when {
                path == null ||
                    path.isEmpty() -> null
                path.contains(".") -> path.split(".").toTypedArray()
                else -> arrayOf(path)
            }?.let { elements ->
                when {
                    elements.isEmpty() -> null
                    elements.size == 1 && elements[0].isEmpty() -> null
                    else -> elements
                }
            }

        /**
         * Evaluates the attribute with an empty context. The result is null when the box has no
         * provider for the key named.
         */
        public fun getNodeAttribute(box: JGOBox, name: String): Any? {
            val context = JGOExpressionContext.EMPTY
            val attributeKey = JGONodeAttributeKey.fromName(name)
            val value = box.findAttributeValueProvider(attributeKey)?.evaluate(context)
            return (attributeKey to value).second
        }

        /**
         * Each element must parse as an Int that indexes the list; a non-numeric element, a
         * negative index or an index past the end gives null. At the last element the item is
         * returned, and before that the walk descends only into maps or lists.
         */
        fun walkList(list: List<Any?>?, elements: Array<String>, index: Int, context: JGOExpressionContext): Any? =
            when {
                list == null -> null
                // Running out of elements returns the list itself, so a path that ends on a list
                // yields the whole list.
                index == elements.size -> list
                else -> {
                    val element = elements[index]
                    when {
                        element.isEmpty() -> null
                        else -> {
                            val elementAsInt = element.toIntOrNull()
                            when {
                                elementAsInt == null -> null
                                index == elements.size - 1 -> {
                                    if (elementAsInt >= 0 && elementAsInt < list.size) list[elementAsInt] else null
                                }
                                else -> {
                                    // getOrNull covers both negative and too-large indices on
                                    // intermediate steps.
                                    val element = list.getOrNull(elementAsInt)
                                    when (element) {
                                        null -> null
                                        is Map<*, *> -> walkMap(element as Map<Any?, Any?>, elements, index + 1, context)
                                        is List<*> -> walkList(element as List<Any?>, elements, index + 1, context)
                                        else -> null
                                    }
                                }
                            }
                        }
                    }
                }
            }

        /**
         * For example, the path ["items", "1", "name"] on {items: [x, {name: "n"}]} goes walkMap,
         * then walkList at index 1, then walkMap, and gives "n".
         */
        fun walkMap(map: Map<Any?, Any?>?, elements: Array<String>, index: Int, context: JGOExpressionContext): Any? =
            when {
                map == null -> null
                index == elements.size -> map
                else -> {
                    val element = elements[index]
                    when {
                        element.isEmpty() -> null
                        else -> {
                            // The map is indexed by the String element, so a key of another type
                            // is never found, and a missing key cannot be told apart from a null
                            // value.
                            val element = map[element]
                            when {
                                element == null -> null
                                // The last element returns its value whatever its type, while a
                                // scalar reached before the end stops the walk with null.
                                index == elements.size - 1 -> element
                                element is Map<*, *> -> walkMap(element as Map<Any?, Any?>, elements, index + 1, context)
                                element is List<*> -> walkList(element as List<Any?>, elements, index + 1, context)
                                else -> null
                            }
                        }
                    }
                }
            }
    }

    /**
     * Two instances with the same name are equal and hash alike. toString reads, for example,
     * "function Math.max()".
     */
    public class JsMathFunction(public val functionName: String) {
        override fun toString(): String {
            return "function Math.$functionName()"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JsMathFunction) return false
            if (functionName != other.functionName) return false

            return true
        }

        override fun hashCode(): Int {
            return functionName.hashCode()
        }
    }
}
