/*
 * Membership record for one form: the form id plus a map from field id to the FormFieldBox now
 * registered under it. FormFieldBox fills the map on construction and empties it on destroy.
 */
package app.core;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FormRegistry {
    public static final FormRegistryCompanion Companion = new FormRegistryCompanion(null);
    public final String formId;
    public final HashMap<String, FormFieldBox> fieldsById;

    public FormRegistry(String formId) {
        this.formId = formId;
        this.fieldsById = new HashMap();
    }

    public static final class FormRegistryCompanion {
        public FormRegistryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            // no-op
        }
    }
}
