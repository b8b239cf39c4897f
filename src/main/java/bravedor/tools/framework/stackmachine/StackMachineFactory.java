/*
 * Creates a machine with the given number of stacks, all of one size.
 */
package bravedor.tools.framework.stackmachine;

public class StackMachineFactory
{
	public static StackMachine newStackMachine(int amountOfStacks, int stackSize)
	{
		return new StackMachineImpl(amountOfStacks, stackSize);
	}
}
