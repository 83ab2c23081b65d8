/*
 * Value key that pairs a resource id with its name; two keys are equal only when both the id and
 * the name match.
 */
package app.imaging2;


import kotlin.jvm.internal.Intrinsics;


public final class ResourceKey {
    public final int resourceId;

    public final String resourceName;

    /**
     * resourceName must be non-null because hashCode calls it, even though equals would accept a
     * null name.
     */
    public ResourceKey(int resourceId, String resourceName) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceKey)) {
            return false;
        }
        ResourceKey otherKey = (ResourceKey) other;
        if (resourceId != otherKey.resourceId) {
            return false;
        }
        if (!Intrinsics.areEqual(resourceName, otherKey.resourceName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is id*31 plus the name's hash; for example, id 2 and name "a" give 62+97=159.
        int i = resourceId * 31;
        return resourceName.hashCode() + i;
    }

    @Override
    public String toString() {
        return new StringBuilder("Resource(id=").append(resourceId).append(", name=").append(resourceName).append(')').toString();
    }
}
