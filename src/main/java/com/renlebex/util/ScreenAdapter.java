/*
 * Event card view holder for a screen list. Its views are filled by the matching binder class, and
 * bind copies the title, date and time and then builds the notes line, venue, price, image and
 * customer-photo indicator from a FeedEventCard. Clicking the card opens the event screen.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.ui.EventActivity;
import com.squareup.picasso.Picasso;

public abstract class ScreenAdapter extends BaseScreenAdapter {
    /**
     * All ten annotated fields must exist in the item layout, because the binder requires each
     * one.
     */
    public static class EventCardItemHolder extends ItemViewHolder {

        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(com.renlebex.provider.R.id.dateTextView)
        public TextView dateTextView;
        @BindView(R.id.timeTextView)
        public TextView timeTextView;
        @BindView(R.id.providerTextView)
        public TextView providerTextView;
        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.locationTextView)
        public TextView locationTextView;
        @BindView(R.id.notesTextView)
        public TextView notesTextView;
        @BindView(R.id.attendanceFrameLayout)
        public FrameLayout attendanceFrameLayout;
        @BindView(R.id.attendanceImageView)
        public ImageView attendanceImageView;
        @BindView(R.id.priceTextView)
        public TextView priceTextView;

        public EventCardItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * The click listener is replaced on every bind and captures the current card, so a reused
         * holder always opens its latest event.
         */
        public void bind(final FeedEventCard card) {
            titleTextView.setText(card.getEventTitle());
            dateTextView.setText(card.getDate());
            timeTextView.setText(card.getTime());

            setEventNotes(card);
            setVenue(card);
            setPrice(card);
            setImage(card);
            setPhotosIndicator(card);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Event event = card.getEvent();
                    EventActivity.ScreenBuilder builder = new EventActivity.ScreenBuilder(itemView.getContext(), event, 0);
                    builder.start();
                }
            });
        }

        /**
         * Segments are added in a fixed order: age, package, activity spots, series spots,
         * activity waitlist and series waitlist. Any segment after the first is preceded by
         * appendIfNotEmpty(" | "). With only an age note and sold-out activity spots, the calls
         * are: age in primary color, the separator call, then the spots in red.
         */
        private void setEventNotes(FeedEventCard card) {
            String ageNote = card.getAgeNote();
            String activitySpots = card.getActivitySpots();
            final String activityWaitlist = card.getActivityWaitlisted();
            final boolean activityIsSoldOut = card.isActivitySoldOut();
            final String seriesSpots = card.getSeriesSpots();
            final String seriesWaitlist = card.getSeriesWaitlisted();
            final boolean seriesIsSoldOut = card.isSeriesSoldOut();
            // Read straight from the card's field, unlike the getters above.
            final String packageInfo = card.seriesPackageLine;

            SpannableUtils utils = SpannableUtils.create(itemView.getContext());
            if (StringUtils.notEmpty(ageNote)) {
                utils.append(ageNote, SpannableUtils.PRIMARY_TEXT_COLOR);
            }
            if (StringUtils.notEmpty(packageInfo)) {
                utils.appendIfNotEmpty(" | ");
                utils.append(packageInfo, SpannableUtils.BLUE_COLOR);
            }
            if (StringUtils.notEmpty(activitySpots)) {
                utils.appendIfNotEmpty(" | ");
                if (activityIsSoldOut) {
                    utils.append(activitySpots, SpannableUtils.RED_COLOR);
                } else {
                    utils.append(activitySpots, SpannableUtils.PRIMARY_TEXT_COLOR);
                }
            }
            if (StringUtils.notEmpty(seriesSpots)) {
                utils.appendIfNotEmpty(" | ");
                if (seriesIsSoldOut) {
                    utils.append(seriesSpots, SpannableUtils.RED_COLOR);
                } else {
                    utils.append(seriesSpots, SpannableUtils.PRIMARY_TEXT_COLOR);
                }
            }
            if (StringUtils.notEmpty(activityWaitlist)) {
                utils.appendIfNotEmpty(" | ");
                utils.append(activityWaitlist, SpannableUtils.YELLOW_COLOR);
            }
            if (StringUtils.notEmpty(seriesWaitlist)) {
                utils.appendIfNotEmpty(" | ");
                utils.append(seriesWaitlist, SpannableUtils.YELLOW_COLOR);
            }
            // Set even when nothing was appended, so the notes text is overwritten on every bind.
            utils.set(notesTextView);
        }

        private void setPrice(FeedEventCard card) {
            priceTextView.setText(card.getPrice());
        }

        private void setVenue(FeedEventCard card) {
            locationTextView.setText(card.getFullLocationLabel());
        }

        private void setPhotosIndicator(FeedEventCard card) {
            boolean hasCustomerPhotos = card.hasCustomerPhotos();
            // The background is cleared, and the photo icon is tinted green and forced to 16dp
            // square through its layout params.
            if (hasCustomerPhotos) {
                attendanceFrameLayout.setVisibility(View.VISIBLE);
                attendanceFrameLayout.setBackground(null);
                final int res = R.drawable.ic_photo_24dp;
                attendanceImageView.setImageResource(res);

                ViewUtils.tint(attendanceImageView, R.color.styleguide_green_shiso);

                attendanceImageView.getLayoutParams().width = Utils.dpToPx(itemView.getContext(), 16);
                attendanceImageView.getLayoutParams().height = Utils.dpToPx(itemView.getContext(), 16);
            } else {
                // GONE also removes the indicator's space from the layout.
                attendanceFrameLayout.setVisibility(View.GONE);
            }
        }

        private void setImage(FeedEventCard card) {
            // Cancelling first stops a slow load for a previous card from landing in this reused
            // view, and clearing the drawable hides the old image meanwhile.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
            String thumbUrl = card.getImageUrl();
            // With an empty URL the view keeps its earlier visibility but shows no image.
            if (StringUtils.notEmpty(thumbUrl)) {
                imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(thumbUrl)
                    .into(imageView);
            }
        }
    }
}
