/*
 * One step of a stack machine, and its return value decides whether running goes on.
 */
package bravedor.tools.framework.stackmachine;

public interface StackMachineOperation
{
	final static int BREAK = 0;
	
	final static int CONTINUE = 1;
	
	int apply(StackMachine sm);
}
