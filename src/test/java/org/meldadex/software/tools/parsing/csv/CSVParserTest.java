/*
 * Parses one awkward CSV string and checks the header, the cell values and the column names of the
 * cells.
 */
package org.meldadex.software.tools.parsing.csv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.meldadex.software.framework.table.Table;

public class CSVParserTest
{
	@Test
	public void readsCrLfQuotedFieldsAndALastLineWithoutBreak()
	{
		CSVParser parser = new CSVParser();
		// A quoted CRLF stays inside its field, while an unquoted \r is dropped. Four quotes
		// inside quotes give one quote. The last line has no line break but is still stored as a
		// row.
		parser.parse("a,\"b,c\"\r\n\"x\r\ny\",\"\"\"\"\r\n,last");
		Table<String> table = parser.getModel();
		assertEquals("b,c", table.getHeader().get(1).getName());
		assertEquals(2, table.size());
		assertEquals("x\r\ny", table.getColumn(0, 0).getValue());
		assertEquals("\"", table.getColumn(0, 1).getValue());
		// A line that starts with a comma gives an empty first field.
		assertEquals("", table.getColumn(1, 0).getValue());
		// Each cell carries the name of its column's header.
		assertEquals("b,c", table.getColumn(1, 1).getName());
		assertEquals("last", table.getColumn(1, 1).getValue());
	}
}
