/*
 * Builds a list of collapsible info sections. Each InfoSubheaderItem row shows a section title
 * with an expand button, and its paired info item (cohorts, extras or question-answer text) is
 * inserted directly below it on expand and removed on collapse. expand and collapse find the
 * subheader by its InfoSection instance, change the inherited items list, notify the adapter and
 * flip the section's expanded flag. Rebinding the subheader then swaps its icon and click action.
 * The three info items render their data as styled text into one text view, and sort keys and
 * entries first.
 */
package com.renlebex.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlebex.R;
import com.renlebex.R2;
import com.renlebex.model.Cohort;
import com.renlebex.model.Extra;
import com.renlebex.model.QuestionAnswerRespondeesTriple;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BaseInfoAdapter extends ScreenAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; each info item's bind returns
     * early, leaving its text view unchanged, once the context has been cleared.
     */
    WeakReference<Context> contextWR;

    public BaseInfoAdapter(Context context) {
        super();
        contextWR = new WeakReference<>(context);
    }

    /**
     * Inserts the subheader's paired info item just after it; a subheader at position 3 puts the
     * item at 4. Requires setInfoItem to have been called and the section to be collapsed, and
     * does nothing if no subheader for the section is in the list.
     */
    public void expand(InfoSection section) {
        int infoSubheaderItemPosition = infoSectionHeaderItemPosition(section);
        if (infoSubheaderItemPosition != -1) {
            InfoSubheaderItem infoSubheaderItem = (InfoSubheaderItem) items.get(infoSubheaderItemPosition);
            items.add(infoSubheaderItemPosition + 1, infoSubheaderItem.getInfoItem());
            notifyItemInserted(infoSubheaderItemPosition + 1);
            section.setExpanded(true);
            // Rebinding the subheader after the flag changes is what swaps its icon and click
            // action to collapse.
            notifyItemChanged(infoSubheaderItemPosition);
        }
    }

    /**
     * Removes whatever row sits right after the subheader, so it assumes the section is expanded
     * and its info item is directly below.
     */
    public void collapse(InfoSection section) {
        int infoSubheaderItemPosition = infoSectionHeaderItemPosition(section);
        if (infoSubheaderItemPosition != -1) {
            items.remove(infoSubheaderItemPosition + 1);
            notifyItemRemoved(infoSubheaderItemPosition + 1);
            section.setExpanded(false);
            notifyItemChanged(infoSubheaderItemPosition);
        }
    }

    /**
     * Linear scan for the subheader holding the given section. InfoSection does not override
     * equals, so only the same instance matches, and a deserialized copy is never found. Returns
     * -1 when absent.
     */
    private int infoSectionHeaderItemPosition(InfoSection section) {
        for (int i=0; i< items.size(); i++) {
            Item item = items.get(i);
            if ((item instanceof InfoSubheaderItem) && section.equals(((InfoSubheaderItem) item).getInfoSection())) {
               return i;
            }
        }
        return -1;
    }

    @ItemConfig(layoutResId = R.layout.item_event_info)
    public class CohortsInfoItem extends Item<InfoItemHolder> {

        InfoSection infoSection;
        Map<Cohort, List<String>> cohortsInfo;

        public CohortsInfoItem(InfoSection infoSection, Map<Cohort, List<String>> cohortsInfo) {
            this.infoSection = infoSection;
            this.cohortsInfo = cohortsInfo;
        }

        /**
         * Builds one text block per cohort, in name order: an optional colored bullet, the cohort
         * name, a blank line, then the cohort's entries joined. Cohorts whose list fails the
         * notEmpty check are skipped and get no separator.
         */
        @Override
        public void bind(int position, InfoItemHolder holder) {
            Context context = contextWR.get();
            if (context == null) {
                return;
            }

            // Sort cohorts
            List<Cohort> cohorts = new ArrayList<>(cohortsInfo.keySet());
            // Names compare case-sensitively, with null treated as "", so a cohort without a name
            // sorts first and "Zeta" comes before "alpha".
            Collections.sort(cohorts, (c1, c2) -> {
                String c1n = c1.getName() != null ? c1.getName() : "";
                String c2n = c2.getName() != null ? c2.getName() : "";
                return c1n.compareTo(c2n);
            });

            // Append & stylize text (use spannables!)
            SpannableUtils su = SpannableUtils.create(context);

            for (Cohort cohort : cohorts) {

                // Cohort entries
                List<String> entries = cohortsInfo.get(cohort);
                if (!BaseUtils.notEmpty(entries)) {
                    continue;
                }

                // Separator line
                su.appendIfNotEmpty("\n\n");

                // Sort entries
                Collections.sort(entries, (e1, e2) -> {
                    // Sorts the map's own list in place, so the caller's lists end up reordered;
                    // lowercasing makes the order case-insensitive, e.g. "beta" before "Gamma".
                    String s1 = e1.toLowerCase();
                    String s2 = e2.toLowerCase();
                    return s1.compareTo(s2);
                });

                // Color bullet
                if (StringUtils.notEmpty(cohort.getColor())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; the catch only drops the bullet, and the name and entries are still
                    // appended.
                    try {
                        int color = Color.parseColor(cohort.getColor());
                        SpannableUtils.ColorIntSpan colorWrapper = new SpannableUtils.ColorIntSpan(color);
                        su.append("● ", SpannableUtils.REGULAR_TYPEFACE, colorWrapper);
                    } catch (IllegalArgumentException ignored) {
                    }
                }

                // Cohort name
                su.append(cohort.getName(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);

                // Entries
                su.append("\n\n");
                su.append(FormattingUtils.concatenate(entries), SpannableUtils.REGULAR_TYPEFACE);
            }

            // The styled text is set on the view once, after all cohorts have been appended.
            su.set(holder.infoTextView);
        }

        @Override
        public boolean isInsetDivider() {
            return false;
        }

        @Override
        public boolean shouldDrawDivider() {
            return true;
        }
    }

    @ItemConfig(layoutResId = R.layout.item_event_info)
    public class ExtrasInfoItem extends Item<InfoItemHolder> {

        InfoSection infoSection;
        Map<Extra, List<String>> extrasInfo;

        public ExtrasInfoItem(InfoSection infoSection, Map<Extra, List<String>> extrasInfo) {
            this.infoSection = infoSection;
            this.extrasInfo = extrasInfo;
        }

        /**
         * Same layout as the cohorts item but keyed by extra title, with no color bullet and the
         * extra type in parentheses after the title; a title "Meal" with type "choice" shows "Meal
         * (choice)".
         */
        @Override
        public void bind(int position, InfoItemHolder holder) {
            Context context = contextWR.get();
            if (context == null) {
                return;
            }

            // Sort extras
            List<Extra> extras = new ArrayList<>(extrasInfo.keySet());
            // Titles compare case-sensitively, with null treated as "".
            Collections.sort(extras, (e1, e2) -> {
                String e1t = e1.getTitle() != null ? e1.getTitle() : "";
                String e2t = e2.getTitle() != null ? e2.getTitle() : "";
                return e1t.compareTo(e2t);
            });

            // Append & stylize text (use spannables!)
            SpannableUtils su = SpannableUtils.create(context);

            for (Extra extra : extras) {

                // Extra entries
                List<String> entries = extrasInfo.get(extra);
                if (!BaseUtils.notEmpty(entries)) {
                    continue;
                }

                // Separator line
                su.appendIfNotEmpty("\n\n");

                // Extra title
                su.append(extra.getTitle(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);

                // Extra type indicator
                if (StringUtils.notEmpty(extra.getExtraType())) {
                    su.append(" (" + extra.getExtraType() + ")", SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                }

                // Entries
                Collections.sort(entries, (e1, e2) -> {
                    // Like the cohort entries, this sorts the map's own list in place and ignores
                    // case.
                    String s1 = e1.toLowerCase();
                    String s2 = e2.toLowerCase();
                    return s1.compareTo(s2);
                });

                String entriesString = FormattingUtils.concatenate(entries);

                su.append("\n\n");
                su.append(entriesString, SpannableUtils.REGULAR_TYPEFACE);
            }

            su.set(holder.infoTextView);
        }

        @Override
        public boolean isInsetDivider() {
            return false;
        }

        @Override
        public boolean shouldDrawDivider() {
            return true;
        }
    }

    @ItemConfig(layoutResId = R.layout.item_event_info)
    public class QuestionsInfoItem extends Item<InfoItemHolder> {

        InfoSection infoSection;
        List<QuestionAnswerRespondeesTriple> questionsInfo;

        public QuestionsInfoItem(InfoSection infoSection, List<QuestionAnswerRespondeesTriple> questionsInfo) {
            this.infoSection = infoSection;
            this.questionsInfo = questionsInfo;
        }

        /**
         * Walks the triples in list order and writes a "Q:" header only when the question differs
         * from the previous one, so answers to one question must be adjacent.
         * (Q1,A1),(Q1,A2),(Q2,A3) gives Q1, A1, A2, Q2, A3, while the order Q1, Q2, Q1 repeats the
         * Q1 header.
         */
        @Override
        public void bind(int position, InfoItemHolder holder) {
            Context context = contextWR.get();
            if (context == null) {
                return;
            }

            SpannableUtils su = SpannableUtils.create(context);

            // Starting from "" means the first triple gets a header unless its own question is "".
            String currentQuestion = "";

            for (QuestionAnswerRespondeesTriple info : questionsInfo) {

                // Check this is the next question
                if (!currentQuestion.equals(info.getQuestion())) {

                    // Update current question
                    currentQuestion = info.getQuestion();

                    // Append question
                    su.appendIfNotEmpty("\n\n\n");
                    // Three newlines separate question blocks and two separate answers within a
                    // block, so the groups stand apart.
                    su.append("Q: " + currentQuestion, SpannableUtils.SEMIBOLD_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                }

                // Answer & respondees
                su.append("\n\n");
                // The answer is trimmed, and the respondees go on the next line after a dash.
                su.append("A: " + info.getAnswer().trim(), SpannableUtils.REGULAR_TYPEFACE, SpannableUtils.SECONDARY_TEXT_COLOR_DARK);
                su.append("\n");
                su.append("- " + info.getRespondees(), SpannableUtils.REGULAR_TYPEFACE);
            }

            su.set(holder.infoTextView);
        }

        @Override
        public boolean isInsetDivider() {
            return false;
        }

        @Override
        public boolean shouldDrawDivider() {
            return true;
        }
    }

    /**
     * Header row for one section; infoItem is the row that expand inserts beneath it and must be
     * set before the first expand.
     */
    @ItemConfig(layoutResId = R.layout.item_event_info_subheader)
    public class InfoSubheaderItem extends Item<SubheaderItemHolder> {

        InfoSection infoSection;
        Item infoItem;

        public InfoSubheaderItem(InfoSection infoSection) {
            this.infoSection = infoSection;
        }

        public InfoSection getInfoSection() {
            return infoSection;
        }

        public void setInfoItem(Item infoItem) {
            this.infoItem = infoItem;
        }

        public Item getInfoItem() {
            return infoItem;
        }

        @Override
        public void bind(int position, SubheaderItemHolder holder) {

            holder.textView.setText(infoSection.getTitle());

            // The icon and listener are reassigned on every bind, because the holder may be reused
            // for another section and because expand and collapse rebind this row after changing
            // the flag.
            if (infoSection.isExpanded()) {
                holder.expandButtonImageView.setImageResource(R.drawable.ic_expand_less_24dp);
                holder.expandButtonImageView.setOnClickListener(v -> {
                    collapse(infoSection);
                });
            } else {
                holder.expandButtonImageView.setImageResource(R.drawable.ic_expand_more_24dp);
                holder.expandButtonImageView.setOnClickListener(v -> {
                    expand(infoSection);
                });
            }

            // Set on every bind, so the button shows whatever visibility the reused view had
            // before.
            holder.expandButtonImageView.setVisibility(View.VISIBLE);

            // A tap anywhere on the row is forwarded to the button, so both paths run the expand
            // or collapse action chosen above.
            holder.itemView.setOnClickListener(v -> {
                holder.expandButtonImageView.callOnClick();
            });
        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }
    }

    /**
     * The fields are package-private because SubheaderItemHolder_ViewBinding assigns and clears
     * them directly.
     */
    public static class SubheaderItemHolder extends ItemViewHolder {

        @BindView(R2.id.textView)
        TextView textView;

        @BindView(R2.id.expandButtonImageView)
        ImageView expandButtonImageView;

        public SubheaderItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by all three info items, which each render everything into the single infoTextView.
     */
    public static class InfoItemHolder extends ItemViewHolder {

        @BindView(R2.id.infoTextView)
        TextView infoTextView;

        public InfoItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One instance is shared between a subheader and the expand and collapse calls. bind reads
     * expanded to choose the icon, so it should change only through expand or collapse to keep the
     * rows in step. Equality is by identity, even though the class is Serializable.
     */
    public static class InfoSection implements Serializable {

        String title;
        boolean expanded;

        public InfoSection(String title, boolean expanded) {
            this.title = title;
            this.expanded = expanded;
        }

        public String getTitle() {
            return title;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
