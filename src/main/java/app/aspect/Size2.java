/*
 * Immutable width and height pair, ordered by area and equal only when both dimensions match.
 */
package app.aspect;

/**
 * Width and height pair, like the Android Size class.
 */
public class Size2 implements Comparable {

    /** Integer width */
    public final int width;
    /** Integer height */
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns a new pair with width and height swapped and leaves this one unchanged.
     */
    public Size2 rotate() {
        return new Size2(height, width);
    }

    @Override
    public int compareTo(Object other) {
        Size2 o = (Size2)other;
        // The sign of the area difference gives the order: 640x480 against 800x600 gives 307200 -
        // 480000 = -172800. Equal areas such as 2x3 and 3x2 compare as 0 even though equals is
        // false.
        return width * height - o.width * o.height;
    }

    @Override
    public boolean equals(Object to) {
        return to == null ? false : this == to ? true :
               to instanceof Size2 ? ((Size2)to).width == width &&
                                     ((Size2)to).height == height : false;
    }

    @Override
    public int hashCode() {
        // Rotates width by 16 bits, then XORs in height.
        return (width << (Integer.SIZE / 2) | width >>> (Integer.SIZE / 2)) ^ height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
