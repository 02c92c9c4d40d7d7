package com.solvavel.infrastructure.solitaire.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class Pile {
	
	protected Card[] cards;
	protected int count;
	protected float x, y;
	protected Paint paint;
	
	public Pile() {
		// 13 cards at most, as many as a CardStackView spreads.
		cards = new Card[13];
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2.0f);
		paint.setColor(Color.WHITE);
	}
	
	public void addCard(Card card) {
		cards[count++] = card;
		card.moveTo(x, y);
	}
	
	//Hand over all cards, bottom first, and leave the pile empty
	public Card[] takeCards() {
		Card[] taken = new Card[count];
		for (int i = 0; i < count; i++) {
			taken[i] = cards[i];
			cards[i] = null;
		}
		count = 0;
		return taken;
	}
	
	public float getLeft() { return x; }
	public float getRight() { return x + Card.CARD_WIDTH; }
	
	//True when the point lies in the square of the given size around the pile's centre
	public boolean hitTest(float x, float y, int squareSize) {
		float cX = this.x + Card.CARD_WIDTH / 2;
		float cY = this.y + Card.CARD_HEIGHT / 2;
		return Math.abs(x - cX) <= squareSize / 2 && Math.abs(y - cY) <= squareSize / 2;
	}
	
	public void draw(CardRenderer renderer, Canvas canvas) {
		if (count == 0) renderer.drawEmptySlot(canvas, x, y, paint);
		else renderer.drawCard(canvas, cards[count-1]);
	}
	
	public boolean canAccept(Selection selection, int squareSize) { return false; }
	public boolean canStack(Card card) { return false; }
}
