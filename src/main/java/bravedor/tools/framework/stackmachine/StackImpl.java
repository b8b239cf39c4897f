/*
 * Stack backed either by a fixed array or, when created with INFINITE, by a growing list, and
 * exactly one of the two is non-null. The index sp points at the top element and starts at -1.
 * Push increments it before storing and pop reads before decrementing it. Popped slots stay in
 * storage and are overwritten by the next push.
 */
package bravedor.tools.framework.stackmachine;

import java.util.ArrayList;

class StackImpl implements Stack
{
	private ArrayList<Object> arrayList;
	
	private Object[] array;
	
	private int sp;
	
	private boolean initialized;
	
	public StackImpl(int size)
	{
		this.sp = -1;
		this.initialized = false;
		// Size -1 selects the unbounded list. Any other value is the array length, and any other
		// negative value makes the array creation throw.
		switch(size)
		{
		case INFINITE:
			this.arrayList = new ArrayList<>();
			break;
		default:
			this.array = new Object[size];
			break;
		}
	}
	
	private final Object getObject(int i)
	{
		if(array != null)
			return array[i];
		else if(arrayList != null)
			return arrayList.get(i);
		else
			throw new IllegalStateException("Object with index "+i+" now available");
	}
	
	private final void setObject(int i, Object o)
	{
		if(array != null)
			array[i] = o;
		else if(arrayList != null)
		{
			// Because sp only moves by one, i is either a slot left behind by a pop, which is
			// overwritten, or exactly size(), so add appends.
			if(i < arrayList.size())
				arrayList.set(i, o);
			else
				arrayList.add(i, o);
		}
		else
			throw new IllegalStateException("Object with index "+i+" now available");
	}
	
	private String toStringArray()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		// Prints every array slot, including nulls and values already popped above sp.
		for(int i=0; i<this.array.length; i++)
		{
			builder.append(this.array[i]);
			if(i+1 < this.array.length)
				builder.append(",");
		}
		builder.append("]");
		
		return builder.toString();
	}
	
	private String toStringArrayList()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		for(int i=0; i<this.arrayList.size(); i++)
		{
			builder.append(this.arrayList.get(i));
			if(i+1 < this.arrayList.size())
				builder.append(",");
		}
		builder.append("]");
		
		return builder.toString();
	}

	@Override
	public Object pop()
	{
		if(sp < 0) // stack is empty
			return null;
		Object o = getObject(sp);
		sp--;
		return o;
	}

	@Override
	public void push(Object o)
	{
		sp++;
		setObject(sp, o);
	}

	@Override
	public boolean canMore()
	{
		// A list always has room. An array has room while sp is below the last index: with length
		// 3, sp 1 gives true and sp 2 gives false.
		return arrayList != null ? true : array != null ? (sp < (array.length-1)) : false;
	}

	@Override
	public boolean isEmpty()
	{
		if(sp < 0)
			return true;
		return false;
	}

	@Override
	public boolean isInitialized()
	{
		return this.initialized;
	}
	
	@Override
	public String toString()
	{
		if(this.array!=null)
			return toStringArray();
		else if(this.arrayList != null)
			return toStringArrayList();
		return super.toString();
	}
}
