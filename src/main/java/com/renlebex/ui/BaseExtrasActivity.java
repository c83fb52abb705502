/*
 * Lets a user pick quantities of reservation extras, per kid when the event is exclusively for
 * kids, and hands the chosen list back to the caller as an activity result. onCreate reads the
 * server reservation, the kids being added and the extras chosen so far from the intent or saved
 * state, then builds an ExtrasAdapter whose rows are a disclaimer, kid headers, extra rows and a
 * footer. Every extra row reads and edits the shared mExtrasToAdd list through the increase and
 * decrease helpers, capped by the server's already-paid counts and each extra's max count. Back
 * press compares that list with the intent's original and asks before discarding; the floating
 * button returns it with RESULT_OK.
 */
package com.renlebex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.model.Extra;
import com.renlebex.model.Kid;
import com.renlebex.model.ReservationExtra;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.EventUtils;
import com.renlebex.util.ExtrasUtils;
import com.renlebex.util.FormattingUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.ResUtils;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.SpannableUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseExtrasActivity extends BaseActivity {

    /**
     * Intent keys for the server reservation and the kids being added; the extras list instead
     * uses the literal "KEY_EXTRAS_TO_ADD" key, in the intent, the saved state and the result
     * intent alike.
     */
    protected static final String KEY_SERVER_RESERVATION = "KEY_SERVER_RESERVATION";
    protected static final String KEY_KIDS_TO_ADD = "KEY_KIDS_TO_ADD";

    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    ExtrasAdapter mScreenAdapter;

    /**
     * Set once in onCreate and read by every KidItem bind: true only with at least seven extras
     * and at least two kids in total.
     */
    boolean mExpandCollapseEnabled = false;

    /**
     * Must be present in the intent, since onCreate and the adapter dereference it without a null
     * check.
     */
    ReservationResponse mServerReservation;
    /**
     * Working list of extras being added; it holds its own copies, so edits never reach the
     * intent's list that hasUserMadeChanges compares against.
     */
    ArrayList<ReservationExtra> mExtrasToAdd;
    ArrayList<Kid> mKidsToAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extras);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.extras);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mServerReservation = (ReservationResponse) getIntent().getSerializableExtra(KEY_SERVER_RESERVATION);
        mKidsToAdd = (ArrayList<Kid>) getIntent().getSerializableExtra(KEY_KIDS_TO_ADD);

        // Saved state takes priority so quantities survive recreation; the intent list is only
        // copied on first launch.
        if (savedInstanceState != null) {
            mExtrasToAdd = (ArrayList<ReservationExtra>) savedInstanceState.getSerializable("KEY_EXTRAS_TO_ADD");
        }

        if (mExtrasToAdd == null) {
            // The caller must supply this list; deepCopy wraps it in a new ArrayList, which throws
            // on null.
            final ArrayList<ReservationExtra> extrasToAdd = (ArrayList<ReservationExtra>) getIntent().getSerializableExtra("KEY_EXTRAS_TO_ADD");
            // Create a new list with copied entries so that we don't lose the state for checking if input has changed on back press.
            mExtrasToAdd = deepCopy(extrasToAdd);
        }

        int extrasCount = 0;

        // Counts the extras offered by the event, which is the same list every kid gets.
        extrasCount += ExtrasUtils.getExtras(mServerReservation.getEvent()).size();

        int totalKids = 0;

        // Kids already on the server reservation plus kids being added here; for example 1
        // existing and 1 new gives 2, which together with 7 or more extras enables
        // expand/collapse.
        if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getKids() != null) {
            totalKids += mServerReservation.getReservation().getKids().size();
        }
        if (mKidsToAdd != null) {
            totalKids += mKidsToAdd.size();
        }

        if (extrasCount >= 7 && totalKids >= 2) {
            mExpandCollapseEnabled = true;
        }

        // A kids-only event with no kids has nothing to attach extras to, so a message replaces
        // the list and mScreenAdapter is never created.
        if (BaseEventUtils.isExclusivelyForKids(mServerReservation.getEvent()) && totalKids == 0) {
            mStateLayout.setMessage(getString(R.string.please_add_kids_to_your_reservation_first));
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
        } else {
            mStateLayout.setState(StateLayout.STATE_CONTENT);

            setUpRecyclerView();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so every back press goes through the change check and finishes from
        // there.
        alertIfInputHasBeenMade();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same key onCreate reads back, so restored state skips the intent copy.
        outState.putSerializable("KEY_EXTRAS_TO_ADD", mExtrasToAdd);
    }

    @OnClick(R.id.floatingActionButton)
    public void floatingActionButton_OnClick() {
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("KEY_EXTRAS_TO_ADD", mExtrasToAdd);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Without changes it finishes straight away with RESULT_CANCELED; otherwise it asks first, and
     * the cancel button's null listener just dismisses the dialog and keeps the user here.
     */
    private void alertIfInputHasBeenMade() {
        if (hasUserMadeChanges()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            builder.setMessage(R.string.are_you_sure_changes_will_be_lost);

            builder.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(RESULT_CANCELED);
                    finish();
                }

            });

            builder.setNegativeButton(R.string.cancel, null);

            builder.show();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Changed if the sizes differ or any original entry is not contained in the working list by
     * ReservationExtra.equals; a changed purchase count is only noticed when that equals compares
     * counts.
     */
    private boolean hasUserMadeChanges() {
        final List<ReservationExtra> originalExtras = (List<ReservationExtra>) getIntent().getSerializableExtra("KEY_EXTRAS_TO_ADD");

        if (originalExtras.size() != mExtrasToAdd.size()) {
            return true;
        }

        for (final ReservationExtra extra : originalExtras) {
            if (!mExtrasToAdd.contains(extra)) {
                return true;
            }
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ReservationExtra> deepCopy(ArrayList<ReservationExtra> list) {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(new ArrayList<>(list));
            // Closing flushes the object stream, so the byte array holds the whole list before it
            // is read back.
            oos.close();
            final ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (ArrayList<ReservationExtra>) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void setUpRecyclerView() {
        mScreenAdapter = new ExtrasAdapter();
        ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
    }

    /**
     * Count of the first working-list entry for this extra and, when kid is non-null, that kid;
     * with a null kid any entry for the extra matches, and no match gives 0.
     */
    private int getNewlyAddedQuantity(Kid kid, Extra extra) {
        for (ReservationExtra existingExtra : mExtrasToAdd) {
            if (extra.equals(existingExtra.getExtra())) {
                if (kid == null || kid.equals(existingExtra.getKid())) {
                    return existingExtra.getPurchaseCount();
                }
            }
        }

        return 0;
    }

    /**
     * Same matching as getNewlyAddedQuantity, but against the server reservation's extras; 0 when
     * the reservation or its extras list is null.
     */
    private int getAlreadyPaidForQuantity(Kid kid, Extra extra) {
        if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getReservationExtras() != null) {
            for (ReservationExtra existingExtra : mServerReservation.getReservation().getReservationExtras()) {
                if (extra.equals(existingExtra.getExtra())) {
                    if (kid == null || kid.equals(existingExtra.getKid())) {
                        return existingExtra.getPurchaseCount();
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Bumps the first matching entry or appends a new one with count 1; once available reports the
     * cap, the click changes nothing.
     */
    private void increaseExtraForKid(Extra extra, Kid kid) {
        if (!available(extra, kid)) {
            return;
        }

        for (ReservationExtra existingExtra : mExtrasToAdd) {
            if (extra.equals(existingExtra.getExtra())) {
                if (kid == null || kid.equals(existingExtra.getKid())) {
                    existingExtra.setPurchaseCount(existingExtra.getPurchaseCount() + 1);
                    return;
                }
            }
        }

        final ReservationExtra newExtra = new ReservationExtra();
        newExtra.setExtra(extra);
        newExtra.setKid(kid);
        newExtra.setPurchaseCount(1);
        mExtrasToAdd.add(newExtra);
    }

    /**
     * True while new plus already-paid units are below the extra's max count, and a null max means
     * Integer.MAX_VALUE. Example: max 3, 1 paid and 2 new gives 3 < 3, false, so plus is blocked.
     */
    private boolean available(Extra extra, Kid kid) {
        return getNewlyAddedQuantity(kid, extra) + getAlreadyPaidForQuantity(kid, extra)
                < (extra.getMaxCount() != null ? extra.getMaxCount() : Integer.MAX_VALUE);
    }

    /**
     * Only the first matching entry is decremented; at zero it is removed from the list. The
     * return right after the removal means the for-each iterator is not advanced over the changed
     * list.
     */
    private void decreaseExtraForKid(Extra extra, Kid kid) {
        for (ReservationExtra existingExtra : mExtrasToAdd) {
            if (extra.equals(existingExtra.getExtra())) {
                if (kid == null || kid.equals(existingExtra.getKid())) {
                    if (existingExtra.getPurchaseCount() > 0) {
                        existingExtra.setPurchaseCount(existingExtra.getPurchaseCount() - 1);
                        if (existingExtra.getPurchaseCount() == 0) {
                            mExtrasToAdd.remove(existingExtra);
                        }
                    }

                    return;
                }
            }
        }
    }

    /**
     * Builds the row list once at construction: a disclaimer, then either one kid header followed
     * by all extras for each kid or one kid-less row per extra, and a footer sized by the
     * fabActionFrameSize dimension.
     */
    public class ExtrasAdapter extends ScreenAdapter {

        public ExtrasAdapter() {
            items.add(new DisclaimerItem());

            if (BaseEventUtils.isExclusivelyForKids(mServerReservation.getEvent())) {
                addExtrasItemForKids();
            } else {
                final List<Extra> extras = ExtrasUtils.getExtras(mServerReservation.getEvent());
                for (final Extra extra : extras) {
                    items.add(new ExtraItem(null, extra));
                }
            }

            items.add(new BaseScreenAdapter.FooterItem(getResources().getDimension(R.dimen.fabActionFrameSize)));
        }

        /**
         * New kids come before kids already on the reservation, and every kid starts expanded with
         * all extra rows present.
         */
        private void addExtrasItemForKids() {
            if (Utils.notEmpty(mKidsToAdd)) {
                for (final Kid kid : mKidsToAdd) {
                    items.add(new KidItem(kid));

                    final List<Extra> extras = ExtrasUtils.getExtras(mServerReservation.getEvent());
                    for (final Extra extra : extras) {
                        items.add(new ExtraItem(kid, extra));
                    }
                }
            }

            if (mServerReservation.getReservation() != null && mServerReservation.getReservation().getKids() != null) {
                for (final Kid kid : mServerReservation.getReservation().getKids()) {
                    items.add(new KidItem(kid));

                    final List<Extra> extras = ExtrasUtils.getExtras(mServerReservation.getEvent());
                    for (final Extra extra : extras) {
                        items.add(new ExtraItem(kid, extra));
                    }
                }
            }
        }

    }

    /**
     * Static disclaimer row with nothing to bind and no divider below it.
     */
    @ItemConfig(layoutResId = R.layout.item_extras_disclaimer)
    public class DisclaimerItem extends BaseScreenAdapter.Item<DisclaimerItemHolder> {

        @Override
        public void bind(int position, DisclaimerItemHolder holder) {

        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }

    }

    public static class DisclaimerItemHolder extends BaseScreenAdapter.ItemViewHolder {

        public DisclaimerItemHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Header row for one kid; when expand/collapse is enabled it removes or reinserts the extra
     * rows that follow it.
     */
    @ItemConfig(layoutResId = R.layout.item_extras_kid)
    public class KidItem extends BaseScreenAdapter.Item<KidItemHolder> {

        Kid kid;

        public KidItem(Kid kid) {
            this.kid = kid;
        }

        @Override
        public void bind(int position, KidItemHolder holder) {
            holder.kidNameTextView.setText(kid.getName());

            if (mExpandCollapseEnabled) {
                holder.expandCollapseButton.setVisibility(View.VISIBLE);

                // A following ExtraItem means this kid is currently expanded, so the button offers
                // collapse.
                if (mScreenAdapter.isNextItemOfType(this, ExtraItem.class)) {
                    holder.expandCollapseButton.setText(R.string.collapse);
                } else {
                    holder.expandCollapseButton.setText(R.string.expand);
                }

                holder.expandCollapseButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Looked up at click time because rows shift as other kids expand or
                        // collapse.
                        final int addIndex = mScreenAdapter.items.indexOf(KidItem.this) + 1;

                        if (mScreenAdapter.isNextItemOfType(KidItem.this, ExtraItem.class)) {
                            // Collapsing removes the rows at the same index until the next row is
                            // not an ExtraItem, that is, the next kid header or the footer,
                            // notifying each removal.
                            while (mScreenAdapter.isInRange(addIndex) && mScreenAdapter.items.get(addIndex) instanceof ExtraItem) {
                                mScreenAdapter.items.remove(addIndex);
                                mScreenAdapter.notifyItemRemoved(addIndex);
                            }
                        } else {
                            final List<Extra> extras = ExtrasUtils.getExtras(mServerReservation.getEvent());
                            // Inserting in reverse at one fixed index keeps the original order:
                            // extras A, B, C go in as C, then B, then A, and read A, B, C.
                            for (int i = extras.size() - 1; i >= 0; i--) {
                                final Extra extra = extras.get(i);
                                mScreenAdapter.items.add(addIndex, new ExtraItem(kid, extra));
                                mScreenAdapter.notifyItemInserted(addIndex);
                            }
                        }

                        // Rebinds the header so its button text flips between collapse and expand.
                        mScreenAdapter.notifyItemChanged(KidItem.this);
                    }

                });
            } else {
                holder.expandCollapseButton.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean isInsetDivider() {
            return true;
        }

    }

    public static class KidItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.kidNameTextView)
        TextView kidNameTextView;
        @BindView(R.id.expandCollapseButton)
        Button expandCollapseButton;

        public KidItemHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * One quantity row; kid is null for events not exclusively for kids, which makes the quantity
     * lookups match an entry for any kid.
     */
    @ItemConfig(layoutResId = R.layout.item_extras_extra)
    public class ExtraItem extends BaseScreenAdapter.Item<ExtraItemHolder> {

        Kid kid;
        Extra extra;

        public ExtraItem(Kid kid, Extra extra) {
            this.kid = kid;
            this.extra = extra;
        }

        @Override
        public void bind(int position, ExtraItemHolder holder) {
            final int newQuantity = getNewlyAddedQuantity(kid, extra);
            final int colorAccent = ResUtils.resolveColor(R.attr.colorAccent, BaseExtrasActivity.this);
            holder.plusButton.setImageDrawable(ResUtils.tintedDrawable(holder.plusButton.getDrawable(), colorAccent));
            final int alreadyPaidForQuantity = getAlreadyPaidForQuantity(kid, extra);

            // The listener is chosen at bind time; each click calls notifyItemChanged, so the
            // rebind switches plus to the toast listener once the cap is reached.
            if (available(extra, kid)) {
                holder.plusButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        increaseExtraForKid(extra, kid);
                        mScreenAdapter.notifyItemChanged(ExtraItem.this);
                    }

                });
            } else {
                holder.plusButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Shows the cap as a toast, worded per kid or per reservation; without a
                        // max count the click does nothing.
                        if (extra.getMaxCount() != null) {
                            if (BaseEventUtils.isForKids(mServerReservation.getEvent())) {
                                AlertUtils.showShortToast(getString(R.string.maximum_x_per_kid, extra.getMaxCount()));
                            } else {
                                AlertUtils.showShortToast(getString(R.string.maximum_x_per_reservation, extra.getMaxCount()));
                            }
                        }
                    }

                });
            }

            holder.quantityTextView.setText(String.valueOf(newQuantity));

            holder.minusButton.setImageDrawable(ResUtils.tintedDrawable(holder.minusButton.getDrawable(), colorAccent));

            // At zero the minus button has no listener, so the count cannot go below zero from
            // this row.
            if (newQuantity == 0) {
                holder.minusButton.setOnClickListener(null);
            } else {
                holder.minusButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        decreaseExtraForKid(extra, kid);
                        mScreenAdapter.notifyItemChanged(ExtraItem.this);
                    }

                });
            }

            // Label text: formatted price and title, then for series events the date of the
            // extra's session, then the extra type in parentheses when one exists.
            String extraText = FormattingUtils.formatPrice(extra.getPrice()) + " " + extra.getTitle();

            if (EventUtils.isSeries(mServerReservation.getEvent()) && extra.getActivity() != null) {
                final String sessionText = FormattingUtils.formatEventDate(
                        EventUtils.asSeries(mServerReservation.getEvent()).getSession(extra.getActivity().getId()), false);

                // An empty session date adds nothing rather than empty parentheses.
                if (StringUtils.notEmpty(sessionText)) {
                    extraText += " (" + sessionText + ")";
                }
            }

            String type = FormattingUtils.getExtraType(extra);

            if (StringUtils.notEmpty(type)) {
                type = "(" + type + ")";
                extraText += " " + type;
            }

            // Builds the styled label with SpannableUtils and applies it to extraTextView.
            final SpannableUtils spannableUtils = SpannableUtils.create(BaseExtrasActivity.this);
            spannableUtils.append(extraText);

            if (StringUtils.notEmpty(type)) {
                spannableUtils.append(" ");
                spannableUtils.append(type, SpannableUtils.HINT_TEXT_COLOR);
            }

            spannableUtils.set(holder.extraTextView);

            // Already-paid units come from the server reservation and are shown separately from
            // the editable quantity.
            if (alreadyPaidForQuantity == 0) {
                holder.alreadyPaidForTextView.setVisibility(View.GONE);
            } else {
                holder.alreadyPaidForTextView.setVisibility(View.VISIBLE);
                holder.alreadyPaidForTextView.setText(getString(R.string.x_already_paid_for, alreadyPaidForQuantity));
            }

            // Price covers only the newly added units, e.g. 2 new at a price of 5 formats 10;
            // hidden at zero.
            if (newQuantity != 0) {
                holder.priceTextView.setVisibility(View.VISIBLE);
                final String priceText = FormattingUtils.formatPrice(newQuantity * extra.getPrice());
                holder.priceTextView.setText(priceText);
            } else {
                holder.priceTextView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean isInsetDivider() {
            // Inset only between consecutive extra rows; the last extra before a kid header gets a
            // non-inset divider.
            if (mScreenAdapter.isNextItemOfType(this, ExtraItem.class)) {
                return true;
            }

            return false;
        }

        @Override
        public boolean shouldDrawDivider() {
            // No divider above the footer row.
            return !mScreenAdapter.isNextItemOfType(this, BaseScreenAdapter.FooterItem.class);
        }

    }

    /**
     * Holder for one extra row; its six views are filled by the matching ExtraItemHolder view
     * binding.
     */
    public static class ExtraItemHolder extends BaseScreenAdapter.ItemViewHolder {

        @BindView(R.id.plusButton)
        ImageView plusButton;
        @BindView(R.id.quantityTextView)
        TextView quantityTextView;
        @BindView(R.id.minusButton)
        ImageView minusButton;
        @BindView(R.id.extraTextView)
        TextView extraTextView;
        @BindView(R.id.alreadyPaidForTextView)
        TextView alreadyPaidForTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public ExtraItemHolder(View itemView) {
            super(itemView);
        }

    }

}
