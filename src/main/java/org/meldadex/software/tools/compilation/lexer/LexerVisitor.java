package org.meldadex.software.tools.compilation.lexer;

/**
 * Hears the tokens that a state machine reports.
 *
 * @param <T> type of the tokens
 */
public interface LexerVisitor<T>
{
	/**
	 * Visit a token of a given type
	 * @param type
	 * @param token
	 */
	void visit(int type, T token);
}
