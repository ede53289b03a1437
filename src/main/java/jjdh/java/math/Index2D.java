package jjdh.java.math;

import java.io.Serializable;

/**
 * Store 2D index.<br>
 *
 */
public final class Index2D implements Serializable, Cloneable, Comparable<Index2D> {
    /**
     * The class is immutable and final, so one instance can be shared and used as a hash or tree
     * key.
     */
    private static final long serialVersionUID = -5905704473013482235L;
    /**
     * Row index.<br>
     */
    private final int row;
    /**
     * Column index.<br>
     *
     */
    private final int column;

    /**
     * Creates a new index object.
     *
     */
    public Index2D() {
        row = 0;
        column = 0;
    }

    /**
     * Creates a new index object with the specified row and column.
     *
     */
    public Index2D(final int row, final int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Builds a new instance instead of calling super.clone(); both fields are final and primitive,
     * so nothing is shared.
     */
    @Override
    public Object clone() {
        return new Index2D(row, column);
    }

    /**
     * @return the row
     */
    public final int getRow() {
        return row;
    }

    /**
     * @return the column
     */
    public final int getColumn() {
        return column;
    }

    /**
     * Calculates the taxi distance.<br>
     *
     */
    public static final int taxiDistance(final int column1, final int row1, final int column2, final int row2) {
        // The column arguments come first. Example: column 0, row 0 to column 3, row -4 gives 3 +
        // 4 = 7.
        return Math.abs(column1 - column2) + Math.abs(row1 - row2);
    }

    /**
     * Calculates the grid index distance from one index to another using the Abs mathematical method.<br>
     * Important: This method does not calculate the geographical distance in degrees, minutes, seconds or other.<br>
     *
     */
    public static final int taxiDistance(final Index2D index1, final Index2D index2) {
        return taxiDistance(index1.getColumn(), index1.getRow(), index2.getColumn(), index2.getRow());
    }

    /**
     * Planned index, deferred from this index.
     *
     */
    public final Index2D getDeferred(final int rowOffset, final int columnOffset) {
        // Returns a new index; this one is never changed.
        return new Index2D(row + rowOffset, column + columnOffset);
    }

    @Override
    public final String toString() {
        return String.format("(%3d,%3d)", row, column);
    }

    @Override
    public final int compareTo(final Index2D index) {
        // Orders by row first and then by column. The result is zero only when equals would return
        // true.
        final int rowDifference = row - index.getRow();
        if (rowDifference != 0) {
            return rowDifference;
        }
        return column - index.getColumn();
    }

    /**
     * Calculates a hash code.<br>
     *
     */
    public static final int hashCode(final int row, final int column) {
        // The numerator (r+c)^2 + (r+c) + 2r is always even, so the division is exact. Example:
        // row 1, column 2 gives (3 + 2 + 9) / 2 = 7. Distinct non-negative pairs get distinct
        // values.
        return (3 * row + column + (row + column) * (row + column)) / 2;
    }

    @Override
    public final int hashCode() {
        return hashCode(row, column);
    }

    @Override
    public final boolean equals(final Object object) {
        try {
            // A null argument or one of another type ends in the catch and gives false.
            final Index2D other = (Index2D) object;
            return (row == other.getRow()) && (column == other.getColumn());
        } catch (final Exception e) {
            return false;
        }
    }
}
