package com.renlebex;

/**
 * Holds int constants grouped by owner name. Each field is public static final with a constant
 * initializer, so it is a compile-time constant. Java copies the value into every class that reads
 * it, so changing a value here has no effect on a caller that is not recompiled. Because the
 * fields are constants, they can also serve as switch case labels and annotation arguments. The
 * class is final, so nobody can subclass it to add or shadow entries.
 */
public final class R2 {
    /**
     * Callers reach these values as R2.styleable.Name, so the lowercase nested class name is part
     * of every reference. Renaming the class or moving a field breaks those references at compile
     * time.
     */
    public static final class styleable {
        /**
         * Source order is a plain character sort of the full field name, not value order. The
         * character 'L' sorts before '_', so ActionBarLayout_ is listed ahead of ActionBar_. Its
         * value, 0x1ab9, still sits right after the last ActionBar_ entry, 0x1ab8. Read the hex
         * values, not the line order, to find neighbours or the end of a group.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00001ab9;
        /**
         * The ActionBar_ entries take the contiguous block 0x1a9c through 0x1ab8, which is 0xb8 -
         * 0x9c + 1 = 29 values. Every owner prefix in this class gets its own unbroken run, and
         * the runs follow one another with no gaps or overlaps. Adding an entry inside a group
         * therefore shifts every value after it.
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
         * A group can hold a single entry, as here at 0x1aba. It still takes its own slot between
         * the neighbouring groups, so it cannot be dropped without renumbering what follows.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x00001aba;
        public static final int ActionMode_background = 0x00001abb;
        public static final int ActionMode_backgroundSplit = 0x00001abc;
        public static final int ActionMode_closeItemLayout = 0x00001abd;
        public static final int ActionMode_height = 0x00001abe;
        public static final int ActionMode_subtitleTextStyle = 0x00001abf;
        public static final int ActionMode_titleTextStyle = 0x00001ac0;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00001ac1;
        public static final int ActivityChooserView_initialActivityCount = 0x00001ac2;
        public static final int AlertDialog_android_layout = 0x00001ac3;
        public static final int AlertDialog_buttonIconDimen = 0x00001ac4;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00001ac5;
        public static final int AlertDialog_listItemLayout = 0x00001ac6;
        public static final int AlertDialog_listLayout = 0x00001ac7;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00001ac8;
        public static final int AlertDialog_showTitle = 0x00001ac9;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00001aca;
        /**
         * Inside a group, the android_ entries take the lowest values even where their names sort
         * later. This group starts with dither at 0x1acb, then visible, variablePadding and
         * constantSize, and ends with enterFadeDuration and exitFadeDuration at 0x1ad0. A
         * name-based sort does not give the numeric position.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00001ace;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00001acb;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00001acf;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00001ad0;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00001acd;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00001acc;
        /**
         * Here id (0x1ad1) comes before drawable (0x1ad2) by value, although drawable is listed
         * first.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00001ad2;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00001ad1;
        /**
         * Here the value order is drawable, toId, fromId, reversible (0x1ad3 to 0x1ad6). It
         * differs from the listed order, so adding a field by copying a neighbour's value plus one
         * can produce a collision.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00001ad3;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00001ad5;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00001ad6;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00001ad4;
        /**
         * These state_ entries follow the AppBarLayout_ base entries by value (0x1adf after
         * 0x1ade), even though 'S' sorts ahead of '_' in the names. The AppBarLayout_Layout_
         * entries come next, at 0x1ae3 to 0x1ae5.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00001adf;
        public static final int AppBarLayoutStates_state_collapsible = 0x00001ae0;
        public static final int AppBarLayoutStates_state_liftable = 0x00001ae1;
        public static final int AppBarLayoutStates_state_lifted = 0x00001ae2;
        public static final int AppBarLayout_Layout_layout_scrollEffect = 0x00001ae3;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00001ae4;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00001ae5;
        /**
         * The AppBarLayout_ base block runs 0x1ad7 to 0x1ade. Its three android_ entries come
         * first by value: background, then touchscreenBlocksFocus, then keyboardNavigationCluster.
         */
        public static final int AppBarLayout_android_background = 0x00001ad7;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00001ad9;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00001ad8;
        public static final int AppBarLayout_elevation = 0x00001ada;
        public static final int AppBarLayout_expanded = 0x00001adb;
        public static final int AppBarLayout_liftOnScroll = 0x00001adc;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00001add;
        public static final int AppBarLayout_statusBarForeground = 0x00001ade;
        public static final int AppCompatImageView_android_src = 0x00001ae6;
        public static final int AppCompatImageView_srcCompat = 0x00001ae7;
        public static final int AppCompatImageView_tint = 0x00001ae8;
        public static final int AppCompatImageView_tintMode = 0x00001ae9;
        public static final int AppCompatSeekBar_android_thumb = 0x00001aea;
        public static final int AppCompatSeekBar_tickMark = 0x00001aeb;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00001aec;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00001aed;
        /**
         * The value order in this block is textAppearance (0x1aee), drawableTop, drawableBottom,
         * drawableLeft, drawableRight, drawableStart, drawableEnd (0x1af4). Alphabetical listing
         * hides that sequence.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00001af0;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00001af4;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00001af1;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00001af2;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00001af3;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00001aef;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00001aee;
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
         * AppCompatTheme_ is the largest block, running 0x1b0b to 0x1b89, which is 0x89 - 0x0b + 1
         * = 127 values. Its first two values belong to the android_ entries listed further down,
         * so this first listed entry starts at 0x1b0d.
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
         * These two entries hold the lowest AppCompatTheme_ values. windowIsFloating is 0x1b0b and
         * windowAnimationStyle is 0x1b0c, even though they are listed in the middle of the group.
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
         * This single-entry group at 0x1b8a sits between the end of AppCompatTheme_ (0x1b89) and
         * the start of Badge_ (0x1b8b).
         */
        public static final int AvatarView_textSize = 0x00001b8a;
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
        public static final int BaseProgressIndicator_android_indeterminate = 0x00001b97;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x00001b98;
        public static final int BaseProgressIndicator_indicatorColor = 0x00001b99;
        public static final int BaseProgressIndicator_minHideDelay = 0x00001b9a;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x00001b9b;
        public static final int BaseProgressIndicator_showDelay = 0x00001b9c;
        public static final int BaseProgressIndicator_trackColor = 0x00001b9d;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x00001b9e;
        public static final int BaseProgressIndicator_trackThickness = 0x00001b9f;
        public static final int BecsDebitWidget_companyName = 0x00001ba0;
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
         * Both entries in this group follow the same rule: the android_ minHeight entry comes
         * first by value.
         */
        public static final int BottomNavigationView_android_minHeight = 0x00001bad;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00001bae;
        /**
         * The value order of the three android_ entries is the reverse of their listed order.
         * maxWidth is 0x1baf, maxHeight is 0x1bb0 and elevation is 0x1bb1, and together they open
         * the block that runs to 0x1bc4.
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
        public static final int ButtonBarLayout_allowStacking = 0x00001bc5;
        public static final int CalendarView_allowsPastDatesSelection = 0x00001bc6;
        public static final int CalendarView_numOfMonthsInFuture = 0x00001bc7;
        public static final int CalendarView_numOfMonthsInPast = 0x00001bc8;
        public static final int Capability_queryPatterns = 0x00001bc9;
        public static final int Capability_shortcutMatchRequired = 0x00001bca;
        public static final int CardElement_shouldRequirePostalCode = 0x00001bcb;
        public static final int CardElement_shouldRequireUsZipCode = 0x00001bcc;
        public static final int CardElement_shouldShowPostalCode = 0x00001bcd;
        /**
         * The single android_ entry opens this group at 0x1bce, ahead of the three card entries.
         */
        public static final int CardInputView_android_focusedByDefault = 0x00001bce;
        public static final int CardInputView_cardHintText = 0x00001bcf;
        public static final int CardInputView_cardTextErrorColor = 0x00001bd0;
        public static final int CardInputView_cardTint = 0x00001bd1;
        /**
         * minWidth (0x1bd2) comes before minHeight (0x1bd3) by value, the reverse of the listed
         * order. The CardView_ block ends at 0x1bde.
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
         * Carousel_ closes the range at 0x1be3. The whole class spans 0x1a9c to 0x1be3, which is
         * 0x1be3 - 0x1a9c + 1 = 328 values, one per field, with every value distinct.
         */
        public static final int Carousel_carousel_backwardTransition = 0x00001bdf;
        public static final int Carousel_carousel_emptyViewsBehavior = 0x00001be0;
        public static final int Carousel_carousel_firstView = 0x00001be1;
        public static final int Carousel_carousel_forwardTransition = 0x00001be2;
        public static final int Carousel_carousel_infinite = 0x00001be3;
    }
}
