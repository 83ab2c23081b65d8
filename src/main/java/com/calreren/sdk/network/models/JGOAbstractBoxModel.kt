package com.calreren.sdk.network.models

import com.calreren.sdk.box.params.JGOBoxType
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing from the input decodes as null, BOX or an empty
 * list. The numbering skips 45 and 46, where action1 and action2 sit, so slot numbers match
 * positions. Only boxType and children are read-only after construction. Because the class is
 * abstract, kotlinx.serialization handles it and children polymorphically, so each concrete
 * subclass must be known to the serializer. An empty children list marks a leaf.
 */
@Serializable
public abstract class JGOAbstractBoxModel(
    public val boxType: JGOBoxType = JGOBoxType.BOX,
    public var name: String? = null,
    public var title: String? = null,
    public var slot3: JGOValueModel? = null,
    public var slot4: JGOValueModel? = null,
    public var slot5: JGOValueModel? = null,
    public var slot6: JGOValueModel? = null,
    public var slot7: JGOValueModel? = null,
    public var slot8: JGOValueModel? = null,
    public var slot9: JGOValueModel? = null,
    public var slot10: JGOValueModel? = null,
    public var slot11: JGOValueModel? = null,
    public var slot12: JGOValueModel? = null,
    public var slot13: JGOValueModel? = null,
    public var slot14: JGOValueModel? = null,
    public var slot15: JGOValueModel? = null,
    public var slot16: JGOValueModel? = null,
    public var slot17: JGOValueModel? = null,
    public var slot18: JGOValueModel? = null,
    public var slot19: JGOValueModel? = null,
    public var slot20: JGOValueModel? = null,
    public var slot21: JGOValueModel? = null,
    public var slot22: JGOValueModel? = null,
    public var slot23: JGOValueModel? = null,
    public var slot24: JGOValueModel? = null,
    public var slot25: JGOValueModel? = null,
    public var slot26: JGOValueModel? = null,
    public var slot27: JGOValueModel? = null,
    public var slot28: JGOValueModel? = null,
    public var slot29: JGOValueModel? = null,
    public var slot30: JGOValueModel? = null,
    public var slot31: JGOValueModel? = null,
    public var slot32: JGOValueModel? = null,
    public var slot33: JGOValueModel? = null,
    public var slot34: JGOValueModel? = null,
    public var slot35: JGOValueModel? = null,
    public var slot36: JGOValueModel? = null,
    public var slot37: JGOValueModel? = null,
    public var slot38: JGOValueModel? = null,
    public var slot39: JGOValueModel? = null,
    public var slot40: JGOValueModel? = null,
    public var slot41: JGOValueModel? = null,
    public var slot42: JGOValueModel? = null,
    public var slot43: JGOValueModel? = null,
    public var slot44: JGOValueModel? = null,
    public var action1: JGOActionModel? = null,
    public var action2: JGOActionModel? = null,
    public var slot47: JGOValueModel? = null,
    public var slot48: JGOValueModel? = null,
    public var slot49: JGOValueModel? = null,
    public var slot50: JGOValueModel? = null,
    public var slot51: JGOValueModel? = null,
    public val children: List<JGOAbstractBoxModel> = emptyList()
)
