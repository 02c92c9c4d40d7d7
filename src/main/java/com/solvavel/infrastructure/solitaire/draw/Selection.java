package com.solvavel.infrastructure.solitaire.draw;

class Selection {
	
	private Card[] cards;
	
	public Selection(Card[] cards) {
		this.cards = cards;
	}
	
	//The first card, the one being dragged
	public Card getCard() { return cards[0]; }
	public int getCount() { return cards.length; }
}
