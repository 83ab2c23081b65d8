/*
 * Abstract form field box for text input that layers font, text and validation attribute groups
 * over FormFieldBox. Writes to the validation keys go to the validation group, and lookups search
 * the groups in a fixed order before falling back to the superclass. A focus change through
 * setEditable and text set through setHint both lead to markModified, which runs the parsed
 * validators on the current text and publishes the result in the valid attribute. The edit text
 * height is an expression attribute computed by the nested provider from the measured font and the
 * box width.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.box.AttributeValue;
import app.box.NodeAttributeFactory;
import app.box.PositionSize;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.box.JGOFormFieldBoxState;
import com.calreren.sdk.box.params.JGOFontAttributes;
import com.calreren.sdk.box.params.JGOFormTextAttributes;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.box.params.JGOTextValidationAttributes;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;
import com.calreren.sdk.parsers.JGOExpressionContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class TextFieldBox extends FormFieldBox {
	public static final TextFieldBoxCompanion Companion = new TextFieldBoxCompanion(null);
	/**
	 * Set by setHint; on focus loss setEditable revalidates only when this is true.
	 */
	public boolean textChanged;
	public final JGOFormTextAttributes textAttributes;
	public final JGOFontAttributes fontAttributes;
	public final JGOTextValidationAttributes validationAttributes;
	public final JGONodeAttribute<Boolean> focusedAttribute;
	public final JGONodeAttribute<Boolean> validAttribute;
	public final JGONodeAttribute<Float> editTextHeightAttribute;
	
	/**
	 * The three attribute groups read boxParameters.model after super has built the box; focused
	 * starts as false and valid as true, so a fresh field reports unfocused and valid until
	 * setEditable or markModified changes them.
	 */
	public TextFieldBox(JGOBox.BoxParameters<JGOTextFieldBoxModel> boxParameters) {
		super(boxParameters);
		this.textAttributes = new JGOFormTextAttributes(this, boxParameters.model);
		this.fontAttributes = new JGOFontAttributes(this, boxParameters.model);
		this.validationAttributes = new JGOTextValidationAttributes(this, boxParameters.model);
		NodeAttributeFactory nodeAttributeFactory = NodeAttributeFactory.INSTANCE;
		JGONodeAttributeKey focusedKey = JGONodeAttributeKey.FORMFIELDBOX_FOCUSED;
		Objects.requireNonNull(JGONodeAttributeValueType.Companion);
		JGONodeAttributeValueType.BooleanType booleanType = JGONodeAttributeValueType.BooleanType.INSTANCE;
		Boolean initialFocused = Boolean.FALSE;
		this.focusedAttribute = nodeAttributeFactory.constantAttribute(this, focusedKey, booleanType, initialFocused);
		this.validAttribute = nodeAttributeFactory.constantAttribute(
			this,
			JGONodeAttributeKey.FORMFIELDBOX_VALID,
			booleanType,
			Boolean.TRUE);
		// The height is resolved through TextFieldFloatProvider when the attribute is evaluated,
		// so it follows changes to the font and width rather than holding a constant.
		this.editTextHeightAttribute = NodeAttributeFactory.expressionAttribute$default(
			nodeAttributeFactory,
			this,
			JGONodeAttributeKey.FORMFIELDBOX_EDITTEXT_HEIGHT,
			JGONodeAttributeValueType.Companion.getUFloatType(),
			TextFieldBoxCompanion.TextFieldFloatProvider.instance,
			null,
			16);
	}
	
	@Override
	public void applyAttributeValue(JGONodeAttributeKey attrKey, Object obj) {
		boolean handled;
		Intrinsics.checkNotNullParameter(attrKey, "attrKey");
		
		JGOTextValidationAttributes jGOTextValidationAttributes = this.validationAttributes;
		Objects.requireNonNull(jGOTextValidationAttributes);
		Intrinsics.checkNotNullParameter(attrKey, "attrKey");
		
		
		// Each validation key stores the raw value and then calls reloadValidators on the same
		// group whose parsedValidators markModified checks; any other key, including the font and
		// text ones, goes to the superclass.
		switch (attrKey) {
			case FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS:
				jGOTextValidationAttributes.allowedChars.setRaw(obj);
				jGOTextValidationAttributes.reloadValidators();
				handled = true;
				break;
			case BOX_MAXLENGTH:
				jGOTextValidationAttributes.maxLength.setRaw(obj);
				jGOTextValidationAttributes.reloadValidators();
				handled = true;
				break;
			case FORMFIELDBOX_VALIDATORS:
				jGOTextValidationAttributes.validators.setRaw(obj);
				jGOTextValidationAttributes.reloadValidators();
				handled = true;
				break;
			
			default:
				handled = false;
				break;
		}
		
		if(handled) {
			return;
		}
		
		super.applyAttributeValue(attrKey, obj);
	}
	
	/**
	 * The parameter is the focus state and is written to the focused attribute. Only a change to
	 * unfocused after setHint has run triggers markModified with its default text, and a disposed
	 * box ignores the call.
	 */
	public final void setEditable(boolean focused) {
		if(disposed) {
			return;
		}
		this.focusedAttribute.set(focused);
		if(focused || !this.textChanged) {
			return;
		}
		FormFieldBox.markModified$default(this, null, 1, null);
	}
	
	@Override
	public boolean markModified(String text) {
		boolean valid = true;
		this.modified = true;
		if(isVisibleNow()) {
			JGOTextValidationAttributes jGOTextValidationAttributes = this.validationAttributes;
			// A null text falls back to the current value and then to the empty string, so
			// validators never receive null.
			if(text == null) {
				text = this.currentValue.getValue();
				if(text == null) {
					text = "";
				}
			}
			Objects.requireNonNull(jGOTextValidationAttributes);
			
			Iterable<JGOTextValidationAttributes.Validator> iterable = (Iterable<JGOTextValidationAttributes.Validator>) jGOTextValidationAttributes.parsedValidators;
			// An empty validator collection skips the loop and leaves valid true. Otherwise the
			// first failing validator stops the scan: if A passes and B fails, C is never called.
			if(!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
				Iterator<JGOTextValidationAttributes.Validator> iterator = iterable.iterator();
				
				while(true) {
					if(!iterator.hasNext()) {
						break;
					}
					if(!iterator.next().validate(text)) {
						valid = false;
						break;
					}
				}
			}
			
			this.validAttribute.set(valid);
		}
		return valid;
	}
	
	@Override
	public JGONodeAttribute<?> findAttribute(JGONodeAttributeKey attrKey) {
		JGONodeAttribute<?> candidate;
		Intrinsics.checkNotNullParameter(attrKey, "attrKey");
		// Lookup order decides which group owns a key: font attributes first, then the five text
		// keys, the three validation keys, this box's height, valid and focused attributes, and
		// finally the superclass.
		JGONodeAttribute<?> attribute = this.fontAttributes.getAttribute(attrKey);
		if(attribute == null) {
			JGOFormTextAttributes jGOFormTextAttributes = this.textAttributes;
			Objects.requireNonNull(jGOFormTextAttributes);
			Intrinsics.checkNotNullParameter(attrKey, "attrKey");
			switch (attrKey) {
				case FORMFIELDBOX_TEXT_CAPITALIZATION:
					candidate = jGOFormTextAttributes.capitalization;
					break;
				
				case FORMFIELDBOX_TEXT_KEYBOARD:
					candidate = jGOFormTextAttributes.keyboardType;
					break;
				
				case FORMFIELDBOX_TEXT_ISPASSWORD:
					candidate = jGOFormTextAttributes.isPassword;
					break;
				
				case FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR:
					candidate = jGOFormTextAttributes.placeholderColor;
					break;
				
				case FORMFIELDBOX_TEXT_PLACEHOLDER:
					candidate = jGOFormTextAttributes.placeholder;
					break;
				
				default:
					candidate = null;
					break;
			}
			if(candidate != null) {
				return candidate;
			}
			
			JGOTextValidationAttributes jGOTextValidationAttributes = this.validationAttributes;
			Objects.requireNonNull(jGOTextValidationAttributes);
			Intrinsics.checkNotNullParameter(attrKey, "attrKey");
			switch (attrKey) {
				case FORMFIELDBOX_VALIDATOR_ALLOWEDCHARS:
					candidate = jGOTextValidationAttributes.allowedChars;
					break;
				case FORMFIELDBOX_VALIDATORS:
					candidate = jGOTextValidationAttributes.validators;
					break;
				
				case BOX_MAXLENGTH:
					candidate = jGOTextValidationAttributes.maxLength;
					break;
				
				default:
					candidate = null;
					break;
			}
			if(candidate != null) {
				return candidate;
			}
			
			switch (attrKey) {
				case FORMFIELDBOX_EDITTEXT_HEIGHT:
					attribute = this.editTextHeightAttribute;
					break;
				
				case FORMFIELDBOX_VALID:
					attribute = this.validAttribute;
					break;
				
				case FORMFIELDBOX_FOCUSED:
					attribute = this.focusedAttribute;
					break;
				
				default:
					attribute = super.findAttribute(attrKey);
					break;
			}
		}
		return attribute;
	}
	
	@Override
	public JGOBoxInstanceState createState() {
		// Saved state holds only the current value text; focus and validity are not part of it.
		return new JGOFormFieldBoxState(currentValueText());
	}
	
	/**
	 * Writes the text as the field's value. Setting textChanged makes the next focus loss
	 * revalidate, and a field that is already modified is revalidated at once.
	 */
	public final void setHint(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
		setValue(text);
		this.textChanged = true;
		if(this.modified) {
			FormFieldBox.markModified$default(this, null, 1, null);
		}
	}
	
	public static final class TextFieldBoxCompanion {
		public TextFieldBoxCompanion(DefaultConstructorMarker defaultConstructorMarker) {
		}
		
		/**
		 * Computes the edit text height from the font attributes and the box width while the box
		 * is visible; otherwise returns the attribute's stored value.
		 */
		public static final class TextFieldFloatProvider implements AttributeValue {
			public static final TextFieldFloatProvider instance = new TextFieldFloatProvider();
			
			@Override
			public PositionSize getType() {
				AttributeValue.AttributeValueTypes.defaultType(this);
				return PositionSize.Unspecified.INSTANCE;
			}
			
			@Override
			public Object resolve(JGOBox box, JGONodeAttribute attribute, JGOExpressionContext context) {
				BoxPreconditions.requireNodeArgs(
					box,
					"box",
					attribute,
					"attr",
					context,
					"context");
				TextFieldBox textFieldBox = (TextFieldBox) box;
				if(!box.evaluateVisible(context)) {
					return (Float) attribute.getValue();
				}
				return Float.valueOf(box
					.params
					.getContext()
					.layoutMeasurement
					.measureEditText(textFieldBox.fontAttributes.evaluate(context), ((Number) box.bounds.width.evaluate(context)).floatValue())
					.height);
			}
		}
	}
}
