/*
 * Sends log calls to a static listener list shared by every Logger; an instance only adds its tag.
 * The static block registers a listener that ignores everything and sets the threshold to 3, so
 * levels 3 and up are formatted by default.
 */
package app.camera;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    public interface Listener2 {
        void log(int level, String tag, String message, Throwable throwable);
    }

    public static int minLevel;

    public static List<Listener2> listeners = new ArrayList<>();

    public static Listener2 noOpListener;

    public String tag;

    static {
        noOpListener = new Listener2() {
            @Override
            public void log(int level, String tag, String message, Throwable throwable) {
            }
        };
        minLevel = 3;
        List<Listener2> list = listeners;
        Listener2 listener = noOpListener;

        list.add(listener);
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    // Returns the joined message, or null when the level is below minLevel or no listener is registered.
    public final String log(int i, Object... values) {
        if (minLevel <= i && listeners.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            Throwable throwable = null;
            // Each argument is appended with a trailing space and the result trimmed, so ("a", 5)
            // gives "a 5". If several arguments are Throwables, only the last is passed as
            // throwable, though all appear in the text.
            for (Object obj : values) {
                if (obj instanceof Throwable) {
                    throwable = (Throwable) obj;
                }
                stringBuilder.append(String.valueOf(obj));
                stringBuilder.append(" ");
            }
            String message = stringBuilder.toString().trim();
            for (Listener2 listener : listeners) {
                listener.log(i, tag, message, throwable);
            }
            return message;
        }
        return null;
    }
}
