/*
 * Draws cards, empty slots and centred labels on a Canvas, using Paints built once in the
 * constructor. Game hands it to each Pile's draw and calls drawCard itself for cards being
 * dragged.
 */
package com.solvavel.infrastructure.solitaire.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class CardRenderer {
	
	/**
	 * Index 0 is blank, so ranks 1 to 13 index the array directly; a rank above 13 throws.
	 */
	private static final String[] RANKS = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
	/**
	 * Indexed by suit 0 to 3; drawCard colours suits 1 and 2 red.
	 */
	private static final String[] SUITS = {"\u2660", "\u2665", "\u2666", "\u2663"};
	
	private Paint face, edge, text, label, shade;
	
	public CardRenderer() {
		face = new Paint();
		face.setColor(Color.WHITE);
		edge = new Paint();
		edge.setStyle(Paint.Style.STROKE);
		edge.setColor(Color.DKGRAY);
		text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setTextSize(20.0f);
		text.setTextAlign(Paint.Align.CENTER);
		// Takes text's anti-aliasing, size and centred alignment as they stand now, so colour
		// changes drawCard later makes to text do not reach label.
		label = new Paint(text);
		label.setColor(Color.WHITE);
		shade = new Paint();
		shade.setColor(0x99000000);
	}
	
	//Dim what lies under the spread cards
	public void beginDraw(Canvas canvas) {
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), shade);
	}
	
	public void drawCard(Canvas canvas, Card card) {
		float x = card.getX(), y = card.getY();
		canvas.drawRect(x, y, x + Card.CARD_WIDTH, y + Card.CARD_HEIGHT, face);
		canvas.drawRect(x, y, x + Card.CARD_WIDTH, y + Card.CARD_HEIGHT, edge);
		// Every card shares text, so its colour is set again on each call.
		boolean red = card.getSuit() == 1 || card.getSuit() == 2;
		text.setColor(red ? Color.RED : Color.BLACK);
		drawCentred(canvas, x, y, RANKS[card.getRank()] + SUITS[card.getSuit()], text);
	}
	
	public void drawEmptySlot(Canvas canvas, float x, float y, Paint paint) {
		canvas.drawRect(x, y, x + Card.CARD_WIDTH, y + Card.CARD_HEIGHT, paint);
	}
	
	public void drawLabel(Canvas canvas, float x, float y, String text) {
		drawCentred(canvas, x, y, text, label);
	}
	
	//Text centred in the slot at x, y
	private void drawCentred(Canvas canvas, float x, float y, String text, Paint paint) {
		// ascent is negative, so the baseline sits at y + 40 + (|ascent| - descent) / 2, which
		// centres the glyphs in the 80-high slot; x + 30 is the middle of the 60-wide card because
		// the paint aligns text to its centre.
		canvas.drawText(text, x + Card.CARD_WIDTH / 2, y + (Card.CARD_HEIGHT - paint.ascent() - paint.descent()) / 2, paint);
	}
}
