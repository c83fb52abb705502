/*
 * Keeps direct references to the child views of one event card row, so a RecyclerView adapter can
 * fill them in without searching the layout each time. The constructor binds all annotated fields
 * at once through ButterKnife.
 */
package com.renlebex.ui.misc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;

public class EventCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView) public ImageView imageView;
    /**
     * This id is taken from the provider module's R class, not from the app's own R that the other
     * fields use.
     */
    @BindView(com.renlebex.provider.R.id.dateTextView) public TextView dateTextView;
    @BindView(R.id.timeTextView) public TextView timeTextView;
    @BindView(R.id.providerTextView) public TextView providerTextView;
    @BindView(R.id.titleTextView) public TextView titleTextView;
    @BindView(R.id.locationTextView) public TextView locationTextView;
    @BindView(R.id.notesTextView) public TextView notesTextView;
    @BindView(R.id.attendanceFrameLayout) public FrameLayout attendanceFrameLayout;
    @BindView(R.id.attendanceImageView) public ImageView attendanceImageView;
    @BindView(R.id.priceTextView) public TextView priceTextView;

    public EventCardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
