/*
 * Describes a camera's capabilities: zoom and exposure flags and ranges, plus mutable sets of
 * supported facing, flash, HDR, white balance, picture format, size and orientation values. All
 * fields are public, so whoever builds an instance fills the sets. isSupported answers for one
 * control value, either accepting every constant of its enum or testing membership in the matching
 * set.
 */
package app.camera;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class CameraOptions {
    /**
     * isSupported reads none of the flags, ranges, size, preview/video format or orientation sets;
     * only the five enum-typed sets below affect it.
     */
    public boolean canZoom;
    public boolean canExposure;
    public float minZoom;
    public float maxZoom;
    public boolean isFrameProcessing;
    public float minExposure;
    public float maxExposure;
    public Set<WhiteBalance> whiteBalanceModes = new HashSet<>(5);
    public Set<Facing> facingModes = new HashSet<>(2);
    public Set<Flash> flashModes = new HashSet<>(4);
    public Set<Hdr> hdrModes = new HashSet<>(2);
    public Set<md.b_2> pictureSizes = new HashSet<>(15);
    public Set<md.b_2> videoSizes = new HashSet<>(5);
    public Set<md.a_2> previewFormats = new HashSet<>(4);
    public Set<md.a_2> videoFormats = new HashSet<>(3);
    public Set<PictureFormat> pictureFormats = new HashSet<>(2);
    public Set<Integer> sensorOrientations = new HashSet<>(2);

    /**
     * Checks whether the given control value is supported.
     * @return true if the control is allowed
     */
    public final boolean isSupported(vc.a_2 control) {
        // Dispatch compares the exact runtime class with equals, so a value whose class is a
        // subclass of one of these types falls through to the empty list and gets false. A null
        // control throws NullPointerException here.
        Class clazz = control.getClass();
        Collection<?> allAllowed;
        // Audio, Grid, Mode, VideoCodec, Engine and Preview are not limited per camera: every
        // constant of those enums counts as supported.
        if (clazz.equals(Audio.class)) {
            allAllowed = Arrays.asList(Audio.values());
        } else if (clazz.equals(Facing.class)) {
            // Set-backed controls are checked through a read-only view, and an empty set makes
            // every value of that control unsupported.
            allAllowed = Collections.unmodifiableSet(this.facingModes);
        } else if (clazz.equals(Flash.class)) {
            allAllowed = Collections.unmodifiableSet(this.flashModes);
        } else if (clazz.equals(Grid.class)) {
            allAllowed = Arrays.asList(Grid.values());
        } else if (clazz.equals(Hdr.class)) {
            allAllowed = Collections.unmodifiableSet(this.hdrModes);
        } else if (clazz.equals(Mode.class)) {
            allAllowed = Arrays.asList(Mode.values());
        } else if (clazz.equals(VideoCodec.class)) {
            allAllowed = Arrays.asList(VideoCodec.values());
        } else if (clazz.equals(WhiteBalance.class)) {
            allAllowed = Collections.unmodifiableSet(this.whiteBalanceModes);
        } else if (clazz.equals(Engine.class)) {
            allAllowed = Arrays.asList(Engine.values());
        } else if (clazz.equals(Preview.class)) {
            allAllowed = Arrays.asList(Preview.values());
        } else if (clazz.equals(PictureFormat.class)) {
            allAllowed = Collections.unmodifiableSet(this.pictureFormats);
        } else {
            // Any other control class has no allowed values, so the result is false.
            allAllowed = Collections.emptyList();
        }
        return allAllowed.contains(control);
    }
}
