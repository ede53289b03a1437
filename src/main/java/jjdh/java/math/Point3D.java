package jjdh.java.math;

import java.util.Comparator;

/**
 * Base point for a three-dimensional measurement system.
 *
 */
public class Point3D {
    /**
     * Placeholder comparator; currently treats all points as equal.
     */
    public static final Comparator<Point3D> Distance = new Comparator<Point3D>(){
        @Override
        public int compare(final Point3D arg0, final Point3D arg1) {
            //TODO: Vergleichen nach Distanz zum Zeropoint des Koordinatensystems
            return 0;
        }
    };
    /** x, y, and z.<br> */
    protected final float[] data;

    /**
     * Create a new 3D point.
     *
     */
    public Point3D() {
        // Every constructor allocates its own three-element array in x, y, z order.
        data = new float[]{0.0f, 0.0f, 0.0f};
    }

    /**
     * Create a new 3D point.
     *
     */
    public Point3D(final float x, final float y, final float z) {
        data = new float[]{x, y, z};
    }

    /**
     * Create a new point with the same values.
     *
     */
    public Point3D(final Point3D point) {
        data = new float[]{point.getX(), point.getY(), point.getZ()};
    }

    /**
     * @return the x, y, and z components.
     */
    public float[] getData() {
        // This returns the internal array, so writing to it changes this point.
        return data;
    }

    /**
     * @return the x component
     */
    public float getX() {
        return data[0];
    }

    /**
     * @return the y component
     */
    public float getY() {
        return data[1];
    }

    /**
     * @return the z component
     */
    public float getZ() {
        return data[2];
    }

    @Override
    public String toString() {
        return String.format("(%15.15f, %15.15f, %15.15f)", data[0], data[1], data[2]);
    }

    /**
     * Calculate the distance between two points.
     *
     */
    protected final static float getDistance(final Point3D a, final Point3D b) {
        return new Vector3D(a, b).getLength();
    }

    /**
     * Compute the similarity of two points.
     *
     */
    public boolean equals(final Point3D a, final float eps) {
        // The distance must be strictly below eps, so an eps of zero never matches. The check uses
        // Euclidean distance, not a per-component check.
        return getDistance(this, a) < eps;
    }

    /**
     * Compute the similarity of two points.
     * eps is 0.00000001.
     *
     */
    public boolean equals(final Point3D a) {
        return equals(a, 0.00000001f);
    }

    @Override
    public boolean equals(final Object object) {
        try {
            // A null argument or one of another type throws inside and gives false.
            return equals((Point3D) object);
        } catch (final Throwable t) {
            return false;
        }
    }

    /**
     * Convenience method for getting a sloppy hashcode out of a float.
     * <p>
     * The value is rounded at the 3rd decimal place; negative zero maps to 0.
     *
     */
    protected final static int toSloppyIntBits(final float a) {
        // The value is scaled by 1000 and rounded to an int before taking the bits. Example:
        // 1.2344f and 1.2341f both become 1234, so they hash alike.
        final int result = Float.floatToIntBits(Math.round(1000.0f * a));
        if (result == Float.floatToIntBits(-0.0f)) {
            return 0x00000000;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // The components are summed, so permuted points such as (1,2,3) and (3,2,1) get the same
        // hash. Overflow wraps silently.
        int hash = 0x00000000;
        for (final float a : data) {
            hash += toSloppyIntBits(a);
        }
        return hash;
    }
}
