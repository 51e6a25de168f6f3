/*
 * Holds the grid of cells, the run length needed to win and the turn counter, and detects a
 * winning line. defaultBoard must follow setSize, because it allocates a size × size char array
 * whose zero entries mark empty cells. setState then hands that same array and the win length to a
 * Player, so moves written into the array are seen by both players.
 */
package javaproject;

public class GameBoard {
	public int size;
	private int win;
	private char[][] state;
	/**
	 * Starts at 1; in the main loop odd turns belong to the first player.
	 */
	private int turn = 1;
	
	void setSize(int size){
		this.size = size;
	}
	
	void setWin(int win) {
		this.win = win;
	}
	
	int getTurn() {
		return this.turn;
	}
	
	char[][] getState() {
		return this.state;
	}
	
	void defaultBoard() {
		state = new char[size][size];
	}
	
	void setState (Player p) {
		p.setState(this.state,this.win);
	}
	
	/**
	 * Each scan walks one line, counting how many equal non-zero chars end at the current cell and
	 * resetting to 1 on a change or an empty cell. It returns true as soon as any run reaches win,
	 * without saying whose run it is.
	 */
	boolean isWin() {
		char ch;
		int cnt ;
		
		
		for(int i = 0; i < this.size; i++) {
			ch = this.state[i][0];
			cnt = 1;
			for(int j = 1; j < this.size; j++){
				if (ch == this.state[i][j] && ch != 0) cnt++;
				else cnt = 1;
				ch = this.state[i][j];
				if (cnt >= this.win) return true;
			}
		}
		
		for(int i = 0; i < this.size; i++) {
			ch = this.state[0][i];
			cnt = 1;
			for(int j = 1; j < this.size; j++){
				if (ch == this.state[j][i] && ch != 0) cnt++;
				else cnt = 1;
				ch = this.state[j][i];
				if (cnt >= this.win) return true;
			}
		}
		
		// Down-right diagonals start down the left column here and along the top row in the next
		// loop; only starts that leave at least win cells are tried.
		for(int i = 0; i <= this.size-this.win; i++) {
			ch = this.state[i][0];
			cnt = 1;
			for(int j = 1; j+i < this.size; j++){
				if (ch == this.state[j+i][j] && ch != 0) cnt++;
				else cnt = 1;
				ch = this.state[j+i][j];
				if (cnt >= this.win) return true;
			}
		}
		
		for(int i = 0; i <= this.size-this.win; i++) {
			ch = this.state[0][i];
			cnt = 1;
			for(int j = 1; j+i < this.size; j++){
				if (ch == this.state[j][j+i] && ch != 0) cnt++;
				else cnt = 1;
				ch = this.state[j][j+i];
				if (cnt >= this.win) return true;
			}
		}
		
		// Anti-diagonals start up the left column from the bottom and rightward along the bottom row,
		// walking up and to the right.
		for(int i = 0; i <= this.size-this.win; i++) {
			ch = this.state[(this.size-1)-i][0];
			cnt = 1;
			for(int j = 1; j+i < this.size; j++){
				if (ch == this.state[(this.size-1)-i-j][j] && ch != 0) cnt++;
				else cnt = 1;
				ch = this.state[(this.size-1)-i-j][j];
				if (cnt >= this.win) return true;
			}
		}
		
		for(int i = 0; i <= this.size-this.win; i++) {
			ch = this.state[this.size-1][i];
			cnt = 1;
			for(int j = 1; j+i < this.size; j++){
				if (ch == this.state[(this.size-1)-j][i+j] && ch != 0) cnt++;
				else cnt = 1;
				ch = this.state[(this.size-1)-j][i+j];
				if (cnt >= this.win) return true;
			}
		}
		
		return false;
	}
	
	void addTurn() {
		this.turn++;
	}
	
	
}
