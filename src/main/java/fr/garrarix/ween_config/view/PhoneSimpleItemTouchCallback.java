/*
 * Makes phone rows in a RecyclerView swipeable leftwards to request deletion, with no
 * drag-to-reorder. Header rows, recognised through PhonesAdapter's view types, cannot be swiped.
 * On a completed swipe, onSwiped passes the row's adapter position to the OnSwipeListener given at
 * construction. While a swipe is in progress, onChildDraw paints a red strip with a delete icon
 * behind the row, then lets the default drawing move the row.
 */
package fr.garrarix.ween_config.view;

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

public class PhoneSimpleItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private Context mContext;
    private OnSwipeListener mOnSwipeListener;

    private Paint mPaint = new Paint();
    private RectF mRectBackground = new RectF();
    private RectF mRectIcon = new RectF();

    /**
     * Decoded once in the constructor and reused on every frame drawn by onChildDraw.
     */
    private Bitmap mDeleteIcon;

    public PhoneSimpleItemTouchCallback(Context context, OnSwipeListener onSwipeListener) {
        // Drag directions are 0 and the only swipe direction is LEFT, so rows can be swiped
        // leftwards but never moved.
        super(0, ItemTouchHelper.LEFT);
        mContext = context;
        mOnSwipeListener = onSwipeListener;

        // get assets
        mDeleteIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_delete);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
        // The value read here is the row's view type, not its position; anything other than
        // TYPE_ITEM is a header and gets 0 swipe directions.
        int position = viewHolder.getItemViewType();
        if (position != PhonesAdapter.TYPE_ITEM) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        if (swipeDir == ItemTouchHelper.LEFT) {
            int position = viewHolder.getAdapterPosition();
            mOnSwipeListener.onSwiped(position);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            View itemView = viewHolder.itemView;
            float height = (float) itemView.getBottom() - itemView.getTop();
            // The icon's side and its margins are each a third of the row height, so a 90 px row
            // gives 30 px.
            float width = height / 3;

            if (dX < 0) {
                // Only the uncovered strip is filled: dX is negative when swiping left, so it runs
                // from the right edge plus dX back to the right edge.
                mRectBackground.set((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.colorRedDelete));
                c.drawRect(mRectBackground, mPaint);

                // This makes a square icon box inset one third from the right edge and centred
                // vertically; a row spanning 0 to 90 with right edge 400 gets the box 340 to 370
                // by 30 to 60.
                mRectIcon.set((float) itemView.getRight() - 2 * width ,(float) itemView.getTop() + width,(float) itemView.getRight()- width,(float)itemView.getBottom() - width);
                c.drawBitmap(mDeleteIcon, null, mRectIcon, mPaint);

            }
        }

        // Runs after the custom drawing so the default translation of the row by dX still applies,
        // also for non-swipe states.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface OnSwipeListener {
        void onSwiped(int position);
    }
}
