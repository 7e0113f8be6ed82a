/*
 * Draws a card value onto a canvas at the size given to setSize. Backs and jokers are single
 * pre-scaled bitmaps. Jacks to kings show a picture by suit, and every other card is a white
 * rectangle. Each suited card then gets a suit pip at the bottom centre and a coloured label of
 * rank and suit. setSize must run before any drawing, because it creates bounds and every bitmap.
 * drawCard wraps drawFrame in a canvas transform, so callers can place, scale or turn a card with
 * a matrix.
 */
package com.evnovo.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.evnovo.csn.poker.PokerVariant;
import com.evnovo.libb.BitmapUtils;
import com.evnovo.libb.DrawableIds;

/**
 * Draws playing cards at one size. Cards 0 to 51 are suit * 13 + rank as in PokerVariant, 52 is
 * the joker and 100 the back.
 */
public final class CardRenderer {

	private static final int JOKER = 52;
	private static final int BACK = 100;

	/**
	 * The card back at the card's size; its width and height are the card's size.
	 */
	public Bitmap cardBitmap;

	Context context;

	Bitmap joker;
	Bitmap[] suits = new Bitmap[4];
	/**
	 * Jack, queen and king pictures by suit.
	 */
	Bitmap[][] faces = new Bitmap[3][4];

	Paint paint = new Paint();
	RectF bounds;

	public CardRenderer(Context context) {
		this.context = context;

		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
	}

	/**
	 * Each call replaces bounds and reloads every bitmap at the new size, so cards drawn
	 * afterwards use the new size.
	 */
	public final void setSize(int w, int h) {
		bounds = new RectF(0, 0, w, h);

		cardBitmap = load(DrawableIds.card_back, w, h);
		joker = load(DrawableIds.joker_1, w, h);

		int[] suitIds = {DrawableIds.club, DrawableIds.diam, DrawableIds.heart, DrawableIds.spade};
		int[][] faceIds = {
				{DrawableIds.pic_jc, DrawableIds.pic_jd, DrawableIds.pic_jh, DrawableIds.pic_js},
				{DrawableIds.pic_qc, DrawableIds.pic_qd, DrawableIds.pic_qh, DrawableIds.pic_qs},
				{DrawableIds.pic_kc, DrawableIds.pic_kd, DrawableIds.pic_kh, DrawableIds.pic_ks}};
		// Pips are square, half the card's shorter side, and at least 1 pixel wide so that scaling
		// never gets a zero size; an 80 by 120 card gets 40 by 40 pips.
		int pip = Math.max(1, Math.min(w, h) / 2);
		for (int suit = 0; suit < 4; suit++) {
			suits[suit] = load(suitIds[suit], pip, pip);
			for (int face = 0; face < 3; face++) {
				faces[face][suit] = load(faceIds[face][suit], w, h);
			}
		}
	}

	/**
	 * Every image is scaled with filtering to exactly w by h, whatever its own aspect.
	 */
	private Bitmap load(int id, int w, int h) {
		return Bitmap.createScaledBitmap(BitmapUtils.loadBitmap(context, id), w, h, true);
	}

	/**
	 * Draws the card at the origin: a face shows its rank and its suit, so every card can be told
	 * apart.
	 */
	public final void drawFrame(int card, Canvas canvas) {
		if (card == BACK) {
			canvas.drawBitmap(cardBitmap, 0, 0, null);
			return;
		}
		if (card == JOKER) {
			canvas.drawBitmap(joker, 0, 0, null);
			return;
		}

		// Card 24 gives rank 11 and suit 1, so the picture is faces[2][1] and the label is red;
		// card 3 gives rank 3, suit 0, a white face with a black label.
		int rank = card % 13;
		int suit = card / 13;

		// Jacks to kings (ranks 9 to 11) show their picture, the rest a white face.
		if (rank >= 9 && rank <= 11) {
			canvas.drawBitmap(faces[rank - 9][suit], 0, 0, null);
		} else {
			paint.setColor(Color.WHITE);
			canvas.drawRect(bounds, paint);
		}

		// The pip is centred horizontally and rests on the bottom edge: on an 80 by 120 card with
		// 40-pixel pips it is drawn at (20, 80).
		Bitmap pip = suits[suit];
		canvas.drawBitmap(pip, (bounds.width() - pip.getWidth()) * 0.5f, bounds.height() - pip.getHeight(), null);

		// Diamonds and hearts are red, clubs and spades black.
		paint.setColor(suit == 1 || suit == 2 ? Color.RED : Color.BLACK);
		// The shared paint is set again on every draw. The text is 30% of the card height, for
		// example 36 px on a 120 px card, with its baseline at 38.4 px and its left edge 6.4 px
		// in.
		paint.setTextSize(bounds.height() * 0.3f);
		paint.setTextAlign(Paint.Align.LEFT);
		String label = PokerVariant.rankNames[rank] + PokerVariant.suitNames[suit];
		canvas.drawText(label, bounds.width() * 0.08f, bounds.height() * 0.32f, paint);
	}

	/**
	 * Draws the card through the matrix.
	 */
	public final void drawCard(int card, Matrix matrix, Canvas canvas) {
		// save and restore bracket the matrix, so it affects only this card and not whatever the
		// caller draws next.
		canvas.save();
		canvas.concat(matrix);
		drawFrame(card, canvas);
		canvas.restore();
	}
}
