/*
 * Holds the name of one table column, fixed when it is built.
 */
package org.meldadex.software.framework.table;

public class TableHeader
{
	private final String name;
	
	public TableHeader(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
}
