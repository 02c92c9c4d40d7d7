/*
 * A pile built up in a single suit, starting from rank 1 and going one rank at a time. It draws
 * only its top card and calls Game.notifyChanged for each card added.
 */
package com.solvavel.infrastructure.solitaire.draw;

import android.graphics.Canvas;

class TableauPile extends Pile {
	
	@Override
	public void addCard(Card card) {
		super.addCard(card);
		Game.notifyChanged(2, this);
	}
	
	@Override
	public void draw(CardRenderer renderer, Canvas canvas) {
		if (count == 0) {			
			// An empty pile draws its slot labelled "A".
			renderer.drawEmptySlot(canvas, x, y, paint);
			renderer.drawLabel(canvas, x, y, "A");
		} else {
			renderer.drawCard(canvas, cards[count-1]);
		}
	}
	
	@Override		
	public boolean canAccept(Selection selection, int squareSize) {
		Card card = selection.getCard();
		float cX = card.getX() + Card.CARD_WIDTH / 2;
		float cY = card.getY() + Card.CARD_HEIGHT / 2;
		Card top = null;
		if (count > 0) top = cards[count-1];
		// The dragged card's centre must fall inside the pile and only one card may be moved. That
		// card must be a rank 1 on an empty pile, or the same suit and one rank above the top
		// card.
		return hitTest(cX, cY, squareSize) && 
				selection.getCount() == 1 &&
			 ((top == null && card.getRank() == 1) ||
				(top != null && card.getSuit() == top.getSuit() && card.getRank() == top.getRank() + 1));
	}
	
	@Override
	public boolean canStack(Card card) {
		Card top = null;
		if (count > 0) top = cards[count-1];
		// Uses the same rank and suit rule as canAccept, but without the position and card-count
		// checks.
		return (top == null && card.getRank() == 1) ||
				(top != null && card.getSuit() == top.getSuit() &&
				card.getRank() == top.getRank() + 1);
	}
}
