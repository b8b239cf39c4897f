/*
 * Builds a small lexer from four states of one class to check the string state machine. The states
 * split text into words and numbers, and two visitors show that each token reaches every visitor
 * in order. Removing a visitor stops its calls on the next run. Without an EOL state, the run
 * stops at the end of the input and leaves the last token unreported in the buffer.
 */
package org.meldadex.software.framework.statemachine;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.meldadex.software.tools.compilation.lexer.LexerVisitor;

public class StringStateMachineTest
{
	/**
	 * These values are both the state indexes and the token types passed to visitors.
	 */
	private static final int START = 0, WORD = 1, NUMBER = 2, EOL = 3;
	
	/**
	 * Adds letters to a word and digits to a number; a space or the end of the input reports the
	 * token with its type.
	 */
	private static class LexerState implements State<String>
	{
		private final int index;
		
		LexerState(int index)
		{
			this.index = index;
		}
		
		@Override
		public int getIndex()
		{
			return this.index;
		}
		
		@Override
		public void run(StateMachine<String> sm)
		{
			// The EOL state reads nothing and treats its turn as a space, which flushes the
			// pending token.
			String c = this.index == EOL ? " " : sm.getNext();
			if(c == null)
				return;
			int kind = c.equals(" ") ? START : Character.isDigit(c.charAt(0)) ? NUMBER : WORD;
			// A change of character kind ends the current token. START holds no token, so it never
			// reports.
			if(kind != this.index && this.index != START)
			{
				// The EOL state has no kind of its own, so it takes the type from the token's
				// first character: "c" gives WORD, that is 1.
				sm.callVisitor(this.index == EOL ? type(sm.getToken()) : this.index, sm.getToken());
				sm.resetToken();
			}
			if(kind != START)
				sm.appendToken(c);
			// The next state is the kind of the character just read. The EOL state sets none,
			// which ends the run.
			if(this.index != EOL)
				sm.setNextState(kind);
		}
		
		private static int type(String token)
		{
			return Character.isDigit(token.charAt(0)) ? NUMBER : WORD;
		}
	}
	
	@Test
	public void lexerReportsWordsAndNumbersToItsVisitors()
	{
		StringStateMachine sm = new StringStateMachine();
		// States are added out of index order to show that lookup goes by getIndex, not by
		// position.
		sm.add(new LexerState(EOL), new LexerState(NUMBER), new LexerState(START), new LexerState(WORD));
		sm.setEOLState(EOL);
		List<String> heard = new ArrayList<>();
		LexerVisitor<String> first = (type, token) -> heard.add(type + token);
		sm.addVisitor(first);
		sm.addVisitor((type, token) -> heard.add("second"));
		sm.setInput("ab 12 c");
		sm.run(START);
		// "ab" is reported at the space as type 1, and "12" likewise as type 2. "c" is reported by
		// the EOL state. After each, the second visitor adds "second".
		assertEquals(Arrays.asList("1ab", "second", "212", "second", "1c", "second"), heard);
		
		heard.clear();
		sm.removeVisitor(first);
		sm.setInput("x");
		// With the first visitor removed, only the second visitor records the "x" token reported
		// by the EOL state.
		sm.run(START);
		assertEquals(Arrays.asList("second"), heard);
	}
	
	@Test
	public void endOfInputEndsTheRunWithoutEolState()
	{
		StringStateMachine sm = new StringStateMachine();
		sm.add(new LexerState(START), new LexerState(WORD), new LexerState(EOL));
		List<String> heard = new ArrayList<>();
		sm.addVisitor((type, token) -> heard.add(token));
		sm.setInput("ab");
		// At the end of the input no EOL state is set, so no successor is chosen and the run
		// stops.
		sm.run(START);
		assertEquals(Arrays.asList(), heard);
		// The word was built but never reported, so it is still in the buffer.
		assertEquals("ab", sm.getToken());
	}
}
