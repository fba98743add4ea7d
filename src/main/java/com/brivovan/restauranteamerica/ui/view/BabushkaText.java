/*
 * A TextView that shows text assembled from styled pieces: callers add Piece objects made with
 * Piece.Builder, then call buildText, which joins the pieces' text and marks each piece's range
 * with spans for size, style, color and optional decorations. Pieces stay in the list after
 * building until reset clears them, so buildText can be called again after more pieces are added.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BabushkaText extends TextView {
    private List<Piece> pieces;
    /**
     * Static, so shared by every instance: each constructor overwrites it with that view's text
     * size in pixels, and a Builder copies it when created, so new pieces take the size of the
     * most recently constructed BabushkaText.
     */
    static int defaultTextSize;

    public static class Piece {
        String text;
        final int size;
        int textColor;
        final int backgroundColor;
        final float relativeSize;
        final int style;
        final boolean underlined;
        final boolean strikethrough;
        final boolean superscript;
        final boolean subscript;

        public Piece(Builder builder) {
            text = builder.text;
            size = builder.size;
            textColor = builder.textColor;
            backgroundColor = builder.backgroundColor;
            relativeSize = builder.relativeSize;
            style = builder.style; // STYLE_NORMAL STYLE_BOLD STYLE_ITALIC
            underlined = builder.underlined;
            superscript = builder.superscript;
            subscript = builder.subscript;
            strikethrough = builder.strikethrough;
        }

        /**
         * Only the text color has a setter; every other setting keeps its default, so a built
         * piece has normal style, relative size 1, no decorations and no background.
         */
        public static class Builder {
            final String text;
            int size = defaultTextSize;
            int textColor = Color.BLACK;
            // -1 means no background span
            int backgroundColor = -1;
            float relativeSize = 1.0f;
            int style = Typeface.NORMAL;
            boolean underlined = false;
            boolean strikethrough = false;
            boolean superscript = false;
            boolean subscript = false;

            public Builder(String text) {
                this.text = text;
            }

            public Builder setTextColor(int color) {
                textColor = color;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }

    public BabushkaText(Context context) {
        super(context);
        init();
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each span covers the piece's range [start, end) with SPAN_EXCLUSIVE_EXCLUSIVE, so text
     * inserted later at either edge does not take the piece's styling.
     */
    private void applySpans(Piece piece, SpannableString text, int start, int end) {
        if (piece.subscript) {
            text.setSpan(new SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (piece.superscript) {
            text.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (piece.strikethrough) {
            text.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (piece.underlined) {
            text.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        text.setSpan(new StyleSpan(piece.style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // AbsoluteSizeSpan with one argument takes pixels, matching the pixel size that
        // getTextSize gave defaultTextSize.
        text.setSpan(new AbsoluteSizeSpan(piece.size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new RelativeSizeSpan(piece.relativeSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (piece.backgroundColor != -1) {
            text.setSpan(new BackgroundColorSpan(piece.backgroundColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void init() {
        pieces = new ArrayList<>();
        defaultTextSize = (int) getTextSize();
    }

    /**
     * Two passes over the same list: the first builds the full string, the second keeps a running
     * offset so each piece's spans start where its text begins. Example: pieces "ab" and "cde" get
     * ranges [0, 2) and [2, 5). With no pieces the view shows empty text.
     */
    public void buildText() {
        StringBuilder sb = new StringBuilder();
        for (Piece piece : pieces) {
            sb.append(piece.text);
        }

        SpannableString text = new SpannableString(sb.toString());

        int offset = 0;
        for (Piece piece : pieces) {
            applySpans(piece, text, offset, offset + piece.text.length());
            offset += piece.text.length();
        }

        setText(text);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /** Drops every piece, so that a view bound again is built from new pieces only. */
    public void reset() {
        pieces.clear();
    }
}
