/*
 * Supplies the AudioPlayer that callers use for playback.
 */
package app.bridge;

public interface PlayerProvider {
    AudioPlayer getPlayer();
}
