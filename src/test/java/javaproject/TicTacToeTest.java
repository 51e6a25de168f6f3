/*
 * Runs the game end to end: main starts on a daemon thread, its frames are found by title among
 * Frame.getFrames, and they are driven with button clicks and synthetic mouse events sent on the
 * event dispatch thread. Because main builds and updates windows on its own schedule, every check
 * polls through until instead of reading state once. A cell is found by its content-pane index,
 * row*size+column, and the turn label is the one other button, matched by its text. Each test
 * closes all frames afterwards so the next one starts from a fresh start form.
 */
package javaproject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives TicTacToe.main on its own thread through its real windows. The end windows' buttons call
 * System.exit, so they are never pressed.
 */
class TicTacToeTest {

	@AfterEach
	void closeWindows() {
		// Disposing every frame keeps a later test's window lookup from matching a board or end
		// window left by an earlier test.
		for(Frame f : Frame.getFrames()) f.dispose();
	}

	/** Polls until found gives something other than null or false. */
	static <T> T until(Supplier<T> found) throws InterruptedException {
		// 200 tries, 50 ms apart, give roughly a ten-second limit.
		for(int tries = 0; tries < 200; tries++) {
			T t = found.get();
			// Treating Boolean.FALSE as not found lets a boolean condition be polled as well as a
			// lookup that returns null.
			if(t != null && !Boolean.FALSE.equals(t)) return t;
			Thread.sleep(50);
		}
		// fail throws, so this return only satisfies the generic return type.
		return fail("timed out");
	}

	static JFrame window(String title) throws InterruptedException {
		return until(() -> {
			// The isShowing check skips frames already hidden or disposed, such as the start form
			// after OK.
			for(Frame f : Frame.getFrames()) if(f.isShowing() && title.equals(f.getTitle())) return (JFrame) f;
			return null;
		});
	}

	static JButton button(JFrame window, Predicate<String> text) {
		// Only direct children of the content pane are searched.
		for(Component c : window.getContentPane().getComponents())
			if(c instanceof JButton && text.test(((JButton) c).getText())) return (JButton) c;
		return null;
	}

	/** Starts main and fills the start form's fields in their order. */
	static JFrame start(String... fields) throws Exception {
		Thread main = new Thread(() -> {
			// A Runnable cannot throw checked exceptions, so anything main throws is rethrown
			// unchecked.
			try { TicTacToe.main(new String[0]); } catch(Exception e) { throw new RuntimeException(e); }
		});
		// As a daemon, a main thread that is still waiting does not keep the JVM alive after the
		// tests.
		main.setDaemon(true);
		main.start();
		JFrame form = window("Welcome to tiktaktoe");
		fill(form, fields);
		return form;
	}

	static void fill(JFrame form, String... fields) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Values go to text fields in component order, so at least as many values as fields
			// must be given or the index overruns.
			int n = 0;
			for(Component c : form.getContentPane().getComponents())
				if(c instanceof JTextField) ((JTextField) c).setText(fields[n++]);
		});
	}

	static void pressOK(JFrame form) throws Exception {
		// invokeAndWait wraps an exception from the click's listener in InvocationTargetException,
		// which the bad-number test checks.
		SwingUtilities.invokeAndWait(() -> button(form, "OK"::equals).doClick());
	}

	/** Starts a game and returns its board window. */
	static JFrame game(String... fields) throws Exception {
		pressOK(start(fields));
		return window("TicTacToe");
	}

	static JButton cell(JFrame board, int size, int i, int j) {
		// On a 3x3 board, row 2 column 1 is component 7.
		return (JButton) board.getContentPane().getComponent(i*size + j);
	}

	static JButton turnLabel(JFrame board) {
		return button(board, text -> text.endsWith("'s turn"));
	}

	static void mouse(JButton cell, int id) throws Exception {
		// A single left click at (5,5) inside the cell, delivered straight to the cell's
		// listeners.
		SwingUtilities.invokeAndWait(() -> cell.dispatchEvent(
				new MouseEvent(cell, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	/** Clicks the (row, column) pairs in turn, each once main has put up the next turn label. */
	static void play(JFrame board, int size, int... moves) throws Exception {
		JButton shown = null;
		for(int m = 0; m < moves.length; m += 2) {
			JButton before = shown;
			// A label that is a different object from the last one means main has moved on a turn;
			// the first move waits for any label, since before starts as null.
			shown = until(() -> { JButton label = turnLabel(board); return label != before ? label : null; });
			mouse(cell(board, size, moves[m], moves[m+1]), MouseEvent.MOUSE_CLICKED);
		}
	}

	static void waitForTurn(JFrame board, String text) throws InterruptedException {
		until(() -> turnLabel(board) != null && turnLabel(board).getText().equals(text));
	}

	@Test
	void startFormOpensTheBoardAndSurvivesABadNumber() throws Exception {
		JFrame form = start("Ann", "Bob", "four", "3");
		// Letters in the size field make OK fail with NumberFormatException, and the form stays up
		// to be filled again.
		InvocationTargetException e = assertThrows(InvocationTargetException.class, () -> pressOK(form));
		assertInstanceOf(NumberFormatException.class, e.getCause());
		assertTrue(form.isShowing());

		fill(form, "Ann", "Bob", "4", "3");
		pressOK(form);
		JFrame board = window("TicTacToe");
		waitForTurn(board, "Ann's turn");
		assertFalse(form.isShowing());
		// 16 cells plus the turn label.
		assertEquals(4*4 + 1, board.getContentPane().getComponentCount());
	}

	@Test
	void twoPeopleTakeTurns() throws Exception {
		JFrame board = game("Ann", "Bob", "3", "3");
		waitForTurn(board, "Ann's turn");
		mouse(cell(board, 3, 1, 1), MouseEvent.MOUSE_ENTERED);
		assertEquals(Color.blue, cell(board, 3, 1, 1).getBackground());

		mouse(cell(board, 3, 0, 0), MouseEvent.MOUSE_CLICKED);
		waitForTurn(board, "Bob's turn");
		assertFalse(cell(board, 3, 0, 0).isEnabled());
		assertEquals(Color.red, turnLabel(board).getForeground());

		// A click on the taken cell is ignored, so Bob's turn goes on.
		mouse(cell(board, 3, 0, 0), MouseEvent.MOUSE_CLICKED);
		// The ignored click gives nothing to wait for, so a pause lets main react before Bob's
		// real move.
		Thread.sleep(300);
		mouse(cell(board, 3, 1, 1), MouseEvent.MOUSE_CLICKED);
		waitForTurn(board, "Ann's turn");
		assertEquals(Color.blue, cell(board, 3, 0, 0).getBackground());
		assertEquals(Color.red, cell(board, 3, 1, 1).getBackground());
		assertFalse(cell(board, 3, 1, 1).isEnabled());
	}

	@Test
	void runOnAnAntiDiagonalWins() throws Exception {
		JFrame board = game("Ann", "Bob", "4", "3");
		// Ann takes (1,3), (2,2) and (3,1), with Bob's (0,0) and (0,1) between, making three on
		// one anti-diagonal.
		play(board, 4, 1,3, 0,0, 2,2, 0,1, 3,1);
		JFrame won = window("Ann Wins!");
		assertNotNull(button(won, "OK"::equals));
		// The window shows before its constructor adds the picture.
		until(() -> {
			for(Component c : won.getContentPane().getComponents())
				if(c instanceof JLabel && ((JLabel) c).getIcon().getIconWidth() == 840) return true;
			return false;
		});
	}

	@Test
	void fullBoardWithoutARunIsADraw() throws Exception {
		JFrame board = game("Ann", "Bob", "3", "3");
		// Ann ends with (0,0), (0,2), (1,2), (2,0), (2,1) and Bob with (0,1), (1,0), (1,1), (2,2);
		// every line holds both marks.
		play(board, 3, 0,0, 0,1, 0,2, 1,0, 1,2, 1,1, 2,0, 2,2, 2,1);
		assertNotNull(window("It's a Draw!"));
	}

	@Test
	void emptyNameIsTheComputer() throws Exception {
		JFrame board = game("", "Bob", "3", "3");
		// On the empty board every cell ties, so the computer takes the last one.
		waitForTurn(board, "Bob's turn");
		assertEquals(Color.black, cell(board, 3, 2, 2).getBackground());
		assertFalse(cell(board, 3, 2, 2).isEnabled());

		// Its answer to (0,0): (0,2) and (2,0) score 2, the most, and (2,0) comes last.
		mouse(cell(board, 3, 0, 0), MouseEvent.MOUSE_CLICKED);
		// The computer answers on its own schedule, so this waits until (2,0) is taken.
		until(() -> !cell(board, 3, 2, 0).isEnabled());
		assertEquals(Color.black, cell(board, 3, 2, 0).getBackground());
	}

	@Test
	void sizeOutsideThreeToTenIsAnError() throws Exception {
		// Size 11 opens a window titled ERROR.
		game("Ann", "Bob", "11", "3");
		assertNotNull(window("ERROR"));
	}
}
