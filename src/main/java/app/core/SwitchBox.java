/*
 * Form field for an on/off switch whose value is the string "true" or "false". The constructor
 * reads four color attributes and seeds currentValue from the default value. setChecked writes
 * later changes through setValue, createState captures the resolved value for BoxFactory's restore
 * step, and render binds the box to a ButtonView. Style is a value holder with final fields for
 * four colors.
 */
package app.core;

import app.layout.ButtonContainerView;
import app.layout.ButtonView;
import app.layout.BaseBoxProperties;
import app.layout.ViewBinder;
import app.util.HexColor;
import app.util.ValueConverters;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOFormFieldBoxState;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOSwitchBoxModel;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchBox extends FormFieldBox implements ButtonContainerView {
    /**
     * The four color attributes are held as strings; this class does not convert them to HexColor.
     */
    public JGONodeAttribute<String> onThumbColorAttr;
    public JGONodeAttribute<String> offThumbColorAttr;
    public JGONodeAttribute<String> onTrackColorAttr;
    public JGONodeAttribute<String> offTrackColorAttr;

    public SwitchBox(BoxParameters<JGOSwitchBoxModel> boxParameters) {
        super(boxParameters);
        final JGOSwitchBoxModel spec = boxParameters.spec;
        this.onThumbColorAttr = JGOBox.attributeOrDefault(this, spec.onThumbColor, JGONodeAttributeKey.SWITCHBOX_ON_THUMB_COLOR, JGONodeAttributeValueType.StringType.INSTANCE);
        this.offThumbColorAttr = JGOBox.attributeOrDefault(this, spec.offThumbColor, JGONodeAttributeKey.SWITCHBOX_OFF_THUMB_COLOR, JGONodeAttributeValueType.StringType.INSTANCE);
        this.onTrackColorAttr = JGOBox.attributeOrDefault(this, spec.onTrackColor, JGONodeAttributeKey.SWITCHBOX_ON_TRACK_COLOR, JGONodeAttributeValueType.StringType.INSTANCE);
        this.offTrackColorAttr = JGOBox.attributeOrDefault(this, spec.offTrackColor, JGONodeAttributeKey.SWITCHBOX_OFF_TRACK_COLOR, JGONodeAttributeValueType.StringType.INSTANCE);
        JGONodeAttribute<String> joNodeAttribute = this.currentValue;
        // The default value becomes a Boolean and is written back as text, so currentValue is
        // "true" or "false" after construction. A default of "true" gives "true"; a missing
        // default, or one toBooleanOrNull maps to null, gives "false".
        Boolean b = ValueConverters.toBooleanOrNull((Object) (String) defaultValue.getValue());
        // This runs after the FormFieldBox constructor, so it replaces any value carried over from
        // an earlier field with the same id. BoxFactory may then replace it again with saved
        // state.
        joNodeAttribute.set(String.valueOf(b == null ? false : (boolean) b));
    }

    /**
     * Checks the four color keys and defers every other key, including the form-field ones, to
     * FormFieldBox.
     */
    @Override
    public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey attrKey) {
        JGONodeAttribute joAttribute;
        Intrinsics.checkNotNullParameter(attrKey, "attrKey");
        switch (attrKey) {
            case SWITCHBOX_ON_THUMB_COLOR:
                joAttribute = this.onThumbColorAttr;
            break;
            case SWITCHBOX_OFF_THUMB_COLOR:
                joAttribute = offThumbColorAttr;
            break;
            case SWITCHBOX_ON_TRACK_COLOR:
                joAttribute = onTrackColorAttr;
            break;
            case SWITCHBOX_OFF_TRACK_COLOR:
                joAttribute = offTrackColorAttr;
            break;
            default:
                joAttribute = super.findAttribute(attrKey);
            break;
        }
        return joAttribute;
    }

    /**
     * Saves the resolved value (current, then rollback, then default) so that
     * FormFieldBox.restoreBoxState can put it back through setValue.
     */
    @Override
    public JGOBoxInstanceState createState() {
        return new JGOFormFieldBoxState(currentValueText());
    }

    @Override
    public void render(BaseBoxProperties baseBoxProperties) {
        // The cast throws ClassCastException for any view that is not a ButtonView.
        ButtonView buttonView = (ButtonView) baseBoxProperties;
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(buttonView, "view");
        ViewBinder.BindingHelper.bind(this, buttonView);
    }

    /**
     * Stores true as "true" and false as "false" through setValue, which notifies and saves state
     * and does nothing after destroy.
     */
    @Override
    public void setChecked(boolean z) {
        setValue(String.valueOf(z));
    }

    /**
     * Value class: equals compares all four colors, and the constructor rejects null for each one,
     * so hashCode can call every color's hashCode directly.
     */
    public static final class Style {
        public final HexColor offThumbColor;
        public final HexColor offTrackColor;
        public final HexColor onThumbColor;
        public final HexColor onTrackColor;

        public Style(HexColor hexColor, HexColor hexColor2, HexColor hexColor3, HexColor hexColor4) {
            Intrinsics.checkNotNullParameter(hexColor, "onThumbColor");
            Intrinsics.checkNotNullParameter(hexColor2, "offThumbColor");
            Intrinsics.checkNotNullParameter(hexColor3, "onTrackColor");
            Intrinsics.checkNotNullParameter(hexColor4, "offTrackColor");
            this.onThumbColor = hexColor;
            this.offThumbColor = hexColor2;
            this.onTrackColor = hexColor3;
            this.offTrackColor = hexColor4;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Style)) {
                return false;
            }
            Style style = (Style) obj;
            if (!Intrinsics.areEqual(this.onThumbColor, style.onThumbColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.offThumbColor, style.offThumbColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onTrackColor, style.onTrackColor)) {
                return false;
            }
            return Intrinsics.areEqual(this.offTrackColor, style.offTrackColor);
        }

        public int hashCode() {
            // Equals ((onThumb*31 + offThumb)*31 + onTrack)*31 + offTrack, combining the four
            // colors in field order.
            return this.offTrackColor.hashCode() + ((this.onTrackColor.hashCode() + ((this.offThumbColor.hashCode() + (this.onThumbColor.hashCode() * 31)) * 31)) * 31);
        }

        public String toString() {
            // Produces Style(onThumbColor=…, offThumbColor=…, onTrackColor=…, offTrackColor=…),
            // with each color shown through its own toString.
            StringBuilder sb = new StringBuilder();
            sb.append("Style(onThumbColor=");
            sb.append(this.onThumbColor);
            sb.append(", offThumbColor=");
            sb.append(this.offThumbColor);
            sb.append(", onTrackColor=");
            sb.append(this.onTrackColor);
            sb.append(", offTrackColor=");
            sb.append(this.offTrackColor);
            sb.append(')');
            return sb.toString();
        }
    }
}
