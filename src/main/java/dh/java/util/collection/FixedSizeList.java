/*
 * List whose size stays fixed; it adds no methods to List.
 */
package dh.java.util.collection;

import java.util.List;

public interface FixedSizeList<E> extends List<E>
{
}
