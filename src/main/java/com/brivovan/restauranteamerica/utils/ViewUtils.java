/*
 * Fills an empty-state message into a FrameLayout whose first child is a BabushkaText. The icon
 * becomes the top compound drawable, then a coloured title line and a coloured body are added as
 * pieces and built into the text. showIconMessage and showTextMessage supply default colours and
 * lead into showColoredMessage, which does the work. applyFloatingLabelStyle separately sets the
 * label, hint and input text colours of a floating-label view.
 */
package com.brivovan.restauranteamerica.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.ui.view.AbstractFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.BabushkaText;
import com.brivovan.restauranteamerica.ui.view.BabushkaText.Piece;

public class ViewUtils {

    public static void showIconMessage(Context context, FrameLayout frameLayout, int icon, int textTitle, int textBody) {
        showResourceMessage(context, frameLayout, icon, textTitle, R.color.empty_view_title, textBody, R.color.text_secondary);
    }

    public static void showResourceMessage(Context context, FrameLayout frameLayout, int icon, int textTitle, int textTitleColor, int textBody, int textBodyColor) {
        // Only the body resource is resolved to a string here; the title stays a resource id that
        // showColoredMessage resolves itself.
        showColoredMessage(context, frameLayout, icon, textTitle, textTitleColor, context.getString(textBody), textBodyColor);
    }

    public static void showColoredMessage(Context context, FrameLayout frameLayout, int icon, int textTitle, int textTitleColor, String textBody, int textBodyColor) {
        // Child 0 must be a BabushkaText, or the cast fails.
        BabushkaText viewIcon = (BabushkaText) frameLayout.getChildAt(0);

        viewIcon.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);

        // The trailing newline puts the body on the line below the title.
        final String sTitle = String.format("%s\n", context.getString(textTitle));
        final Piece title = new Piece.Builder(sTitle)
                .setTextColor(context.getResources().getColor(textTitleColor))
                .build();
        viewIcon.addPiece(title);

        final Piece body = new Piece.Builder(textBody)
                .setTextColor(context.getResources().getColor(textBodyColor))
                .build();
        viewIcon.addPiece(body);

        viewIcon.buildText();
    }

    public static void showTextMessage(Context context, FrameLayout frameLayout, int icon, int textTitle, String textBody) {
        showColoredMessage(context, frameLayout, icon, textTitle, R.color.empty_view_title, textBody, R.color.text_secondary);
    }

    public static void applyFloatingLabelStyle(Context context, AbstractFloatingLabelView floatingLabelView) {
        floatingLabelView.setLabelTextColor(context.getResources().getColor(R.color.floating_label_color));
        floatingLabelView.setInputHintTextColor(context.getResources().getColor(R.color.floating_hint_color));
        floatingLabelView.setInputTextColor(Color.WHITE);
    }
}
