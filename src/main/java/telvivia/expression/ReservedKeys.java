package telvivia.expression;

import java.util.Set;

import z4.ImmutableConfigKt;

/**
 * 保留关键字
 */
public final class
ReservedKeys {
    public static final ReservedKeys INSTANCE = null;

    /**
     * Five fixed key names, built once when the class loads.
     */
    public static final Set<String> RESERVED_KEYS = ImmutableConfigKt.t(new String[]{
            "sceneId",
            "contentId",
            "smsKeyword",
            "back",
            "data"
    });
}
