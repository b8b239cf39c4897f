/*
 * Checks the file helpers. It writes lines or a string and reads them back, copies a stream into a
 * byte buffer, gets null for a missing file, and expects an IOException when the device is full.
 */
package bravedor.tools.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOUtilTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void linesWrittenAreReadBackJoined() throws Exception
	{
		String path = new File(this.folder.getRoot(), "lines.txt").getPath();
		IOUtil.toFile(path, new String[] { "first", "second" });
		// readFile joins the lines without their line breaks, so the two lines come back as one
		// string.
		assertEquals("firstsecond", IOUtil.readFile(path));
		IOUtil.toFile(path, "one\ntwo");
		// The string write replaced the earlier content, since only "onetwo" comes back.
		assertEquals("onetwo", IOUtil.readFile(path));
	}
	
	@Test
	public void convertCopiesEveryByte()
	{
		// Zero, negative and high byte values check that every byte value is copied unchanged.
		byte[] bytes = { 0, -1, 65, 10, 127 };
		assertArrayEquals(bytes, IOUtil.convert(new ByteArrayInputStream(bytes)).toByteArray());
	}
	
	@Test
	public void readFileOfMissingFileIsNull()
	{
		// A missing file gives null rather than an exception.
		assertNull(IOUtil.readFile(new File(this.folder.getRoot(), "missing.txt").getPath()));
	}
	
	@Test
	public void toFileThrowsWhenTheDiskIsFull() throws Exception
	{
		// /dev/full exists only on some systems, and every write to it fails for lack of space.
		// Elsewhere the test is skipped.
		assumeTrue(new File("/dev/full").exists());
		// Both overloads are checked. The empty catch accepts the expected failure, and fail()
		// marks a write that succeeded.
		try
		{
			IOUtil.toFile("/dev/full", new String[] { "a" });
			fail();
		}
		catch(IOException e)
		{
		}
		try
		{
			IOUtil.toFile("/dev/full", "a");
			fail();
		}
		catch(IOException e)
		{
		}
	}
}
