/*
 * Builds styled text in one SpannableStringBuilder. Callers chain create, then append or apply
 * calls that attach spans from Span factories, then set to push the text into a TextView or get to
 * take the builder. Each Span becomes a concrete style object only when create is called with the
 * builder's Context, once per styled range, so the shared constants yield a new style each time,
 * except LinkSpan, which returns itself. Applying any LinkSpan raises the link flag that set
 * relies on to make links tappable.
 */
package com.renlebex.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ParagraphStyle;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.renlebex.BaseApp;
import com.renlebex.R;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

public class SpannableUtils {
    /**
     * Set once any LinkSpan is applied and never cleared; set reads it to decide whether the
     * TextView needs LinkMovementMethod.
     */
    boolean link;
    SpannableStringBuilder spannableStringBuilder;
    Context context;

    private SpannableUtils( Context context )
    {
        spannableStringBuilder = new SpannableStringBuilder( "" );
        this.context = context;
    }

    public static SpannableUtils create( Context context )
    {
        return new SpannableUtils( context );
    }

    public void set( TextView textView )
    {
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // Without LinkMovementMethod a ClickableSpan is drawn but never receives taps, so it is
        // installed only when a link was added.
        if ( link )
        {
            textView.setMovementMethod( LinkMovementMethod.getInstance() );
        }
    }

    public SpannableUtils appendIfNotEmpty( String text )
    {
        if ( StringUtils.empty( text ) ) return this;

        if ( spannableStringBuilder.length() > 0 )
        {
            spannableStringBuilder.append( text );
        }

        return this;
    }

    /**
     * Spans cover exactly the newly appended characters: if the builder holds "Hi " (length 3) and
     * text is "Bob", the range is 3 to 6. Null or empty text is ignored, spans included.
     */
    public SpannableUtils append( String text, Span... text_spans )
    {
        if ( StringUtils.empty( text ) ) return this;

        int start =  spannableStringBuilder.length();
        int end = text.length() + start;

        spannableStringBuilder.append( text );

        for ( Span textSpan : text_spans )
        {
            if ( textSpan instanceof LinkSpan )
            {
                link = true;
            }

            // INCLUSIVE_EXCLUSIVE means characters later inserted at the range start take the
            // style, while those inserted at its end do not.
            spannableStringBuilder.setSpan(textSpan.create( context ), start,  end , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return this;
    }

    public SpannableStringBuilder get() {
        return spannableStringBuilder;
    }

    /**
     * Styles only the first occurrence of the substring in the text built so far, and nothing
     * changes if it is absent or empty. For "Pay now" and "now", indexOf gives 4 and the span
     * covers 4 to 7.
     */
    public SpannableUtils apply(String partialStringToFormat, Span... text_spans) {
        if ( StringUtils.empty( partialStringToFormat ) ) return this;

        if ( spannableStringBuilder.toString().contains(partialStringToFormat) ) {
            int start = spannableStringBuilder.toString().indexOf(partialStringToFormat);
            int end = partialStringToFormat.length() + start;

            for (Span textSpan : text_spans) {
                if (textSpan instanceof LinkSpan) {
                    link = true;
                }

                spannableStringBuilder.setSpan(textSpan.create(context), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return this;
    }

    /**
     * Shared, stateless factories: each create call builds a new style object, so one constant can
     * be reused across builders and ranges.
     */
    public static Span PRIMARY_TEXT_COLOR = new ResolvingColorSpan(android.R.attr.textColorPrimary );
    public static Span HINT_TEXT_COLOR = new ResolvingColorSpan(android.R.attr.textColorHint );
    public static Span PRIMARY_TEXT_COLOR_LIGHT = new ResourceColorSpan(R.color.light_text_color_primary );
    public static Span SECONDARY_TEXT_COLOR_LIGHT = new ResourceColorSpan(R.color.light_text_color_secondary );
    public static Span PRIMARY_TEXT_COLOR_DARK = new ResourceColorSpan(R.color.dark_text_color_primary );
    public static Span SECONDARY_TEXT_COLOR_DARK = new ResourceColorSpan(R.color.dark_text_color_secondary );
    public static Span STRIKE_THROUGH = new StrikeThrough();
    public static Span GREEN_COLOR = new ResourceColorSpan(R.color.styleguide_green_shiso);
    public static Span YELLOW_COLOR = new ResourceColorSpan(R.color.styleguide_yellow);
    public static Span RED_COLOR = new ResourceColorSpan(R.color.styleguide_red);
    public static Span CARE_TEAL_TEXT_LINK_COLOR = new ResourceColorSpan(R.color.care_teal_text_link);
    public static Span BLUE_COLOR = new ResourceColorSpan(R.color.styleguide_blue);
    /**
     * Paths are resolved against the app's assets folder by Typeface.createFromAsset.
     */
    public static Span REGULAR_TYPEFACE = new TypefaceSpan( "fonts/Avenir-Medium.ttf" );
    public static Span SEMIBOLD_TYPEFACE = new TypefaceSpan( "fonts/Avenir-Heavy.ttf" );

    public static Span INDENTATION = new IndentationSpan();

    public static class ColorIntSpan implements Span
    {
        int colorInt;

        public ColorIntSpan(int colorInt)
        {
            this.colorInt = colorInt;
        }

        @Override
        public CharacterStyle create(Context context)
        {
            return new ForegroundColorSpan(colorInt);
        }

    }

    static class ResourceColorSpan implements Span
    {
        int colorResId;

        ResourceColorSpan( int colorResId) {
            this.colorResId = colorResId;
        }

        @Override
        public CharacterStyle create(Context context) {
            // The resource id is looked up with the Context passed to create, so the color follows
            // that Context's resources.
            int resolvedColor = ResUtils.getColor(colorResId, context);
            return new ForegroundColorSpan( resolvedColor);
        }
    }

    private static class ResolvingColorSpan implements Span {
        int attrResId;

        ResolvingColorSpan(int attrResId) {
            this.attrResId = attrResId;
        }

        @Override
        public CharacterStyle create(Context context) {
            // Resolves a theme attribute rather than a fixed color, so the result depends on the
            // theme of the passed Context.
            int resolvedColorInt = ResUtils.resolveColor(attrResId, context);
            return new ForegroundColorSpan(resolvedColorInt);
        }
    }

    private static class StrikeThrough implements Span
    {
        @Override
        public CharacterStyle create( Context context)
        {
            return new StrikethroughSpan();
        }
    }

    public interface Span
    {
        /**
         * Returns Object so that factories can supply either character styles or paragraph styles,
         * such as IndentationSpan's leading margin.
         */
        public Object create( Context context );
    }

    public static class TypefaceSpan
            implements Span
    {
        String path;

        public TypefaceSpan( String path )
        {
            this.path = path;
        }

        @Override
        public CharacterStyle create( Context context)
        {
            // Loads the font from BaseApp.CONTEXT's assets on every call and does not use the
            // Context argument.
            return new CalligraphyTypefaceSpan( Typeface.createFromAsset(BaseApp.CONTEXT.getAssets(), path));
        }
    }

    public static abstract class LinkSpan
            extends ClickableSpan
            implements Span
    {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides without calling super, so the default link color and underline are not
            // applied; underlining is turned off and the text keeps its other colors.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget)
        {
            onClick();
            widget.invalidate();
        }

        @Override
        public CharacterStyle create( Context context )
        {
            // The span object itself is attached, so a LinkSpan instance used for several ranges
            // stays a single span, and setSpan moves it to the last range.
            return this;
        }


        abstract public void onClick();
    }

    public static class IndentationSpan implements Span
    {
        @Override
        public ParagraphStyle create(Context context) {
            // Indents the whole paragraph by 20 dp, converted to pixels by BaseUtils.dpToPx with
            // BaseApp.CONTEXT.
            return new LeadingMarginSpan.Standard( BaseUtils.dpToPx( BaseApp.CONTEXT,20));
        }
    }
}
