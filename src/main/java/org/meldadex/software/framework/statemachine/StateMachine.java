package org.meldadex.software.framework.statemachine;

import org.meldadex.software.tools.compilation.lexer.LexerVisitor;

/**
 * State machine that runs a list of states over an input,
 * collects tokens and notifies registered visitors.
 *
 * @param <T> type of the input and the tokens
 */
public interface StateMachine<T>
{
	/**
	 * Set the EOL State.
	 * @param eolState
	 */
	void setEOLState(int eolState);
	
	/**
	 * Set the input
	 * @param input
	 */
	void setInput(T input);
	
	/**
	 * Add a list of states to the StateMachine status list
	 * @param states
	 */
	void add(State<T> ... states);
	
	/**
	 * Run the StateMachine with a given State ID 
	 * @param stateID
	 */
	void run(int stateID);
	
	/**
	 * Get the next input token
	 */
	T getNext();
	
	/**
	 * Defines the next State
	 * @param stateMachineStatus
	 */
	void setNextState(State<T> stateMachineStatus);
	
	/**
	 * Defines the next State
	 * @param stateID
	 */
	void setNextState(int stateID);
	
	/**
	 * Gets a state machine status by its ID
	 * @param stateID
	 */
	State<T> getState(int stateID);
	
	/**
	 * Gives the size of the state list
	 */
	int size();
	
	/**
	 * Call a visitor by a specific visitor type
	 * @param type
	 * @param token
	 */
	void callVisitor(int type, T token);
	
	/**
	 * Adding a visitor
	 * @param sv
	 */
	void addVisitor(LexerVisitor<T> sv);
	
	/**
	 * Removing a visitor
	 * @param sv
	 */
	void removeVisitor(LexerVisitor<T> sv);
	
	/**
	 * Append a new token
	 * @param t
	 */
	void appendToken(T t);
	
	/**
	 * Get the last append token
	 */
	T getToken();
	
	/**
	 * Reset the token
	 */
	void resetToken();
}
