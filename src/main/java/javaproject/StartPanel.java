/*
 * Collects both names, the board size and the win length in a form, and tells the main thread when
 * OK is pressed. Pressing OK copies and parses the four fields, then clears the volatile open flag
 * that main polls. The getters only hold the entered values after that.
 */
package javaproject;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class StartPanel extends JFrame {
	private JTextField name1, name2, sizeString, winString;
	private String s1, s2;
	private int sizeInt, winInt;
	private volatile boolean open = true;
	
	
	
	void addName() {
		this.s1 = this.name1.getText();
		this.s2 = this.name2.getText();
		// If either number field isn't an integer, parseInt throws before the listener clears
		// open, so main keeps waiting until OK is pressed with valid numbers.
		this.sizeInt = Integer.parseInt(this.sizeString.getText());
		this.winInt =  Integer.parseInt(this.winString.getText());
	}
	
	String getS1() {
		return this.s1;
	}
	
	String getS2() {
		return this.s2;
	}
	
	int getBoardSize() {
		return this.sizeInt;
	}
	
	int getBoardWin() {
		return this.winInt;
	}
	
	boolean getOpen() {
		return this.open;
	}

	StartPanel(String s){
		super(s);
		setSize(400,400);
		setLocationRelativeTo(null);
		setBackground(Color.WHITE);
		Container c = getContentPane();
		c.setLayout(new FlowLayout());
		c.add(new JLabel("Enter your name "));    
		c.add(name1 = new JTextField(35));
		
		c.add(new JLabel("Enter the opponent's name "));
		c.add(name2 = new JTextField(35));
		
		c.add(new JLabel("? x ?"));
		c.add(sizeString = new JTextField(35));
		
		c.add(new JLabel("Number of squares in a row to win?"));
		c.add(winString = new JTextField(35));
		
		JButton Button = new JButton("OK");
		JButton Button2 = new JButton("Play Music");
		
		ActionListener listner = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				addName();
				open = false;
			}       
		};
		
		
		Button.addActionListener(listner);
		c.add(Button);
			
		
		setVisible(true);
		// Closing the window only hides it and leaves open true.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		}
}
