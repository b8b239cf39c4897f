/*
 * A runnable machine holding numbered stacks, one operation and a result slot.
 */
package bravedor.tools.framework.stackmachine;

public interface StackMachine extends Runnable
{
	Stack getStack(int id);
	
	void setStackMachineOperation(StackMachineOperation smo);
	
	void setResult(Object o);
	
	Object getResult();
}
