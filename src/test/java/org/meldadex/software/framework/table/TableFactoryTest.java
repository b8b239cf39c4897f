/*
 * Checks that annotated objects survive the trip to CSV and back, both as text and through byte
 * streams. The round trip covers a field needing quotes, a negative int, a fractional double and
 * both booleans. It also checks that a non-numeric value in an int column makes the whole read
 * return null.
 */
package org.meldadex.software.framework.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TableFactoryTest
{
	public static class Item
	{
		@ColumnName(name = "name")
		public String name;
		
		@ColumnName(name = "count")
		public int count;
		
		@ColumnName(name = "price")
		public double price;
		
		@ColumnName(name = "active")
		public boolean active;
		
		public Item()
		{
		}
		
		Item(String name, int count, double price, boolean active)
		{
			this.name = name;
			this.count = count;
			this.price = price;
			this.active = active;
		}
	}
	
	/**
	 * The first name holds a double quote, a comma and a line break, each of which needs quoting
	 * in CSV.
	 */
	private static final List<Item> ITEMS = Arrays.asList(new Item("say \"hi\",\nthen go", 3, 1.5, true),
			new Item("plain", -7, 0.25, false));
	
	private static void assertItems(List<Item> items)
	{
		assertEquals(ITEMS.size(), items.size());
		for(int i=0; i<ITEMS.size(); i++)
		{
			assertEquals(ITEMS.get(i).name, items.get(i).name);
			assertEquals(ITEMS.get(i).count, items.get(i).count);
			// A delta of 0 requires exact equality. That holds here because 1.5 and 0.25 are exact
			// binary fractions.
			assertEquals(ITEMS.get(i).price, items.get(i).price, 0);
			assertEquals(ITEMS.get(i).active, items.get(i).active);
		}
	}
	
	@Test
	public void csvTextRoundTrips() throws Exception
	{
		String csv = TableFactory.toCsv(ITEMS, Item.class);
		assertItems(TableFactory.fromCsv(csv, Item.class));
	}
	
	@Test
	public void csvStreamsRoundTrip()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TableFactory.toCsv(out, ITEMS, Item.class);
		assertItems(TableFactory.fromCsv(new ByteArrayInputStream(out.toByteArray()), Item.class));
	}
	
	@Test
	public void notANumberInAnIntColumnGivesNull()
	{
		// "many" cannot be read as an int, so the result is null rather than a partial list.
		assertNull(TableFactory.fromCsv("name,count\nx,many\n", Item.class));
	}
}
