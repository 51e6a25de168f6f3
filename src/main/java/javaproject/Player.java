/*
 * Holds a player's name, colour and board char, plus the shared board and win length given by
 * GameBoard.setState. The default myInputX and myInputY return the last cell stored by setXY, and
 * AI overrides them.
 */
package javaproject;

import java.awt.Color;

public abstract class Player {
	private String name;
	private Color color;
	private char ch;
	private int x,y, win;	
	char[][] state;
	
	void setState(char[][] state, int win) {
		this.state = state;
		this.win = win;
	}
	
	void setXY(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	String getName() {
		return this.name;
	}
	
	Color getColor() {
		return this.color;
	}
	
	char getCh() {
		return this.ch;
	}
	
	int getWin() {
		return this.win;
	}
	
	Player(char ch){
		name ="AI";
		color = Color.black;
		this.ch = ch;
	}
	
	Player(String name, Color color, char ch){
		this.name = name;
		this.color = color;
		this.ch = ch;
	}
	int myInputX() {
		return x;
	}

	int myInputY() {
		return y;
	}
}
