package org.meldadex.software.framework.table;

import java.util.ArrayList;
import java.util.List;

public class Table<T>
{
	private final List<TableHeader> header = new ArrayList<>();
	
	private final List<List<Column<T>>> rows = new ArrayList<>();
	
	public void addHeader(String name)
	{
		this.header.add(new TableHeader(name));
	}
	
	/**
	 * Returns the position of the header with that name, or -1.
	 */
	public int getHeaderIndex(String name)
	{
		for(int i=0; i<this.header.size(); i++)
		{
			// With duplicate names, the first match wins.
			if(this.header.get(i).getName().equals(name))
				return i;
		}
		return -1;
	}
	
	public List<TableHeader> getHeader()
	{
		return this.header;
	}
	
	/**
	 * Stores a column named after header col; with addRow, rows up to row are added when missing.
	 */
	public void addColumn(int row, int col, T value, boolean addRow)
	{
		// Without addRow, a row past the end throws IndexOutOfBoundsException from rows.get.
		while(addRow && this.rows.size() <= row)
			this.rows.add(new ArrayList<>());
		List<Column<T>> columns = this.rows.get(row);
		// Cells are padded with null up to col; skipped cells stay null.
		while(columns.size() <= col)
			columns.add(null);
		// A header must exist at col, or header.get throws.
		columns.set(col, new Column<>(this.header.get(col).getName(), value));
	}
	
	public int size()
	{
		return this.rows.size();
	}
	
	public Column<T> getColumn(int row, int col)
	{
		return this.rows.get(row).get(col);
	}
}
