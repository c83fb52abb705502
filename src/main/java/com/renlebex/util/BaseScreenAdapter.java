/*
 * Drives a RecyclerView from one ordered list of Item objects, where each item decides its own
 * layout, view holder and binding. An item's view type is the layout id from its @ItemConfig
 * annotation. onCreateViewHolder finds an item with that type to build the holder, and
 * onBindViewHolder resets the holder and lets the item at that position fill it. Holders are
 * created by reflection from the item's generic type argument, and ButterKnife fills their
 * @BindView fields. Lookup helpers match items by exact class, and the mutating helpers change the
 * list and send the matching notification.
 */
package com.renlebex.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.ui.StoreActivity;
import com.renlebex.ui.views.RecyclerViewDividerItemDecoration;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Set of base components that can be used to display various common layout items within a recycler view
 * with the {@link BaseScreenAdapter} adapter
 */
public abstract class BaseScreenAdapter extends RecyclerView.Adapter<BaseScreenAdapter.ItemViewHolder> implements RecyclerViewDividerItemDecoration.Delegate {

    /**
     * The list is public and mutable. Code that changes it directly must send its own notify
     * calls, since only addItem, removeItem and removeItems notify the adapter for changes to the
     * list.
     */
    public List<Item> items = new ArrayList<>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout id, so the first item with that layout builds the holder
        // even if it is a different Item class. For example, SimpleSubheaderItem and SubheaderItem
        // share one type and one holder pool.
        for (Item item : items) {
            if (item.getItemViewType() == viewType) {
                return item.createItemViewHolder(parent);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Item item = items.get(position);
        // A recycled holder still shows the previous item's state, so reset runs before bind to
        // restore defaults; SubheaderItemHolder uses this to show its hint and button again.
        holder.reset();
        item.bind(position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public boolean isInsetDivider(int position) {
        // Positions outside the list, such as -1 or items.size(), get no inset divider.
        if (isInRange(position)) {
            return items.get(position).isInsetDivider();
        }
        return false;
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        // Unlike isInsetDivider, an out-of-range position answers true here, so a divider is drawn
        // for it.
        if (isInRange(position)) {
            return items.get(position).shouldDrawDivider();
        }
        return true;
    }

    public void notifyItemChanged(Item item) {
        // Only the first position indexOf returns is refreshed, and nothing is sent if the item is
        // absent.
        int position = items.indexOf(item);
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Refreshes every position whose item has exactly this class; subclasses do not match, so
     * SubheaderItem.class skips a SimpleSubheaderItem.
     */
    public void notifyItemChanged(Class itemClass) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(itemClass)) {
                notifyItemChanged(i);
            }
        }
    }

    public boolean isInRange(int position) {
        return position >= 0 && position < items.size();
    }

    public int getPositionOfItem(Class itemClass) {
        // Returns the first index whose item has exactly this class, or -1 if none does.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(itemClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return -1 if not found else last index of item
     */
    public int getLastPositionOfItem(Class itemClass) {
        // last is overwritten on each match. With items HeaderItem, StoreItemCardItem,
        // StoreItemCardItem, FooterItem and StoreItemCardItem.class, the result is 2.
        int last = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(itemClass)) {
                last = i;
            }
        }
        return last;
    }

    /**
     * @return -1 if not found else last index of item
     */
    public int getLastPositionOfItem(Class... itemClasses) {
        // An item counts if its class equals any of the given classes; with no classes given the
        // result stays -1.
        int last = -1;
        for (int i = 0; i < items.size(); i++) {
            for (Class c : itemClasses) {
                if (items.get(i).getClass().equals(c)) {
                    last = i;
                }
            }
        }
        return last;
    }

    /**
     * @return -1 if not found else first index of item
     */
    public int getFirstPositionOfItem(Class... itemClasses) {
        // Positions are scanned in order, so the earliest matching position wins no matter which
        // class is listed first.
        for (int i = 0; i < items.size(); i++) {
            for (Class c : itemClasses) {
                if (items.get(i).getClass().equals(c)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isNextItemOfType(Item item, Class... classes) {
        // An absent item, or one at the last position, yields false; an item at index 4 in a list
        // of 5 has no next item.
        int position = items.indexOf(item);
        if (position == -1) {
            return false;
        }

        int next = position + 1;
        if (!isInRange(next)) {
            return false;
        }

        Item nextItem = items.get(next);
        for (Class c : classes) {
            if (nextItem.getClass().equals(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first exact-class match and notifies at that index; later matches stay in
     * the list.
     */
    public void removeItem(Class itemClass) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(itemClass)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Each match is removed and notified at its index, then a recursive call rescans the shortened
     * list from the start, so every item of exactly this class is removed.
     */
    public void removeItems(Class itemClass) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(itemClass)) {
                items.remove(i);
                notifyItemRemoved(i);
                removeItems(itemClass);
            }
        }
    }

    public void addItem(Item item) {
        // Appends at the end, so the notified position is the new size minus one: adding to a list
        // of 3 notifies position 3.
        this.items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public boolean contains(Class xClass) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass().equals(xClass)) {
                return true;
            }
        }
        return false;
    }

    public boolean isLastItem(Item item) {
        // An empty list has no last item. The check uses ==, so only this exact instance counts,
        // unlike the equals-based indexOf used elsewhere.
        if (items.size() == 0) {
            return false;
        }

        return items.get(items.size() - 1) == item;
    }

    /**
     * Item
     * Base class for properly being able to handle any recycler view item
     */
    @SuppressWarnings("WeakerAccess")
    public abstract static class Item<IVH extends ItemViewHolder> {

        /**
         * Holder class read from the generic type argument; createItemViewHolder instantiates it.
         */
        Class<IVH> itemViewHolderClass;

        public Item() {
            @SuppressWarnings("unchecked") Class<IVH> clazz = null;
            Class<?> c = getClass();
            // Walks up from the runtime class until a superclass is declared with a type argument.
            // For SimpleSubheaderItem, the superclass SubheaderItem is plain, so the loop moves to
            // SubheaderItem, whose superclass is Item<SubheaderItemHolder>, giving
            // SubheaderItemHolder.
            while (!(c.getGenericSuperclass() instanceof ParameterizedType)) {
                c = c.getSuperclass();
            }
            ParameterizedType pt = (ParameterizedType) c.getGenericSuperclass();
            clazz = (Class<IVH>) pt.getActualTypeArguments()[0];
            this.itemViewHolderClass = clazz;
        }

        /**
         * Called on every bind after the holder's reset. Since holders are shared by items with
         * the same layout, an implementation should set each view it relies on.
         */
        public abstract void bind(int position, IVH holder);

        public ItemConfig getItemConfig() {
            // Checks the runtime class first, then each superclass in turn, and returns null if
            // none carries the annotation. SimpleSubheaderItem and FeedErrorItem get their layouts
            // from their parents this way.
            ItemConfig config = getClass().getAnnotation(ItemConfig.class);
            if (config == null) {
                Class clazz = getClass().getSuperclass();
                while (config == null && clazz != null) {
                    config = (ItemConfig) clazz.getAnnotation(ItemConfig.class);
                    clazz = clazz.getSuperclass();
                }
            }
            return config;
        }

        public int getItemLayoutResId() {
            // Each concrete item needs @ItemConfig on itself or an ancestor, because the config is
            // dereferenced here without a null check.
            return getItemConfig().layoutResId();
        }

        public int getItemViewType() {
            // Because the layout id is the view type, items that share a layout must also share a
            // holder class.
            return getItemLayoutResId();
        }

        public IVH createItemViewHolder(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the view itself; the parent
            // still supplies the layout params.
            View view = layoutInflater.inflate(getItemLayoutResId(), parent, false);
            try {
                // The holder class needs a public constructor taking a View. ButterKnife.bind
                // fills the @BindView fields only after that constructor returns, so those fields
                // are null inside it.
                ItemViewHolder viewHolder = itemViewHolderClass.getConstructor(View.class).newInstance(view);
                ButterKnife.bind(viewHolder, view);
                return (IVH) viewHolder;
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                //Very unlikely
                FirebaseCrashlytics.getInstance().recordException(e);
                // After the exception is reported to Crashlytics, null is returned as the holder.
                return null;
            }
        }

        /**
         * Defaults are a divider that is not inset; HeaderItem and FooterItem override this to
         * hide it.
         */
        public boolean shouldDrawDivider() {
            return true;
        }

        public boolean isInsetDivider() {
            return false;
        }

    }

    /**
     * ItemViewHolder
     * ViewHolder built on the idea of reuseability. Automatically bind sub views.
     */
    @SuppressWarnings("WeakerAccess")
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing by default; holders whose views bind calls change override it to restore
         * their defaults.
         */
        public void reset() {
            //Not required
        }

    }

    /**
     * HeaderItem
     */
    @ItemConfig(layoutResId = R.layout.item_reusable_header)
    @SuppressWarnings("WeakerAccess")
    public class HeaderItem extends Item<HeaderItemHolder> {

        String text;

        /**
         * HeaderItem is an inner class, so it needs an enclosing adapter, as in adapter.new
         * HeaderItem(text).
         */
        public HeaderItem(String text) {
            this.text = text;
        }

        @Override
        public void bind(int position, HeaderItemHolder holder) {
            holder.textView.setText(text);
        }

        @Override
        public boolean shouldDrawDivider() {
            // Returning false makes the divider decoration skip this position.
            return false;
        }
    }

    public static class HeaderItemHolder extends ItemViewHolder {

        @BindView(R.id.textView)
        TextView textView;

        public HeaderItemHolder(View view) {
            super(view);
        }
    }

    /**
     * SubHeaderItem
     */
    @SuppressWarnings("WeakerAccess")
    @ItemConfig(layoutResId = R.layout.item_reusable_subheader)
    public static class SubheaderItem extends Item<SubheaderItemHolder> {
        /**
         * Binds nothing, so the views keep the state reset gave them: hint and button shown,
         * progress bar gone.
         */
        @Override
        public void bind(int position, SubheaderItemHolder holder) {

        }
    }

    public static class SubheaderItemHolder extends ItemViewHolder {
        @BindView(R.id.subHeaderTextView)
        public TextView subHeaderTextView;
        @BindView(R.id.hintTextView)
        public TextView hintTextView;
        @BindView(R.id.button)
        public Button button;
        @BindView(R.id.buttonProgressBar)
        public ProgressBar buttonProgressBar;

        public SubheaderItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void reset() {
            // bind calls such as SimpleSubheaderItem's hide views, and a recycled holder would
            // keep them hidden without this. The button's text color also goes back to the theme's
            // colorAccent.
            hintTextView.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            buttonProgressBar.setVisibility(View.GONE);
            button.setTextColor(ResUtils.resolveColor(R.attr.colorAccent, button.getContext()));
        }
    }

    public static class SimpleSubheaderItem extends SubheaderItem {

        String text;

        public SimpleSubheaderItem(String text) {
            this.text = text;
        }

        @Override
        public void bind(int position, SubheaderItemHolder holder) {
            // The button stays visible from reset; only the hint and the progress bar are hidden.
            holder.subHeaderTextView.setText(text);
            holder.buttonProgressBar.setVisibility(View.GONE);
            holder.hintTextView.setVisibility(View.GONE);
        }

    }

    @ItemConfig(layoutResId = R.layout.card_store_item)
    public class StoreItemCardItem extends Item<StoreItemCardViewHolder> {

        StoreItemCard storeItemCard;
        /**
         * Held weakly so a listed item does not keep the activity alive; once it is collected,
         * clicks do nothing.
         */
        WeakReference<Activity> uiActivity;

        public StoreItemCardItem(StoreItemCard storeItemCard, Activity activity) {
            this.storeItemCard = storeItemCard;
            this.uiActivity = new WeakReference<>(activity);
        }

        public StoreItemCard getStoreItemCard() {
            return storeItemCard;
        }

        @Override
        public void bind(int position, StoreItemCardViewHolder holder) {
            holder.titleTextView.setText(storeItemCard.getTitle());
            holder.subtitleTextView.setText(storeItemCard.getSubtitle());
            holder.priceTextView.setText(storeItemCard.getPrice());
            // Each bind replaces the listener, so a recycled holder never fires for the card it
            // showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = uiActivity.get();
                    // A collected reference yields null, which fails instanceof, so only a live
                    // StoreActivity receives the selection.
                    if (activity instanceof StoreActivity) {
                        ((StoreActivity) activity).userSelected(storeItemCard.getSalable(), storeItemCard);
                    }
                }
            });
        }
    }

    @ItemConfig(layoutResId = R.layout.item_reusable_footer)
    public class FooterItem extends Item<FooterViewHolder> {

        float height;

        public FooterItem(float height) {
            this.height = height;
        }

        @Override
        public FooterViewHolder createItemViewHolder(ViewGroup parent) {
            View view = new View(parent.getContext());
            // The footer is a bare View built without inflation; the cast truncates the pixel
            // height, so 48.7f becomes 48.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height));
            return new FooterViewHolder(view);
        }

        @Override
        public void bind(int position, FooterViewHolder holder) {

        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }

    }

    static class FooterViewHolder extends ItemViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public static class StoreItemCardViewHolder extends ItemViewHolder {
        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.subtitleTextView)
        public TextView subtitleTextView;
        @BindView(R.id.priceTextView)
        public TextView priceTextView;

        public StoreItemCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    @ItemConfig(layoutResId = R.layout.item_reusable_feed_loading)
    public static class FeedLoadingItem extends Item<FeedLoadingItemHolder> {

        @Override
        public void bind(int position, FeedLoadingItemHolder holder) {
            // The progress bar is tinted each time the item is bound.
            ViewUtils.tint(holder.progressBar);
        }
    }

    static class FeedLoadingItemHolder extends ItemViewHolder {

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        public FeedLoadingItemHolder(View itemView) {
            super(itemView);
            ViewUtils.tint(progressBar);
        }
    }

    @ItemConfig(layoutResId = R.layout.item_reusable_feed_message)
    public static class FeedMessageItem extends Item<FeedMessageItemHolder> {
        @Override
        public void bind(int position, FeedMessageItemHolder holder) {

        }
    }

    public static class FeedMessageItemHolder extends ItemViewHolder {

        @BindView(R.id.messageTextView)
        public TextView messageTextView;

        public FeedMessageItemHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FeedErrorItem extends FeedMessageItem {

        String messageText;
        String retryActionText;
        View.OnClickListener onClickListener;

        public FeedErrorItem(String messageText, String retryActionText, View.OnClickListener onClickListener) {
            this.messageText = messageText;
            this.retryActionText = retryActionText;
            this.onClickListener = onClickListener;
        }

        @Override
        public void bind(int position, FeedMessageItemHolder holder) {
            // Builds the message, a blank line, then the retry text in the link color. The
            // listener below is set on the whole text view, not just the retry text.
            SpannableUtils.create(holder.messageTextView.getContext())
                    .append(messageText).append("\n\n")
                    .append(retryActionText, SpannableUtils.CARE_TEAL_TEXT_LINK_COLOR)
                    .set(holder.messageTextView);
            holder.messageTextView.setOnClickListener(onClickListener);
        }
    }
}
