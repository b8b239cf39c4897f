/*
 * Converts between lists of objects and CSV text by reflection over fields marked with ColumnName.
 * Writing builds a table whose headers come from the marked fields and whose rows hold each
 * object's field values as strings, then lets CSVParser render it. Reading lets CSVParser fill a
 * table and maps each column back onto the field with the matching name.
 */
package org.meldadex.software.framework.table;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.meldadex.software.tools.parsing.csv.CSVParser;

public final class TableFactory
{
	private TableFactory()
	{
		
	}
	
	public static <T> void toCsv(OutputStream out, List<T> list, Class<T> clazz)
	{
		// Errors are printed, not thrown, so a caller cannot tell a failed write from a successful
		// one.
		try
		{
			String result = TableFactory.toCsv(list, clazz);
			out.write(result.getBytes("UTF-8"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static <T> String toCsv(List<T> list, Class<T> clazz) throws Exception
	{
		Table<String> table = new Table<>();
		Field[] fields = clazz.getDeclaredFields();
		//Get the Fields with ColumNames
		List<Field> columnFields = new ArrayList<>();
		// Header order follows getDeclaredFields, whose order the platform does not define.
		for(Field nextField : fields)
		{
			if(nextField.isAnnotationPresent(ColumnName.class))
			{
				ColumnName columnName = nextField.getAnnotation(ColumnName.class);
				String name = columnName.name();
				table.addHeader(name);
				columnFields.add(nextField);
			}
		}
		
		for(int i=0; i<list.size(); i++)
		{
			for(Field nextField : columnFields)
			{
				ColumnName columnName = nextField.getAnnotation(ColumnName.class);
				String name = columnName.name();
				int colIndex = table.getHeaderIndex(name);
				if(colIndex>=0)
				{
					nextField.setAccessible(true);
					Object value = nextField.get(list.get(i));
					String strVal = value.toString();
					table.addColumn(i, colIndex, strVal, true);
					nextField.setAccessible(false);
				}
			}
		}
		
		CSVParser parser = new CSVParser();
		parser.setModel(table);
		return parser.toString();
	}
	
	
	public static <T> List<T> fromCsv(InputStream in, Class<T> clazz)
	{
		CSVParser parser = new CSVParser();
		parser.parse(in);
		Table<String> table = parser.getModel();
		// The stream is closed after parsing, and any failure in closing or conversion returns
		// null.
		try
		{
			in.close();
			return interprete(table, clazz);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static <T> List<T> fromCsv(String csv, Class<T> clazz)
	{
		CSVParser parser = new CSVParser();
		parser.parse(csv);
		Table<String> table = parser.getModel();
		try
		{
			return interprete(table, clazz);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	private static <T> List<T> interprete(Table<String> table, Class<T> clazz) throws Exception
	{
		String header;
		String value;
		List<T> list = new ArrayList<>();
		List<TableHeader> headers = table.getHeader();
		Field[] fields = clazz.getDeclaredFields();
		
		// Each row needs an accessible no-argument constructor for newInstance. Each cell is
		// written to the first marked field whose name equals the cell's column name, and cells
		// without such a field are skipped.
		for(int i=0; i<table.size(); i++) 
		{
			T obj = clazz.newInstance();
			for(int j=0; j<headers.size(); j++)
			{
				Column<String> col = table.getColumn(i, j);
				value = col.getValue();
				header = col.getName();
				for(Field field : fields)
				{
					if(field.isAnnotationPresent(ColumnName.class))
					{
						ColumnName columnName = field.getAnnotation(ColumnName.class);
						String name = columnName.name();
						if(name.equals(header))
						{
							Class<?> typeField = field.getType();
							field.setAccessible(true);
							// Primitive fields are parsed from text: "42" in an int field gives
							// 42, and "abc" throws NumberFormatException. Other types get the raw
							// string, which fits only fields that can hold a String.
							if(typeField == int.class)
								field.setInt(obj, Integer.parseInt(value));
							else if(typeField == long.class)
								field.setLong(obj, Long.parseLong(value));
							else if(typeField == double.class)
								field.setDouble(obj, Double.parseDouble(value));
							else if(typeField == float.class)
								field.setFloat(obj, Float.parseFloat(value));
							else if(typeField == boolean.class)
								field.setBoolean(obj, Boolean.parseBoolean(value));
							else
								field.set(obj, value);
								
							field.setAccessible(false);
							break;
						}
					}
				}
				
			}
			list.add(obj);
		}
		return list;
	}
}
