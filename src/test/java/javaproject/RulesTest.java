package javaproject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RulesTest {

	/** A 5x5 board, 3 in a row to win, with 'O' on the given (row, column) pairs. */
	static GameBoard board(int... marks) {
		GameBoard board = new GameBoard();
		board.setSize(5);
		board.setWin(3);
		board.defaultBoard();
		// Marks are read as (row, column) pairs, so an odd count reads past the end of the array.
		for(int m = 0; m < marks.length; m += 2) board.getState()[marks[m]][marks[m+1]] = 'O';
		return board;
	}

	@Test
	void winIsFoundInEveryDirection() {
		assertTrue(board(1,1, 1,2, 1,3).isWin(), "row");
		assertTrue(board(1,3, 2,3, 3,3).isWin(), "column");
		assertTrue(board(2,0, 3,1, 4,2).isWin(), "diagonal below the main one");
		assertTrue(board(0,2, 1,3, 2,4).isWin(), "diagonal above the main one");
		assertTrue(board(2,0, 1,1, 0,2).isWin(), "anti-diagonal above the main one");
		assertTrue(board(4,2, 3,3, 2,4).isWin(), "anti-diagonal below the main one");
		GameBoard broken = board(2,0, 2,1, 2,3, 2,4);
		// The X splits the four O's into two runs of two, each short of the three needed.
		broken.getState()[2][2] = 'X';
		assertFalse(broken.isWin(), "run broken by the other mark");
	}

	@Test
	void computerTakesTheLastBestEmptyCell() {
		// The taken (2,4) would score most; (2,2), (3,4), (4,2) and (4,4) tie at 2, so the last
		// one is taken. Scoring a cell with the mirrored anti-diagonal would pick (2,0).
		GameBoard board = board(2,4, 3,3);
		AI ai = new AI('X');
		board.setState(ai);
		assertEquals(4, ai.myInputX());
		assertEquals(4, ai.myInputY());
		// A win longer than the board leaves only rows and columns to score.
		GameBoard small = new GameBoard();
		small.setSize(3);
		small.setWin(4);
		small.defaultBoard();
		small.setState(ai);
		assertEquals(2, ai.myInputX());
	}
}
