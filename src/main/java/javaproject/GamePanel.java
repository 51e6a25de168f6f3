/*
 * Shows the board as a grid of buttons in a window and turns clicks into moves. The game thread
 * calls doInput once per turn. For a human it polls the volatile isClicked flag, which a cell's
 * mouse listener sets on the Swing event thread after storing the clicked cell in the current
 * Player. doInput then reads the move back through myInputX/myInputY, disables and colours the
 * button, and writes the player's char into the board's array. Separate windows report a win, a
 * draw or a bad size, and closing any of them or pressing its button ends the program.
 */
package javaproject;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GamePanel extends JFrame{
	private GameBoard Board;
	private Player p;
	private int size;
	private Container c;
	private JButton[][] Click;
	private MyMouseListener[][] listener;
	/**
	 * A click writes this on the event thread and the game thread polls it, hence volatile.
	 */
	private volatile boolean isClicked = false;
	private JButton b;
	
	GamePanel(GameBoard Board) {
		super("TicTacToe");
		this.Board = Board;
		this.size = Board.getState().length;
		// The window is one cell wider than the grid and two cells taller, which leaves room above
		// for the turn label. The layout is null, so cells are placed by hand at 100-pixel steps.
		setSize(100*(size+1), 100*(size+2));
		setLocationRelativeTo(null);
		setLayout(null);
		c = getContentPane();
		
		Click = new JButton[size][size];
		listener = new MyMouseListener[size][size];
		for(int i = 0; i < this.size; i++) {
			for(int j = 0; j < this.size; j++) {
				Click[i][j] = new JButton("");
				Click[i][j].setSize(50,50);
				Click[i][j].setBounds(35+100*j, 100+100*i, 100, 100);
				Click[i][j].setBackground(new Color(200,200,200));
				listener[i][j] = new MyMouseListener(i,j);
				Click[i][j].addMouseListener(listener[i][j]);
				c.add(Click[i][j]);
			}
		}
		setVisible(true);
	}
	
	void error() {
		new errorWindow("");
	}
	
	void win(Player p) {
		new winWindow(p.getName());
	}
	
	void draw() {
		new drawWindow("");
	}
	
	void doInput(Player p) throws InterruptedException {
		this.p = p;
		printName();
		
		int i,j;
		
		// An AI answers at once from the board, so only a human waits. The flag is cleared once it
		// is seen, so the next human turn waits for a new click.
		if(! (p instanceof AI) ) {
			while(isClicked == false) {
				Thread.sleep(100);
			}
			isClicked = false;
		}
		
		// For a human these return the cell that setXY stored just before the flag was raised.
		i = p.myInputX();
		j = p.myInputY();
		Click[i][j].setEnabled(false);
		Click[i][j].setBackground(p.getColor());
		Board.getState()[i][j] = p.getCh();
	}
	
	void printName() {
		// The previous turn label is removed so only one stays on screen.
		if(b != null) c.remove(b);
		b = new JButton(p.getName()+"'s turn");
		c.add(b);
		b.setBounds(50*size-65, 20, 200, 55);
		b.setFont(new Font("Arial",Font.PLAIN, 24));
		b.setForeground(p.getColor());
		b.setBackground(new Color(255,255,255));
	}
	
	class HoverListener implements MouseListener{
		
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {
			JButton b = (JButton)e.getSource();
			b.setBackground(p.getColor());
		}
		public void mouseExited(MouseEvent e) {}
	}
	
	class MyMouseListener extends HoverListener{
		int i,j;
		
		MyMouseListener(int i, int j){
			this.i = i;
			this.j = j;
		}
		public void mouseEntered(MouseEvent e) {
			JButton b = (JButton)e.getSource();
			// Hover colouring and clicks apply only to empty cells, so a taken cell keeps its
			// owner's colour and can't be played again.
			if(Board.getState()[i][j] == 0) b.setBackground(p.getColor());
		}
		public void mouseClicked(MouseEvent e) {
			if(Board.getState()[i][j] == 0) {
				// setXY runs before the flag is set, so the game thread never reads the move
				// before it is stored.
				p.setXY(i,j);
			    isClicked = true;
			}
		}
		public void mouseExited(MouseEvent e) {
			JButton b = (JButton)e.getSource();
			if(Board.getState()[i][j] == 0) b.setBackground(new Color(200,200,200));
		}
	}
	
	
	
	class errorWindow extends JFrame{
		
		JPanel MainContainer;
		JButton ExitButton;
		
		public errorWindow(String name) {
			setTitle("ERROR");
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			MainContainer = new JPanel();
			setContentPane(MainContainer);
			ExitButton = new JButton("Please resize the board. The size is between 10 and 3");
			ExitButton.addActionListener(new ActionListener() {   // JButton 을 클릭했을 경우 이벤트를 처리한다.
	            public void actionPerformed( ActionEvent e ) {
	            	 System.exit(0);
	              }
	         });
			MainContainer.add(ExitButton);
			this.setSize(600, 100);
			this.setResizable(false);
			setLocationRelativeTo(null);
			setVisible(true);
		}
	}
	
	class drawWindow extends JFrame{
		
		JPanel MainContainer;
		JButton ExitButton;
		
		public drawWindow(String name) {
			setTitle("It's a Draw!");
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			MainContainer = new JPanel();
			setContentPane(MainContainer);
			ExitButton = new JButton("OK");
			ExitButton.addActionListener(new ActionListener() {   // JButton 을 클릭했을 경우 이벤트를 처리한다.
	            public void actionPerformed( ActionEvent e ) {
	            	 System.exit(0);
	              }
	         });
			MainContainer.add(ExitButton);
			this.setSize(300, 100);
			this.setResizable(false);
			setLocationRelativeTo(null);
			setVisible(true);
		}
	}
	
	class winWindow extends drawWindow{
		
		public winWindow(String name) {
			super(name);
			setTitle(name + " Wins!");
			this.setSize(840, 560);
			// The image loads as a class resource from this class's package.
			Icon imgIcon = new ImageIcon(getClass().getResource("fanfare.gif"));
			JLabel label = new JLabel(imgIcon);
			label.setSize(840, 482);
			MainContainer.add(label);
			
			ExitButton.setLocation(420, 490);
			setLocationRelativeTo(null);
			
		}
	}
	
}
