/*
 * Drives a list of State objects over a string. run finds the start state by its index, then runs
 * one state at a time. Each state reads characters through getNext, builds the shared token
 * buffer, reports tokens to visitors through callVisitor, and picks its successor with
 * setNextState. A step that picks no successor ends the run. Once the input is used up, getNext
 * switches to the EOL state if one was set, so that state can report the last token. The token
 * buffer survives across runs and across setInput calls.
 */
package org.meldadex.software.framework.statemachine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.meldadex.software.tools.compilation.lexer.LexerVisitor;

/**
 * Runs the states over a String, read one character at a time.
 */
public class StringStateMachine implements StateMachine<String>
{
	/**
	 * States are found by their own getIndex value, not by list position. If two states share an
	 * index, the first one added wins.
	 */
	private final List<State<String>> states = new ArrayList<>();
	
	private final List<LexerVisitor<String>> visitors = new ArrayList<>();
	
	private final StringBuilder token = new StringBuilder();
	
	/**
	 * Chosen at the end of the input; null until setEOLState is called.
	 */
	private Integer eolState;
	
	private State<String> nextState;
	
	private String input;
	
	private int position;
	
	@Override
	public void setEOLState(int eolState)
	{
		this.eolState = eolState;
	}

	@Override
	public void setInput(String input)
	{
		this.input = input;
		// Only the read position is reset. A token left over from an earlier run stays in the
		// buffer.
		this.position = 0;
	}

	@Override
	public void add(State<String>... states)
	{
		this.states.addAll(Arrays.asList(states));
	}

	@Override
	public void run(int stateID)
	{
		// An unknown stateID gives null, and the loop below does not run at all.
		State<String> state = getState(stateID);
		while(state != null)
		{
			// The successor is cleared before each step. A state that never calls setNextState
			// therefore stops the run.
			this.nextState = null;
			state.run(this);
			state = this.nextState;
		}
	}

	@Override
	public String getNext()
	{
		// Each call returns the next character as a one-character string and moves past it.
		if(this.position < this.input.length())
			return String.valueOf(this.input.charAt(this.position++));
		// Past the end, this call schedules the EOL state and returns null. With no EOL state set,
		// it returns null and leaves the successor unchanged.
		if(this.eolState != null)
			setNextState(this.eolState);
		return null;
	}

	@Override
	public void setNextState(State<String> stateMachineStatus)
	{
		this.nextState = stateMachineStatus;
	}

	@Override
	public void setNextState(int stateID)
	{
		setNextState(getState(stateID));
	}

	@Override
	public State<String> getState(int stateID)
	{
		// A linear scan in the order the states were added.
		for(State<String> state : this.states)
		{
			if(state.getIndex() == stateID)
				return state;
		}
		return null;
	}

	@Override
	public int size()
	{
		return this.states.size();
	}

	@Override
	public void callVisitor(int type, String token)
	{
		// Visitors are called in the order they were added, each one receiving the same type and
		// token.
		for(LexerVisitor<String> visitor : this.visitors)
			visitor.visit(type, token);
	}

	@Override
	public void addVisitor(LexerVisitor<String> sv)
	{
		this.visitors.add(sv);
	}

	@Override
	public void removeVisitor(LexerVisitor<String> sv)
	{
		// List.remove matches by equals, so the caller must pass the same visitor instance it
		// added.
		this.visitors.remove(sv);
	}

	@Override
	public void appendToken(String t)
	{
		this.token.append(t);
	}

	@Override
	public String getToken()
	{
		return this.token.toString();
	}

	@Override
	public void resetToken()
	{
		// Empties the buffer in place so the next token starts fresh.
		this.token.setLength(0);
	}
}
