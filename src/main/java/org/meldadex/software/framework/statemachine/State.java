/*
 * A state that acts on the machine running it and has an index.
 */
package org.meldadex.software.framework.statemachine;

public interface State<T>
{
	void run(StateMachine<T> stateMachine);
	
	int getIndex();
}
