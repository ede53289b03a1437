/*
 * Runs two sample partitions and prints them. Integers are grouped by an EquivalenceRelation,
 * which goes to the relation-based factory. Names are grouped case-insensitively by a Comparator,
 * which goes to the comparator-based factory. The classes of names are then re-sorted three ways
 * and printed after each sort.
 */
package dh.java.math.algebra.structure.relation;

import dh.java.util.collection.Comparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PartitionDemo
{

	public static void main(String... args)
	{
		List<Integer> list = new ArrayList<Integer>();
		for( int i = 0; i < 30; i ++ )
			list.add(i);
		Collections.shuffle(list);
		GrowingPartition<Integer> part = Relations.getPartition(list,new EquivalenceRelation<Integer>()
		{
			public boolean related(Integer i1, Integer i2)
			{
				return (i2 - i1) % 7 == 0;
			}
		},true);
		// The integers 0 to 34 fall into seven classes of five, one for each remainder mod 7; for
		// example 3, 10, 17, 24 and 31.
		part.addAll(30,31,32,33,34);
		System.out.format("List  : %s%n%s%n%n",list,part);

		ArrayList<String> str = new ArrayList<String>();
		Collections.addAll(str,"Bert","Wert","aBBa","ErNiE","Abba","Ernie","Grobi","Bert","abba");
		Collections.shuffle(str);
		Comparator<String> c = new Comparator<String>()
		{
			public int compare(String o1, String o2)
			{
				return o1.compareToIgnoreCase(o2);
			}

		};
		GrowingPartition<String> part2 = Relations.getPartition(str,c,true);
		// Under the case-insensitive comparator, "AbbA" and "GrObI" join existing classes and
		// "xena" starts a new one. "Bert" is already mapped, so addAll drops it.
		part2.addAll("xena","AbbA","Bert","GrObI");
		System.out.format("List  : %s%n%s%n%n",str,part2);
		ArrayList<EquivalenceClass<String>> classes = new ArrayList<EquivalenceClass<String>>(part2.getEquivalenceClasses());
		Collections.sort(classes,Comparators.sizeOrder());
		System.out.format("Order by Size : %s%n",classes);
		Collections.sort(classes,Collections.reverseOrder(Comparators.sizeOrder()));
		System.out.format("Reverse Order : %s%n",classes);
		Collections.sort(classes,Comparators.wrap(c));
		System.out.format("Restore Order : %s%n",classes);
	}
}
