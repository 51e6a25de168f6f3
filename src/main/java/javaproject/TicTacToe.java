/*
 * Runs one game. It waits for the start form, builds the board, and makes each player an AI if its
 * name was left empty. It shares the board with both players, then alternates turns, odd ones for
 * the 'O' player and even ones for 'X', checking for a win after every move.
 */
package javaproject;

import java.awt.Color;

public class TicTacToe {

	public static void main(String[] args) throws InterruptedException {
		
		StartPanel Panel = new StartPanel("Welcome to tiktaktoe");
		String s1,s2;
		int size, win;
		Player p1,p2;
		
		while(Panel.getOpen()) Thread.sleep(100);
		
		s1 = Panel.getS1();
		s2 = Panel.getS2();
		size = Panel.getBoardSize();
		win = Panel.getBoardWin();
		Panel.setVisible(false);
		
		
		
		GameBoard Board = new GameBoard();
		Board.setSize(size);
		Board.setWin(win);
		Board.defaultBoard();
		

		if(s1.equals("")) p1 = new AI('O');
		else p1 = new Human(s1, Color.blue, 'O');
		if(s2.equals("")) p2 = new AI('X');
		else p2 = new Human(s2, Color.red, 'X');
		Board.setState(p1);
		Board.setState(p2);

		
		
		GamePanel GPanel = new GamePanel(Board); 
		
		if(Board.size > 10 || Board.size < 3) {
			GPanel.error();
		}
		
		// At most size*size moves are made, one per cell; if none of them wins, a draw is shown.
		while(Board.getTurn() <= size*size){
			if(Board.getTurn()%2 == 1) {
				GPanel.doInput(p1);
				if(Board.isWin()) {
					GPanel.win(p1);
					return;
				}
			}
			else {
				GPanel.doInput(p2);
				if(Board.isWin()) {
					GPanel.win(p2);
					return;
				}
			}
			Board.addTurn();
		}
 		GPanel.draw();
 		
	}

}
