package com.renlebex;

// Static integer constants that index the attribute sets of the styleable
// resources, from the Material calendar and card views through to the switch
// track attributes.
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant. It can appear in switch case labels and annotation arguments, and it
     * is copied into each class that reads it when that class is compiled. Changing a number
     * therefore takes effect only after every such class is recompiled. No number is used twice in
     * this class. From 8142 to 8502 every value is taken exactly once, so moving or adding an
     * entry means renumbering the entries after it.
     */
    public static final class styleable {
        /**
         * The android_ entry of a group is numbered ahead of the group's own attributes. Here
         * android_windowFullscreen takes 8127 and the remaining MaterialCalendar entries follow at
         * 8128 to 8136.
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
         * The numbering jumps from 8136 to 8142 here, so a value cannot be found by adding a
         * position to a base that starts at 8127.
         */
        public static final int MaterialCalendarItem_itemShapeAppearance = 8142;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 8143;
        public static final int MaterialCalendarItem_itemStrokeColor = 8144;
        public static final int MaterialCalendarItem_itemStrokeWidth = 8145;
        public static final int MaterialCalendarItem_itemTextColor = 8146;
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
         * Several attribute names recur under different groups with different numbers, for example
         * buttonTint is 8160 here and 8168 under MaterialRadioButton. Only the full name with its
         * group prefix picks the right value.
         */
        public static final int MaterialCheckBox_buttonTint = 8160;
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 8161;
        public static final int MaterialCheckBox_useMaterialThemeColors = 8162;
        public static final int MaterialDivider_dividerColor = 8163;
        public static final int MaterialDivider_dividerInsetEnd = 8164;
        public static final int MaterialDivider_dividerInsetStart = 8165;
        public static final int MaterialDivider_dividerThickness = 8166;
        public static final int MaterialDivider_lastItemDecorated = 8167;
        public static final int MaterialRadioButton_buttonTint = 8168;
        public static final int MaterialRadioButton_useMaterialThemeColors = 8169;
        public static final int MaterialShape_shapeAppearance = 8170;
        public static final int MaterialShape_shapeAppearanceOverlay = 8171;
        public static final int MaterialTextAppearance_android_letterSpacing = 8172;
        public static final int MaterialTextAppearance_android_lineHeight = 8173;
        public static final int MaterialTextAppearance_lineHeight = 8174;
        /**
         * Declaration order and numeric order differ within this group: android_textAppearance is
         * 8175, android_lineHeight is 8176, and the group's own lineHeight is 8177.
         */
        public static final int MaterialTextView_android_lineHeight = 8176;
        public static final int MaterialTextView_android_textAppearance = 8175;
        public static final int MaterialTextView_lineHeight = 8177;
        public static final int MaterialTimePicker_clockIcon = 8178;
        public static final int MaterialTimePicker_keyboardIcon = 8179;
        public static final int MaterialToolbar_logoAdjustViewBounds = 8180;
        public static final int MaterialToolbar_logoScaleType = 8181;
        public static final int MaterialToolbar_navigationIconTint = 8182;
        public static final int MaterialToolbar_subtitleCentered = 8183;
        public static final int MaterialToolbar_titleCentered = 8184;
        /**
         * The MenuGroup values run 8185 to 8190 but not in declaration order. android_visible at
         * 8187 sits between android_id at 8186 and android_menuCategory at 8188.
         */
        public static final int MenuGroup_android_enabled = 8185;
        public static final int MenuGroup_android_id = 8186;
        public static final int MenuGroup_android_menuCategory = 8188;
        public static final int MenuGroup_android_orderInCategory = 8189;
        public static final int MenuGroup_android_visible = 8187;
        public static final int MenuGroup_android_checkableBehavior = 8190;
        /**
         * The MenuItem entries that are not android_ start at 8204, after all thirteen android_
         * entries at 8191 to 8203. Those android_ entries are not in alphabetical order:
         * android_icon is 8191, while android_alphabeticShortcut is 8200.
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
         * MenuView follows the same split. Its android_ entries fill 8214 to 8220, starting with
         * android_windowAnimationStyle, and its own preserveIconSpacing and subMenuArrow take 8221
         * and 8222.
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
        public static final int MockView_mock_diagonalsColor = 8223;
        public static final int MockView_mock_label = 8224;
        public static final int MockView_mock_labelBackgroundColor = 8225;
        public static final int MockView_mock_labelColor = 8226;
        public static final int MockView_mock_showDiagonals = 8227;
        public static final int MockView_mock_showLabel = 8228;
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
         * The nine android_ entries of MotionLabel fill 8249 to 8257 in a non-alphabetical order,
         * with android_textSize first at 8249. The group's own attributes then run alphabetically
         * from borderRound at 8258 to textureWidth at 8273.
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
         * Here android_height is 8285, android_width is 8286 and android_color is 8287, which is
         * the reverse of how they are declared. marginHorizontal and shapeAppearance follow at
         * 8288 and 8289.
         */
        public static final int NavigationBarActiveIndicator_android_color = 8287;
        public static final int NavigationBarActiveIndicator_android_height = 8285;
        public static final int NavigationBarActiveIndicator_android_width = 8286;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 8288;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 8289;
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
        public static final int NavigationRailView_headerLayout = 8304;
        public static final int NavigationRailView_itemMinHeight = 8305;
        public static final int NavigationRailView_menuGravity = 8306;
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 8307;
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 8308;
        /**
         * android_layout_gravity holds the lowest NavigationView value, 8309, although it is
         * declared third. The group's own attributes begin at 8313.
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
        public static final int OnClick_clickAction = 8344;
        public static final int OnClick_targetId = 8345;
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
         * The numbering puts android_popupBackground at 8365 ahead of android_popupAnimationStyle
         * at 8366. overlapAnchor comes after both at 8367.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 8366;
        public static final int PopupWindow_android_popupBackground = 8365;
        public static final int PopupWindow_overlapAnchor = 8367;
        public static final int PopupWindowBackgroundState_state_above_anchor = 8368;
        /**
         * android_visibility is 8369 and android_alpha is 8370, the reverse of their declared
         * order.
         */
        public static final int PropertySet_android_alpha = 8370;
        public static final int PropertySet_android_visibility = 8369;
        public static final int PropertySet_layout_constraintTag = 8371;
        public static final int PropertySet_motionProgress = 8372;
        public static final int PropertySet_visibilityMode = 8373;
        public static final int RadialViewGroup_materialCircleRadius = 8374;
        public static final int RangeSlider_minSeparation = 8375;
        public static final int RangeSlider_values = 8376;
        public static final int RecycleListView_paddingBottomNoButtons = 8377;
        public static final int RecycleListView_paddingTopNoTitle = 8378;
        /**
         * android_orientation is the first RecyclerView value at 8379, before
         * android_clipToPadding at 8380 and android_descendantFocusability at 8381.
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
        public static final int ScrimInsetsFrameLayout_insetForeground = 8391;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8392;
        /**
         * The four android_ entries of SearchView occupy 8393 to 8396 in the order focusable,
         * maxWidth, inputType, imeOptions. closeIcon at 8397 starts the group's own attributes.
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
         * ShapeableImageView is declared before ShapeAppearance, but its values, 8420 to 8430,
         * come after the ShapeAppearance block at 8410 to 8419. The numbering follows a
         * case-sensitive name order in which ShapeAppearance sorts first.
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
        public static final int SignInButton_buttonSize = 8431;
        public static final int SignInButton_colorScheme = 8432;
        public static final int SignInButton_scopeUris = 8433;
        /**
         * android_value is 8435 and android_stepSize is 8436. The declaration order therefore
         * cannot be used to predict these numbers.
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
        public static final int Snackbar_snackbarButtonStyle = 8456;
        public static final int Snackbar_snackbarStyle = 8457;
        public static final int Snackbar_snackbarTextViewStyle = 8458;
        public static final int SnackbarLayout_actionTextColorAlpha = 8460;
        /**
         * android_maxWidth takes 8459, the first SnackbarLayout value, even though
         * actionTextColorAlpha is declared above it at 8460.
         */
        public static final int SnackbarLayout_android_maxWidth = 8459;
        public static final int SnackbarLayout_animationMode = 8461;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8462;
        public static final int SnackbarLayout_backgroundTint = 8463;
        public static final int SnackbarLayout_backgroundTintMode = 8464;
        public static final int SnackbarLayout_elevation = 8465;
        public static final int SnackbarLayout_maxActionInlineWidth = 8466;
        /**
         * Spinner's android_ entries fill 8467 to 8470 with android_dropDownWidth last, and
         * popupTheme follows at 8471.
         */
        public static final int Spinner_android_dropDownWidth = 8470;
        public static final int Spinner_android_entries = 8467;
        public static final int Spinner_android_popupBackground = 8468;
        public static final int Spinner_android_prompt = 8469;
        public static final int Spinner_popupTheme = 8471;
        public static final int State_android_id = 8472;
        public static final int State_constraints = 8473;
        public static final int StateLayout_actionButtonText = 8474;
        public static final int StateLayout_contentLayout = 8475;
        public static final int StateLayout_correctivePadding = 8476;
        public static final int StateLayout_messageText = 8477;
        public static final int StateLayout_showToolbarShadow = 8478;
        public static final int StateLayout_textColor = 8479;
        /**
         * Every StateListDrawable entry is an android_ attribute, and their numbers 8480 to 8485
         * do not follow the declared order. android_dither is the lowest and
         * android_exitFadeDuration the highest.
         */
        public static final int StateListDrawable_android_constantSize = 8483;
        public static final int StateListDrawable_android_dither = 8480;
        public static final int StateListDrawable_android_enterFadeDuration = 8484;
        public static final int StateListDrawable_android_exitFadeDuration = 8485;
        public static final int StateListDrawable_android_variablePadding = 8482;
        public static final int StateListDrawable_android_visible = 8481;
        public static final int StateListDrawableItem_android_drawable = 8486;
        public static final int StateSet_defaultState = 8487;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 8488;
        /**
         * android_textOn is 8489, one below android_textOff at 8490. android_thumb at 8491 closes
         * the android_ entries before showText at 8492.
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
        /**
         * 8502 is the highest value in this class.
         */
        public static final int SwitchCompat_trackTintMode = 8502;
    }
}
