/*
 * Gathers the text-entry settings of a text field box as node attributes built from a
 * JGOTextFieldBoxModel: placeholder and its color, keyboard, password flag, capitalization and
 * content type. The constructor makes one NodeAttributeFactory call per setting. Each call pairs
 * the model's value with its own attribute key, a value type and a default. The nested enums name
 * the keyboard, capitalization and content-type choices, but the attributes built here hold plain
 * strings.
 */
package com.calreren.sdk.box.params;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;

import app.box.NodeAttributeFactory;

public final class JGOFormTextAttributes {
    public final JGONodeAttribute<String> capitalization;
    public final JGONodeAttribute<String> contentType;
    public final JGONodeAttribute<String> keyboardType;
    public final JGONodeAttribute<String> placeholder;
    public final JGONodeAttribute<String> placeholderColor;
    public final JGONodeAttribute<Boolean> isPassword;

    public enum KeyboardType {
        DEFAULT,
        PHONE,
        NUMBER,
        DECIMAL,
        EMAIL;

        public static final KeyboardTypeCompanion Companion = new KeyboardTypeCompanion(null);

        private KeyboardType() {
        }

        public static final class KeyboardTypeCompanion {
            public KeyboardTypeCompanion(DefaultConstructorMarker marker) {
            }
        }
    }

    public enum Capitalization {
        CAPITALIZATION_NONE,
        CAPITALIZATION_FIRST,
        CAPITALIZATION_ALL;

        public static final CapitalizationCompanion Companion = new CapitalizationCompanion(null);

        private Capitalization() {
        }

        public static final class CapitalizationCompanion {
            public CapitalizationCompanion(DefaultConstructorMarker marker) {
            }
        }
    }

    public enum ContentType {
        NONE,
        USERNAME,
        CURRENT_PASSWORD,
        PHONE,
        POSTAL_CODE,
        NAME,
        GIVEN_NAME,
        FAMILY_NAME,
        EMAIL,
        FULL_STREET_ADDRESS,
        STREET_ADDRESS_LINE_1,
        STREET_ADDRESS_LINE_2,
        ADDRESS_LOCALITY,
        ADDRESS_REGION,
        COUNTRY;

        public static final ContentTypeCompanion Companion = new ContentTypeCompanion(null);

        private ContentType() {
        }

        public static final class ContentTypeCompanion {
            public ContentTypeCompanion(DefaultConstructorMarker marker) {
            }
        }
    }

    public JGOFormTextAttributes(JGOBox box, JGOTextFieldBoxModel spec) {
        // spec must be non-null or this throws. box is not checked here and is passed unchanged to
        // every createAttribute call.
        Intrinsics.checkNotNullParameter(spec, "spec");
        NodeAttributeFactory factory = NodeAttributeFactory.INSTANCE;
        this.placeholder = factory.createAttribute(box, spec.placeholder, JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER, JGONodeAttributeValueType.StringType.INSTANCE, null);
        // Only placeholderColor and isPassword get non-null defaults here, the string 0xa9a9a9 and
        // FALSE; the other four pass null as their default.
        this.placeholderColor = factory.createAttribute(box, spec.placeholderColor, JGONodeAttributeKey.FORMFIELDBOX_TEXT_PLACEHOLDER_COLOR, JGONodeAttributeValueType.StringType.INSTANCE, "0xa9a9a9");
        // keyboardType, capitalization and contentType are read with StringType rather than as the
        // KeyboardType, Capitalization or ContentType enums above, so nothing here checks that the
        // value names one of their constants.
        this.keyboardType = factory.createAttribute(box, spec.keyboard, JGONodeAttributeKey.FORMFIELDBOX_TEXT_KEYBOARD, JGONodeAttributeValueType.StringType.INSTANCE, null);
        // isPassword is the only attribute read with BooleanType; the other five use StringType.
        this.isPassword = factory.createAttribute(box, spec.isPassword, JGONodeAttributeKey.FORMFIELDBOX_TEXT_ISPASSWORD, JGONodeAttributeValueType.BooleanType.INSTANCE, Boolean.FALSE);
        this.capitalization = factory.createAttribute(box, spec.capitalization, JGONodeAttributeKey.FORMFIELDBOX_TEXT_CAPITALIZATION, JGONodeAttributeValueType.StringType.INSTANCE, null);
        // Each field uses its own FORMFIELDBOX attribute key, so the six attributes never share a
        // key.
        this.contentType = factory.createAttribute(box, spec.contentType, JGONodeAttributeKey.FORMFIELDBOX_TEXT_CONTENT_TYPE, JGONodeAttributeValueType.StringType.INSTANCE, null);
    }
}
