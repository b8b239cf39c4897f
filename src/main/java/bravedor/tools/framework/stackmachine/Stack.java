/*
 * Contract for a stack of objects whose capacity may be unbounded.
 */
package bravedor.tools.framework.stackmachine;

public interface Stack
{
	final static int INFINITE = -1;
	
	Object pop();
	
	void push(Object o);
	
	boolean canMore();
	
	boolean isEmpty();
	
	boolean isInitialized();
}
