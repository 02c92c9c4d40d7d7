/*
 * Shows the cards taken from a Pile as a vertical column, lets a touch select one card, and hands
 * back that card and every card after it while the cards before it go back to the pile. load must
 * be called first; takeSelected or returnAll then gives the cards away and resets the view.
 */
package com.solvavel.infrastructure.solitaire.draw;

import android.graphics.Canvas;

class CardStackView {
	
	/**
	 * True only between load and takeSelected or returnAll, so the cards cannot be handed out or
	 * returned twice.
	 */
	private boolean loaded;
	private Pile pile;
	private int selectedIndex;
	private Card[] cards;
	private int count;
	private float left, right;
	
	public CardStackView() {
		// Holds at most 13 cards; load expects the pile to give between 1 and 13.
		cards = new Card[13];
		reset();
	}
	
	private void reset() {
		int i;
		
		loaded = false;
		selectedIndex = -1;
		count = 0;
		// -1 means there are no pile bounds, so selectAt falls back to the first card's x.
		left = right = -1.0f;
		pile = null;
		for (i = 0; i < 13; i++) cards[i] = null;
	}
	
	//Move all cards vertically by the given delta
	public void offsetCards(float delta) {
		for (int i = 0; i < count; i++) {
			float x = cards[i].getX();
			// A positive delta moves the cards up the screen.
			float y = cards[i].getY() - delta;
			cards[i].moveTo(x, y);
		}
	}
	
	public void load(Pile pile) {
		loaded = true;
		selectedIndex = -1;
		this.pile = pile;
		
		Card[] cards = pile.takeCards();
		
		for (int i = 0; i < cards.length; i++) this.cards[i] = cards[i];
		count = cards.length;
		
		// For 5 cards mid is 2, and for 4 cards it is 1, so an even column is centred one step
		// higher.
		int mid = count / 2;
		if (count % 2 == 0) mid--;
		
		float x, y;
		x = this.cards[0].getX();
		y = this.cards[mid].getY();
		//Spread the cards around the middle one, or from the top if they would go off screen
		if (y - (Card.CARD_HEIGHT + 5) * mid < 0.0f) {
			y = 5;
			mid = 0;
		}
		for (int i = 0; i < count; i++) {
			// Each card sits one card height plus 5 below the previous one; with 4 cards and mid
			// 1, card 0 lands one step above the middle card's old y.
			this.cards[i].moveTo(x, (i - mid) * (Card.CARD_HEIGHT + 5) + y);
		}
		
		left = pile.getLeft();
		right = pile.getRight();
	}
	
	public void draw(CardRenderer renderer, Canvas canvas) {
		renderer.beginDraw(canvas);
		
		for (int i = 0; i < count; i++) renderer.drawCard(canvas, cards[i]);
	}
	
	public boolean selectAt(float x, float y) {
		float xLeft, xRight;
		xLeft = (left != -1.0f) ? left : cards[0].getX();
		xRight = (right != -1.0f) ? right : cards[0].getX() + Card.CARD_WIDTH;
		
		// Clears any earlier selection first, so a miss leaves nothing selected.
		selectedIndex = -1;
		if (x < xLeft || x > xRight) return false;
		
		float yTop, yBottom;
		
		// Cards are 5 apart, so at most one card's range can hold y, and a touch in a gap selects
		// nothing.
		for (int i = 0; i < count; i++) {
			yTop = cards[i].getY();
			if (y < yTop) continue;
			
			yBottom = yTop + Card.CARD_HEIGHT;
			if (y > yBottom) continue;
			
			selectedIndex = i;
			return true;
		}
		
		return false;
	}
	
	public Card[] takeSelected() {
		Card[] cards = null;
		
		if (loaded) {
			loaded = false;
			
			//Add unselected cards to the pile
			if (selectedIndex > 0) {
				for (int i = 0; i < count; i++) {
					if (i < selectedIndex) pile.addCard(this.cards[i]);
					else if (i == selectedIndex) {
						int j = 0;						
						// Shifts the selected card and the cards after it to the front. count is
						// left unchanged, so getSelectedCount (count - selectedIndex) still gives
						// how many there are.
						for (; i < count; i++) this.cards[j++] = this.cards[i];
						break;
					}
				}
			}
			
			//Then return the selected cards
			cards = new Card[getSelectedCount()];
			for (int i = 0; i < getSelectedCount(); i++) cards[i] = this.cards[i];
			
			reset();
		}
		
		return cards;
	}
	
	public Pile getPile() { return pile; }
	/**
	 * With no selection, or a selection at index 0, every card counts as selected.
	 */
	public int getSelectedCount() { return (selectedIndex == -1) ? count : count - selectedIndex; }
	public boolean hasSelection() { return selectedIndex != -1; }
	
	public void returnAll() {
		if (loaded) {
			loaded = false;
			// Puts every card back on the pile in column order.
			for (int i = 0; i < count; i++) pile.addCard(cards[i]);
			reset();
		}
	}
}
