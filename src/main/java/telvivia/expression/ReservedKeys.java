/*
 * Holds the fixed names of five reserved keys in a read-only set built by Kotlin's setOf.
 */
package telvivia.expression;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * 保留关键字
 */
public final class
ReservedKeys {
    public static final ReservedKeys INSTANCE = null;

    public static final Set<String> RESERVED_KEYS = SetsKt.setOf(new String[]{
            "sceneId",
            "contentId",
            "smsKeyword",
            "back",
            "data"
    });
}
