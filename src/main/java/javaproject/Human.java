/*
 * A player whose moves are the cells stored by setXY from clicks.
 */
package javaproject;

import java.awt.Color;

public class Human extends Player{
	Human(String name, Color color, char ch){
		super(name, color, ch);
	}
};
