/*
 * Applies one operation repeatedly against a fixed set of stacks, all created with the same size
 * at construction. The operation reads and writes the stacks and the result through the machine
 * passed to it.
 */
package bravedor.tools.framework.stackmachine;

class StackMachineImpl implements StackMachine
{
	private final Stack[] stacks;
	
	private final int stackSize;
	
	private StackMachineOperation smo;
	
	private int returnVal;
	
	private Object result;
	
	public StackMachineImpl(int stackSlots, int stackSize)
	{
		this.stacks = new Stack[stackSlots];
		this.stackSize = stackSize;
		
		init();
	}
	
	private void init()
	{
		initStacks();
	}
	
	private void initStacks()
	{
		for(int i=0; i<this.stacks.length; i++)
		{
			this.stacks[i] = new StackImpl(this.stackSize);
		}
	}
	
	@Override
	public Stack getStack(int id)
	{
		return this.stacks[id];
	}

	@Override
	public void setStackMachineOperation(StackMachineOperation smo)
	{
		this.smo = smo;
	}

	@Override
	public void setResult(Object o)
	{
		this.result = o;
	}

	@Override
	public Object getResult()
	{
		return this.result;
	}

	@Override
	public void run()
	{
		// The operation must be set before run. It is applied at least once, and the loop ends
		// once every stack is empty or it returns anything but CONTINUE.
		do
		{
			this.returnVal = this.smo.apply(this);
		}
		while(!this.isStackEmpty() && this.returnVal == StackMachineOperation.CONTINUE);
	}
	
	private boolean isStackEmpty()
	{
		for(int i=0; i<stacks.length; i++)
		{
			if(!stacks[i].isEmpty())
				return false;
		}
		return true;
	}

}
