/*
 * Fixed-length list over an array: set replaces elements in place, while add and remove stay
 * unsupported as inherited from AbstractList.
 */
package dh.java.util.collection;

import java.util.AbstractList;
import java.util.Collection;

public class Tuple<E> extends AbstractList<E> implements FixedSizeList<E>
{
    protected final E[]     data;

    protected Tuple()
    {
        super();

        data = null;
    }

    public Tuple(int size)
    {
        super();

        data = (E[]) new Object[size];
    }

    public Tuple(E... args)
    {
        this(args.length);

        setData(args);
    }

    public Tuple(Collection<E> c)
    {
        this(c.size());

        setData((E[]) c.toArray());
    }

    @Override
    public int size()
    {
        return data.length;
    }

    public void setData(E[] data)
    {
        // Copies only the overlapping prefix: a 3-element tuple given 5 values keeps the first 3;
        // given 2, its third slot keeps its old value.
        System.arraycopy(data, 0, this.data, 0, Math.min(this.data.length, data.length));
    }

    public E[] getData()
    {
        // Returns the backing array itself, so writing to it changes the tuple.
        return data;
    }

    @Override
    public E set(int index, E obj)
    {
        final E tmp = data[index];

        data[index] = obj;

        return tmp;
    }

    @Override
    public E get(int index)
    {
        return data[index];
    }
}
