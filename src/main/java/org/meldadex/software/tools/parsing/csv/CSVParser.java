package org.meldadex.software.tools.parsing.csv;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.meldadex.software.framework.table.Table;

import bravedor.tools.io.IOUtil;

/**
 * Comma-separated text: the first line holds the headers, each further line one row. A field with
 * a comma, a double quote or a line break stands in double quotes, its quotes doubled.
 */
public class CSVParser
{
	private Table<String> model;
	
	public void setModel(Table<String> model)
	{
		this.model = model;
	}
	
	public Table<String> getModel()
	{
		return this.model;
	}
	
	/**
	 * Reads the stream as UTF-8; the stream is not closed.
	 */
	public void parse(InputStream in)
	{
		// The whole stream is read into memory before parsing.
		parse(new String(IOUtil.convert(in).toByteArray(), StandardCharsets.UTF_8));
	}
	
	public void parse(String csv)
	{
		// Each parse starts a new Table and drops any model set before.
		this.model = new Table<>();
		List<String> fields = new ArrayList<>();
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		// Row -1 is the header line.
		int row = -1;
		for(int i=0; i<csv.length(); i++)
		{
			char c = csv.charAt(i);
			// Inside quotes, "" is one literal quote. It is checked before the toggle so the field
			// does not close and reopen; """" reads as ".
			if(quoted && c == '"' && i+1 < csv.length() && csv.charAt(i+1) == '"')
				field.append(csv.charAt(++i));
			else if(c == '"')
				quoted = !quoted;
			else if(quoted)
				field.append(c);
			else if(c == ',')
				endField(fields, field);
			else if(c == '\n')
				row = endRow(fields, field, row);
			else if(c != '\r')
				field.append(c);
		}
		// A last line without a line break is still stored. Input that ends in \n adds no empty
		// row.
		if(field.length() > 0 || !fields.isEmpty())
			endRow(fields, field, row);
	}
	
	private static void endField(List<String> fields, StringBuilder field)
	{
		fields.add(field.toString());
		field.setLength(0);
	}
	
	private int endRow(List<String> fields, StringBuilder field, int row)
	{
		endField(fields, field);
		for(int col=0; col<fields.size(); col++)
		{
			// A data row with more fields than headers throws in Table.addColumn.
			if(row < 0)
				this.model.addHeader(fields.get(col));
			else
				this.model.addColumn(row, col, fields.get(col), true);
		}
		fields.clear();
		return row+1;
	}
	
	/**
	 * Writes the model as CSV text, each line ending with \n.
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Every row must hold a cell for each header column.
		int columns = this.model.getHeader().size();
		for(int col=0; col<columns; col++)
			appendField(builder, this.model.getHeader().get(col).getName(), col+1 == columns);
		for(int row=0; row<this.model.size(); row++)
		{
			for(int col=0; col<columns; col++)
				appendField(builder, this.model.getColumn(row, col).getValue(), col+1 == columns);
		}
		return builder.toString();
	}
	
	private static void appendField(StringBuilder builder, String value, boolean last)
	{
		// Any value with a comma, quote, CR or LF is quoted and its quotes doubled: say "hi"
		// becomes "say ""hi""".
		if(!value.matches("[^,\"\r\n]*"))
			value = "\"" + value.replace("\"", "\"\"") + "\"";
		builder.append(value).append(last ? '\n' : ',');
	}
}
