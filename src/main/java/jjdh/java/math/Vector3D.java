package jjdh.java.math;

/**
 * Base vector and point types for a three-dimensional measurement system.
 *
 */
public class Vector3D extends Point3D {
    /**
     * Create a new 3D vector.
     *
     */
    public Vector3D() {
    }

    /**
     * Create a new 3D vector.
     *
     */
    public Vector3D(final Point3D a, final Point3D b) {
        // The vector points from a to b. Example: a (1,1,1) and b (4,5,1) give (3,4,0), with
        // length 5.
        super(b.getX() - a.getX(), b.getY() - a.getY(), b.getZ() - a.getZ());
    }

    /**
     * Create a new 3D vector.
     *
     */
    public Vector3D(final float... data) {
        // At least three values are required, or an ArrayIndexOutOfBoundsException is thrown.
        // Extra values are ignored. The values are copied into a new array.
        super(data[0], data[1], data[2]);
    }

    /**
     * Create a new 3D vector.
     *
     */
    public Vector3D(final Point3D p) {
        super(p.getX(), p.getY(), p.getZ());
    }

    /**
     * Returns new 3D vector with same components.
     */
    @Override
    public Vector3D clone() {
        return new Vector3D(this);
    }


    /**
     * Return the length of the vector.
     *
     */
    public float getLength() {
        // The sum of squares is taken in float, and the root in double.
        return (float) Math.sqrt(data[0] * data[0] + data[1] * data[1] + data[2] * data[2]);
    }

    /**
     * Return the sum of this vector and another as a new vector.
     *
     */
    public Vector3D getSum(final Vector3D a) {
        return new Vector3D(
                data[0] + a.getX(),
                data[1] + a.getY(),
                data[2] + a.getZ()
        );
    }

    /**
     * Add a vector to this vector.
     *
     */
    public Vector3D add(final Vector3D a) {
        // add, multiply, multScale, crossProduct and normalize change this vector and return it
        // for chaining. The get methods return new vectors.
        data[0] += a.getX();
        data[1] += a.getY();
        data[2] += a.getZ();
        return this;
    }

    /**
     * Compute the cross product of two vectors.
     *
     */
    public Vector3D crossProduct(final Vector3D a) {
        // The product is computed into a temporary first, so no component is overwritten while it
        // is still needed.
        final Vector3D p = getCrossProduct(a);
        data[0] = p.getX();
        data[1] = p.getY();
        data[2] = p.getZ();
        return this;
    }

    /**
     * Compute the cross product of two vectors.
     *
     */
    public Vector3D getCrossProduct(final Vector3D a) {
        // This is the right-handed cross product: (1,0,0) x (0,1,0) = (0,0,1).
        final float nx = getY() * a.getZ() - getZ() * a.getY();
        final float ny = getZ() * a.getX() - getX() * a.getZ();
        final float nz = getX() * a.getY() - getY() * a.getX();
        return new Vector3D(nx, ny, nz);
    }

    /**
     * Compute the scalar product of two vectors.
     *
     */
    public float getScalarProduct(final Vector3D a) {
        return data[0] * a.data[0] + data[1] * a.data[1] + data[2] * a.data[2];
    }

    /**
     * Multiply the vector with a scalar value.
     *
     */
    public Vector3D getProduct(final float a) {
        return new Vector3D(data[0] * a, data[1] * a, data[2] * a);
    }

    /**
     * Multiply the vector with a scalar value.
     *
     */
    public Vector3D multiply(final float a) {
        data[0] *= a;
        data[1] *= a;
        data[2] *= a;
        return this;
    }

    /**
     * Multiply this vector component-wise with another vector.
     *
     */
    public Vector3D multScale(final Vector3D a) {
        data[0] *= a.getX();
        data[1] *= a.getY();
        data[2] *= a.getZ();
        return this;
    }

    /**
     * @return the normalized form of this vector
     */
    public Vector3D getNormal() {
        // A zero-length vector yields NaN components, not an exception.
        final float length = getLength();
        return new Vector3D(data[0] / length, data[1] / length, data[2] / length);
    }

    /**
     * Normalized to one.
     *
     */
    public Vector3D normalize() {
        final float length = getLength();
        data[0] /= length;
        data[1] /= length;
        data[2] /= length;
        return this;
    }

    /**
     * Compute the normal of a triangle.
     *
     */
    public static Vector3D getNormal(final Point3D p1, final Point3D p2, final Point3D p3) {
        // The normal's direction follows the order p1 to p2, then p1 to p3, so swapping p2 and p3
        // flips it. Collinear points yield NaN components.
        return new Vector3D(p1, p2).getCrossProduct(new Vector3D(p1, p3)).normalize();
    }
}
