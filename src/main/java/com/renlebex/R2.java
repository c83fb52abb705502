/*
 * Holds only integer constants, sorted by kind into seven static nested classes of R2: styleable,
 * style, string, attr, bool, color and id. There are no methods, no mutable state and no required
 * call order. Each field is a static final int set from a literal, so it is a compile-time
 * constant that Java copies into every class that reads it. The ranges of the classes do not
 * overlap: attr 40 to 496, bool 1274 to 1278, color 2031 to 2061, string 4535 to 4656, style 5636
 * to 6811, styleable 6812 to 8756 and id 9000 to 9004. Some runs use hexadecimal literals and
 * others decimal, which does not change any value.
 */
package com.renlebex;

/**
 * Being final, R2 cannot be subclassed. It declares no fields of its own, only the nested classes,
 * so every constant is reached through a qualified name such as R2.styleable.ActionBar_background.
 * Each value is a constant expression, so it may appear in a switch case label or an annotation
 * element, where a computed or non-final field could not. In return, a class compiled against an
 * older value keeps that old number until it is recompiled itself, so renumbering anything here
 * only takes effect after a full rebuild.
 */
public final class R2 {

    /**
     * Names follow the pattern Group_attribute, such as ActionBar_background or
     * ConstraintLayout_Layout_layout_constraintTop_toTopOf, and values run from 0x00001a9c (6812)
     * to 8756. Every value is written out explicitly, so the order of declarations never decides a
     * number. Where a group mixes android_ entries with others, as in AppCompatTheme, Chip,
     * ColorStateListItem and MenuItem, the android_ entries hold the lowest numbers. For example,
     * AppCompatTheme_android_windowIsFloating is 0x00001b0b and AppCompatTheme_actionBarDivider is
     * 0x00001b0d.
     */
    public static final class styleable {
        /**
         * 0x00001ab9 is 6841, one above ActionBar_titleTextStyle (0x00001ab8, 6840). This group
         * therefore sorts numerically after the whole ActionBar group, although it is declared
         * before it.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00001ab9;
        /**
         * The ActionBar group has 29 entries, 0x00001a9c (6812) to 0x00001ab8 (6840). Each is one
         * above the previous line, and 6840 − 6812 + 1 = 29 matches the number of declarations.
         */
        public static final int ActionBar_background = 0x00001a9c;
        public static final int ActionBar_backgroundSplit = 0x00001a9d;
        public static final int ActionBar_backgroundStacked = 0x00001a9e;
        public static final int ActionBar_contentInsetEnd = 0x00001a9f;
        public static final int ActionBar_contentInsetEndWithActions = 0x00001aa0;
        public static final int ActionBar_contentInsetLeft = 0x00001aa1;
        public static final int ActionBar_contentInsetRight = 0x00001aa2;
        public static final int ActionBar_contentInsetStart = 0x00001aa3;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x00001aa4;
        public static final int ActionBar_customNavigationLayout = 0x00001aa5;
        public static final int ActionBar_displayOptions = 0x00001aa6;
        public static final int ActionBar_divider = 0x00001aa7;
        public static final int ActionBar_elevation = 0x00001aa8;
        public static final int ActionBar_height = 0x00001aa9;
        public static final int ActionBar_hideOnContentScroll = 0x00001aaa;
        public static final int ActionBar_homeAsUpIndicator = 0x00001aab;
        public static final int ActionBar_homeLayout = 0x00001aac;
        public static final int ActionBar_icon = 0x00001aad;
        public static final int ActionBar_indeterminateProgressStyle = 0x00001aae;
        public static final int ActionBar_itemPadding = 0x00001aaf;
        public static final int ActionBar_logo = 0x00001ab0;
        public static final int ActionBar_navigationMode = 0x00001ab1;
        public static final int ActionBar_popupTheme = 0x00001ab2;
        public static final int ActionBar_progressBarPadding = 0x00001ab3;
        public static final int ActionBar_progressBarStyle = 0x00001ab4;
        public static final int ActionBar_subtitle = 0x00001ab5;
        public static final int ActionBar_subtitleTextStyle = 0x00001ab6;
        public static final int ActionBar_title = 0x00001ab7;
        public static final int ActionBar_titleTextStyle = 0x00001ab8;
        /**
         * 0x00001aba is 6842, continuing straight after ActionBarLayout_android_layout_gravity at
         * 6841.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x00001aba;
        /**
         * The ActionMode group has six entries, 0x00001abb to 0x00001ac0 (6843 to 6848), with the
         * two text-style names last, as their alphabetical place gives.
         */
        public static final int ActionMode_background = 0x00001abb;
        public static final int ActionMode_backgroundSplit = 0x00001abc;
        public static final int ActionMode_closeItemLayout = 0x00001abd;
        public static final int ActionMode_height = 0x00001abe;
        public static final int ActionMode_subtitleTextStyle = 0x00001abf;
        public static final int ActionMode_titleTextStyle = 0x00001ac0;
        /**
         * The two ActivityChooserView entries are 0x00001ac1 and 0x00001ac2 (6849 and 6850).
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00001ac1;
        public static final int ActivityChooserView_initialActivityCount = 0x00001ac2;
        /**
         * The AlertDialog group has eight entries, 0x00001ac3 to 0x00001aca (6851 to 6858). The
         * single android_ entry, android_layout, takes the lowest of them.
         */
        public static final int AlertDialog_android_layout = 0x00001ac3;
        public static final int AlertDialog_buttonIconDimen = 0x00001ac4;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00001ac5;
        public static final int AlertDialog_listItemLayout = 0x00001ac6;
        public static final int AlertDialog_listLayout = 0x00001ac7;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00001ac8;
        public static final int AlertDialog_showTitle = 0x00001ac9;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00001aca;
        /**
         * The declarations are alphabetical, but the numbers follow another order: dither
         * 0x00001acb, visible 0x00001acc, variablePadding 0x00001acd, constantSize 0x00001ace,
         * enterFadeDuration 0x00001acf, exitFadeDuration 0x00001ad0. Looking an entry up by name
         * is unaffected. Anything that walks these entries in numeric order must sort by value,
         * not by line.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00001ace;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00001acb;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00001acf;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00001ad0;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00001acd;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00001acc;
        /**
         * The android_id entry (0x00001ad1) is one below android_drawable (0x00001ad2), although
         * it is declared after it.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00001ad2;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00001ad1;
        /**
         * toId (0x00001ad4) comes before fromId (0x00001ad5) in number. Code must never pair these
         * two by position.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00001ad3;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00001ad5;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00001ad6;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00001ad4;
        /**
         * AppBarLayoutStates (0x00001adf to 0x00001ae2) falls numerically between AppBarLayout
         * (0x00001ad7 to 0x00001ade, declared below) and AppBarLayout_Layout (0x00001ae3 to
         * 0x00001ae5). Together the three groups fill 6871 to 6885 without a break: 8 + 4 + 3 = 15
         * values.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00001adf;
        public static final int AppBarLayoutStates_state_collapsible = 0x00001ae0;
        public static final int AppBarLayoutStates_state_liftable = 0x00001ae1;
        public static final int AppBarLayoutStates_state_lifted = 0x00001ae2;
        /**
         * The three AppBarLayout_Layout entries are 0x00001ae3 to 0x00001ae5 and end the
         * AppBarLayout-related run at 6885.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 0x00001ae3;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00001ae4;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00001ae5;
        /**
         * The android_ entries here run background 0x00001ad7, touchscreenBlocksFocus 0x00001ad8,
         * keyboardNavigationCluster 0x00001ad9. That is not their declaration order, so the
         * numbers must not be inferred from line position.
         */
        public static final int AppBarLayout_android_background = 0x00001ad7;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00001ad9;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00001ad8;
        public static final int AppBarLayout_elevation = 0x00001ada;
        public static final int AppBarLayout_expanded = 0x00001adb;
        public static final int AppBarLayout_liftOnScroll = 0x00001adc;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00001add;
        public static final int AppBarLayout_statusBarForeground = 0x00001ade;
        /**
         * The four AppCompatImageView entries are 0x00001ae6 to 0x00001ae9.
         */
        public static final int AppCompatImageView_android_src = 0x00001ae6;
        public static final int AppCompatImageView_srcCompat = 0x00001ae7;
        public static final int AppCompatImageView_tint = 0x00001ae8;
        public static final int AppCompatImageView_tintMode = 0x00001ae9;
        /**
         * The four AppCompatSeekBar entries are 0x00001aea to 0x00001aed, with android_thumb
         * lowest.
         */
        public static final int AppCompatSeekBar_android_thumb = 0x00001aea;
        public static final int AppCompatSeekBar_tickMark = 0x00001aeb;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00001aec;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00001aed;
        /**
         * android_textAppearance (0x00001aee) is the lowest number in this group. The drawables
         * follow as Top 0x00001aef, Bottom 0x00001af0, Left 0x00001af1, Right 0x00001af2, Start
         * 0x00001af3, End 0x00001af4, not in their alphabetical declaration order.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00001af0;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00001af4;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00001af1;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00001af2;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00001af3;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00001aef;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00001aee;
        /**
         * The AppCompatTextView group has 22 entries, 0x00001af5 (6901) to 0x00001b0a (6922): 6922
         * − 6901 + 1 = 22.
         */
        public static final int AppCompatTextView_android_textAppearance = 0x00001af5;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00001af6;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x00001af7;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x00001af8;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x00001af9;
        public static final int AppCompatTextView_autoSizeTextType = 0x00001afa;
        public static final int AppCompatTextView_drawableBottomCompat = 0x00001afb;
        public static final int AppCompatTextView_drawableEndCompat = 0x00001afc;
        public static final int AppCompatTextView_drawableLeftCompat = 0x00001afd;
        public static final int AppCompatTextView_drawableRightCompat = 0x00001afe;
        public static final int AppCompatTextView_drawableStartCompat = 0x00001aff;
        public static final int AppCompatTextView_drawableTint = 0x00001b00;
        public static final int AppCompatTextView_drawableTintMode = 0x00001b01;
        public static final int AppCompatTextView_drawableTopCompat = 0x00001b02;
        public static final int AppCompatTextView_emojiCompatEnabled = 0x00001b03;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00001b04;
        public static final int AppCompatTextView_fontFamily = 0x00001b05;
        public static final int AppCompatTextView_fontVariationSettings = 0x00001b06;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00001b07;
        public static final int AppCompatTextView_lineHeight = 0x00001b08;
        public static final int AppCompatTextView_textAllCaps = 0x00001b09;
        public static final int AppCompatTextView_textLocale = 0x00001b0a;
        /**
         * AppCompatTheme is the largest hex group, with 127 entries from 0x00001b0b (6923) to
         * 0x00001b89 (7049). The two android_ entries declared further down take its two lowest
         * numbers.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x00001b0d;
        public static final int AppCompatTheme_actionBarItemBackground = 0x00001b0e;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x00001b0f;
        public static final int AppCompatTheme_actionBarSize = 0x00001b10;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x00001b11;
        public static final int AppCompatTheme_actionBarStyle = 0x00001b12;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x00001b13;
        public static final int AppCompatTheme_actionBarTabStyle = 0x00001b14;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00001b15;
        public static final int AppCompatTheme_actionBarTheme = 0x00001b16;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00001b17;
        public static final int AppCompatTheme_actionButtonStyle = 0x00001b18;
        public static final int AppCompatTheme_actionDropDownStyle = 0x00001b19;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x00001b1a;
        public static final int AppCompatTheme_actionMenuTextColor = 0x00001b1b;
        public static final int AppCompatTheme_actionModeBackground = 0x00001b1c;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00001b1d;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0x00001b1e;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x00001b1f;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x00001b20;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00001b21;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00001b22;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00001b23;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00001b24;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00001b25;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00001b26;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00001b27;
        public static final int AppCompatTheme_actionModeStyle = 0x00001b28;
        public static final int AppCompatTheme_actionModeTheme = 0x00001b29;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00001b2a;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00001b2b;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00001b2c;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x00001b2d;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00001b2e;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x00001b2f;
        public static final int AppCompatTheme_alertDialogStyle = 0x00001b30;
        public static final int AppCompatTheme_alertDialogTheme = 0x00001b31;
        /**
         * android_windowAnimationStyle (0x00001b0c) is declared before android_windowIsFloating
         * (0x00001b0b), so for this pair numeric order is the reverse of line order.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00001b0c;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00001b0b;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00001b32;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00001b33;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00001b34;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00001b35;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00001b36;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00001b37;
        public static final int AppCompatTheme_buttonBarStyle = 0x00001b38;
        public static final int AppCompatTheme_buttonStyle = 0x00001b39;
        public static final int AppCompatTheme_buttonStyleSmall = 0x00001b3a;
        public static final int AppCompatTheme_checkboxStyle = 0x00001b3b;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x00001b3c;
        public static final int AppCompatTheme_colorAccent = 0x00001b3d;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00001b3e;
        public static final int AppCompatTheme_colorButtonNormal = 0x00001b3f;
        public static final int AppCompatTheme_colorControlActivated = 0x00001b40;
        public static final int AppCompatTheme_colorControlHighlight = 0x00001b41;
        public static final int AppCompatTheme_colorControlNormal = 0x00001b42;
        public static final int AppCompatTheme_colorError = 0x00001b43;
        public static final int AppCompatTheme_colorPrimary = 0x00001b44;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00001b45;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00001b46;
        public static final int AppCompatTheme_controlBackground = 0x00001b47;
        public static final int AppCompatTheme_dialogCornerRadius = 0x00001b48;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x00001b49;
        public static final int AppCompatTheme_dialogTheme = 0x00001b4a;
        public static final int AppCompatTheme_dividerHorizontal = 0x00001b4b;
        public static final int AppCompatTheme_dividerVertical = 0x00001b4c;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x00001b4d;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00001b4e;
        public static final int AppCompatTheme_editTextBackground = 0x00001b4f;
        public static final int AppCompatTheme_editTextColor = 0x00001b50;
        public static final int AppCompatTheme_editTextStyle = 0x00001b51;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00001b52;
        public static final int AppCompatTheme_imageButtonStyle = 0x00001b53;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00001b54;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00001b55;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00001b56;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x00001b57;
        public static final int AppCompatTheme_listMenuViewStyle = 0x00001b58;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x00001b59;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x00001b5a;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00001b5b;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00001b5c;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00001b5d;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00001b5e;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00001b5f;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00001b60;
        public static final int AppCompatTheme_panelBackground = 0x00001b61;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00001b62;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00001b63;
        public static final int AppCompatTheme_popupMenuStyle = 0x00001b64;
        public static final int AppCompatTheme_popupWindowStyle = 0x00001b65;
        public static final int AppCompatTheme_radioButtonStyle = 0x00001b66;
        public static final int AppCompatTheme_ratingBarStyle = 0x00001b67;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00001b68;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x00001b69;
        public static final int AppCompatTheme_searchViewStyle = 0x00001b6a;
        public static final int AppCompatTheme_seekBarStyle = 0x00001b6b;
        public static final int AppCompatTheme_selectableItemBackground = 0x00001b6c;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00001b6d;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00001b6e;
        public static final int AppCompatTheme_spinnerStyle = 0x00001b6f;
        public static final int AppCompatTheme_switchStyle = 0x00001b70;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00001b71;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00001b72;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00001b73;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00001b74;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00001b75;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00001b76;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00001b77;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00001b78;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00001b79;
        public static final int AppCompatTheme_textColorSearchUrl = 0x00001b7a;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x00001b7b;
        public static final int AppCompatTheme_toolbarStyle = 0x00001b7c;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x00001b7d;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x00001b7e;
        public static final int AppCompatTheme_viewInflaterClass = 0x00001b7f;
        public static final int AppCompatTheme_windowActionBar = 0x00001b80;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x00001b81;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x00001b82;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x00001b83;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x00001b84;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x00001b85;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00001b86;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00001b87;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00001b88;
        public static final int AppCompatTheme_windowNoTitle = 0x00001b89;
        /**
         * 0x00001b8a is 7050, one above AppCompatTheme_windowNoTitle at 7049.
         */
        public static final int AvatarView_textSize = 0x00001b8a;
        /**
         * The Badge group has 12 entries, 0x00001b8b to 0x00001b96 (7051 to 7062).
         */
        public static final int Badge_backgroundColor = 0x00001b8b;
        public static final int Badge_badgeGravity = 0x00001b8c;
        public static final int Badge_badgeRadius = 0x00001b8d;
        public static final int Badge_badgeTextColor = 0x00001b8e;
        public static final int Badge_badgeWidePadding = 0x00001b8f;
        public static final int Badge_badgeWithTextRadius = 0x00001b90;
        public static final int Badge_horizontalOffset = 0x00001b91;
        public static final int Badge_horizontalOffsetWithText = 0x00001b92;
        public static final int Badge_maxCharacterCount = 0x00001b93;
        public static final int Badge_number = 0x00001b94;
        public static final int Badge_verticalOffset = 0x00001b95;
        public static final int Badge_verticalOffsetWithText = 0x00001b96;
        /**
         * The BaseProgressIndicator group has nine entries, 0x00001b97 to 0x00001b9f (7063 to
         * 7071), with android_indeterminate first.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 0x00001b97;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x00001b98;
        public static final int BaseProgressIndicator_indicatorColor = 0x00001b99;
        public static final int BaseProgressIndicator_minHideDelay = 0x00001b9a;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x00001b9b;
        public static final int BaseProgressIndicator_showDelay = 0x00001b9c;
        public static final int BaseProgressIndicator_trackColor = 0x00001b9d;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x00001b9e;
        public static final int BaseProgressIndicator_trackThickness = 0x00001b9f;
        /**
         * BecsDebitWidget is a one-entry group at 0x00001ba0 (7072).
         */
        public static final int BecsDebitWidget_companyName = 0x00001ba0;
        /**
         * The BottomAppBar group has 12 entries, 0x00001ba1 to 0x00001bac (7073 to 7084).
         */
        public static final int BottomAppBar_backgroundTint = 0x00001ba1;
        public static final int BottomAppBar_elevation = 0x00001ba2;
        public static final int BottomAppBar_fabAlignmentMode = 0x00001ba3;
        public static final int BottomAppBar_fabAnimationMode = 0x00001ba4;
        public static final int BottomAppBar_fabCradleMargin = 0x00001ba5;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00001ba6;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x00001ba7;
        public static final int BottomAppBar_hideOnScroll = 0x00001ba8;
        public static final int BottomAppBar_navigationIconTint = 0x00001ba9;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00001baa;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x00001bab;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00001bac;
        /**
         * The two BottomNavigationView entries are 0x00001bad and 0x00001bae.
         */
        public static final int BottomNavigationView_android_minHeight = 0x00001bad;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00001bae;
        /**
         * The three android_ entries are numbered in reverse of their lines: maxWidth 0x00001baf,
         * maxHeight 0x00001bb0, elevation 0x00001bb1. The other entries follow from 0x00001bb2, so
         * the group has 22 entries, up to 0x00001bc4.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00001bb1;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 0x00001bb0;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 0x00001baf;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x00001bb2;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00001bb3;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00001bb4;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00001bb5;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00001bb6;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00001bb7;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001bb8;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00001bb9;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00001bba;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00001bbb;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 0x00001bbc;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 0x00001bbd;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 0x00001bbe;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 0x00001bbf;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 0x00001bc0;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 0x00001bc1;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 0x00001bc2;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00001bc3;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00001bc4;
        /**
         * ButtonBarLayout_allowStacking is a one-entry group at 0x00001bc5.
         */
        public static final int ButtonBarLayout_allowStacking = 0x00001bc5;
        /**
         * The three CalendarView entries are 0x00001bc6 to 0x00001bc8.
         */
        public static final int CalendarView_allowsPastDatesSelection = 0x00001bc6;
        public static final int CalendarView_numOfMonthsInFuture = 0x00001bc7;
        public static final int CalendarView_numOfMonthsInPast = 0x00001bc8;
        /**
         * The two Capability entries are 0x00001bc9 and 0x00001bca.
         */
        public static final int Capability_queryPatterns = 0x00001bc9;
        public static final int Capability_shortcutMatchRequired = 0x00001bca;
        /**
         * The three CardElement entries are 0x00001bcb to 0x00001bcd.
         */
        public static final int CardElement_shouldRequirePostalCode = 0x00001bcb;
        public static final int CardElement_shouldRequireUsZipCode = 0x00001bcc;
        public static final int CardElement_shouldShowPostalCode = 0x00001bcd;
        /**
         * The CardInputView group is 0x00001bce to 0x00001bd1, with its android_ entry lowest.
         */
        public static final int CardInputView_android_focusedByDefault = 0x00001bce;
        public static final int CardInputView_cardHintText = 0x00001bcf;
        public static final int CardInputView_cardTextErrorColor = 0x00001bd0;
        public static final int CardInputView_cardTint = 0x00001bd1;
        /**
         * android_minHeight (0x00001bd3) is declared before android_minWidth (0x00001bd2) but is
         * numbered after it. The other eleven CardView entries run 0x00001bd4 to 0x00001bde.
         */
        public static final int CardView_android_minHeight = 0x00001bd3;
        public static final int CardView_android_minWidth = 0x00001bd2;
        public static final int CardView_cardBackgroundColor = 0x00001bd4;
        public static final int CardView_cardCornerRadius = 0x00001bd5;
        public static final int CardView_cardElevation = 0x00001bd6;
        public static final int CardView_cardMaxElevation = 0x00001bd7;
        public static final int CardView_cardPreventCornerOverlap = 0x00001bd8;
        public static final int CardView_cardUseCompatPadding = 0x00001bd9;
        public static final int CardView_contentPadding = 0x00001bda;
        public static final int CardView_contentPaddingBottom = 0x00001bdb;
        public static final int CardView_contentPaddingLeft = 0x00001bdc;
        public static final int CardView_contentPaddingRight = 0x00001bdd;
        public static final int CardView_contentPaddingTop = 0x00001bde;
        /**
         * The first five Carousel entries are hexadecimal, 0x00001bdf (7135) to 0x00001be3 (7139).
         */
        public static final int Carousel_carousel_backwardTransition = 0x00001bdf;
        public static final int Carousel_carousel_emptyViewsBehavior = 0x00001be0;
        public static final int Carousel_carousel_firstView = 0x00001be1;
        public static final int Carousel_carousel_forwardTransition = 0x00001be2;
        public static final int Carousel_carousel_infinite = 0x00001be3;
        /**
         * From here the literals are decimal. 7140 equals 0x00001be4, one above
         * Carousel_carousel_infinite, so the ten Carousel entries cover 7135 to 7144 in one
         * unbroken run despite the change of notation.
         */
        public static final int Carousel_carousel_nextState = 7140;
        public static final int Carousel_carousel_previousState = 7141;
        public static final int Carousel_carousel_touchUpMode = 7142;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 7143;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 7144;
        /**
         * The four CheckedTextView entries are 7145 to 7148, with android_checkMark lowest.
         */
        public static final int CheckedTextView_android_checkMark = 7145;
        public static final int CheckedTextView_checkMarkCompat = 7146;
        public static final int CheckedTextView_checkMarkTint = 7147;
        public static final int CheckedTextView_checkMarkTintMode = 7148;
        /**
         * The seven android_ entries take 7149 to 7155 in the order textAppearance, textSize,
         * textColor, ellipsize, maxWidth, text, checkable. Their declarations are alphabetical, so
         * checkable is declared first but numbered last. The remaining Chip entries run 7156 to
         * 7190, 42 values in all.
         */
        public static final int Chip_android_checkable = 7155;
        public static final int Chip_android_ellipsize = 7152;
        public static final int Chip_android_maxWidth = 7153;
        public static final int Chip_android_text = 7154;
        public static final int Chip_android_textAppearance = 7149;
        public static final int Chip_android_textColor = 7151;
        public static final int Chip_android_textSize = 7150;
        public static final int Chip_checkedIcon = 7156;
        public static final int Chip_checkedIconEnabled = 7157;
        public static final int Chip_checkedIconTint = 7158;
        public static final int Chip_checkedIconVisible = 7159;
        public static final int Chip_chipBackgroundColor = 7160;
        public static final int Chip_chipCornerRadius = 7161;
        public static final int Chip_chipEndPadding = 7162;
        public static final int Chip_chipIcon = 7163;
        public static final int Chip_chipIconEnabled = 7164;
        public static final int Chip_chipIconSize = 7165;
        public static final int Chip_chipIconTint = 7166;
        public static final int Chip_chipIconVisible = 7167;
        public static final int Chip_chipMinHeight = 7168;
        public static final int Chip_chipMinTouchTargetSize = 7169;
        public static final int Chip_chipStartPadding = 7170;
        public static final int Chip_chipStrokeColor = 7171;
        public static final int Chip_chipStrokeWidth = 7172;
        public static final int Chip_chipSurfaceColor = 7173;
        public static final int Chip_closeIcon = 7174;
        public static final int Chip_closeIconEnabled = 7175;
        public static final int Chip_closeIconEndPadding = 7176;
        public static final int Chip_closeIconSize = 7177;
        public static final int Chip_closeIconStartPadding = 7178;
        public static final int Chip_closeIconTint = 7179;
        public static final int Chip_closeIconVisible = 7180;
        public static final int Chip_ensureMinTouchTargetSize = 7181;
        public static final int Chip_hideMotionSpec = 7182;
        public static final int Chip_iconEndPadding = 7183;
        public static final int Chip_iconStartPadding = 7184;
        public static final int Chip_rippleColor = 7185;
        public static final int Chip_shapeAppearance = 7186;
        public static final int Chip_shapeAppearanceOverlay = 7187;
        public static final int Chip_showMotionSpec = 7188;
        public static final int Chip_textEndPadding = 7189;
        public static final int Chip_textStartPadding = 7190;
        /**
         * The seven ChipGroup entries are 7191 to 7197.
         */
        public static final int ChipGroup_checkedChip = 7191;
        public static final int ChipGroup_chipSpacing = 7192;
        public static final int ChipGroup_chipSpacingHorizontal = 7193;
        public static final int ChipGroup_chipSpacingVertical = 7194;
        public static final int ChipGroup_selectionRequired = 7195;
        public static final int ChipGroup_singleLine = 7196;
        public static final int ChipGroup_singleSelection = 7197;
        /**
         * The four CircleViewPagerIndicator entries are 7198 to 7201.
         */
        public static final int CircleViewPagerIndicator_activeColor = 7198;
        public static final int CircleViewPagerIndicator_circleRadius = 7199;
        public static final int CircleViewPagerIndicator_circleSpacingAsMultiplierOfCircleRadius = 7200;
        public static final int CircleViewPagerIndicator_inactiveColor = 7201;
        /**
         * The three CircularProgressIndicator entries are 7202 to 7204.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 7202;
        public static final int CircularProgressIndicator_indicatorInset = 7203;
        public static final int CircularProgressIndicator_indicatorSize = 7204;
        /**
         * ClockFaceView takes 7205 and 7206, and ClockHandView follows at 7207 to 7209.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 7205;
        public static final int ClockFaceView_clockNumberTextColor = 7206;
        public static final int ClockHandView_clockHandColor = 7207;
        public static final int ClockHandView_materialCircleRadius = 7208;
        public static final int ClockHandView_selectorSize = 7209;
        /**
         * The CollapsingToolbarLayout group has 23 entries, 7210 to 7232. Its Layout subgroup
         * follows directly at 7233 and 7234.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7210;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7211;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 7212;
        public static final int CollapsingToolbarLayout_contentScrim = 7213;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 7214;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 7215;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7216;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7217;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7218;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7219;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7220;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 7221;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 7222;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 7223;
        public static final int CollapsingToolbarLayout_maxLines = 7224;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7225;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7226;
        public static final int CollapsingToolbarLayout_statusBarScrim = 7227;
        public static final int CollapsingToolbarLayout_title = 7228;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 7229;
        public static final int CollapsingToolbarLayout_titleEnabled = 7230;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 7231;
        public static final int CollapsingToolbarLayout_toolbarId = 7232;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7233;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7234;
        /**
         * The three android_ entries (7235 to 7237) come before the plain alpha (7238) and lStar
         * (7239). So android_alpha and alpha are separate constants with separate numbers, and
         * swapping one name for the other changes the value read.
         */
        public static final int ColorStateListItem_android_color = 7235;
        public static final int ColorStateListItem_android_alpha = 7236;
        public static final int ColorStateListItem_android_lStar = 7237;
        public static final int ColorStateListItem_alpha = 7238;
        public static final int ColorStateListItem_lStar = 7239;
        /**
         * The four CompoundButton entries are 7240 to 7243. The next group in the file,
         * ConstraintLayout_Layout, starts at 7368.
         */
        public static final int CompoundButton_android_button = 7240;
        public static final int CompoundButton_buttonCompat = 7241;
        public static final int CompoundButton_buttonTint = 7242;
        public static final int CompoundButton_buttonTintMode = 7243;
        /**
         * The ConstraintLayout_Layout group has 115 entries, 7368 to 7482. Its 25 android_ entries
         * (7368 to 7392) come first and are declared in numeric order, not alphabetical:
         * orientation, padding, paddingLeft and so on up to layout_marginVertical.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 7368;
        public static final int ConstraintLayout_Layout_android_padding = 7369;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 7370;
        public static final int ConstraintLayout_Layout_android_paddingTop = 7371;
        public static final int ConstraintLayout_Layout_android_paddingRight = 7372;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 7373;
        public static final int ConstraintLayout_Layout_android_visibility = 7374;
        public static final int ConstraintLayout_Layout_android_layout_width = 7375;
        public static final int ConstraintLayout_Layout_android_layout_height = 7376;
        public static final int ConstraintLayout_Layout_android_layout_margin = 7377;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 7378;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 7379;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 7380;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 7381;
        public static final int ConstraintLayout_Layout_android_maxWidth = 7382;
        public static final int ConstraintLayout_Layout_android_maxHeight = 7383;
        public static final int ConstraintLayout_Layout_android_minWidth = 7384;
        public static final int ConstraintLayout_Layout_android_minHeight = 7385;
        public static final int ConstraintLayout_Layout_android_paddingStart = 7386;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 7387;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 7388;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 7389;
        public static final int ConstraintLayout_Layout_android_elevation = 7390;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 7391;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 7392;
        /**
         * From barrierAllowsGoneWidgets (7393) the names are alphabetical and the numbers rise one
         * per line, up to layout_wrapBehaviorInParent at 7482.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7393;
        public static final int ConstraintLayout_Layout_barrierDirection = 7394;
        public static final int ConstraintLayout_Layout_barrierMargin = 7395;
        public static final int ConstraintLayout_Layout_chainUseRtl = 7396;
        public static final int ConstraintLayout_Layout_circularflow_angles = 7397;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 7398;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 7399;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 7400;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 7401;
        public static final int ConstraintLayout_Layout_constraintSet = 7402;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7403;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 7404;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 7405;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 7406;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 7407;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 7408;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 7409;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 7410;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 7411;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 7412;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 7413;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 7414;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 7415;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 7416;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 7417;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 7418;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 7419;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 7420;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 7421;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 7422;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 7423;
        public static final int ConstraintLayout_Layout_layoutDescription = 7424;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 7425;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 7426;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 7427;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 7428;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 7429;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 7430;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 7431;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 7432;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 7433;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 7434;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 7435;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 7436;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 7437;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 7438;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 7439;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 7440;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 7441;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 7442;
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 7443;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 7444;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 7445;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 7446;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 7447;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 7448;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 7449;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 7450;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 7451;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 7452;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 7453;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 7454;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 7455;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 7456;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 7457;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 7458;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 7459;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 7460;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 7461;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 7462;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 7463;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 7464;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 7465;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 7466;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 7467;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 7468;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 7469;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 7470;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 7471;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 7472;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 7473;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 7474;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 7475;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 7476;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 7477;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 7478;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 7479;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 7480;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 7481;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 7482;
        /**
         * The four ReactiveGuide entries (7483 to 7486) and the two placeholder entries (7487,
         * 7488) continue straight on. The three ConstraintLayout_ groups together therefore cover
         * 7368 to 7488.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 7483;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 7484;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 7485;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 7486;
        public static final int ConstraintLayout_placeholder_content = 7487;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 7488;
        /**
         * The ConstraintOverride group has 80 entries, 7489 to 7568. Its 27 android_ entries (7489
         * to 7515) come first, in the same non-alphabetical style as ConstraintLayout_Layout, but
         * with android_id inserted at 7490.
         */
        public static final int ConstraintOverride_android_orientation = 7489;
        public static final int ConstraintOverride_android_id = 7490;
        public static final int ConstraintOverride_android_visibility = 7491;
        public static final int ConstraintOverride_android_layout_width = 7492;
        public static final int ConstraintOverride_android_layout_height = 7493;
        public static final int ConstraintOverride_android_layout_marginLeft = 7494;
        public static final int ConstraintOverride_android_layout_marginTop = 7495;
        public static final int ConstraintOverride_android_layout_marginRight = 7496;
        public static final int ConstraintOverride_android_layout_marginBottom = 7497;
        public static final int ConstraintOverride_android_maxWidth = 7498;
        public static final int ConstraintOverride_android_maxHeight = 7499;
        public static final int ConstraintOverride_android_minWidth = 7500;
        public static final int ConstraintOverride_android_minHeight = 7501;
        public static final int ConstraintOverride_android_alpha = 7502;
        public static final int ConstraintOverride_android_transformPivotX = 7503;
        public static final int ConstraintOverride_android_transformPivotY = 7504;
        public static final int ConstraintOverride_android_translationX = 7505;
        public static final int ConstraintOverride_android_translationY = 7506;
        public static final int ConstraintOverride_android_scaleX = 7507;
        public static final int ConstraintOverride_android_scaleY = 7508;
        public static final int ConstraintOverride_android_rotation = 7509;
        public static final int ConstraintOverride_android_rotationX = 7510;
        public static final int ConstraintOverride_android_rotationY = 7511;
        public static final int ConstraintOverride_android_layout_marginStart = 7512;
        public static final int ConstraintOverride_android_layout_marginEnd = 7513;
        public static final int ConstraintOverride_android_translationZ = 7514;
        public static final int ConstraintOverride_android_elevation = 7515;
        /**
         * Unlike ConstraintLayout_Layout, no ConstraintOverride name holds an anchor attribute
         * such as toTopOf or toStartOf. The layout_ entries here carry only creators, sizes,
         * biases, weights, chain styles, guides and tags.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 7516;
        public static final int ConstraintOverride_animateRelativeTo = 7517;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 7518;
        public static final int ConstraintOverride_barrierDirection = 7519;
        public static final int ConstraintOverride_barrierMargin = 7520;
        public static final int ConstraintOverride_chainUseRtl = 7521;
        public static final int ConstraintOverride_constraint_referenced_ids = 7522;
        public static final int ConstraintOverride_drawPath = 7523;
        public static final int ConstraintOverride_flow_firstHorizontalBias = 7524;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 7525;
        public static final int ConstraintOverride_flow_firstVerticalBias = 7526;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 7527;
        public static final int ConstraintOverride_flow_horizontalAlign = 7528;
        public static final int ConstraintOverride_flow_horizontalBias = 7529;
        public static final int ConstraintOverride_flow_horizontalGap = 7530;
        public static final int ConstraintOverride_flow_horizontalStyle = 7531;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 7532;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 7533;
        public static final int ConstraintOverride_flow_lastVerticalBias = 7534;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 7535;
        public static final int ConstraintOverride_flow_maxElementsWrap = 7536;
        public static final int ConstraintOverride_flow_verticalAlign = 7537;
        public static final int ConstraintOverride_flow_verticalBias = 7538;
        public static final int ConstraintOverride_flow_verticalGap = 7539;
        public static final int ConstraintOverride_flow_verticalStyle = 7540;
        public static final int ConstraintOverride_flow_wrapMode = 7541;
        public static final int ConstraintOverride_guidelineUseRtl = 7542;
        public static final int ConstraintOverride_layout_constrainedHeight = 7543;
        public static final int ConstraintOverride_layout_constrainedWidth = 7544;
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 7545;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 7546;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 7547;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 7548;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 7549;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 7550;
        public static final int ConstraintOverride_layout_constraintGuide_end = 7551;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 7552;
        public static final int ConstraintOverride_layout_constraintHeight = 7553;
        public static final int ConstraintOverride_layout_constraintHeight_default = 7554;
        public static final int ConstraintOverride_layout_constraintHeight_max = 7555;
        public static final int ConstraintOverride_layout_constraintHeight_min = 7556;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 7557;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 7558;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 7559;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 7560;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 7561;
        public static final int ConstraintOverride_layout_constraintRight_creator = 7562;
        public static final int ConstraintOverride_layout_constraintTag = 7563;
        public static final int ConstraintOverride_layout_constraintTop_creator = 7564;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 7565;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 7566;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 7567;
        public static final int ConstraintOverride_layout_constraintWidth = 7568;
    /**
     * From here to the end of FontFamily, the groups are declared roughly in falling number order.
     * MaterialCalendarItem is split: itemFillColor is 8141 and the four android_inset entries
     * below are 8137 (insetLeft) to 8140 (insetBottom). The rest of the group (8142 to 8146) is
     * declared after MaterialCalendar, so the group's ten values 8137 to 8146 are contiguous but
     * sit in two places.
     */
    public static final int MaterialCalendarItem_itemFillColor = 8141;
    public static final int MaterialCalendarItem_android_insetBottom = 8140;
    public static final int MaterialCalendarItem_android_insetTop = 8139;
    public static final int MaterialCalendarItem_android_insetRight = 8138;
    public static final int MaterialCalendarItem_android_insetLeft = 8137;
    /**
     * The MaterialButton group has 21 entries, 8103 to 8123. The lines fall from 8121 to 8108,
     * then the android_ run climbs 8103 to 8107, and the last two lines are strokeColor 8122 and
     * strokeWidth 8123.
     */
    public static final int MaterialButton_shapeAppearanceOverlay = 8121;
    public static final int MaterialButton_shapeAppearance = 8120;
    public static final int MaterialButton_rippleColor = 8119;
    public static final int MaterialButton_iconTintMode = 8118;
    public static final int MaterialButton_iconTint = 8117;
    public static final int MaterialButton_iconSize = 8116;
    public static final int MaterialButton_iconPadding = 8115;
    public static final int MaterialButton_iconGravity = 8114;
    public static final int MaterialButton_icon = 8113;
    public static final int MaterialButton_elevation = 8112;
    public static final int MaterialButton_cornerRadius = 8111;
    public static final int MaterialButton_backgroundTintMode = 8110;
    public static final int MaterialButton_backgroundTint = 8109;
    public static final int MaterialButton_android_checkable = 8108;
    public static final int MaterialButton_android_background = 8103;
    public static final int MaterialButton_android_insetLeft = 8104;
    public static final int MaterialButton_android_insetRight = 8105;
    public static final int MaterialButton_android_insetTop = 8106;
    public static final int MaterialButton_android_insetBottom = 8107;
    public static final int MaterialButton_strokeColor = 8122;
    public static final int MaterialButton_strokeWidth = 8123;
    /**
     * The MaterialButtonToggleGroup entries are 8124 to 8126. They sit between MaterialButton's
     * top value 8123 and MaterialCalendar's first value 8127, which is declared much lower in the
     * file.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 8124;
    public static final int MaterialButtonToggleGroup_selectionRequired = 8125;
    public static final int MaterialButtonToggleGroup_singleSelection = 8126;
    /**
     * The MaterialAutoCompleteTextView entries are 8100 to 8102 in falling line order, with
     * android_inputType lowest.
     */
    public static final int MaterialAutoCompleteTextView_simpleItems = 8102;
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 8101;
    public static final int MaterialAutoCompleteTextView_android_inputType = 8100;
    /**
     * The six MaterialAlertDialogTheme entries are 8094 to 8099. The four MaterialAlertDialog
     * entries below are 8090 to 8093.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8099;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8098;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8097;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8096;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 8095;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8094;
    public static final int MaterialAlertDialog_backgroundInsetTop = 8093;
    public static final int MaterialAlertDialog_backgroundInsetStart = 8092;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 8091;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 8090;
    /**
     * The MapAttrs group has 24 entries, 8066 to 8089, listed from the highest down.
     */
    public static final int MapAttrs_zOrderOnTop = 8089;
    public static final int MapAttrs_useViewLifecycle = 8088;
    public static final int MapAttrs_uiZoomGestures = 8087;
    public static final int MapAttrs_uiZoomControls = 8086;
    public static final int MapAttrs_uiTiltGestures = 8085;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 8084;
    public static final int MapAttrs_uiScrollGestures = 8083;
    public static final int MapAttrs_uiRotateGestures = 8082;
    public static final int MapAttrs_uiMapToolbar = 8081;
    public static final int MapAttrs_uiCompass = 8080;
    public static final int MapAttrs_mapType = 8079;
    public static final int MapAttrs_liteMode = 8078;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 8077;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 8076;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 8075;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8074;
    public static final int MapAttrs_cameraZoom = 8073;
    public static final int MapAttrs_cameraTilt = 8072;
    public static final int MapAttrs_cameraTargetLng = 8071;
    public static final int MapAttrs_cameraTargetLat = 8070;
    public static final int MapAttrs_cameraMinZoomPreference = 8069;
    public static final int MapAttrs_cameraMaxZoomPreference = 8068;
    public static final int MapAttrs_cameraBearing = 8067;
    public static final int MapAttrs_ambientEnabled = 8066;
    /**
     * The LottieAnimationView group has 16 entries, 8050 to 8065, listed from the highest down.
     */
    public static final int LottieAnimationView_lottie_url = 8065;
    public static final int LottieAnimationView_lottie_speed = 8064;
    public static final int LottieAnimationView_lottie_scale = 8063;
    public static final int LottieAnimationView_lottie_repeatMode = 8062;
    public static final int LottieAnimationView_lottie_repeatCount = 8061;
    public static final int LottieAnimationView_lottie_renderMode = 8060;
    public static final int LottieAnimationView_lottie_rawRes = 8059;
    public static final int LottieAnimationView_lottie_progress = 8058;
    public static final int LottieAnimationView_lottie_loop = 8057;
    public static final int LottieAnimationView_lottie_imageAssetsFolder = 8056;
    public static final int LottieAnimationView_lottie_fileName = 8055;
    public static final int LottieAnimationView_lottie_fallbackRes = 8054;
    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 8053;
    public static final int LottieAnimationView_lottie_colorFilter = 8052;
    public static final int LottieAnimationView_lottie_cacheComposition = 8051;
    public static final int LottieAnimationView_lottie_autoPlay = 8050;
    /**
     * LinearProgressIndicator takes 8043 and 8044. Numerically it sits between
     * LinearLayoutCompat_Layout (up to 8042) and ListPopupWindow (8045, 8046).
     */
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 8044;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 8043;
    /**
     * In LinearLayoutCompat_Layout, android_layout_gravity is 8039, the lowest, though it is
     * declared last. Width, height and weight follow as 8040, 8041 and 8042.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_width = 8040;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 8041;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 8042;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8039;
    /**
     * The LinearLayoutCompat group has nine entries, 8030 to 8038, with its five android_ entries
     * lowest (8030 to 8034).
     */
    public static final int LinearLayoutCompat_showDividers = 8038;
    public static final int LinearLayoutCompat_measureWithLargestChild = 8037;
    public static final int LinearLayoutCompat_dividerPadding = 8036;
    public static final int LinearLayoutCompat_divider = 8035;
    public static final int LinearLayoutCompat_android_weightSum = 8034;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8033;
    public static final int LinearLayoutCompat_android_baselineAligned = 8032;
    public static final int LinearLayoutCompat_android_orientation = 8031;
    public static final int LinearLayoutCompat_android_gravity = 8030;
    /**
     * LoadingImageView (8047 to 8049) is declared before ListPopupWindow (8045, 8046) although its
     * numbers are higher.
     */
    public static final int LoadingImageView_imageAspectRatioAdjust = 8049;
    public static final int LoadingImageView_imageAspectRatio = 8048;
    public static final int LoadingImageView_circleCrop = 8047;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 8046;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8045;
    /**
     * The Layout group has 76 entries, 7954 to 8029, declared from minWidth at 8029 downward. Its
     * nine android_ entries (7954 to 7962) close the group out of strict order: orientation 7954
     * is declared after height 7956, and marginTop 7958 is declared last.
     */
    public static final int Layout_minWidth = 8029;
    public static final int Layout_minHeight = 8028;
    public static final int Layout_maxWidth = 8027;
    public static final int Layout_maxHeight = 8026;
    public static final int Layout_layout_wrapBehaviorInParent = 8025;
    public static final int Layout_layout_marginBaseline = 8024;
    public static final int Layout_layout_goneMarginTop = 8023;
    public static final int Layout_layout_goneMarginStart = 8022;
    public static final int Layout_layout_goneMarginRight = 8021;
    public static final int Layout_layout_goneMarginLeft = 8020;
    public static final int Layout_layout_goneMarginEnd = 8019;
    public static final int Layout_layout_goneMarginBottom = 8018;
    public static final int Layout_layout_goneMarginBaseline = 8017;
    public static final int Layout_layout_editor_absoluteY = 8016;
    public static final int Layout_layout_editor_absoluteX = 8015;
    public static final int Layout_layout_constraintWidth_percent = 8014;
    public static final int Layout_layout_constraintWidth_min = 8013;
    public static final int Layout_layout_constraintWidth_max = 8012;
    public static final int Layout_layout_constraintWidth_default = 8011;
    public static final int Layout_layout_constraintWidth = 8010;
    /**
     * Layout_ and ConstraintLayout_Layout_ share many attribute names but are distinct constants.
     * For example, Layout_layout_constraintTop_toTopOf is 8006, while
     * ConstraintLayout_Layout_layout_constraintTop_toTopOf is 7462, so replacing one name with the
     * other changes the number.
     */
    public static final int Layout_layout_constraintVertical_weight = 8009;
    public static final int Layout_layout_constraintVertical_chainStyle = 8008;
    public static final int Layout_layout_constraintVertical_bias = 8007;
    public static final int Layout_layout_constraintTop_toTopOf = 8006;
    public static final int Layout_layout_constraintTop_toBottomOf = 8005;
    public static final int Layout_layout_constraintTop_creator = 8004;
    public static final int Layout_layout_constraintStart_toStartOf = 8003;
    public static final int Layout_layout_constraintStart_toEndOf = 8002;
    public static final int Layout_layout_constraintRight_toRightOf = 8001;
    public static final int Layout_layout_constraintRight_toLeftOf = 8000;
    public static final int Layout_layout_constraintRight_creator = 7999;
    public static final int Layout_layout_constraintLeft_toRightOf = 7998;
    public static final int Layout_layout_constraintLeft_toLeftOf = 7997;
    public static final int Layout_layout_constraintLeft_creator = 7996;
    public static final int Layout_layout_constraintHorizontal_weight = 7995;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 7994;
    public static final int Layout_layout_constraintHorizontal_bias = 7993;
    public static final int Layout_layout_constraintHeight_percent = 7992;
    public static final int Layout_layout_constraintHeight_min = 7991;
    public static final int Layout_layout_constraintHeight_max = 7990;
    public static final int Layout_layout_constraintHeight_default = 7989;
    public static final int Layout_layout_constraintHeight = 7988;
    public static final int Layout_layout_constraintGuide_percent = 7987;
    public static final int Layout_layout_constraintGuide_end = 7986;
    public static final int Layout_layout_constraintGuide_begin = 7985;
    public static final int Layout_layout_constraintEnd_toStartOf = 7984;
    public static final int Layout_layout_constraintEnd_toEndOf = 7983;
    public static final int Layout_layout_constraintDimensionRatio = 7982;
    public static final int Layout_layout_constraintCircleRadius = 7981;
    public static final int Layout_layout_constraintCircleAngle = 7980;
    public static final int Layout_layout_constraintCircle = 7979;
    public static final int Layout_layout_constraintBottom_toTopOf = 7978;
    public static final int Layout_layout_constraintBottom_toBottomOf = 7977;
    public static final int Layout_layout_constraintBottom_creator = 7976;
    public static final int Layout_layout_constraintBaseline_toTopOf = 7975;
    public static final int Layout_layout_constraintBaseline_toBottomOf = 7974;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 7973;
    public static final int Layout_layout_constraintBaseline_creator = 7972;
    public static final int Layout_layout_constrainedWidth = 7971;
    public static final int Layout_layout_constrainedHeight = 7970;
    public static final int Layout_guidelineUseRtl = 7969;
    public static final int Layout_constraint_referenced_tags = 7968;
    public static final int Layout_constraint_referenced_ids = 7967;
    public static final int Layout_chainUseRtl = 7966;
    public static final int Layout_barrierMargin = 7965;
    public static final int Layout_barrierDirection = 7964;
    public static final int Layout_barrierAllowsGoneWidgets = 7963;
    public static final int Layout_android_layout_marginEnd = 7962;
    public static final int Layout_android_layout_marginStart = 7961;
    public static final int Layout_android_layout_marginBottom = 7960;
    public static final int Layout_android_layout_marginRight = 7959;
    public static final int Layout_android_layout_marginLeft = 7957;
    public static final int Layout_android_layout_height = 7956;
    public static final int Layout_android_orientation = 7954;
    public static final int Layout_android_layout_width = 7955;
    public static final int Layout_android_layout_marginTop = 7958;
    /**
     * The KeyTrigger group has 13 entries, 7941 to 7953.
     */
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 7953;
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 7952;
    public static final int KeyTrigger_viewTransitionOnCross = 7951;
    public static final int KeyTrigger_triggerSlack = 7950;
    public static final int KeyTrigger_triggerReceiver = 7949;
    public static final int KeyTrigger_triggerId = 7948;
    public static final int KeyTrigger_onPositiveCross = 7947;
    public static final int KeyTrigger_onNegativeCross = 7946;
    public static final int KeyTrigger_onCross = 7945;
    public static final int KeyTrigger_motion_triggerOnCollision = 7944;
    public static final int KeyTrigger_motion_postLayoutCollision = 7943;
    public static final int KeyTrigger_motionTarget = 7942;
    public static final int KeyTrigger_framePosition = 7941;
    /**
     * The KeyTimeCycle group has 21 entries, 7920 to 7940. android_translationZ (7928) is one
     * below android_elevation (7929), though it is declared after it.
     */
    public static final int KeyTimeCycle_waveShape = 7940;
    public static final int KeyTimeCycle_wavePhase = 7939;
    public static final int KeyTimeCycle_wavePeriod = 7938;
    public static final int KeyTimeCycle_waveOffset = 7937;
    public static final int KeyTimeCycle_waveDecay = 7936;
    public static final int KeyTimeCycle_transitionPathRotate = 7935;
    public static final int KeyTimeCycle_transitionEasing = 7934;
    public static final int KeyTimeCycle_motionTarget = 7933;
    public static final int KeyTimeCycle_motionProgress = 7932;
    public static final int KeyTimeCycle_framePosition = 7931;
    public static final int KeyTimeCycle_curveFit = 7930;
    public static final int KeyTimeCycle_android_translationZ = 7928;
    public static final int KeyTimeCycle_android_elevation = 7929;
    public static final int KeyTimeCycle_android_rotationY = 7927;
    public static final int KeyTimeCycle_android_rotationX = 7926;
    public static final int KeyTimeCycle_android_rotation = 7925;
    public static final int KeyTimeCycle_android_scaleY = 7924;
    public static final int KeyTimeCycle_android_scaleX = 7923;
    public static final int KeyTimeCycle_android_translationY = 7922;
    public static final int KeyTimeCycle_android_translationX = 7921;
    public static final int KeyTimeCycle_android_alpha = 7920;
    /**
     * The KeyPosition group has 12 entries, 7908 to 7919.
     */
    public static final int KeyPosition_transitionEasing = 7919;
    public static final int KeyPosition_sizePercent = 7918;
    public static final int KeyPosition_percentY = 7917;
    public static final int KeyPosition_percentX = 7916;
    public static final int KeyPosition_percentWidth = 7915;
    public static final int KeyPosition_percentHeight = 7914;
    public static final int KeyPosition_pathMotionArc = 7913;
    public static final int KeyPosition_motionTarget = 7912;
    public static final int KeyPosition_keyPositionType = 7911;
    public static final int KeyPosition_framePosition = 7910;
    public static final int KeyPosition_drawPath = 7909;
    public static final int KeyPosition_curveFit = 7908;
    /**
     * The KeyCycle group has 21 entries, 7887 to 7907. It mirrors KeyTimeCycle, except that
     * KeyCycle has waveVariesBy (7907) where KeyTimeCycle has waveDecay (7936).
     */
    public static final int KeyCycle_waveVariesBy = 7907;
    public static final int KeyCycle_waveShape = 7906;
    public static final int KeyCycle_wavePhase = 7905;
    public static final int KeyCycle_wavePeriod = 7904;
    public static final int KeyCycle_waveOffset = 7903;
    public static final int KeyCycle_transitionPathRotate = 7902;
    public static final int KeyCycle_transitionEasing = 7901;
    public static final int KeyCycle_motionTarget = 7900;
    public static final int KeyCycle_motionProgress = 7899;
    public static final int KeyCycle_framePosition = 7898;
    public static final int KeyCycle_curveFit = 7897;
    public static final int KeyCycle_android_translationZ = 7895;
    public static final int KeyCycle_android_elevation = 7896;
    public static final int KeyCycle_android_rotationY = 7894;
    public static final int KeyCycle_android_rotationX = 7893;
    public static final int KeyCycle_android_rotation = 7892;
    public static final int KeyCycle_android_scaleY = 7891;
    public static final int KeyCycle_android_scaleX = 7890;
    public static final int KeyCycle_android_translationY = 7889;
    public static final int KeyCycle_android_translationX = 7888;
    public static final int KeyCycle_android_alpha = 7887;
    /**
     * The KeyAttribute group has 19 entries, 7868 to 7886. Unlike KeyCycle, it has
     * android_transformPivotX (7869), android_transformPivotY (7870) and transformPivotTarget
     * (7884), and no wave entries.
     */
    public static final int KeyAttribute_transitionPathRotate = 7886;
    public static final int KeyAttribute_transitionEasing = 7885;
    public static final int KeyAttribute_transformPivotTarget = 7884;
    public static final int KeyAttribute_motionTarget = 7883;
    public static final int KeyAttribute_motionProgress = 7882;
    public static final int KeyAttribute_framePosition = 7881;
    public static final int KeyAttribute_curveFit = 7880;
    public static final int KeyAttribute_android_elevation = 7879;
    public static final int KeyAttribute_android_translationZ = 7878;
    public static final int KeyAttribute_android_rotationY = 7877;
    public static final int KeyAttribute_android_rotationX = 7876;
    public static final int KeyAttribute_android_rotation = 7875;
    public static final int KeyAttribute_android_scaleY = 7874;
    public static final int KeyAttribute_android_scaleX = 7873;
    public static final int KeyAttribute_android_translationY = 7872;
    public static final int KeyAttribute_android_translationX = 7871;
    public static final int KeyAttribute_android_transformPivotY = 7870;
    public static final int KeyAttribute_android_transformPivotX = 7869;
    public static final int KeyAttribute_android_alpha = 7868;
    /**
     * The Insets group has seven entries, 7861 to 7867: margins for left, right and top, and
     * paddings for all four sides. No Insets name covers a bottom margin.
     */
    public static final int Insets_paddingTopSystemWindowInsets = 7867;
    public static final int Insets_paddingRightSystemWindowInsets = 7866;
    public static final int Insets_paddingLeftSystemWindowInsets = 7865;
    public static final int Insets_paddingBottomSystemWindowInsets = 7864;
    public static final int Insets_marginTopSystemWindowInsets = 7863;
    public static final int Insets_marginRightSystemWindowInsets = 7862;
    public static final int Insets_marginLeftSystemWindowInsets = 7861;
    /**
     * InkView_inkFlags is a one-entry group at 7860.
     */
    public static final int InkView_inkFlags = 7860;
    /**
     * The ImageFilterView group has 14 entries, 7846 to 7859, listed from the highest down.
     */
    public static final int ImageFilterView_warmth = 7859;
    public static final int ImageFilterView_saturation = 7858;
    public static final int ImageFilterView_roundPercent = 7857;
    public static final int ImageFilterView_round = 7856;
    public static final int ImageFilterView_overlay = 7855;
    public static final int ImageFilterView_imageZoom = 7854;
    public static final int ImageFilterView_imageRotate = 7853;
    public static final int ImageFilterView_imagePanY = 7852;
    public static final int ImageFilterView_imagePanX = 7851;
    public static final int ImageFilterView_crossfade = 7850;
    public static final int ImageFilterView_contrast = 7849;
    public static final int ImageFilterView_brightness = 7848;
    public static final int ImageFilterView_blendSrc = 7847;
    public static final int ImageFilterView_altSrc = 7846;
    /**
     * In GradientColorItem, android_color is 7844 and android_offset 7845, so the higher number is
     * declared second here.
     */
    public static final int GradientColorItem_android_color = 7844;
    public static final int GradientColorItem_android_offset = 7845;
    /**
     * The GradientColor group has 12 entries, 7832 to 7843.
     */
    public static final int GradientColor_android_endY = 7843;
    public static final int GradientColor_android_endX = 7842;
    public static final int GradientColor_android_startY = 7841;
    public static final int GradientColor_android_startX = 7840;
    public static final int GradientColor_android_centerColor = 7839;
    public static final int GradientColor_android_tileMode = 7838;
    public static final int GradientColor_android_gradientRadius = 7837;
    public static final int GradientColor_android_centerY = 7836;
    public static final int GradientColor_android_centerX = 7835;
    public static final int GradientColor_android_type = 7834;
    public static final int GradientColor_android_endColor = 7833;
    public static final int GradientColor_android_startColor = 7832;
    /**
     * FragmentContainerView has name 7830 and tag 7831. Fragment, below, has name 7827, id 7828
     * and tag 7829. The two groups never share a number, though two of their attribute names are
     * the same.
     */
    public static final int FragmentContainerView_android_tag = 7831;
    public static final int FragmentContainerView_android_name = 7830;
    public static final int Fragment_android_tag = 7829;
    public static final int Fragment_android_id = 7828;
    public static final int Fragment_android_name = 7827;
    /**
     * The ForegroundLinearLayout entries are 7824 to 7826, with its two android_ entries below
     * foregroundInsidePadding.
     */
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7826;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 7825;
    public static final int ForegroundLinearLayout_android_foreground = 7824;
    /**
     * The FontFamilyFont group has ten entries, 7814 to 7823. Each of its five attributes appears
     * twice: the android_ form holds 7814 to 7818 and the plain form 7819 to 7823.
     */
    public static final int FontFamilyFont_ttcIndex = 7823;
    public static final int FontFamilyFont_fontWeight = 7822;
    public static final int FontFamilyFont_fontVariationSettings = 7821;
    public static final int FontFamilyFont_fontStyle = 7820;
    public static final int FontFamilyFont_font = 7819;
    public static final int FontFamilyFont_android_fontVariationSettings = 7818;
    public static final int FontFamilyFont_android_ttcIndex = 7817;
    public static final int FontFamilyFont_android_fontStyle = 7816;
    public static final int FontFamilyFont_android_fontWeight = 7815;
    public static final int FontFamilyFont_android_font = 7814;
    /**
     * FlowLayout takes 7805 and 7806. Together with FontFamily (7807 to 7813, declared below) and
     * FontFamilyFont (7814 to 7823), it forms one run from 7805 to 7823.
     */
    public static final int FlowLayout_lineSpacing = 7806;
    public static final int FlowLayout_itemSpacing = 7805;
    /**
     * 7804 is one below FloatingActionButton's 17 entries (7787 to 7803), so the Behavior_Layout
     * entry sorts after the group it is declared before.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7804;
    public static final int FloatingActionButton_useCompatPadding = 7803;
    public static final int FloatingActionButton_showMotionSpec = 7802;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 7801;
    public static final int FloatingActionButton_shapeAppearance = 7800;
    public static final int FloatingActionButton_rippleColor = 7799;
    public static final int FloatingActionButton_pressedTranslationZ = 7798;
    public static final int FloatingActionButton_maxImageSize = 7797;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7796;
    public static final int FloatingActionButton_hideMotionSpec = 7795;
    public static final int FloatingActionButton_fabSize = 7794;
    public static final int FloatingActionButton_fabCustomSize = 7793;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 7792;
    public static final int FloatingActionButton_elevation = 7791;
    public static final int FloatingActionButton_borderWidth = 7790;
    public static final int FloatingActionButton_backgroundTintMode = 7789;
    public static final int FloatingActionButton_backgroundTint = 7788;
    public static final int FloatingActionButton_android_enabled = 7787;
    /**
     * The eight FlexboxLayout entries are 7769 to 7776, listed from the highest down.
     */
    public static final int FlexboxLayout_showDividerVertical = 7776;
    public static final int FlexboxLayout_showDividerHorizontal = 7775;
    public static final int FlexboxLayout_showDivider = 7774;
    public static final int FlexboxLayout_maxLine = 7773;
    public static final int FlexboxLayout_justifyContent = 7772;
    public static final int FlexboxLayout_flexWrap = 7771;
    public static final int FlexboxLayout_flexDirection = 7770;
    public static final int FlexboxLayout_dividerDrawableVertical = 7769;
    /**
     * FontFamily is declared after FlexboxLayout but is numbered 7807 to 7813, between FlowLayout
     * and FontFamilyFont.
     */
    public static final int FontFamily_fontProviderSystemFontFamily = 7813;
    public static final int FontFamily_fontProviderQuery = 7812;
    public static final int FontFamily_fontProviderPackage = 7811;
    public static final int FontFamily_fontProviderFetchTimeout = 7810;
    public static final int FontFamily_fontProviderFetchStrategy = 7809;
    public static final int FontFamily_fontProviderCerts = 7808;
    public static final int FontFamily_fontProviderAuthority = 7807;
        /**
         * Ascending declaration resumes here. The MaterialCalendar group has ten entries, 8127 to
         * 8136, picking up after MaterialButtonToggleGroup's 8126. The next number, 8137, belongs
         * to MaterialCalendarItem_android_insetLeft, declared near the start of the descending
         * block.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 8127;
        public static final int MaterialCalendar_dayInvalidStyle = 8128;
        public static final int MaterialCalendar_daySelectedStyle = 8129;
        public static final int MaterialCalendar_dayStyle = 8130;
        public static final int MaterialCalendar_dayTodayStyle = 8131;
        public static final int MaterialCalendar_nestedScrollable = 8132;
        public static final int MaterialCalendar_rangeFillColor = 8133;
        public static final int MaterialCalendar_yearSelectedStyle = 8134;
        public static final int MaterialCalendar_yearStyle = 8135;
        public static final int MaterialCalendar_yearTodayStyle = 8136;
        /**
         * These five MaterialCalendarItem entries (8142 to 8146) continue from itemFillColor at
         * 8141, which is declared far above.
         */
        public static final int MaterialCalendarItem_itemShapeAppearance = 8142;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 8143;
        public static final int MaterialCalendarItem_itemStrokeColor = 8144;
        public static final int MaterialCalendarItem_itemStrokeWidth = 8145;
        public static final int MaterialCalendarItem_itemTextColor = 8146;
        /**
         * The MaterialCardView group has 13 entries, 8147 to 8159, with android_checkable lowest.
         */
        public static final int MaterialCardView_android_checkable = 8147;
        public static final int MaterialCardView_cardForegroundColor = 8148;
        public static final int MaterialCardView_checkedIcon = 8149;
        public static final int MaterialCardView_checkedIconGravity = 8150;
        public static final int MaterialCardView_checkedIconMargin = 8151;
        public static final int MaterialCardView_checkedIconSize = 8152;
        public static final int MaterialCardView_checkedIconTint = 8153;
        public static final int MaterialCardView_rippleColor = 8154;
        public static final int MaterialCardView_shapeAppearance = 8155;
        public static final int MaterialCardView_shapeAppearanceOverlay = 8156;
        public static final int MaterialCardView_state_dragged = 8157;
        public static final int MaterialCardView_strokeColor = 8158;
        public static final int MaterialCardView_strokeWidth = 8159;
        /**
         * MaterialCheckBox takes 8160 to 8162. MaterialRadioButton, below, reuses two of its
         * attribute names at 8168 and 8169 as separate constants.
         */
        public static final int MaterialCheckBox_buttonTint = 8160;
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 8161;
        public static final int MaterialCheckBox_useMaterialThemeColors = 8162;
        /**
         * The five MaterialDivider entries are 8163 to 8167.
         */
        public static final int MaterialDivider_dividerColor = 8163;
        public static final int MaterialDivider_dividerInsetEnd = 8164;
        public static final int MaterialDivider_dividerInsetStart = 8165;
        public static final int MaterialDivider_dividerThickness = 8166;
        public static final int MaterialDivider_lastItemDecorated = 8167;
        public static final int MaterialRadioButton_buttonTint = 8168;
        public static final int MaterialRadioButton_useMaterialThemeColors = 8169;
        /**
         * MaterialShape takes 8170 and 8171. Several other groups carry the same two
         * shapeAppearance attribute names under their own numbers.
         */
        public static final int MaterialShape_shapeAppearance = 8170;
        public static final int MaterialShape_shapeAppearanceOverlay = 8171;
        /**
         * MaterialTextAppearance has android_letterSpacing 8172, android_lineHeight 8173 and
         * lineHeight 8174. The android_ and plain lineHeight are distinct.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 8172;
        public static final int MaterialTextAppearance_android_lineHeight = 8173;
        public static final int MaterialTextAppearance_lineHeight = 8174;
        /**
         * android_lineHeight (8176) is declared before android_textAppearance (8175) but is
         * numbered after it.
         */
        public static final int MaterialTextView_android_lineHeight = 8176;
        public static final int MaterialTextView_android_textAppearance = 8175;
        public static final int MaterialTextView_lineHeight = 8177;
        /**
         * MaterialTimePicker takes 8178 and 8179. The five MaterialToolbar entries follow at 8180
         * to 8184.
         */
        public static final int MaterialTimePicker_clockIcon = 8178;
        public static final int MaterialTimePicker_keyboardIcon = 8179;
        public static final int MaterialToolbar_logoAdjustViewBounds = 8180;
        public static final int MaterialToolbar_logoScaleType = 8181;
        public static final int MaterialToolbar_navigationIconTint = 8182;
        public static final int MaterialToolbar_subtitleCentered = 8183;
        public static final int MaterialToolbar_titleCentered = 8184;
        /**
         * The MenuGroup entries run enabled 8185, id 8186, visible 8187, menuCategory 8188,
         * orderInCategory 8189, checkableBehavior 8190. visible is declared fifth but numbered
         * third.
         */
        public static final int MenuGroup_android_enabled = 8185;
        public static final int MenuGroup_android_id = 8186;
        public static final int MenuGroup_android_menuCategory = 8188;
        public static final int MenuGroup_android_orderInCategory = 8189;
        public static final int MenuGroup_android_visible = 8187;
        public static final int MenuGroup_android_checkableBehavior = 8190;
        /**
         * The MenuItem group has 23 entries, 8191 to 8213. Its 13 android_ entries take 8191 to
         * 8203 in the order icon, enabled, id, checked, visible, menuCategory, orderInCategory,
         * title, titleCondensed, alphabeticShortcut, numericShortcut, checkable, onClick. The
         * plain names then run alphabetically from actionLayout (8204) to tooltipText (8213).
         */
        public static final int MenuItem_actionLayout = 8204;
        public static final int MenuItem_actionProviderClass = 8205;
        public static final int MenuItem_actionViewClass = 8206;
        public static final int MenuItem_alphabeticModifiers = 8207;
        public static final int MenuItem_android_alphabeticShortcut = 8200;
        public static final int MenuItem_android_checkable = 8202;
        public static final int MenuItem_android_checked = 8194;
        public static final int MenuItem_android_enabled = 8192;
        public static final int MenuItem_android_icon = 8191;
        public static final int MenuItem_android_id = 8193;
        public static final int MenuItem_android_menuCategory = 8196;
        public static final int MenuItem_android_numericShortcut = 8201;
        public static final int MenuItem_android_onClick = 8203;
        public static final int MenuItem_android_orderInCategory = 8197;
        public static final int MenuItem_android_title = 8198;
        public static final int MenuItem_android_titleCondensed = 8199;
        public static final int MenuItem_android_visible = 8195;
        public static final int MenuItem_contentDescription = 8208;
        public static final int MenuItem_iconTint = 8209;
        public static final int MenuItem_iconTintMode = 8210;
        public static final int MenuItem_numericModifiers = 8211;
        public static final int MenuItem_showAsAction = 8212;
        public static final int MenuItem_tooltipText = 8213;
        /**
         * The MenuView group has nine entries, 8214 to 8222. The android_ ones are numbered
         * windowAnimationStyle, itemTextAppearance, horizontalDivider, verticalDivider,
         * headerBackground, itemBackground, itemIconDisabledAlpha, which is not their declaration
         * order.
         */
        public static final int MenuView_android_headerBackground = 8218;
        public static final int MenuView_android_horizontalDivider = 8216;
        public static final int MenuView_android_itemBackground = 8219;
        public static final int MenuView_android_itemIconDisabledAlpha = 8220;
        public static final int MenuView_android_itemTextAppearance = 8215;
        public static final int MenuView_android_verticalDivider = 8217;
        public static final int MenuView_android_windowAnimationStyle = 8214;
        public static final int MenuView_preserveIconSpacing = 8221;
        public static final int MenuView_subMenuArrow = 8222;
        /**
         * The six MockView entries are 8223 to 8228.
         */
        public static final int MockView_mock_diagonalsColor = 8223;
        public static final int MockView_mock_label = 8224;
        public static final int MockView_mock_labelBackgroundColor = 8225;
        public static final int MockView_mock_labelColor = 8226;
        public static final int MockView_mock_showDiagonals = 8227;
        public static final int MockView_mock_showLabel = 8228;
        /**
         * Motion takes 8229 to 8238, MotionEffect 8239 to 8246 and MotionHelper 8247 and 8248, one
         * after another.
         */
        public static final int Motion_animateCircleAngleTo = 8229;
        public static final int Motion_animateRelativeTo = 8230;
        public static final int Motion_drawPath = 8231;
        public static final int Motion_motionPathRotate = 8232;
        public static final int Motion_motionStagger = 8233;
        public static final int Motion_pathMotionArc = 8234;
        public static final int Motion_quantizeMotionInterpolator = 8235;
        public static final int Motion_quantizeMotionPhase = 8236;
        public static final int Motion_quantizeMotionSteps = 8237;
        public static final int Motion_transitionEasing = 8238;
        public static final int MotionEffect_motionEffect_alpha = 8239;
        public static final int MotionEffect_motionEffect_end = 8240;
        public static final int MotionEffect_motionEffect_move = 8241;
        public static final int MotionEffect_motionEffect_start = 8242;
        public static final int MotionEffect_motionEffect_strict = 8243;
        public static final int MotionEffect_motionEffect_translationX = 8244;
        public static final int MotionEffect_motionEffect_translationY = 8245;
        public static final int MotionEffect_motionEffect_viewTransition = 8246;
        public static final int MotionHelper_onHide = 8247;
        public static final int MotionHelper_onShow = 8248;
        /**
         * The MotionLabel group has 25 entries, 8249 to 8273. Its nine android_ entries are
         * numbered textSize 8249, typeface 8250, textStyle 8251, textColor 8252, gravity 8253,
         * text 8254, shadowRadius 8255, fontFamily 8256, autoSizeTextType 8257.
         */
        public static final int MotionLabel_android_autoSizeTextType = 8257;
        public static final int MotionLabel_android_fontFamily = 8256;
        public static final int MotionLabel_android_gravity = 8253;
        public static final int MotionLabel_android_shadowRadius = 8255;
        public static final int MotionLabel_android_text = 8254;
        public static final int MotionLabel_android_textColor = 8252;
        public static final int MotionLabel_android_textSize = 8249;
        public static final int MotionLabel_android_textStyle = 8251;
        public static final int MotionLabel_android_typeface = 8250;
        public static final int MotionLabel_borderRound = 8258;
        public static final int MotionLabel_borderRoundPercent = 8259;
        public static final int MotionLabel_scaleFromTextSize = 8260;
        public static final int MotionLabel_textBackground = 8261;
        public static final int MotionLabel_textBackgroundPanX = 8262;
        public static final int MotionLabel_textBackgroundPanY = 8263;
        public static final int MotionLabel_textBackgroundRotate = 8264;
        public static final int MotionLabel_textBackgroundZoom = 8265;
        public static final int MotionLabel_textOutlineColor = 8266;
        public static final int MotionLabel_textOutlineThickness = 8267;
        public static final int MotionLabel_textPanX = 8268;
        public static final int MotionLabel_textPanY = 8269;
        public static final int MotionLabel_textureBlurFactor = 8270;
        public static final int MotionLabel_textureEffect = 8271;
        public static final int MotionLabel_textureHeight = 8272;
        public static final int MotionLabel_textureWidth = 8273;
        /**
         * MotionLayout takes 8274 to 8279, MotionScene 8280 and 8281, and MotionTelltales 8282 to
         * 8284.
         */
        public static final int MotionLayout_applyMotionScene = 8274;
        public static final int MotionLayout_currentState = 8275;
        public static final int MotionLayout_layoutDescription = 8276;
        public static final int MotionLayout_motionDebug = 8277;
        public static final int MotionLayout_motionProgress = 8278;
        public static final int MotionLayout_showPaths = 8279;
        public static final int MotionScene_defaultDuration = 8280;
        public static final int MotionScene_layoutDuringTransition = 8281;
        public static final int MotionTelltales_telltales_tailColor = 8282;
        public static final int MotionTelltales_telltales_tailScale = 8283;
        public static final int MotionTelltales_telltales_velocityMode = 8284;
        /**
         * In NavigationBarActiveIndicator, android_height is 8285, android_width 8286 and
         * android_color 8287, so the first declared entry has the highest android_ number.
         */
        public static final int NavigationBarActiveIndicator_android_color = 8287;
        public static final int NavigationBarActiveIndicator_android_height = 8285;
        public static final int NavigationBarActiveIndicator_android_width = 8286;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 8288;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 8289;
        /**
         * The NavigationBarView group has 14 entries, 8290 to 8303.
         */
        public static final int NavigationBarView_backgroundTint = 8290;
        public static final int NavigationBarView_elevation = 8291;
        public static final int NavigationBarView_itemActiveIndicatorStyle = 8292;
        public static final int NavigationBarView_itemBackground = 8293;
        public static final int NavigationBarView_itemIconSize = 8294;
        public static final int NavigationBarView_itemIconTint = 8295;
        public static final int NavigationBarView_itemPaddingBottom = 8296;
        public static final int NavigationBarView_itemPaddingTop = 8297;
        public static final int NavigationBarView_itemRippleColor = 8298;
        public static final int NavigationBarView_itemTextAppearanceActive = 8299;
        public static final int NavigationBarView_itemTextAppearanceInactive = 8300;
        public static final int NavigationBarView_itemTextColor = 8301;
        public static final int NavigationBarView_labelVisibilityMode = 8302;
        public static final int NavigationBarView_menu = 8303;
        /**
         * The five NavigationRailView entries are 8304 to 8308.
         */
        public static final int NavigationRailView_headerLayout = 8304;
        public static final int NavigationRailView_itemMinHeight = 8305;
        public static final int NavigationRailView_menuGravity = 8306;
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 8307;
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 8308;
        /**
         * The NavigationView group has 35 entries, 8309 to 8343. android_layout_gravity (8309) is
         * the lowest, though it is declared third among the android_ lines.
         */
        public static final int NavigationView_android_background = 8310;
        public static final int NavigationView_android_fitsSystemWindows = 8311;
        public static final int NavigationView_android_layout_gravity = 8309;
        public static final int NavigationView_android_maxWidth = 8312;
        public static final int NavigationView_bottomInsetScrimEnabled = 8313;
        public static final int NavigationView_dividerInsetEnd = 8314;
        public static final int NavigationView_dividerInsetStart = 8315;
        public static final int NavigationView_drawerLayoutCornerSize = 8316;
        public static final int NavigationView_elevation = 8317;
        public static final int NavigationView_headerLayout = 8318;
        public static final int NavigationView_itemBackground = 8319;
        public static final int NavigationView_itemHorizontalPadding = 8320;
        public static final int NavigationView_itemIconPadding = 8321;
        public static final int NavigationView_itemIconSize = 8322;
        public static final int NavigationView_itemIconTint = 8323;
        public static final int NavigationView_itemMaxLines = 8324;
        public static final int NavigationView_itemRippleColor = 8325;
        public static final int NavigationView_itemShapeAppearance = 8326;
        public static final int NavigationView_itemShapeAppearanceOverlay = 8327;
        public static final int NavigationView_itemShapeFillColor = 8328;
        public static final int NavigationView_itemShapeInsetBottom = 8329;
        public static final int NavigationView_itemShapeInsetEnd = 8330;
        public static final int NavigationView_itemShapeInsetStart = 8331;
        public static final int NavigationView_itemShapeInsetTop = 8332;
        public static final int NavigationView_itemTextAppearance = 8333;
        public static final int NavigationView_itemTextColor = 8334;
        public static final int NavigationView_itemVerticalPadding = 8335;
        public static final int NavigationView_menu = 8336;
        public static final int NavigationView_shapeAppearance = 8337;
        public static final int NavigationView_shapeAppearanceOverlay = 8338;
        public static final int NavigationView_subheaderColor = 8339;
        public static final int NavigationView_subheaderInsetEnd = 8340;
        public static final int NavigationView_subheaderInsetStart = 8341;
        public static final int NavigationView_subheaderTextAppearance = 8342;
        public static final int NavigationView_topInsetScrimEnabled = 8343;
        /**
         * OnClick takes 8344 and 8345.
         */
        public static final int OnClick_clickAction = 8344;
        public static final int OnClick_targetId = 8345;
        /**
         * The OnSwipe group has 19 entries, 8346 to 8364, all plain names in alphabetical order.
         */
        public static final int OnSwipe_autoCompleteMode = 8346;
        public static final int OnSwipe_dragDirection = 8347;
        public static final int OnSwipe_dragScale = 8348;
        public static final int OnSwipe_dragThreshold = 8349;
        public static final int OnSwipe_limitBoundsTo = 8350;
        public static final int OnSwipe_maxAcceleration = 8351;
        public static final int OnSwipe_maxVelocity = 8352;
        public static final int OnSwipe_moveWhenScrollAtTop = 8353;
        public static final int OnSwipe_nestedScrollFlags = 8354;
        public static final int OnSwipe_onTouchUp = 8355;
        public static final int OnSwipe_rotationCenterId = 8356;
        public static final int OnSwipe_springBoundary = 8357;
        public static final int OnSwipe_springDamping = 8358;
        public static final int OnSwipe_springMass = 8359;
        public static final int OnSwipe_springStiffness = 8360;
        public static final int OnSwipe_springStopThreshold = 8361;
        public static final int OnSwipe_touchAnchorId = 8362;
        public static final int OnSwipe_touchAnchorSide = 8363;
        public static final int OnSwipe_touchRegionId = 8364;
        /**
         * android_popupBackground (8365) is declared after android_popupAnimationStyle (8366).
         * PopupWindowBackgroundState follows at 8368.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 8366;
        public static final int PopupWindow_android_popupBackground = 8365;
        public static final int PopupWindow_overlapAnchor = 8367;
        public static final int PopupWindowBackgroundState_state_above_anchor = 8368;
        /**
         * In PropertySet, android_visibility (8369) is numbered below android_alpha (8370), though
         * it is declared after it.
         */
        public static final int PropertySet_android_alpha = 8370;
        public static final int PropertySet_android_visibility = 8369;
        public static final int PropertySet_layout_constraintTag = 8371;
        public static final int PropertySet_motionProgress = 8372;
        public static final int PropertySet_visibilityMode = 8373;
        /**
         * RadialViewGroup (8374), RangeSlider (8375, 8376) and RecycleListView (8377, 8378) follow
         * one another without a gap.
         */
        public static final int RadialViewGroup_materialCircleRadius = 8374;
        public static final int RangeSlider_minSeparation = 8375;
        public static final int RangeSlider_values = 8376;
        public static final int RecycleListView_paddingBottomNoButtons = 8377;
        public static final int RecycleListView_paddingTopNoTitle = 8378;
        /**
         * The RecyclerView group has 12 entries, 8379 to 8390. android_orientation is the lowest,
         * though it is declared third.
         */
        public static final int RecyclerView_android_clipToPadding = 8380;
        public static final int RecyclerView_android_descendantFocusability = 8381;
        public static final int RecyclerView_android_orientation = 8379;
        public static final int RecyclerView_fastScrollEnabled = 8382;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8383;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8384;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8385;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8386;
        public static final int RecyclerView_layoutManager = 8387;
        public static final int RecyclerView_reverseLayout = 8388;
        public static final int RecyclerView_spanCount = 8389;
        public static final int RecyclerView_stackFromEnd = 8390;
        /**
         * ScrimInsetsFrameLayout (8391) and ScrollingViewBehavior_Layout (8392) are one-entry
         * groups.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 8391;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8392;
        /**
         * The SearchView group has 17 entries, 8393 to 8409. The android_ ones are numbered
         * focusable, maxWidth, inputType, imeOptions.
         */
        public static final int SearchView_android_focusable = 8393;
        public static final int SearchView_android_imeOptions = 8396;
        public static final int SearchView_android_inputType = 8395;
        public static final int SearchView_android_maxWidth = 8394;
        public static final int SearchView_closeIcon = 8397;
        public static final int SearchView_commitIcon = 8398;
        public static final int SearchView_defaultQueryHint = 8399;
        public static final int SearchView_goIcon = 8400;
        public static final int SearchView_iconifiedByDefault = 8401;
        public static final int SearchView_layout = 8402;
        public static final int SearchView_queryBackground = 8403;
        public static final int SearchView_queryHint = 8404;
        public static final int SearchView_searchHintIcon = 8405;
        public static final int SearchView_searchIcon = 8406;
        public static final int SearchView_submitBackground = 8407;
        public static final int SearchView_suggestionRowLayout = 8408;
        public static final int SearchView_voiceIcon = 8409;
        /**
         * ShapeableImageView (8420 to 8430) is declared before ShapeAppearance (8410 to 8419), yet
         * it holds the higher numbers.
         */
        public static final int ShapeableImageView_contentPadding = 8420;
        public static final int ShapeableImageView_contentPaddingBottom = 8421;
        public static final int ShapeableImageView_contentPaddingEnd = 8422;
        public static final int ShapeableImageView_contentPaddingLeft = 8423;
        public static final int ShapeableImageView_contentPaddingRight = 8424;
        public static final int ShapeableImageView_contentPaddingStart = 8425;
        public static final int ShapeableImageView_contentPaddingTop = 8426;
        public static final int ShapeableImageView_shapeAppearance = 8427;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 8428;
        public static final int ShapeableImageView_strokeColor = 8429;
        public static final int ShapeableImageView_strokeWidth = 8430;
        /**
         * The ten ShapeAppearance entries are 8410 to 8419, pairing four per-corner family entries
         * with five size entries and one shared family.
         */
        public static final int ShapeAppearance_cornerFamily = 8410;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8411;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8412;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8413;
        public static final int ShapeAppearance_cornerFamilyTopRight = 8414;
        public static final int ShapeAppearance_cornerSize = 8415;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 8416;
        public static final int ShapeAppearance_cornerSizeBottomRight = 8417;
        public static final int ShapeAppearance_cornerSizeTopLeft = 8418;
        public static final int ShapeAppearance_cornerSizeTopRight = 8419;
        /**
         * The three SignInButton entries are 8431 to 8433.
         */
        public static final int SignInButton_buttonSize = 8431;
        public static final int SignInButton_colorScheme = 8432;
        public static final int SignInButton_scopeUris = 8433;
        /**
         * The Slider group has 22 entries, 8434 to 8455. The android_ ones are numbered enabled
         * 8434, value 8435, stepSize 8436, valueFrom 8437, valueTo 8438.
         */
        public static final int Slider_android_enabled = 8434;
        public static final int Slider_android_stepSize = 8436;
        public static final int Slider_android_value = 8435;
        public static final int Slider_android_valueFrom = 8437;
        public static final int Slider_android_valueTo = 8438;
        public static final int Slider_haloColor = 8439;
        public static final int Slider_haloRadius = 8440;
        public static final int Slider_labelBehavior = 8441;
        public static final int Slider_labelStyle = 8442;
        public static final int Slider_thumbColor = 8443;
        public static final int Slider_thumbElevation = 8444;
        public static final int Slider_thumbRadius = 8445;
        public static final int Slider_thumbStrokeColor = 8446;
        public static final int Slider_thumbStrokeWidth = 8447;
        public static final int Slider_tickColor = 8448;
        public static final int Slider_tickColorActive = 8449;
        public static final int Slider_tickColorInactive = 8450;
        public static final int Slider_tickVisible = 8451;
        public static final int Slider_trackColor = 8452;
        public static final int Slider_trackColorActive = 8453;
        public static final int Slider_trackColorInactive = 8454;
        public static final int Slider_trackHeight = 8455;
        /**
         * Snackbar takes 8456 to 8458. In SnackbarLayout, android_maxWidth is 8459, the lowest,
         * though it is declared second.
         */
        public static final int Snackbar_snackbarButtonStyle = 8456;
        public static final int Snackbar_snackbarStyle = 8457;
        public static final int Snackbar_snackbarTextViewStyle = 8458;
        public static final int SnackbarLayout_actionTextColorAlpha = 8460;
        public static final int SnackbarLayout_android_maxWidth = 8459;
        public static final int SnackbarLayout_animationMode = 8461;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8462;
        public static final int SnackbarLayout_backgroundTint = 8463;
        public static final int SnackbarLayout_backgroundTintMode = 8464;
        public static final int SnackbarLayout_elevation = 8465;
        public static final int SnackbarLayout_maxActionInlineWidth = 8466;
        /**
         * android_dropDownWidth is declared first but has the highest android_ number, 8470.
         * entries (8467), popupBackground (8468) and prompt (8469) come before it.
         */
        public static final int Spinner_android_dropDownWidth = 8470;
        public static final int Spinner_android_entries = 8467;
        public static final int Spinner_android_popupBackground = 8468;
        public static final int Spinner_android_prompt = 8469;
        public static final int Spinner_popupTheme = 8471;
        /**
         * State takes 8472 and 8473. The six StateLayout entries follow at 8474 to 8479.
         */
        public static final int State_android_id = 8472;
        public static final int State_constraints = 8473;
        public static final int StateLayout_actionButtonText = 8474;
        public static final int StateLayout_contentLayout = 8475;
        public static final int StateLayout_correctivePadding = 8476;
        public static final int StateLayout_messageText = 8477;
        public static final int StateLayout_showToolbarShadow = 8478;
        public static final int StateLayout_textColor = 8479;
        /**
         * StateListDrawable keeps the same relative order as AnimatedStateListDrawableCompat:
         * dither 8480, visible 8481, variablePadding 8482, constantSize 8483, enterFadeDuration
         * 8484, exitFadeDuration 8485.
         */
        public static final int StateListDrawable_android_constantSize = 8483;
        public static final int StateListDrawable_android_dither = 8480;
        public static final int StateListDrawable_android_enterFadeDuration = 8484;
        public static final int StateListDrawable_android_exitFadeDuration = 8485;
        public static final int StateListDrawable_android_variablePadding = 8482;
        public static final int StateListDrawable_android_visible = 8481;
        /**
         * StateListDrawableItem (8486), StateSet (8487) and SwipeRefreshLayout (8488) are
         * one-entry groups in a row.
         */
        public static final int StateListDrawableItem_android_drawable = 8486;
        public static final int StateSet_defaultState = 8487;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 8488;
        /**
         * The SwitchCompat group has 14 entries, 8489 to 8502. android_textOn (8489) comes before
         * android_textOff (8490), though textOff is declared first.
         */
        public static final int SwitchCompat_android_textOff = 8490;
        public static final int SwitchCompat_android_textOn = 8489;
        public static final int SwitchCompat_android_thumb = 8491;
        public static final int SwitchCompat_showText = 8492;
        public static final int SwitchCompat_splitTrack = 8493;
        public static final int SwitchCompat_switchMinWidth = 8494;
        public static final int SwitchCompat_switchPadding = 8495;
        public static final int SwitchCompat_switchTextAppearance = 8496;
        public static final int SwitchCompat_thumbTextPadding = 8497;
        public static final int SwitchCompat_thumbTint = 8498;
        public static final int SwitchCompat_thumbTintMode = 8499;
        public static final int SwitchCompat_track = 8500;
        public static final int SwitchCompat_trackTint = 8501;
        public static final int SwitchCompat_trackTintMode = 8502;

    /**
     * SwitchMaterial at 8503 follows SwitchCompat's 8502. The numbers rise without a break from
     * here to include_constraintSet at 8756. The tighter spacing around = does not affect any
     * value.
     */
    public static final int SwitchMaterial_useMaterialThemeColors=8503;
    /**
     * The three TabItem entries are 8504 to 8506.
     */
    public static final int TabItem_android_icon=8504;
    public static final int TabItem_android_layout=8505;
    public static final int TabItem_android_text=8506;
    /**
     * The TabLayout group has 26 entries, 8507 to 8532, all plain names, with alphabetical order
     * and numeric order in step.
     */
    public static final int TabLayout_tabBackground=8507;
    public static final int TabLayout_tabContentStart=8508;
    public static final int TabLayout_tabGravity=8509;
    public static final int TabLayout_tabIconTint=8510;
    public static final int TabLayout_tabIconTintMode=8511;
    public static final int TabLayout_tabIndicator=8512;
    public static final int TabLayout_tabIndicatorAnimationDuration=8513;
    public static final int TabLayout_tabIndicatorAnimationMode=8514;
    public static final int TabLayout_tabIndicatorColor=8515;
    public static final int TabLayout_tabIndicatorFullWidth=8516;
    public static final int TabLayout_tabIndicatorGravity=8517;
    public static final int TabLayout_tabIndicatorHeight=8518;
    public static final int TabLayout_tabInlineLabel=8519;
    public static final int TabLayout_tabMaxWidth=8520;
    public static final int TabLayout_tabMinWidth=8521;
    public static final int TabLayout_tabMode=8522;
    public static final int TabLayout_tabPadding=8523;
    public static final int TabLayout_tabPaddingBottom=8524;
    public static final int TabLayout_tabPaddingEnd=8525;
    public static final int TabLayout_tabPaddingStart=8526;
    public static final int TabLayout_tabPaddingTop=8527;
    public static final int TabLayout_tabRippleColor=8528;
    public static final int TabLayout_tabSelectedTextColor=8529;
    public static final int TabLayout_tabTextAppearance=8530;
    public static final int TabLayout_tabTextColor=8531;
    public static final int TabLayout_tabUnboundedRipple=8532;
    /**
     * The TextAppearance group has 16 entries, 8533 to 8548. Its 12 android_ entries (8533 to
     * 8544) start with textSize. android_fontFamily (8543) and the plain fontFamily (8545) are
     * separate constants.
     */
    public static final int TextAppearance_android_textSize=8533;
    public static final int TextAppearance_android_typeface=8534;
    public static final int TextAppearance_android_textStyle=8535;
    public static final int TextAppearance_android_textColor=8536;
    public static final int TextAppearance_android_textColorHint=8537;
    public static final int TextAppearance_android_textColorLink=8538;
    public static final int TextAppearance_android_shadowColor=8539;
    public static final int TextAppearance_android_shadowDx=8540;
    public static final int TextAppearance_android_shadowDy=8541;
    public static final int TextAppearance_android_shadowRadius=8542;
    public static final int TextAppearance_android_fontFamily=8543;
    public static final int TextAppearance_android_textFontWeight=8544;
    public static final int TextAppearance_fontFamily=8545;
    public static final int TextAppearance_fontVariationSettings=8546;
    public static final int TextAppearance_textAllCaps=8547;
    public static final int TextAppearance_textLocale=8548;
    /**
     * The TextEffects group has 14 entries, 8549 to 8562.
     */
    public static final int TextEffects_android_textSize=8549;
    public static final int TextEffects_android_typeface=8550;
    public static final int TextEffects_android_textStyle=8551;
    public static final int TextEffects_android_text=8552;
    public static final int TextEffects_android_shadowColor=8553;
    public static final int TextEffects_android_shadowDx=8554;
    public static final int TextEffects_android_shadowDy=8555;
    public static final int TextEffects_android_shadowRadius=8556;
    public static final int TextEffects_android_fontFamily=8557;
    public static final int TextEffects_borderRound=8558;
    public static final int TextEffects_borderRoundPercent=8559;
    public static final int TextEffects_textFillColor=8560;
    public static final int TextEffects_textOutlineColor=8561;
    public static final int TextEffects_textOutlineThickness=8562;
    /**
     * TextInputEditText is a one-entry group at 8563.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled=8563;
    /**
     * The TextInputLayout group has 67 entries, 8564 to 8630. Its seven android_ entries are
     * numbered enabled 8564, textColorHint 8565, maxWidth 8566, minWidth 8567, hint 8568, maxEms
     * 8569, minEms 8570, whatever their line order. The plain names then rise alphabetically from
     * boxBackgroundColor (8571) to suffixTextColor (8630).
     */
    public static final int TextInputLayout_android_textColorHint=8565;
    public static final int TextInputLayout_android_hint=8568;
    public static final int TextInputLayout_android_enabled=8564;
    public static final int TextInputLayout_android_minWidth=8567;
    public static final int TextInputLayout_android_maxWidth=8566;
    public static final int TextInputLayout_android_minEms=8570;
    public static final int TextInputLayout_android_maxEms=8569;
    public static final int TextInputLayout_boxBackgroundColor=8571;
    public static final int TextInputLayout_boxBackgroundMode=8572;
    public static final int TextInputLayout_boxCollapsedPaddingTop=8573;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd=8574;
    public static final int TextInputLayout_boxCornerRadiusBottomStart=8575;
    public static final int TextInputLayout_boxCornerRadiusTopEnd=8576;
    public static final int TextInputLayout_boxCornerRadiusTopStart=8577;
    public static final int TextInputLayout_boxStrokeColor=8578;
    public static final int TextInputLayout_boxStrokeErrorColor=8579;
    public static final int TextInputLayout_boxStrokeWidth=8580;
    public static final int TextInputLayout_boxStrokeWidthFocused=8581;
    public static final int TextInputLayout_counterEnabled=8582;
    public static final int TextInputLayout_counterMaxLength=8583;
    public static final int TextInputLayout_counterOverflowTextAppearance=8584;
    public static final int TextInputLayout_counterOverflowTextColor=8585;
    public static final int TextInputLayout_counterTextAppearance=8586;
    public static final int TextInputLayout_counterTextColor=8587;
    public static final int TextInputLayout_endIconCheckable=8588;
    public static final int TextInputLayout_endIconContentDescription=8589;
    public static final int TextInputLayout_endIconDrawable=8590;
    public static final int TextInputLayout_endIconMode=8591;
    public static final int TextInputLayout_endIconTint=8592;
    public static final int TextInputLayout_endIconTintMode=8593;
    public static final int TextInputLayout_errorContentDescription=8594;
    public static final int TextInputLayout_errorEnabled=8595;
    public static final int TextInputLayout_errorIconDrawable=8596;
    public static final int TextInputLayout_errorIconTint=8597;
    public static final int TextInputLayout_errorIconTintMode=8598;
    public static final int TextInputLayout_errorTextAppearance=8599;
    public static final int TextInputLayout_errorTextColor=8600;
    public static final int TextInputLayout_expandedHintEnabled=8601;
    public static final int TextInputLayout_helperText=8602;
    public static final int TextInputLayout_helperTextEnabled=8603;
    public static final int TextInputLayout_helperTextTextAppearance=8604;
    public static final int TextInputLayout_helperTextTextColor=8605;
    public static final int TextInputLayout_hintAnimationEnabled=8606;
    public static final int TextInputLayout_hintEnabled=8607;
    public static final int TextInputLayout_hintTextAppearance=8608;
    public static final int TextInputLayout_hintTextColor=8609;
    public static final int TextInputLayout_passwordToggleContentDescription=8610;
    public static final int TextInputLayout_passwordToggleDrawable=8611;
    public static final int TextInputLayout_passwordToggleEnabled=8612;
    public static final int TextInputLayout_passwordToggleTint=8613;
    public static final int TextInputLayout_passwordToggleTintMode=8614;
    public static final int TextInputLayout_placeholderText=8615;
    public static final int TextInputLayout_placeholderTextAppearance=8616;
    public static final int TextInputLayout_placeholderTextColor=8617;
    public static final int TextInputLayout_prefixText=8618;
    public static final int TextInputLayout_prefixTextAppearance=8619;
    public static final int TextInputLayout_prefixTextColor=8620;
    public static final int TextInputLayout_shapeAppearance=8621;
    public static final int TextInputLayout_shapeAppearanceOverlay=8622;
    public static final int TextInputLayout_startIconCheckable=8623;
    public static final int TextInputLayout_startIconContentDescription=8624;
    public static final int TextInputLayout_startIconDrawable=8625;
    public static final int TextInputLayout_startIconTint=8626;
    public static final int TextInputLayout_startIconTintMode=8627;
    public static final int TextInputLayout_suffixText=8628;
    public static final int TextInputLayout_suffixTextAppearance=8629;
    public static final int TextInputLayout_suffixTextColor=8630;
    /**
     * The three ThemeEnforcement entries are 8631 to 8633.
     */
    public static final int ThemeEnforcement_android_textAppearance=8631;
    public static final int ThemeEnforcement_enforceMaterialTheme=8632;
    public static final int ThemeEnforcement_enforceTextAppearance=8633;
    /**
     * The Toolbar group has 30 entries, 8634 to 8663.
     */
    public static final int Toolbar_android_gravity=8634;
    public static final int Toolbar_android_minHeight=8635;
    public static final int Toolbar_buttonGravity=8636;
    public static final int Toolbar_collapseContentDescription=8637;
    public static final int Toolbar_collapseIcon=8638;
    public static final int Toolbar_contentInsetEnd=8639;
    public static final int Toolbar_contentInsetEndWithActions=8640;
    public static final int Toolbar_contentInsetLeft=8641;
    public static final int Toolbar_contentInsetRight=8642;
    public static final int Toolbar_contentInsetStart=8643;
    public static final int Toolbar_contentInsetStartWithNavigation=8644;
    public static final int Toolbar_logo=8645;
    public static final int Toolbar_logoDescription=8646;
    public static final int Toolbar_maxButtonHeight=8647;
    public static final int Toolbar_menu=8648;
    public static final int Toolbar_navigationContentDescription=8649;
    public static final int Toolbar_navigationIcon=8650;
    public static final int Toolbar_popupTheme=8651;
    public static final int Toolbar_subtitle=8652;
    public static final int Toolbar_subtitleTextAppearance=8653;
    public static final int Toolbar_subtitleTextColor=8654;
    public static final int Toolbar_title=8655;
    public static final int Toolbar_titleMargin=8656;
    public static final int Toolbar_titleMarginBottom=8657;
    public static final int Toolbar_titleMarginEnd=8658;
    public static final int Toolbar_titleMarginStart=8659;
    public static final int Toolbar_titleMarginTop=8660;
    public static final int Toolbar_titleMargins=8661;
    public static final int Toolbar_titleTextAppearance=8662;
    public static final int Toolbar_titleTextColor=8663;
    /**
     * android_text is declared second but numbered 8670, after textAppearance 8664, textColor
     * 8665, padding 8666, layout_margin 8667, minWidth 8668 and minHeight 8669. backgroundTint
     * closes the group at 8671.
     */
    public static final int Tooltip_android_textAppearance=8664;
    public static final int Tooltip_android_text=8670;
    public static final int Tooltip_android_textColor=8665;
    public static final int Tooltip_android_padding=8666;
    public static final int Tooltip_android_layout_margin=8667;
    public static final int Tooltip_android_minWidth=8668;
    public static final int Tooltip_android_minHeight=8669;
    public static final int Tooltip_backgroundTint=8671;
    /**
     * The Transform group has 12 entries, 8672 to 8683. transformPivotTarget is the only plain
     * name, at the top.
     */
    public static final int Transform_android_transformPivotX=8672;
    public static final int Transform_android_transformPivotY=8673;
    public static final int Transform_android_translationX=8674;
    public static final int Transform_android_translationY=8675;
    public static final int Transform_android_scaleX=8676;
    public static final int Transform_android_scaleY=8677;
    public static final int Transform_android_rotation=8678;
    public static final int Transform_android_rotationX=8679;
    public static final int Transform_android_rotationY=8680;
    public static final int Transform_android_translationZ=8681;
    public static final int Transform_android_elevation=8682;
    public static final int Transform_transformPivotTarget=8683;
    /**
     * The Transition group has 11 entries, 8684 to 8694, with android_id lowest.
     */
    public static final int Transition_android_id=8684;
    public static final int Transition_autoTransition=8685;
    public static final int Transition_constraintSetEnd=8686;
    public static final int Transition_constraintSetStart=8687;
    public static final int Transition_duration=8688;
    public static final int Transition_layoutDuringTransition=8689;
    public static final int Transition_motionInterpolator=8690;
    public static final int Transition_pathMotionArc=8691;
    public static final int Transition_staggered=8692;
    public static final int Transition_transitionDisable=8693;
    public static final int Transition_transitionFlags=8694;
    /**
     * The five Variant entries are 8695 to 8699.
     */
    public static final int Variant_constraints=8695;
    public static final int Variant_region_heightLessThan=8696;
    public static final int Variant_region_heightMoreThan=8697;
    public static final int Variant_region_widthLessThan=8698;
    public static final int Variant_region_widthMoreThan=8699;
    /**
     * In View, android_theme is 8700 and the plain theme is 8704, two separate constants for one
     * attribute name.
     */
    public static final int View_android_theme=8700;
    public static final int View_android_focusable=8701;
    public static final int View_paddingEnd=8702;
    public static final int View_paddingStart=8703;
    public static final int View_theme=8704;
    /**
     * ViewBackgroundHelper takes 8705 to 8707, ViewPager2 8708, and ViewStubCompat 8709 to 8711
     * (id, layout, inflatedId).
     */
    public static final int ViewBackgroundHelper_android_background=8705;
    public static final int ViewBackgroundHelper_backgroundTint=8706;
    public static final int ViewBackgroundHelper_backgroundTintMode=8707;
    public static final int ViewPager2_android_orientation=8708;
    public static final int ViewStubCompat_android_id=8709;
    public static final int ViewStubCompat_android_layout=8710;
    public static final int ViewStubCompat_android_inflatedId=8711;
    /**
     * The ViewTransition group has 15 entries, 8712 to 8726. The capitalised SharedValue (8713)
     * and SharedValueId (8714) match attr names whose numbers are 40 and 41. Matching names here
     * do not imply related numbers.
     */
    public static final int ViewTransition_android_id=8712;
    public static final int ViewTransition_SharedValue=8713;
    public static final int ViewTransition_SharedValueId=8714;
    public static final int ViewTransition_clearsTag=8715;
    public static final int ViewTransition_duration=8716;
    public static final int ViewTransition_ifTagNotSet=8717;
    public static final int ViewTransition_ifTagSet=8718;
    public static final int ViewTransition_motionInterpolator=8719;
    public static final int ViewTransition_motionTarget=8720;
    public static final int ViewTransition_onStateTransition=8721;
    public static final int ViewTransition_pathMotionArc=8722;
    public static final int ViewTransition_setsTag=8723;
    public static final int ViewTransition_transitionDisable=8724;
    public static final int ViewTransition_upDuration=8725;
    public static final int ViewTransition_viewTransitionMode=8726;
    /**
     * WalletFragmentOptions takes 8727 to 8730. The 11 WalletFragmentStyle entries follow at 8731
     * to 8741.
     */
    public static final int WalletFragmentOptions_appTheme=8727;
    public static final int WalletFragmentOptions_environment=8728;
    public static final int WalletFragmentOptions_fragmentMode=8729;
    public static final int WalletFragmentOptions_fragmentStyle=8730;
    public static final int WalletFragmentStyle_buyButtonAppearance=8731;
    public static final int WalletFragmentStyle_buyButtonHeight=8732;
    public static final int WalletFragmentStyle_buyButtonText=8733;
    public static final int WalletFragmentStyle_buyButtonWidth=8734;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground=8735;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8736;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=8737;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=8738;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=8739;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=8740;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=8741;
    /**
     * Both the group part and the attribute part of these names begin with com_facebook_. The
     * like_view group is 8742 to 8747, login_view 8748 to 8753 and profile_picture_view 8754 and
     * 8755. Each attribute part also exists in attr with an unrelated number: com_facebook_style
     * is 334 there.
     */
    public static final int com_facebook_like_view_com_facebook_auxiliary_view_position=8742;
    public static final int com_facebook_like_view_com_facebook_foreground_color=8743;
    public static final int com_facebook_like_view_com_facebook_horizontal_alignment=8744;
    public static final int com_facebook_like_view_com_facebook_object_id=8745;
    public static final int com_facebook_like_view_com_facebook_object_type=8746;
    public static final int com_facebook_like_view_com_facebook_style=8747;
    public static final int com_facebook_login_view_com_facebook_confirm_logout=8748;
    public static final int com_facebook_login_view_com_facebook_login_button_radius=8749;
    public static final int com_facebook_login_view_com_facebook_login_button_transparency=8750;
    public static final int com_facebook_login_view_com_facebook_login_text=8751;
    public static final int com_facebook_login_view_com_facebook_logout_text=8752;
    public static final int com_facebook_login_view_com_facebook_tooltip_mode=8753;
    public static final int com_facebook_profile_picture_view_com_facebook_is_cropped=8754;
    public static final int com_facebook_profile_picture_view_com_facebook_preset_size=8755;
    /**
     * include_constraintSet, at 8756, is the highest styleable number and the only entry in its
     * group.
     */
    public static final int include_constraintSet=8756;
    }
  /**
   * Values run from 5636 to 6811, so tooltip_bubble_text at the end is one below styleable's
   * lowest, 0x00001a9c (6812). The class mixes runs: decimal 5636 to 5710 and 5750 to 5758,
   * decimal 5909 to 5911, a hexadecimal block, then decimal again from 6409. The runs interleave
   * rather than follow line order.
   */
  public static final class style {
    /**
     * AlertDialog_AppCompat is the lowest style number. The first run covers 5636 to 5710, 75
     * entries, one per line.
     */
    public static final int AlertDialog_AppCompat=5636;
    public static final int AlertDialog_AppCompat_Light=5637;
    public static final int AlertDialogStyle=5638;
    public static final int AndroidThemeColorAccentYellow=5639;
    public static final int Animation_AppCompat_Dialog=5640;
    public static final int Animation_AppCompat_DropDownUp=5641;
    public static final int Animation_AppCompat_Tooltip=5642;
    public static final int Animation_Design_BottomSheetDialog=5643;
    public static final int Animation_MaterialComponents_BottomSheetDialog=5644;
    public static final int AppBarTheme=5645;
    public static final int AppTheme=5646;
    public static final int Base=5647;
    public static final int Base_AlertDialog_AppCompat=5648;
    public static final int Base_AlertDialog_AppCompat_Light=5649;
    public static final int Base_Animation_AppCompat_Dialog=5650;
    public static final int Base_Animation_AppCompat_DropDownUp=5651;
    public static final int Base_Animation_AppCompat_Tooltip=5652;
    public static final int Base_CardView=5653;
    public static final int Base_DialogWindowTitle_AppCompat=5654;
    public static final int Base_DialogWindowTitleBackground_AppCompat=5655;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=5656;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=5657;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=5658;
    /**
     * The Base_TextAppearance_ entries run from 5659 here to
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 5710, 52 in all.
     */
    public static final int Base_TextAppearance_AppCompat=5659;
    public static final int Base_TextAppearance_AppCompat_Body1=5660;
    public static final int Base_TextAppearance_AppCompat_Body2=5661;
    public static final int Base_TextAppearance_AppCompat_Button=5662;
    public static final int Base_TextAppearance_AppCompat_Caption=5663;
    public static final int Base_TextAppearance_AppCompat_Display1=5664;
    public static final int Base_TextAppearance_AppCompat_Display2=5665;
    public static final int Base_TextAppearance_AppCompat_Display3=5666;
    public static final int Base_TextAppearance_AppCompat_Display4=5667;
    public static final int Base_TextAppearance_AppCompat_Headline=5668;
    public static final int Base_TextAppearance_AppCompat_Inverse=5669;
    public static final int Base_TextAppearance_AppCompat_Large=5670;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=5671;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=5672;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=5673;
    public static final int Base_TextAppearance_AppCompat_Medium=5674;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=5675;
    public static final int Base_TextAppearance_AppCompat_Menu=5676;
    public static final int Base_TextAppearance_AppCompat_SearchResult=5677;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=5678;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=5679;
    public static final int Base_TextAppearance_AppCompat_Small=5680;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=5681;
    public static final int Base_TextAppearance_AppCompat_Subhead=5682;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=5683;
    public static final int Base_TextAppearance_AppCompat_Title=5684;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=5685;
    public static final int Base_TextAppearance_AppCompat_Tooltip=5686;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=5687;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=5688;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=5689;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=5690;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=5691;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=5692;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=5693;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=5694;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=5695;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=5696;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=5697;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=5698;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=5699;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=5700;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=5701;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=5702;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5703;
    public static final int Base_TextAppearance_MaterialComponents_Badge=5704;
    public static final int Base_TextAppearance_MaterialComponents_Button=5705;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=5706;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=5707;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=5708;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=5709;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=5710;
    /**
     * Base_ThemeOverlay_AppCompat is 5750, not 5711. The numbers between belong to the Base_Theme_
     * entries declared lower down (0x0000164f = 5711 to 0x00001675 = 5749).
     */
    public static final int Base_ThemeOverlay_AppCompat=5750;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=5751;
    public static final int Base_ThemeOverlay_AppCompat_Dark=5752;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=5753;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=5754;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=5755;
    public static final int Base_ThemeOverlay_AppCompat_Light=5756;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView=5757;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=5758;
    /**
     * 5909 to 5911 equal 0x00001715 to 0x00001717. These three entries therefore sit between
     * Base_Widget_MaterialComponents_TextView (0x00001714, 5908) and Body1 (0x00001718, 5912),
     * both declared much further down.
     */
    public static final int BaseStripe3DS2EditText=5909;
    public static final int BaseStripe3DS2TextInputLayout=5910;
    public static final int BaseStripe3DS2Theme=5911;

        
        /**
         * 0x0000167f is 5759, one above Base_ThemeOverlay_Material3_BottomSheetDialog (5758). The
         * Base_ThemeOverlay_ run continues to 0x00001685 (5765).
         */
        public static final int Base_ThemeOverlay_Material3_Dialog = 0x0000167f;
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 0x00001680;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x00001681;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00001682;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x00001683;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x00001684;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00001685;
        /**
         * 0x0000164f is 5711, one above the last Base_TextAppearance_ value (5710). The
         * Base_Theme_ run ends at 0x00001675 (5749), just below Base_ThemeOverlay_AppCompat at
         * 5750.
         */
        public static final int Base_Theme_AppCompat = 0x0000164f;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x00001650;
        /**
         * DialogWhenLarge (0x00001655) is declared before Dialog_Alert, Dialog_FixedSize and
         * Dialog_MinWidth (0x00001652 to 0x00001654), but it is numbered after all three. The
         * Light variants below and Theme_AppCompat_Dialog (6246) with DialogWhenLarge (6249)
         * follow the same pattern.
         */
        public static final int Base_Theme_AppCompat_Dialog = 0x00001651;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x00001655;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x00001652;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x00001653;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x00001654;
        public static final int Base_Theme_AppCompat_Light = 0x00001656;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x00001657;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x00001658;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x0000165c;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x00001659;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x0000165a;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x0000165b;
        /**
         * The six Base_Theme_Material3 entries are 0x0000165d to 0x00001662 (5725 to 5730).
         */
        public static final int Base_Theme_Material3_Dark = 0x0000165d;
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 0x0000165e;
        public static final int Base_Theme_Material3_Dark_Dialog = 0x0000165f;
        public static final int Base_Theme_Material3_Light = 0x00001660;
        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 0x00001661;
        public static final int Base_Theme_Material3_Light_Dialog = 0x00001662;
        /**
         * The Base_Theme_MaterialComponents entries run from 0x00001663 (5731) to 0x00001675
         * (5749). DialogWhenLarge (0x0000166b) is numbered after the four Dialog_ entries, and
         * Light_DialogWhenLarge (0x00001675) after the four Light_Dialog_ entries.
         */
        public static final int Base_Theme_MaterialComponents = 0x00001663;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x00001664;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x00001665;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x00001666;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x0000166b;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x00001667;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x00001668;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x00001669;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x0000166a;
        public static final int Base_Theme_MaterialComponents_Light = 0x0000166c;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x0000166d;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x0000166e;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x0000166f;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x00001670;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x00001675;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x00001671;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001672;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x00001673;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x00001674;
        /**
         * The Base_V14 ThemeOverlay entries (0x00001695 to 0x00001699) are declared before the
         * Base_V14 Theme entries (0x00001686 to 0x00001694) but come after them. 0x00001686 is
         * 5766, one above the last Base_ThemeOverlay_ value.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x00001695;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x00001696;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x00001697;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x00001698;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x00001699;
        public static final int Base_V14_Theme_Material3_Dark = 0x00001686;
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x00001687;
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 0x00001688;
        public static final int Base_V14_Theme_Material3_Light = 0x00001689;
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x0000168a;
        public static final int Base_V14_Theme_Material3_Light_Dialog = 0x0000168b;
        public static final int Base_V14_Theme_MaterialComponents = 0x0000168c;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x0000168d;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x0000168e;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x0000168f;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x00001690;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x00001691;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x00001692;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x00001693;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x00001694;
        /**
         * As with V14, the Base_V21 ThemeOverlay entries (0x000016a2 to 0x000016a4) are numbered
         * after the Base_V21 Theme entries (0x0000169a to 0x000016a1).
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x000016a2;
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x000016a3;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x000016a4;
        public static final int Base_V21_Theme_AppCompat = 0x0000169a;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x0000169b;
        public static final int Base_V21_Theme_AppCompat_Light = 0x0000169c;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x0000169d;
        public static final int Base_V21_Theme_MaterialComponents = 0x0000169e;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x0000169f;
        public static final int Base_V21_Theme_MaterialComponents_Light = 0x000016a0;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x000016a1;
        /**
         * V22 (0x000016a5, 0x000016a6), V23 (0x000016a7, 0x000016a8), V24 (0x000016a9 to
         * 0x000016ac), V26 (0x000016ad to 0x000016af) and V28 (0x000016b0, 0x000016b1) follow one
         * another with no gaps.
         */
        public static final int Base_V22_Theme_AppCompat = 0x000016a5;
        public static final int Base_V22_Theme_AppCompat_Light = 0x000016a6;
        public static final int Base_V23_Theme_AppCompat = 0x000016a7;
        public static final int Base_V23_Theme_AppCompat_Light = 0x000016a8;
        public static final int Base_V24_Theme_Material3_Dark = 0x000016a9;
        public static final int Base_V24_Theme_Material3_Dark_Dialog = 0x000016aa;
        public static final int Base_V24_Theme_Material3_Light = 0x000016ab;
        public static final int Base_V24_Theme_Material3_Light_Dialog = 0x000016ac;
        public static final int Base_V26_Theme_AppCompat = 0x000016ad;
        public static final int Base_V26_Theme_AppCompat_Light = 0x000016ae;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x000016af;
        public static final int Base_V28_Theme_AppCompat = 0x000016b0;
        public static final int Base_V28_Theme_AppCompat_Light = 0x000016b1;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is declared first but is numbered 0x000016b6. That
         * puts it after the four V7 Theme entries (0x000016b2 to 0x000016b5) and before the three
         * V7 Widget entries (0x000016b7 to 0x000016b9).
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x000016b6;
        public static final int Base_V7_Theme_AppCompat = 0x000016b2;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x000016b3;
        public static final int Base_V7_Theme_AppCompat_Light = 0x000016b4;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x000016b5;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x000016b7;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x000016b8;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x000016b9;
        /**
         * The Base_Widget_AppCompat run has 58 entries, 0x000016ba (5818) to 0x000016f3 (5875).
         */
        public static final int Base_Widget_AppCompat_ActionBar = 0x000016ba;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x000016bb;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x000016bc;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x000016bd;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x000016be;
        public static final int Base_Widget_AppCompat_ActionButton = 0x000016bf;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x000016c0;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x000016c1;
        public static final int Base_Widget_AppCompat_ActionMode = 0x000016c2;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x000016c3;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x000016c4;
        public static final int Base_Widget_AppCompat_Button = 0x000016c5;
        /**
         * Base_Widget_AppCompat_ButtonBar (0x000016cb) follows Button_Small (0x000016ca) in
         * number, though it is declared before the Button_ variants.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 0x000016cb;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x000016cc;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x000016c6;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x000016c7;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x000016c8;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x000016c9;
        public static final int Base_Widget_AppCompat_Button_Small = 0x000016ca;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x000016cd;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x000016ce;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x000016cf;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x000016d0;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x000016d1;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x000016d2;
        public static final int Base_Widget_AppCompat_EditText = 0x000016d3;
        public static final int Base_Widget_AppCompat_ImageButton = 0x000016d4;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x000016d5;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x000016d6;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x000016d7;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x000016d8;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x000016d9;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x000016da;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x000016db;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x000016dc;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x000016dd;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x000016de;
        public static final int Base_Widget_AppCompat_ListView = 0x000016df;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x000016e0;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x000016e1;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x000016e2;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x000016e3;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x000016e4;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x000016e5;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x000016e6;
        public static final int Base_Widget_AppCompat_RatingBar = 0x000016e7;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x000016e8;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x000016e9;
        public static final int Base_Widget_AppCompat_SearchView = 0x000016ea;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x000016eb;
        public static final int Base_Widget_AppCompat_SeekBar = 0x000016ec;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x000016ed;
        public static final int Base_Widget_AppCompat_Spinner = 0x000016ee;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x000016ef;
        public static final int Base_Widget_AppCompat_TextView = 0x000016f0;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x000016f1;
        public static final int Base_Widget_AppCompat_Toolbar = 0x000016f2;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x000016f3;
        /**
         * Base_Widget_Design_TabLayout is 0x000016f4 (5876), one above the last
         * Base_Widget_AppCompat entry.
         */
        public static final int Base_Widget_Design_TabLayout = 0x000016f4;
        /**
         * The Base_Widget_Material3 run has 18 entries, 0x000016f5 (5877) to 0x00001706 (5894).
         */
        public static final int Base_Widget_Material3_ActionBar_Solid = 0x000016f5;
        public static final int Base_Widget_Material3_ActionMode = 0x000016f6;
        public static final int Base_Widget_Material3_CardView = 0x000016f7;
        public static final int Base_Widget_Material3_Chip = 0x000016f8;
        public static final int Base_Widget_Material3_CollapsingToolbar = 0x000016f9;
        public static final int Base_Widget_Material3_CompoundButton_CheckBox = 0x000016fa;
        public static final int Base_Widget_Material3_CompoundButton_RadioButton = 0x000016fb;
        public static final int Base_Widget_Material3_CompoundButton_Switch = 0x000016fc;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 0x000016fd;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x000016fe;
        public static final int Base_Widget_Material3_FloatingActionButton = 0x000016ff;
        public static final int Base_Widget_Material3_FloatingActionButton_Large = 0x00001700;
        public static final int Base_Widget_Material3_Light_ActionBar_Solid = 0x00001701;
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x00001702;
        public static final int Base_Widget_Material3_Snackbar = 0x00001703;
        public static final int Base_Widget_Material3_TabLayout = 0x00001704;
        public static final int Base_Widget_Material3_TabLayout_OnSurface = 0x00001705;
        public static final int Base_Widget_Material3_TabLayout_Secondary = 0x00001706;
        /**
         * The Base_Widget_MaterialComponents run has 14 entries, 0x00001707 (5895) to 0x00001714
         * (5908). The next number, 5909, belongs to BaseStripe3DS2EditText, declared in decimal
         * far above.
         */
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x00001707;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x00001708;
        public static final int Base_Widget_MaterialComponents_Chip = 0x00001709;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x0000170a;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x0000170b;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0x0000170c;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x0000170d;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x0000170e;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x0000170f;
        public static final int Base_Widget_MaterialComponents_Slider = 0x00001710;
        public static final int Base_Widget_MaterialComponents_Snackbar = 0x00001711;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x00001712;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x00001713;
        public static final int Base_Widget_MaterialComponents_TextView = 0x00001714;
        /**
         * Body1 is 0x00001718 (5912). From here the names rise alphabetically through 0x00001744
         * with one number per line.
         */
        public static final int Body1 = 0x00001718;
        public static final int Body1Semibold = 0x00001719;
        public static final int Body2 = 0x0000171a;
        public static final int Body2Semibold = 0x0000171b;
        public static final int BorderlessButtonStyle = 0x0000171c;
        public static final int BorderlessSecondaryButtonStyle = 0x0000171d;
        public static final int ButtonStyle = 0x0000171e;
        /**
         * style.CardView and names such as styleable.CardView_cardCornerRadius live in different
         * nested classes. The names never collide, and their numbers lie in separate ranges.
         */
        public static final int CardView = 0x0000171f;
        public static final int CardView_Dark = 0x00001720;
        public static final int CardView_Light = 0x00001721;
        public static final int Display1 = 0x00001722;
        public static final int Display1Semibold = 0x00001723;
        public static final int Display2 = 0x00001724;
        public static final int Display2Semibold = 0x00001725;
        public static final int EmptyTheme = 0x00001726;
        public static final int FacebookButtonStyle = 0x00001727;
        public static final int FilterBorderlessButtonStyle = 0x00001728;
        public static final int FilterSwitchItemStyle = 0x00001729;
        public static final int FilterTypesBorderlessButtonStyle = 0x0000172a;
        public static final int GenderSwitchStyle = 0x0000172b;
        public static final int Headline = 0x0000172c;
        public static final int HeadlineSemibold = 0x0000172d;
        /**
         * MaterialAlertDialog_Material3 and its variants take 0x0000172e to 0x00001736. The
         * MaterialComponents variants follow at 0x00001737 to 0x00001740.
         */
        public static final int MaterialAlertDialog_Material3 = 0x0000172e;
        public static final int MaterialAlertDialog_Material3_Body_Text = 0x0000172f;
        public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x00001730;
        public static final int MaterialAlertDialog_Material3_Title_Icon = 0x00001731;
        public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x00001732;
        public static final int MaterialAlertDialog_Material3_Title_Panel = 0x00001733;
        public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x00001734;
        public static final int MaterialAlertDialog_Material3_Title_Text = 0x00001735;
        public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x00001736;
        public static final int MaterialAlertDialog_MaterialComponents = 0x00001737;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x00001738;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x00001739;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x0000173a;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x0000173b;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x0000173c;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x0000173d;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x0000173e;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x0000173f;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x00001740;
        public static final int MenuItemImageStyle = 0x00001741;
        public static final int MenuItemStyle = 0x00001742;
        public static final int MenuItemTextStyle = 0x00001743;
        public static final int MenuSubheaderTextStyle = 0x00001744;
        /**
         * MessengerButton is 0x00001745. Its _Blue and _White variants (0x00001746 to 0x0000174b,
         * declared below) come next in number, and the MessengerButtonText entries (0x0000174c to
         * 0x00001752, declared first) come after them.
         */
        public static final int MessengerButton = 0x00001745;
        public static final int MessengerButtonText = 0x0000174c;
        public static final int MessengerButtonText_Blue = 0x0000174d;
        public static final int MessengerButtonText_Blue_Large = 0x0000174e;
        public static final int MessengerButtonText_Blue_Small = 0x0000174f;
        public static final int MessengerButtonText_White = 0x00001750;
        public static final int MessengerButtonText_White_Large = 0x00001751;
        public static final int MessengerButtonText_White_Small = 0x00001752;
        public static final int MessengerButton_Blue = 0x00001746;
        public static final int MessengerButton_Blue_Large = 0x00001747;
        public static final int MessengerButton_Blue_Small = 0x00001748;
        public static final int MessengerButton_White = 0x00001749;
        public static final int MessengerButton_White_Large = 0x0000174a;
        public static final int MessengerButton_White_Small = 0x0000174b;
        /**
         * OverImageTabLayoutTextAppearance is a single entry at 0x00001753.
         */
        public static final int OverImageTabLayoutTextAppearance = 0x00001753;
        /**
         * The 14 Platform_ entries are 0x00001754 to 0x00001761.
         */
        public static final int Platform_AppCompat = 0x00001754;
        public static final int Platform_AppCompat_Light = 0x00001755;
        public static final int Platform_MaterialComponents = 0x00001756;
        public static final int Platform_MaterialComponents_Dialog = 0x00001757;
        public static final int Platform_MaterialComponents_Light = 0x00001758;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x00001759;
        public static final int Platform_ThemeOverlay_AppCompat = 0x0000175a;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x0000175b;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x0000175c;
        public static final int Platform_V21_AppCompat = 0x0000175d;
        public static final int Platform_V21_AppCompat_Light = 0x0000175e;
        public static final int Platform_V25_AppCompat = 0x0000175f;
        public static final int Platform_V25_AppCompat_Light = 0x00001760;
        public static final int Platform_Widget_AppCompat_Spinner = 0x00001761;
        /**
         * PreLollipopDatePickerTheme is 0x00001762, between Platform_Widget_AppCompat_Spinner and
         * the RtlOverlay_ run.
         */
        public static final int PreLollipopDatePickerTheme = 0x00001762;
        /**
         * RtlOverlay_ entries span 0x00001763 to 0x00001771. SearchView_MagIcon (0x00001771) is
         * declared before the Search_DropDown entries (0x0000176c to 0x00001770) but is numbered
         * after them.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x00001763;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x00001764;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x00001765;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x00001766;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x00001767;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x00001768;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x00001769;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x0000176a;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x0000176b;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x00001771;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x0000176c;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x0000176d;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x0000176e;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x0000176f;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x00001770;
        /**
         * The two RtlUnderlay entries are 0x00001772 and 0x00001773.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x00001772;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x00001773;
        /**
         * SecondaryButtonStyle is 0x00001774 (6004) and SelfServiceBorderlessButtonStyle
         * 0x00001775 (6005).
         */
        public static final int SecondaryButtonStyle = 0x00001774;
        public static final int SelfServiceBorderlessButtonStyle = 0x00001775;
        /**
         * The ShapeAppearanceOverlay run has 13 entries, 0x00001793 (6035) to 0x0000179f (6047).
         */
        public static final int ShapeAppearanceOverlay = 0x00001793;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x00001794;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 0x00001795;
        public static final int ShapeAppearanceOverlay_Cut = 0x00001796;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x00001797;
        public static final int ShapeAppearanceOverlay_Material3_Button = 0x00001798;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 0x00001799;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x0000179a;
        public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x0000179b;
        public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 0x0000179c;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x0000179d;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x0000179e;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x0000179f;
    /**
     * Decimal again. The 27 ThemeOverlay_MaterialComponents_ entries run 6409 to 6435, one per
     * declaration.
     */
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=6409;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=6410;

    public static final int ThemeOverlay_MaterialComponents_Dialog=6411;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=6412;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=6413;

    public static final int ThemeOverlay_MaterialComponents_Light=6414;

    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=6415;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=6416;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=6417;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=6418;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=6419;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=6420;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=6421;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=6422;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=6423;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=6424;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=6425;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=6426;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=6427;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=6428;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6429;

    public static final int ThemeOverlay_MaterialComponents_TimePicker=6430;

    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=6431;

    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText=6432;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary=6433;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=6434;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=6435;

    /**
     * The Theme_ entries run 6237 to 6337, 101 in all. They are declared after the ThemeOverlay_
     * entries but hold lower numbers.
     */
    public static final int Theme_AppCompat=6237;

    public static final int Theme_AppCompat_CompactMenu=6238;

    public static final int Theme_AppCompat_DayNight=6239;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=6240;

    public static final int Theme_AppCompat_DayNight_Dialog=6241;

    /**
     * DayNight_DialogWhenLarge (6244) comes after DayNight_Dialog_Alert (6242) and
     * DayNight_Dialog_MinWidth (6243), though it is declared before them.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6244;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=6242;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6243;

    public static final int Theme_AppCompat_DayNight_NoActionBar=6245;

    public static final int Theme_AppCompat_Dialog=6246;

    public static final int Theme_AppCompat_DialogWhenLarge=6249;

    public static final int Theme_AppCompat_Dialog_Alert=6247;

    public static final int Theme_AppCompat_Dialog_MinWidth=6248;

    public static final int Theme_AppCompat_Empty=6250;

    public static final int Theme_AppCompat_Light=6251;

    public static final int Theme_AppCompat_Light_DarkActionBar=6252;

    public static final int Theme_AppCompat_Light_Dialog=6253;

    public static final int Theme_AppCompat_Light_DialogWhenLarge=6256;

    public static final int Theme_AppCompat_Light_Dialog_Alert=6254;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth=6255;

    public static final int Theme_AppCompat_Light_NoActionBar=6257;

    public static final int Theme_AppCompat_NoActionBar=6258;

    public static final int Theme_Design=6259;

    public static final int Theme_Design_BottomSheetDialog=6260;

    public static final int Theme_Design_Light=6261;

    public static final int Theme_Design_Light_BottomSheetDialog=6262;

    public static final int Theme_Design_Light_NoActionBar=6263;

    public static final int Theme_Design_NoActionBar=6264;

    /**
     * The 24 Theme_Material3 entries run 6265 to 6288: Dark 6265 to 6271, DayNight 6272 to 6278,
     * DynamicColors 6279 to 6281, Light 6282 to 6288.
     */
    public static final int Theme_Material3_Dark=6265;

    public static final int Theme_Material3_Dark_BottomSheetDialog=6266;

    public static final int Theme_Material3_Dark_Dialog=6267;

    public static final int Theme_Material3_Dark_DialogWhenLarge=6270;

    public static final int Theme_Material3_Dark_Dialog_Alert=6268;

    public static final int Theme_Material3_Dark_Dialog_MinWidth=6269;

    public static final int Theme_Material3_Dark_NoActionBar=6271;

    public static final int Theme_Material3_DayNight=6272;

    public static final int Theme_Material3_DayNight_BottomSheetDialog=6273;

    public static final int Theme_Material3_DayNight_Dialog=6274;

    public static final int Theme_Material3_DayNight_DialogWhenLarge=6277;

    public static final int Theme_Material3_DayNight_Dialog_Alert=6275;

    public static final int Theme_Material3_DayNight_Dialog_MinWidth=6276;

    public static final int Theme_Material3_DayNight_NoActionBar=6278;

    public static final int Theme_Material3_DynamicColors_Dark=6279;

    public static final int Theme_Material3_DynamicColors_DayNight=6280;

    public static final int Theme_Material3_DynamicColors_Light=6281;

    public static final int Theme_Material3_Light=6282;

    public static final int Theme_Material3_Light_BottomSheetDialog=6283;

    public static final int Theme_Material3_Light_Dialog=6284;

    public static final int Theme_Material3_Light_DialogWhenLarge=6287;

    public static final int Theme_Material3_Light_Dialog_Alert=6285;

    public static final int Theme_Material3_Light_Dialog_MinWidth=6286;

    public static final int Theme_Material3_Light_NoActionBar=6288;

    /**
     * The Theme_MaterialComponents entries run 6289 to 6337, 49 values. Each DialogWhenLarge
     * (6306, 6317, 6332) is numbered after all Dialog_ variants of the same family.
     */
    public static final int Theme_MaterialComponents=6289;

    public static final int Theme_MaterialComponents_BottomSheetDialog=6290;

    public static final int Theme_MaterialComponents_Bridge=6291;

    public static final int Theme_MaterialComponents_CompactMenu=6292;

    public static final int Theme_MaterialComponents_DayNight=6293;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=6294;

    public static final int Theme_MaterialComponents_DayNight_Bridge=6295;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=6296;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=6297;

    public static final int Theme_MaterialComponents_DayNight_Dialog=6298;

    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=6306;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=6299;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=6300;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=6301;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=6302;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=6303;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=6304;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=6305;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar=6307;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=6308;

    public static final int Theme_MaterialComponents_Dialog=6309;

    public static final int Theme_MaterialComponents_DialogWhenLarge=6317;

    public static final int Theme_MaterialComponents_Dialog_Alert=6310;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=6311;

    public static final int Theme_MaterialComponents_Dialog_Bridge=6312;

    public static final int Theme_MaterialComponents_Dialog_FixedSize=6313;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=6314;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=6315;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=6316;

    public static final int Theme_MaterialComponents_Light=6318;

    public static final int Theme_MaterialComponents_Light_BarSize=6319;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=6320;

    public static final int Theme_MaterialComponents_Light_Bridge=6321;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=6322;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=6323;

    public static final int Theme_MaterialComponents_Light_Dialog=6324;

    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=6332;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=6325;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=6326;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=6327;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=6328;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=6329;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6330;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=6331;

    public static final int Theme_MaterialComponents_Light_LargeTouch=6333;

    public static final int Theme_MaterialComponents_Light_NoActionBar=6334;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6335;

    public static final int Theme_MaterialComponents_NoActionBar=6336;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=6337;

    /**
     * Title is 6437, one above the last ThemeOverlay_MaterialComponents_ entry. From here the
     * numbers rise one per line to 6811.
     */
    public static final int Title=6437;

    public static final int TitleSemibold=6438;

    public static final int ToolbarStyle=6439;

    /**
     * The four WalletFragmentDefault entries are 6440 to 6443.
     */
    public static final int WalletFragmentDefaultButtonTextAppearance=6440;

    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=6441;

    public static final int WalletFragmentDefaultDetailsTextAppearance=6442;

    public static final int WalletFragmentDefaultStyle=6443;

    public static final int WhiteButtonStyle=6444;

    public static final int WhiteTextOverImage=6445;

    /**
     * The Widget_AppCompat_ run has 73 entries, 6446 to 6518.
     */
    public static final int Widget_AppCompat_ActionBar=6446;

    public static final int Widget_AppCompat_ActionBar_Solid=6447;

    public static final int Widget_AppCompat_ActionBar_TabBar=6448;

    public static final int Widget_AppCompat_ActionBar_TabText=6449;

    public static final int Widget_AppCompat_ActionBar_TabView=6450;

    public static final int Widget_AppCompat_ActionButton=6451;

    public static final int Widget_AppCompat_ActionButton_CloseMode=6452;

    public static final int Widget_AppCompat_ActionButton_Overflow=6453;

    public static final int Widget_AppCompat_ActionMode=6454;

    public static final int Widget_AppCompat_ActivityChooserView=6455;

    public static final int Widget_AppCompat_AutoCompleteTextView=6456;

    public static final int Widget_AppCompat_Button=6457;

    public static final int Widget_AppCompat_Button_Borderless=6458;

    public static final int Widget_AppCompat_Button_Borderless_Colored=6459;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6460;

    public static final int Widget_AppCompat_Button_Colored=6461;

    public static final int Widget_AppCompat_Button_Small=6462;

    public static final int Widget_AppCompat_ButtonBar=6463;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=6464;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=6465;

    public static final int Widget_AppCompat_CompoundButton_RadioButton=6466;

    public static final int Widget_AppCompat_CompoundButton_Switch=6467;

    public static final int Widget_AppCompat_DrawerArrowToggle=6468;

    public static final int Widget_AppCompat_DropDownItem_Spinner=6469;

    public static final int Widget_AppCompat_EditText=6470;

    public static final int Widget_AppCompat_ImageButton=6471;

    public static final int Widget_AppCompat_Light_ActionBar=6472;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=6473;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=6474;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=6475;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=6476;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=6477;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=6478;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=6479;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=6480;

    public static final int Widget_AppCompat_Light_ActionButton=6481;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=6482;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=6483;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=6484;

    public static final int Widget_AppCompat_Light_ActivityChooserView=6485;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=6486;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=6487;

    public static final int Widget_AppCompat_Light_ListPopupWindow=6488;

    public static final int Widget_AppCompat_Light_ListView_DropDown=6489;

    public static final int Widget_AppCompat_Light_PopupMenu=6490;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=6491;

    public static final int Widget_AppCompat_Light_SearchView=6492;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=6493;

    public static final int Widget_AppCompat_ListMenuView=6494;

    public static final int Widget_AppCompat_ListPopupWindow=6495;

    public static final int Widget_AppCompat_ListView=6496;

    public static final int Widget_AppCompat_ListView_DropDown=6497;

    public static final int Widget_AppCompat_ListView_Menu=6498;

    public static final int Widget_AppCompat_PopupMenu=6499;

    public static final int Widget_AppCompat_PopupMenu_Overflow=6500;

    public static final int Widget_AppCompat_PopupWindow=6501;

    public static final int Widget_AppCompat_ProgressBar=6502;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=6503;

    public static final int Widget_AppCompat_RatingBar=6504;

    public static final int Widget_AppCompat_RatingBar_Indicator=6505;

    public static final int Widget_AppCompat_RatingBar_Small=6506;

    public static final int Widget_AppCompat_SearchView=6507;

    public static final int Widget_AppCompat_SearchView_ActionBar=6508;

    public static final int Widget_AppCompat_SeekBar=6509;

    public static final int Widget_AppCompat_SeekBar_Discrete=6510;

    public static final int Widget_AppCompat_Spinner=6511;

    public static final int Widget_AppCompat_Spinner_DropDown=6512;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=6513;

    public static final int Widget_AppCompat_Spinner_Underlined=6514;

    public static final int Widget_AppCompat_TextView=6515;

    public static final int Widget_AppCompat_TextView_SpinnerItem=6516;

    public static final int Widget_AppCompat_Toolbar=6517;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=6518;

    /**
     * Widget_Compat_ takes 6519 and 6520. The 11 Widget_Design_ entries follow at 6521 to 6531.
     */
    public static final int Widget_Compat_NotificationActionContainer=6519;

    public static final int Widget_Compat_NotificationActionText=6520;

    public static final int Widget_Design_AppBarLayout=6521;

    public static final int Widget_Design_BottomNavigationView=6522;

    public static final int Widget_Design_BottomSheet_Modal=6523;

    public static final int Widget_Design_CollapsingToolbar=6524;

    public static final int Widget_Design_FloatingActionButton=6525;

    public static final int Widget_Design_NavigationView=6526;

    public static final int Widget_Design_ScrimInsetsFrameLayout=6527;

    public static final int Widget_Design_Snackbar=6528;

    public static final int Widget_Design_TabLayout=6529;

    public static final int Widget_Design_TextInputEditText=6530;

    public static final int Widget_Design_TextInputLayout=6531;

    /**
     * The Widget_Material3_ run has 136 entries, 6532 to 6667.
     */
    public static final int Widget_Material3_ActionBar_Solid=6532;

    public static final int Widget_Material3_ActionMode=6533;

    public static final int Widget_Material3_AppBarLayout=6534;

    public static final int Widget_Material3_AutoCompleteTextView_FilledBox=6535;

    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense=6536;

    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox=6537;

    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense=6538;

    public static final int Widget_Material3_Badge=6539;

    public static final int Widget_Material3_BottomAppBar=6540;

    public static final int Widget_Material3_BottomNavigationView=6541;

    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator=6542;

    public static final int Widget_Material3_BottomSheet=6543;

    public static final int Widget_Material3_BottomSheet_Modal=6544;

    public static final int Widget_Material3_Button=6545;

    public static final int Widget_Material3_Button_ElevatedButton=6546;

    public static final int Widget_Material3_Button_ElevatedButton_Icon=6547;

    public static final int Widget_Material3_Button_Icon=6548;

    public static final int Widget_Material3_Button_IconButton=6549;

    public static final int Widget_Material3_Button_OutlinedButton=6550;

    public static final int Widget_Material3_Button_OutlinedButton_Icon=6551;

    public static final int Widget_Material3_Button_TextButton=6552;

    public static final int Widget_Material3_Button_TextButton_Dialog=6553;

    public static final int Widget_Material3_Button_TextButton_Dialog_Flush=6554;

    public static final int Widget_Material3_Button_TextButton_Dialog_Icon=6555;

    public static final int Widget_Material3_Button_TextButton_Icon=6556;

    public static final int Widget_Material3_Button_TextButton_Snackbar=6557;

    public static final int Widget_Material3_Button_TonalButton=6558;

    public static final int Widget_Material3_Button_TonalButton_Icon=6559;

    public static final int Widget_Material3_Button_UnelevatedButton=6560;

    public static final int Widget_Material3_CardView_Elevated=6561;

    public static final int Widget_Material3_CardView_Filled=6562;

    public static final int Widget_Material3_CardView_Outlined=6563;

    public static final int Widget_Material3_CheckedTextView=6564;

    public static final int Widget_Material3_Chip_Assist=6565;

    public static final int Widget_Material3_Chip_Assist_Elevated=6566;

    public static final int Widget_Material3_Chip_Filter=6567;

    public static final int Widget_Material3_Chip_Filter_Elevated=6568;

    public static final int Widget_Material3_Chip_Input=6569;

    public static final int Widget_Material3_Chip_Input_Elevated=6570;

    public static final int Widget_Material3_Chip_Input_Icon=6571;

    public static final int Widget_Material3_Chip_Input_Icon_Elevated=6572;

    public static final int Widget_Material3_Chip_Suggestion=6573;

    public static final int Widget_Material3_Chip_Suggestion_Elevated=6574;

    public static final int Widget_Material3_ChipGroup=6575;

    public static final int Widget_Material3_CircularProgressIndicator=6576;

    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall=6577;

    public static final int Widget_Material3_CircularProgressIndicator_Medium=6578;

    public static final int Widget_Material3_CircularProgressIndicator_Small=6579;

    public static final int Widget_Material3_CollapsingToolbar=6580;

    public static final int Widget_Material3_CollapsingToolbar_Large=6581;

    public static final int Widget_Material3_CollapsingToolbar_Medium=6582;

    public static final int Widget_Material3_CompoundButton_CheckBox=6583;

    public static final int Widget_Material3_CompoundButton_RadioButton=6584;

    public static final int Widget_Material3_CompoundButton_Switch=6585;

    public static final int Widget_Material3_DrawerLayout=6586;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary=6587;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary=6588;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface=6589;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary=6590;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary=6591;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary=6592;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface=6593;

    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary=6594;

    public static final int Widget_Material3_FloatingActionButton_Large_Primary=6595;

    public static final int Widget_Material3_FloatingActionButton_Large_Secondary=6596;

    public static final int Widget_Material3_FloatingActionButton_Large_Surface=6597;

    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary=6598;

    public static final int Widget_Material3_FloatingActionButton_Primary=6599;

    public static final int Widget_Material3_FloatingActionButton_Secondary=6600;

    public static final int Widget_Material3_FloatingActionButton_Surface=6601;

    public static final int Widget_Material3_FloatingActionButton_Tertiary=6602;

    public static final int Widget_Material3_Light_ActionBar_Solid=6603;
    public static final int Widget_Material3_LinearProgressIndicator=6604;

    public static final int Widget_Material3_MaterialCalendar=6605;

    public static final int Widget_Material3_MaterialCalendar_Day=6606;

    /**
     * DayOfWeekLabel (6610) and DayTextView (6611) are declared before Day_Invalid, Day_Selected
     * and Day_Today (6607 to 6609) but come after them.
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel=6610;

    public static final int Widget_Material3_MaterialCalendar_DayTextView=6611;

    public static final int Widget_Material3_MaterialCalendar_Day_Invalid=6607;

    public static final int Widget_Material3_MaterialCalendar_Day_Selected=6608;

    public static final int Widget_Material3_MaterialCalendar_Day_Today=6609;

    public static final int Widget_Material3_MaterialCalendar_Fullscreen=6612;

    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton=6613;

    public static final int Widget_Material3_MaterialCalendar_HeaderDivider=6614;

    public static final int Widget_Material3_MaterialCalendar_HeaderLayout=6615;

    public static final int Widget_Material3_MaterialCalendar_HeaderSelection=6616;

    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen=6617;

    public static final int Widget_Material3_MaterialCalendar_HeaderTitle=6618;

    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton=6619;

    public static final int Widget_Material3_MaterialCalendar_Item=6620;

    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton=6621;

    public static final int Widget_Material3_MaterialCalendar_MonthTextView=6622;

    public static final int Widget_Material3_MaterialCalendar_Year=6623;

    /**
     * YearNavigationButton (6626) follows Year_Selected (6624) and Year_Today (6625) in number,
     * though it is declared first.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton=6626;

    public static final int Widget_Material3_MaterialCalendar_Year_Selected=6624;

    public static final int Widget_Material3_MaterialCalendar_Year_Today=6625;

    public static final int Widget_Material3_MaterialDivider=6627;

    public static final int Widget_Material3_MaterialDivider_Heavy=6628;

    public static final int Widget_Material3_MaterialTimePicker=6629;

    public static final int Widget_Material3_MaterialTimePicker_Button=6630;

    public static final int Widget_Material3_MaterialTimePicker_Clock=6631;

    public static final int Widget_Material3_MaterialTimePicker_Display=6632;

    public static final int Widget_Material3_MaterialTimePicker_Display_Divider=6633;

    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText=6634;

    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText=6635;

    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout=6636;

    public static final int Widget_Material3_MaterialTimePicker_ImageButton=6637;

    public static final int Widget_Material3_NavigationRailView=6638;

    public static final int Widget_Material3_NavigationRailView_ActiveIndicator=6639;

    public static final int Widget_Material3_NavigationView=6640;

    public static final int Widget_Material3_PopupMenu=6641;

    public static final int Widget_Material3_PopupMenu_ContextMenu=6642;

    public static final int Widget_Material3_PopupMenu_ListPopupWindow=6643;

    public static final int Widget_Material3_PopupMenu_Overflow=6644;

    public static final int Widget_Material3_Slider=6645;

    public static final int Widget_Material3_Snackbar=6646;

    public static final int Widget_Material3_Snackbar_FullWidth=6647;

    public static final int Widget_Material3_Snackbar_TextView=6648;

    public static final int Widget_Material3_TabLayout=6649;

    public static final int Widget_Material3_TabLayout_OnSurface=6650;

    public static final int Widget_Material3_TabLayout_Secondary=6651;

    public static final int Widget_Material3_TextInputEditText_FilledBox=6652;

    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense=6653;

    public static final int Widget_Material3_TextInputEditText_OutlinedBox=6654;

    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense=6655;

    public static final int Widget_Material3_TextInputLayout_FilledBox=6656;

    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense=6657;

    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=6658;

    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu=6659;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox=6660;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense=6661;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=6662;

    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu=6663;

    public static final int Widget_Material3_Toolbar=6664;

    public static final int Widget_Material3_Toolbar_OnSurface=6665;

    public static final int Widget_Material3_Toolbar_Surface=6666;

    public static final int Widget_Material3_Tooltip=6667;

    /**
     * The Widget_MaterialComponents_ run has 125 entries, 6668 to 6792.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary=6668;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=6669;

    public static final int Widget_MaterialComponents_ActionBar_Solid=6670;

    public static final int Widget_MaterialComponents_ActionBar_Surface=6671;

    public static final int Widget_MaterialComponents_ActionMode=6672;

    public static final int Widget_MaterialComponents_AppBarLayout_Primary=6673;

    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=6674;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface=6675;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=6676;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=6677;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=6678;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=6679;

    public static final int Widget_MaterialComponents_Badge=6680;

    public static final int Widget_MaterialComponents_BottomAppBar=6681;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored=6682;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=6683;

    public static final int Widget_MaterialComponents_BottomNavigationView=6684;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=6685;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=6686;

    public static final int Widget_MaterialComponents_BottomSheet=6687;

    public static final int Widget_MaterialComponents_BottomSheet_Modal=6688;

    public static final int Widget_MaterialComponents_Button=6689;

    public static final int Widget_MaterialComponents_Button_Icon=6690;

    public static final int Widget_MaterialComponents_Button_OutlinedButton=6691;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=6692;

    public static final int Widget_MaterialComponents_Button_TextButton=6693;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=6694;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=6695;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=6696;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon=6697;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=6698;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton=6699;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=6700;

    public static final int Widget_MaterialComponents_CardView=6701;

    public static final int Widget_MaterialComponents_CheckedTextView=6702;

    public static final int Widget_MaterialComponents_Chip_Action=6703;

    public static final int Widget_MaterialComponents_Chip_Choice=6704;

    public static final int Widget_MaterialComponents_Chip_Entry=6705;

    public static final int Widget_MaterialComponents_Chip_Filter=6706;

    public static final int Widget_MaterialComponents_ChipGroup=6707;

    public static final int Widget_MaterialComponents_CircularProgressIndicator=6708;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=6709;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=6710;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=6711;

    public static final int Widget_MaterialComponents_CollapsingToolbar=6712;

    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=6713;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=6714;

    public static final int Widget_MaterialComponents_CompoundButton_Switch=6715;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=6716;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=6717;

    public static final int Widget_MaterialComponents_FloatingActionButton=6718;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=6719;

    public static final int Widget_MaterialComponents_LinearProgressIndicator=6720;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=6721;

    public static final int Widget_MaterialComponents_MaterialCalendar=6722;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day=6723;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=6724;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=6725;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=6726;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=6727;

    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=6728;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=6729;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=6730;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=6731;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=6732;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=6733;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=6734;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=6735;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=6736;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=6737;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item=6738;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=6739;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=6740;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year=6741;

    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=6744;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=6742;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=6743;

    public static final int Widget_MaterialComponents_MaterialDivider=6745;

    public static final int Widget_MaterialComponents_NavigationRailView=6746;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored=6747;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=6748;

    public static final int Widget_MaterialComponents_NavigationRailView_Compact=6749;

    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=6750;

    public static final int Widget_MaterialComponents_NavigationView=6751;

    public static final int Widget_MaterialComponents_PopupMenu=6752;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=6753;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=6754;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow=6755;

    public static final int Widget_MaterialComponents_ProgressIndicator=6756;

    public static final int Widget_MaterialComponents_ShapeableImageView=6757;

    public static final int Widget_MaterialComponents_Slider=6758;

    public static final int Widget_MaterialComponents_Snackbar=6759;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth=6760;

    public static final int Widget_MaterialComponents_Snackbar_TextView=6761;

    public static final int Widget_MaterialComponents_TabLayout=6762;

    public static final int Widget_MaterialComponents_TabLayout_Colored=6763;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=6764;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=6765;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=6766;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=6767;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6768;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=6769;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=6770;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=6771;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=6772;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=6773;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=6774;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=6775;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=6776;

    public static final int Widget_MaterialComponents_TextView=6777;

    public static final int Widget_MaterialComponents_TimePicker=6778;

    public static final int Widget_MaterialComponents_TimePicker_Button=6779;

    public static final int Widget_MaterialComponents_TimePicker_Clock=6780;

    public static final int Widget_MaterialComponents_TimePicker_Display=6781;

    public static final int Widget_MaterialComponents_TimePicker_Display_Divider=6782;

    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=6783;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=6784;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=6785;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton=6786;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=6787;

    public static final int Widget_MaterialComponents_Toolbar=6788;

    public static final int Widget_MaterialComponents_Toolbar_Primary=6789;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=6790;

    public static final int Widget_MaterialComponents_Toolbar_Surface=6791;

    public static final int Widget_MaterialComponents_Tooltip=6792;

    /**
     * Widget_Support_CoordinatorLayout is 6793, the last capitalised style name.
     */
    public static final int Widget_Support_CoordinatorLayout=6793;

    /**
     * The lowercase style names run 6794 to 6811. actionMenuTextAppearance also exists in attr
     * (57), and only the nested-class prefix tells the two apart.
     */
    public static final int actionMenuTextAppearance=6794;

    /**
     * The eight com_facebook_ style entries are 6795 to 6802. The mdtp_ entries follow at 6803 to
     * 6810.
     */
    public static final int com_facebook_activity_theme=6795;

    public static final int com_facebook_auth_dialog=6796;

    public static final int com_facebook_auth_dialog_instructions_textview=6797;

    public static final int com_facebook_button=6798;

    public static final int com_facebook_button_like=6799;

    public static final int com_facebook_button_send=6800;

    public static final int com_facebook_button_share=6801;

    public static final int com_facebook_loginview_default_style=6802;

    public static final int mdtp_ActionButton=6803;

    public static final int mdtp_ActionButton_Text=6804;

    public static final int mdtp_ampm_label=6805;

    public static final int mdtp_day_of_week_label_condensed=6806;

    public static final int mdtp_done_button_light=6807;

    public static final int mdtp_time_label=6808;

    public static final int mdtp_time_label_small=6809;

    public static final int mdtp_time_label_thin=6810;

    /**
     * 6811 is the highest style number, one below styleable's lowest value, 0x00001a9c (6812).
     */
    public static final int tooltip_bubble_text=6811;
    }

  /**
   * The 122 string entries run 4535 to 4656, one per declaration in the order of their names.
   */
  public static final class string {
    /**
     * The three uppercase names take 4535 to 4537, before any underscore or lowercase name.
     */
    public static final int NOW=4535;

    public static final int TODAY=4536;

    public static final int TOMORROW=4537;

    /**
     * These names begin with an underscore because a Java identifier cannot begin with a digit.
     * Their 17 values, 4538 to 4554, follow character order, not age: _10_yr (4539) sorts before
     * _2_yr (4546), and _13_18_mo (4542) lands between _12_yr and _13_yr. Code that lists them by
     * age cannot rely on rising IDs.
     */
    public static final int _0_6_mo=4538;

    public static final int _10_yr=4539;

    public static final int _11_yr=4540;

    public static final int _12_yr=4541;

    public static final int _13_18_mo=4542;

    public static final int _13_yr=4543;

    public static final int _14_yr=4544;

    public static final int _19_23_mo=4545;

    public static final int _2_yr=4546;

    public static final int _3_yr=4547;

    public static final int _4_yr=4548;

    public static final int _5_yr=4549;

    public static final int _6_yr=4550;

    public static final int _7_12_mo=4551;

    public static final int _7_yr=4552;

    public static final int _8_yr=4553;

    public static final int _9_yr=4554;

    public static final int a_note_for_the_organizer=4555;

    /**
     * The 27 abc_ entries run 4556 to 4582.
     */
    public static final int abc_action_bar_home_description=4556;

    public static final int abc_action_bar_up_description=4557;

    public static final int abc_action_menu_overflow_description=4558;

    public static final int abc_action_mode_done=4559;

    public static final int abc_activity_chooser_view_see_all=4560;

    public static final int abc_activitychooserview_choose_application=4561;

    public static final int abc_capital_off=4562;

    public static final int abc_capital_on=4563;

    public static final int abc_menu_alt_shortcut_label=4564;

    public static final int abc_menu_ctrl_shortcut_label=4565;

    public static final int abc_menu_delete_shortcut_label=4566;

    public static final int abc_menu_enter_shortcut_label=4567;

    public static final int abc_menu_function_shortcut_label=4568;

    public static final int abc_menu_meta_shortcut_label=4569;

    public static final int abc_menu_shift_shortcut_label=4570;

    public static final int abc_menu_space_shortcut_label=4571;

    public static final int abc_menu_sym_shortcut_label=4572;

    public static final int abc_prepend_shortcut_label=4573;

    public static final int abc_search_hint=4574;

    public static final int abc_searchview_description_clear=4575;

    public static final int abc_searchview_description_query=4576;

    public static final int abc_searchview_description_search=4577;

    public static final int abc_searchview_description_submit=4578;

    public static final int abc_searchview_description_voice=4579;

    public static final int abc_shareactionprovider_share_with=4580;

    public static final int abc_shareactionprovider_share_with_application=4581;

    public static final int abc_toolbar_collapse_description=4582;

    public static final int about_us=4583;

    /**
     * The acc_label_ entries take 4584 to 4590.
     */
    public static final int acc_label_card_number=4584;

    public static final int acc_label_card_number_node=4585;

    public static final int acc_label_cvc_node=4586;

    public static final int acc_label_expiry_date=4587;

    public static final int acc_label_expiry_date_node=4588;

    public static final int acc_label_zip=4589;

    public static final int acc_label_zip_short=4590;

    public static final int acknowledgements=4591;

    public static final int activity=4592;

    public static final int activity_not_going_on=4593;

    public static final int activity_series_camp_etc=4594;

    /**
     * The add_ entries take 4595 to 4608.
     */
    public static final int add_a_card=4595;

    public static final int add_a_caregiver=4596;

    public static final int add_a_customer=4597;

    public static final int add_a_kid=4598;

    public static final int add_a_note=4599;

    public static final int add_a_note_about_this_reservation=4600;

    public static final int add_a_note_for_provider=4601;

    public static final int add_a_note_for_provider_x=4602;

    public static final int add_card=4603;

    public static final int add_extras=4604;

    public static final int add_kid_school_explanation=4605;

    public static final int add_one=4606;

    public static final int add_photos=4607;

    public static final int add_photos_to_create_an_album_for_this_x=4608;

    public static final int added=4609;

    public static final int additional_attendee_discount=4610;

    public static final int additional_attendee_per_ticket_type=4611;

    public static final int additional_info=4612;

    public static final int additional_member_discount=4613;

    /**
     * The address_ entries run from 4614 to the last string, address_state_required at 4656.
     */
    public static final int address_city_required=4614;

    public static final int address_country_invalid=4615;

    public static final int address_county_required=4616;

    /**
     * An _optional label usually follows its plain label by one, as with address_label_city 4625
     * and address_label_city_optional 4626. address_label_address is 4617, but
     * address_label_address_optional is 4622, because the line1 and line2 labels sort between
     * them. address_label_country (4627) has no optional form.
     */
    public static final int address_label_address=4617;

    public static final int address_label_address_line1=4618;

    public static final int address_label_address_line1_optional=4619;

    public static final int address_label_address_line2=4620;

    public static final int address_label_address_line2_optional=4621;

    public static final int address_label_address_optional=4622;

    public static final int address_label_apt=4623;

    public static final int address_label_apt_optional=4624;

    public static final int address_label_city=4625;

    public static final int address_label_city_optional=4626;

    public static final int address_label_country=4627;

    public static final int address_label_county=4628;

    public static final int address_label_county_optional=4629;

    public static final int address_label_name=4630;

    public static final int address_label_name_optional=4631;

    public static final int address_label_phone_number=4632;

    public static final int address_label_phone_number_optional=4633;

    public static final int address_label_postal_code=4634;

    public static final int address_label_postal_code_optional=4635;

    public static final int address_label_postcode=4636;

    public static final int address_label_postcode_optional=4637;

    public static final int address_label_province=4638;

    public static final int address_label_province_optional=4639;

    public static final int address_label_region_generic=4640;

    public static final int address_label_region_generic_optional=4641;

    public static final int address_label_state=4642;

    public static final int address_label_state_optional=4643;

    public static final int address_label_zip_code=4644;

    public static final int address_label_zip_code_optional=4645;

    public static final int address_label_zip_postal_code=4646;

    public static final int address_label_zip_postal_code_optional=4647;

    /**
     * The required and invalid messages take 4648 to 4656, after every address_label_ entry.
     */
    public static final int address_name_required=4648;

    public static final int address_phone_number_required=4649;

    public static final int address_postal_code_invalid=4650;

    public static final int address_postcode_invalid=4651;

    public static final int address_province_required=4652;

    public static final int address_region_generic_required=4653;

    public static final int address_required=4654;

    public static final int address_shipping_address=4655;

    public static final int address_state_required=4656;
    }
    /**
     * The attr entries run 40 to 496, 457 names, with the two capitalised names first and the rest
     * alphabetical, one number per line.
     */
    public static final class attr {
        /**
         * SharedValue and SharedValueId are 40 and 41. The matching styleable names
         * ViewTransition_SharedValue and ViewTransition_SharedValueId are 8713 and 8714.
         */
        public static final int SharedValue = 40;
        public static final int SharedValueId = 41;
        /**
         * The actionBar entries run 42 to 52.
         */
        public static final int actionBarDivider = 42;
        public static final int actionBarItemBackground = 43;
        public static final int actionBarPopupTheme = 44;
        public static final int actionBarSize = 45;
        public static final int actionBarSplitStyle = 46;
        public static final int actionBarStyle = 47;
        public static final int actionBarTabBarStyle = 48;
        public static final int actionBarTabStyle = 49;
        public static final int actionBarTabTextStyle = 50;
        public static final int actionBarTheme = 51;
        public static final int actionBarWidgetTheme = 52;
        public static final int actionButtonStyle = 53;
        public static final int actionButtonText = 54;
        public static final int actionDropDownStyle = 55;
        public static final int actionLayout = 56;
        public static final int actionMenuTextAppearance = 57;
        public static final int actionMenuTextColor = 58;
        public static final int actionModeBackground = 59;
        public static final int actionModeCloseButtonStyle = 60;
        public static final int actionModeCloseContentDescription = 61;
        public static final int actionModeCloseDrawable = 62;
        public static final int actionModeCopyDrawable = 63;
        public static final int actionModeCutDrawable = 64;
        public static final int actionModeFindDrawable = 65;
        public static final int actionModePasteDrawable = 66;
        public static final int actionModePopupWindowStyle = 67;
        public static final int actionModeSelectAllDrawable = 68;
        public static final int actionModeShareDrawable = 69;
        public static final int actionModeSplitBackground = 70;
        public static final int actionModeStyle = 71;
        public static final int actionModeTheme = 72;
        public static final int actionModeWebSearchDrawable = 73;
        public static final int actionOverflowButtonStyle = 74;
        public static final int actionOverflowMenuStyle = 75;
        public static final int actionProviderClass = 76;
        public static final int actionTextColorAlpha = 77;
        public static final int actionViewClass = 78;
        public static final int activeColor = 79;
        public static final int activityChooserViewStyle = 80;
        public static final int alertDialogButtonGroupStyle = 81;
        public static final int alertDialogCenterButtons = 82;
        public static final int alertDialogStyle = 83;
        public static final int alertDialogTheme = 84;
        public static final int alignContent = 85;
        public static final int alignItems = 86;
        public static final int allowStacking = 87;
        public static final int allowsPastDatesSelection = 88;
        /**
         * The plain alpha attr is 89. styleable has several alpha entries, such as
         * ColorStateListItem_alpha at 7238, each with its own number.
         */
        public static final int alpha = 89;
        public static final int alphabeticModifiers = 90;
        public static final int altSrc = 91;
        public static final int ambientEnabled = 92;
        public static final int animateCircleAngleTo = 93;
        public static final int animateRelativeTo = 94;
        public static final int animationMode = 95;
        public static final int appBarLayoutStyle = 96;
        public static final int appTheme = 97;
        public static final int applyMotionScene = 98;
        public static final int arcMode = 99;
        public static final int arrowHeadLength = 100;
        public static final int arrowShaftLength = 101;
        public static final int attributeName = 102;
        public static final int autoCompleteMode = 103;
        public static final int autoCompleteTextViewStyle = 104;
        public static final int autoSizeMaxTextSize = 105;
        public static final int autoSizeMinTextSize = 106;
        public static final int autoSizePresetSizes = 107;
        public static final int autoSizeStepGranularity = 108;
        public static final int autoSizeTextType = 109;
        public static final int autoTransition = 110;
        public static final int background = 111;
        public static final int backgroundColor = 112;
        public static final int backgroundInsetBottom = 113;
        public static final int backgroundInsetEnd = 114;
        public static final int backgroundInsetStart = 115;
        public static final int backgroundInsetTop = 116;
        public static final int backgroundOverlayColorAlpha = 117;
        public static final int backgroundSplit = 118;
        public static final int backgroundStacked = 119;
        public static final int backgroundTint = 120;
        public static final int backgroundTintMode = 121;
        public static final int badgeGravity = 122;
        public static final int badgeRadius = 123;
        public static final int badgeStyle = 124;
        public static final int badgeTextColor = 125;
        public static final int badgeWidePadding = 126;
        public static final int badgeWithTextRadius = 127;
        public static final int barLength = 128;
        public static final int barrierAllowsGoneWidgets = 129;
        public static final int barrierDirection = 130;
        public static final int barrierMargin = 131;
        /**
         * The behavior_ entries run 132 to 142, matching by name, not by number, the
         * BottomSheetBehavior_Layout_behavior_ styleable entries.
         */
        public static final int behavior_autoHide = 132;
        public static final int behavior_autoShrink = 133;
        public static final int behavior_draggable = 134;
        public static final int behavior_expandedOffset = 135;
        public static final int behavior_fitToContents = 136;
        public static final int behavior_halfExpandedRatio = 137;
        public static final int behavior_hideable = 138;
        public static final int behavior_overlapTop = 139;
        public static final int behavior_peekHeight = 140;
        public static final int behavior_saveFlags = 141;
        public static final int behavior_skipCollapsed = 142;
        public static final int blendSrc = 143;
        public static final int borderRound = 144;
        public static final int borderRoundPercent = 145;
        public static final int borderWidth = 146;
        public static final int borderlessButtonStyle = 147;
        public static final int bottomAppBarStyle = 148;
        public static final int bottomInsetScrimEnabled = 149;
        public static final int bottomNavigationStyle = 150;
        public static final int bottomSheetDialogTheme = 151;
        public static final int bottomSheetStyle = 152;
        public static final int boxBackgroundColor = 153;
        public static final int boxBackgroundMode = 154;
        public static final int boxCollapsedPaddingTop = 155;
        public static final int boxCornerRadiusBottomEnd = 156;
        public static final int boxCornerRadiusBottomStart = 157;
        public static final int boxCornerRadiusTopEnd = 158;
        public static final int boxCornerRadiusTopStart = 159;
        public static final int boxStrokeColor = 160;
        public static final int boxStrokeErrorColor = 161;
        public static final int boxStrokeWidth = 162;
        public static final int boxStrokeWidthFocused = 163;
        public static final int brightness = 164;
        public static final int buttonBarButtonStyle = 165;
        public static final int buttonBarNegativeButtonStyle = 166;
        public static final int buttonBarNeutralButtonStyle = 167;
        public static final int buttonBarPositiveButtonStyle = 168;
        public static final int buttonBarStyle = 169;
        public static final int buttonCompat = 170;
        public static final int buttonGravity = 171;
        public static final int buttonIconDimen = 172;
        public static final int buttonPanelSideLayout = 173;
        public static final int buttonSize = 174;
        public static final int buttonStyle = 175;
        public static final int buttonStyleSmall = 176;
        public static final int buttonTint = 177;
        public static final int buttonTintMode = 178;
        public static final int buyButtonAppearance = 179;
        public static final int buyButtonHeight = 180;
        public static final int buyButtonText = 181;
        public static final int buyButtonWidth = 182;
        /**
         * The seven camera entries (183 to 189) share names with the MapAttrs_camera styleable
         * entries (8067 to 8073). The values are unrelated.
         */
        public static final int cameraBearing = 183;
        public static final int cameraMaxZoomPreference = 184;
        public static final int cameraMinZoomPreference = 185;
        public static final int cameraTargetLat = 186;
        public static final int cameraTargetLng = 187;
        public static final int cameraTilt = 188;
        public static final int cameraZoom = 189;
        public static final int cardBackgroundColor = 190;
        public static final int cardCornerRadius = 191;
        public static final int cardElevation = 192;
        public static final int cardForegroundColor = 193;
        public static final int cardHintText = 194;
        public static final int cardMaxElevation = 195;
        public static final int cardPreventCornerOverlap = 196;
        public static final int cardTextErrorColor = 197;
        public static final int cardTint = 198;
        public static final int cardUseCompatPadding = 199;
        public static final int cardViewStyle = 200;
        /**
         * The carousel_ entries (201 to 210) match the ten Carousel_carousel_ styleable names,
         * which are numbered 7135 to 7144.
         */
        public static final int carousel_backwardTransition = 201;
        public static final int carousel_emptyViewsBehavior = 202;
        public static final int carousel_firstView = 203;
        public static final int carousel_forwardTransition = 204;
        public static final int carousel_infinite = 205;
        public static final int carousel_nextState = 206;
        public static final int carousel_previousState = 207;
        public static final int carousel_touchUpMode = 208;
        public static final int carousel_touchUp_dampeningFactor = 209;
        public static final int carousel_touchUp_velocityThreshold = 210;
        public static final int centerIfNoTextEnabled = 211;
        public static final int chainUseRtl = 212;
        public static final int checkMarkCompat = 213;
        public static final int checkMarkTint = 214;
        public static final int checkMarkTintMode = 215;
        public static final int checkboxStyle = 216;
        public static final int checkedButton = 217;
        public static final int checkedChip = 218;
        public static final int checkedIcon = 219;
        public static final int checkedIconEnabled = 220;
        public static final int checkedIconGravity = 221;
        public static final int checkedIconMargin = 222;
        public static final int checkedIconSize = 223;
        public static final int checkedIconTint = 224;
        public static final int checkedIconVisible = 225;
        public static final int checkedTextViewStyle = 226;
        public static final int chipBackgroundColor = 227;
        public static final int chipCornerRadius = 228;
        public static final int chipEndPadding = 229;
        public static final int chipGroupStyle = 230;
        public static final int chipIcon = 231;
        public static final int chipIconEnabled = 232;
        public static final int chipIconSize = 233;
        public static final int chipIconTint = 234;
        public static final int chipIconVisible = 235;
        public static final int chipMinHeight = 236;
        public static final int chipMinTouchTargetSize = 237;
        public static final int chipSpacing = 238;
        public static final int chipSpacingHorizontal = 239;
        public static final int chipSpacingVertical = 240;
        public static final int chipStandaloneStyle = 241;
        public static final int chipStartPadding = 242;
        public static final int chipStrokeColor = 243;
        public static final int chipStrokeWidth = 244;
        public static final int chipStyle = 245;
        public static final int chipSurfaceColor = 246;
        public static final int circleCrop = 247;
        public static final int circleRadius = 248;
        public static final int circleSpacingAsMultiplierOfCircleRadius = 249;
        public static final int circularProgressIndicatorStyle = 250;
        public static final int circularflow_angles = 251;
        public static final int circularflow_defaultAngle = 252;
        public static final int circularflow_defaultRadius = 253;
        public static final int circularflow_radiusInDP = 254;
        public static final int circularflow_viewCenter = 255;
        public static final int clearsTag = 256;
        public static final int clickAction = 257;
        public static final int clockFaceBackgroundColor = 258;
        public static final int clockHandColor = 259;
        public static final int clockIcon = 260;
        public static final int clockNumberTextColor = 261;
        public static final int closeIcon = 262;
        public static final int closeIconEnabled = 263;
        public static final int closeIconEndPadding = 264;
        public static final int closeIconSize = 265;
        public static final int closeIconStartPadding = 266;
        public static final int closeIconTint = 267;
        public static final int closeIconVisible = 268;
        public static final int closeItemLayout = 269;
        public static final int collapseContentDescription = 270;
        public static final int collapseIcon = 271;
        public static final int collapsedSize = 272;
        public static final int collapsedTitleGravity = 273;
        public static final int collapsedTitleTextAppearance = 274;
        public static final int collapsedTitleTextColor = 275;
        public static final int collapsingToolbarLayoutLargeSize = 276;
        public static final int collapsingToolbarLayoutLargeStyle = 277;
        public static final int collapsingToolbarLayoutMediumSize = 278;
        public static final int collapsingToolbarLayoutMediumStyle = 279;
        public static final int collapsingToolbarLayoutStyle = 280;
        /**
         * color is 281, and the color-prefixed names run 282 to 321. These are attr entries,
         * separate from the nested color class below.
         */
        public static final int color = 281;
        public static final int colorAccent = 282;
        public static final int colorBackgroundFloating = 283;
        public static final int colorButtonNormal = 284;
        public static final int colorContainer = 285;
        public static final int colorControlActivated = 286;
        public static final int colorControlHighlight = 287;
        public static final int colorControlNormal = 288;
        public static final int colorError = 289;
        public static final int colorErrorContainer = 290;
        public static final int colorOnBackground = 291;
        public static final int colorOnContainer = 292;
        public static final int colorOnError = 293;
        public static final int colorOnErrorContainer = 294;
        public static final int colorOnPrimary = 295;
        public static final int colorOnPrimaryContainer = 296;
        public static final int colorOnPrimarySurface = 297;
        public static final int colorOnSecondary = 298;
        public static final int colorOnSecondaryContainer = 299;
        public static final int colorOnSurface = 300;
        public static final int colorOnSurfaceInverse = 301;
        public static final int colorOnSurfaceVariant = 302;
        public static final int colorOnTertiary = 303;
        public static final int colorOnTertiaryContainer = 304;
        public static final int colorOutline = 305;
        public static final int colorPrimary = 306;
        public static final int colorPrimaryContainer = 307;
        public static final int colorPrimaryDark = 308;
        public static final int colorPrimaryInverse = 309;
        public static final int colorPrimarySurface = 310;
        public static final int colorPrimaryVariant = 311;
        public static final int colorScheme = 312;
        public static final int colorSecondary = 313;
        public static final int colorSecondaryContainer = 314;
        public static final int colorSecondaryVariant = 315;
        public static final int colorSurface = 316;
        public static final int colorSurfaceInverse = 317;
        public static final int colorSurfaceVariant = 318;
        public static final int colorSwitchThumbNormal = 319;
        public static final int colorTertiary = 320;
        public static final int colorTertiaryContainer = 321;
        /**
         * The 14 com_facebook_ attr entries run 322 to 335.
         */
        public static final int com_facebook_auxiliary_view_position = 322;
        public static final int com_facebook_confirm_logout = 323;
        public static final int com_facebook_foreground_color = 324;
        public static final int com_facebook_horizontal_alignment = 325;
        public static final int com_facebook_is_cropped = 326;
        public static final int com_facebook_login_button_radius = 327;
        public static final int com_facebook_login_button_transparency = 328;
        public static final int com_facebook_login_text = 329;
        public static final int com_facebook_logout_text = 330;
        public static final int com_facebook_object_id = 331;
        public static final int com_facebook_object_type = 332;
        public static final int com_facebook_preset_size = 333;
        public static final int com_facebook_style = 334;
        public static final int com_facebook_tooltip_mode = 335;
        public static final int commitIcon = 336;
        public static final int companyName = 337;
        public static final int configurationView = 338;
        public static final int constraintRotate = 339;
        public static final int constraintSet = 340;
        public static final int constraintSetEnd = 341;
        public static final int constraintSetStart = 342;
        public static final int constraint_referenced_ids = 343;
        public static final int constraint_referenced_tags = 344;
        public static final int constraints = 345;
        public static final int content = 346;
        public static final int contentDescription = 347;
        public static final int contentInsetEnd = 348;
        public static final int contentInsetEndWithActions = 349;
        public static final int contentInsetLeft = 350;
        public static final int contentInsetRight = 351;
        public static final int contentInsetStart = 352;
        public static final int contentInsetStartWithNavigation = 353;
        public static final int contentLayout = 354;
        public static final int contentPadding = 355;
        public static final int contentPaddingBottom = 356;
        public static final int contentPaddingEnd = 357;
        public static final int contentPaddingLeft = 358;
        public static final int contentPaddingRight = 359;
        public static final int contentPaddingStart = 360;
        public static final int contentPaddingTop = 361;
        public static final int contentScrim = 362;
        public static final int contrast = 363;
        public static final int controlBackground = 364;
        public static final int coordinatorLayoutStyle = 365;
        public static final int cornerFamily = 366;
        public static final int cornerFamilyBottomLeft = 367;
        public static final int cornerFamilyBottomRight = 368;
        public static final int cornerFamilyTopLeft = 369;
        public static final int cornerFamilyTopRight = 370;
        public static final int cornerRadius = 371;
        public static final int cornerSize = 372;
        public static final int cornerSizeBottomLeft = 373;
        public static final int cornerSizeBottomRight = 374;
        public static final int cornerSizeTopLeft = 375;
        public static final int cornerSizeTopRight = 376;
        public static final int correctivePadding = 377;
        public static final int counterEnabled = 378;
        public static final int counterMaxLength = 379;
        public static final int counterOverflowTextAppearance = 380;
        public static final int counterOverflowTextColor = 381;
        public static final int counterTextAppearance = 382;
        public static final int counterTextColor = 383;
        public static final int crossfade = 384;
        public static final int currentState = 385;
        public static final int curveFit = 386;
        /**
         * The custom entries run 387 to 397.
         */
        public static final int customBoolean = 387;
        public static final int customColorDrawableValue = 388;
        public static final int customColorValue = 389;
        public static final int customDimension = 390;
        public static final int customFloatValue = 391;
        public static final int customIntegerValue = 392;
        public static final int customNavigationLayout = 393;
        public static final int customPixelDimension = 394;
        public static final int customReference = 395;
        public static final int customStringValue = 396;
        public static final int customThemeStyle = 397;
        public static final int dayInvalidStyle = 398;
        public static final int daySelectedStyle = 399;
        public static final int dayStyle = 400;
        public static final int dayTodayStyle = 401;
        public static final int defaultDuration = 402;
        public static final int defaultQueryHint = 403;
        public static final int defaultState = 404;
        public static final int deltaPolarAngle = 405;
        public static final int deltaPolarRadius = 406;
        public static final int deriveConstraintsFrom = 407;
        public static final int dialogCornerRadius = 408;
        public static final int dialogPreferredPadding = 409;
        public static final int dialogTheme = 410;
        public static final int displayOptions = 411;
        public static final int divider = 412;
        public static final int dividerColor = 413;
        public static final int dividerDrawable = 414;
        public static final int dividerDrawableHorizontal = 415;
        public static final int dividerDrawableVertical = 416;
        public static final int dividerHorizontal = 417;
        public static final int dividerInsetEnd = 418;
        public static final int dividerInsetStart = 419;
        public static final int dividerPadding = 420;
        public static final int dividerThickness = 421;
        public static final int dividerVertical = 422;
        public static final int dragDirection = 423;
        public static final int dragScale = 424;
        public static final int dragThreshold = 425;
        public static final int drawPath = 426;
        public static final int drawableBottomCompat = 427;
        public static final int drawableEndCompat = 428;
        public static final int drawableLeftCompat = 429;
        public static final int drawableRightCompat = 430;
        public static final int drawableSize = 431;
        public static final int drawableStartCompat = 432;
        public static final int drawableTint = 433;
        public static final int drawableTintMode = 434;
        public static final int drawableTopCompat = 435;
        public static final int drawerArrowStyle = 436;
        public static final int drawerLayoutCornerSize = 437;
        public static final int drawerLayoutStyle = 438;
        public static final int dropDownListViewStyle = 439;
        public static final int dropdownListPreferredItemHeight = 440;
        public static final int duration = 441;
        public static final int dynamicColorThemeOverlay = 442;
        public static final int editTextBackground = 443;
        public static final int editTextColor = 444;
        public static final int editTextStyle = 445;
        public static final int elevation = 446;
        public static final int elevationOverlayAccentColor = 447;
        public static final int elevationOverlayColor = 448;
        public static final int elevationOverlayEnabled = 449;
        public static final int emojiCompatEnabled = 450;
        public static final int enableEdgeToEdge = 451;
        public static final int endIconCheckable = 452;
        public static final int endIconContentDescription = 453;
        public static final int endIconDrawable = 454;
        public static final int endIconMode = 455;
        public static final int endIconTint = 456;
        public static final int endIconTintMode = 457;
        public static final int enforceMaterialTheme = 458;
        public static final int enforceTextAppearance = 459;
        public static final int ensureMinTouchTargetSize = 460;
        public static final int environment = 461;
        public static final int errorContentDescription = 462;
        public static final int errorEnabled = 463;
        public static final int errorIconDrawable = 464;
        public static final int errorIconTint = 465;
        public static final int errorIconTintMode = 466;
        public static final int errorTextAppearance = 467;
        public static final int errorTextColor = 468;
        public static final int expandActivityOverflowButtonDrawable = 469;
        public static final int expanded = 470;
        public static final int expandedHintEnabled = 471;
        public static final int expandedTitleGravity = 472;
        public static final int expandedTitleMargin = 473;
        public static final int expandedTitleMarginBottom = 474;
        public static final int expandedTitleMarginEnd = 475;
        public static final int expandedTitleMarginStart = 476;
        public static final int expandedTitleMarginTop = 477;
        public static final int expandedTitleTextAppearance = 478;
        public static final int expandedTitleTextColor = 479;
        public static final int extendMotionSpec = 480;
        public static final int extendedFloatingActionButtonPrimaryStyle = 481;
        public static final int extendedFloatingActionButtonSecondaryStyle = 482;
        public static final int extendedFloatingActionButtonStyle = 483;
        public static final int extendedFloatingActionButtonSurfaceStyle = 484;
        public static final int extendedFloatingActionButtonTertiaryStyle = 485;
        public static final int extraMultilineHeightEnabled = 486;
        public static final int fabAlignmentMode = 487;
        public static final int fabAnimationMode = 488;
        public static final int fabCradleMargin = 489;
        public static final int fabCradleRoundedCornerRadius = 490;
        public static final int fabCradleVerticalOffset = 491;
        public static final int fabCustomSize = 492;
        public static final int fabSize = 493;
        public static final int fastScrollEnabled = 494;
        public static final int fastScrollHorizontalThumbDrawable = 495;
        /**
         * 496 is the highest attr number.
         */
        public static final int fastScrollHorizontalTrackDrawable = 496;
    }

    /**
     * The bool class has five entries, 1274 to 1278, in name order.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1274;
        public static final int abc_config_actionMenuItemAllCaps = 1275;
        public static final int mdtp_title_all_caps = 1276;
        public static final int mtrl_btn_textappearance_all_caps = 1277;
        public static final int tablet_ui = 1278;
    }

    /**
     * The color class has 31 entries, 2031 to 2061, in name order, one number per line.
     */
    public static final class color {
        public static final int switch_thumb_disabled_material_dark = 2031;
        public static final int switch_thumb_disabled_material_light = 2032;
        public static final int switch_thumb_material_dark = 2033;
        public static final int switch_thumb_material_light = 2034;
        public static final int switch_thumb_normal_material_dark = 2035;
        public static final int switch_thumb_normal_material_light = 2036;
        public static final int tab_title_color_active = 2037;
        public static final int tab_title_color_inactive = 2038;
        public static final int test_color = 2039;
        public static final int test_mtrl_calendar_day = 2040;
        public static final int test_mtrl_calendar_day_selected = 2041;
        public static final int toast_background_color = 2042;
        public static final int tooltip_background_dark = 2043;
        public static final int tooltip_background_light = 2044;
        public static final int transparent = 2045;
        public static final int twitter_blue = 2046;
        /**
         * The 13 wallet_ colors run 2047 to 2059.
         */
        public static final int wallet_bright_foreground_disabled_holo_light = 2047;
        public static final int wallet_bright_foreground_holo_dark = 2048;
        public static final int wallet_bright_foreground_holo_light = 2049;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2050;
        public static final int wallet_dim_foreground_holo_dark = 2051;
        public static final int wallet_highlighted_text_holo_dark = 2052;
        public static final int wallet_highlighted_text_holo_light = 2053;
        public static final int wallet_hint_foreground_holo_dark = 2054;
        public static final int wallet_hint_foreground_holo_light = 2055;
        public static final int wallet_holo_blue_light = 2056;
        public static final int wallet_link_text_light = 2057;
        public static final int wallet_primary_text_holo_light = 2058;
        public static final int wallet_secondary_text_holo_dark = 2059;
        public static final int white = 2060;
        public static final int white_70_percent_opaque = 2061;
    }
    /**
     * The id class holds the highest numbers in R2, five entries from 9000 to 9004 in name order.
     */
    public static final class id {
        public static final int expandButtonImageView = 9000;
        public static final int infoTextView = 9001;
        public static final int photoView = 9002;
        /**
         * textView and toolbar here do not clash with string, style or styleable names that
         * contain the same words, because each lives in its own nested class.
         */
        public static final int textView = 9003;
        public static final int toolbar = 9004;
    }
}
