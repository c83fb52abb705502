/*
 * Shows a scrolling list of form questions, one row per question or per question and attendee, and
 * edits a single working list of answers that survives activity recreation. ScreenBuilder packs
 * fields, earlier answers, kids and a spot count into the intent; onCreate unpacks them before
 * building FormAdapter, whose constructor lays out the rows. Every row reads and writes its answer
 * through getAnswer and setAnswer, which locate the entry with findAnswer by field id plus kid id
 * or attendee index. The done button runs needsAnswer over all rows and returns the result only
 * when none fail; back asks for confirmation first if anything was edited.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.FormField;
import com.renlebex.model.FormFieldType;
import com.renlebex.model.Kid;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the form questions of a purchase or reservation. Questions asked of each attendee are
 * answered once per kid and once per spot without a kid. The done button checks the required
 * questions and returns all answers as KEY_COMPLETED_FORM_FIELDS.
 */
public class FormActivity extends BaseActivity {

    /**
     * Keys for intent extras and saved state; the completed answers key is written out as a
     * literal instead, and the builder, onCreate, onSaveInstanceState and the result intent must
     * all use the same text.
     */
    private static final String KEY_FORM_FIELDS = "KEY_FORM_FIELDS";
    private static final String KEY_KIDS = "KEY_KIDS";
    private static final String KEY_SPOTS = "KEY_SPOTS";
    private static final String KEY_INPUT_MADE = "KEY_INPUT_MADE";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindDimen(R.dimen.fabActionFrameSize)
    float mFabActionFrameSize;

    ArrayList<FormField> mFormFields;
    ArrayList<Kid> mKids;
    /**
     * Defaults to 0 when the extra is absent, which gives no spot rows.
     */
    int mSpots;
    /**
     * The one answer list all rows share; setAnswer adds, updates and removes entries here, and
     * the done button filters it into the result.
     */
    ArrayList<CompletedFormField> mCompletedFormFields;
    /**
     * Set on the first setAnswer call and saved with the answers, so a recreated screen still asks
     * before discarding edits.
     */
    boolean mInputMade;
    FormAdapter mScreenAdapter;

    public static class ScreenBuilder extends BaseScreenBuilder {

        /**
         * kids may be null when the purchase has none. spots counts the attendees without a kid.
         */
        public ScreenBuilder(Activity activity, ArrayList<FormField> formFields,
                             ArrayList<CompletedFormField> completedFormFields,
                             ArrayList<Kid> kids, int spots) {
            super(activity, FormActivity.class);
            intent.putExtra(KEY_FORM_FIELDS, formFields);
            // Lists go in as Serializable extras, so onCreate must read them back with
            // getSerializableExtra and an ArrayList cast.
            intent.putExtra("KEY_COMPLETED_FORM_FIELDS", completedFormFields);
            intent.putExtra(KEY_KIDS, kids);
            intent.putExtra(KEY_SPOTS, spots);
        }
    }

    /**
     * The answer to a question for one kid, one attendee index, or for everybody when the question
     * is not asked per attendee. A question asked once matches its first answer, whoever it was
     * stored for.
     */
    public static CompletedFormField findAnswer(List<CompletedFormField> answers, FormField formField,
                                                Long kidId, Integer attendeeIndex) {
        // A question without an id never matches any answer.
        if (answers == null || formField.getId() == null) {
            return null;
        }
        for (CompletedFormField answer : answers) {
            if (answer.getAssignedFormFieldId() != formField.getId()) {
                continue;
            }
            if (!formField.isPerAttendee()) {
                return answer;
            }
            // Kid rows match on kid id alone; spot rows need an answer with no kid and the same
            // index, e.g. kidId null and attendeeIndex 1 skips an answer for kid 7 at index 1 and
            // returns one stored with no kid and index 1.
            if (kidId != null) {
                if (kidId.equals(answer.getKidId())) {
                    return answer;
                }
            } else if (answer.getKidId() == null && attendeeIndex != null
                    && attendeeIndex.equals(answer.getAttendeeIndex())) {
                return answer;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.purchase_questions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFormFields = (ArrayList<FormField>) getIntent().getSerializableExtra(KEY_FORM_FIELDS);
        mKids = (ArrayList<Kid>) getIntent().getSerializableExtra(KEY_KIDS);
        mSpots = getIntent().getIntExtra(KEY_SPOTS, 0);

        // Saved state is checked first so edits survive recreation; the intent list is used only
        // when nothing was saved, and it is copied because setAnswer adds and removes entries.
        if (savedInstanceState != null) {
            mCompletedFormFields = (ArrayList<CompletedFormField>) savedInstanceState.getSerializable("KEY_COMPLETED_FORM_FIELDS");
            mInputMade = savedInstanceState.getBoolean(KEY_INPUT_MADE);
        }
        if (mCompletedFormFields == null) {
            ArrayList<CompletedFormField> answers = (ArrayList<CompletedFormField>) getIntent().getSerializableExtra("KEY_COMPLETED_FORM_FIELDS");
            mCompletedFormFields = answers != null ? new ArrayList<>(answers) : new ArrayList<CompletedFormField>();
        }
        // With no fields the list holds only the header and footer rows.
        if (mFormFields == null) {
            mFormFields = new ArrayList<>();
        }

        // The adapter is built last because its constructor reads mFormFields, mKids and mSpots.
        mScreenAdapter = new FormAdapter();
        ViewUtils.setupRecyclerViewWithDividers(mRecyclerView, mScreenAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("KEY_COMPLETED_FORM_FIELDS", mCompletedFormFields);
        outState.putBoolean(KEY_INPUT_MADE, mInputMade);
    }

    @Override
    public void onBackPressed() {
        // Leaving without edits cancels at once; with edits the dialog's negative button just
        // closes it and keeps the screen.
        if (mInputMade) {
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
     * Marks every question that still needs an answer. With none left, the answers go back to the
     * caller; answers that were cleared are left out.
     */
    @OnClick(R.id.floatingActionButton)
    public void floatingActionButton_OnClick() {
        Utils.hideKeyboard(this, mRecyclerView);

        // Scans every row instead of stopping at the first failure so that all failing rows get
        // marked; a row is rebound only when its mark changes.
        int firstErrorPosition = -1;
        for (int i = 0; i < mScreenAdapter.items.size(); i++) {
            BaseScreenAdapter.Item item = mScreenAdapter.items.get(i);
            if (item instanceof QuestionItem) {
                QuestionItem questionItem = (QuestionItem) item;
                boolean error = questionItem.needsAnswer();
                if (error != questionItem.showError) {
                    questionItem.showError = error;
                    mScreenAdapter.notifyItemChanged(i);
                }
                // Remembers the topmost failing row as the scroll target.
                if (error && firstErrorPosition == -1) {
                    firstErrorPosition = i;
                }
            }
        }

        if (firstErrorPosition != -1) {
            AlertUtils.showShortToast(R.string.form_please_answer_the_required_questions);
            mRecyclerView.smoothScrollToPosition(firstErrorPosition);
            return;
        }

        // Saved entries that were cleared stay in the working list with a null answer; they are
        // left out here, so the caller gets only entries that hold a value.
        ArrayList<CompletedFormField> completedFormFields = new ArrayList<>();
        for (CompletedFormField completedFormField : mCompletedFormFields) {
            if (completedFormField.getAnswer() != null) {
                completedFormFields.add(completedFormField);
            }
        }

        Intent data = new Intent();
        data.putExtra("KEY_COMPLETED_FORM_FIELDS", completedFormFields);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Stores an answer in the working list. A cleared answer that was never saved is dropped.
     */
    private void setAnswer(FormField formField, Kid kid, Integer attendeeIndex, Serializable answer) {
        // Set on every call, even when the same answer is stored again, e.g. tapping an already
        // checked radio button.
        mInputMade = true;

        Long kidId = kid != null ? kid.getId() : null;
        CompletedFormField completedFormField = findAnswer(mCompletedFormFields, formField, kidId, attendeeIndex);
        if (completedFormField != null) {
            // A saved entry keeps its place with a null answer, so a later edit on the same row
            // updates it through findAnswer instead of adding a second entry.
            if (answer == null && completedFormField.getId() == null) {
                mCompletedFormFields.remove(completedFormField);
            } else {
                completedFormField.setAnswer(answer);
            }
        } else if (answer != null) {
            // New entries get a null id, which is what marks them as unsaved in the check above.
            mCompletedFormFields.add(new CompletedFormField(null, formField.getId(), answer, kidId,
                    attendeeIndex, formField.getType()));
        }
    }

    private Serializable getAnswer(FormField formField, Kid kid, Integer attendeeIndex) {
        CompletedFormField completedFormField = findAnswer(mCompletedFormFields, formField,
                kid != null ? kid.getId() : null, attendeeIndex);
        return completedFormField != null ? completedFormField.getAnswer() : null;
    }

    public class FormAdapter extends ScreenAdapter {

        /**
         * One row per question, or per question and attendee: kids first, then the other spots.
         */
        public FormAdapter() {
            // Row positions include this header, so the done button's scan checks each item's
            // class instead of assuming every row is a question.
            items.add(new HeaderItem(getString(R.string.form_header)));

            for (FormField formField : mFormFields) {
                if (formField.isPerAttendee()) {
                    // For example, a per-attendee field with two kids and mSpots 1, followed by
                    // one ordinary field, yields header, kid A, kid B, spot 0, ordinary question
                    // and footer: six items.
                    if (BaseUtils.notEmpty(mKids)) {
                        for (Kid kid : mKids) {
                            items.add(createQuestionItem(formField, kid, null));
                        }
                    }
                    // Spot indexes start at 0; bindPromptAndAttendee shows them one higher.
                    for (int i = 0; i < mSpots; i++) {
                        items.add(createQuestionItem(formField, null, i));
                    }
                } else {
                    items.add(createQuestionItem(formField, null, null));
                }
            }

            items.add(new BaseScreenAdapter.FooterItem(mFabActionFrameSize));
        }

        private QuestionItem createQuestionItem(FormField formField, Kid kid, Integer attendeeIndex) {
            // Every other type gets a choices row, including types that ChoicesQuestionItem.bind
            // does not draw, which leaves its choices list empty.
            if (formField.getType() == FormFieldType.TEXT || formField.getType() == FormFieldType.INITIAL
                    || formField.getType() == FormFieldType.NUMBER) {
                return new TextQuestionItem(formField, kid, attendeeIndex);
            } else {
                return new ChoicesQuestionItem(formField, kid, attendeeIndex);
            }
        }
    }

    /**
     * Stores no answer of its own: reads and writes go to the activity's working list, so a
     * rebound or recycled row always shows the current answer. showError is set only by the done
     * button and cleared by the row's next edit.
     */
    public abstract class QuestionItem<H extends BaseScreenAdapter.ItemViewHolder> extends BaseScreenAdapter.Item<H> {

        FormField formField;
        Kid kid;
        Integer attendeeIndex;
        boolean showError;

        QuestionItem(FormField formField, Kid kid, Integer attendeeIndex) {
            this.formField = formField;
            this.kid = kid;
            this.attendeeIndex = attendeeIndex;
        }

        Serializable getAnswer() {
            return FormActivity.this.getAnswer(formField, kid, attendeeIndex);
        }

        void setAnswer(Serializable answer) {
            FormActivity.this.setAnswer(formField, kid, attendeeIndex, answer);
        }

        /**
         * Required questions need a valid answer. An optional one only needs fixing when its
         * answer is out of range.
         */
        boolean needsAnswer() {
            Serializable answer = getAnswer();
            if (formField.isRequired()) {
                return !formField.isAnswered(answer);
            }
            // An empty optional question is never marked; a non-null answer is marked exactly when
            // isAnswered rejects it.
            return answer != null && !formField.isAnswered(answer);
        }

        String errorMessage() {
            // A number question that has an answer can only be marked because isAnswered rejected
            // it, so the message gives the allowed range; empty number questions and all other
            // types get the plain required text.
            if (formField.getType() == FormFieldType.NUMBER && getAnswer() != null) {
                return getString(R.string.form_enter_a_number_between_x_and_y,
                        formatNumber(formField.getMinValue()), formatNumber(formField.getMaxValue()));
            }
            return getString(R.string.required);
        }

        void bindPromptAndAttendee(TextView promptTextView, TextView attendeeTextView) {
            String prompt = StringUtils.valueOrEmptyString(formField.getPrompt());
            // Required prompts get a trailing asterisk, e.g. "Allergies" becomes "Allergies *".
            promptTextView.setText(formField.isRequired() ? prompt + " *" : prompt);

            // Visibility is set in every branch because a recycled row may still show the previous
            // question's attendee label; index 0 is shown as attendee number 1.
            if (kid != null) {
                attendeeTextView.setVisibility(View.VISIBLE);
                attendeeTextView.setText(kid.getName());
            } else if (attendeeIndex != null) {
                attendeeTextView.setVisibility(View.VISIBLE);
                attendeeTextView.setText(getString(R.string.form_attendee_x, attendeeIndex + 1));
            } else {
                attendeeTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Whole numbers print without a decimal part, e.g. 3.0 gives "3".
     */
    private static String formatNumber(double number) {
        // Infinite values are excluded because floor returns them unchanged and the long cast
        // would turn them into the largest long; 2.5 and NaN fall through and print unchanged.
        if (number == Math.floor(number) && !Double.isInfinite(number)) {
            return String.valueOf((long) number);
        }
        return String.valueOf(number);
    }

    /**
     * Text, initials and number questions.
     */
    @ItemConfig(layoutResId = R.layout.item_form_text_question)
    public class TextQuestionItem extends QuestionItem<TextQuestionItemHolder> {

        TextQuestionItem(FormField formField, Kid kid, Integer attendeeIndex) {
            super(formField, kid, attendeeIndex);
        }

        @Override
        public void bind(int position, final TextQuestionItemHolder holder) {
            bindPromptAndAttendee(holder.promptTextView, holder.attendeeTextView);

            // The old watcher goes first, so filling in the answer does not count as an edit.
            if (holder.textWatcher != null) {
                holder.textInputEditText.removeTextChangedListener(holder.textWatcher);
            }

            Serializable answer = getAnswer();
            // The decimal and signed flags let fractional and negative values be typed, matching
            // the Double that the watcher parses.
            if (formField.getType() == FormFieldType.NUMBER) {
                holder.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                holder.textInputLayout.setHint(getString(R.string.form_number_between_x_and_y,
                        formatNumber(formField.getMinValue()), formatNumber(formField.getMaxValue())));
                // Only a Double answer fills a number box and only a String fills a text box; any
                // other stored value shows as empty.
                holder.textInputEditText.setText(answer instanceof Double ? formatNumber((Double) answer) : null);
            } else {
                if (formField.getType() == FormFieldType.INITIAL) {
                    holder.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    holder.textInputLayout.setHint(getString(R.string.form_initials));
                } else {
                    holder.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    holder.textInputLayout.setHint(getString(R.string.form_your_answer));
                }
                holder.textInputEditText.setText(answer instanceof String ? (String) answer : null);
            }

            // The message and the enabled flag both follow showError, so a recycled row drops an
            // error left over from another question.
            holder.textInputLayout.setError(showError ? errorMessage() : null);
            holder.textInputLayout.setErrorEnabled(showError);

            // A new watcher is built on every bind and kept on the holder so the next bind can
            // detach it; it captures this item, so edits always reach the question the row
            // currently shows.
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    if (formField.getType() == FormFieldType.NUMBER) {
                        Double number = null;
                        try {
                            // Text is trimmed before parsing, e.g. " 4.5 " stores 4.5; blank text
                            // or a failed parse stores null, which clears the answer.
                            number = StringUtils.notEmpty(text.trim()) ? Double.valueOf(text.trim()) : null;
                        } catch (NumberFormatException e) {
                            // Partial input such as "-" stays unanswered until it is a number.
                        }
                        setAnswer(number);
                    } else {
                        // Non-blank text is stored untrimmed, and blank text clears the answer.
                        setAnswer(StringUtils.notEmpty(text.trim()) ? text : null);
                    }

                    // Typing removes the mark at once; the next press of the done button checks
                    // the row again.
                    if (showError) {
                        showError = false;
                        holder.textInputLayout.setError(null);
                        holder.textInputLayout.setErrorEnabled(false);
                    }
                }
            };
            holder.textInputEditText.addTextChangedListener(holder.textWatcher);
        }
    }

    public static class TextQuestionItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.promptTextView)
        TextView promptTextView;
        @BindView(R.id.attendeeTextView)
        TextView attendeeTextView;
        @BindView(R.id.textInputLayout)
        TextInputLayout textInputLayout;
        @BindView(R.id.textInputEditText)
        TextInputEditText textInputEditText;

        /**
         * The watcher currently attached to textInputEditText, kept so that rebinding can remove
         * it before attaching a new one.
         */
        TextWatcher textWatcher;

        public TextQuestionItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Yes/no, confirmation, single and multiple choice questions. The choices are rebuilt on every
     * bind, since recycled rows may have shown another question.
     */
    @ItemConfig(layoutResId = R.layout.item_form_choices_question)
    public class ChoicesQuestionItem extends QuestionItem<ChoicesQuestionItemHolder> {

        ChoicesQuestionItem(FormField formField, Kid kid, Integer attendeeIndex) {
            super(formField, kid, attendeeIndex);
        }

        @Override
        public void bind(int position, final ChoicesQuestionItemHolder holder) {
            bindPromptAndAttendee(holder.promptTextView, holder.attendeeTextView);

            holder.choicesLinearLayout.removeAllViews();
            Serializable answer = getAnswer();

            if (formField.getType() == FormFieldType.BOOLEAN) {
                // Yes and no store Boolean answers; a new group is built on each bind, so no
                // listener from an earlier question survives.
                RadioGroup radioGroup = new RadioGroup(FormActivity.this);
                radioGroup.addView(createRadioButton(holder, getString(R.string.yes),
                        Boolean.TRUE.equals(answer), Boolean.TRUE));
                radioGroup.addView(createRadioButton(holder, getString(R.string.no),
                        Boolean.FALSE.equals(answer), Boolean.FALSE));
                holder.choicesLinearLayout.addView(radioGroup);

            } else if (formField.getType() == FormFieldType.CONFIRMATION) {
                CheckBox checkBox = new CheckBox(FormActivity.this);
                checkBox.setText(R.string.form_i_confirm);
                // The stored state is applied before the listener is attached, so showing an
                // answer does not write it back; unchecking stores false rather than null, so the
                // entry stays in the list.
                checkBox.setChecked(Boolean.TRUE.equals(answer));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setAnswer(isChecked);
                        clearError(holder);
                    }
                });
                holder.choicesLinearLayout.addView(checkBox);

            } else if (formField.getType() == FormFieldType.SINGLE_SELECT) {
                RadioGroup radioGroup = new RadioGroup(FormActivity.this);
                // Each button stores a one-element list of its option id, the same shape multiple
                // choice uses, so isOptionSelected reads both.
                if (BaseUtils.notEmpty(formField.getOptions())) {
                    for (FormField.Option option : formField.getOptions()) {
                        ArrayList<Long> selection = new ArrayList<>();
                        selection.add(option.getId());
                        radioGroup.addView(createRadioButton(holder, option.getText(),
                                isOptionSelected(answer, option), selection));
                    }
                }
                holder.choicesLinearLayout.addView(radioGroup);

            } else if (formField.getType() == FormFieldType.MULTI_SELECT) {
                if (BaseUtils.notEmpty(formField.getOptions())) {
                    for (final FormField.Option option : formField.getOptions()) {
                        CheckBox checkBox = new CheckBox(FormActivity.this);
                        checkBox.setText(option.getText());
                        checkBox.setChecked(isOptionSelected(answer, option));
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                toggleOption(option, isChecked);
                                clearError(holder);
                            }
                        });
                        holder.choicesLinearLayout.addView(checkBox);
                    }
                }
            }

            // The error view is shown only while the row is marked; clearError hides it again
            // after the next choice.
            holder.errorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
            holder.errorTextView.setText(showError ? errorMessage() : null);
        }

        private RadioButton createRadioButton(final ChoicesQuestionItemHolder holder, String text,
                                              boolean checked, final Serializable answerWhenChecked) {
            RadioButton radioButton = new RadioButton(FormActivity.this);
            // RadioGroup keeps only one button checked by tracking child ids, so each generated
            // button needs its own id.
            radioButton.setId(View.generateViewId());
            radioButton.setText(text);
            radioButton.setChecked(checked);
            // A click listener fires even on a button that is already checked, which stores the
            // same answer again.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAnswer(answerWhenChecked);
                    clearError(holder);
                }
            });
            return radioButton;
        }

        /**
         * Select answers hold the chosen option ids.
         */
        private boolean isOptionSelected(Serializable answer, FormField.Option option) {
            // False for any answer that is not a list and for an option without an id; e.g. an
            // answer of [3, 5] checks options 3 and 5.
            return answer instanceof List && option.getId() != null && ((List) answer).contains(option.getId());
        }

        private void toggleOption(FormField.Option option, boolean selected) {
            // Works on a copy of the stored selection and hands the new list to setAnswer; e.g.
            // [3] plus checking 5 gives [3, 5], unchecking 3 gives [5], and unchecking 5 leaves an
            // empty list, which is stored as null.
            Serializable answer = getAnswer();
            ArrayList<Long> selection = new ArrayList<>();
            if (answer instanceof List) {
                selection.addAll((List<Long>) answer);
            }
            // Removing before adding keeps each id in the list at most once, even if the same
            // check is reported twice.
            selection.remove(option.getId());
            if (selected) {
                selection.add(option.getId());
            }
            setAnswer(selection.isEmpty() ? null : selection);
        }

        private void clearError(ChoicesQuestionItemHolder holder) {
            // Only the flag and the error view change; the answer itself has already been stored
            // by the caller.
            if (showError) {
                showError = false;
                holder.errorTextView.setVisibility(View.GONE);
            }
        }
    }

    public static class ChoicesQuestionItemHolder extends BaseScreenAdapter.ItemViewHolder {
        @BindView(R.id.promptTextView)
        TextView promptTextView;
        @BindView(R.id.attendeeTextView)
        TextView attendeeTextView;
        @BindView(R.id.choicesLinearLayout)
        LinearLayout choicesLinearLayout;
        @BindView(R.id.errorTextView)
        TextView errorTextView;

        public ChoicesQuestionItemHolder(View itemView) {
            super(itemView);
        }
    }
}
