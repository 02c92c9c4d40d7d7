package com.solvavel.infrastructure.solitaire.draw;

class Card {
	
	public static final int CARD_WIDTH = 60;
	public static final int CARD_HEIGHT = 80;
	
	// Rank 1 (ace) to 13 (king); suit 0 to 3, of which 1 and 2 are red.
	private int rank, suit;
	private float x, y;
	
	public Card(int rank, int suit) {
		this.rank = rank;
		this.suit = suit;
	}
	
	public int getRank() { return rank; }
	public int getSuit() { return suit; }
	public float getX() { return x; }
	public float getY() { return y; }
	
	public void moveTo(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
