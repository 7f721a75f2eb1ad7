/*
 * Draws the style_line drawable as a line under each visible RecyclerView row, after the rows are
 * drawn, so the lines lie on top of them.
 */
package com.nornelix.flight.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nornelix.flight.R;

/////////////////////////////////////////////////
//在列表項目之間畫出分隔線
/////////////////////////////////////////////////
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Context context) {
        // One drawable is loaded once and reused for every row; only its bounds change per row.
        divider = context.getResources().getDrawable(R.drawable.style_line);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // A row ending at 200 px with an 8 px bottom margin and a 2 px high drawable gets a
            // line from 208 to 210, spanning the list's width inside its padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

    }

}
