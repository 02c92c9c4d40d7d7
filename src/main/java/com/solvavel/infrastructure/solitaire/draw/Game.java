/*
 * A touch-driven View for a patience layout: the constructor shuffles 52 cards into four 13-card
 * piles below four empty foundations. A tap on a pile spreads it in the CardStackView. From there
 * a tap on a card or a drag sends the picked cards to a foundation through place, and a tap
 * anywhere else puts them back. onTouchEvent keeps the gesture's state in fields from ACTION_DOWN
 * to ACTION_UP. onDraw paints piles, foundations, the spread stack and then the dragged cards, so
 * each later layer lies on top.
 */
package com.solvavel.infrastructure.solitaire.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Game extends View {
	
	// Side of the square around a pile that takes taps and drops.
	private static final int SQUARE_SIZE = Card.CARD_HEIGHT;
	/**
	 * Set on attach and cleared on detach, so notifyChanged redraws only the Game attached last,
	 * and does nothing while none is attached.
	 */
	private static Game showing;
	
	Pile[] piles;
	TableauPile[] foundations;
	private CardStackView stack;
	private CardRenderer renderer;
	private Card[] dragged;
	private Pile source;
	private boolean picked, moved;
	private float downX, downY, lastX, lastY;
	private int touchSlop;
	
	public Game(Context context, AttributeSet attrs) {
		super(context, attrs);
		stack = new CardStackView();
		renderer = new CardRenderer();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		
		List<Card> deck = new ArrayList<Card>();
		for (int suit = 0; suit < 4; suit++)
			for (int rank = 1; rank <= 13; rank++) deck.add(new Card(rank, suit));
		Collections.shuffle(deck);
		
		//Foundations in the top row, the four piles of 13 below them
		piles = new Pile[4];
		foundations = new TableauPile[4];
		for (int i = 0; i < 4; i++) {
			foundations[i] = new TableauPile();
			// Columns are 75 apart (card width 60 plus 15), at x = 10, 85, 160 and 235.
			foundations[i].x = 10 + i * (Card.CARD_WIDTH + 15);
			foundations[i].y = 10;
			piles[i] = new Pile();
			piles[i].x = foundations[i].x;
			// Piles sit 20 below the foundations, at y = 10 + 80 + 20 = 110. x and y are set
			// before addCard, which moves each card to them.
			piles[i].y = 10 + Card.CARD_HEIGHT + 20;
			// Pile i gets deck entries i*13 to i*13+12, so the 52 cards fill each Pile's 13 slots
			// exactly.
			for (int j = 0; j < 13; j++) piles[i].addCard(deck.get(i * 13 + j));
		}
	}
	
	//Redraw the game screen that is showing
	public static void notifyChanged(int kind, Pile pile) {
		if (showing != null) showing.invalidate();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		showing = this;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		if (showing == this) showing = null;
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		for (Pile pile : piles) pile.draw(renderer, canvas);
		for (Pile pile : foundations) pile.draw(renderer, canvas);
		if (stack.getPile() != null) stack.draw(renderer, canvas);
		if (dragged != null) for (Card card : dragged) renderer.drawCard(canvas, card);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = x;
			downY = lastY = y;
			moved = false;
			// picked is true only when a stack is spread and the press lands on one of its cards.
			picked = stack.getPile() != null && stack.selectAt(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			// Events are ignored until the finger first leaves the slop circle. After that moved
			// stays true, so small moves later in the gesture are still tracked.
			if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) break;
			moved = true;
			// The first real move after a pick lifts out the selected cards and records their pile
			// as source for place.
			if (picked && dragged == null) {
				source = stack.getPile();
				dragged = stack.takeSelected();
			}
			if (dragged != null) {
				// Each dragged card shifts by the pointer's change since the last event; a move
				// from (100, 200) to (110, 190) shifts every card by +10, -10.
				for (Card card : dragged) card.moveTo(card.getX() + x - lastX, card.getY() + y - lastY);
			} else if (stack.getPile() != null) {
				// A move that starts off the cards scrolls the stack by how far the finger rose.
				stack.offsetCards(lastY - y);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			if (dragged != null) {
				place(dragged, true);
				dragged = null;
			} else if (!moved) {
				tap(x, y);
			}
			break;
		}
		invalidate();
		// Returning true on ACTION_DOWN is what makes the view receive the rest of the gesture's
		// events.
		return true;
	}
	
	private void tap(float x, float y) {
		if (stack.getPile() == null) {
			for (Pile pile : piles) {
				// The square is 80 by 80 about the card's centre, so it reaches 10 px beyond each
				// side of a 60-wide card.
				if (pile.count > 0 && pile.hitTest(x, y, SQUARE_SIZE)) {
					stack.load(pile);
					break;
				}
			}
		} else if (picked) {
			source = stack.getPile();
			place(stack.takeSelected(), false);
		} else {
			stack.returnAll();
		}
	}
	
	//A dropped card goes to the first foundation that accepts it, a tapped single card to the
	//first that stacks it; otherwise the cards go back, in order, to the pile they came from
	private void place(Card[] cards, boolean dropped) {
		Selection selection = new Selection(cards);
		// Both callers set source before place runs, and cards that no foundation takes go back to
		// it.
		Pile target = source;
		for (TableauPile foundation : foundations) {
			if (dropped ? foundation.canAccept(selection, SQUARE_SIZE)
					: cards.length == 1 && foundation.canStack(cards[0])) {
				target = foundation;
				break;
			}
		}
		// Cards are added in array order, bottom first, and addCard moves each one to target's
		// corner, so returned cards snap back into place.
		for (Card card : cards) target.addCard(card);
	}
}
