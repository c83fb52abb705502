package com.renlebex;

/**
 * Nested resource classes that map resource names to their integer identifiers.
 */
public final class R2 {
    /**
     * Each field is a static final int set to a literal, so it is a compile-time constant. Classes
     * that read it copy the number into their own code, so a changed value only reaches them when
     * they are recompiled too.
     */
    public static final class attr {
        /**
         * Within attr, the values go up by exactly one per line, from 40 here to 496 at the end of
         * the group. The values follow the order of the names.
         */
        public static final int SharedValue = 40;
        /**
         * SharedValueId sorts directly after SharedValue because a name sorts before any longer
         * name that starts with it. It therefore gets 41, the next value after 40.
         */
        public static final int SharedValueId = 41;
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
         * Short names such as alpha, color or content are still separate fields and do not overlap
         * with longer names that start the same way. Callers must use the exact field name,
         * including its case and any underscores.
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
         * The behavior_ fields keep the underscore in their names. The underscore (95) sorts after
         * every uppercase letter and before every lowercase letter, which decides where these
         * names fall in the list.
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
         * The carousel_ names sort after cardViewStyle because 'o' follows 'd' at the fourth
         * character. carousel_touchUpMode (208) comes before carousel_touchUp_dampeningFactor
         * (209) because 'M' (77) is lower than '_' (95).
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
        /**
         * circularflow_angles sorts after circularProgressIndicatorStyle even though it is
         * lowercase. The names first differ at the ninth character, and 'f' (102) is higher than
         * 'P' (80).
         */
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
         * The com_ names sort after colorTertiaryContainer because 'm' follows 'l' at the third
         * character. They sort before commitIcon because '_' (95) is lower than 'm' (109) at the
         * fourth.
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
        /**
         * constraint_referenced_ids (343) follows constraintSetStart (342) because '_' (95) is
         * higher than 'S' (83). It precedes constraints (345) because '_' is lower than 's' (115).
         */
        public static final int constraint_referenced_ids = 343;
        public static final int constraint_referenced_tags = 344;
        /**
         * constraints sorts after both constraint_referenced_ entries because 's' outranks '_'.
         * The ordering therefore interleaves names that look unrelated.
         */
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
         * This is the last attr entry, at 496. The next group starts at 1274, so none of the
         * values shown in attr overlap with bool or color.
         */
        public static final int fastScrollHorizontalTrackDrawable = 496;
    }

    /**
     * The bool group holds five consecutive values, 1274 through 1278, again in name order. Like
     * attr, it only gives names to integers and carries no true or false value of its own.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs takes the lowest bool value because its name sorts first. A
         * name added to this group would fit into the ascending sequence by its sort position.
         */
        public static final int abc_action_bar_embed_tabs = 1274;
        public static final int abc_config_actionMenuItemAllCaps = 1275;
        /**
         * mdtp_title_all_caps sorts between abc_ and mtrl_ names: 'm' follows 'a', and 'd' comes
         * before 't' at the second character.
         */
        public static final int mdtp_title_all_caps = 1276;
        public static final int mtrl_btn_textappearance_all_caps = 1277;
        public static final int tablet_ui = 1278;
    }

    /**
     * The color group covers 2031 through 2061, one value per line in name order. It is the
     * highest range in this class, so every color id is larger than every attr and bool id shown
     * here.
     */
    public static final class color {
        /**
         * Each switch_thumb_ name appears in _dark and _light pairs, with _dark first because 'd'
         * sorts before 'l'. Each pair takes two consecutive values, such as 2031 and 2032.
         */
        public static final int switch_thumb_disabled_material_dark = 2031;
        public static final int switch_thumb_disabled_material_light = 2032;
        public static final int switch_thumb_material_dark = 2033;
        public static final int switch_thumb_material_light = 2034;
        public static final int switch_thumb_normal_material_dark = 2035;
        public static final int switch_thumb_normal_material_light = 2036;
        public static final int tab_title_color_active = 2037;
        public static final int tab_title_color_inactive = 2038;
        /**
         * test_color (2039) sorts before test_mtrl_calendar_day (2040) because 'c' comes before
         * 'm' at the sixth character. test_mtrl_calendar_day in turn sorts before
         * test_mtrl_calendar_day_selected because it is a prefix of it.
         */
        public static final int test_color = 2039;
        public static final int test_mtrl_calendar_day = 2040;
        public static final int test_mtrl_calendar_day_selected = 2041;
        public static final int toast_background_color = 2042;
        public static final int tooltip_background_dark = 2043;
        public static final int tooltip_background_light = 2044;
        /**
         * transparent sorts after tooltip_ and before twitter_blue because 'r' falls between 'o'
         * and 'w' at the second character.
         */
        public static final int transparent = 2045;
        public static final int twitter_blue = 2046;
        /**
         * The wallet_ names run from 2047 to 2059. Within them the suffixes _dark and _light keep
         * the same character-order rule, so the entries do not always alternate in pairs.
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
        /**
         * white (2060) comes before white_70_percent_opaque (2061) because a name sorts before any
         * longer name that starts with it. 2061 is the largest value in the whole class.
         */
        public static final int white = 2060;
        public static final int white_70_percent_opaque = 2061;
    }
}
