/*
 * Value object that pairs a field name with properties keyed by class; equals and hashCode both
 * use the name and the map, so instances can serve as map keys.
 */
package proto.descriptor;

import java.util.Map;

public final class FieldDescriptor {
    public static FieldDescriptor of(String name) {
        // Equals any descriptor with the same name and an empty map of any Map class, because Map
        // equality compares entries.
        return new FieldDescriptor(name, java.util.Collections.emptyMap());
    }

    public final Map<Class<?>, Object> properties;
    public final String name;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor other = (FieldDescriptor) obj;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        return 31 * result + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
