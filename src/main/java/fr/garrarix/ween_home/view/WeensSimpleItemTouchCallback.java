/*
 * An ItemTouchHelper callback that allows only left swipes and no drag. Divider rows are excluded:
 * they report no swipe directions, are ignored in onSwiped and are not drawn here. A finished left
 * swipe passes the row's adapter position to OnSwipeListener. While a row is being swiped, a red
 * rectangle fills the exposed area behind it and a delete icon is drawn near the right edge.
 */
package fr.garrarix.ween_home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;

import fr.garrarix.R;

public class WeensSimpleItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final Context mContext;
    private OnSwipeListener mOnSwipeListener;
    private Paint mPaint = new Paint();
    private RectF mRectBackground = new RectF();
    private RectF mRectIcon = new RectF();
    private Bitmap mDeleteIcon;

    public WeensSimpleItemTouchCallback(Context context, OnSwipeListener onSwipeListener) {
        // No drag directions; swipe only to the left.
        super(0, ItemTouchHelper.LEFT);
        mContext = context;
        mOnSwipeListener = onSwipeListener;
        // Decoded once here and reused on every draw.
        mDeleteIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_delete);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof WeensAdapter.DividerGuestViewHolder) {
            // Returning 0 disables swiping for the divider row.
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (! (viewHolder instanceof WeensAdapter.DividerGuestViewHolder)) {
            if (direction == ItemTouchHelper.LEFT) {
                int position = viewHolder.getAdapterPosition();
                mOnSwipeListener.onSwiped(position);
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (! (viewHolder instanceof WeensAdapter.DividerGuestViewHolder)) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View itemView = viewHolder.itemView;
                // height is one third of the row height, and it sets the icon's size and inset.
                // Example: a 90 px row gives 30, so the icon spans right - 60 to right - 30
                // horizontally and top + 30 to bottom - 30 vertically.
                float height = ((float) itemView.getBottom() - itemView.getTop()) / 3;
                // Swiping to the left
                if (dX < 0) {

                    // Draw Rect with varying left side, equal to displacement dX
                    mRectBackground.set((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.colorRedDelete));
                    c.drawRect(mRectBackground, mPaint);
                    mRectIcon.set((float) itemView.getRight() - 2 * height, (float) itemView.getTop() + height,
                            (float) itemView.getRight() - height, (float) itemView.getBottom() - height);
                    c.drawBitmap(mDeleteIcon, null, mRectIcon, mPaint);
                }
            }
            // The super call translates the row by dX; divider rows skip it and are not moved by
            // this callback.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface OnSwipeListener {
        void onSwiped(int position);
    }
}
