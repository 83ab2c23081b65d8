/*
 * A float value read through getBrightness and written through setBrightness.
 */
package app.bridge;

public interface AudioVolume {
    float getBrightness();
    void setBrightness(float volume);
}
