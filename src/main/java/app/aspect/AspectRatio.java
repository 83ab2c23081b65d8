package app.aspect;

import java.util.HashMap;

public class AspectRatio implements Comparable {

    /**
     * Create an {@link AspectRatio} object from an integer width and height, reduced by their
     * greatest common divisor
     *
     * @param width  width part of the aspect ratio
     * @param height height part of the aspect ratio
     * @return the AspectRatio object for the two supplied width/height pairs
     */
    public static AspectRatio of(int width, int height) {
        // Euclid's algorithm. For example, 1920 and 1080 give a gcd of 120, which reduces to 16:9.
        int gcd = width;
        int temp, factor = height;
        // If both inputs are 0, gcd stays 0 and the divisions below throw ArithmeticException.
        while (factor != 0) {
            temp = gcd % factor;
            gcd = factor;
            factor = temp;
        }
        int w = width / gcd;
        int h = height / gcd;
        String key = w + ":" + h;
        // CACHE is a plain HashMap without locking, so calls must not run on several threads at
        // once.
        AspectRatio ratio = CACHE.get(key);
        if (ratio == null) {
            ratio = new AspectRatio(w, h);
            CACHE.put(key, ratio);
        }
        return ratio;

    }

    /**
     * Parse an aspect ratio string
     *
     * @param str aspect ratio string in format width:height
     * @return parsed AspectRatio object
     * @throws NumberFormatException if string is not in int:int format
     */
    public static AspectRatio parse(String str) {
        // Anything other than two integer parts fails, for example "16:9.5" or "16 : 9", with
        // NumberFormatException.
        String[] parts = str.split(":");
        if (parts.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        return of(
                Integer.valueOf(parts[0]),
                Integer.valueOf(parts[1]));
    }

    public static final HashMap<String, AspectRatio> CACHE = new HashMap<>(16);

    /** Integer width */
    public final int width;
    /** Integer height */
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(Object that) {
        AspectRatio ratio = (AspectRatio)that;
        // Orders by float ratio, so 16:9 (about 1.78) sorts above 4:3 (about 1.33).
        return this.equals(ratio) ? 0 : (this.ratio() - ratio.ratio()) > 0 ? 1 : -1;
    }

    public float ratio() {
        // A zero height gives Infinity, or NaN for 0:0.
        return (float)width / (float)height;
    }

    @Override
    public boolean equals(Object to) {
        return to == null ? false : this == to ? true :
               to instanceof AspectRatio ? ((AspectRatio)to).width == width &&
                                           ((AspectRatio)to).height == height : false;
    }

    @Override
    public int hashCode() {
        // Swaps the 16-bit halves of width, then XORs in height; 16:9 gives 1048576 ^ 9 = 1048585.
        return (width << (Integer.SIZE / 2) | width >>> (Integer.SIZE / 2)) ^ height;
    }

    @Override
    public String toString() {
        return width + ":" + height;
    }
}
