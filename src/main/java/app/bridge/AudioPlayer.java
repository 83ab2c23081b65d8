/*
 * Controls playback of one track: start by path and asset id, pause, resume, stop and set volume.
 */
package app.bridge;

public interface AudioPlayer {
    void startTrack(String path, int assetId);
    void resume();
    void play();
    void pause();
    void stop();
    void setVolume(float volume);
}
