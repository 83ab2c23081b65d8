package util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Ids for records the server sent without one. */
public final class IdHelper {
    private IdHelper() {
    }

    /** The same title and date always give the same id; a null part counts as empty. */
    public static String createId(String title, String date) {
        String key = (title == null ? "" : title) + "|" + (date == null ? "" : date);
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
