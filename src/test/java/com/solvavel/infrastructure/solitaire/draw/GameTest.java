/*
 * Drives the draw package's Game through real touch events and checks its parts directly: the
 * foundation's rules, how CardStackView spreads a pile, picks cards, hands them over and returns
 * them, and how taps, drags and scrolls move cards. The Game comes from a set-up MainActivity, so
 * it is attached and redraws through notifyChanged.
 */
package com.solvavel.infrastructure.solitaire.draw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.solvavel.MainActivity;
import com.solvavel.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private final Game game = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.game);

	private void touch(int action, float x, float y) {
		// Down time, event time and meta state are 0; dispatchTouchEvent routes each event to
		// Game.onTouchEvent.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * No move between down and up, so Game treats it as a tap.
	 */
	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// One move that goes past the touch slop, so up ends it as a drop or a scroll.
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	private static Card cardAt(int rank, int suit, float x, float y) {
		Card card = new Card(rank, suit);
		card.moveTo(x, y);
		return card;
	}

	@Test
	public void foundationTakesAnAceThenTheSameSuitOneHigherAndRedraws() {
		TableauPile pile = game.foundations[0];
		Card ace = cardAt(1, 3, pile.x, pile.y);
		Card two = cardAt(2, 3, pile.x, pile.y);
		assertFalse(pile.canStack(two));
		assertFalse(pile.canAccept(new Selection(new Card[] {two}), Card.CARD_HEIGHT));
		assertFalse(pile.canAccept(new Selection(new Card[] {ace, two}), Card.CARD_HEIGHT));
		assertFalse(pile.canAccept(new Selection(new Card[] {cardAt(1, 3, 300, 300)}), Card.CARD_HEIGHT));
		// An empty foundation takes only a single ace dropped within its square. The ace at (300,
		// 300) is refused for its position, and the two is refused for its rank.
		assertTrue(pile.canAccept(new Selection(new Card[] {ace}), Card.CARD_HEIGHT));

		shadowOf(game).clearWasInvalidated();
		pile.addCard(ace);
		// Adding to a foundation causes a redraw of the showing Game.
		assertTrue(shadowOf(game).wasInvalidated());
		assertTrue(pile.canStack(two));
		assertTrue(pile.canAccept(new Selection(new Card[] {two}), Card.CARD_HEIGHT));
		assertFalse(pile.canStack(new Card(2, 0)));
		// Above the ace of suit 3 only the two of suit 3 stacks; a two of suit 0 and a three of
		// suit 3 are refused.
		assertFalse(pile.canStack(new Card(3, 3)));
	}

	@Test
	public void stackSpreadsPicksHandsOverAndReturns() {
		Pile pile = new Pile();
		pile.x = 10;
		pile.y = 400;
		Card[] cards = new Card[5];
		for (int i = 0; i < 5; i++) pile.addCard(cards[i] = new Card(i + 1, 0));
		CardStackView stack = new CardStackView();

		stack.load(pile);
		assertEquals(0, pile.count);
		// Around the middle card, CARD_HEIGHT + 5 apart
		assertEquals(230.0f, cards[0].getY(), 0);
		assertEquals(400.0f, cards[2].getY(), 0);
		assertEquals(570.0f, cards[4].getY(), 0);
		stack.returnAll();
		assertArrayEquals(cards, pile.takeCards());

		for (Card card : cards) pile.addCard(card);
		stack.load(pile);
		// y 312 falls in the 5 px gap between the first card (230 to 310) and the second (315 to
		// 395); y 320 hits the second.
		assertFalse(stack.selectAt(20, 312));
		assertTrue(stack.selectAt(20, 320));
		// The picked card comes with all cards above it, and the one below goes back to the pile.
		assertArrayEquals(new Card[] {cards[1], cards[2], cards[3], cards[4]}, stack.takeSelected());
		assertEquals(1, pile.count);
		assertEquals(cards[0], pile.cards[0]);
	}

	@Test
	public void touchesSpreadAPileAndMoveCardsToAFoundationOrBack() {
		Pile pile = game.piles[0];
		Card five = new Card(5, 2), ace = new Card(1, 3), two = new Card(2, 3);
		pile.takeCards();
		pile.addCard(five);
		pile.addCard(ace);
		TableauPile foundation = game.foundations[1];
		float foundationX = foundation.x + 30, foundationY = foundation.y + 40;

		// A tap spreads the pile: the ace lies one card below the five
		tap(pile.x + 30, pile.y + 40);
		// The ace spans pile.y + 85 to + 165, so a press at + 125 picks it, and the drop at the
		// foundation's centre is accepted.
		drag(pile.x + 30, pile.y + Card.CARD_HEIGHT + 45, foundationX, foundationY);
		assertEquals(1, foundation.count);
		assertEquals(ace, foundation.cards[0]);

		tap(pile.x + 30, pile.y + 40);
		// The five isn't an ace, so the foundation refuses it and it returns to the pile's own
		// position.
		drag(pile.x + 30, pile.y + 40, foundationX, foundationY);
		assertEquals(1, foundation.count);
		assertEquals(five, pile.cards[0]);
		assertEquals(pile.y, five.getY(), 0);

		// A tap on a spread card sends it; a drag off the cards scrolls them, a tap puts them back
		pile.takeCards();
		pile.addCard(two);
		tap(pile.x + 30, pile.y + 40);
		// The first tap spreads the lone two and the second picks and sends it, stacking it on the
		// ace already there.
		tap(pile.x + 30, pile.y + 40);
		assertEquals(two, foundation.cards[1]);
		pile.addCard(five);
		tap(pile.x + 30, pile.y + 40);
		// x = pile.x + 200 lies right of the cards, so this drag scrolls them up by 100.
		drag(pile.x + 200, 300, pile.x + 200, 200);
		assertEquals(pile.y - 100, five.getY(), 0);
		// A tap off the cards puts them all back, and the five returns to pile.y.
		tap(pile.x + 200, 300);
		assertEquals(five, pile.cards[0]);
		assertEquals(pile.y, five.getY(), 0);
	}
}
