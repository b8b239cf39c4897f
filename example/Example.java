/*
 * Runs three small demos in turn and prints their results. A stack machine adds the numbers 1 to 5
 * by popping each into a running result. A two-state string machine splits a sentence into words
 * and hands each to a visitor. A list of Person objects is written as CSV text, saved to a
 * temporary file and read back into objects.
 */
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import org.meldadex.software.framework.statemachine.State;
import org.meldadex.software.framework.statemachine.StateMachine;
import org.meldadex.software.framework.statemachine.StringStateMachine;
import org.meldadex.software.framework.table.ColumnName;
import org.meldadex.software.framework.table.TableFactory;

import bravedor.tools.framework.stackmachine.Stack;
import bravedor.tools.framework.stackmachine.StackMachine;
import bravedor.tools.framework.stackmachine.StackMachineFactory;
import bravedor.tools.framework.stackmachine.StackMachineOperation;
import bravedor.tools.io.IOUtil;

/**
 * Uses each part of the library once; run after the build with
 * java -cp target/classes example/Example.java
 */
public class Example
{
	public static class Person
	{
		@ColumnName(name = "name")
		public String name;
		
		@ColumnName(name = "age")
		public int age;
		
		public Person()
		{
		}
		
		Person(String name, int age)
		{
			this.name = name;
			this.age = age;
		}
		
		@Override
		public String toString()
		{
			return this.name + " (" + this.age + ")";
		}
	}
	
	/**
	 * State 0 gathers a word until a space; state 1, the EOL state, reports the last word.
	 */
	static class WordState implements State<String>
	{
		private final int index;
		
		WordState(int index)
		{
			this.index = index;
		}
		
		@Override
		public int getIndex()
		{
			return this.index;
		}
		
		@Override
		public void run(StateMachine<String> sm)
		{
			// State 1 reads no input and treats its turn as a space, so the last word, which has
			// no space after it, is still reported.
			String c = this.index == 1 ? " " : sm.getNext();
			// At the end of the input getNext has already chosen the EOL state, so returning here
			// hands control to state 1.
			if(c == null)
				return;
			if(!c.equals(" "))
				sm.appendToken(c);
			else if(!sm.getToken().isEmpty())
			{
				// The empty-token check skips repeated or leading spaces, so no empty words are
				// reported.
				sm.callVisitor(0, sm.getToken());
				sm.resetToken();
			}
			// Only state 0 picks a next state. When state 1 leaves none, the run ends.
			if(this.index == 0)
				sm.setNextState(0);
		}
	}
	
	public static void main(String[] args) throws Exception
	{
		StackMachine stackMachine = StackMachineFactory.newStackMachine(1, Stack.INFINITE);
		for(int i=1; i<=5; i++)
			stackMachine.getStack(0).push(i);
		// The result starts at 0 so the first cast-and-add in the operation has an Integer to add
		// to.
		stackMachine.setResult(0);
		stackMachine.setStackMachineOperation(sm ->
		{
			// Items come off the stack last pushed first: 0+5+4+3+2+1 gives 15.
			sm.setResult((Integer) sm.getResult() + (Integer) sm.getStack(0).pop());
			return StackMachineOperation.CONTINUE;
		});
		stackMachine.run();
		System.out.println("1+2+3+4+5 = " + stackMachine.getResult());
		
		StringStateMachine words = new StringStateMachine();
		words.add(new WordState(0), new WordState(1));
		words.setEOLState(1);
		words.addVisitor((type, token) -> System.out.println("word: " + token));
		words.setInput("proofs and algorithms");
		// Prints "word: proofs", "word: and" and "word: algorithms". The last one is reported by
		// the EOL state.
		words.run(0);
		
		// The comma inside the first name means that field must be quoted in the CSV text to read
		// back as one value.
		List<Person> people = Arrays.asList(new Person("Ada, Countess", 36), new Person("Alan", 41));
		String csv = TableFactory.toCsv(people, Person.class);
		System.out.print(csv);
		File file = File.createTempFile("people", ".csv");
		// The temporary file is deleted when the JVM exits.
		file.deleteOnExit();
		IOUtil.toFile(file.getPath(), csv);
		System.out.println("read back: " + TableFactory.fromCsv(new FileInputStream(file), Person.class));
	}
}
