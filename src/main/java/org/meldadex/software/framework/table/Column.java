/*
 * Holds one table cell: the name of the header it sits under and its value, both fixed when it is
 * built.
 */
package org.meldadex.software.framework.table;

public class Column<T>
{
	private final String name;
	
	private final T value;
	
	public Column(String name, T value)
	{
		this.name = name;
		this.value = value;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public T getValue()
	{
		return this.value;
	}
}
