/*
 * Checks the stack machine built by its factory. It covers summing through the operation callback,
 * when a fixed-size stack reports it is full, last-in-first-out popping with null on an empty
 * stack, and a BREAK result ending a run early.
 */
package bravedor.tools.framework.stackmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StackMachineTest
{
	@Test
	public void runAddsUpTheStack()
	{
		// Two stacks are made but only stack 0 is used.
		StackMachine sm = StackMachineFactory.newStackMachine(2, Stack.INFINITE);
		for(int i=1; i<=4; i++)
			sm.getStack(0).push(i);
		sm.setResult(0);
		sm.setStackMachineOperation(m ->
		{
			// Pops 4, 3, 2, 1 in turn: 0+4+3+2+1 gives 10.
			m.setResult((Integer) m.getResult() + (Integer) m.getStack(0).pop());
			return StackMachineOperation.CONTINUE;
		});
		sm.run();
		assertEquals(10, sm.getResult());
	}
	
	@Test
	public void fixedStackIsFullAfterItsSize()
	{
		// The second factory argument sets each stack's capacity. With 2, canMore turns false
		// after the second push.
		Stack stack = StackMachineFactory.newStackMachine(1, 2).getStack(0);
		stack.push("a");
		assertTrue(stack.canMore());
		stack.push("b");
		assertFalse(stack.canMore());
	}
	
	@Test
	public void popIsLastInFirstOutAndNullWhenEmpty()
	{
		Stack stack = StackMachineFactory.newStackMachine(1, Stack.INFINITE).getStack(0);
		stack.push(1);
		stack.push(2);
		assertEquals(2, stack.pop());
		stack.push(3);
		// toString lists items bottom to top, separated by commas with no spaces.
		assertEquals("[1,3]", stack.toString());
		assertEquals(3, stack.pop());
		assertEquals(1, stack.pop());
		// Popping an empty stack returns null rather than throwing.
		assertNull(stack.pop());
		assertTrue(stack.isEmpty());
	}
	
	@Test
	public void breakStopsTheRunWhileStacksHoldItems()
	{
		StackMachine sm = StackMachineFactory.newStackMachine(1, 3);
		sm.getStack(0).push("a");
		sm.getStack(0).push("b");
		sm.setStackMachineOperation(m ->
		{
			m.getStack(0).pop();
			// The first step removes "b" and returns BREAK. The "a" still on the stack shows the
			// run stopped there.
			return StackMachineOperation.BREAK;
		});
		sm.run();
		assertFalse(sm.getStack(0).isEmpty());
	}
}
