/*
 * Static helpers that copy a stream into memory, read a text file into one string and write
 * strings to a file. Read failures are printed to the console instead of thrown, while the write
 * methods throw.
 */
package bravedor.tools.io;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

public final class IOUtil
{
	private static final int BUFFER_SIZE = 1024;
	
	private IOUtil() { }
	
	public static ByteArrayOutputStream convert(final InputStream input)
	{
		ByteArrayOutputStream _out = null;
		// Holds the input's monitor, so other code synchronizing on it cannot read at the same
		// time. Bytes are copied one at a time, and on an IOException the bytes read so far are
		// returned.
		synchronized(input)
		{
			_out = new ByteArrayOutputStream();
			int _byte = -1;
			try
			{
				while((_byte = input.read()) != -1)
				{
					_out.write(_byte);
				} 
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
		
		return _out;
	}
	
	public static String readFile(final String filename)
	{
		BufferedReader _reader = null;
		try 
		{
			StringBuilder _builder = new StringBuilder();
			String _line = null;
			_reader = new BufferedReader(new FileReader(filename));
			// readLine drops line terminators, so lines are joined with no separator: "a" and "b"
			// become "ab". Any failure yields null.
			while((_line = _reader.readLine()) != null)
			{
				_builder.append(_line);
			}
			return _builder.toString();
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(_reader != null)
			{
				try 
				{
					_reader.close();
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	public static boolean toFile(final String path, final String[] content) throws Exception
	{
		File file = new File(path);
		
		PrintWriter writer = null;
		int len = content.length;
		try
		{
			writer = new PrintWriter(file);
			
			
			for(int i=0; i<len; i++)
			{
				writer.println(content[i]);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(writer != null)
			{
				writer.close();
			}
		}
		// PrintWriter does not throw on write errors, so its error flag is checked after closing.
		// writer is non-null here because a failed open rethrows above.
		if(writer.checkError())
			throw new IOException("Writing " + path + " failed");
		return true;
	}
	
	public static boolean toFile(final String path, final String content) throws Exception
	{
		File file = new File(path);
		
		PrintWriter writer = null;
		try
		{
			writer = new PrintWriter(file);
			writer.append(content);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(writer != null)
				writer.close();
		}
		if(writer.checkError())
			throw new IOException("Writing " + path + " failed");
		return true;
	}
}
