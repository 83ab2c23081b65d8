package app.camera;

import android.location.Location;

import com.otaliastudios.cameraview.controls.PictureFormat;

/**
 * Holds the data of a taken picture.
 */
public class PictureData {

    /**
     * All fields start as null or 0 until assigned; nothing here enforces that they are set.
     */
    public Location location;    // Taken picture location
    public int rotation;         // Taken picture rotation
    public byte[] data;          // Taken picture data
    public PictureFormat format; // Taken picture format
}
