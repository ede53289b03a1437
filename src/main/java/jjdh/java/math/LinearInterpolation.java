package jjdh.java.math;

/**
 * Provides methods for linear interpolation.
 *
 */
public class LinearInterpolation {
    //--------------------------------------------------------------------------
    // Single float values.
    //--------------------------------------------------------------------------
    /**
     * Linear interpolation of a single floating point value.
     *
     */
    public static float getDelta(final double from, final double to, final double steps) {
        // This is the increment per step, so adding it steps times to from reaches to. Example:
        // from 0 to 10 in 4 steps gives 2.5. Zero steps gives an infinite or NaN result, not an
        // exception.
        return (float) ((to - from) / steps);
    }

    //--------------------------------------------------------------------------
    // 3D points.
    //--------------------------------------------------------------------------
    /**
     * Linear interpolation of a 3D point.
     *
     */
    public static Point3D getDelta(final Point3D from, final Point3D to, final double steps) {
        // Each axis is interpolated on its own. The returned point holds the per-step delta, not a
        // position.
        return new Point3D(
                getDelta(from.getX(), to.getX(), steps),
                getDelta(from.getY(), to.getY(), steps),
                getDelta(from.getZ(), to.getZ(), steps)
        );
    }

    //--------------------------------------------------------------------------
    // 3D vectors.
    //--------------------------------------------------------------------------
    /**
     * Linear interpolation of a 3D vector.
     *
     */
    public static Vector3D getDelta(final Vector3D from, final Vector3D to, final double steps) {
        return new Vector3D(
                getDelta(from.getX(), to.getX(), steps),
                getDelta(from.getY(), to.getY(), steps),
                getDelta(from.getZ(), to.getZ(), steps)
        );
    }
}
