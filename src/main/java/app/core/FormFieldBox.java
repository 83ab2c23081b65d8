/*
 * Gives form-input boxes a string value with fallbacks, membership in a named form, and
 * saved-state handling. The constructor reads six attributes from the model. When both form id and
 * field id are non-empty, it finds or creates the form's FormRegistry in the scene's shared
 * ResourceRegistry and records the box under its field id; destroy undoes that. Reads go through
 * resolveValue, which falls back from current to rollback to default value. setValue,
 * restoreBoxState and the value provider all go through the currentValue attribute.
 */
package app.core;

import app.box.ExpressionValue;
import app.util.Lock2;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOFormFieldBoxState;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOFormFieldBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FormFieldBox extends JGOBox {
    /**
     * Value set at run time; unlike the other attributes it is built with no model value.
     */
    public final JGONodeAttribute<String> currentValue;
    public final JGONodeAttribute<String> defaultValue;
    public final JGONodeAttribute<Boolean> enabled;
    public final JGONodeAttribute<String> formFieldId;
    public final JGONodeAttribute<String> formId;
    /**
     * Set only by markModified; nothing in this class clears it.
     */
    public boolean modified;
    public final JGONodeAttribute<String> rollbackValue;

    public FormFieldBox(BoxParameters<? extends JGOFormFieldBoxModel> boxParameters) {
        super(boxParameters);
        final JGOFormFieldBoxModel spec = boxParameters.spec;
        this.formId = JGOBox.attributeOrDefault(this, spec.formId, JGONodeAttributeKey.FORMFIELDBOX_FORMID, JGONodeAttributeValueType.StringType.INSTANCE);
        this.formFieldId = JGOBox.attributeOrDefault(this, spec.formFieldId, JGONodeAttributeKey.FORMFIELDBOX_FORMFIELDID, JGONodeAttributeValueType.StringType.INSTANCE);
        this.defaultValue = JGOBox.attributeOrDefault(this, spec.defaultValue, JGONodeAttributeKey.FORMFIELDBOX_DEFAULTVALUE, JGONodeAttributeValueType.StringType.INSTANCE);
        this.rollbackValue = JGOBox.attributeOrDefault(this, spec.rollbackValue, JGONodeAttributeKey.FORMFIELDBOX_ROLLBACKVALUE, JGONodeAttributeValueType.StringType.INSTANCE);
        this.currentValue = JGOBox.attributeOrDefault(this, null, JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE, JGONodeAttributeValueType.StringType.INSTANCE);
        // Only enabled carries a default, TRUE, so a model without an enabled value leaves the
        // field enabled.
        this.enabled = JGOBox.attributeOrDefault(this, spec.enabled, JGONodeAttributeKey.FORMFIELDBOX_ENABLED, JGONodeAttributeValueType.BooleanType.INSTANCE.withDefault(Boolean.TRUE));
        String str = (String) formId.getValue();
        String str2 = (String) formFieldId.getValue();
        // Register this field with its form when both ids are set
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            FormRegistry node;
            // The registry is shared by every box in the scene context. Its node map is read and
            // written under its lock, while the field map put below happens after the lock is
            // released.
            ResourceRegistry registry = params.scene.sceneContext.forms;
            Objects.requireNonNull(registry);
            Intrinsics.checkNotNullParameter(str, "formId");
            Lock2 lock = registry.lock;
            lock.lock();
            try {
                if (!(str.length() > 0)) {
                    throw new IllegalArgumentException("formId must be valid".toString());
                }
                // Get-or-create: the first field of a form creates its FormRegistry, and later
                // fields with the same form id join that one.
                FormRegistry join = registry.getNode(str);
                if (join == null) {
                    join = new FormRegistry(str);
                    registry.nodes.put(str, join);
                }
                node = join;
            } finally {
                lock.unlock();
            }
            // Submit boxes join the form node but are not stored in fieldsById, so destroy finds
            // no entry equal to them and removes nothing.
            if (!(this instanceof SubmitBox)) {
                CharSequence charSequence2 = (CharSequence) formFieldId.getValue();
                if (charSequence2 != null && charSequence2.length() != 0) {
                    // A second box with the same field id replaces the first in the map. put
                    // returns the replaced box so its value can be carried over: if the old box
                    // holds "42" and the new one has no value, the new one starts at "42".
                    FormFieldBox previous = node.fieldsById.put((String) formFieldId.getValue(), this);
                    String previousValue = previous == null ? null : (String) previous.currentValue.getValue();
                    if (previousValue != null) {
                        // Carry over the value of the field this one replaces
                        CharSequence charSequence = (CharSequence) currentValue.getValue();
                        if (charSequence == null || charSequence.length() == 0) {
                            // Unlike setValue, this assign is followed by no notifyNode or
                            // saveState call.
                            currentValue.assign(previousValue, false, false);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Passes null to markModified, ignoring the string, int and object arguments, and returns
     * markModified's result.
     */
    public static boolean markModified$default(FormFieldBox formFieldBox, String str, int i, Object obj) {
        return formFieldBox.markModified(null);
    }

    /**
     * Only a JGOFormFieldBoxState is applied; any other state, or null, is ignored. The stored
     * value goes through setValue, so nothing happens once the box is destroyed, and otherwise it
     * notifies and saves state as setValue does.
     */
    public void restoreBoxState(JGOBoxInstanceState state) {
        JGOFormFieldBoxState state2;
        if (state instanceof JGOFormFieldBoxState) {
            state2 = (JGOFormFieldBoxState) state;
        } else {
            state2 = null;
        }
        if (state2 != null) {
            setValue(state2.value);
        }
    }

    public final boolean isEnabled2() {
        return ((Boolean) enabled.getValue()).booleanValue();
    }

    public final String currentValueText() {
        JGOExpressionContext joevaluatorcontext = JGOExpressionContext.EMPTY;
        return resolveValue(joevaluatorcontext);
    }

    /**
     * Only null falls through, so an empty current value "" is returned as is. With current null,
     * rollback null and default "no", the result is "no"; if all three are null, the result is
     * null.
     */
    public final String resolveValue(JGOExpressionContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = (String) currentValue.evaluateInContext(context);
        if (str == null) {
            str = (String) rollbackValue.evaluateInContext(context);
            if (str == null) {
                str = (String) defaultValue.evaluateInContext(context);
            }
        }
        return str;
    }

    public final void setValue(String str) {
        // Calls after destroy change nothing and save no state.
        if (this.destroyed) {
            return;
        }
        this.currentValue.assign(str, true, true);
        this.currentValue.notifyNode(true);
        saveState();
    }

    public boolean markModified(String str) {
        this.modified = true;
        return true;
    }

    public void destroy() {
        // Returns at once if the box is already destroyed.
        if (this.destroyed) {
            return;
        }
        String str = (String) formId.getValue();
        String str2 = (String) formFieldId.getValue();
        // Unregister this field and drop its form once it has no fields left
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            // The node lookup, field removal and size check below run outside the registry lock;
            // only the removal of the form node takes it.
            FormRegistry regNode = params.scene.sceneContext.forms.getNode(str);
            if (regNode != null) {
                String fieldId = (String) formFieldId.getValue();
                // The identity check lets only the box currently stored under this field id remove
                // it. A box that a newer one with the same id replaced leaves the newer entry in
                // place.
                if (fieldId != null && fieldId.length() != 0 && regNode.fieldsById.get(fieldId) == this) {
                    regNode.fieldsById.remove(fieldId);
                    // A form node whose id is blank is not removed here.
                    if (regNode.fieldsById.size() == 0) {
                        ResourceRegistry registry = params.scene.sceneContext.forms;
                        String registeredFormId = regNode.formId;
                        if (!StringsKt.isBlank(registeredFormId)) {
                            Lock2 lock = registry.lock;
                            lock.lock();
                            try {
                                registry.nodes.remove(registeredFormId);
                            } finally {
                                lock.unlock();
                            }
                        }
                    }
                }
            }
        }
        // Base teardown runs after unregistering, whether or not the box belonged to a form.
        super.destroy();
    }

    /**
     * Maps the six form-field keys to their attributes and sends other keys to JGOBox. SubmitBox
     * and SwitchBox check their own keys first and then defer here.
     */
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey key) {
        JGONodeAttribute joAttribute;
        Intrinsics.checkNotNullParameter(key, "attrKey");
        switch (key) {
            case FORMFIELDBOX_CURRENTVALUE:
                joAttribute = currentValue;
            break;
            case FORMFIELDBOX_FORMID:
                joAttribute = formId;
            break;
            case FORMFIELDBOX_DEFAULTVALUE:
                joAttribute = defaultValue;
            break;
            case FORMFIELDBOX_ROLLBACKVALUE:
                joAttribute = rollbackValue;
            break;
            case FORMFIELDBOX_FORMFIELDID:
                joAttribute = formFieldId;
            break;
            case FORMFIELDBOX_ENABLED:
                joAttribute = enabled;
            break;
            default:
                joAttribute = super.findAttribute(key);
            break;
        }
        return joAttribute;
    }

    public ExpressionValue findAttributeValueProvider(JGONodeAttributeKey key) {
        Intrinsics.checkNotNullParameter(key, "attrKey");
        ExpressionValue provider;
        switch (key) {
            case FORMFIELDBOX_CURRENTVALUE:
                // Reads of the current-value key go through resolveValue, so expressions see the
                // rollback or default value when no current value is set.
                provider = new ExpressionValue() {
                public Object evaluate(JGOExpressionContext joexpressioncontext) {
                    Intrinsics.checkNotNullParameter(joexpressioncontext, "context");
                    String resolveValue = (String) FormFieldBox.this.resolveValue(joexpressioncontext);
                    return resolveValue;
                }
            };
            break;
            case FORMFIELDBOX_ROLLBACKVALUE:
                // The rollback provider falls back to the default value but never to the current
                // value.
                provider = new ExpressionValue() {
                public Object evaluate(JGOExpressionContext context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    String str = (String) rollbackValue.evaluateInContext(context);
                    if (str == null) {
                        return defaultValue.evaluateInContext(context);
                    }
                    return str;
                }
            };
            break;
            default:
                provider = super.findAttributeValueProvider(key);
            break;
        }
        return provider;
    }
}
