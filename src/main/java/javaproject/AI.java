/*
 * Picks a move for a computer player by scoring every cell of the shared board and taking the best
 * empty one. A cell's score adds |O count − X count| for its row, its column and each of its two
 * diagonals that is at least win cells long. Boardpoint_imax and Boardpoint_jmax run the same
 * scoring and differ only in returning the row or the column of the chosen cell. myInputX and
 * myInputY call them one after the other, and the board is unchanged between those calls, so both
 * name the same cell. Empty cells hold the char 0 default of a fresh array.
 */
package javaproject;

public class AI extends Player{
	AI(char ch){
		super(ch);
	}
	int abs(int x) {
		return (x > 0)?x:-x;
	}
	
	/**
	 * Rows use index i and columns use j. A diagonal with offset d holds the cells where column
	 * minus row is d, and an anti-diagonal with offset d holds the cells where row plus column is
	 * size-1+d.
	 */
	int Boardpoint_imax(int size,char[][] state, int win) {
		int[][] point = new int[size][size];
		int[] rowpoint = new int[size];
		int[] colpoint = new int[size];
		// Only diagonals at least win cells long are scored. Their offsets run from win-size to
		// size-win and are stored at offset+size-win. For example, size 5 and win 3 give offsets
		// -2..2, so 5 slots. A win longer than the board leaves none.
		int[] xpoint = new int[Math.max(0, 2*(size + 1 - win)-1)];
		int[] ypoint = new int[Math.max(0, 2*(size + 1 - win)-1)];
		int max = 0, i_max = 0, j_max = 0;
		
		for(int i = 0; i < size; i++) {
			point[i] = new int[size];
		}
		
		for(int i = 0; i < size; i++) {
			int ch1 = 0, ch2 = 0;
			for(int j = 0; j < size; j++) {
				if (state[i][j] == 'O') ch1++;
				else if (state[i][j] == 'X') ch2++;
			}
			rowpoint[i] = abs(ch1 - ch2);
		}
		for(int j = 0; j < size; j++) {
			int ch1 = 0, ch2 = 0;
			for(int i = 0; i < size; i++) {
				if (state[i][j] == 'O') ch1++;
				else if (state[i][j] == 'X') ch2++;
			}
			colpoint[j] = abs(ch1 - ch2);
		}
		// For offset i ≤ 0 the walk starts at row -i of column 0, otherwise at column i of row 0;
		// either way it covers size-|i| cells.
		for(int i = win-size; i <= size-win; i++) {
			int ch1 = 0, ch2 = 0;
			for(int j = 0; j < size-abs(i); j++) {
				if (i <= 0) {
					if (state[-i+j][j] == 'O') ch1++;
					else if(state[-i+j][j] == 'X') ch2++;
				}
				else {
					if (state[j][i+j] == 'O') ch1++;
					else if(state[j][i+j] == 'X') ch2++;
				}
			}
			xpoint[i + size - win] = abs(ch1 - ch2);
		}
		// Anti-diagonals walk up and to the right, starting at row size-1+i of column 0 when i ≤
		// 0, otherwise at column i of the bottom row.
		for(int i = win-size; i <= size-win; i++) {
			int ch1 = 0, ch2 = 0;
			for(int j = 0; j < size-abs(i); j++) {
				if (i <= 0) {
					if (state[(size-1)+i-j][j] == 'O') ch1++;
					else if(state[size-1+i-j][j] == 'X') ch2++;
				}
				else {
					if (state[(size-1)-j][i+j] == 'O') ch1++;
					else if(state[size-1-j][i+j] == 'X') ch2++;
				}
			}
			ypoint[i + size - win] = abs(ch1 - ch2);
		}
		
		// Example with size 3 and win 3: only offset 0 exists. Corner (0,0) gets row 0 + column 0
		// + the main diagonal, centre (1,1) also adds the anti-diagonal, and side (0,1) gets only
		// its row and column.
		for(int i = 0; i< size; i++) {
			for(int j = 0; j< size; j++) {
				point[i][j] = rowpoint[i]+colpoint[j];
				if(abs(i-j) <= size-win) {
					point[i][j] += xpoint[j-i+size-win];
				}
				if(abs(i+j-size+1) <= size-win) {
					point[i][j] += ypoint[i+j-size+1+size-win];
				}
			}
		}
		
		// Scores are never negative and >= lets later cells win ties, so this picks the last empty
		// cell in row-major order with the top score; a board with no empty cell leaves (0,0).
		for(int i = 0; i < size; i++) {
			for(int j = 0; j < size; j++) {
				if(point[i][j] >= max && state[i][j] == 0){
					max = point[i][j];
					i_max = i;
					j_max = j;
				}
			}
		}
		return i_max;
	}
	
	int Boardpoint_jmax(int size,char[][] state, int win) {
		int[][] point = new int[size][size];
		int[] rowpoint = new int[size];
		int[] colpoint = new int[size];
		int[] xpoint = new int[Math.max(0, 2*(size + 1 - win)-1)];
		int[] ypoint = new int[Math.max(0, 2*(size + 1 - win)-1)];
		int max = 0, i_max = 0, j_max = 0;
		
		for(int i = 0; i < size; i++) {
			point[i] = new int[size];
		}
		
		for(int i = 0; i < size; i++) {
			int ch1 = 0, ch2 = 0;
			for(int j = 0; j < size; j++) {
				if (state[i][j] == 'O') ch1++;
				else if (state[i][j] == 'X') ch2++;
			}
			rowpoint[i] = abs(ch1 - ch2);
		}
		for(int j = 0; j < size; j++) {
			int ch1 = 0, ch2 = 0;
			for(int i = 0; i < size; i++) {
				if (state[i][j] == 'O') ch1++;
				else if (state[i][j] == 'X') ch2++;
			}
			colpoint[j] = abs(ch1 - ch2);
		}
		for(int i = win-size; i <= size-win; i++) {
			int ch1 = 0, ch2 = 0;
			for(int j = 0; j < size-abs(i); j++) {
				if (i <= 0) {
					if (state[-i+j][j] == 'O') ch1++;
					else if(state[-i+j][j] == 'X') ch2++;
				}
				else {
					if (state[j][i+j] == 'O') ch1++;
					else if(state[j][i+j] == 'X') ch2++;
				}
			}
			xpoint[i + size - win] = abs(ch1 - ch2);
		}
		for(int i = win-size; i <= size-win; i++) {
			int ch1 = 0, ch2 = 0;
			for(int j = 0; j < size-abs(i); j++) {
				if (i <= 0) {
					if (state[(size-1)+i-j][j] == 'O') ch1++;
					else if(state[size-1+i-j][j] == 'X') ch2++;
				}
				else {
					if (state[(size-1)-j][i+j] == 'O') ch1++;
					else if(state[size-1-j][i+j] == 'X') ch2++;
				}
			}
			ypoint[i + size - win] = abs(ch1 - ch2);
		}
		
		for(int i = 0; i< size; i++) {
			for(int j = 0; j< size; j++) {
				point[i][j] = rowpoint[i]+colpoint[j];
				if(abs(i-j) <= size-win) {
					point[i][j] += xpoint[j-i+size-win];
				}
				if(abs(i+j-size+1) <= size-win) {
					point[i][j] += ypoint[i+j-size+1+size-win];
				}
			}
		}
		
		for(int i = 0; i < size; i++) {
			for(int j = 0; j < size; j++) {
				if(point[i][j] >= max && state[i][j] == 0){
					max = point[i][j];
					i_max = i;
					j_max = j;
				}
			}
		}
		return j_max;
	}

	int myInputX(){
		// The length of row 0 serves as the board size.
		return Boardpoint_imax(state[0].length,state, getWin());
	}

	int myInputY(){
		return Boardpoint_jmax(state[0].length,state, getWin());
	}

}
